package app.assistant.core.ui;

import com.calnofen.wnwdbotgptcts.R;

/** View ids of the chat list's items, by the names the code uses. */
public final class ResourceIds {
    public static final int messageContainer = R.id.message_container;
    public static final int messageText = R.id.message_text;
    public static final int copyButton = R.id.copy_button;
    public static final int detailButton = R.id.detail_button;
    public static final int statusIcon = R.id.status_icon;
    public static final int statusAnimation = R.id.status_animation;
    public static final int footerView = R.id.footer_view;
    public static final int actionLayout = R.id.action_layout;
    public static final int loadingLayout = R.id.loading_layout;
    public static final int loadingIndicator = R.id.loading_indicator;
    public static final int questionItem = R.id.question_item;
    public static final int questionText = R.id.question_text;
    public static final int categoryText = R.id.category_text;
    public static final int categoryIcon = R.id.category_icon;
}
