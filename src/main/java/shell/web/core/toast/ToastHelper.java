package shell.web.core.toast;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the web shell. */
public final class ToastHelper {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
