package app.module.common.membership.pages;

import android.content.Context;

/** Opens the VIP store: the VIP web page without a page of its own. */
public final class Bootstrapper {

    public static void run(Context context) {
        PageOpener.open(context, null);
    }
}
