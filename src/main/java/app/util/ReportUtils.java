package app.util;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Helpers of the crash reports: the process they come from, their tag, writing their files. */
public class ReportUtils {
    public enum ReportType { CRASH, INTERNAL, CAUGHT, RECOVERY }

    public static String currentProcessName() {
        return Application.getProcessName();
    }

    public static String toTag(String subtype, ReportType type) {
        String name = type.name().toLowerCase();
        return subtype == null || subtype.isEmpty() ? name : subtype + "_" + name;
    }

    public static void writeBytes(byte[] bytes, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
