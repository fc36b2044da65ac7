/*
 * Subclasses Gson's TypeToken so that the generic List<ChatRecord> type is kept at runtime for
 * deserialization, and holds the given ChatActivity.
 */
package com.pelnoren.app.ui;

import chatgpt.ChatActivity;

import java.util.List;

import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;

import com.google.gson.reflect.TypeToken;

public class MessageListSource extends TypeToken<List<ChatRecord>> {
    public final ChatActivity loader;

    public MessageListSource(ChatActivity loader) {
        this.loader = loader;
    }
}
