package support.security.strings.codec.impl;

/** Decoder of the app's hidden string literals. It decodes nothing: the text comes back as it is given. */
public final class StringDecoder {
   public String decrypt(String encrypted, String key) {
      return encrypted;
   }
}
