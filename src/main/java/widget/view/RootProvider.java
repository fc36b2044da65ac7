package widget.view;

import android.view.View;

/**
 * 根视图提供类
 */
public interface RootProvider {

    /**
     * 获取跟视图
     *
     * @return 跟视图
     */
    View getRoot();
}
