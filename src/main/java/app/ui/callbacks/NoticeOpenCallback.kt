/*
 * Opens the notice list in a web view titled with notice_title, passing the fixed path
 * /Alarm/pushList.asp as the URL argument and false as the final flag.
 */
package app.ui.callbacks

import app.common.IntentFactory
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class NoticeOpenCallback(private val activity: NewMainActivity) : Function0<Unit> {
    override fun invoke() {
        val title = activity.getString(R.string.notice_title)
        val path = "/Alarm/pushList.asp"
        activity.startActivity(IntentFactory.createWebViewIntent(activity, title, path, false))
    }
}
