package engine.runtime;

import java.util.concurrent.Executor;

import zip.Task;

/** The reporting runtime's background work runs on the task library's background pool. */
public final class BackgroundExecutors {
    public static final Executor executor = Task.BACKGROUND_EXECUTOR;
}
