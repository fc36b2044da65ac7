package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** Layout resource ids, by the names the code uses. */
public final class LayoutIds {
    public static final int dialog_centered = R.layout.dialog_centered;
    public static final int frameTitle = R.layout.frame_title;
    public static final int chat = R.layout.chat;
    public static final int animation = R.layout.animation;
    public static final int contentLayout = R.layout.content_layout;
    public static final int itemChatAnswer = R.layout.item_chat_answer;
    public static final int itemChatQuestion = R.layout.item_chat_question;
    public static final int itemPresetQuestion = R.layout.item_preset_question;
    public static final int dialog_confirm = R.layout.dialog_confirm;
    public static final int dialog_text = R.layout.dialog_text;
    public static final int dialog_permission = R.layout.dialog_permission;
    public static final int dialogTemplatePicker = R.layout.dialog_template_picker;
    public static final int itemInputRow = R.layout.item_input_row;
    public static final int detail = R.layout.detail;
    public static final int panel = R.layout.panel;
    public static final int layoutOrderItem = R.layout.vip_order_item;
    public static final int layoutDialogShare = R.layout.vip_share_dialog;
    public static final int listScreen = R.layout.list_screen;
    public static final int itemCard = R.layout.item_card;
    public static final int itemHistory = R.layout.item_history;
    public static final int emptyHistory = R.layout.empty_history;
    public static final int dialogConfirm = R.layout.dialog_clear;
    public static final int DIALOG_CONFIRM = R.layout.dialog_clear;
    public static final int dialogShare = R.layout.dialog_share;
    public static final int recycler = R.layout.recycler;
    public static final int list = R.layout.list;
    public static final int feedItem = R.layout.feed_item;
    public static final int listPanel = R.layout.list_panel;
    public static final int profileHeader = R.layout.profile_header;
    public static final int dialogMessage = R.layout.dialog_message;
    public static final int itemNestedGroup = R.layout.item_nested_group;
    public static final int iconItem = R.layout.icon_item;
    public static final int form = R.layout.form;
    public static final int itemQuestionList = R.layout.item_question_list;
    public static final int selectableItem = R.layout.selectable_item;
    public static final int imageGridItem = R.layout.image_grid_item;
    public static final int itemGroupRow = R.layout.item_group_row;
    public static final int itemChildRow = R.layout.item_child_row;
    public static final int activityChat = R.layout.activity_chat;
    public static final int dialogSampleList = R.layout.dialog_sample_list;
    public static final int headerTip = R.layout.header_tip;
    public static final int textItem = R.layout.text_item;
    public static final int itemChatRight = R.layout.item_chat_right;
    public static final int itemChatLeft = R.layout.item_chat_left;
    public static final int itemChatTime = R.layout.item_chat_time;
}
