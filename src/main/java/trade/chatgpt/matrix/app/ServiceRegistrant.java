/*
 * Runs as the registry function. It first calls the wrapped base registrant, then the default
 * registrant, and then puts three app services into the shared services map under
 * ServiceInfoProvider, ContextInfoProvider and AttributionStore. A null instance is skipped. Each
 * put takes and releases the registry's lock on its own.
 */
package trade.chatgpt.matrix.app;

import java.util.concurrent.locks.Lock;

import app.init.core.ServiceRegistry;
import app.common.core.service.ServiceInfoProvider;
import platform.base.app.config.AttributionStore;
import app.common.core.service.ContextInfoProvider;
import platform.base.app.config.AppInfo;
import app.init.core.DefaultServiceRegistrant;
import platform.base.app.config.privacy.PrivacyInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 先执行父类注册器，再注册应用自身提供的服务实现
 * */
public final class ServiceRegistrant extends Lambda implements Function1 {

    public final Function1<ServiceRegistry, Unit> baseRegistrant;

    public ServiceRegistrant(final Function1<? super ServiceRegistry, Unit> registrant) {
        super(1);
        // The cast only narrows the generic type; because of erasure it performs no runtime check.
        baseRegistrant = (Function1<ServiceRegistry, Unit>) registrant;
    }

    public final void register(final ServiceRegistry registry) {
        baseRegistrant.invoke(registry);
        // Comes after the base registrant, so component registrations are in place before the
        // defaults and the three app services are added.
        DefaultServiceRegistrant.instance.invoke(registry);

        final AppInfo applicationService = AppInfo.INSTANCE;
        if (applicationService != null) {
            // The unlock sits in finally, so an exception from put cannot leave the registry
            // locked for the next registration.
            final Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServices().put(ServiceInfoProvider.class, applicationService);
            } finally { lock.unlock(); }
        }

        final PrivacyInfo privacyService = PrivacyInfo.INSTANCE;
        if (privacyService != null) {
            final Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServices().put(ContextInfoProvider.class, privacyService);
            } finally { lock.unlock(); }
        }

        // Unlike the two singletons above, the attribution store is fetched from its provider each
        // time register runs.
        final AttributionStore attributionRepository = AttributionStore.PROVIDER.getStore();
        if (attributionRepository != null) {
            final Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServices().put(AttributionStore.class, attributionRepository);
            } finally { lock.unlock(); }
        }
    }

    @Override
    public Object invoke(final Object p1) {
        register((ServiceRegistry)p1);

        return Unit.INSTANCE;
    }
}
