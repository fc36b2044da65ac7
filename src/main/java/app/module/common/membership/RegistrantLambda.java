/*
 * Kotlin one-argument function that binds a new ServiceBridge as the OrderService implementation
 * in the service registry; SdkEventHandler returns it as its service registrant.
 */
package app.module.common.membership;

import java.util.concurrent.locks.Lock;

import app.common.core.service.OrderService;
import app.init.core.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegistrantLambda extends Lambda implements Function1 {

    public static final RegistrantLambda INSTANCE = new RegistrantLambda();

    /**
     * Each call builds a fresh bridge, and the put runs while holding the lock taken from the
     * passed registry.
     */
    public final void invoke(ServiceRegistry registry) {
        final ServiceBridge service = new ServiceBridge();
        Lock lock;
        lock = registry.getLock();
        lock.lock();

        try {
            ServiceRegistry.INSTANCE.getServices().put(OrderService.class, service);
        } finally {
            // Released in finally, so a failing put does not leave the registry locked.
            lock.unlock();
        }

    }

    @Override
    public Object invoke(Object registry) {
        // Generic entry point: an argument that is not a ServiceRegistry fails the cast.
        invoke((ServiceRegistry) registry);
        return Unit.INSTANCE;
    }

    public RegistrantLambda() {
        // Arity 1, matching Function1.
        super(1);
    }

}
