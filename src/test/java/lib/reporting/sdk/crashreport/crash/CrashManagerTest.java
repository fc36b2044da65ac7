package lib.reporting.sdk.crashreport.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.calnofen.wnwdbotgptcts.R;
import stubs.server.CollectorServer;

/** Stored crashes go to the crash server: a caught crash, and at most the 20 newest of many. */
@RunWith(RobolectricTestRunner.class)
public class CrashManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CollectorServer server;
    private CrashManager manager;

    @Before
    public void setUp() throws Exception {
        server = new CollectorServer(app, R.string.crash_server_url);
        server.start();
        CrashManager.instance = null;
        manager = CrashManager.init(0, app, false, null, null, null);
    }

    @After
    public void tearDown() {
        manager.disableCrashHandler();
        server.stop();
    }

    private void awaitRecords(int count) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (server.getRecords().size() < count && System.nanoTime() < end) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
    }

    @Test
    public void theFirstInitKeepsTheCallersProcessType() {
        assertEquals(0, CrashManager.processType);
    }

    @Test
    public void crashIsKeptAndUploadedLater() throws Exception {
        manager.enableCrashHandler();
        assertTrue(manager.isHandlerReady());
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("crash for the reporter");
        });
        thread.start();
        thread.join();

        manager.uploadLocalCrashes(0);
        awaitRecords(1);
        assertEquals(1, server.getRecords().size());
        assertTrue(server.getRecords().get(0).contains("crash for the reporter"));
        assertTrue(manager.crashUploader.loadCrashRecords().isEmpty());
    }

    @Test
    public void onlyTheTwentyNewestGoAtOnce() throws Exception {
        for (int i = 1; i <= 22; i++) {
            CrashRecord record = new CrashRecord();
            record.crashTime = i;
            manager.crashUploader.save(record);
        }
        manager.uploadLocalCrashes(0);
        awaitRecords(20);
        assertEquals(20, server.getRecords().size());
        assertEquals(2, manager.crashUploader.loadCrashRecords().size());
        assertFalse(server.getRecords().toString().contains("\"crashTime\":1,"));
    }
}
