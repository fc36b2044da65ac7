/*
 * Declares the consent operations isAccepted, accept and reset, each taking a Context. PROVIDER
 * and Companion.get() both resolve to PrivacyPrefs.INSTANCE, so every caller shares one backing
 * preferences file and one lock.
 */
package platform.base.app.config.privacy;

import android.content.Context;

public interface PrivacyStore {
   PrivacyStore.Provider PROVIDER = PrivacyStore.Provider.INSTANCE;

   boolean isAccepted(Context context);

   void reset(Context context);

   void accept(Context context);

   public static final class Provider {
      public static final PrivacyStore.Provider INSTANCE = new PrivacyStore.Provider();

      public final PrivacyStore getStore() {
         // Returns the existing singleton rather than creating a store per call.
         return PrivacyPrefs.INSTANCE;
      }
   }

   /** The accessor form that callers use. */
   PrivacyStore.Companion Companion = new PrivacyStore.Companion();

   public static final class Companion {
      public final PrivacyStore get() {
         return PROVIDER.getStore();
      }
   }
}
