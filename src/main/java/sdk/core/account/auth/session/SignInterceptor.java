/*
 * Adds a signature header and a user-agent header to outgoing OkHttp requests. Credentials come
 * from the AuthConfig given to the constructor or, when none was given, from ConfigProvider. The
 * signature covers the request body read as text. When a signature cannot be produced, null is
 * returned in place of a request.
 */
package sdk.core.account.auth.session;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import platform.base.app.config.ObfuscatedStrings;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import sdk.core.account.auth.model.AuthConfig;
import sdk.core.account.auth.storage.ConfigProvider;
import sdk.core.account.auth.util.AppInfo;
import sdk.core.account.auth.util.AuthFields;
import sdk.core.account.auth.util.SignUtils;
import sdk.core.network.task.BaseInterceptor;

/**
 * 认证信息签名拦截器
 */
public class SignInterceptor extends BaseInterceptor {

    public Context context;
    public AuthConfig config;

    public SignInterceptor(Context context) {
        // Only the application context is kept, so a passed Activity is not held.
        this.context = context.getApplicationContext();
    }

    public SignInterceptor(Context context, AuthConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    @Override
    public String resolve(String url) {
        return null;
    }

    @Override
    public Request sign(Request request) {
        Request.Builder builder = request.newBuilder();

        AuthConfig authConfig = config;
        if (authConfig == null) {
            // Fetched on every call when the one-argument constructor was used.
            authConfig = ConfigProvider.get(context);
        }
        String str_app_info = AuthFields.getAppId(authConfig);
        String str_user_id = AuthFields.getUserId(authConfig);
        String str_token = AuthFields.getToken(authConfig);

        // Signing is skipped unless app id, user id and token are all non-empty; the request then
        // goes out with only the user-agent header added.
        if (!TextUtils.isEmpty(str_app_info)
                && !TextUtils.isEmpty(str_user_id)
                && !TextUtils.isEmpty(str_token)) {
            RequestBody body = request.body();
            String str_body_info;
            if (body == null) {
                // With no body, the header value is a fixed prefix joined to the app id, and
                // SignUtils is not called.
                str_body_info = ObfuscatedStrings.get("") + str_app_info;
            } else {
                str_body_info = null;
                try {
                    okio.Buffer bufferedSink = new okio.Buffer();
                    body.writeTo(bufferedSink);
                    Charset utf8Charset = Charset.forName(ObfuscatedStrings.get(""));
                    MediaType mediaType = body.contentType();
                    // A charset named in the Content-Type, such as text/plain; charset=ISO-8859-1,
                    // replaces the default before the body bytes are decoded.
                    if (mediaType != null) utf8Charset = mediaType.charset(utf8Charset);
                    str_body_info = SignUtils.sign(context, str_user_id, str_app_info, str_token, bufferedSink.readString(utf8Charset), true);
                } catch (Exception e) {
                }
            }

            // Reached when SignUtils throws or returns empty, or when the body cannot be written;
            // null is returned instead of an unsigned request.
            if (TextUtils.isEmpty(str_body_info)) {
                return null;
            }

            builder.header(ObfuscatedStrings.get(""), str_body_info);
        }


        String str_user_agent = AppInfo.getUserAgent();
        builder.header(ObfuscatedStrings.get(""), str_user_agent);

        return builder.build();
    }
}
