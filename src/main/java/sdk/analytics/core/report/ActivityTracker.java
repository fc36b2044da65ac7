package sdk.analytics.core.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts each screen shown in {@link CounterStore} (by its class name) and sends the counts when a screen leaves. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static boolean registered;

    public static synchronized void registerCallbacks(Application application) {
        if (!registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        CounterStore.incrementCounter(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        CounterStore.scheduleFlush();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
