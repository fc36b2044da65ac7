package sdk.stats.core;

import java.util.List;

/** What the stats SDK reports about the device and the app. */
public interface DeviceInfo {
    boolean isDebugMode();

    String getChannel();

    String getDeviceId();

    String getBuildId();

    String getOsVersion();

    String getModel();

    List<String> getPermissions();

    String getManufacturer();

    String getTag();

    int getVersionCode();

    String getExtra();
}
