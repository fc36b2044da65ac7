/*
 * View IDs for a progress bar and for the message dialog's title, message, content and two
 * buttons. The dialog IDs come from the generated R class, while progressBar is a fixed literal.
 */
package browser.web.core;

public final class ViewIds {
  public static final int progressBar = 2131296983;
  public static final int dialogMessage = com.calnofen.wnwdbotgptcts.R.id.web_dialog_message;
  public static final int dialogContent = com.calnofen.wnwdbotgptcts.R.id.web_dialog_content;
  public static final int negativeButton = com.calnofen.wnwdbotgptcts.R.id.web_dialog_negative;
  public static final int dialogTitle = com.calnofen.wnwdbotgptcts.R.id.web_dialog_title;
  public static final int positiveButton = com.calnofen.wnwdbotgptcts.R.id.web_dialog_positive;
}
