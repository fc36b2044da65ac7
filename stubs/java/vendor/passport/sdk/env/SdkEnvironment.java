// Stand-in for the vendor passport SDK (not served): the environment the SDK sends with its calls.
package vendor.passport.sdk.env;

import android.content.Context;

public final class SdkEnvironment {
    public static Context context;
    public static String carrier;

    public static void init(Context context, String carrier) {
        SdkEnvironment.context = context;
        SdkEnvironment.carrier = carrier;
    }
}
