package sdk.core.account.auth.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import vendor.passport.sdk.core.sign.RequestSigner;

/** The signature of a request body: the passport SDK's, in hex (what the callers ask for with {@code hex}). */
public final class SignUtils {
    public static String sign(Context context, String userId, String appId, String token, String data, boolean hex) throws Exception {
        return RequestSigner.sign(context, userId, appId, token, data.getBytes(StandardCharsets.UTF_8));
    }
}
