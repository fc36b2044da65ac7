// Stand-in for the vendor passport SDK (not served): the login types the SDK has handlers for.
package passport.sdk.auth.core.type;

public final class LoginTypes {
    private static final int[] TYPES = {3, 7, 8, 9, 11, 12, 14, 15};

    public static boolean isSupported(int type) {
        for (int t : TYPES) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
