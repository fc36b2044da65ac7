package lib.track.common.activity;

import android.app.Activity;

import lib.app.core.analytics.event.ClickEvent;

/** Reports what the user does with a screen. */
public final class ActivityTracker {
    /** Reports that the user left {@code activity} with the back key. */
    public static void onBackPressed(Activity activity) {
        new ClickEvent().setAction("back").setTarget(activity.getClass().getSimpleName()).build().send();
    }
}
