/*
 * Returns a child iterator for view groups and null for other views, which stops descent.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

internal object ViewChildrenMapper :
    (View) -> ViewChildIterator? {
    override fun invoke(view: View): ViewChildIterator? = (view as? ViewGroup)?.let { ViewChildIterator(it) }
}
