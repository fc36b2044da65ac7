package browser.web.core;

public final class ViewIds {
  public static final int progressBar = 2131296983;
  public static final int webContainer = 2131296985;
  public static final int errorView = 2131296986;
  public static final int contentView = 2131296984;
  public static final int toolbar = 2131296987;
  public static final int positiveButton = com.calnofen.wnwdbotgptcts.R.id.web_dialog_positive;
}
