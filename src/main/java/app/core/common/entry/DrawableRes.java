package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** Drawable resource ids, by the names the code uses. */
public final class DrawableRes {
    public static final int sendIcon = R.drawable.creation_send;
    public static final int placeholderAvatar = R.drawable.account_avatar;
}
