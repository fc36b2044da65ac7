package widget.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可扩展列表的适配器
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<ContainerViewHolder>
    implements ParcelableState {

    /**
     * 是否可以扩展
     *
     * @return 是否可以扩展
     */
    public abstract boolean isExpandable();

    /**
     * 绑定头部视图
     * @param holder 列表容器项
     */
    public abstract void bindHeader(ContainerViewHolder holder);

    /**
     * 扩展监听者
     */
    public abstract class ExpandListener {

        /**
         * 监听扩展状态改变
         *
         * @param expanded 扩展状态
         */
        public abstract void onExpandChanged(boolean expanded);
    }
}
