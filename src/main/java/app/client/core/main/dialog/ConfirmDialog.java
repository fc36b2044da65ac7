/*
 * Shows a confirmation dialog built from an inflated layout with a positive and a cancel button.
 * During onCreate, a nonzero showDetails swaps in different detail, sub-detail and positive-button
 * texts. The positive button runs the optional onPositive callback and then dismisses the dialog,
 * while the cancel button only dismisses it.
 */
package app.client.core.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import app.core.common.entry.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import lib.ui.common.widget.dialog.ActivityDialogBase;

/**
 * 确认对话框类
 * 
 * 继承自ActivityDialogBase，提供确认和取消按钮的交互功能
 */
public final class ConfirmDialog extends ActivityDialogBase {
    // 显示详情的标志
    public final int showDetails;
    // 确认按钮点击回调函数
    public Function0<Unit> onPositive;

    /**
     * 构造函数
     * @param context 应用程序上下文
     * @param showDetails 显示详情标志，非0时替换提示文本和确认按钮文本
     */
    public ConfirmDialog(Context context, int showDetails) {
        super(context);
        // Only onCreate reads this flag, and the field is final, so the text variant is fixed for
        // the dialog's lifetime.
        this.showDetails = showDetails;
    }

    /**
     * 创建对话框时的初始化
     * 
     * 加载布局、设置查找视图并配置点击事件
     * 
     * @param bundle Bundle对象，包含对话框状态信息
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 加载XML布局文件
        View view = View.inflate(getContext(), LayoutIds.dialogConfirm, null);
        setContentLayout(view);
        // 设置圆角
        setCornerRadius(ViewUtils.dpToPx(18));
        
        // 查找按钮和文本视图
        TextView positiveButton = findViewById(ResourceIds2.confirmPositiveButton);
        TextView cancelButton = findViewById(ResourceIds2.confirmCancelButton);
        TextView detailText = findViewById(ResourceIds2.confirmDetailText);
        TextView subDetailText = findViewById(ResourceIds2.confirmSubDetailText);
        
        // 根据显示详情标志设置文本
        if (this.showDetails != 0) {
            // Each view is null-checked on its own, so a layout missing any of them still opens
            // and only the views present get the replacement text.
            if (detailText != null) {
                detailText.setText(ObfuscatedStrings.decode(""));
            }
            if (subDetailText != null) {
                subDetailText.setText(ObfuscatedStrings.decode(""));
            }
            if (positiveButton != null) {
                positiveButton.setText(ObfuscatedStrings.decode(""));
            }
        }
        
        // 设置按钮点击事件
        if (positiveButton != null) {
            // Listeners are attached whatever showDetails is, so both text variants behave the
            // same on click.
            positiveButton.setOnClickListener(v -> onPositiveClick(this, v));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> onCancelClick(this, v));
        }
    }

    /**
     * 确认按钮点击事件处理
     * 
     * 调用onPositive回调并关闭对话框
     * 
     * @param dialog 对话框实例
     * @param view 点击的视图
     */
    public static final void onPositiveClick(ConfirmDialog dialog, View view) {
        // 调用确认回调函数
        Function0<Unit> onPositive = dialog.getOnPositive();
        // A null callback is allowed: the dialog still dismisses, so the positive button then acts
        // like cancel. The callback runs before dismiss, while the dialog is still open.
        if (onPositive != null) {
            onPositive.invoke();
        }
        // 关闭对话框
        dialog.dismiss();
    }
    
    /**
     * 取消按钮点击事件处理
     * 
     * 关闭对话框
     * 
     * @param dialog 对话框实例
     * @param view 点击的视图
     */
    public static final void onCancelClick(ConfirmDialog dialog, View view) {
        // Cancel never reads onPositive; it only closes the dialog.
        dialog.dismiss();
    }
    
    /**
     * 获取确认按钮点击回调函数
     * 
     * @return 确认按钮点击回调函数
     */
    public final Function0<Unit> getOnPositive() {
        return this.onPositive;
    }

    /**
     * 设置确认按钮点击回调函数
     * 
     * @param onPositive 确认按钮点击回调函数
     */
    public final void setOnPositive(Function0<Unit> onPositive) {
        // The callback is read at click time, not in onCreate, so assigning it after the dialog is
        // shown still takes effect.
        this.onPositive = onPositive;
    }
}
