/*
 * Ties one callback to a CancellationTokenSource so it can be removed again. close and
 * invokeCallback share lock. After the first close, close does nothing and invokeCallback throws
 * IllegalStateException.
 */
package zip;

import java.io.Closeable;

/**
 * 处理取消事件
 * {@link CancellationToken#register(Runnable)}
 * {@link CancellationTokenSource#register(Runnable)}
 */
public class CancellationRegistration implements Closeable {
    public final Object lock = new Object();
    public boolean closed;
    public CancellationTokenSource source;
    public Runnable callback;

    public CancellationRegistration(CancellationTokenSource source,
                                    Runnable callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * 释放取消事件的句柄
     */
    @Override
    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            // Delete the references to source and registration members that are being held.
            source.unregister(this);
            source = null;
            callback = null;
        }
    }

    /**
     * 触发任务取消事件
     */
    public void invokeCallback() {
        synchronized (lock) {
            ensureOpen();
            callback.run();
            // The callback runs before close, so it still sees the registration as open. If the
            // callback throws, close is skipped and the registration stays with the source.
            close();
        }
    }

    public final void ensureOpen() {
        if (closed) {
            throw new IllegalStateException("Object already closed");
        }
    }
}
