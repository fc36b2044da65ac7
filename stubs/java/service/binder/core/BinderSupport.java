// Stand-in for the maker's binder SDK (see BinderHolder): whether a Bundle can carry the binder itself
// (Bundle.putBinder, API 18+) or must wrap it in a ParcelableBinder; `enabled` marks that this process hands it out.
package service.binder.core;

import android.os.Build;

public final class BinderSupport {
    public static boolean enabled;

    public static boolean supportsBinder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
