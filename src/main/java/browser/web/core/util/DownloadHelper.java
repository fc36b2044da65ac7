package browser.web.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;

/** Downloads from the web views: handed to the system's viewer of the URL. */
public final class DownloadHelper {
    /** Opens the download's URL outside the app; false when there is nothing to open it with. */
    public static boolean startDownload(Activity activity, String url, String mimeType) {
        if (activity == null || url == null) return false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Settings a web view that downloads needs: pages may not open windows by themselves. */
    public static void applySettings(WebSettings settings) {
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
    }
}
