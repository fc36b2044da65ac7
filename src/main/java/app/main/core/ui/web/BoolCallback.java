/*
 * One-argument Kotlin callback that reports a duration event carrying a boolean result and the
 * time elapsed since the start stored in a shared LongRef.
 */
package app.main.core.ui.web;

import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BoolCallback extends Lambda implements Function1 {
    /**
     * Shared with the PayStartAction built in the same buyGoods call, which writes the start time
     * into element.
     */
    public final Ref.LongRef startTime;

    public BoolCallback(Ref.LongRef longRef) {
        super(1);
        this.startTime = longRef;
    }

    public final void handle(boolean z) {
        DurationEvent event = new DurationEvent();
        event.setName(ObfuscatedStrings.decode(""));
        event.setResult(String.valueOf(z));
        // Example: PayStartAction stored 5_000 and the result arrives at 7_500, so the event
        // records 2_500 ms.
        event.setDuration(System.currentTimeMillis() - this.startTime.element);
        event.build().report();
    }

    @Override
    public Object invoke(Object o) {
        // The cast unboxes the argument, so a null argument throws here.
        handle((Boolean) o);
        return Unit.INSTANCE;
    }
}
