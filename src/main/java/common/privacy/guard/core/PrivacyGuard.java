package common.privacy.guard.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;

/**
 * Consent gate: until the user agrees to the privacy policy only the activities that the callback allows may
 * start; {@link #start} tells the app that consent is given (once per process).
 */
public final class PrivacyGuard {

    public interface Callback {
        void onAgreed();

        Class<? extends Activity>[] getAllowedActivities();

        void onContextReady(Context context);

        boolean isAgreed();
    }

    private static Callback callback;
    private static boolean started;

    public static void setCallback(Callback value) {
        callback = value;
        started = false;
    }

    public static void init(Application application) {
        callback.onContextReady(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!callback.isAgreed() && !Arrays.asList(callback.getAllowedActivities()).contains(activity.getClass())) {
                    activity.finish();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void start(Context context) {
        if (!started && callback != null) {
            started = true;
            callback.onAgreed();
        }
    }
}
