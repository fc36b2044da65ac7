/*
 * A no-argument callback that clears the chat, both in the list view and in the presenter's data.
 */
package app.client.core.feature.chat

import app.client.core.feature.chat.ChatFragment.Companion.getAdapter
import app.client.core.feature.chat.ChatFragment.Companion.getPresenter

class ClearListAction(private val fragment: ChatFragment) : Function0<Unit> {
    override fun invoke() {
        val adapter = getAdapter(fragment)
        // Only unpinned items leave the adapter, so pinned ones stay on screen.
        adapter.removeUnpinnedItems()
        val presenter = getPresenter(fragment)
        // When the fragment has no presenter, the clear step is skipped.
        presenter?.clearRecords()

    }
}
