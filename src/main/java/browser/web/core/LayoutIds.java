package browser.web.core;

public final class LayoutIds {
  public static final int baseLayout = 2131493110;
  public static final int itemLayout = 2131493112;
  public static final int dialogLayout = com.calnofen.wnwdbotgptcts.R.layout.web_message_dialog;
}
