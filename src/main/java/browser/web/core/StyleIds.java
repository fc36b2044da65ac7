/*
 * Two style resource IDs: one fixed literal and one taken from the generated R class.
 */
package browser.web.core;

public final class StyleIds {
  public static final int dialogStyle = 2131821378;
  public static final int dialogTheme = com.calnofen.wnwdbotgptcts.R.style.WebMessageDialog;
}
