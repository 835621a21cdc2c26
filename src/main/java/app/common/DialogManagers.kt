/*
 * Gives dialog code the right fragment manager: an activity's own manager, or a fragment's child
 * manager.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Shows an activity's dialogs through its own fragment manager. */
class DialogBuilder(private val activity: FragmentActivity) : FragmentManagerProvider {
    /**
     * Read on each access, so it always follows the activity's current manager.
     */
    override val fragmentManager: FragmentManager get() = activity.supportFragmentManager
}

/** Shows a fragment's dialogs as its children, so they go with it. */
class AlertMessage(private val fragment: Fragment) : FragmentManagerProvider {
    override val fragmentManager: FragmentManager get() = fragment.childFragmentManager
}
