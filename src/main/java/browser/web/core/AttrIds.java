/*
 * Holds two fixed integer attribute resource IDs as public constants.
 */
package browser.web.core;

public final class AttrIds {
  public static final int primaryAttr = 2130772018;
  public static final int secondaryAttr = 2130772019;
}
