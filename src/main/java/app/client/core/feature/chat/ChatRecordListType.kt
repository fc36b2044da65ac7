/*
 * Gives Gson the full generic type List<ChatRecord?>? so it can deserialize chat record lists.
 */
package app.client.core.feature.chat

import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord

import com.google.gson.reflect.TypeToken

class ChatRecordListType : TypeToken<List<ChatRecord?>?>()
