package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashSender;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config.CrashConfig;
import crash.report.ReportPayload;
import platform.base.app.config.ObfuscatedStrings;
import platform.base.app.config.privacy.PrivacyPrefs;
import platform.context.core.AppContext;
import com.calnofen.wnwdbotgptcts.R;
import stubs.server.CollectorServer;

/** An uncaught exception in the app: its report reaches the recovery service, which sends it to the crash server. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CollectorServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(app);
        server = new CollectorServer(app, R.string.crash_server_url);
        server.start();
        CrashHandler.initialized = false;
        CrashHandler.install(new CrashConfig(app));
        ShadowLooper.idleMainLooper();
        // the app started 11 s ago: a crash within 10 s of the time kept there counts as a crash loop
        PrefsStore.saveTimestamp(app, System.currentTimeMillis() - 11000);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        server.stop();
        // the handler's records share the hidden-named preferences with the consent flag, which the next start reads
        PrivacyPrefs.INSTANCE.getPrefs(app).edit().clear().commit();
        app.getSharedPreferences(ObfuscatedStrings.decode(""), Context.MODE_PRIVATE).edit().clear().commit();
    }

    private static void crashInThread(String message) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
        thread.join();
    }

    @Test
    public void uncaughtExceptionIsReportedAndSent() throws Exception {
        crashInThread("boom in the app");

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CrashRecoveryService.class.getName(), started.getComponent().getClassName());
        ReportPayload payload = CrashSender.payloadOf(started);
        assertEquals("crash", payload.tag);
        assertTrue(payload.report.getReportDir().isDirectory());

        CrashRecoveryService service = Robolectric.buildService(CrashRecoveryService.class, started).create().startCommand(0, 1).get();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!shadowOf(service).isStoppedBySelf() && System.nanoTime() < end) {
            Thread.sleep(50);
        }
        // sent once: the report's own folder is not sent again as a pending one
        assertEquals(1, server.getRecords().size());
        assertTrue(server.getRecords().get(0).contains("boom in the app"));
    }

    @Test
    public void secondCrashWithinTenSecondsMakesNoReport() throws Exception {
        crashInThread("first");
        assertNotNull(shadowOf(app).getNextStartedService());
        crashInThread("second");
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void pendingReportIsSentLater() throws Exception {
        File pending = new File(CacheStorage.getFilesSubdir(app, true), String.valueOf(System.currentTimeMillis()));
        pending.mkdirs();
        new RecoveryScheduler(app, new CrashConfig(app)).checkState();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CrashRecoveryService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(CrashRecoveryService.class, started).create().startCommand(0, 1);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (pending.exists() && System.nanoTime() < end) {
            Thread.sleep(50);
        }
        assertEquals(1, server.getRecords().size());
    }
}
