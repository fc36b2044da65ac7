// Stand-in for the vendor passport SDK (not served): login type 12, not available here (see UnavailableActionHandler).
package passport.sdk.auth.core.login.handler;

import passport.sdk.auth.core.login.ContextProvider;

public class Type12ActionHandler extends UnavailableActionHandler {
    public Type12ActionHandler(ContextProvider contextProvider, int loginType) {
        super(contextProvider, loginType);
    }
}
