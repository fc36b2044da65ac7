package app.main.core.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.chat.common.web.config.WebConfig;
import app.common.core.service.OrderService;
import app.module.common.membership.presenter.BasePresenter;
import app.module.common.membership.request.OrderRequest;
import executor.TaskExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import mdpq.immmm.immmm.mpzmzzw.vip.VipRepositoryImpl;
import platform.context.core.AppContext;
import trade.chatgpt.matrix.vip.bean.BarrageAndComment;

/** The VIP purchase page's work: its address, the goods, buying one through the order service, its barrages and comments. */
public final class WebPresenter extends BasePresenter {
    private final Handler main = new Handler(Looper.getMainLooper());

    public String getBaseUrl() {
        return WebConfig.INSTANCE.getDefaultUrl();
    }

    /** Buys: {@code onStart}, then {@code onResult}(paid); paid goes on with {@code onPaid}, unpaid with {@code onUnpaid}. */
    public void buy(FragmentActivity activity, int type, String goodsId, Function0<Unit> onStart, Function1<Boolean, Unit> onResult,
                    Function0<Unit> onUnpaid, Function1<String, Unit> onError, Function0<Unit> onPaid) {
        onStart.invoke();
        OrderService.getInstance().purchase(activity, () -> {
            onResult.invoke(true);
            return onPaid.invoke();
        }, () -> {
            onResult.invoke(false);
            return onUnpaid.invoke();
        });
    }

    /** Shows the dialog that asks the user to stay, unless the user is VIP already. */
    public void showRetainIfNeeded(Function0<Unit> show) {
        if (!OrderService.getInstance().isReady(AppContext.getContext())) {
            show.invoke();
        }
    }

    /** The goods as the order service lists them (JSON), or a message when they can't be had; on the main thread. */
    public void loadGoods(Function1<String, Unit> onLoaded, Function1<String, Unit> onError) {
        TaskExecutor.execute(() -> {
            String goods;
            try {
                goods = new OrderRequest(null, null, null, null, null, null, 63, null).goods();
            } catch (Exception e) {
                main.post(() -> onError.invoke(e.getMessage()));
                return;
            }
            main.post(() -> onLoaded.invoke(goods));
        });
    }

    public List<BarrageAndComment> getBarrages() {
        return VipRepositoryImpl.INSTANCE.getBarrageList();
    }

    public List<BarrageAndComment> getComments() {
        return VipRepositoryImpl.INSTANCE.getCommentList();
    }
}
