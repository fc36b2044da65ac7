package mdpq.immmm.immmm.wwwpppq.chat;

public interface ChatView {

    void showLoading(boolean isLoading);

    void addRecord(ChatMessage message);

    void showStatus(int code);

    void showReply(String reply, int code, String content);
}
