package app.ui.state;

/**
 * 滚动状态的管理者
 */
public abstract class ScrollState extends ScrollHost.Callback {

    /**
     * 滚动到
     *
     * @param position 滚动到的位置
     * @param positionOffset 相对于位置的偏移
     * @param offsetPx 偏移的像素
     */
    public abstract void scrollTo(int position, float positionOffset, int offsetPx);

    /**
     * 设置偏移信息
     * @param offsetStatus 偏移信息
     */
    public abstract void setOffsetInfo(ScrollHost.OffsetInfo offsetStatus);

    /**
     * 获取滚动的信息
     * @return 滚动的信息
     */
    public abstract ScrollHost.OffsetInfo getOffsetInfo();
}
