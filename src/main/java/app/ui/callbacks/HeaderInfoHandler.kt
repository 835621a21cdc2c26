/*
 * Shows the pair's text on the activity's icBackBtn; the pair's number is not used.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class HeaderInfoHandler(private val activity: NewMainActivity) :
    (Pair<String, Int>) -> Unit {
    override fun invoke(info: Pair<String, Int>) {
        activity.binding.icBackBtn.text = info.first
    }
}
