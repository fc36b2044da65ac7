/*
 * Implements OrderService by forwarding each call, with no state of its own. Membership state,
 * listeners, order queries and purchases go to the TimedService singleton; page opening and
 * startup go to PageOpener and Bootstrapper; limits go to ConfirmDialog's handlers.
 * RegistrantLambda registers one instance as the OrderService.
 */
package app.module.common.membership;

import android.content.Context;

import app.common.core.service.BoolCallback;
import app.common.core.service.OrderService;
import app.common.core.service.TimedCallback;
import app.lib.common.data.model.PageResult;
import mdpq.immmm.immmm.mpzmzzw.dialog.ConfirmDialog;
import app.module.common.membership.pages.Bootstrapper;
import app.module.common.membership.pages.PageOpener;
import platform.base.app.config.ObfuscatedStrings;

import trade.chatgpt.matrix.base.bean.VipOrder;

public final class ServiceBridge implements OrderService {

    static {
        ObfuscatedStrings.decode("");
    }

    @Override
    public void registerProgress(TimedCallback callback) {
        TimedService.INSTANCE.removeListener(callback);
    }

    @Override
    public void release() {
        TimedService.INSTANCE.resetState();
    }

    @Override
    public void openPage(Context context, String page) {
        PageOpener.open(context, page);
    }

    @Override
    public void init(Context context) {
        // Startup work is left entirely to Bootstrapper.
        Bootstrapper.run(context);
    }

    @Override
    public long getTimestamp() {
        // Returns the expiry stored in preferences, so it survives a restart; it is 0 until a
        // state has been saved.
        return TimedService.INSTANCE.getLastTime();
    }

    @Override
    public void addListener(TimedCallback callback) {
        TimedService.INSTANCE.addListener(callback);
    }

    @Override
    public boolean isReady(Context context) {
        // The context is unused; the check may also clear the enabled flag when the stored expiry
        // has passed.
        return TimedService.INSTANCE.isEnabledNow();
    }

    @Override
    public void addCallback(BoolCallback callback) {
        TimedService.INSTANCE.addCallback(callback);
    }

    @Override
    public void removeCallback(BoolCallback callback) {
        TimedService.INSTANCE.removeCallback(callback);
    }

    @Override
    public void refresh() {
        // Only starts a background fetch; results reach callers through the callbacks and
        // listeners added here, on the main thread.
        TimedService.INSTANCE.startTask();
    }

    @Override
    public PageResult<VipOrder> queryOrders(int page, int pageSize) {
        // Runs the request on the calling thread and returns null when it fails.
        return TimedService.INSTANCE.fetchOrder(page, pageSize);
    }

    @Override
    public void purchase(Context context, kotlin.jvm.functions.Function0<kotlin.Unit> paid, kotlin.jvm.functions.Function0<kotlin.Unit> unpaid) {
        // The context is not passed on; exactly one of paid or unpaid runs later on the main
        // thread.
        TimedService.INSTANCE.purchase(paid, unpaid);
    }

    @Override
    public void setLimits(Integer limitA, Integer limitB, Integer limitC) {
        // The three values go to the primary, secondary and tertiary handlers in that order,
        // unchanged and possibly null.
        ConfirmDialog.handlers.onPrimary(limitA);
        ConfirmDialog.handlers.onSecondary(limitB);
        ConfirmDialog.handlers.onTertiary(limitC);
    }
}
