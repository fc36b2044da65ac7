/*
 * Pairs a fixed literal with a value read from the generated R class.
 */
package com.pelnoren.app.module;

import com.calnofen.wnwdbotgptcts.R;

public final class StringRes {
    public static final int stringPrimary = 2131755101;
    public static final int loading = R.string.web_loading;
}
