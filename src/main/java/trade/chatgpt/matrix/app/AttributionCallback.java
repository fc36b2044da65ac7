/*
 * Forwards an arriving attribution result to the application's onAttributionComplete, passing the
 * wrapped Application and ProcessUtils.isMainProcess() as the third argument.
 */
package trade.chatgpt.matrix.app;

import common.util.android.process.ProcessUtils;

import app.init.core.Naturalness;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 归因结果到达后通知应用组件
 * */
public final class AttributionCallback extends Lambda implements Function1 {

    public final TinkerBaseApplication application;

    public AttributionCallback(final TinkerBaseApplication application) {
        super(1);
        this.application = application;
    }

    public final void onAttribution(final Naturalness attribution) {
        this.application.onAttributionComplete(this.application.getApplication(), attribution, ProcessUtils.isMainProcess());
    }

    @Override
    public Object invoke(final Object p1) {
        // The cast has no type check, so any argument that is not a Naturalness throws
        // ClassCastException.
        onAttribution((Naturalness)p1);

        return Unit.INSTANCE;
    }
}
