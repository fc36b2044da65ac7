package lib.reporting.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

/** Context and file-lock helpers of the crash reporter. */
public final class Utils {
    private static final Map<String, FileLock> locks = new HashMap<>();

    public static Context toAppContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** Takes the named file lock, trying until {@code timeoutMillis} have passed. */
    public static synchronized boolean tryLock(Context context, String name, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        File file = new File(context.getFilesDir(), name + ".lock");
        do {
            try {
                FileLock lock = new RandomAccessFile(file, "rw").getChannel().tryLock();
                if (lock != null) {
                    locks.put(name, lock);
                    return true;
                }
                Thread.sleep(100);
            } catch (IOException | InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    public static synchronized void unlock(Context context, String name) {
        FileLock lock = locks.remove(name);
        if (lock != null) {
            try {
                lock.release();
                lock.channel().close();
            } catch (IOException ignored) {
            }
        }
    }
}
