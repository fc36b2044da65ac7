/*
 * Declares the ad and user-account operations that a registered implementation must supply, and
 * gives callers several equivalent ways to fetch that implementation. Every accessor here (the
 * holder field, getInstance, instance, Companion.getInstance and Instance.get) ends in Holder.get.
 * Holder.get reads the shared ServiceRegistry under its lock on every call, so nothing is cached
 * in this interface. The default methods keep no state. Each forwards to an abstract member,
 * except getUserInfo, which copies two of them into a new record.
 */
package app.common.core.service;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.locks.Lock;

import platform.base.app.config.ObfuscatedStrings;
import app.init.core.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface AdService {
    public abstract void hide();

    public abstract void clear();

    /**
     * Shared by every static accessor below. Its single INSTANCE holds no state, so each lookup
     * goes to the registry.
     */
    public static AdService.Holder holder = AdService.Holder.INSTANCE;

    public abstract void showReward(Activity activity, String key, Function0<Unit> callback, Function1<? super Integer, Unit> onFinish);
    
    public abstract String getUserId();

    public abstract String getVersion();

    public abstract String getPath(Context context, String path);

    public abstract void register(Class<? extends Activity> activity);

    public abstract String getToken();

    public abstract boolean hasPermission();

    public abstract void showBanner(Activity activity, Function0<Unit> callback, Function1<? super String, Unit> onFinish);
    
    public abstract void setTag(Context context, String tag);

    /**
     * Either callback may arrive as null when the call comes through the loadAd bridge below.
     */
    public abstract void loadAd(Context context, Function0<Unit> firstCallback, Function0<Unit> secondCallback);

    public abstract void preload(Context context, Function0<Unit> firstCallback, Function0<Unit> secondCallback);

    public abstract void verifySession(Context context, Function0<Unit> firstCallback, Function0<Unit> secondCallback);

    /** Default-argument bridges; each mask bit marks an omitted argument. */
    public final class AdServiceDefaults {
        /**
         * Mask bit 2 drops firstCallback and bit 4 drops secondCallback, passing null instead, and
         * context is always forwarded. For example, mask 6 calls loadAd(context, null, null), and
         * mask 0 forwards both callbacks unchanged. A non-null marker is refused with
         * UnsupportedOperationException before anything else runs.
         */
        public static void loadAd$default(AdService adService, Context context, Function0 firstCallback, Function0 secondCallback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(ObfuscatedStrings.decode(""));
            }
            if ((mask & 2) != 0) {
                firstCallback = null;
            }
            if ((mask & 4) != 0) {
                secondCallback = null;
            }
            adService.loadAd(context, firstCallback, secondCallback);
        }

        /**
         * Only mask bit 4 is honoured: it replaces the second callback with null. The activity and
         * first callback always pass through to showBanner, and marker is not examined. Masks 4
         * and 6 both give showBanner(activity, firstCallback, null).
         */
        public static void showWithDefaults$default(AdService adService, Activity activity, Function0 firstCallback, Function1 secondCallback, int mask, Object marker) {
            if ((mask & 4) != 0) {
                secondCallback = null;
            }
            adService.showBanner(activity, firstCallback, secondCallback);
        }
    }

    public abstract void attach(Activity activity);

    public abstract void showInterstitial(Activity activity, String key, Function0<Unit> callback, Function1<? super String, Unit> onFinish);

    public abstract boolean isEnabled();

    public final class Holder {

        public static final AdService.Holder INSTANCE = new AdService.Holder();

        /**
         * Looks up the registered implementation; throws if none is registered.
         */
        public final AdService get() {
            AdService service;
            Lock lock;
            ServiceRegistry sr = ServiceRegistry.INSTANCE;
            lock = sr.getLock();
            lock.lock();
            // The map read and instanceof test run while the registry lock is held. A missing
            // entry and an entry of another type both end up as null.
            try {
                Object registered = sr.getServices().get(AdService.class);
                service = registered instanceof AdService ? (AdService)registered : null;
            } finally {
                lock.unlock();
            }

            // The exception is raised after the lock is released. It carries this interface's
            // fully qualified name, so the missing registration can be identified.
            if (service == null) {
                String name = AdService.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, ObfuscatedStrings.decode(""));
                throw new ServiceRegistry.ServiceNotFoundException(name);
            } else {
                return service;
            }
        }
    }

    /** The accessor forms that callers use; each looks the service up through {@link Holder}. */
    public static AdService.Companion Companion = new AdService.Companion();

    public static AdService getInstance() {
        return holder.get();
    }

    public static AdService instance() {
        return holder.get();
    }

    public final class Companion {
        public final AdService getInstance() {
            return holder.get();
        }
    }

    public final class Instance {
        public static AdService get() {
            return holder.get();
        }
    }

    /** The signed-in user's name. */
    public abstract String getDisplayName();

    /** The members by which the login gates ask (the service's other names: UserManager, UserSession...). */
    public default boolean isLoggedIn() {
        // Logged-in status is exactly isEnabled(), so any change to isEnabled changes this answer
        // too.
        return isEnabled();
    }

    /**
     * Login here only records source through setTag. Whatever else happens on sign-in is up to the
     * implementation's setTag.
     */
    public default void login(Context context, String source) {
        setTag(context, source);
    }

    public default String userId() {
        return getUserId();
    }

    public default String getNickname() {
        return getDisplayName();
    }

    /** The user id, by the name the order service's environment uses. */
    public default String getId() {
        return getUserId();
    }

    /** The row that the member page saves after a paid purchase: this user, now. */
    public default trade.chatgpt.matrix.main.datebase.OrderRecord getUserInfo() {
        // Each call builds a new record stamped with wall-clock milliseconds at that moment, so
        // two calls never share a record object. The id and name are whatever the implementation
        // returns, null included.
        trade.chatgpt.matrix.main.datebase.OrderRecord record = new trade.chatgpt.matrix.main.datebase.OrderRecord();
        record.userId = getUserId();
        record.name = getDisplayName();
        record.time = System.currentTimeMillis();
        return record;
    }
}
