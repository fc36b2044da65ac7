// Stand-in for the vendor passport SDK (not served): the SDK's entry point.
package vendor.passport.sdk.core;

import android.content.Context;

import vendor.passport.sdk.core.client.SdkClient;

public final class LoginSdk {
    public static SdkClient newClient(Context context) {
        return new SdkClient(context);
    }
}
