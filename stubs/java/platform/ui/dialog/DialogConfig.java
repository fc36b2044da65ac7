package platform.ui.dialog;

import android.app.Activity;

import sdk.core.DialogController;
import sdk.core.model.AppInfo;

/** Stand-in for the distribution SDK's dialog config (not served): no server config, so it makes no dialogs. */
public class DialogConfig {
    public DialogController createInstallDialog(Activity activity, AppInfo info) {
        return null;
    }

    public DialogController createDialog(Activity activity, AppInfo info) {
        return null;
    }
}
