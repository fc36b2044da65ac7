/*
 * Singleton patch service that runs its work as messages on one HandlerThread. attach stores the
 * application and process name, initialises the Tinker helper and posts MSG_APPLICATION_ATTACHED.
 * The handler for that message reports version and key and, on the main process only, calls
 * scheduleCheck, which posts MSG_CHECK_PATCH five seconds later at most once per ten minutes.
 * Check, redownload and downloaded messages all run downloadPatch. downloadPatch builds a
 * PatchInfo from two version-keyed AppContext strings and either installs a file already on disk
 * or starts a download with this object as listener. onDownloaded posts MSG_DOWNLOADED, so the
 * same path then finds the file and loads it.
 */
package app.hotfix.core.patch;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import platform.base.app.config.ObfuscatedStrings;
import platform.context.core.AppContext;
import app.common.base.util.FileNameUtils;
import app.hotfix.core.api.PatchService;
import app.hotfix.core.api.PatchSource;
import ext.tinker.support.loader.util.HotPatchLoader;
import ext.tinker.support.loader.util.TinkerInfo;

public final class PatchManager implements Handler.Callback, PatchService<ApplicationLike> {

    /**
     * Every message is handled on the single thread started in the constructor, so handleMessage
     * steps never overlap one another.
     */
    public final Handler handler;
    public ApplicationLike application;
    public String cachedKey;
    public String currentVersion;
    public String processName;
    /**
     * Ten minutes, the minimum gap between accepted calls to scheduleCheck.
     */
    private static final long PATCH_CHECK_CD = TimeUnit.MINUTES.toMillis(10);
    /**
     * elapsedRealtime of the last accepted check; 0 means no throttling applies, and loadPatch
     * resets it to 0 when loading is disabled.
     */
    public long lastCheckTime;

    /** Message codes handled by {@link #handleMessage(Message)}. */
    static final class HandlerMsg {
        static final int MSG_APPLICATION_ATTACHED = 1;
        static final int MSG_CHECK_PATCH = 2;
        static final int MSG_REDOWNLOAD = 3;
        static final int MSG_DOWNLOADED = 4;
        static final int MSG_LOAD_PATCH = 5;
    }

    /**
     * The instance is created the first time getInstance touches this holder class, and the JVM's
     * class initialisation makes that happen once.
     */
    public static final class InstanceHolder {
        public static final PatchManager instance = new PatchManager();
    }

    public PatchManager() {
        HandlerThread ht = new HandlerThread(ObfuscatedStrings.decode(""));
        // The thread must be started before getLooper, which waits until the thread's Looper
        // exists.
        ht.start();
        handler = new Handler(ht.getLooper(), this);
    }

    public static File getPatchDir(Context context) {
        final File patchDir = new File(context.getFilesDir(), ObfuscatedStrings.decode(""));
        // A failed mkdirs is only logged; the File is returned whether or not the directory
        // exists.
        if (!patchDir.exists() && !patchDir.mkdirs()) {
            PatchLog.logEvent(ObfuscatedStrings.decode(""), null);
        }
        return patchDir;
    }

    /** The application has attached: Tinker is set up for it and the patch check starts (on the main process). */
    public void attach(ApplicationLike like) {
        this.application = like;
        this.processName = android.app.Application.getProcessName();
        initPatchLib();
        // Work after attach happens on the handler thread, so attach returns without doing version
        // or key lookups.
        handler.sendEmptyMessage(HandlerMsg.MSG_APPLICATION_ATTACHED);
    }

    public static void initPatchLib(){
        TinkerHelper.init();
    }

    public static PatchManager getInstance() {
        return InstanceHolder.instance;
    }

    public String getVersion() {
        if (this.currentVersion != null) {
            return this.currentVersion;
        }
        this.currentVersion = PatchUtils.getAppVersion();
        return this.currentVersion;
    }

    /**
     * The registered listener posts MSG_REDOWNLOAD when it receives the matching event name.
     */
    public static void registerListener() {
        AppContext.addListener(
                new RedownloadListener(),
                ObfuscatedStrings.decode("")
        );
    }


    @Override
    public final void scheduleCheck() {
        if (!AppContext.isMainProcess()) {
            return;
        }
        final long now = SystemClock.elapsedRealtime();
        // For example, with a check accepted at 100000 ms, a call at 400000 ms sees a gap of
        // 300000 < 600000 and is ignored, while a call at 800000 ms proceeds.
        if (lastCheckTime > 0 && now - lastCheckTime < PATCH_CHECK_CD) {
            return;
        }
        lastCheckTime = now;
        // Removing any pending check first leaves at most one MSG_CHECK_PATCH queued.
        handler.removeMessages(HandlerMsg.MSG_CHECK_PATCH);
        handler.sendEmptyMessageDelayed(HandlerMsg.MSG_CHECK_PATCH, 5000L);
    }

    @Override
    public final void onDownloaded(File patchFile) {
        // This runs on the download thread; the digest is computed only for the log line, and the
        // real follow-up is posted to the handler thread.
        final String patchMd5 = PatchUtils.getFileMd5(patchFile);
        PatchLog.logEvent(ObfuscatedStrings.decode(""), patchMd5);
        handler.sendMessage(handler.obtainMessage(HandlerMsg.MSG_DOWNLOADED));
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerMsg.MSG_APPLICATION_ATTACHED: {
                final String version = getVersion();
                String key = this.cachedKey;
                // The key is computed once and reused on later attach messages.
                if (key == null) {
                    key = PatchUtils.getKey(this.application);
                    this.cachedKey = key;
                }
                PatchLog.reportVersion(version, key);
                // Other processes only report version and key; they never check for or download
                // patches.
                if (AppContext.isMainProcess()) {
                    TinkerHelper.onMainProcessReady();
                    scheduleCheck();
                }
                break;
            }
            // All three codes share one path because downloadPatch itself decides between loading
            // a file on disk and downloading it.
            case HandlerMsg.MSG_CHECK_PATCH:
            case HandlerMsg.MSG_REDOWNLOAD:
            case HandlerMsg.MSG_DOWNLOADED: {
                downloadPatch();
                break;
            }
            case HandlerMsg.MSG_LOAD_PATCH: {
                TinkerHelper.loadPatch();
                break;
            }
            default:
                // An unknown code throws, so every code sent to this handler must have a case
                // here.
                throw new UnsupportedOperationException(ObfuscatedStrings.decode("") + msg.what);
        }
        return true;
    }

    public void loadPatch(File file) {
        // Resetting the timestamp means the next scheduleCheck is not held back by the ten-minute
        // cooldown.
        if (PatchUtils.isLoadDisabled()) {
            lastCheckTime = 0;
        } else {
            // The properties are read only for the log entry, which gets null when none could be
            // read.
            final Properties prop = PatchUtils.readProperties(file);
            PatchLog.logEvent(ObfuscatedStrings.decode(""), (prop != null) ? prop.toString() : null);
            HotPatchLoader.install(AppContext.getContext(), file.getAbsolutePath());
        }
    }

    public void downloadPatch() {
        final PatchInfo patchInfo = buildPatchInfo();
        if (patchInfo != null) {
            PatchLog.logCheck(
                    ObfuscatedStrings.decode(""),
                    String.valueOf(patchInfo.valid),
                    patchInfo.patchId + ObfuscatedStrings.decode("") + patchInfo.md5 + ObfuscatedStrings.decode("") + patchInfo.channel + ObfuscatedStrings.decode("") + patchInfo.altMd5
            );
        }
        if (patchInfo != null && patchInfo.valid) {
            final Context context = AppContext.getContext();
            final File patchDir = getPatchDir(context);
            // The file name is derived from the patch id, so each patch id maps to its own file in
            // the patch directory.
            File file = new File(patchDir, FileNameUtils.toFileName(patchInfo.patchId));
            // A file already present and matching the info is installed directly; otherwise it is
            // downloaded, and onDownloaded later brings control back here.
            if (PatchUtils.isDownloaded(file, patchInfo)) {
                loadPatch(file);
            } else {
                PatchDownloader.download(patchInfo, file, this);
                PatchLog.logEvent(ObfuscatedStrings.decode(""), patchInfo.md5);
            }
        }
    }

    public PatchInfo buildPatchInfo() {
        final String version = getVersion();
        final String config = AppContext.getString(
                ObfuscatedStrings.decode(""),
                version + ObfuscatedStrings.decode(""),
                null
        );
        final String key = AppContext.getString(
                ObfuscatedStrings.decode(""),
                version + ObfuscatedStrings.decode(""),
                null
        );
        // Either string missing means there is nothing to check, and callers treat null as "no
        // patch".
        if (TextUtils.isEmpty(config) || TextUtils.isEmpty(key)) {
            return null;
        }
        // The config string becomes the patch id (the download URL), the key becomes the expected
        // digest, and processName lands in the constructor's channel parameter, which PatchInfo
        // stores as altMd5.
        return new PatchInfo(this.application, config, key, this.processName);
    }

    public static final class PatchInfo implements PatchSource {
        public final String patchId;
        public final String md5;
        public final String channel;
        public String altMd5;
        public final boolean valid;

        public PatchInfo(ApplicationLike application, String patchId, String md5, String channel) {
            this.patchId = patchId;
            this.md5 = md5;
            // The channel field holds what TinkerInfo reports as the currently loaded patch, not
            // the constructor's channel argument.
            this.channel = TinkerInfo.getLoadedPatch(application);
            this.altMd5 = channel;
            // Valid needs a non-empty id and digest, and a digest that differs from both the
            // loaded-patch value and the altMd5 argument; for example, a loaded value "abc" with
            // md5 "abc" makes the info invalid.
            this.valid = !TextUtils.isEmpty(patchId) &&
                    !TextUtils.isEmpty(md5) &&
                    (TextUtils.isEmpty(this.channel) || !this.channel.equals(md5)) &&
                    (TextUtils.isEmpty(channel) || !channel.equals(md5));
        }

        @Override
        public String getPatchId() {
            return this.patchId;
        }

        @Override
        public String getMd5() {
            return this.md5;
        }

        @Override
        public String toString() {
            return "";
        }
    }
}
