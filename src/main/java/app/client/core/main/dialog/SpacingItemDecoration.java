package app.client.core.main.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距装饰器
 * 
 * 用于给RecyclerView中的项目添加间距，最后一项不添加间距
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing; // 间距大小

    /**
     * 构造函数
     * @param spacing 间距大小（像素）
     */
    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * 获取项目偏移量
     * 
     * 给非最后一项添加底部间距
     * 
     * @param outRect 输出矩形，用于设置偏移量
     * @param view 项目视图
     * @param parent 父RecyclerView
     * @param state 控件状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 获取当前项的位置
        int position = parent.getChildAdapterPosition(view);
        // 获取适配器
        RecyclerView.Adapter adapter = parent.getAdapter();
        // 如果不是最后一项，添加底部间距
        if (position != adapter.getItemCount() - 1) {
            outRect.bottom = this.spacing;
        }
    }
}
