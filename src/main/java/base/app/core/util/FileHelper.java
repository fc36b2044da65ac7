package base.app.core.util;

import java.io.File;
import java.io.IOException;

import app.util.CrashUtils;

/** File deletion that says when it fails. */
public final class FileHelper {
    /** Deletes the file, or the folder with all it holds. */
    public static void delete(File file) throws IOException {
        CrashUtils.deleteRecursively(file);
    }
}
