package com.app.core.util.dialog;

import android.app.Dialog;

/** Shows and dismisses a dialog that may not exist (null) or may already be in that state. */
public final class DialogUtils {
    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
