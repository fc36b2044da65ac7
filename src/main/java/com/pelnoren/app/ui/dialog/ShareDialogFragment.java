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
import app.common.core.service.ZipAccess;

import qwAz.mpzmzzw.mwApAAnn.mwApAAnn_2;

public class ShareDialogFragment extends mwApAAnn_2 {
    public Dialog dialog;

    @Override
    public Dialog qppipzm(Bundle savedInstanceState) {
        dialog = new Dialog(wmpmmizw(), StyleIds.dialogTheme);
        dialog.setContentView(LayoutIds.dialogShare);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(StyleIds.dialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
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
            Amn();
        });
        // 上报点击事件并交给 ZipAccess 处理，然后关闭对话框
        dialog.findViewById(ResourceIds2.btnConfirm).setOnClickListener(v -> {
            if (wmpmmizw() != null) {
                new ClickEvent()
                        .setEvent(ObfuscatedStrings.decode(""))

                        .setLabel(ObfuscatedStrings.decode(""))
                        .build()
                        .report();
                ZipAccess.getInstance().launch(wmpmmizw(), ObfuscatedStrings.decode(""));
            }
            Amn();
        });
    }
}
