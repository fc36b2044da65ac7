/*
 * Delivers a transport failure to the task's Callback on the thread that runs it, which is the
 * main thread when ResponseCallback posts it. It reports code -4113 with the exception message,
 * then onFinish, and does nothing without a callback.
 */
package sdk.core.network.task;

import java.io.IOException;

import sdk.core.net.api.request.Callback;

public class ErrorRunnable implements Runnable {
    public final ResponseCallback responseCallback;

    public final IOException exception;

    public ErrorRunnable(ResponseCallback responseCallback, IOException exception) {
        this.responseCallback = responseCallback;
        this.exception = exception;
    }

    @Override
    public void run() {
        Callback callback = responseCallback.task.builder.callback;
        if (callback != null) {
            callback.onError(-4113, exception.getMessage());
            responseCallback.task.builder.callback.onFinish();
        }

    }
}
