/*
 * Sets up the viewer once PdfData arrives. It stores the exam round, asks for notification
 * permission and disables the toolbar. From the question list and the answer and analysis flags it
 * enables buttons and icons and picks the mode. Mode 300 is question view and 301 is page view.
 * Finally it starts loading content for that mode.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.view.View
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import exam.model.PdfData

/**
 * Configures the viewer UI once the pdf data has been loaded.
 */

class ViewerStateHandler(private val activity: ViewerActivity) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The callback must receive PdfData; any other value makes this cast throw.
        val dataFile = data as PdfData
        activity.examRound = dataFile.pdfInfo.examRound

        activity.viewModel.checkAndRequestNotificationPermission()
        activity.setToolbarEnabled(false)

        if (dataFile.pdfInfo.isAnswer) activity.binding.floatingAnswerButton.visibility = View.VISIBLE else activity.binding.floatingAnswerButton.visibility = View.GONE
        val path = dataFile.pdfInfo.pdfPath
        activity.binding.title.text = activity.viewModel.draftNote

        // Question mode needs every question to have an image path
        val hasQuestion = if (dataFile.pdfInfo.qstList.isNotEmpty()) !dataFile.pdfInfo.qstList.any { it.qstImgPath.isEmpty() } else false
        val firstQuestion = dataFile.pdfInfo.qstList.firstOrNull()
        // Only the first question's textFlag counts; an empty list gives false.
        val hasPassage = firstQuestion?.textFlag ?: false

        // Also compute additional hasAnswer and hasAnalyze flags
        val hasAnswer = dataFile.pdfInfo.isAnswer
        val hasAnalyze = dataFile.pdfInfo.isAnalysis

        // Without usable question images the mode is forced to 301, and the page-mode button is
        // disabled below.
        if (!hasQuestion) {
            activity.viewModel.currentMode = 301
        }

        activity.binding.pageModeButton.isEnabled = hasQuestion
        activity.binding.notesButton.isEnabled = dataFile.pdfInfo.pdfPath.length > 0
        activity.binding.floatingAnalyze.isEnabled = hasAnalyze

        // The label starts at 1, as a question number in mode 300 and as a page number otherwise.
        activity.binding.questionNumText.text = if (activity.viewModel.currentMode == 300) {
            activity.getString(R.string.question_num, 1)
        } else {
            activity.getString(R.string.page_num, 1)
        }

        activity.binding.questionTextIcon.visibility = if (hasPassage && activity.viewModel.currentMode == 300) View.VISIBLE else View.GONE
        activity.binding.questionOkIcon.visibility = if (hasAnswer) View.VISIBLE else View.INVISIBLE



        // Any other fileType leaves both views unchanged.
        when (activity.fileType) {
            "Q" -> activity.binding.floatingAnalyze.visibility = View.VISIBLE
            "E", "V" -> activity.binding.totalAnswerLayout.visibility = View.VISIBLE
        }

        // In question mode the images are fetched, and loadPageType(false) runs only when no pdf
        // file is held. Any other mode always calls loadPageType(true).
        if (activity.viewModel.currentMode == 300) {
            activity.viewModel.fetchQuestionImages(activity)

            if (!activity.viewModel.hasPdfFile) {
                activity.viewModel.loadPageType(false, path)
            }
        } else {
            activity.viewModel.loadPageType(true, path)
        }
    }
}
