package app.module.common.membership.request;

import com.calnofen.wnwdbotgptcts.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import app.lib.common.data.model.PageResult;
import app.module.common.membership.env.Environment;
import app.module.common.membership.response.StateResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import platform.context.core.AppContext;
import trade.chatgpt.matrix.base.bean.VipOrder;

/** A request to the VIP/order service (its address: the setting vip_server_url) for one user. */
public final class OrderRequest {
    private static final OkHttpClient client = new OkHttpClient();

    public final String serverUrl;
    public final String appId;
    public final String channel;
    public final String userId;
    public final String deviceId;
    public final String token;

    public OrderRequest(String serverUrl, String appId, String channel, String userId, String deviceId, String token) {
        this.serverUrl = serverUrl;
        this.appId = appId;
        this.channel = channel;
        this.userId = userId;
        this.deviceId = deviceId;
        this.token = token;
    }

    /** Default-argument form: each set bit of {@code mask} takes that argument's default. */
    public OrderRequest(String serverUrl, String appId, String channel, String userId, String deviceId, String token, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? AppContext.getContext().getString(R.string.vip_server_url) : serverUrl,
                (mask & 2) != 0 ? AppContext.getPackageName() : appId,
                (mask & 4) != 0 ? "" : channel,
                (mask & 8) != 0 ? Environment.INSTANCE.getUserId() : userId,
                (mask & 16) != 0 ? "" : deviceId,
                (mask & 32) != 0 ? Environment.INSTANCE.getToken() : token);
    }

    public final StateResponse fetchState() throws IOException {
        return new Gson().fromJson(get(url("state")), StateResponse.class);
    }

    public final PageResult<VipOrder> query(int page, int pageSize) throws IOException {
        HttpUrl url = url("orders").newBuilder()
                .addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("size", String.valueOf(pageSize)).build();
        return new Gson().fromJson(get(url), new TypeToken<PageResult<VipOrder>>() {}.getType());
    }

    /** Orders the service's default goods; the order comes back with its state. */
    public final VipOrder purchase() throws IOException {
        return new Gson().fromJson(get(url("purchase")), VipOrder.class);
    }

    /** The goods the service sells, as it lists them (JSON). */
    public final String goods() throws IOException {
        return get(url("goods"));
    }

    private HttpUrl url(String path) {
        return HttpUrl.get(serverUrl).newBuilder().addPathSegment(path)
                .addQueryParameter("app", appId).addQueryParameter("channel", channel)
                .addQueryParameter("user", userId).addQueryParameter("device", deviceId).build();
    }

    private String get(HttpUrl url) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
