package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** Style resource ids, by the names the code uses. */
public final class StyleIds {
    public static final int dialog_theme = R.style.centered_dialog_theme;
    public static final int dialog_animation = R.style.centered_dialog_animation;
    public static final int dialogTheme = R.style.share_dialog_theme;
    public static final int dialogAnimation = R.style.share_dialog_animation;
}
