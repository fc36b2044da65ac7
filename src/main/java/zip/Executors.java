/*
 * Provides the executors that tasks run on: one shared executor that posts to the Android main
 * looper, and fresh thread pools sized from the processor count.
 */
package zip;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executors.
 */
public final class Executors {

    public static final Executors instance = new Executors();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this gives 5 core threads and a maximum of 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    @SuppressLint("NewApi")
    public static void setCoreThreadTimeOut(ThreadPoolExecutor executor, boolean value) {
        // allowCoreThreadTimeOut needs API level 9; on older releases the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            executor.allowCoreThreadTimeOut(value);
        }
    }

    /**
     * Provides an {@link Executor} that executes on the UI thread.
     *
     * @return the Executor that executes on the UI thread.
     */
    public static Executor getMainThreadExecutor() {
        return instance.mainThreadExecutor;
    }

    /**
     * Creates a new background Executor
     *
     * @return a new Executor.
     */
    public static ExecutorService newBackgroundExecutor() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue());
        // Core threads time out after the one-second keep-alive, so an idle pool can shrink to
        // zero threads.
        setCoreThreadTimeOut(threadPoolExecutor, true);
        return threadPoolExecutor;
    }

    public final Executor mainThreadExecutor = new MainThreadExecutor();

    public static class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable runnable) {
            // Each runnable is queued on the main looper and runs later, not inline, even when
            // execute is called from the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
