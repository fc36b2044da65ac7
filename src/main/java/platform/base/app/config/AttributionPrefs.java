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

/** The {@link ConversationStore}: keeps the install attribution in preferences and tells listeners when it changes. */
public final class AttributionPrefs implements ConversationStore {
   public static final AttributionPrefs INSTANCE = new AttributionPrefs();

   public final Lazy<List<Function1<? super Naturalness, ? extends Unit>>> listeners = LazyKt.lazy(AttributionListenersFactory.INSTANCE);

   private static SharedPreferences prefs(Context context) {
      return context.getSharedPreferences("attribution", Context.MODE_PRIVATE);
   }

   @Override
   public void saveConversation(Context context, Naturalness conversation) {
      prefs(context).edit().putInt("naturalness", conversation.getValue()).apply();
   }

   @Override
   public Naturalness loadConversation(Context context) {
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
   public void setNaturalness(Context context, Naturalness conversation) {
      if (conversation != loadConversation(context)) {
         saveConversation(context, conversation);
         for (Function1<? super Naturalness, ? extends Unit> listener : new ArrayList<>(listeners.getValue())) {
            listener.invoke(conversation);
         }
      }
   }
}
