/*
 * On a PDF open failure, closes the download dialog and shows an error message.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import app.util.dialogManager
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import exam.model.ExamViewMode

class PdfOpenFailAction(private val activity: ViewerActivity) : (ExamViewMode) -> Unit {
    override fun invoke(mode: ExamViewMode) {
        // Dismissal is attempted only while the dialog is added; a null or detached dialog is left
        // alone.
        activity.downloadDialog?.let { downloadDialog ->
            if (downloadDialog.isAdded) {
                downloadDialog.dismiss()
            }
        }
        showNormalDialog(activity.asDialogManager(),
            message = activity.getString(R.string.pdf_open_fail)
        )
    }
}
