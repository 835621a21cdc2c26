/*
 * Opens the current page's exam section text in WebViewActivity, sending the exam text path, a
 * title, the section's text id and question sequence, and the activity's paper number.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.content.Intent
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class ViewerExamTextCallback(private val activity: ViewerActivity) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel
        val paperSections = viewModel.paperSections
        val currentPage = viewModel.getCurrentPage()

        // Nothing to show when the current page has no matching section
        if (paperSections.size <= currentPage) return

        // currentPage indexes paperSections directly: with 3 sections, pages 0 to 2 open a
        // section, and page 3 or higher returns early above.
        val section = paperSections.get(currentPage)
        val intent = Intent(activity, WebViewActivity::class.java)

        // Define key constants and map data to intent extras
        val keyUrl = "EXTRA_WEBVIEW_URL"
        // These extras reach WebViewActivity only through their key strings, so renaming a key
        // here must be matched wherever it is read.
        val pathExamText = "/exam/examText.asp"
        intent.putExtra(keyUrl, pathExamText)

        val keyTitle = "EXTRA_WEBVIEW_TITLE"
        intent.putExtra(keyTitle, activity.getString(R.string.pdf_viewer_show_content))

        val keyTextId = "EXTRA_WEB_VIEW_TEXT_ID"
        intent.putExtra(keyTextId, section.textId)

        val keyPaperNo = "EXTRA_WEB_VIEW_EX_PAPR_NO"
        val paperNo = activity.exPaprNo
        intent.putExtra(keyPaperNo, paperNo)

        val keySeq = "EXTRA_WEB_VIEW_QST_SEQ"
        intent.putExtra(keySeq, section.qstSeq)

        activity.startActivity(intent)
    }
}
