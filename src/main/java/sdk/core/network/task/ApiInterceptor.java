package sdk.core.network.task;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import sdk.core.network.hooks.NetworkHooks;

/** HttpTask's application interceptor: lets the interceptor set in {@link NetworkHooks} (e.g. signing) see each request. */
public class ApiInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Interceptor hook = NetworkHooks.getInterceptor();
        return hook != null ? hook.intercept(chain) : chain.proceed(chain.request());
    }
}
