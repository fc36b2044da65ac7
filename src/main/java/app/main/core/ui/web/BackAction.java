/*
 * Kotlin no-argument function that, when invoked, forwards to the back action currently held by
 * the fragment given at construction.
 */
package app.main.core.ui.web;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackAction extends Lambda implements Function0 {
    public final IapWebFragment fragment;

    public BackAction(IapWebFragment iapWebFragment) {
        super(0);
        this.fragment = iapWebFragment;
    }

    public final void execute() {
        // Read at call time rather than at construction, so a later setBackAction is honoured;
        // while it is null nothing happens.
        Function0<Unit> backAction = this.fragment.getBackAction();
        if (backAction != null) {
            backAction.invoke();
        }
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
