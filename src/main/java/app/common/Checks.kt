/*
 * Validates one argument and returns it, so the check can sit inline in an expression.
 */
package app.common

/** Argument checks of the hand-written component copies. */
object Checks {
    /** A collection's expected size may not be negative. */
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
