/*
 * Flattens a tree depth-first in pre-order: each element is returned, its children iterator from
 * the transform becomes current, and the iterator it replaced waits on a stack until the children
 * are used up.
 */
package app.view.tree

class RecursiveViewIterator<T : Any>(
    private var current: Iterator<T>, private val transform: (T) -> Iterator<T>?
) :
    MutableIterator<T> {
    private val stack = mutableListOf<Iterator<T>>()

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): T {
        val view: T = current.next()

        // Called once per element as it is returned; a null or empty result means there is nothing
        // to descend into.
        val children = transform(view)

        if (children?.hasNext() == true) {
            stack += current
            current = children
        } else {
            // Pops every finished level, so that hasNext, which only asks current, still sees
            // siblings higher up; for example, after a last leaf it goes back to its parent's
            // remaining siblings.
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.last()
                stack.removeLast()
            }
        }

        return view
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
