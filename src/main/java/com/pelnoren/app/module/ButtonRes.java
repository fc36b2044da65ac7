/*
 * Holds two integer constants: a fixed literal and one taken from R.
 */
package com.pelnoren.app.module;

import com.calnofen.wnwdbotgptcts.R;

public final class ButtonRes {
    public ButtonRes() {}

    public static final int buttonPrimary = 2131230830;
    /**
     * Taken from R, so it follows the generated value, unlike the literal above.
     */
    public static final int back = R.drawable.ic_web_back;
}
