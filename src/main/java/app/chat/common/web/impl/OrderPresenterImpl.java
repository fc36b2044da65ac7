package app.chat.common.web.impl;

import android.os.Handler;
import android.os.Looper;

import app.chat.common.network.response.ListResponse;
import app.chat.common.web.order.OrderPresenter;
import app.common.core.service.OrderService;
import app.lib.common.data.model.PageResult;
import executor.TaskExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import platform.context.core.AppContext;
import trade.chatgpt.matrix.base.bean.VipOrder;

/** The pay page's orders over the order service; its answers come on the main thread. */
public final class OrderPresenterImpl implements OrderPresenter {
    private static final int PAGE_SIZE = 10;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int page;

    @Override
    public void submitOrder(VipOrder order, String mId, String channelAccountId, String ext, int days, String type, Function2 result) {
        OrderService.getInstance().purchase(AppContext.getContext(), () -> {
            result.invoke(true, null);
            return Unit.INSTANCE;
        }, () -> {
            result.invoke(false, null);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void loadMoreOrders(Function1 onLoaded, Function1 onError) {
        load(page + 1, onLoaded, onError);
    }

    @Override
    public void refreshOrders(Function1 onLoaded, Function1 onError) {
        load(1, onLoaded, onError);
    }

    private void load(int wanted, Function1 onLoaded, Function1 onError) {
        TaskExecutor.execute(() -> {
            PageResult<VipOrder> result = OrderService.getInstance().queryOrders(wanted, PAGE_SIZE);
            main.post(() -> {
                if (result == null) {
                    onError.invoke(null);
                } else {
                    page = wanted;
                    onLoaded.invoke(new ListResponse<>(result.getItems()));
                }
            });
        });
    }
}
