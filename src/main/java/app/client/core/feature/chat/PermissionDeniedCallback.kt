package app.client.core.feature.chat

class PermissionDeniedCallback(private val fragment: ChatFragment) : Function2<List<String>, Boolean, Unit> {
    override fun invoke(permissions: List<String>, never: Boolean) {
        showPermissionDenied(fragment)
    }
}
