/*
 * Swaps the notification button icon by unread state: true shows the unread drawable and false
 * shows the plain one. The drawable is replaced on every call, even when the state has not
 * changed.
 */
package app.ui.callbacks

import androidx.core.content.ContextCompat

import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class UnreadIconUpdater(private val activity: NewMainActivity) :
    (Boolean) -> Unit {
    override fun invoke(hasUnread: Boolean) {
        if (hasUnread) {
            activity.binding.icNotiBtn.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_noti_unread_btn
                )
            )
        } else {
            activity.binding.icNotiBtn.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_noti_btn
                )
            )
        }
    }
}
