package zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import engine.runtime.BackgroundExecutors;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    private static <T> T take(BlockingQueue<T> queue) throws InterruptedException {
        T value = queue.poll(5, TimeUnit.SECONDS);
        if (value == null) {
            throw new AssertionError("timed out");
        }
        return value;
    }

    /** Work runs in the background; each continuation gets the task before it: its result, error or cancellation. */
    @Test
    public void continuationsSeeResultErrorAndCancellation() throws Exception {
        final BlockingQueue<Object> seen = new ArrayBlockingQueue<>(10);
        Task.run(() -> 20).continueWith(task -> task.getResult() + 1, BackgroundExecutors.executor)
                .then(task -> {
                    seen.add(task.getResult());
                    throw new IllegalStateException("broken");
                })
                .then(task -> {
                    seen.add(task.getError().getMessage());
                    throw new CancellationException();
                })
                .then(task -> {
                    seen.add(task.isCancelled() + " " + task.isFaulted() + " " + task.getResult());
                    return null;
                });
        assertEquals(21, take(seen));
        assertEquals("broken", take(seen));
        assertEquals("true false null", take(seen));
    }

    @Test
    public void delayCompletesLaterAndLateContinuationsRunAtOnce() throws Exception {
        final BlockingQueue<Long> done = new ArrayBlockingQueue<>(2);
        long start = System.nanoTime();
        Task<Void> delay = Task.delay(200);
        assertFalse(delay.isCompleted());
        delay.then(task -> done.add(System.nanoTime()));
        assertTrue(take(done) - start >= TimeUnit.MILLISECONDS.toNanos(200));
        delay.then(task -> done.add(0L));
        assertEquals(0L, (long) done.poll());
    }

    @Test
    public void cancelRunsEachRegisteredActionOnce() {
        CancellationTokenSource source = new CancellationTokenSource();
        CancellationToken token = source.getToken();
        List<String> ran = new ArrayList<>();
        token.register(() -> ran.add("a"));
        token.register(() -> ran.add("b")).close();
        assertFalse(token.isCancellationRequested());
        source.cancel();
        source.cancel();
        assertTrue(token.isCancellationRequested());
        token.register(() -> ran.add("late"));
        assertEquals(List.of("a", "late"), ran);
        assertTrue(source.registrations.isEmpty());
    }

    @Test
    public void unreadErrorIsReportedWhenTheTaskIsCollected() throws Exception {
        final BlockingQueue<Throwable> unobserved = new ArrayBlockingQueue<>(1);
        Task.setUnobservedExceptionHandler((task, e) -> unobserved.add(e.getCause()));
        try {
            Task<Object> read = new Task<>();
            read.trySetError(new IllegalStateException("read"));
            assertEquals("read", read.getError().getMessage());
            new Task<>().trySetError(new IllegalStateException("unread"));
            for (int i = 0; i < 50 && unobserved.isEmpty(); i++) {
                System.gc();
                System.runFinalization();
                Thread.sleep(20);
            }
            assertEquals("unread", take(unobserved).getMessage());
            assertNull(unobserved.poll(200, TimeUnit.MILLISECONDS));
        } finally {
            Task.setUnobservedExceptionHandler(null);
        }
    }
}
