package app.client.core.feature.chat

import app.client.core.feature.chat.ChatFragment.Companion.getAdapter
import app.client.core.feature.chat.ChatFragment.Companion.getChatManager

class ClearListAction(private val fragment: ChatFragment) : Function0<Unit> {
    override fun invoke() {
        val adapter = getAdapter(fragment)
        adapter.removeUnpinnedItems()
        val chatManager = getChatManager(fragment)
        chatManager?.clearRecords()

    }
}
