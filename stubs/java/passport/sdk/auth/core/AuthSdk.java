// Stand-in for the vendor passport SDK (not served): the installed SDK client, or null before SdkClient.init().
package passport.sdk.auth.core;

import vendor.passport.sdk.core.client.SdkClient;

public final class AuthSdk {
    private static volatile AuthSdk instance;
    public final SdkClient client;

    private AuthSdk(SdkClient client) {
        this.client = client;
    }

    public static AuthSdk getInstance() {
        return instance;
    }

    public static void install(SdkClient client) {
        instance = client == null ? null : new AuthSdk(client);
    }
}
