package app.chat.common.network.response;

import java.util.List;

/** A list answer of the order service (one page of orders). */
public final class ListResponse<T> {
    private final List<T> data;

    public ListResponse(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }
}
