package app.core.common.ui;

import com.calnofen.wnwdbotgptcts.R;

/** Resource ids of the main and account screens' images, by the names the code uses. */
public final class MessageType {
    public static final int orderIcon = R.drawable.order_icon;
    public static final int orderBackground = R.color.order_background;
    public static final int defaultAvatar = R.drawable.account_avatar;
}
