/*
 * A callback that shows an ad through the AdManager singleton; the fragment argument is not
 * stored.
 */
package app.client.core.feature.chat

import app.client.core.ads.AdManager

class ShowAdAction(@Suppress("UNUSED_PARAMETER") fragment: ChatFragment) : Function0<Unit> {
    override fun invoke() {
        AdManager.getInstance().showAd()
    }
}
