package app.ui.state;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动指标管理器
 */
public abstract class ScrollMetrics extends RecyclerView.OnScrollListener {

    /**
     * 设置子项的可见性状态
     *
     * @param position 子项的位置
     * @param isVisible 可见性状态
     */
    public abstract void setItemVisible(int position, boolean isVisible);

    /**
     * 获取滚动的比例
     *
     * @return 滚动的比例
     */
    public abstract double getScrollRatio();

    /**
     * 获取总的可滚动的子项的数目
     * @return 总的可滚动的子项的数目
     */
    public abstract int getItemCount();

    /**
     * 所有的项是否被加载
     *
     * @return 是否被加载
     */
    public abstract boolean isLoaded();
}
