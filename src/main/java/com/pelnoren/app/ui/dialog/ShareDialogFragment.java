/*
 * Builds a centered, full-width dialog and reports a click event each time the dialog is created.
 * The dismiss button reports an event and closes the dialog. The confirm button reports an event,
 * asks OrderService to open a page and then closes, or only closes if the fragment has no
 * activity.
 */
package com.pelnoren.app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import lib.app.core.analytics.event.ClickEvent;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import app.core.common.entry.StyleIds;
import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.OrderService;

import androidx.fragment.app.DialogFragment;

public class ShareDialogFragment extends DialogFragment {
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Also kept in a public field so that other code can reach the live dialog.
        dialog = new Dialog(getActivity(), StyleIds.dialogTheme);
        dialog.setContentView(LayoutIds.dialogShare);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(StyleIds.dialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // setAttributes applies the changed width and height to the window.
        window.setAttributes(lp);
        // Must come after setContentView, since findViewById searches the content that was just
        // set.
        bindClickListeners(dialog);

        // 对话框展示时上报事件
        ClickEvent showEvent = new ClickEvent();
        showEvent.setEvent(ObfuscatedStrings.decode(""));
        showEvent.build().report();
        return dialog;
    }

    public final void bindClickListeners(Dialog dialog) {
        // 上报点击事件后关闭对话框
        dialog.findViewById(ResourceIds2.btnDismiss).setOnClickListener(v -> {
            new ClickEvent()
                    .setEvent(ObfuscatedStrings.decode(""))

                    .setLabel(ObfuscatedStrings.decode(""))
                    .build()
                    .report();
            dismiss();
        });
        // 上报点击事件并交给 OrderService 处理，然后关闭对话框
        dialog.findViewById(ResourceIds2.btnConfirm).setOnClickListener(v -> {
            // openPage needs a host activity, so a detached fragment skips both the event and the
            // page.
            if (getActivity() != null) {
                new ClickEvent()
                        .setEvent(ObfuscatedStrings.decode(""))

                        .setLabel(ObfuscatedStrings.decode(""))
                        .build()
                        .report();
                OrderService.getInstance().openPage(getActivity(), ObfuscatedStrings.decode(""));
            }
            // Runs whether or not the page was opened.
            dismiss();
        });
    }
}
