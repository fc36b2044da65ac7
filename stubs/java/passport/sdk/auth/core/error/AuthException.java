// Stand-in for the vendor passport SDK (not served): a login that can't start, with its code.
package passport.sdk.auth.core.error;

public class AuthException extends Exception {
    public final int code;

    public AuthException(int code, String message) {
        super(message);
        this.code = code;
    }
}
