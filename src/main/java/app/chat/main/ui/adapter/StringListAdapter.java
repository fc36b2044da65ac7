/*
 * Shows plain strings as a single-choice list whose selection is a position starting at -1, so no
 * row is selected at first. A tap stores the tapped position, rebinds every row so only that text
 * view shows as selected, and then passes the position and its string to onItemClick. The adapter
 * owns the list, so callers fill it through getItems and must notify the adapter themselves.
 */
package app.chat.main.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.core.main.ui.databinding.FrameTitleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 字符串列表适配器（支持选中状态）
 * 支持互斥选择
 */
public final class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {
    public final ArrayList<String> items = new ArrayList<>();
    public int selectedPosition = -1;
    public @Nullable Function2<? super Integer, ? super String, Unit> onItemClick;
    
    /**
     * 获取列表项
     */
    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * 设置点击监听器
     */
    public void setOnItemClick(@Nullable Function2<? super Integer, ? super String, Unit> listener) {
        this.onItemClick = listener;
    }

    /**
     * 获取点击监听器
     */
    public Function2<Integer, String, Unit> getOnItemClick() {
        return (Function2<Integer, String, Unit>) onItemClick;
    }


    @NonNull
    @Override
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent view, and RecyclerView attaches its root later.
        FrameTitleBinding binding = FrameTitleBinding.inflate(
            LayoutInflater.from(parent.getContext())
        );
        return new StringViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StringViewHolder holder, final int position) {
        // Only the text view carries the selection state and the click listener; the root gets
        // neither.
        holder.getBinding().text.setText(items.get(position));
        
        // 设置选中状态
        holder.getBinding().text.setSelected(position == selectedPosition);
        
        // 设置点击事件
        holder.getBinding().text.setOnClickListener(v -> {
            // 更新选中位置
            selectedPosition = position;
            
            // 通知数据变化
            notifyDataSetChanged();
            
            // 触发回调
            if (onItemClick != null) {
                // The string is read from items at click time, using the position captured at
                // bind.
                onItemClick.invoke(position, items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * The holder is static, so it holds only the binding and no adapter state.
     */
    public static final class StringViewHolder extends RecyclerView.ViewHolder {
        public final FrameTitleBinding binding;
        
        public StringViewHolder(@NonNull View itemView, FrameTitleBinding binding) {
            super(itemView);
            this.binding = binding;
        }
        
        public FrameTitleBinding getBinding() {
            return binding;
        }
    }
}
