/*
 * Opens the answer screen for a PDF, handing it every question's answer and commentary image paths
 * as two parallel lists.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.AnswerActivity
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity
import exam.model.PdfData

class OpenAnswerListAction(private val activity: NewMainActivity) : (PdfData) -> Unit {
    override fun invoke(pdfData: PdfData) {
        val answerList = mutableListOf<String?>()
        val commentaryList = mutableListOf<String?>()
        // Both lists follow qstList order, so index i in each refers to the same question; null
        // paths stay in place rather than being dropped.
        pdfData.pdfInfo.qstList.forEach { qstInfo ->
            answerList.add(qstInfo.answerImgPath)
        }
        pdfData.pdfInfo.qstList.forEach { qstInfo ->
            commentaryList.add(qstInfo.commentaryImgPath)
        }
        val intent = Intent(activity, AnswerActivity::class.java).apply {
            putStringArrayListExtra("EXTRA_ANSWER_LIST", ArrayList(answerList))
            putStringArrayListExtra("EXTRA_COMMENTARY_LIST", ArrayList(commentaryList))
        }
        activity.startActivity(intent)
    }
}
