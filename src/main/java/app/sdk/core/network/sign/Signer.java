package app.sdk.core.network.sign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The signature that goes with a request body: the hex MD5 of its bytes. */
public final class Signer {
    public static String sign(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
