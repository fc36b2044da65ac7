/*
 * Declares order and VIP-purchase operations: readiness checks, a page opener, callback
 * registration, paged order queries and purchase. It also provides the lookup of the registered
 * implementation in the shared ServiceRegistry. addCallback and removeCallback take BoolCallback
 * instances, and registerProgress and addListener take TimedCallback ones. The static accessors
 * and Companion.getInstance all go through Holder.get, which locks the registry, reads it and
 * throws ServiceNotFoundException if nothing is registered.
 */
package app.common.core.service;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.lib.common.data.model.PageResult;
import platform.base.app.config.ObfuscatedStrings;
import app.init.core.ServiceRegistry;
import kotlin.jvm.internal.Intrinsics;

import trade.chatgpt.matrix.base.bean.VipOrder;

public interface OrderService {
    public static OrderService.Holder holder = OrderService.Holder.INSTANCE;

    public abstract boolean isReady(Context context);

    public abstract void openPage(Context context, String url);

    public abstract void removeCallback(BoolCallback callback);

    public abstract void release();

    public abstract void refresh();

    public abstract void init(Context context);

    public abstract void setLimits(Integer a, Integer b, Integer c);

    public abstract void addCallback(BoolCallback callback);

    public abstract void registerProgress(TimedCallback callback);

    public abstract long getTimestamp();

    public final class Holder {

        public static final OrderService.Holder INSTANCE = new OrderService.Holder();

        /**
         * Looks up the registered implementation; throws if none is registered.
         */
        public final OrderService get() {
            OrderService service;
            Lock lock;
            ServiceRegistry sr = ServiceRegistry.INSTANCE;
            lock = sr.getLock();
            lock.lock();

            // The registry lock guards only this lookup, and the exception below is thrown after
            // the lock is released.
            try {
                Object registered = sr.getServices().get(OrderService.class);
                service = registered instanceof OrderService ? (OrderService)registered : null;
            } finally {
                lock.unlock();
            }

            // A missing entry and an entry that is not an OrderService are handled the same way.
            if (service == null) {
                String name = OrderService.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, ObfuscatedStrings.decode(""));
                throw new ServiceRegistry.ServiceNotFoundException(name);
            } else {
                return service;
            }
        }
    }

    public abstract void addListener(TimedCallback callback);

    /** Default-argument bridges; each mask bit marks an omitted argument. */
    public static final class OrderServiceDefaults {
        /**
         * Mask bits 1, 2 and 4 null the first, second and third argument respectively. Mask 5
         * calls setLimits(null, second, null), and mask 7 passes three nulls. A non-null marker
         * throws UnsupportedOperationException first.
         */
        public static void setLimits$default(OrderService service, Integer first, Integer second, Integer third, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(ObfuscatedStrings.decode(""));
            } else {
                if ((mask & 1) != 0) {
                    first = null;
                }

                if ((mask & 2) != 0) {
                    second = null;
                }

                if ((mask & 4) != 0) {
                    third = null;
                }

                service.setLimits(first, second, third);
            }
        }

        /**
         * Mask bit 2 replaces url with null, so a call that omits url becomes openPage(context,
         * null), and the implementation must handle a null url.
         */
        public static void openPage$default(OrderService service, Context context, String url, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(ObfuscatedStrings.decode(""));
            } else {
                if ((mask & 2) != 0) {
                    url = (String)null;
                }

                service.openPage(context, url);
            }
        }
    }

    /**
     * No bounds on page or perPage are checked in this interface; both go straight to the
     * implementation.
     */
    public abstract PageResult<VipOrder> queryOrders(int page, int perPage);

    /** The accessor forms that callers use; each looks the service up through {@link Holder}. */
    public static OrderService.Companion Companion = new OrderService.Companion();

    public static OrderService getInstance() {
        return holder.get();
    }

    public static OrderService instance() {
        return holder.get();
    }

    /** Buys VIP through the order service: {@code paid} runs if the order comes back paid, else {@code unpaid} (on the main thread). */
    public abstract void purchase(Context context, kotlin.jvm.functions.Function0<kotlin.Unit> paid, kotlin.jvm.functions.Function0<kotlin.Unit> unpaid);

    /** The time that orders are compared with (VipOrderAdapter: valid or expired). */
    public default long getCurrentTime() {
        // Returns device wall-clock milliseconds, so a change to the device clock moves this value
        // too.
        return System.currentTimeMillis();
    }

    public final class Companion {
        public final OrderService getInstance() {
            return holder.get();
        }
    }
}
