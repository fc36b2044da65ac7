/*
 * Reports an event, then opens a ConfirmDialog on the fragment's host activity, with the
 * click-report, close and back callbacks all tied to that fragment.
 */
package app.main.core.ui.web;

import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;
import mdpq.immmm.immmm.mpzmzzw.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

public final class ShowConfirmAction extends Lambda implements Function0 {
    public final IapWebFragment fragment;

    public ShowConfirmAction(IapWebFragment iapWebFragment) {
        super(0);
        this.fragment = iapWebFragment;
    }

    public final void execute() {
        DurationEvent event = new DurationEvent();
        event.setName(ObfuscatedStrings.decode(""));
        // The event is reported first, so it is logged even when the fragment has no host activity
        // and no dialog appears.
        event.build().report();
        FragmentActivity activity = this.fragment.getHostActivity();
        if (activity != null) {
            // CloseAction and BackAction both end in the fragment's back action, while
            // ReportClickAction only reports a click.
            new ConfirmDialog(activity, ReportClickAction.INSTANCE, new CloseAction(this.fragment), new BackAction(this.fragment)).show();
        }
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
