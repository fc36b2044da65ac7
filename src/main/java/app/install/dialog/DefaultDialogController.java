package app.install.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdk.core.Callback;
import sdk.core.DialogController;
import sdk.core.model.AppInfo;

/**
 * The plain install prompt: the app's name, an install button ({@code android.R.id.button1}), a cancel button
 * ({@code button2}) and a close button ({@code closeButton}). Each button calls its callback and closes the prompt.
 */
public class DefaultDialogController extends DialogController {
    private final boolean cancelable;
    private final boolean closable;

    public DefaultDialogController(boolean cancelable, boolean closable) {
        this.cancelable = cancelable;
        this.closable = closable;
    }

    @Override
    public Dialog build(Activity activity, AppInfo info) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(info.packageName);
        content.addView(title);
        content.addView(button(activity, dialog, android.R.id.button1, "Install", onInstall));
        content.addView(button(activity, dialog, android.R.id.button2, "Cancel", onCancel));
        if (closable) {
            content.addView(button(activity, dialog, android.R.id.closeButton, "×", onClose));
        }
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setOnShowListener(d -> call(onShow, activity));
        return dialog;
    }

    private static View button(final Activity activity, final Dialog dialog, int id, String text, final Callback<Context> callback) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            call(callback, activity);
            dialog.dismiss();
        });
        return button;
    }

    private static void call(Callback<Context> callback, Context context) {
        if (callback != null) {
            callback.call(context);
        }
    }
}
