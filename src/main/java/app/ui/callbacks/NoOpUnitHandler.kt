/*
 * Handler that accepts a Unit argument and does nothing when called.
 */
package app.ui.callbacks

object NoOpUnitHandler : (Unit) -> Unit {
    override fun invoke(unit: Unit) {}
}
