package mdpq.immmm.immmm.wwwpppq.chat;

import java.util.List;

public interface ChatView {

    void showLoading(boolean isLoading);

    void addRecord(ChatRecord message);

    void showStatus(int code);

    void showReply(String reply, int code, String content);

    // the chat fragment's own names for these callbacks, and the ones it adds; a view that has only
    // the four above gets the first three mapped onto them and ignores the rest
    default void showLoadingState(boolean loading) {
        showLoading(loading);
    }

    default void showMessage(ChatRecord message) {
        addRecord(message);
    }

    default void onReply(String reply, int code, String content) {
        showReply(reply, code, content);
    }

    default void onReplyStart(int position) {
    }

    default void onReplyComplete(boolean skipLast) {
    }

    default void submitRecords(List<ChatRecord> records) {
    }
}
