package com.pelnoren.app.ui;

import chatgpt.ChatActivity;

import java.util.List;

import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;

import nn.nn.mmdqzwwqm.qpdwz.immmm;

public class MessageListSource extends immmm<List<ChatRecord>> {
    public final ChatActivity loader;

    public MessageListSource(ChatActivity loader) {
        this.loader = loader;
    }
}
