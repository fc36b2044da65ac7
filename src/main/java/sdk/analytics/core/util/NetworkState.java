package sdk.analytics.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sdk.util.device.network.NetworkUtils;

/** The kind of network the device is on now. */
public final class NetworkState {
    public static boolean isOnline(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobile(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isConnected(Context context, int type) {
        NetworkInfo info = NetworkUtils.activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == type;
    }
}
