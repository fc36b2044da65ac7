package app.client.ui.feature;

import com.calnofen.wnwdbotgptcts.R;

/** View ids, by the names the bindings use. */
public final class ViewIds {
    public static final int text = R.id.frame_title_text;
}
