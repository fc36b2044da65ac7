package platform.base.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.init.core.Naturalness;

/** The {@link AttributionStore}: keeps the install attribution in preferences and tells listeners when it changes. */
public final class AttributionPrefs implements AttributionStore {
   public static final AttributionPrefs INSTANCE = new AttributionPrefs();

   public final Lazy<List<Function1<? super Naturalness, ? extends Unit>>> listeners = LazyKt.lazy(AttributionListenersFactory.INSTANCE);

   private static SharedPreferences prefs(Context context) {
      return context.getSharedPreferences("attribution", Context.MODE_PRIVATE);
   }

   @Override
   public void saveAttribution(Context context, Naturalness naturalness) {
      prefs(context).edit().putInt("naturalness", naturalness.getValue()).apply();
   }

   @Override
   public Naturalness loadAttribution(Context context) {
      int value = prefs(context).getInt("naturalness", -1);
      for (Naturalness naturalness : Naturalness.values()) {
         if (naturalness.getValue() == value) {
            return naturalness;
         }
      }
      return null;
   }

   @Override
   public void addListener(Context context, Function1<? super Naturalness, Unit> listener) {
      listeners.getValue().add(listener);
   }

   @Override
   public void removeListener(Function1<? super Naturalness, Unit> listener) {
      listeners.getValue().remove(listener);
   }

   @Override
   public void setNaturalness(Context context, Naturalness naturalness) {
      if (naturalness != loadAttribution(context)) {
         saveAttribution(context, naturalness);
         for (Function1<? super Naturalness, ? extends Unit> listener : new ArrayList<>(listeners.getValue())) {
            listener.invoke(naturalness);
         }
      }
   }
}
