package platform.base.app.config;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.common.core.service.StartupGate;
import app.init.core.Naturalness;

public interface ConversationStore extends StartupGate {
   ConversationStore.Provider PROVIDER = ConversationStore.Provider.INSTANCE;

   void saveConversation(Context context, Naturalness conversation);

   Naturalness loadConversation(Context context);

   void addListener(Context context, Function1<? super Naturalness, Unit> listener);

   void removeListener(Function1<? super Naturalness, Unit> listener);

   void setNaturalness(Context context, Naturalness conversation);

   public static final class Provider {
      public static final ConversationStore.Provider INSTANCE = new ConversationStore.Provider();

      public final ConversationStore getStore() {
         return AttributionPrefs.INSTANCE;
      }
   }

   /** The accessor form that callers use. */
   ConversationStore.Companion Companion = new ConversationStore.Companion();

   public static final class Companion {
      public final ConversationStore get() {
         return PROVIDER.getStore();
      }
   }
}
