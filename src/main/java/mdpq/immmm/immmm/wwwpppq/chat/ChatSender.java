/*
 * Abstracts sending a question with its context array, and cancelling it; ChatPresenter supplies
 * the default implementation.
 */
package mdpq.immmm.immmm.wwwpppq.chat;

import app.assistant.core.feature.request.ReportManager;

import org.json.JSONArray;

/**
 * 聊天发送器接口
 *
 * 抽象对话的发送与取消行为。
 */
public interface ChatSender {

    void send(String id, JSONArray array, String question, ReportManager.ResultCallback callback);

    void cancel();
}
