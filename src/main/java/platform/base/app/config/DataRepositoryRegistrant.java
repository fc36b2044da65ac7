/*
 * Function object that, when run with a ServiceRegistry, puts ConfigRepository.INSTANCE into the
 * registry's service map under the DataRepository class key. StatusBarInsets.getRegistrant hands
 * out this INSTANCE as a registry callback, and invoke adapts the untyped Function1 call to
 * register.
 */
package platform.base.app.config;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.core.service.DataRepository;
import app.init.core.ServiceRegistry;

import support.data.repository.ConfigRepository;

public final class DataRepositoryRegistrant extends Lambda implements Function1 {
   public static final DataRepositoryRegistrant INSTANCE = new DataRepositoryRegistrant();

   public DataRepositoryRegistrant() {
      super(1);
   }

   // Registers the repository under the registry lock, if an instance is available
   public final void register(ServiceRegistry registry) {
      ConfigRepository instanceIfAvailable = ConfigRepository.INSTANCE;
      // When ConfigRepository.INSTANCE is null, nothing is registered and the lock is never taken.
      if (instanceIfAvailable != null) {
         Lock registryLock = registry.getLock();
         registryLock.lock();

         try {
            // The map is reached through ServiceRegistry.Companion, not the passed registry, yet
            // it is guarded by that registry's lock.
            ServiceRegistry.Companion.getServices().put(DataRepository.class, instanceIfAvailable);
         } finally {
            // Unlocking in finally releases the lock even if put throws.
            registryLock.unlock();
         }
      }

   }

   @Override
   public Object invoke(Object value) {
      // The cast throws ClassCastException for any argument that is not a ServiceRegistry.
      this.register((ServiceRegistry)value);
      return Unit.INSTANCE;
   }
}
