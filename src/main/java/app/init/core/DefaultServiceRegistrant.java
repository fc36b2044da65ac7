/*
 * A Kotlin one-argument function object used as the fallback registrant. Invoking it null-checks
 * the registry, leaves the registry unchanged and returns Unit.
 */
package app.init.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultServiceRegistrant extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {
    public final static DefaultServiceRegistrant instance = new DefaultServiceRegistrant();


    public DefaultServiceRegistrant() {
        // Arity 1 matches the single ServiceRegistry parameter of Function1.
        super(1);
    }

    // 默认不注册任何服务
    public final void apply(ServiceRegistry registry) {
        Intrinsics.checkNotNullParameter(registry, "");
    }

    @Override
    public Unit invoke(ServiceRegistry serviceRegistry) {
        apply(serviceRegistry);
        return Unit.INSTANCE;
    }
}
