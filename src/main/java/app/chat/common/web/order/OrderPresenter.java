package app.chat.common.web.order;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import trade.chatgpt.matrix.base.bean.VipOrder;

/** The pay page's orders: list them page by page, and pay one (the answer comes as (paid, message)). */
public interface OrderPresenter {
    void submitOrder(VipOrder order, String mId, String channelAccountId, String ext, int days, String type, Function2 result);

    /** The next page of orders to {@code onLoaded} (a ListResponse), or a message to {@code onError}. */
    void loadMoreOrders(Function1 onLoaded, Function1 onError);

    /** The first page again. */
    void refreshOrders(Function1 onLoaded, Function1 onError);
}
