/*
 * Builds install-prompt dialogs for an app entry and wires their buttons to caller callbacks and
 * stat reports. createDialogHandler picks the dialog controller, configureDialog attaches the
 * install, cancel, close and show callbacks, and createDialog chains both steps before building.
 * Before the callbacks are set, configureDialog computes the action label and the package path
 * from the app's delivery type and any stored APK. All the callbacks share these values, so they
 * must be set on the controller before it is built.
 */
package app.install.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

import platform.common.util.install.InstallChecker;
import platform.ui.dialog.DialogConfig;
import promo.stats.StatEvents;
import promo.stats.StatReporter;
import sdk.core.Callback;
import sdk.core.DialogController;
import sdk.core.install.ApkStore;
import sdk.core.install.InstallUtil;
import sdk.core.model.AppInfo;
import app.tracker.PackageMonitorReceiver;

/**
 * 安装相关的对话框的静态方法
 */
public class InstallDialogHelper {

    /**
     * Always asks createDialogHandler for the install variant, then configures the controller and
     * builds it for the given activity.
     */
    public static Dialog createDialog(
        Activity activity,
        AppInfo info,
        String referrer,
        Callback<Context> installCallback,
        Callback<Context> cancelCallback) {
        final DialogController dialog = createDialogHandler(activity, info, true);
        configureDialog(dialog, activity, referrer, installCallback, cancelCallback, info);
        return dialog.build(activity, info);
    }

    public static void configureDialog(DialogController dialog, final Context context, final String referrer,
        final Callback<Context> installCallback,
        final Callback<Context> cancelCallback,
        final AppInfo info) {
        // The duration is read once, when the dialog is configured, so every later stat event
        // reports this value and not one read at click time.
        final long duration = dialog.getDuration();
        // This is null when no APK for the package is stored, in which case the reported path
        // falls back to the app's link.
        final File file = ApkStore.getInstance(context).findApk(info.packageName);
        final String packagePath;
        final String action;
        // The three link-based types (gp, webview, dp) always report the link, even when an APK is
        // stored.
        if (info.isGooglePlay()) {
            packagePath = info.link;
            action = "gp";
        } else if (info.isWebView()) {
            packagePath = info.link;
            action = "webview";
        } else if (info.isDeepLink()) {
            packagePath = info.link;
            action = "dp";
        } else if (info.isDirectInstall() || info.isDownloadInstall()){
            // For direct or download installs, the label records whether this context may install
            // packages right now, giving either install or non_install.
            if (InstallChecker.canInstallPackages(context)) {
                action = "install";
            } else {
                action = "non_install";
            }
            // For example, with a stored APK the absolute file path is reported, and without one
            // the link is reported.
            packagePath = file == null ? info.link : file.getAbsolutePath();
        } else {
            packagePath = file == null ? info.link : file.getAbsolutePath();
            action = "unknown";
        }
        dialog.setOnInstall(new Callback<Context>() {
            @Override
            public boolean call(Context context) {
                // Installation is prepared before the caller's install callback runs, and the
                // callback's boolean result becomes the stat's success flag (1 or 0).
                InstallUtil.prepareInstall(context, info.packageName);
                boolean success = installCallback.call(context);
                StatReporter.report(
                    67305333,
                    StatEvents.dialogAction(duration, referrer, action, "dialog", "install",
                        success ? 1 : 0, packagePath, info.id,
                        info.packageName, info.getStatExtra(context)),
                    true);
                return success;
            }
        });
        dialog.setOnCancel(new Callback<Context>() {
            @Override
            public boolean call(Context context) {
                boolean success = cancelCallback.call(context);
                StatReporter.report(
                    67305333,
                    StatEvents.dialogAction(duration, referrer, action, "dialog", "cancel",
                        success ? 1 : 0, packagePath, info.id,
                        info.packageName, info.getStatExtra(context)),
                    true);
                return success;
            }
        });
        // Closing runs the same cancel callback and reports the same cancel event as the cancel
        // button, so the stats cannot tell the two apart.
        dialog.setOnClose(new Callback<Context>() {
            @Override
            public boolean call(Context context) {
                boolean success = cancelCallback.call(context);
                StatReporter.report(
                    67305333,
                    StatEvents.dialogAction(duration, referrer, action, "dialog", "cancel",
                        success ? 1 : 0, packagePath, info.id,
                        info.packageName, info.getStatExtra(context)),
                    true);
                return success;
            }
        });
        // Showing only reports a display event, with no caller callback, and always returns true.
        dialog.setOnShow(new Callback<Context>() {
            @Override
            public boolean call(Context context) {
                StatReporter.report(67305333,
                    StatEvents.dialogEvent(duration,
                        referrer,
                        "dialog"),
                    true);
                return true;
            }
        });
    }

    /**
     * When the app uses the built-in dialog, a controller is always constructed here. Otherwise
     * the monitor's config supplies one, and a null result falls back to DefaultDialogController.
     * Both fallbacks receive the inverse of useInstallDialog.
     */
    public static DialogController createDialogHandler(Activity activity, AppInfo info, boolean useInstallDialog) {
        final DialogController dialog;
        if (info.useBuiltInDialog()) {
            dialog = new BuiltInDialogController(!useInstallDialog, true);
        } else {
            DialogConfig config = PackageMonitorReceiver.getInstance().getConfig();
            if (useInstallDialog) {
                dialog = config.createInstallDialog(activity, info);
            } else {
                dialog = config.createDialog(activity, info);
            }
            if (dialog == null) {
                return new DefaultDialogController(!useInstallDialog, true);
            }
        }
        return dialog;
    }
}
