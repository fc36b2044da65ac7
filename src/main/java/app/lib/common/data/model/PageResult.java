package app.lib.common.data.model;

import java.util.List;

/** One page of a paged list: its items and whether it is the last page. */
public final class PageResult<T> {
    public List<T> items;
    public boolean last;

    public List<T> getItems() {
        return items;
    }

    public boolean isLast() {
        return last;
    }
}
