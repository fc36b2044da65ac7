/*
 * Keeps the user's privacy acceptance as one boolean in a private SharedPreferences file whose
 * name and key are decoded once in the static initializer. A static ReentrantLock serializes
 * isAccepted, accept and reset, while getPrefs opens the file lazily and caches it in a volatile
 * static field shared by every caller.
 */
package platform.base.app.config.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import platform.base.app.config.ObfuscatedStrings;

public final class PrivacyPrefs implements PrivacyStore {
   /**
    * Volatile so the unlocked first check in getPrefs sees a fully set reference written by
    * another thread.
    */
   public static volatile SharedPreferences prefs;
   public static final String prefsName;
   public static final String acceptedKey;
   public static final PrivacyPrefs INSTANCE;
   public static final ReentrantLock lock;

   @Override
   public boolean isAccepted(Context context) {
      lock.lock();

      try {
         // Defaults to false, so a missing key, as on a fresh install, reads as not accepted.
         return INSTANCE.getPrefs(context).getBoolean(acceptedKey, false);
      } finally {
         lock.unlock();
      }
   }

   @Override
   public void accept(Context context) {
      lock.lock();

      try {
         SharedPreferences.Editor editor = INSTANCE.getPrefs(context).edit();
         editor.putBoolean(acceptedKey, true);
         // apply updates the in-memory copy at once and writes to disk in the background, so a
         // following isAccepted already sees true.
         editor.apply();
      } finally {
         lock.unlock();
      }

   }

   @Override
   public void reset(Context context) {
      lock.lock();

      try {
         SharedPreferences.Editor editor = INSTANCE.getPrefs(context).edit();
         // Stores false instead of removing the key; reads give the same answer either way because
         // of the false default.
         editor.putBoolean(acceptedKey, false);
         editor.apply();
      } finally {
         lock.unlock();
      }

   }

   // Opens the preferences file once, using double-checked locking
   public final SharedPreferences getPrefs(Context context) {
      if (prefs == null) {
         synchronized (this) {
            if (prefs == null) {
               // Only the first caller's Context is used; later Contexts are ignored once prefs is
               // set.
               prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            }
         }
      }

      SharedPreferences current = prefs;
      Intrinsics.checkNotNull(current);
      return current;
   }

   static {
      // Decoded once at class load, so the file name and key stay fixed for the life of the
      // process.
      prefsName = ObfuscatedStrings.deobfuscate("");
      acceptedKey = ObfuscatedStrings.deobfuscate("");
      INSTANCE = new PrivacyPrefs();
      lock = new ReentrantLock();
   }
}
