package platform.base.app.config;

import android.content.Context;

import com.calnofen.wnwdbotgptcts.R;

import kotlin.jvm.internal.Intrinsics;

import app.common.core.service.ServiceInfoProvider;

public final class AppInfo implements ServiceInfoProvider {
   /**
    * The class holds no fields besides this one, so every caller gets the same results for the
    * same Context.
    */
   public static final AppInfo INSTANCE = new AppInfo();

   @Override
   public String getAppKey(Context context) {
      return context.getString(R.string.b0);
   }

   @Override
   public String getAppName(Context context) {
      return context.getString(R.string.he);
   }

   @Override
   public String getUserAgent(Context context) {
      return context.getString(R.string.hf);
   }

   @Override
   public String getDeviceModel(Context context) {
      return context.getString(R.string.i5);
   }

   @Override
   public String getDeviceBrand(Context context) {
      return context.getString(R.string.hd);
   }

   @Override
   public String getOsVersion(Context context) {
      return context.getString(R.string.id);
   }

   @Override
   public String getSdkVersion(Context context) {
      return context.getString(R.string.eu);
   }

   // Wraps the configured id with fixed prefix and suffix; empty when no id is set
   @Override
   public String getInstallId(Context context) {
      // Context.getString throws when the resource is missing rather than returning null.
      String id = context.getString(R.string.ia);
      // Intrinsics.areEqual compares with equals and tolerates null on either side.
      if (Intrinsics.areEqual(id, "")) {
         return "";
      } else {
         // Prefix and suffix are decoded again on each call and not cached; for an id "abc" the
         // result is the decoded prefix, then "abc", then the decoded suffix.
         return ObfuscatedStrings.deobfuscate("") + id + ObfuscatedStrings.deobfuscate("");
      }
   }

   @Override
   public String getAdvertisingId(Context context) {
      return context.getString(R.string.hg);
   }

   @Override
   public String getSerialNumber(Context context) {
      return context.getString(R.string.hh);
   }

   @Override
   public String getTimezone(Context context) {
      return context.getString(R.string.eb);
   }

   @Override
   public String getLocale(Context context) {
      return context.getString(R.string.i4);
   }

   @Override
   public String getScreenSize(Context context) {
      return context.getString(R.string.f0);
   }

   @Override
   public int getDensity(Context context) {
      // Fixed value that does not depend on the device or the Context.
      return 1;
   }

   @Override
   public int getVersionCode(Context context) {
      return R.mipmap.ic_launcher;
   }

   @Override
   public String getChecksum(Context context) {
      return context.getString(R.string.i_);
   }

   @Override
   public String getSettingsUrl(Context context) {
      return context.getString(R.string.et);
   }

   @Override
   public String getRegistrationId(Context context) {
      return context.getString(R.string.ib);
   }

   @Override
   public String getSessionToken(Context context) {
      // Not read from resources; the value comes from decoding a literal on each call.
      return ObfuscatedStrings.deobfuscate("");
   }

   @Override
   public int getBuildNumber(Context context) {
      return R.string.app_name;
   }

   @Override
   public String getPrivacyUrl(Context context) {
      return context.getString(R.string.a1);
   }

   @Override
   public String getAgreementUrl(Context context) {
      return context.getString(R.string.agreement_url);
   }

   @Override
   public String getCarrier(Context context) {
      return context.getString(R.string.ic);
   }

   @Override
   public String getRegion(Context context) {
      // Decoded from a literal on each call, like getSessionToken, rather than read from
      // resources.
      return ObfuscatedStrings.deobfuscate("");
   }

   @Override
   public String getChannelName(Context context) {
      return context.getString(R.string.ie);
   }

   @Override
   public String getPackageVersion(Context context) {
      // Also a decoded literal, so it cannot differ between locales or devices.
      return ObfuscatedStrings.deobfuscate("");
   }
}
