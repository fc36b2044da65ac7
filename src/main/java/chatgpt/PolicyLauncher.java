package chatgpt;

import android.content.Context;

import app.common.core.service.ServiceInfoProvider;

/** Opens the privacy policy page (the address the other screens' privacy-policy links use) on a web page. */
public final class PolicyLauncher {

    public static void start(Context context) {
        WebViewActivity.LAUNCHER.launch(context, ServiceInfoProvider.getInstance().getChecksum(context), null);
    }
}
