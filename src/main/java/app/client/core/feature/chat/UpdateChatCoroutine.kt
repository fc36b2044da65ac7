package app.client.core.feature.chat

class UpdateChatCoroutine(
    private val fragment: ChatFragment
) {
    suspend operator fun invoke() {
        dismissLoading(fragment)
        scrollToBottom(fragment)
    }
}
