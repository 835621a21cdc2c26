/*
 * A predicate object that ignores its argument and always returns false.
 */
package support.jsr305

object NullabilityFalseFunction : (Any) -> Boolean {
    override fun invoke(extractNullability: Any): Boolean = false
}
