/*
 * Declares typed preference slots for stored values, plus a lookup that fetches the registered
 * implementation from the shared ServiceRegistry. Each fetch method returns a Preference wrapping
 * a string, boolean, int or long value. Only fetchItems takes a key, and its bridge supplies a
 * fixed key when the caller omits one. getInstance, instance and Companion.get all end in
 * Holder.get, which locks the registry, reads it and throws ServiceNotFoundException if nothing is
 * registered.
 */
package app.common.core.service;

import java.util.concurrent.locks.Lock;

import app.core.common.preference.value.BooleanValue;
import app.core.common.preference.value.IntValue;
import app.core.common.preference.value.LongValue;
import app.core.common.preference.value.Preference;
import app.core.common.preference.value.StringValue;
import platform.base.app.config.ObfuscatedStrings;
import app.init.core.ServiceRegistry;
import kotlin.jvm.internal.Intrinsics;

public interface DataRepository {
    public static DataRepository.Holder holder = DataRepository.Holder.INSTANCE;

    public abstract Preference<StringValue> fetchPlans();

    public abstract Preference<StringValue> fetchFeeds();

    public abstract Preference<BooleanValue> fetchBanners();

    public abstract Preference<IntValue> fetchItems(String key);

    public abstract Preference<StringValue> fetchTitles();

    public abstract Preference<LongValue> fetchOrders();

    /** The chat tab's suggested questions: a JSON list of chat records. */
    public abstract Preference<StringValue> historyCache();

    /** The topics tab's groups of chat rooms: a JSON list of topics. */
    public abstract Preference<StringValue> topicsJson();

    /** Default-argument bridges; each mask bit marks an omitted argument. */
    public static final class DataRepositoryDefaults {
        public static Preference fetchItems$default(DataRepository repository, String key, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(ObfuscatedStrings.decode(""));
            } else {
                if ((mask & 1) != 0) {
                    key = ObfuscatedStrings.decode("");
                }

                return repository.fetchItems(key);
            }
        }
    }

    public final class Holder {

        public static final DataRepository.Holder INSTANCE = new DataRepository.Holder();

        /**
         * Looks up the registered implementation; throws if none is registered.
         */
        public final DataRepository get() {
            DataRepository repository;
            Lock lock;
            ServiceRegistry sr = ServiceRegistry.INSTANCE;
            lock = sr.getLock();
            lock.lock();

            // The read and the type check happen under the registry lock, and the finally block
            // releases it even if the map access throws.
            try {
                Object registered = sr.getServices().get(DataRepository.class);
                repository = registered instanceof DataRepository ? (DataRepository)registered:null;
            } finally {
                lock.unlock();
            }

            // A missing entry and a wrong-typed entry both land here and raise
            // ServiceNotFoundException named after this interface.
            if (repository == null) {
                String name = DataRepository.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, ObfuscatedStrings.decode(""));
                throw new ServiceRegistry.ServiceNotFoundException(name);
            } else {
                return repository;
            }
        }
    }

    /** The accessor forms that callers use; each looks the service up through {@link Holder}. */
    public static DataRepository.Companion Companion = new DataRepository.Companion();

    public static DataRepository getInstance() {
        return holder.get();
    }

    public static DataRepository instance() {
        return holder.get();
    }

    /**
     * Companion.get and the static getInstance and instance are interchangeable, and none of them
     * caches the result.
     */
    public final class Companion {
        public final DataRepository get() {
            return holder.get();
        }
    }
}
