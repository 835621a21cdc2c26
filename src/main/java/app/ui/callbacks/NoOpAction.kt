/*
 * A Unit callback that does nothing, for callers that need a handler.
 */
package app.ui.callbacks

object NoOpAction : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
