package app.core.common.entry;

import com.calnofen.wnwdbotgptcts.R;

/** String resource ids and fixed texts, by the names the code uses. */
public final class Constants {
    public static final int wordCountHint = R.string.creation_word_count_hint;
    public static final int copySuccess = R.string.creation_copied;
    public static final int emptyWordCount = R.string.creation_empty_word_count;
    public static final int invalidWordCount = R.string.creation_invalid_word_count;
    public static final int emptyPrompt = R.string.creation_empty_prompt;
    public static final int requestTooFrequent = R.string.request_too_frequent;
    public static final int requestFailed = R.string.chat_error_text;
    public static final int agreementText = R.string.account_delete_agreement;
    public static final int linkPrivacy = R.string.account_link_privacy;
    public static final int linkTerms = R.string.account_link_terms;
    public static final int msgMustAgree = R.string.account_must_agree;
    public static final int msgNotInstalled = R.string.account_not_installed;
    public static final int msgDeleteSuccess = R.string.account_delete_success;
    public static final int msgDeleteFailed = R.string.account_delete_failed;
    public static final int errorText = R.string.chat_error_text;
    public static final int shareUrl = R.string.vip_share_url;
    public static final int hintFormat = R.string.reward_hint_format;
    public static final int actionDone = R.string.reward_action_done;
    public static final int actionLogin = R.string.reward_action_login;
    public static final int nameGuest = R.string.reward_name_guest;
    public static final int IMAGE_KEY = R.string.chat_error_text;
    public static final int selectAll = R.string.history_select_all;
    public static final int deselectAll = R.string.history_deselect_all;
    public static final int manage = R.string.history_manage;
    public static final int deleteTip = R.string.history_deleted;
    public static final int copySuccessText = R.string.history_copied;
    public static final int shareLink = R.string.share_link;
    public static final int errorMessage = R.string.chat_error_text;
    public static final int tooFrequent = R.string.request_too_frequent;
    public static final int waitReply = R.string.wait_for_reply;
}
