package app.client.ui.feature;

import com.calnofen.wnwdbotgptcts.R;

/** View ids, by the names the bindings use. */
public final class ViewIds {
    public static final int text = R.id.frame_title_text;
    public static final int title = R.id.title;
    public static final int icon = R.id.icon;
    public static final int list = R.id.list;
    public static final int container = R.id.container;
    public static final int frame = R.id.grid_frame;
    public static final int image = R.id.grid_image;
    public static final int badge = R.id.grid_badge;
    public static final int subtitle = R.id.grid_subtitle;
    public static final int description = R.id.grid_description;
}
