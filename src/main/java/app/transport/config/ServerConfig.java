package app.transport.config;

import android.content.Context;

import com.calnofen.wnwdbotgptcts.R;

/** The API server's address: the setting {@code R.string.transport_server_url}. */
public final class ServerConfig {
    public static String getBaseUrl(Context context) {
        return context.getString(R.string.transport_server_url);
    }
}
