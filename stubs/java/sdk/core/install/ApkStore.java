package sdk.core.install;

import android.content.Context;

import java.io.File;

/** Stand-in for the distribution SDK's APK store (not served): APKs are kept as files/apk/<package>.apk. */
public final class ApkStore {
    private final File dir;

    private ApkStore(Context context) {
        dir = new File(context.getFilesDir(), "apk");
    }

    public static ApkStore getInstance(Context context) {
        return new ApkStore(context);
    }

    /** The stored APK of the package, or null. */
    public File findApk(String packageName) {
        File apk = new File(dir, packageName + ".apk");
        return apk.isFile() ? apk : null;
    }
}
