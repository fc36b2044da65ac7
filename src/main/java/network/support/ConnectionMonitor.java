package network.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.ConnectionPool;
import platform.context.core.AppContext;

/** Drops the idle connections of the watched pools when the default network changes: they belong to the old one. */
public final class ConnectionMonitor {
    public static final Set<ConnectionPool> pools = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static boolean registered;

    public static synchronized void watch(ConnectionPool pool) {
        pools.add(pool);
        Context context = AppContext.getContext();
        if (registered || context == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                synchronized (pools) {
                    for (ConnectionPool watched : pools) {
                        watched.evictAll();
                    }
                }
            }
        });
        registered = true;
    }
}
