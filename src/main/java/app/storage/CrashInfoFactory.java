/*
 * Builds a CrashReport for a throwable, pairing it with a new time-named folder and a time-named
 * file path from CacheStorage. The two times are read separately and may differ.
 */
package app.storage;

import android.content.Context;

import java.io.File;

public class CrashInfoFactory {
    public static CrashReport create(Context context, Throwable throwable) {
        File timestampDir = CacheStorage.createTimestampDir(context);
        File timestampedFile = CacheStorage.createTimestampedFile(context);
        return new CrashReport(timestampDir, timestampedFile, throwable);
    }

}
