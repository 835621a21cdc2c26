/*
 * Same no-op Unit callback: invoke accepts the value and returns.
 */
package app.ui.callbacks

object UnitIgnoreLambdaAlt : (Unit) -> Unit {
    override fun invoke(p1: Unit) {}
}
