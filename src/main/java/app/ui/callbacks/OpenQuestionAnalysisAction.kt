/*
 * Opens QuestionAnalysisActivity from a web view and forwards the title, txCode and exPaprNo from
 * the given list as intent extras.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

internal class OpenQuestionAnalysisAction(
    private val activity: WebViewActivity,
) : (List<String>) -> Unit {

    override fun invoke(data: List<String>) {
        // The list must hold at least three items in the order title, txCode, exPaprNo; a shorter
        // list throws IndexOutOfBoundsException.
        val title = data[0]
        val txCode = data[1]
        val exPaprNo = data[2]
        val intent = Intent(activity, QuestionAnalysisActivity::class.java).apply {
            putExtra("EXTRA_PDF_TITLE", title)
            putExtra("EXTRA_PDF_TX_CODE", txCode)
            putExtra("EXTRA_PDF_EX_PAPR_NO", exPaprNo)
        }
        activity.startActivity(intent)
    }
}
