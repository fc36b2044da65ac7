package sdk.core.internal.checks.util;

import java.lang.reflect.Method;

/** Stand-in for the device-risk SDK's system-property reader (not served): reads android.os.SystemProperties. */
public final class PropertyReader {
    private static final PropertyReader instance = new PropertyReader();

    public static PropertyReader getInstance() {
        return instance;
    }

    /** The property's value, "" where it is not set or cannot be read. */
    public String get(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
