/*
 * Success path for a goods-list request: it sends the page a result map holding the loaded string
 * and the current purchase options, then reports a duration event timed from the request's start.
 */
package app.main.core.ui.web;

import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;
import app.main.core.ui.goods.PurchaseConfig;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuccessCallback extends Lambda implements Function1 {
    public final IAPCommonApi.IAPCallback callback;
    public final long startTime;

    public SuccessCallback(IAPCommonApi.IAPCallback callback, long startTime) {
        super(1);
        this.callback = callback;
        this.startTime = startTime;
    }

    public final void handle(String str) {
        // The map holds exactly two entries: the string passed in, and PurchaseConfig's options as
        // read when the answer is sent, not when the request began.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ObfuscatedStrings.decode(""), str);
        hashMap.put(ObfuscatedStrings.decode(""), PurchaseConfig.INSTANCE.getOptions());
        this.callback.onResult(IAPResult.success(hashMap));
        DurationEvent event = new DurationEvent();
        event.setResult(ObfuscatedStrings.decode(""));
        // Example: loadGoods started at 20_000 ms and the answer came at 20_450 ms, so the event
        // records 450.
        event.setDuration(System.currentTimeMillis() - this.startTime);
        event.build().report();
    }

    @Override
    public Object invoke(Object o) {
        handle((String) o);
        return Unit.INSTANCE;
    }
}
