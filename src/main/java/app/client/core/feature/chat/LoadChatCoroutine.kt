package app.client.core.feature.chat

class LoadChatCoroutine(
    private val fragment: ChatFragment
) {
    suspend operator fun invoke() {
        dismissLoading(fragment)

    }
}
