package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** String resource ids and fixed texts, by the names the code uses. */
public final class Constants {
    public static final int errorText = R.string.chat_error_text;
    public static final int IMAGE_KEY = R.string.chat_error_text;
}
