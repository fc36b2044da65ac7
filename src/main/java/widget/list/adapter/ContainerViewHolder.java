/*
 * A RecyclerView view holder whose subclasses expose a FrameLayout that holds the inner part of a
 * list item.
 */
package widget.list.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表容器项的
 */
public abstract class ContainerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passes the item view straight to RecyclerView.ViewHolder, and subclasses provide the
     * container.
     */
    protected ContainerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取存储列表内部分的容器
     *
     * @return 内部的容器
     */
    public abstract FrameLayout getContainer();
}
