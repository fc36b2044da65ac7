package app.client.ui.feature;

import com.calnofen.wnwdbotgptcts.R;

/** View ids, by the names the bindings use. */
public final class ViewIds {
    public static final int text = R.id.frame_title_text;
    public static final int title = R.id.title;
    public static final int icon = R.id.icon;
    public static final int list = R.id.list;
    public static final int container = R.id.container;
    public static final int label = R.id.feed_label;
    public static final int avatar = R.id.feed_avatar;
    public static final int actions = R.id.feed_actions;
    public static final int name = R.id.feed_name;
    public static final int detail = R.id.feed_detail;
    public static final int feedList = R.id.feed_list;
    public static final int footer = R.id.feed_footer;
    public static final int feedContainer = R.id.feed_container;
    public static final int panelIcon = R.id.panel_icon;
    public static final int toolbar = R.id.panel_toolbar;
    public static final int titleText = R.id.panel_title;
    public static final int subtitleText = R.id.panel_subtitle;
    public static final int panelFooter = R.id.panel_footer;
    public static final int cover = R.id.profile_cover;
    public static final int heading = R.id.profile_heading;
    public static final int summary = R.id.profile_summary;
    public static final int profileCaption = R.id.profile_caption;
    public static final int topBar = R.id.profile_top_bar;
    public static final int hint = R.id.profile_hint;
    public static final int frame = R.id.grid_frame;
    public static final int image = R.id.grid_image;
    public static final int badge = R.id.grid_badge;
    public static final int subtitle = R.id.grid_subtitle;
    public static final int description = R.id.grid_description;
}
