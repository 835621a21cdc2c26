/*
 * Walks a ViewGroup's children by index and reads childCount on each hasNext call, so it follows
 * additions and removals.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ViewChildIterator(private val group: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        // Steps back so that the next call reads the child that moved into the removed slot.
        group.removeViewAt(--index)
    }
}
