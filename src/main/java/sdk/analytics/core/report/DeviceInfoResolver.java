package sdk.analytics.core.report;

import android.os.Build;
import android.text.TextUtils;

import sdk.stats.core.DeviceInfo;

/** A device fact from the app's {@link DeviceInfo}, or from the system when the app gives none. */
public final class DeviceInfoResolver {
    public static String resolveDeviceId(DeviceInfo info) {
        String id = info.getDeviceId();
        return TextUtils.isEmpty(id) ? Build.UNKNOWN : id;
    }

    public static String resolveModel(DeviceInfo info) {
        String model = info.getModel();
        return TextUtils.isEmpty(model) ? Build.MODEL : model;
    }

    public static String resolveManufacturer(DeviceInfo info) {
        String manufacturer = info.getManufacturer();
        return TextUtils.isEmpty(manufacturer) ? Build.MANUFACTURER : manufacturer;
    }
}
