/*
 * Marks the start of a purchase by storing the current time in the LongRef shared with
 * BoolCallback, then reports a start event.
 */
package app.main.core.ui.web;

import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PayStartAction extends Lambda implements Function0 {
    public final Ref.LongRef startTime;

    public PayStartAction(Ref.LongRef longRef) {
        super(0);
        this.startTime = longRef;
    }

    public final void execute() {
        // The time is written first, so the elapsed time BoolCallback computes later counts from
        // this moment.
        this.startTime.element = System.currentTimeMillis();
        DurationEvent event = new DurationEvent();
        event.setName(ObfuscatedStrings.decode(""));
        event.build().report();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
