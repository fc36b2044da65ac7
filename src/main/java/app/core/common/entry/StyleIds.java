package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** Style resource ids, by the names the code uses. */
public final class StyleIds {
}
