package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * 문제 분석 버튼을 눌렀을 때 호출되는 콜백.
 * PDF 제목, 시험지 번호, 거래 코드를 넘겨 QuestionAnalysisActivity 를 띄운다.
 *
 * @param activity ViewerActivity 인스턴스
 */
internal class ViewerOpenAnalysis(
    private val activity: ViewerActivity
) : () -> Unit {

    override fun invoke() {
        // The analysis screen receives the title, paper number and tx code as extras.
        val intent = Intent(activity, QuestionAnalysisActivity::class.java)
        intent.putExtra("EXTRA_PDF_TITLE", activity.viewModel.pdfTitle)
        intent.putExtra("EXTRA_PDF_EX_PAPR_NO", activity.exPaprNo)
        intent.putExtra("EXTRA_PDF_TX_CODE", activity.viewModel.txCode)
        activity.startActivity(intent)
    }
}
