/*
 * Failure path for a goods-list request: it answers the page's IAP callback with a failure result,
 * then reports a duration event measured from the request's start time.
 */
package app.main.core.ui.web;

import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailureCallback extends Lambda implements Function1 {
    public final IAPCommonApi.IAPCallback callback;
    public final long startTime;

    public FailureCallback(IAPCommonApi.IAPCallback callback, long startTime) {
        super(1);
        this.callback = callback;
        this.startTime = startTime;
    }

    public final void handle(String str) {
        // A null message becomes an empty string in the page's result, but the raw value, which
        // may be null, goes into the event message.
        this.callback.onResult(IAPResult.fail(str == null ? "" : str));
        DurationEvent event = new DurationEvent();
        event.setResult(ObfuscatedStrings.decode("hszQnNPV"));
        // startTime is the clock value taken in godsList just before loadGoods, so this measures
        // the whole request.
        event.setDuration(System.currentTimeMillis() - this.startTime);
        event.setMessage(str);
        event.build().report();
    }

    @Override
    public Object invoke(Object o) {
        handle((String) o);
        return Unit.INSTANCE;
    }
}
