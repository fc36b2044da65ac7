/*
 * A shared callback that does nothing, for places that need a Function0.
 */
package app.client.core.feature.chat

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
