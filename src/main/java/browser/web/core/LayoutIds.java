package browser.web.core;

public final class LayoutIds {
  public static final int baseLayout = 2131493110;
  public static final int itemLayout = 2131493112;
}
