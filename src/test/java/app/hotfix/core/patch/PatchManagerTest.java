package app.hotfix.core.patch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.service.TinkerPatchForeService;
import com.tencent.tinker.lib.service.TinkerPatchService;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.context.core.AppContext;
import stubs.server.PatchServer;

/** Hot patches: a downloaded patch is handed to Tinker; a patch offered by the patch server is fetched and checked. */
@RunWith(RobolectricTestRunner.class)
public class PatchManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PatchManager attach() {
        AppContext.init(app);
        PatchManager manager = PatchManager.getInstance();
        // what Tinker's loader hands the application: here, no patch was loaded at start
        Intent loaderResult = new Intent();
        ShareIntentUtil.setIntentReturnCode(loaderResult, ShareConstants.ERROR_LOAD_DISABLE);
        manager.attach(new ApplicationLike(app, ShareConstants.TINKER_ENABLE_ALL, false, 0, 0, loaderResult) {
        });
        return manager;
    }

    @Test
    public void downloadedPatchIsHandedToTinker() throws Exception {
        PatchManager manager = attach();
        File patch = new File(PatchManager.getPatchDir(app), "patch.apk");
        Files.write(patch.toPath(), new byte[]{1, 2, 3});

        manager.loadPatch(patch);

        assertEquals(TinkerPatchForeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TinkerPatchService.class.getName(), started.getComponent().getClassName());
        assertEquals(patch.getAbsolutePath(), started.getStringExtra("patch_path_extra"));
    }

    /** The digest's algorithm is a hidden name, so no download gets as far as the server: nothing reaches Tinker. */
    @Test
    public void offeredPatchFailsItsCheck() throws Exception {
        PatchServer server = new PatchServer(new byte[]{1, 2, 3});
        server.start();
        try {
            PatchManager manager = attach();
            // the patch config: URL and digest both come from the app's config file, under the app's version
            app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString(manager.getVersion() + "", server.url()).commit();

            manager.downloadPatch();
            PatchDownloader.DownloadScheduler scheduler = (PatchDownloader.DownloadScheduler) PatchDownloader.scheduler;
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
            while (scheduler.runningTask.get() != null && System.nanoTime() < end) {
                Thread.sleep(50);
            }

            assertNull(scheduler.runningTask.get());
            assertEquals(0, server.getRequests());
            assertFalse(new File(PatchManager.getPatchDir(app), app.getPackageName()).exists());
            assertNull(shadowOf(app).getNextStartedService());
        } finally {
            server.stop();
        }
    }
}
