package sdk.core.model;

import android.content.Context;

/** Stand-in for the distribution SDK's app offer (not served): the app, where its link leads, how it installs. */
public class AppInfo {
    public static final int GOOGLE_PLAY = 1, WEB_VIEW = 2, DEEP_LINK = 3, DIRECT_INSTALL = 4, DOWNLOAD_INSTALL = 5;

    public String packageName;
    public String link;
    public String id;
    public int linkType;
    public boolean builtInDialog;

    public boolean isGooglePlay() {
        return linkType == GOOGLE_PLAY;
    }

    public boolean isWebView() {
        return linkType == WEB_VIEW;
    }

    public boolean isDeepLink() {
        return linkType == DEEP_LINK;
    }

    public boolean isDirectInstall() {
        return linkType == DIRECT_INSTALL;
    }

    public boolean isDownloadInstall() {
        return linkType == DOWNLOAD_INSTALL;
    }

    public boolean useBuiltInDialog() {
        return builtInDialog;
    }

    /** What the stats add about where the offer is shown. */
    public String getStatExtra(Context context) {
        return context.getPackageName();
    }
}
