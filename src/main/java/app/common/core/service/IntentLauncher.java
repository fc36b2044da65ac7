/*
 * Declares launching from a Context with an optional function that is given an Intent, and fetches
 * the registered implementation from the shared ServiceRegistry. Callers reach it through holder
 * or Companion.get, both ending in Holder.get. A caller may omit the Intent function through the
 * bridge, which then passes null.
 */
package app.common.core.service;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import platform.base.app.config.ObfuscatedStrings;
import app.init.core.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface IntentLauncher {
    public static IntentLauncher.Holder holder = IntentLauncher.Holder.INSTANCE;

    /**
     * extra may be null when the bridge drops it, so implementations must cope with a missing
     * function.
     */
    public abstract void launch(Context context, Function1<? super Intent, Unit> extra);

    public final class Holder {

        public static final IntentLauncher.Holder INSTANCE = new IntentLauncher.Holder();

        /**
         * Looks up the registered implementation; throws if none is registered.
         */
        public final IntentLauncher get() {
            IntentLauncher launcher;
            Lock lock;
            ServiceRegistry sr = ServiceRegistry.INSTANCE;
            lock = sr.getLock();
            lock.lock();
            // The lock is held only for the map read and the type check, and finally releases it.
            try {
                Object registered = sr.getServices().get(IntentLauncher.class);
                launcher = registered instanceof IntentLauncher ? (IntentLauncher)registered : null;
            } finally {
                lock.unlock();
            }

            if (launcher == null) {
                String name = IntentLauncher.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, ObfuscatedStrings.decode(""));
                throw new ServiceRegistry.ServiceNotFoundException(name);
            } else {
                return launcher;
            }
        }
    }

    /** Default-argument bridges; each mask bit marks an omitted argument. */
    public static final class IntentLauncherDefaults {
        public static void launch$default(IntentLauncher launcher, Context context, Function1 extra, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(ObfuscatedStrings.decode(""));
            } else {
                // Mask bit 2 marks extra as omitted: mask 2 calls launch(context, null), and mask
                // 0 keeps the caller's function. A non-null marker throws before launch is
                // reached.
                if ((mask & 2) != 0) {
                    extra = null;
                }

                launcher.launch(context, extra);
            }
        }
    }

    /** The accessor forms that callers use; each looks the service up through {@link Holder}. */
    public static IntentLauncher.Companion Companion = new IntentLauncher.Companion();

    public final class Companion {
        public final IntentLauncher get() {
            return holder.get();
        }
    }
}
