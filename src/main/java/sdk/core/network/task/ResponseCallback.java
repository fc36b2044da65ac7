/*
 * Receives OkHttp's result for one HttpTask, decodes the body to text and delivers it to the
 * task's Callback on the main thread. When already on the main thread it calls the callback
 * directly; otherwise it posts a SuccessRunnable or ErrorRunnable through a main-looper Handler
 * kept on the task. Both paths then report the URL to the NetworkHooks reporter if one is set.
 */
package sdk.core.network.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sdk.core.network.hooks.NetworkHooks;
import sdk.core.net.api.request.Callback;
import platform.base.app.config.ObfuscatedStrings;

public  class ResponseCallback implements okhttp3.Callback {
    public final HttpTask task;
    /**
     * Decoded body text, which SuccessRunnable reads later on the main thread.
     */
    public String body;

    public ResponseCallback(HttpTask httpTask) {
        this.task = httpTask;
        body = null;
    }

    @Override
    public void onResponse(Call call, Response httpResponse) {
        task.retryCount.set(0);
        // HTTP error statuses arrive here too, since no status code is checked; judging them is
        // left to the fetcher.
        ResponseBody responseBody = httpResponse.body();
        MediaType mediaType = responseBody.contentType();
        Charset charset = HttpTask.getCharset(task);
        if (mediaType != null) {
            try {
                // The content type's charset wins, a type naming none yields the task default, and
                // any parse failure keeps that default.
                charset = mediaType.charset(HttpTask.getCharset(task));
            } catch (Exception e) { }
        }
        try {
            // bytes reads and closes the whole body; an IOException is routed to onFailure so the
            // callback sees -4113 instead of a success.
            body = new String(responseBody.bytes(), charset.name());
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Callback callback = task.builder.callback;
            if (callback != null) {
                try {
                    // Without a fetcher the raw body is passed on; a fetcher's ApiException
                    // becomes onError with its code, and onFinish follows in both cases.
                    callback.onSuccess(task.builder.fetcher == null ? body : task.builder.fetcher.fetch(false, body));
                } catch (ApiException e) {
                    task.builder.callback.onError(e.getCode(), e.getMessage());
                }
                task.builder.callback.onFinish();
            }
        } else {
            if (task.handler == null)
                task.handler = new Handler(Looper.getMainLooper());
            task.handler.post(new SuccessRunnable(ResponseCallback.this));
        }
        if (NetworkHooks.getReporter() != null) {
            Bundle bundle = new Bundle();
            String url = task.builder.url;
            bundle.putString(ObfuscatedStrings.decode(""), url);
            bundle.putString(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""));
            NetworkHooks.getReporter().report(67244149, bundle);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Callback callback = task.builder.callback;
            if (callback != null) {
                callback.onError(-4113, e.getMessage());
                task.builder.callback.onFinish();
            }
        } else {
            if (task.handler == null)
                task.handler = new Handler(Looper.getMainLooper());
            task.handler.post(new ErrorRunnable(ResponseCallback.this, e));
        }
        if (NetworkHooks.getReporter() != null) {
            Bundle bundle = new Bundle();
            String url = task.builder.url;
            bundle.putString(ObfuscatedStrings.decode(""), url);
            String message = e.getMessage();
            bundle.putString(ObfuscatedStrings.decode(""), message);
            NetworkHooks.getReporter().report(67244149, bundle);
        }
    }
}
