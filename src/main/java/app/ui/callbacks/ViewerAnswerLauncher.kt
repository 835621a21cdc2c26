/*
 * Opens AnswerActivity from ViewerActivity's view model state. It gathers answer and commentary
 * image paths from paperSections, adds the selected number and mode-dependent extras to an Intent,
 * and starts it. The view mode decides how many sections are sent and whether the start goes
 * through answerLauncher.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.AnswerActivity
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Answer button -> launches AnswerActivity with the answer and commentary images.
 */
class ViewerAnswerLauncher(private val activity: ViewerActivity) : (() -> Unit) {
    override fun invoke() {
        val answerList = ArrayList<String?>()
        // In mode 300 only the selected section is sent: with selectedScale 2 and 5 sections, the
        // list holds the third section's path, and an out-of-range selection leaves it empty.
        if (activity.viewModel.viewMode == 300) {
            if (activity.viewModel.paperSections.size > activity.viewModel.selectedScale) {
                answerList.add(activity.viewModel.paperSections[activity.viewModel.selectedScale].answerImgPath)
            }
        } else {
            // Other modes send every section's path in section order, null entries included.
            answerList.addAll(ArrayList(activity.viewModel.paperSections.map { it.answerImgPath }))
        }
        val commentaryList = ArrayList<String?>()
        if (activity.viewModel.viewMode == 300) {
            if (activity.viewModel.paperSections.size > activity.viewModel.selectedScale) {
                commentaryList.add(activity.viewModel.paperSections[activity.viewModel.selectedScale].commentaryImgPath)
            }
        } else {
            commentaryList.addAll(ArrayList(activity.viewModel.paperSections.map { it.commentaryImgPath }))
        }
        val intent = Intent(activity, AnswerActivity::class.java)
        intent.putExtra("EXTRA_ANSWER_MODE", activity.viewModel.viewMode == 300)
        // selectedScale is zero-based, so the number passed is one higher: selectedScale 2 sends
        // 3.
        intent.putExtra("EXTRA_ANSWER_NUMBER", activity.viewModel.selectedScale + 1)
        // Only mode 301 receives the scroll position and the dual-page flag, and every other mode
        // leaves these extras unset.
        if (activity.viewModel.viewMode == 301) {
            intent.putExtra("EXTRA_ANSWER_SCROLL_POSITION", activity.viewModel.paperIndex)
            intent.putExtra("EXTRA_IS_AI_ANSWER", activity.viewModel.isDualPage)
        }
        intent.putStringArrayListExtra("EXTRA_ANSWER_LIST", answerList)
        intent.putStringArrayListExtra("EXTRA_COMMENTARY_LIST", commentaryList)
        // Mode 300 starts AnswerActivity directly, and every other mode goes through the
        // activity's answerLauncher.
        if (activity.viewModel.viewMode == 300) {
            activity.startActivity(intent)
        } else {
            activity.answerLauncher.launch(intent)
        }
    }
}
