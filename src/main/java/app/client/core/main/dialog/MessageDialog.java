/*
 * Builds a message dialog whose title, message and two button texts are fixed at construction and
 * copied into the layout's views in onCreate. Three optional callbacks receive the dialog itself.
 * onShow runs right after show(), onPositive runs on the positive button, and onCancel runs both
 * on the negative button and after a back press. Neither button click dismisses the dialog here,
 * so a callback that wants it closed must call dismiss on the dialog it is given. dismiss does
 * nothing when the dialog is not showing.
 */
package app.client.core.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import lib.base.ui.core.dialog.DialogBase;

/**
 * 消息对话框类
 * 
 * 该对话框用于创建和显示消息对话框，包含标题、消息内容、确认按钮和取消按钮
 * 继承自DialogBase，提供自定义对话框的样式和行为
 */
public final class MessageDialog extends DialogBase {
    /**
     * 对话框标题
     */
    public final String title;
    
    /**
     * 对话框消息内容
     */
    public final String message;
    
    /**
     * 确认按钮文本
     */
    public final String positiveText;
    
    /**
     * 取消按钮文本
     */
    public final String negativeText;
    
    /**
     * 显示回调函数，当对话框显示时调用
     */
    public final Function1<Dialog, Unit> onShow;
    
    /**
     * 确认按钮点击回调函数，当用户点击确认按钮时调用
     */
    public final Function1<Dialog, Unit> onPositive;
    
    /**
     * 取消回调函数，当用户点击取消按钮或按下返回键时调用
     */
    public final Function1<Dialog, Unit> onCancel;

    /**
     * 构造函数
     * @param context 上下文
     * @param title 对话框标题
     * @param message 对话框消息内容
     * @param positiveText 确认按钮文本
     * @param negativeText 取消按钮文本
     * @param onShow 显示回调函数
     * @param onPositive 确认按钮点击回调函数
     * @param onCancel 取消回调函数
     */
    public MessageDialog(Context context, String title, String message, String positiveText, String negativeText, Function1<? super Dialog, Unit> onShow, Function1<? super Dialog, Unit> onPositive, Function1<? super Dialog, Unit> onCancel) {
        super(context);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        // The casts narrow Function1<? super Dialog> to Function1<Dialog>; any such function
        // accepts a Dialog, so later calls that pass this are valid.
        this.onShow = (Function1<Dialog, Unit>) onShow;
        this.onPositive = (Function1<Dialog, Unit>) onPositive;
        this.onCancel = (Function1<Dialog, Unit>) onCancel;
    }

    /**
     * 带默认参数掩码的构造函数，掩码中对应位被置位的回调取null
     */
    public MessageDialog(Context context, String title, String message, String positiveText, String negativeText,
            Function1 onShow, Function1 onPositive, Function1 onCancel, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 0x20, 0x40 and 0x80 stand for the sixth, seventh and eighth parameters. For
        // example, mask 0x60 nulls onShow and onPositive but keeps onCancel. The four text
        // arguments are always passed through unchanged.
        this(context, title, message, positiveText, negativeText, (defaultsMask & 0x20) != 0 ? null : onShow,
                (defaultsMask & 0x40) != 0 ? null : onPositive, (defaultsMask & 0x80) != 0 ? null : onCancel);
    }

    /**
     * 创建对话框
     * 
     * 设置对话框布局和样式，查找对话框中的控件并绑定事件
     * 
     * @param bundle Bundle对象
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set first so that the findViewById lookups below can resolve the button,
        // title and message views.
        this.setContentView(LayoutIds.dialogMessage);
        
        // 设置确认按钮
        TextView positiveButton = (TextView) findViewById(ResourceIds2.messagePositiveButton);
        if (positiveButton != null) {
            positiveButton.setOnClickListener(view -> onPositiveClick(this, view));
            // Text is set after the listener but in the same null check, so a layout without this
            // button simply shows neither.
            positiveButton.setText(this.positiveText);
        }
        
        // 设置取消按钮
        TextView negativeButton = (TextView) findViewById(ResourceIds2.messageNegativeButton);
        if (negativeButton != null) {
            negativeButton.setOnClickListener(view -> onNegativeClick(this, view));
            negativeButton.setText(this.negativeText);
        }
        
        // 设置标题
        TextView titleView = (TextView) findViewById(ResourceIds2.messageTitle);
        if (titleView != null) {
            titleView.setText(this.title);
        }
        
        // 设置消息内容
        TextView messageView = (TextView) findViewById(ResourceIds2.messageContent);
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    /**
     * 显示对话框
     * 
     * 调用父类的show()方法显示对话框，并在显示后调用onShow回调函数
     */
    @Override
    public void show() {
        // onShow runs after super.show(), so it sees the dialog already on screen, and it runs
        // again on every call to show.
        super.show();
        // 对话框显示后调用回调函数
        Function1<Dialog, Unit> onShow = this.onShow;
        if (onShow != null) {
            onShow.invoke(this);
        }
    }

    /**
     * 关闭对话框
     * 
     * 只有在对话框正在显示时才能关闭
     */
    @Override
    public void dismiss() {
        // 只有在对话框正在显示时才能关闭
        if (isShowing()) {
            // Because of this check, a second dismiss, for example from a callback and then from a
            // back press, does nothing.
            super.dismiss();
        }
    }

    /**
     * 处理返回键按下事件
     * 
     * 调用父类的onBackPressed()方法，并执行取消回调函数
     */
    @Override
    public void onBackPressed() {
        // The superclass handles the back press first; only then does onCancel run with this
        // dialog.
        super.onBackPressed();
        // 调用取消回调函数
        Function1<Dialog, Unit> onCancel = this.onCancel;
        if (onCancel != null) {
            onCancel.invoke(this);
        }
    }
    
    /**
     * 确认按钮点击事件处理
     * 
     * 调用确认回调函数
     * 
     * @param dialog 对话框实例
     * @param view 点击的视图
     */
    public static final void onPositiveClick(MessageDialog dialog, View view) {
        Function1<Dialog, Unit> onPositive = dialog.onPositive;
        if (onPositive != null) {
            // The dialog stays open here; closing it is left to the callback.
            onPositive.invoke(dialog);
        }
    }
    
    /**
     * 取消按钮点击事件处理
     * 
     * 调用取消回调函数
     * 
     * @param dialog 对话框实例
     * @param view 点击的视图
     */
    public static final void onNegativeClick(MessageDialog dialog, View view) {
        Function1<Dialog, Unit> onCancel = dialog.onCancel;
        if (onCancel != null) {
            // This is the same callback as the back press, so the callback cannot tell the two
            // cancel paths apart.
            onCancel.invoke(dialog);
        }
    }
}
