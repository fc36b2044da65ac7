package app.core.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/**
 * BindingFragment：LazyFragment 基类，带 ViewBinding 注入
 * <p>
 * - 自动在 {@link #onCreateView} 中创建并持有 binding；
 * - 在 {@link #onViewCreated} 中自动调用 {@link #bindViews(ViewBinding, Bundle)} 进行轻量视图绑定；
 * - 懒加载（LazyFragment）行为保持不变：onFirstVisible/onResumeVisible/onInvisible；
 * - 在 {@link #onDestroyView} 中自动清理 binding，避免 Fragment View 生命周期内存泄漏；
 */
public abstract class BindingFragment<T extends ViewBinding> extends LazyFragment {

    /** 使用子类返回的具体 binding 类型 */
    public T binding;

    /** 创建 ViewBinding：子类通过 inflate 创建并返回 */
    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    /** 绑定视图：仅做轻量 setOnClickListener / 取值 / 注入依赖等 */
    public abstract void bindViews(
            T binding,
            Bundle savedInstanceState
    );

    /** 在使用前取得非空 binding */
    public T requireBinding() {
        // Throws NullPointerException outside the view lifetime, i.e. before onCreateView or after
        // onDestroyView.
        return Objects.requireNonNull(binding);
    }

    // region ===== Lifecycle =====

    /**
     * 在这里使用 createBinding 返回的 binding 渲染界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // createBinding 进行渲染
        binding = createBinding(inflater, container);
        // container may be null; the returned root is what the framework attaches.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 在子类去做绑定界面的操作
        bindViews(requireBinding(), savedInstanceState);

        onBindingReady();
    }

    /** After the views are bound (as BindingActivity's): e.g. the status bar. */
    public void onBindingReady() { }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment does not keep views after they are destroyed; requireBinding
        // throws from here on.
        binding = null;
        super.onDestroyView();
    }

    // endregion
}
