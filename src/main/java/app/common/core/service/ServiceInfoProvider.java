/*
 * Declares per-Context queries for app, device, build and link details that a registered
 * implementation must answer, plus a lookup of that implementation in the shared ServiceRegistry.
 * The four default methods add no new data: two return getPrivacyUrl and two return
 * getAgreementUrl. Unless an implementation overrides one of them, each pair yields the same
 * string. getInstance, Companion.getInstance and holder all go through Holder.get, which reads the
 * registry under its lock on every call and throws ServiceNotFoundException when nothing is
 * registered.
 */
package app.common.core.service;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import platform.base.app.config.ObfuscatedStrings;
import app.init.core.ServiceRegistry;
import kotlin.jvm.internal.Intrinsics;

public interface ServiceInfoProvider {
    public static ServiceInfoProvider.Holder holder = ServiceInfoProvider.Holder.INSTANCE;

    public abstract String getAppKey(Context context);

    public abstract String getAppName(Context context);

    public abstract int getVersionCode(Context context);

    public abstract String getChannelName(Context context);

    public abstract String getSessionToken(Context context);

    public abstract String getDeviceModel(Context context);

    public abstract String getOsVersion(Context context);

    public abstract int getBuildNumber(Context context);

    public abstract String getRegion(Context context);

    public abstract String getLocale(Context context);

    public abstract String getCarrier(Context context);

    public abstract String getUserAgent(Context context);

    public abstract String getPackageVersion(Context context);

    public abstract String getDeviceBrand(Context context);

    public abstract String getSdkVersion(Context context);

    public abstract String getInstallId(Context context);

    public abstract String getAdvertisingId(Context context);

    public abstract String getSerialNumber(Context context);

    public abstract String getTimezone(Context context);

    public abstract String getScreenSize(Context context);

    public abstract int getDensity(Context context);

    public abstract String getPrivacyUrl(Context context);

    public abstract String getChecksum(Context context);

    public abstract String getSettingsUrl(Context context);

    public abstract String getRegistrationId(Context context);

    public abstract String getAgreementUrl(Context context);

    /** The premium panel's two pages: the privacy policy and the agreement. */
    public default String footerLinkUrl(Context context) {
        // footerLinkUrl and getAlternateUrl both forward here, so overriding getPrivacyUrl changes
        // the privacy link on both screens at once.
        return getPrivacyUrl(context);
    }

    public default String rowLinkUrl(Context context) {
        // rowLinkUrl and getDefaultUrl both forward to getAgreementUrl. Overriding only one of
        // these defaults lets the two screens show different agreement links.
        return getAgreementUrl(context);
    }

    /** The purchase page's two links: the privacy policy and the agreement. */
    public default String getAlternateUrl(Context context) {
        return getPrivacyUrl(context);
    }

    public default String getDefaultUrl(Context context) {
        return getAgreementUrl(context);
    }

    public final class Holder {

        public static final ServiceInfoProvider.Holder INSTANCE = new ServiceInfoProvider.Holder();

        /**
         * Looks up the registered implementation; throws if none is registered.
         */
        public final ServiceInfoProvider get() {
            ServiceInfoProvider provider;
            Lock lock;
            ServiceRegistry sr = ServiceRegistry.INSTANCE;
            lock = sr.getLock();
            lock.lock();
            // The registry lock spans only the read and the instanceof check, and finally releases
            // it even when the lookup throws.
            try {
                Object registered = sr.getServices().get(ServiceInfoProvider.class);
                provider = registered instanceof ServiceInfoProvider ? (ServiceInfoProvider) registered : null;
            } finally {
                lock.unlock();
            }

            // A missing entry and an entry that is not a ServiceInfoProvider are treated alike.
            if (provider == null) {
                String name = ServiceInfoProvider.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, ObfuscatedStrings.decode(""));
                throw new ServiceRegistry.ServiceNotFoundException(name);
            } else {
                return provider;
            }
        }
    }

    /** The accessor forms that callers use; each looks the service up through {@link Holder}. */
    public static ServiceInfoProvider.Companion Companion = new ServiceInfoProvider.Companion();

    public static ServiceInfoProvider getInstance() {
        return holder.get();
    }

    /**
     * Sits alongside the static getInstance. Both look the provider up afresh, with no caching of
     * their own.
     */
    public final class Companion {
        public final ServiceInfoProvider getInstance() {
            return holder.get();
        }
    }
}
