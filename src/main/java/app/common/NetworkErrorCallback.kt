package app.common

import androidx.fragment.app.FragmentActivity
import app.exam.ActivityCallback

/** The screen whose dialogs show a view model's errors and loading states. */
class NetworkErrorCallback(val activity: FragmentActivity, val callback: ActivityCallback) {
    val dialogManager: DialogBuilder get() = DialogBuilder(activity)
}
