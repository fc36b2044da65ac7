package sdk.core.internal.checks.detectors;

/** Stand-in for the device-risk SDK's stack check (not served): suspicious where a hooking framework is on the stack. */
public final class ThrowableInspector {
    private final Throwable throwable;

    public ThrowableInspector(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean isSuspicious() {
        for (StackTraceElement element : throwable.getStackTrace()) {
            String name = element.getClassName();
            if (name.startsWith("de.robv.android.xposed") || name.startsWith("com.saurik.substrate")) {
                return true;
            }
        }
        return false;
    }
}
