/*
 * A dialog that cannot be cancelled, showing a formatted order timestamp and a close button, and
 * reporting what happens to it through three optional callbacks. show() fires onShow after the
 * window appears. The close button dismisses the dialog and then fires onConfirm, and the back key
 * fires onBack after the default handling. The views are wired in onCreate, so the timestamp is
 * read from OrderService when the dialog is first created, not when it is constructed.
 */
package mdpq.immmm.immmm.mpzmzzw.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.module.common.membership.ResIdDrawable;
import app.module.common.membership.ResIdMisc;
import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.OrderService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;

public final class ConfirmDialog extends Dialog {

    /**
     * Any of the three callbacks may be null; every call site checks before invoking, so null just
     * skips that notification.
     */
    public final Function0<Unit> onShow;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onBack;

    public ConfirmDialog(Context context,Function0<Unit> onShow,Function0<Unit> onConfirm,Function0<Unit> onBack) {
        super(context);
        this.onShow=onShow;
        this.onConfirm=onConfirm;
        this.onBack=onBack;
    }

    public static final class Handlers {

        public final void onPrimary(Integer index) {
            ConfirmDialog.primaryAction(index);
        }

        public final void onSecondary(Integer index) {
            ConfirmDialog.secondaryAction(index);
        }

        public final void onTertiary(Integer index) {
            ConfirmDialog.tertiaryAction(index);
        }

        public Handlers() {
        }

        public Handlers(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * One shared Handlers instance whose methods pass an index on to the dialog's static actions.
     */
    public static final Handlers handlers = new Handlers(null);

    @Override
    public void show() {
        super.show();
        // onShow runs after super.show(), so on the first show onCreate has already filled the
        // views.
        if (onShow != null) onShow.invoke();
    }

    @Override
    public void dismiss() {
        // The isShowing guard makes dismiss on a dialog that is not on screen do nothing.
        if (isShowing()) super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(false); // 禁止用户随意取消对话框
        // 设置对话框的布局资源
        setContentView(ResIdDrawable.dialog_layout);

        // Both views are looked up by id and null-checked, so a layout without one of them still
        // opens, just without that behavior.
        TextView closeButton=findViewById(ResIdMisc.closebutton);
        if(closeButton!=null){
            // 设置按钮的点击事件
            closeButton.setOnClickListener(v -> onCloseClicked(this, v));
        }
        TextView tv=findViewById(ResIdMisc.tv_time);
        if(tv!=null){
            // The timestamp comes from the OrderService singleton at creation time and is not
            // refreshed on later shows.
            tv.setText(formatTime(OrderService.Companion.getInstance().getTimestamp()));
        }
    }
    public final String formatTime(long timestamp) {
        // A new SimpleDateFormat is built on each call, because SimpleDateFormat is not
        // thread-safe and must not be shared.
        SimpleDateFormat formatter = new SimpleDateFormat(ObfuscatedStrings.decode(""), Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }


    public static final void onCloseClicked(ConfirmDialog dialog, View view) {

        // Dismissing first means onConfirm runs with the dialog already closed.
        dialog.dismiss();
        if (dialog.onConfirm != null) dialog.onConfirm.invoke();
    }
    public static final void primaryAction(Integer index) {
    }

    public static final void secondaryAction(Integer index) {
    }
    public static final void tertiaryAction(Integer index) {
    }

    @Override
    public void onBackPressed() {
        // Because setCancelable(false) was set, Dialog.onBackPressed does not cancel the dialog,
        // so onBack is the only reaction and the dialog stays open.
        super.onBackPressed();
        if (onBack != null) onBack.invoke();
    }
}
