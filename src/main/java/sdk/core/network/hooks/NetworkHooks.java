package sdk.core.network.hooks;

import android.content.Context;
import android.os.Bundle;

import okhttp3.Interceptor;
import sdk.base.common.event.ListenerRegistry;

/**
 * Where the request stack meets the rest of the app: its reports go to the {@link ListenerRegistry} (which the
 * analytics SDK forwards to the collector), server error codes to the error handler, requests through the
 * interceptor. The app sets the handler and the interceptor; both may stay unset.
 */
public final class NetworkHooks {
    public interface Reporter {
        void report(int code, Bundle bundle);
    }

    public interface ErrorHandler {
        void onError(Context context, int code, String message);
    }

    public static Reporter reporter = (code, bundle) -> ListenerRegistry.publish("network", code, bundle);
    public static ErrorHandler errorHandler;
    public static Interceptor interceptor;

    public static Reporter getReporter() {
        return reporter;
    }

    public static ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public static Interceptor getInterceptor() {
        return interceptor;
    }
}
