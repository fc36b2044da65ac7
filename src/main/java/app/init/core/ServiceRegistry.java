/*
 * Holds services keyed by their Class in one static, insertion-ordered map, with a static lock
 * beside it. Every instance and alias therefore reads and writes the same state. LinkedHashMap is
 * not synchronized, so concurrent access needs that lock held.
 */
package app.init.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceRegistry {
    public final ReentrantLock getLock() {
        return lock;
    }

    public final static ReentrantLock lock = new ReentrantLock();

    public final Map<Class<?>, Object> getServices() {
        return services;
    }

    public final static Map<Class<?>, Object> services = new LinkedHashMap<Class<?>, Object>();


    public final static class ServiceNotFoundException extends RuntimeException {
        public ServiceNotFoundException(String service) {
            // For service "Foo" the message is "Foo was NOT registered yet!". The null check
            // follows super because the superclass call must come first.
            super(Intrinsics.stringPlus(service, " was NOT registered yet!"));
            Intrinsics.checkNotNullParameter(service, "service");
        }
    }

    public final static ServiceRegistry instance = new ServiceRegistry();

    /** The names that callers use for {@link #instance}. */
    public final static ServiceRegistry INSTANCE = instance;

    public final static ServiceRegistry Companion = instance;
}
