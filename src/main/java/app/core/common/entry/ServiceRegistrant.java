/*
 * Registers ActivityNavigator as the IntentLauncher service. It is a one-argument Kotlin function
 * object, which lets ServiceModule hand it to the startup code as a registrant.
 */
package app.core.common.entry;

import java.util.concurrent.locks.Lock;

import app.common.core.service.IntentLauncher;
import app.init.core.ServiceRegistry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // The 1 is the arity reported to Kotlin's Lambda base class.
        super(1);
    }

    public final void register(ServiceRegistry registry) {
        ActivityNavigator navigator = ActivityNavigator.INSTANCE;
        if (navigator != null) {
            Lock lock = registry.getLock();
            // The put happens under the registry's lock, and the finally block releases the lock
            // even if put throws.
            lock.lock();
            try {
                ServiceRegistry.instance.getServices().put(IntentLauncher.class, navigator);
                Unit result = Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
        }

    }

    /**
     * Registers the activity navigator as the {@link IntentLauncher} service.
     */
    @Override
    public Object invoke(Object registry) {
        this.register((ServiceRegistry) registry);
        return Unit.INSTANCE;
    }

}
