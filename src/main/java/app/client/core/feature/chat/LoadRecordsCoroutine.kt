/*
 * Ends a record load. When the list is null or empty, the input is shown filled with the
 * question's default text; then loading is hidden.
 */
package app.client.core.feature.chat

import app.client.core.feature.chat.ChatFragment.Companion.getQuestion
import app.client.core.feature.chat.ChatFragment.Companion.dismissLoading
import app.client.core.feature.chat.ChatFragment.Companion.showInput

import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord

class LoadRecordsCoroutine(
    private val records: List<ChatRecord>?,
    private val fragment: ChatFragment
) {
    suspend operator fun invoke() {
        if (records == null || records.isEmpty()) {
                // Throws when the fragment has no question and there are no records.
                val question = getQuestion(fragment)!!
            showInput(fragment, question.defaultQuestion, false)
        }

        // This runs whether or not any records came back.
        dismissLoading(fragment)
    }
}
