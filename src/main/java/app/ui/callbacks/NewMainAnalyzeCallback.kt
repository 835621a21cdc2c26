/*
 * Opens QuestionAnalysisActivity for an exam paper that is described by a string list.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity

class NewMainAnalyzeCallback(private val activity: NewMainActivity) : Function1<List<String>, Unit> {
    override fun invoke(list: List<String>) {
        // The list needs at least three items, in the order title, tx code, paper number; a
        // shorter list throws IndexOutOfBoundsException, and a different order swaps the extras.
        val title = list.get(0)
        val txCode = list.get(1)
        val exPaprNo = list.get(2)

        // String constants used to tag the Intent extras for the Question Analysis Activity
        val extraTitle = "EXTRA_PDF_TITLE"
        val extraTxCode = "EXTRA_PDF_TX_CODE"
        val extraPaperNo = "EXTRA_PDF_EX_PAPR_NO"

        val intent = Intent(activity, QuestionAnalysisActivity::class.java).apply {
            putExtra(extraTitle, title)
            putExtra(extraTxCode, txCode)
            putExtra(extraPaperNo, exPaprNo)
        }

        activity.startActivity(intent)
    }
}
