package platform.base.app.config;

import support.security.strings.codec.impl.StringDecoder;

public final class ObfuscatedStrings {
   /**
    * Static and shared by every caller, including static initializers such as the one in
    * PrivacyPrefs.
    */
   public static final StringDecoder decoder = new StringDecoder();

   // Decodes an encoded literal with the app's fixed key
   public static String deobfuscate(String encrypted) {
      return decoder.decrypt(encrypted, "chatgpt_matrix");
   }

   public static String decode(String encrypted) {
      return deobfuscate(encrypted);
   }

   public static String get(String encrypted) {
      return deobfuscate(encrypted);
   }

   public static String getString(String encrypted) {
      return deobfuscate(encrypted);
   }

   public static String unscramble(String encrypted) {
      return deobfuscate(encrypted);
   }

   public static String reveal(String encrypted) {
      return deobfuscate(encrypted);
   }
}
