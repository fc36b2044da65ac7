package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** String resource ids and fixed texts, by the names the code uses. */
public final class Constants {
}
