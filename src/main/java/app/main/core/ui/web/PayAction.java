/*
 * Callback handed to WebPresenter.buy: it asks the presenter to show its retain flow with a
 * ShowConfirmAction bound to the same fragment, then reports an event.
 */
package app.main.core.ui.web;

import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;
import app.main.core.ui.presenter.WebPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayAction extends Lambda implements Function0 {
    public final IapWebFragment fragment;

    public PayAction(IapWebFragment iapWebFragment) {
        super(0);
        this.fragment = iapWebFragment;
    }

    public final void execute() {
        WebPresenter presenterOf = IapWebFragment.presenterOf(this.fragment);
        if (presenterOf != null) {
            // Whether ShowConfirmAction actually runs is decided inside the presenter.
            presenterOf.showRetainIfNeeded(new ShowConfirmAction(this.fragment));
        }
        // The event is reported even when the presenter is null and nothing was shown.
        DurationEvent event = new DurationEvent();
        event.setName(ObfuscatedStrings.decode(""));
        event.setResult(ObfuscatedStrings.decode(""));
        event.build().report();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
