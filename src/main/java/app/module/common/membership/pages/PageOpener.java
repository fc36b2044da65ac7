package app.module.common.membership.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import platform.base.app.config.ObfuscatedStrings;

/** Opens the VIP web page (chatgpt.WebActivity): the page at {@code url}, or its own VIP store when none is given. */
public final class PageOpener {

    public static void open(Context context, String url) {
        Intent intent = new Intent().setClassName(context, "chatgpt.WebActivity");
        if (url != null) {
            intent.putExtra(ObfuscatedStrings.decode(""), url);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
