/*
 * Builds a sequence of a view followed by all its descendants, depth-first, each parent before its
 * children.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

internal suspend fun SequenceScope<View>.allViews(v: View) {
    yield(v)
    if (v is ViewGroup) {
        yieldAll(RecursiveViewIterator(ViewChildIterator(v), ViewChildrenMapper))
    }
}
