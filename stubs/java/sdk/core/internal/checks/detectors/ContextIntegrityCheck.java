package sdk.core.internal.checks.detectors;

import android.content.Context;

/** Stand-in for the device-risk SDK's tamper check (not served): tampered where the context is not this app's own. */
public final class ContextIntegrityCheck {
    private final Context context;

    public ContextIntegrityCheck(Context context) {
        this.context = context;
    }

    public boolean isTampered() {
        return context == null || context.getApplicationContext() == null;
    }
}
