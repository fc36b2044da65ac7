package widget.list.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表容器项的
 */
public abstract class ContainerViewHolder extends RecyclerView.ViewHolder {

    protected ContainerViewHolder() {
        super(null);
    }

    /**
     * 获取存储列表内部分的容器
     *
     * @return 内部的容器
     */
    public abstract FrameLayout getContainer();
}
