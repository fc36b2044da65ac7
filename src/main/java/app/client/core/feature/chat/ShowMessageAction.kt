/*
 * A callback that sets a fixed tag on AdService using the fragment's context.
 */
package app.client.core.feature.chat

import platform.base.app.config.ObfuscatedStrings
import app.common.core.service.AdService

class ShowMessageAction(private val fragment: ChatFragment) : Function0<Unit> {
    override fun invoke() {
        // This is skipped when the fragment is detached and its context is null.
        fragment.context?.let {
            AdService.getInstance().setTag(it, ObfuscatedStrings.decode(""))
        }
    }
}
