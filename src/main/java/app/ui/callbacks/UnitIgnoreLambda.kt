/*
 * Unit callback whose invoke ignores its argument and does nothing.
 */
package app.ui.callbacks

object UnitIgnoreLambda : (Unit) -> Unit {
    override fun invoke(p1: Unit) {}
}
