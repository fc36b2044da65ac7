/*
 * Dialog that explains the requested permissions and then asks the system for them. onCreate shows
 * the explanation row of each listed permission and wires the two buttons. Confirm hands the list
 * to XXPermissions and reports the outcome, while cancel reports a cancel at once. Each path calls
 * one of the two stored callbacks and then dismisses the dialog. The permission list and the
 * callbacks are fixed at construction and only read afterwards.
 */
package client.app.main.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.core.common.entry.LayoutIds;
import client.app.main.res.ViewIds;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public final class PermissionDialog extends QMUIDialog {

    public final Activity activity;
    public final List<String> permissions;
    public final Function2<List<String>, Boolean, Unit> resultCallback;
    public final Function0<Unit> cancelCallback;


    public PermissionDialog(
            Activity activity,
            List<String> permissions,
            Function2<? super List<String>, ? super Boolean, Unit> resultCallback,
            Function0<Unit> cancelCallback
    ) {
        super(activity);
        this.activity = activity;
        this.permissions = permissions;
        // The double cast narrows the wildcard type so it can be stored; it is unchecked, so
        // nothing is verified at run time.
        this.resultCallback = (Function2<List<String>, Boolean, Unit>) (Function2) resultCallback;
        this.cancelCallback = cancelCallback;
    }

    public static final void onConfirmClick(PermissionDialog dialog, View view) {
        XXPermissions permissionRequest = XXPermissions.with(dialog.getActivity());
        permissionRequest.permission(dialog.getPermissions());
        // The result arrives asynchronously after the system prompt, so the dialog stays open
        // until one of these handlers dismisses it.
        permissionRequest.request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // permissions holds only what was granted, and all says whether that was
                // everything requested, so a partial grant still reaches the result callback.
                dialog.getResultCallback().invoke(permissions, all);
                dialog.dismiss();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A denial reports through the same cancel callback as the cancel button, so
                // callers cannot tell the two apart.
                dialog.getCancelCallback().invoke();
                dialog.dismiss();
            }
        });
    }

    public static final void onCancelClick(PermissionDialog dialog, View view) {
        dialog.getCancelCallback().invoke();
        dialog.dismiss();
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final List<String> getPermissions() {
        return this.permissions;
    }

    public final Function2<List<String>, Boolean, Unit> getResultCallback() {
        return this.resultCallback;
    }

    public final Function0<Unit> getCancelCallback() {
        return this.cancelCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.dialog_permission);


        // findViewById returns null when a view is absent from the layout, which is why each view
        // is null-checked before use.
        LinearLayout firstItem = this.findViewById(ViewIds.permission_item_first);
        LinearLayout secondItem = this.findViewById(ViewIds.permission_item_second);
        LinearLayout thirdItem = this.findViewById(ViewIds.permission_item_third);

        TextView confirmView = this.findViewById(ViewIds.tv_confirm);

        TextView cancelView = this.findViewById(ViewIds.tv_cancel);

        // show the explanation row of each requested permission
        if (this.permissions.contains(ObfuscatedStrings.decode(""))) {
            // Rows for permissions that are not in the list keep whatever visibility the layout
            // gives them.
            if (firstItem != null) {
                firstItem.setVisibility(View.VISIBLE);
            }
        }

        if (this.permissions.contains(ObfuscatedStrings.decode(""))) {
            if (secondItem != null) {
                secondItem.setVisibility(View.VISIBLE);
            }
        }
        if (this.permissions.contains(ObfuscatedStrings.decode(""))) {
            if (thirdItem != null) {
                thirdItem.setVisibility(View.VISIBLE);
            }
        }


        if (confirmView != null) {
            // The listeners pass this dialog to the static handlers, so clicks reach the activity,
            // list and callbacks given at construction.
            confirmView.setOnClickListener((view) -> {
                onConfirmClick(this, view);
            });
        }

        if (cancelView != null) {
            cancelView.setOnClickListener((view) -> {
                onCancelClick(this, view);
            });
        }
    }


}
