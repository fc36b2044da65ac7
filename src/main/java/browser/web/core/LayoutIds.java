/*
 * Maps two layout resources used by the web views and their dialogs to named constants, with a
 * third fixed base layout ID.
 */
package browser.web.core;

public final class LayoutIds {
  public static final int baseLayout = 2131493110;
  public static final int loadingLayout = com.calnofen.wnwdbotgptcts.R.layout.web_loading_item;
  public static final int dialogLayout = com.calnofen.wnwdbotgptcts.R.layout.web_message_dialog;
}
