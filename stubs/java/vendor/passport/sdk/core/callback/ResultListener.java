// Stand-in for the vendor passport SDK (not served): the result callback, the repo's BundleCallback under the SDK's name.
package vendor.passport.sdk.core.callback;

import passport.sdk.auth.core.login.BundleCallback;

public interface ResultListener extends BundleCallback {
}
