package sdk.base.common.utils;

/** Where the SDK keeps its files: a name prefix in the app's files directory (no path separators). */
public final class StorageUtils {
    public static String getBaseDir() {
        return "sdk_";
    }
}
