package sdk.analytics.core.report.client.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.calnofen.wnwdbotgptcts.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import platform.context.core.AppContext;

/**
 * Sends report records, one JSON object each ({@code reporter}, {@code code}, {@code data}), to the collector whose
 * address is the setting {@code R.string.report_collector_url}. Sending runs on one background thread, in order.
 */
public final class ReportClient {
    private static final String TAG = "ReportClient";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();
    private static OkHttpClient http;

    private final String reporter;

    public ReportClient(String reporter) {
        this.reporter = reporter;
    }

    public void prepare() {
        synchronized (ReportClient.class) {
            if (http == null) {
                http = new OkHttpClient();
            }
        }
    }

    public void send(int code, Bundle bundle) {
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        final String url = context.getString(R.string.report_collector_url);
        final String body;
        try {
            body = new JSONObject().put("reporter", reporter).put("code", code).put("data", toJson(bundle)).toString();
        } catch (JSONException e) {
            Log.w(TAG, "record not built", e);
            return;
        }
        sender.execute(() -> post(url, body));
    }

    private static void post(String url, String body) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Log.w(TAG, "collector answered " + response.code());
            }
        } catch (Exception e) {
            Log.w(TAG, "record not sent: " + e);
        }
    }

    private static JSONObject toJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            }
        }
        return json;
    }
}
