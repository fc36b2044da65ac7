/*
 * Declares lookups of a channel string and an app name for a given Context, and fetches the
 * registered implementation from the shared ServiceRegistry. Holder.get reads the registry under
 * its lock each time. It throws ServiceNotFoundException when no ContextInfoProvider is
 * registered, so one must be registered before holder.get is called.
 */
package app.common.core.service;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import platform.base.app.config.ObfuscatedStrings;
import app.init.core.ServiceRegistry;
import kotlin.jvm.internal.Intrinsics;

public interface ContextInfoProvider {
    public static ContextInfoProvider.Holder holder = ContextInfoProvider.Holder.INSTANCE;

    public abstract String getChannel(Context context);

    public abstract String getAppName(Context context);

    public final class Holder {

        public static final ContextInfoProvider.Holder INSTANCE = new ContextInfoProvider.Holder();

        /**
         * Looks up the registered implementation; throws if none is registered.
         */
        public final ContextInfoProvider get() {
            ContextInfoProvider provider;
            Lock lock;
            ServiceRegistry sr = ServiceRegistry.INSTANCE;
            lock = sr.getLock();
            lock.lock();
            try {
                Object registered = sr.getServices().get(ContextInfoProvider.class);
                // An entry of any other type is treated as missing and gives the same exception as
                // no entry.
                provider = registered instanceof ContextInfoProvider ? (ContextInfoProvider)registered : null;
            } finally {
                lock.unlock();
            }

            if (provider == null) {
                String name = ContextInfoProvider.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, ObfuscatedStrings.decode(""));
                throw new ServiceRegistry.ServiceNotFoundException(name);
            } else {
                return provider;
            }
        }
    }


}
