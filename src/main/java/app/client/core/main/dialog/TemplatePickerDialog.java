/*
 * Shows a dialog anchored to the bottom of the screen that lists one text input per name from the
 * ChatRoom model, and turns the entered values into a question string on confirm. onCreate
 * inflates the layout and sizes the window to full width at the bottom. It then builds the
 * InputListAdapter from the model's input names and max length, and setupViews binds the list and
 * the confirm button. onConfirmClick reads each input from its ViewHolder in position order and
 * passes the values as format arguments to the model's question format. It hands the result to
 * onConfirm and then dismisses, while a failed or empty result shows a toast and keeps the dialog
 * open.
 */
package app.client.core.main.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import app.core.common.entry.ViewUtils;
import app.core.base.chat.model.ChatRoom;
import app.chat.main.ui.adapter.InputListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.ui.common.widget.dialog.ActivityDialogBase;

/**
 * 模板选择器对话框
 * 
 * 该对话框用于让用户根据不同模板中的输入框，填写各个输入框内容，生成最终的问题提示词
 * 继承自ActivityDialogBase，提供列表展示和用户输入功能
 */
public final class TemplatePickerDialog extends ActivityDialogBase {
    
    /**
     * 数据模型，包含模板信息和输入框列表
     */
    public final ChatRoom model;
    
    /**
     * 确认回调函数，当用户点击确认按钮时调用
     */
    public final Function1<String, Unit> onConfirm;
    
    /**
     * These views are assigned in setupViews and stay null until onCreate runs; onConfirmClick
     * checks listView before reading any input.
     */
    public TextView confirmButton;  // 确认按钮
    public RecyclerView listView;   // 输入框列表视图
    /**
     * The adapter is created in onCreate just before setupViews, which attaches it to listView.
     */
    public InputListAdapter adapter; // 列表适配器

    /**
     * 构造函数
     * @param activity 宿主Activity
     * @param model 数据模型，包含模板信息和输入框列表
     * @param onConfirm 确认回调函数，当用户确认输入时调用，接收填充后的字符串
     */
    public TemplatePickerDialog(Activity activity, ChatRoom model, Function1<? super String, Unit> onConfirm) {
        super(activity);
        this.model = model;
        this.onConfirm = (Function1<String, Unit>) onConfirm;
    }
    
    /**
     * 创建对话框时的初始化
     * 
     * 加载布局，设置窗口属性，创建列表适配器，初始化视图
     * 
     * @param bundle Bundle对象，包含对话框状态信息
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // 加载布局
        View view = View.inflate(getContext(), LayoutIds.dialogTemplatePicker, null);
        setContentLayout(view);
        
        // 设置圆角
        setCornerRadius(ViewUtils.dpToPx(24));
        
        // 设置窗口属性
        Window window = getWindow();
        // With no window the dialog is dismissed, and the attribute step below is skipped because
        // attrs then stays null.
        if (window == null) {
            dismiss();
        }
        WindowManager.LayoutParams attrs = window != null ? window.getAttributes() : null;
        if (attrs != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width, fits
            // its height to the content, and is pinned to the bottom edge.
            attrs.width = -1;
            attrs.height = -2;
            attrs.gravity = Gravity.BOTTOM;
            window.setAttributes(attrs);
            // Color 0 is fully transparent, so only the content layout with its rounded corners is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        
        // 创建列表适配器，传入输入框名称列表和已填充的值列表
        this.adapter = new InputListAdapter(model.getInputNames(), model.getMaxLength());
        // 设置UI
        setupViews();
    }

    /**
     * 设置UI界面
     * 
     * 查找并初始化所有UI组件
     */
    public final void setupViews() {
        // 查找确认按钮
        this.confirmButton = (TextView) findViewById(ResourceIds2.templateConfirmButton);
        
        // 查找输入框列表
        this.listView = (RecyclerView) findViewById(ResourceIds2.templateInputList);
        RecyclerView recyclerView = this.listView;
        if (recyclerView != null) {
            // 设置适配器和布局管理器
            recyclerView.setAdapter(this.adapter);
            // Orientation 1 is vertical and the list is not reversed, so position 0 is at the top
            // and matches the first input name.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        }
        
        // 设置确认按钮点击事件
        TextView textView = this.confirmButton;
        if (textView != null) {
            textView.setOnClickListener(view -> onConfirmClick(this, view));
        }
    }

    /**
     * 确认按钮点击事件处理
     * 
     * 收集所有输入框的值，填充模板问题，并调用回调函数
     * 
     * @param dialog 对话框实例
     * @param view 点击的视图
     */
    public static final void onConfirmClick(TemplatePickerDialog dialog, View view) {
        // Without the list there are no holders to read, so the click does nothing.
        if (dialog.listView == null) {
            return;
        }
        
        List<String> inputValues = new ArrayList<>();
        // 获取输入框数量
        int input_count = dialog.getModel().getInputNames().size();
        
        // 遍历列表所有项，收集输入的值
        if (input_count > 0) {
            // Positions 0 to input_count-1 are each visited once; with 3 names the loop reads 0, 1
            // and 2 and stops when i reaches 3. The count comes from the model's input names, not
            // from the adapter.
            int recyclerViewIndex = 0;
            int i;
            do {
                i = recyclerViewIndex + 1;
                // 获取列表中的ViewHolder
                RecyclerView.ViewHolder viewHolder = dialog.listView.findViewHolderForAdapterPosition(recyclerViewIndex);
                // findViewHolderForAdapterPosition returns null for a position that has no
                // laid-out holder, and in that case an exception is thrown.
                if (viewHolder == null) {
                    throw new NullPointerException(ObfuscatedStrings.decode(""));
                }
                // 获取输入框的值
                String edit_text = ((InputListAdapter.InputHolder) viewHolder).getValue();
                // A null value ends the click at once, with no toast and no callback, and the
                // dialog stays open.
                if (edit_text == null) {
                    return;
                }
                inputValues.add(edit_text);
                recyclerViewIndex = i;
            } while (i < input_count);
        }
        
        // 使用格式化字符串填充问题模板
        String question = null;
        try {
            String format = dialog.getModel().getQuestionFormat();
            Object[] array = inputValues.toArray(new String[0]);
            if (array == null) {
                throw new NullPointerException(ObfuscatedStrings.decode(""));
            }
            // Values fill the format as varargs in input order. For example, format "Translate %s
            // into %s" with values ["hello", "French"] gives "Translate hello into French". Extra
            // values are ignored, and too few make String.format throw, which the catch turns into
            // null.
            question = String.format(format, Arrays.copyOf((String[]) array, ((String[]) array).length));
        } catch (Exception e) {
            // Any formatting failure, including a null format, leads to the toast path below.
            e.printStackTrace();
            question = null;
        }
        
        // 检查填充结果是否有效
        boolean isEmpty = question == null || question.length() == 0;
        // A format that produces an empty string is rejected the same way as a failure.
        if (isEmpty) {
            // 如果填充失败，显示提示信息并返回
            ToastUtils.showShort(ObfuscatedStrings.decode(""));
            return;
        }
        
        // 调用回调函数，传递填充后的字符串
        dialog.getOnConfirm().invoke(question);
        // 关闭对话框
        dialog.dismiss();
    }
    
    /**
     * 获取数据模型
     * 
     * @return 数据模型
     */
    public final ChatRoom getModel() {
        return this.model;
    }

    /**
     * 获取确认回调函数
     * 
     * @return 确认回调函数
     */
    public final Function1<String, Unit> getOnConfirm() {
        return this.onConfirm;
    }
}
