package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** Resource ids of the screens' status bars and titles, by the names the code uses. */
public final class ResIds {
    public static final int statusBarBackground = R.color.creation_status_bar;
    public static final int titleRes = R.color.account_title_bar;
    public static final int linkColor = R.color.account_link;
    public static final int STATUS_BAR_COLOR = R.color.vip_status_bar;
    public static final int mainArea = R.color.main_background;
    public static final int statusBar = R.color.history_status_bar;
    public static final int statusBarColor = R.color.history_status_bar;
}
