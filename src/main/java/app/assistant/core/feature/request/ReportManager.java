package app.assistant.core.feature.request;

import android.os.Handler;
import android.os.Looper;

import com.calnofen.wnwdbotgptcts.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import platform.context.core.AppContext;

/**
 * The chat answer service's client: posts a question with its context to the server named by the
 * {@code chat_server_url} setting and hands the answer, or the error, to the callback on the main thread.
 */
public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    /** When the last question was sent; the screens wait 10 s between questions. */
    public long lastRequestTime;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void requestChat(JSONArray messages, String question, String chatId, String extra,
                            ResultCallback<String> callback) {
        lastRequestTime = System.currentTimeMillis();
        String body;
        try {
            body = new JSONObject().put("chatId", chatId).put("question", question).put("extra", extra)
                    .put("messages", messages == null ? new JSONArray() : messages).toString();
        } catch (Exception e) {
            callback.onError("-1", e.getMessage());
            return;
        }
        Request request = new Request.Builder()
                .url(AppContext.getContext().getString(R.string.chat_server_url))
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    main.post(() -> callback.onError("-1", e.toString()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                main.post(() -> deliver(response.code(), text, callback));
            }
        });
    }

    private static void deliver(int httpCode, String text, ResultCallback<String> callback) {
        try {
            JSONObject json = new JSONObject(text);
            if (httpCode == 200) {
                callback.onSuccess(json.optString("answer"));
            } else {
                callback.onError(String.valueOf(json.optInt("code", httpCode)), json.optString("msg"));
            }
        } catch (Exception e) {
            callback.onError(String.valueOf(httpCode), text);
        }
    }

    /** Drops every question still waiting for its answer. */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }

    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(String status, String msg);
    }
}
