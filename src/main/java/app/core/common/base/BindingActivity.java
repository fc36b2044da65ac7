/*
 * Gives each subclass activity a view binding. onCreate first runs onPreCreate ahead of the
 * superclass call, then builds the binding with createBinding, sets its root as the content view,
 * passes it to bindViews and finally calls onBindingReady.
 */
package app.core.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;

/**
 * 基于 ViewBinding 的 Activity 基类
 */
public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;

    /** 绑定视图 */
    public abstract void bindViews(T binding, Bundle savedInstanceState);

    /** 由子类指定如何 inflate */
    public abstract T createBinding(LayoutInflater inflater);

    /** 获取已创建的 binding（在 bindViews 之后安全使用） */
    public T requireBinding() {
        return Objects.requireNonNull(binding);
    }

    /** 可选：如需在创建前做一些准备工作（如读取 Intent/初始化状态），可覆盖此方法 */
    public void onPreCreate(Bundle savedInstanceState) { }

    /** 可选：在 setContentView 完成后做额外初始化（如设置系统栏颜色、统一观察者等） */
    public void onBindingReady() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onPreCreate runs before the binding is created, so binding is still null here and
        // requireBinding would throw.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViews(binding, savedInstanceState);

        onBindingReady();
    }
}
