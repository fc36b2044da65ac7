/*
 * Exposes the suspicious-context check as one static call delegating to DeviceEnvironment.
 */
package sdk.core.internal.device;

import android.content.Context;

public class DeviceCheckFacade {

    public static boolean isSuspicious(Context context){

        return DeviceEnvironment.isContextSuspicious(context);
    }
}
