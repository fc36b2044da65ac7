package app.chat.core.ui;

import com.calnofen.wnwdbotgptcts.R;

/** Styleable attributes, by the names the code uses. */
public final class Styleable {
    public static final int[] AspectRatioLayout = R.styleable.AspectRatioLayout;
    public static final int AspectRatioLayout_widthRatio = R.styleable.AspectRatioLayout_widthRatio;
    public static final int AspectRatioLayout_heightRatio = R.styleable.AspectRatioLayout_heightRatio;
}
