/*
 * Wraps a DeviceInfo created by reflection from a class name and forwards several queries straight
 * to it. The build id and version code are read from the delegate once at construction and kept in
 * fields, and the getters refill them lazily when they are empty or not positive. Device id, model
 * and manufacturer are resolved through DeviceInfoResolver from the delegate rather than read
 * directly.
 */
package sdk.analytics.core.report;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import sdk.stats.core.DeviceInfo;
import platform.context.core.AppContext;
import sdk.base.common.utils.AppUtils;

import static platform.base.app.config.ObfuscatedStrings.decode;

public class CachedDeviceInfo implements DeviceInfo {
    /**
     * Version code captured at construction; zero or less counts as unset and triggers a reload in
     * getVersionCode.
     */
    public int cachedCode;
    public String cachedValue;
    public final DeviceInfo delegate;

    /**
     * The named class needs a public no-argument constructor and must implement DeviceInfo, or a
     * declared reflection exception or a ClassCastException is thrown and no instance is built.
     */
    public CachedDeviceInfo(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        this.delegate = (DeviceInfo) Class.forName(className).newInstance();
        this.cachedValue = this.delegate.getBuildId();
        this.cachedCode = this.delegate.getVersionCode();
    }

    @Override // sdk.stats.core.DeviceInfo
    public boolean isDebugMode() {
        return this.delegate.isDebugMode();
    }

    @Override // sdk.stats.core.DeviceInfo
    public String getChannel() {
        return this.delegate.getChannel();
    }

    @Override // sdk.stats.core.DeviceInfo
    public String getDeviceId() {
        return DeviceInfoResolver.resolveDeviceId(this.delegate);
    }

    @Override // sdk.stats.core.DeviceInfo
    public String getBuildId() {
        // A null or empty build id is fetched again from the delegate on every call until it is
        // non-empty, so a value missing at construction can still be picked up later.
        if (TextUtils.isEmpty(this.cachedValue)) {
            this.cachedValue = this.delegate.getBuildId();
        }
        if (TextUtils.isEmpty(this.cachedValue)) {
            // Only logs; the possibly empty value is still returned.
            Log.e(decode(""), decode(""));
        }
        return this.cachedValue;
    }

    @Override // sdk.stats.core.DeviceInfo
    public String getOsVersion() {
        return this.delegate.getOsVersion();
    }

    @Override // sdk.stats.core.DeviceInfo
    public String getModel() {
        return DeviceInfoResolver.resolveModel(this.delegate);
    }

    @Override
    public String toString() {
        return "";
    }

    @Override // sdk.stats.core.DeviceInfo
    public List<String> getPermissions() {
        return this.delegate.getPermissions();
    }

    @Override // sdk.stats.core.DeviceInfo
    public String getManufacturer() {
        return DeviceInfoResolver.resolveManufacturer(this.delegate);
    }

    @Override // sdk.stats.core.DeviceInfo
    public String getTag() {
        return this.delegate.getTag();
    }

    @Override // sdk.stats.core.DeviceInfo
    public int getVersionCode() {
        if (this.cachedCode <= 0) {
            // The refill comes from AppUtils with the global app context, not from the delegate,
            // so a delegate that gave 0 at construction is not asked again.
            this.cachedCode = AppUtils.versionCode(AppContext.getContext());
        }
        return this.cachedCode;
    }

    @Override // sdk.stats.core.DeviceInfo
    public String getExtra() {
        return this.delegate.getExtra();
    }
}
