/*
 * Gathers string resource IDs for labels, dialog buttons and warnings as named int constants. Most
 * are fixed literals, while retryLabel is read from the generated R class.
 */
package browser.web.core;

public final class StringIds {
  public static final int confirmLabel = 2131755317;
  public static final int cancelLabel = 2131755073;
  public static final int okLabel = 2131755319;
  public static final int warningLabel = 2131755333;
  public static final int appName = 2131755192;
  /**
   * Taken from the generated R class rather than written as a fixed literal like its neighbours.
   */
  public static final int retryLabel = com.calnofen.wnwdbotgptcts.R.string.web_retry;
  public static final int sslWarningText = 2131755334;
  public static final int closeLabel = 2131755193;
  public static final int noLabel = 2131755318;
  public static final int yesLabel = 2131755222;
  public static final int loadingLabel = 2131755221;
  public static final int errorLabel = 2131755301;
  public static final int downloadLabel = 2131755223;
  public static final int titleLabel = 2131755191;
  public static final int saveLabel = 2131755194;
}
