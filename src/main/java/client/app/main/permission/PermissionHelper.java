/*
 * Decides whether a set of runtime permissions needs asking and, if so, shows PermissionDialog for
 * it, but refuses to ask again for a permission asked within the last day. A set that is already
 * granted goes straight to the result callback. Otherwise each permission's last-ask time is read
 * from shared preferences, and a single recent entry turns the whole request into a toast plus the
 * cancel callback. When no entry is recent, every permission is stamped with the current time
 * before the dialog opens.
 */
package client.app.main.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import client.app.main.storage.prefs.SpUtils;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {

    public static final boolean DEBUG = false;
    public static final String SP_NAME = ObfuscatedStrings.decode("");
    public static final String KEY_PREFIX = ObfuscatedStrings.decode("");
    public static final String TAG = ObfuscatedStrings.decode("");
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    public final void requestPermissions(
            Activity activity,
            String[] permissions,
            Function2<? super List<String>, ? super Boolean, Unit> resultCallback,
            Function0<Unit> cancelCallback
    ) {
        // An empty array is rejected with IllegalArgumentException before any callback runs.
        if (!(permissions.length != 0)) {
            throw new IllegalArgumentException(ObfuscatedStrings.decode(""));
        } else {
            // Every permission is checked, and a single ungranted one sends the whole set down the
            // dialog path.
            boolean isAllGranted = true;
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }

            if (isAllGranted) {
                resultCallback.invoke(java.util.Arrays.asList(permissions), true);
            } else {
                // Permissions that are already granted are kept too, so the dialog requests the
                // full original set.
                List<String> dialogPermissions = new ArrayList();
                String[] candidates = permissions;
                int count = permissions.length;

                for (int index = 0; index < count; ++index) {
                    String permission = candidates[index];
                    if (DEBUG) {
                        Log.e(TAG, Intrinsics.stringPlus(ObfuscatedStrings.decode(""), permission));
                    }

                    // asked again within one day: show a hint and cancel instead of the dialog
                    if (System.currentTimeMillis() - SpUtils.getLong(SP_NAME, activity, Intrinsics.stringPlus(KEY_PREFIX, permission), 0L) <= 86400000L) {
                        // A missing stamp reads as 0, which is far more than a day ago. A stamp
                        // taken one hour earlier gives 3,600,000, which is within 86,400,000, so
                        // the request lands here.
                        String txt = "";
                        // The text is picked by hash and then confirmed with equals; a permission
                        // that matches no case leaves txt as an empty string.
                        switch (permission.hashCode()) {
                            case -406040016:
                                if (permission.equals(ObfuscatedStrings.decode(""))) {
                                    txt = ObfuscatedStrings.decode("");
                                }
                                break;
                            case 463403621:
                                if (permission.equals(ObfuscatedStrings.decode(""))) {
                                    txt = ObfuscatedStrings.decode("");
                                }
                                break;
                            case 1831139720:
                                if (permission.equals(ObfuscatedStrings.decode(""))) {
                                    txt = ObfuscatedStrings.decode("");
                                }
                        }

                        ToastUtils.showShort(txt);
                        cancelCallback.invoke();
                        // Returning here skips both the stamping and the dialog for all
                        // permissions, including those already collected before this one.
                        return;
                    }

                    dialogPermissions.add(permission);
                }

                // stamped only once the dialog is sure to show
                for (String permission : dialogPermissions) {
                    // The stamps are written whether the user later confirms or cancels, so either
                    // outcome starts the one-day block.
                    SpUtils.putLong(SP_NAME, activity, Intrinsics.stringPlus(KEY_PREFIX, permission), System.currentTimeMillis());
                }

                new PermissionDialog(activity, dialogPermissions, resultCallback, cancelCallback).show();
            }
        }
    }
}
