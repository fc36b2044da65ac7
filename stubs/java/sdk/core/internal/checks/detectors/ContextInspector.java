package sdk.core.internal.checks.detectors;

import android.content.Context;

/** Stand-in for the device-risk SDK's context check (not served): a context is suspicious where it is missing. */
public final class ContextInspector {
    public boolean isSuspicious(Context context) {
        return context == null;
    }
}
