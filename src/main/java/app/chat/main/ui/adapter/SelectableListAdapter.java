/*
 * Shows category groups as a single-choice list, where the selected row gets a check mark and a
 * highlighted title. The selection is kept as a position rather than on the items, and it starts
 * at 0, so the first row shows as selected once the list has items. A tap moves the position,
 * rebinds every row so the old and new rows both redraw, and then reports the position and group
 * to onItemClick.
 */
package app.chat.main.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.core.common.entry.DrawableRes;
import app.core.common.entry.LayoutIds;
import app.core.base.chat.model.ClassifyGroup;
import app.core.main.ui.databinding.SelectableItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 可选单元素列表适配器
 * 分类列表，支持互斥选择
 */
public final class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.SelectableViewHolder> {
    public final ArrayList<ClassifyGroup> items = new ArrayList<>();
    /**
     * This is the row index of the selection. setSelectedPosition only stores it, so a refresh is
     * needed before rows redraw.
     */
    public int selectedPosition = 0;
    /**
     * The listener may be null, and the click handler checks before invoking it.
     */
    public Function2<? super Integer, ? super ClassifyGroup, Unit> onItemClick;

    @Override
    public SelectableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.selectableItem, parent, false);
        SelectableItemBinding binding = SelectableItemBinding.bind(view);
        return new SelectableViewHolder(view, binding);
    }
    
    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * 获取选中位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
    
    /**
     * 获取列表项
     */
    public ArrayList<ClassifyGroup> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        ClassifyGroup item = items.get(position);
        holder.bind(item, position);
    }
    
    /**
     * 设置点击监听器
     */
    public void setOnItemClick(@Nullable Function2<? super Integer, ? super ClassifyGroup, Unit> listener) {
        this.onItemClick = listener;
    }

    /**
     * 获取点击监听器
     */
    public Function2<Integer, ClassifyGroup, Unit> getOnItemClick() {
        return (Function2<Integer, ClassifyGroup, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class SelectableViewHolder extends RecyclerView.ViewHolder {
        public final SelectableItemBinding binding;

        public SelectableViewHolder(View itemView, SelectableItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public void bind(ClassifyGroup item, int position) {
            // Both branches below set the check and the background, since a recycled holder may
            // carry state from a row that was drawn differently.
            boolean isSelected = position == selectedPosition;
            // 设置文本
            binding.title.setText(item.getClassifyTitle());

            // 更新选中状态
            binding.getRoot().setSelected(isSelected);
            if(isSelected){
                binding.check.setVisibility(View.VISIBLE);
                binding.title.setBackgroundResource(DrawableRes.selected_background);
            }else{
                binding.title.setBackground(null);
                // INVISIBLE rather than GONE keeps the check's space in the layout.
                binding.check.setVisibility(View.INVISIBLE);
            }
            
            // 设置点击监听
            binding.getRoot().setOnClickListener(v -> {
                // 更新选中位置
                selectedPosition = position;

                // 通知适配器数据更新
                notifyDataSetChanged();

                // 通知回调
                if (onItemClick != null) {
                    // The position is the one captured when this row was bound, and the listener
                    // runs after the rebind has been requested.
                    onItemClick.invoke(position, item);
                }
            });
        }
    }

    /** Shows the list again after its items changed. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
