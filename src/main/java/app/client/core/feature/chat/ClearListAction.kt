package app.client.core.feature.chat

class ClearListAction(private val fragment: ChatFragment) : Function0<Unit> {
    override fun invoke() {
        val adapter = getAdapter(fragment)
        adapter.removeUnpinnedItems()
        val chatManager = getChatManager(fragment)
        chatManager?.reset()

    }
}
