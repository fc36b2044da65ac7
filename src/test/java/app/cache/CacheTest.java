package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download folder and its expiry rule; the receiver recording the numbers it receives. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static class Downloader extends AbstractDownloader {
        @Override public void trimCache(Context context, long maxSize) { }
        @Override public boolean isSupported(int clientType) { return true; }
        @Override public long enqueue(Context context, String url, String name, String md5, boolean wifi, boolean over) { return 0; }
        @Override public int getState() { return 0; }
        @Override public int getCode() { return 0; }
        @Override public int getSize(Context context, long id) { return 0; }
    }

    @Test
    public void filesOlderThanFifteenDaysGo() throws Exception {
        Downloader downloader = new Downloader();
        // without the storage permission the folder is in the app's cache
        File dir = new File(downloader.getDirPath(app));
        assertTrue(dir.getPath().startsWith(app.getCacheDir().getPath()));
        File old = new File(dir, "old.apk");
        File recent = new File(dir, "recent.apk");
        assertTrue(old.createNewFile() && recent.createNewFile());
        old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(16));

        assertTrue(downloader.clearExpiredFiles(app));
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void receiverRecordsEachNumber() {
        Bundle numbers = new Bundle();
        numbers.putInt("scene", 3);
        numbers.putInt("", 9);
        // the action and the extra's key are hidden names
        new CacheReceiver().onReceive(app, new Intent("").putExtra("", numbers));
        assertEquals(3, CrashUserData.get(app, "scene", -1));
        assertEquals(-1, CrashUserData.get(app, "", -1));
    }
}
