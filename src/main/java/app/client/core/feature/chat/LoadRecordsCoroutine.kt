package app.client.core.feature.chat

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
