// Stand-in for the vendor passport SDK (not served): told when an account signs in or out.
package vendor.passport.sdk.core.callback;

import vendor.passport.sdk.core.model.ParsedResult;

public abstract class SessionListener {
    public void onLoggedIn(ParsedResult account) {
    }

    public void onLoggedOut() {
    }
}
