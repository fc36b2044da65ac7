package widget.list.adapter;

import android.os.Parcelable;

/**
 * 对外可见的状态
 */
public interface ParcelableState {

    /**
     * 保存当前状态
     *
     * @return 当前状态
     */
    Parcelable saveState();

    /**
     * 恢复保存的状态
     *
     * @param savedState 之前保存的状态
     */
    void restoreState(Parcelable savedState);
}
