package app.client.core.feature.chat

import app.client.core.feature.chat.ChatFragment.Companion.createQuestion
import app.client.core.feature.chat.ChatFragment.Companion.dismissLoading
import app.client.core.feature.chat.ChatFragment.Companion.loadRecords

import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord

class LoadRecordsCoroutine(
    private val records: List<ChatRecord>?,
    private val fragment: ChatFragment
) {
    suspend operator fun invoke() {
        if (records == null || records.isEmpty()) {
                val createQuestion = createQuestion(fragment)!!
            loadRecords(fragment, createQuestion.defaultQuestion, false)
        }

        dismissLoading(fragment)
    }
}
