/*
 * A suspendable step, run after a chat update, that hides the loading indicator and then scrolls
 * the fragment's list to the bottom.
 */
package app.client.core.feature.chat

import app.client.core.feature.chat.ChatFragment.Companion.dismissLoading
import app.client.core.feature.chat.ChatFragment.Companion.scrollToBottom

class UpdateChatCoroutine(
    private val fragment: ChatFragment
) {
    suspend operator fun invoke() {
        dismissLoading(fragment)
        scrollToBottom(fragment)
    }
}
