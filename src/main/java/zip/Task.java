package zip;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Work that completes once, with a result, an error or cancelled, and then hands itself to each
 * {@link Continuation} added to it. A callable or continuation that throws {@link CancellationException} cancels
 * its task; any other exception is the task's error.
 */
public class Task<TResult> {
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newBackgroundExecutor();
    /** Runs a continuation on the thread that completed the task. */
    public static final Executor IMMEDIATE_EXECUTOR = Runnable::run;
    public static final ScheduledExecutorService scheduler =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "task-delay");
                thread.setDaemon(true);
                return thread;
            });
    public static volatile UnobservedExceptionHandler unobservedExceptionHandler;

    public final Object lock = new Object();
    public boolean complete;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public FinalizeGuard guard;
    public List<Runnable> continuations = new ArrayList<>();

    /** Told of a task whose error nobody read before the task was collected. */
    public interface UnobservedExceptionHandler {
        void unobservedExceptionHandler(Task<?> task, TaskRuntimeException exception);
    }

    public static UnobservedExceptionHandler getUnobservedExceptionHandler() {
        return unobservedExceptionHandler;
    }

    public static void setUnobservedExceptionHandler(UnobservedExceptionHandler handler) {
        unobservedExceptionHandler = handler;
    }

    public static <T> Task<T> call(final Callable<T> callable, Executor executor) {
        final Task<T> task = new Task<>();
        try {
            executor.execute(() -> task.complete(callable));
        } catch (Exception e) {
            task.trySetError(new ExecutorException(e));
        }
        return task;
    }

    /** Runs the callable on the background executor. */
    public static <T> Task<T> run(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR);
    }

    public static <T> Task<T> submit(Callable<T> callable) {
        return run(callable);
    }

    /** A task that completes, with no result, after the given milliseconds. */
    public static Task<Void> delay(long millis) {
        final Task<Void> task = new Task<>();
        scheduler.schedule(() -> task.trySetResult(null), millis, TimeUnit.MILLISECONDS);
        return task;
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** The task's error; reading it counts as observing it. */
    public Exception getError() {
        synchronized (lock) {
            if (guard != null) {
                guard.clear();
                guard = null;
            }
            return error;
        }
    }

    /** Runs the continuation on the executor once this task completes; its return value is the new task's result. */
    public <R> Task<R> continueWith(final Continuation<TResult, R> continuation, final Executor executor) {
        final Task<R> next = new Task<>();
        Runnable step = () -> {
            try {
                executor.execute(() -> next.complete(() -> continuation.then(Task.this)));
            } catch (Exception e) {
                next.trySetError(new ExecutorException(e));
            }
        };
        synchronized (lock) {
            if (!complete) {
                continuations.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }

    /** {@link #continueWith(Continuation, Executor)} on the thread that completes this task. */
    public <R> Task<R> then(Continuation<TResult, R> continuation) {
        return continueWith(continuation, IMMEDIATE_EXECUTOR);
    }

    public void complete(Callable<TResult> callable) {
        try {
            trySetResult(callable.call());
        } catch (CancellationException e) {
            trySetCancelled();
        } catch (Exception e) {
            trySetError(e);
        }
    }

    public boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            result = value;
            complete = true;
        }
        runContinuations();
        return true;
    }

    public boolean trySetError(Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            error = exception;
            if (getUnobservedExceptionHandler() != null) {
                guard = new FinalizeGuard(this);
            }
            complete = true;
        }
        runContinuations();
        return true;
    }

    public boolean trySetCancelled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            cancelled = true;
            complete = true;
        }
        runContinuations();
        return true;
    }

    private void runContinuations() {
        List<Runnable> waiting;
        synchronized (lock) {
            waiting = continuations;
            continuations = null;
        }
        for (Runnable continuation : waiting) {
            continuation.run();
        }
    }
}
