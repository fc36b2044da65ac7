/*
 * Declares how an attribution value, a Naturalness, is saved, loaded and observed per Context, and
 * extends StartupGate. Both the PROVIDER field and Companion.get() resolve to
 * AttributionPrefs.INSTANCE, so every caller works on the same store object.
 */
package platform.base.app.config;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.core.service.StartupGate;
import app.init.core.Naturalness;

public interface AttributionStore extends StartupGate {
   AttributionStore.Provider PROVIDER = AttributionStore.Provider.INSTANCE;

   void saveAttribution(Context context, Naturalness naturalness);

   Naturalness loadAttribution(Context context);

   void addListener(Context context, Function1<? super Naturalness, Unit> listener);

   void removeListener(Function1<? super Naturalness, Unit> listener);

   void setNaturalness(Context context, Naturalness naturalness);

   public static final class Provider {
      public static final AttributionStore.Provider INSTANCE = new AttributionStore.Provider();

      public final AttributionStore getStore() {
         // Returns the existing singleton; no store is created per call.
         return AttributionPrefs.INSTANCE;
      }
   }

   /** The accessor form that callers use. */
   AttributionStore.Companion Companion = new AttributionStore.Companion();

   public static final class Companion {
      public final AttributionStore get() {
         // Goes through PROVIDER, so changing which store is returned only touches
         // Provider.getStore.
         return PROVIDER.getStore();
      }
   }
}
