package app.client.main.core;

import com.calnofen.wnwdbotgptcts.R;

/** String-array resource ids, by the names the code uses. */
public final class StringArrays {
    public static final int topics = R.array.page_topics;
}
