package app.core.common.ui;

import com.calnofen.wnwdbotgptcts.R;

/** Resource ids of the main and account screens' images, by the names the code uses. */
public final class MessageType {
    public static final int avatarLoggedIn = R.drawable.account_avatar_user;
    public static final int avatarDefault = R.drawable.account_avatar;
    public static final int badgeActive = R.drawable.account_badge_active;
    public static final int badgeExpired = R.drawable.account_badge_expired;
    public static final int orderIcon = R.drawable.order_icon;
    public static final int orderBackground = R.color.order_background;
    public static final int defaultAvatar = R.drawable.account_avatar;
}
