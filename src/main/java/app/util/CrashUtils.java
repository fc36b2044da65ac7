package app.util;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.io.IOException;

/** Crash-report file and upload helpers; its report types are {@link ReportUtils.ReportType}. */
public final class CrashUtils extends ReportUtils {
    /** LIMITED: a metered network, where only a few reports go at once; UNLIMITED: any number. */
    public enum UploadMode { LIMITED, UNLIMITED }

    public static String getProcessName() {
        return currentProcessName();
    }

    public static UploadMode getUploadMode(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && !cm.isActiveNetworkMetered() ? UploadMode.UNLIMITED : UploadMode.LIMITED;
    }

    public static void deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /** The name without its last extension. */
    public static String getBaseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
