package sdk.core.network.task;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** An interceptor that may send a request to another URL ({@link #resolve}) and sign it ({@link #sign}); null keeps it. */
public abstract class BaseInterceptor implements Interceptor {
    public abstract String resolve(String url);

    public abstract Request sign(Request request);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = resolve(request.url().toString());
        if (url != null) {
            request = request.newBuilder().url(url).build();
        }
        Request signed = sign(request);
        return chain.proceed(signed != null ? signed : request);
    }
}
