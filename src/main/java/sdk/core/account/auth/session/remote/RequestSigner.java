package sdk.core.account.auth.session.remote;

import android.content.Context;
import android.text.TextUtils;

import izpzqp.zzqw_2;

import java.nio.charset.Charset;

import platform.base.app.config.ObfuscatedStrings;

import mqpmwpA.mimdiAzq;
import mqpmwpA.pqpApn;
import mqpmwpA.zdzd;

import sdk.core.account.auth.model.AuthConfig;
import sdk.core.account.auth.util.AppInfo;
import sdk.core.account.auth.util.SignUtils;
import sdk.core.network.task.BaseInterceptor;

/**
 * 请求数据签名拦截器
 */
public class RequestSigner extends BaseInterceptor {

    public Context context;
    public AuthConfig config;

    public RequestSigner(Context context, AuthConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    @Override
    public String resolve(String url) {
        return null;
    }

    @Override
    public mimdiAzq sign(mimdiAzq request) {
        mimdiAzq.immmm builder = request.zip();

        AuthConfig authConfig = config;
        if (authConfig == null) {
            return null;
        }
        String str_app_info = authConfig.appId;
        String str_user_id_512 = authConfig.userId;
        String str_token_512 = authConfig.token;

        if (!TextUtils.isEmpty(str_app_info)
                && !TextUtils.isEmpty(str_user_id_512)
                && !TextUtils.isEmpty(str_token_512)) {
            pqpApn body = request.immmm();
            String str_body_info;
            if (body == null) {
                str_body_info = ObfuscatedStrings.get("") + str_app_info;
            } else {
                str_body_info = null;
                try {
                    zzqw_2 bufferedSink = new zzqw_2();
                    body.qwAz(bufferedSink);
                    Charset utf8Charset = Charset.forName(ObfuscatedStrings.get(""));
                    zdzd mediaType = body.zpim();
                    if (mediaType != null) utf8Charset = mediaType.mwApAAnn(utf8Charset);
                    str_body_info = SignUtils.sign(context, str_user_id_512, str_app_info, str_token_512, bufferedSink.mpi(utf8Charset), true);
                } catch (Exception e) {
                }
            }

            if (TextUtils.isEmpty(str_body_info)) {
                return null;
            }

            builder.zzqw(ObfuscatedStrings.get(""), str_body_info);
        }

        String str_user_agent = AppInfo.getUserAgent();
        builder.zzqw(ObfuscatedStrings.get(""), str_user_agent);

        return builder.zpim();
    }
}
