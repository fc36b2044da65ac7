package browser.web.core.util;

import android.net.Uri;

/** The key under which a page's accepted certificate is remembered: its scheme and host. */
public final class UrlHasher {
    public static String hash(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost();
    }
}
