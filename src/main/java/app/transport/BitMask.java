/*
 * Wraps a mutable long of bit flags that are set by OR and tested by mask.
 */
package app.transport;

public class BitMask {

  public long bits;

  public BitMask(long bits) {
    this.bits = bits;
  }

  public static BitMask create() {
    return new BitMask(0L);
  }

  public static final BitMask ZERO = zero();

  public static BitMask zero() {
    return create();
  }

  public BitMask addFlag(int bit) {
    bits = bits | bit;
    return this;
  }

  /**
   * True only when every bit of the mask is set, so a mask of 0 always matches.
   */
  public boolean hasFlag(int bit) {
    return (bits & bit) == bit;
  }
}
