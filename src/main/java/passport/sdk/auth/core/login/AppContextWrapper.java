/*
 * Holds any Context unchanged; the factory uses it for type 11, so no Activity is required.
 */
package passport.sdk.auth.core.login;

import android.content.Context;

/**
 * Application 上下文包装器
 */
public class AppContextWrapper implements ContextProvider {
    
    public Context context;
    
    public AppContextWrapper(Context context) {
        this.context = context;
    }
    
    @Override
    public Context getContext() {
        return context;
    }
}
