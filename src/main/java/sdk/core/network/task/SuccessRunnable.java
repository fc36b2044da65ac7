/*
 * Main-thread half of a successful response: passes ResponseCallback's body, run through the
 * task's fetcher when one is set, to onSuccess, turns an ApiException into onError, then calls
 * onFinish. With no callback it does nothing, and it reads the task's builder when it runs, not
 * when it is posted.
 */
package sdk.core.network.task;

import sdk.core.net.api.request.Callback;

public class SuccessRunnable implements Runnable {
    public final ResponseCallback responseCallback;
    
    public SuccessRunnable(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }
    
    @Override
    public void run() {
        Callback callback = responseCallback.task.builder.callback;
        if (callback != null) {
            try {
                callback.onSuccess(responseCallback.task.builder.fetcher == null ? responseCallback.body : responseCallback.task.builder.fetcher.fetch(false, responseCallback.body));
            } catch (ApiException e) {
                responseCallback.task.builder.callback.onError(e.getCode(), e.getMessage());
            }
            responseCallback.task.builder.callback.onFinish();
        }
    }
}
