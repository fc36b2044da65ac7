/*
 * Stateless no-argument function, shared through INSTANCE, that reports one click event each time
 * it is invoked.
 */
package app.main.core.ui.web;

import lib.app.core.analytics.event.ClickEvent;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportClickAction extends Lambda implements Function0 {
    /**
     * ShowConfirmAction passes this single instance to every ConfirmDialog it creates; it has no
     * fields, so one instance serves every dialog.
     */
    public static final ReportClickAction INSTANCE = new ReportClickAction();

    public ReportClickAction() {
        super(0);
    }

    public final void execute() {
        ClickEvent event = new ClickEvent();
        event.setName(ObfuscatedStrings.decode(""));
        event.build().report();
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
