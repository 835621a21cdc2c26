/*
 * Bundles the activity, its callback and the lifecycle owner that error observation follows.
 */
package app.common

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.exam.ActivityCallback

/**
 * The screen whose dialogs show a view model's errors and loading states; [owner] bounds the
 * observation (the activity, or a fragment's view).
 */
class NetworkErrorCallback(
    val activity: FragmentActivity,
    val callback: ActivityCallback,
    val owner: LifecycleOwner = activity,
) {
    /**
     * Builds a new DialogBuilder on each access, which reads the activity's manager at that
     * moment.
     */
    val dialogManager: DialogBuilder get() = DialogBuilder(activity)
}
