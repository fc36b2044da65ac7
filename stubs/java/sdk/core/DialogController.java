package sdk.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import sdk.core.model.AppInfo;

/**
 * Stand-in for the distribution SDK's install-prompt controller (not served): holds the install, cancel, close and
 * show callbacks; a subclass builds the dialog and calls them.
 */
public abstract class DialogController {
    protected Callback<Context> onInstall;
    protected Callback<Context> onCancel;
    protected Callback<Context> onClose;
    protected Callback<Context> onShow;

    /** How long (ms) the prompt waits before it may be answered; 0: at once. */
    public long getDuration() {
        return 0;
    }

    public abstract Dialog build(Activity activity, AppInfo info);

    public void setOnInstall(Callback<Context> callback) {
        onInstall = callback;
    }

    public void setOnCancel(Callback<Context> callback) {
        onCancel = callback;
    }

    public void setOnClose(Callback<Context> callback) {
        onClose = callback;
    }

    public void setOnShow(Callback<Context> callback) {
        onShow = callback;
    }
}
