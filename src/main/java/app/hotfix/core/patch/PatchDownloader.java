/*
 * Downloads a patch into a target file, retrying on failure and calling the listener's
 * onDownloaded only after a download whose digest matches. download() creates a DownloadScheduler
 * in the static field on first use and hands it each request. The scheduler allows one
 * DownloadTask in flight through an AtomicReference slot. A task claims the slot and runs on a
 * background Task, and the continuation frees the slot afterwards. Each attempt in downloadFile
 * streams the response body into the file while feeding the same bytes to a MessageDigest, then
 * compares the hex result with the source's getMd5.
 */
package app.hotfix.core.patch;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import platform.base.app.config.ObfuscatedStrings;
import net.HttpClient;
import net.HttpRequest;
import zip.Continuation;
import zip.Task;

import app.common.base.util.HexUtils;
import app.hotfix.core.api.DownloadListener;
import app.hotfix.core.api.PatchSource;
import sdk.support.io.util.IoUtils;

@SuppressLint("LongLogTag")
public final class PatchDownloader {
    /**
     * Starts null and is filled by download() on first use; being public and non-final, another
     * Scheduler can be assigned before that.
     */
    public static Scheduler scheduler;

    public static final class DownloadScheduler implements Scheduler {
        public final HttpClient client;
        /**
         * Holds the task currently running, or null when idle; compareAndSet on it is what
         * enforces one download at a time.
         */
        public final AtomicReference<DownloadTask> runningTask;

        public DownloadScheduler() {
            this.runningTask = new AtomicReference<>(null);
            this.client = new HttpClient.Builder()
                    .build();
        }

        @Override
        public final void schedule(final PatchSource info, File target, DownloadListener listener) {
            final DownloadTask task = new DownloadTask(client, info, target, listener);
            // Only one download runs at a time; the slot is freed when it finishes
            if(runningTask.compareAndSet(null, task)) {
                // A request arriving while another task holds the slot is dropped, not queued, and
                // its listener is never called.
                Task.run(task)
                        .then(new Continuation() {
                            @Override
                            public final Object then(Task finished) {
                                // Clearing only when the slot still holds this task leaves any
                                // other task's claim untouched.
                                runningTask.compareAndSet(task, null);
                                return null;
                            }
                        });
            }
        }
    }

    public static final class DownloadTask implements Callable {
        /**
         * Counts total attempts, not extra ones after the first.
         */
        static final int MAX_RETRY = 3;
        public HttpClient client;
        public PatchSource info;
        public final File target;
        public DownloadListener listener;

        public DownloadTask(HttpClient client, PatchSource info, File target, DownloadListener listener) {
            this.client = client;
            this.info = info;
            this.target = target;
            this.listener = listener;
        }

        @Override
        public final Object call() {
            boolean success = false;

            int n = 0;
            // After each failed attempt the thread sleeps n seconds. For example, if attempt one
            // fails, attempt two fails and attempt three succeeds, the waits are 1 s then 2 s.
            // Three failures in a row wait 1, 2 and 3 seconds, the last wait coming just before
            // the loop gives up.
            while (n < MAX_RETRY) {
                if (downloadFile()) {
                    success = true;
                    break;
                }
                n++;
                SystemClock.sleep(n * 1000);
            }
            // Failure after all attempts produces no callback at all; the caller learns only of
            // success.
            if(success){
                listener.onDownloaded(target);
            }
            return null;
        }

        /** Downloads the patch into the target file and checks its digest against the expected one. */
        public final boolean downloadFile(){
            boolean success = false;
            MessageDigest messageDigest;
            HttpRequest.Builder requestBuilder;
            final byte[] buffer = new byte[1024];
            int n;
            String digest;
            String expectedMd5 = "";
            InputStream input = null;
            FileOutputStream output = null;
            try {
                // The algorithm name comes from a decoded string; if the platform lacks it,
                // NoSuchAlgorithmException is caught below and the attempt fails.
                messageDigest=MessageDigest.getInstance(ObfuscatedStrings.decode(""));
                // Opening the stream truncates the file, so a retry overwrites a partial file from
                // an earlier attempt instead of appending to it.
                output = new FileOutputStream(target);
                requestBuilder = new HttpRequest.Builder();
                // The patch id doubles as the request URL.
                requestBuilder.setUrl(info.getPatchId());
                input = client.newCall(requestBuilder.build()).execute().getBody().getStream();
                while (true) {
                    n = input.read(buffer);
                    // read returns -1 at end of stream; with a non-empty buffer it does not return
                    // 0, so n <= 0 means the body is finished.
                    if (n <= 0) {
                        break;
                    }
                    output.write(buffer, 0, n);
                    // The digest sees exactly the bytes written, so it describes the file content
                    // on disk.
                    messageDigest.update(buffer, 0, n);
                }
                digest = HexUtils.toHex(messageDigest.digest());
                expectedMd5 = info.getMd5();
                // This is exact string equality, so the letter case produced by HexUtils.toHex
                // must match the expected value.
                if (digest != null && digest.equals(expectedMd5)) {
                    success = true;
                }
            } catch (IOException | NoSuchAlgorithmException ex) {
                PatchLog.logError(
                        ObfuscatedStrings.decode(""),
                        ex.getMessage()
                );
            } catch (Exception ex) {
                // Any other failure counts as a failed attempt
                success = false;
            } finally {
                // Either stream may still be null if the failure happened before it was opened,
                // hence the null checks.
                if (output != null) {
                    IoUtils.closeOutput(output);
                }
                if (input != null) {
                    IoUtils.closeInput(input);
                }
            }
            return success;
        }
    }

    public interface Scheduler {
        void schedule(PatchSource info, File target, DownloadListener listener);
    }

    public static void download(PatchSource info, File target, DownloadListener listener) {
        if (scheduler == null) {
            scheduler = new DownloadScheduler();
        }
        scheduler.schedule(info, target, listener);
    }
}
