/*
 * A permission result callback that shows the fragment's denied message and ignores both the
 * permission list and the flag.
 */
package app.client.core.feature.chat

import app.client.core.feature.chat.ChatFragment.Companion.showPermissionDenied

class PermissionDeniedCallback(private val fragment: ChatFragment) : Function2<List<String>, Boolean, Unit> {
    override fun invoke(permissions: List<String>, never: Boolean) {
        showPermissionDenied(fragment)
    }
}
