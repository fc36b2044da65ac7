// Stand-in for the vendor passport SDK (not served): signs a request's bytes with the account's token
// (HMAC-SHA256 over app key, user id and the bytes, hex).
package vendor.passport.sdk.core.sign;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class RequestSigner {
    public static String sign(Context context, String userId, String appKey, String token, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        mac.update(String.valueOf(appKey).getBytes(StandardCharsets.UTF_8));
        mac.update(String.valueOf(userId).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
