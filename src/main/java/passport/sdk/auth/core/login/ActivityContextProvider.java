/*
 * Holds a context that must be an Activity and returns it as the handler's context.
 */
package passport.sdk.auth.core.login;

import android.app.Activity;
import android.content.Context;

/**
 * Activity 上下文包装器
 */
public class ActivityContextProvider implements ContextProvider {
    
    public Activity activity;
    
    public ActivityContextProvider(Context context) {
        // A non-Activity context throws ClassCastException here.
        this.activity = (Activity) context;
    }
    
    @Override
    public Context getContext() {
        return activity;
    }
}
