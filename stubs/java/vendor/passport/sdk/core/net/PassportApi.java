// Stand-in for the vendor passport SDK (not served): its calls to the sign-in service. Each call posts JSON to the
// action under the `signin_server_url` setting and hands the answer's data, or its error code and message, to the
// main thread. Grants nothing: what it reports is what the server answered.
package vendor.passport.sdk.core.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calnofen.wnwdbotgptcts.R;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import passport.sdk.auth.core.AuthSdk;
import vendor.passport.sdk.env.SdkEnvironment;

public final class PassportApi {
    /** The code of a call that got no answer. */
    public static final int NO_ANSWER = -1;

    public interface Reply {
        void onReply(JSONObject data) throws Exception;
    }

    public interface Failure {
        void onFailure(int code, String message);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService io = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void post(Context context, String action, JSONObject body, Reply reply, Failure failure) {
        Context app = context.getApplicationContext();
        String url = app.getString(R.string.signin_server_url) + "/" + action;
        io.execute(() -> {
            int code;
            String message;
            JSONObject data = null;
            try {
                if (SdkEnvironment.carrier != null) {
                    body.put("carrier", SdkEnvironment.carrier);
                }
                Request request = new Request.Builder().url(url)
                        .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"))).build();
                try (Response response = client.newCall(request).execute()) {
                    JSONObject answer = new JSONObject(response.body().string());
                    code = answer.optInt("code", NO_ANSWER);
                    message = answer.optString("msg");
                    data = answer.optJSONObject("data");
                }
            } catch (Exception e) {
                code = NO_ANSWER;
                message = String.valueOf(e.getMessage());
            }
            int c = code;
            String m = message;
            JSONObject d = data;
            main.post(() -> {
                try {
                    if (c == 0) {
                        reply.onReply(d);
                        return;
                    }
                } catch (Exception e) {
                    failure.onFailure(NO_ANSWER, String.valueOf(e.getMessage()));
                    return;
                }
                AuthSdk sdk = AuthSdk.getInstance();
                if (sdk != null && sdk.client.errorCallback != null) {
                    sdk.client.errorCallback.onError(app, c, m);
                }
                failure.onFailure(c, m);
            });
        });
    }
}
