// Stand-in for the vendor passport SDK (not served): login type 9, not available here (see UnavailableActionHandler).
package passport.sdk.auth.core.login.handler;

import passport.sdk.auth.core.login.ContextProvider;

public class Type9ActionHandler extends UnavailableActionHandler {
    public Type9ActionHandler(ContextProvider contextProvider, int loginType) {
        super(contextProvider, loginType);
    }
}
