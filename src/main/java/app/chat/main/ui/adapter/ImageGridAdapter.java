/*
 * Shows question items in a grid, each with a title, a hint, a badge icon looked up by title and a
 * frame whose selected state mirrors the item's collect flag. The adapter owns its list, and
 * callers fill it through getItems and then call refresh. Tapping the frame flips the flag on the
 * item itself, reports the item through onItemSelected and rebinds every row. Tapping the whole
 * row only reports the item through onItemChecked.
 */
package app.chat.main.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.main.core.store.KindCodes;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ViewUtils;
import app.core.base.chat.model.QuestionItem;
import app.core.main.ui.databinding.ImageGridBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 图片网格adapter
 * 支持选中态和点击回调
 */
public final class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridHolder> {
    /**
     * The list is owned by the adapter and never replaced, so getItems hands out this same list
     * for callers to edit.
     */
    public final ArrayList<QuestionItem> items = new ArrayList<>();
    /**
     * Either listener may be null, and each click checks before invoking it.
     */
    public @Nullable Function1<? super QuestionItem, Unit> onItemSelected;
    public @Nullable Function1<? super QuestionItem, Unit> onItemChecked;

    @Override
    public ImageGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.imageGridItem, parent, false);
        ImageGridBinding binding = ImageGridBinding.bind(view);
        return new ImageGridHolder(view, binding);
    }
    
    /**
     * 获取列表项
     */
    public ArrayList<QuestionItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageGridHolder holder, int position) {
        QuestionItem item = items.get(position);
        holder.bind(item, position);
    }

    /**
     * 设置选中监听器
     */
    public void setOnItemSelected(@Nullable Function1<? super QuestionItem, Unit> listener) {
        this.onItemSelected = listener;
    }

    /**
     * 获取选中监听器
     */
    public Function1<QuestionItem, Unit> getOnItemSelected() {
        return (Function1<QuestionItem, Unit>) onItemSelected;
    }
    
    /**
     * 设置点击监听器
     */
    public void setOnItemChecked(@Nullable Function1<? super QuestionItem, Unit> listener) {
        this.onItemChecked = listener;
    }

    /**
     * 获取点击监听器
     */
    public Function1<QuestionItem, Unit> getOnItemChecked() {
        return (Function1<QuestionItem, Unit>) onItemChecked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ImageGridHolder extends RecyclerView.ViewHolder {
        public final ImageGridBinding binding;

        public ImageGridHolder(View itemView, ImageGridBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public void bind(QuestionItem item, int position) {
            binding.subtitle.setText(item.getTitle());
            binding.description.setText(item.getHint());
            

            // 设置选中状态
            binding.frame.setSelected(item.isCollect());

            // Set icon using KindCodes
            int iconRes = KindCodes.INSTANCE.codeOf(item.getTitle());
            // A value of -1 means the title has no icon code. The badge is then left with whatever
            // image it already held.
            if (iconRes != -1) {
                binding.badge.setImageResource(iconRes);
            }

            binding.frame.setOnClickListener(view -> {
                // The flag is flipped on the item before the callback runs, so the listener sees
                // the new state.
                boolean newState = !item.isCollect();
                item.setCollect(newState);
                if (onItemSelected != null) {
                    onItemSelected.invoke(item);
                }
                // A full rebind redraws every frame from its own item's flag.
                notifyDataSetChanged();
            });
            // This handler is set through ViewUtils with a Kotlin function, which must return
            // Unit, unlike the frame's plain listener.
            ViewUtils.setOnClick(binding.getRoot(),v->{
                if (onItemChecked != null) {
                    onItemChecked.invoke(item);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** Shows the list again after its items changed. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
