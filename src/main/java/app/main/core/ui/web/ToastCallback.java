/*
 * Stateless one-argument callback, shared through INSTANCE, that shows its string as a short toast
 * and reports an event with that same string as its message.
 */
package app.main.core.ui.web;

import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastCallback extends Lambda implements Function1 {
    public static final ToastCallback INSTANCE = new ToastCallback();

    public ToastCallback() {
        super(1);
    }

    public final void handle(String str) {
        // Passed to WebPresenter.buy from buyGoods; the text shown is the same text that is
        // logged.
        ToastUtils.showShort(str);
        DurationEvent event = new DurationEvent();
        event.setName(ObfuscatedStrings.decode(""));
        event.setResult(ObfuscatedStrings.decode(""));
        event.setMessage(str);
        event.build().report();
    }

    @Override
    public Object invoke(Object o) {
        handle((String) o);
        return Unit.INSTANCE;
    }
}
