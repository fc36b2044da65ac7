package sdk.core.internal;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import platform.context.core.AppContext;

/** Stand-in for the device-risk SDK's runtime (not served): its context is the app's; it has no debug overrides. */
public final class SdkRuntime {
    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Map<String, String> getDebugOverrides() {
        return Collections.emptyMap();
    }
}
