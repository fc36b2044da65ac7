package base.adapter.recycler.list.quick;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** BRVAH's BaseQuickAdapter under the member names its callers use (HistoryAdapter, ChatHistoryActivity). */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** Shows these items (none for null). */
    public void setItems(@Nullable List<T> items) {
        setList(items == null ? new ArrayList<>() : items);
    }

    /** The layout shown while the list is empty. */
    public void setEmptyLayout(int layoutResId) {
        setEmptyView(layoutResId);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Rebinds the items of positions start..start+count-1 (after the header) with this payload. */
    public void notifyRangeChanged(int start, int count, Object payload) {
        notifyItemRangeChanged(start + getHeaderLayoutCount(), count, payload);
    }
}
