/*
 * A suspendable step, run once chat loading ends, that only hides the fragment's loading
 * indicator.
 */
package app.client.core.feature.chat

import app.client.core.feature.chat.ChatFragment.Companion.dismissLoading

class LoadChatCoroutine(
    private val fragment: ChatFragment
) {
    suspend operator fun invoke() {
        dismissLoading(fragment)

    }
}
