package browser.web.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.JsResult;

/** The web views' dialogs: a page's alert and confirm, and the question whether to go on past a certificate error. */
public final class WebDialogs {
    public interface CertDecisionListener {
        void onDeny();

        void onCancel();

        void onAccept();
    }

    public static void showJsDialog(Activity activity, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity).setTitle(url).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> result.confirm())
                .setOnCancelListener(d -> result.cancel()).show();
    }

    public static void showJsConfirmDialog(Activity activity, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity).setTitle(url).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> result.confirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> result.cancel())
                .setOnCancelListener(d -> result.cancel()).show();
    }

    public static void showSslErrorDialog(Activity activity, CertDecisionListener listener) {
        new AlertDialog.Builder(activity).setMessage(android.R.string.httpErrorBadUrl)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onAccept())
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onDeny())
                .setOnCancelListener(d -> listener.onCancel()).show();
    }
}
