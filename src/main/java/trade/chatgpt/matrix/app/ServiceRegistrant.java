package trade.chatgpt.matrix.app;

import java.util.concurrent.locks.Lock;

import app.init.core.ServiceRegistry;
import framework.modules.app.bridge.ApplicationService;
import framework.modules.app.bridge.AttributionService;
import framework.modules.app.bridge.PrivacyService;
import framework.modules.app.support.ApplicationServiceImpl;
import framework.modules.app.support.AttributionRepository;
import framework.modules.app.support.DefaultServiceRegistrant;
import framework.modules.app.support.privacy.PrivacyServiceImpl;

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
        baseRegistrant = (Function1<ServiceRegistry, Unit>) registrant;
    }

    public final void register(final ServiceRegistry registry) {
        baseRegistrant.invoke(registry);
        DefaultServiceRegistrant.Companion.getRegistrant().invoke(registry);

        final ApplicationServiceImpl applicationService = ApplicationServiceImpl.instance;
        if (applicationService != null) {
            final Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServices().put(ApplicationService.class, applicationService);
            } finally { lock.unlock(); }
        }

        final PrivacyServiceImpl privacyService = PrivacyServiceImpl.instance;
        if (privacyService != null) {
            final Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServices().put(PrivacyService.class, privacyService);
            } finally { lock.unlock(); }
        }

        final AttributionRepository attributionRepository = AttributionRepository.Companion.getInstance();
        if (attributionRepository != null) {
            final Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServices().put(AttributionService.class, attributionRepository);
            } finally { lock.unlock(); }
        }
    }

    @Override
    public Object invoke(final Object p1) {
        register((ServiceRegistry)p1);

        return Unit.INSTANCE;
    }
}
