/*
 * Downloads a PDF from a URL, counts its pages and publishes the local file for display. The
 * OkHttp request runs through PdfDownloadCallback, which resumes the suspended coroutine with the
 * saved file or an exception. Each page then gets a NewPdfItem in secondaryPages, and pdfFileState
 * receives the file paired with pageType. Any failure sets errorState to an ExamViewMode value
 * picked by exception type.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.models.PDFDownloadFailException
import com.ralrovel.eduzoneviewer.ui.models.PDFLoadFailException
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import exam.model.ExamViewMode
import exam.model.NewPdfItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun ViewerViewModel.loadPageType(pageType: Boolean, url: String) {
    try {
        val pdfFile = withContext(Dispatchers.IO) {
            // The coroutine stays suspended until PdfDownloadCallback calls resume or
            // resumeWithException on this continuation.
            suspendCancellableCoroutine<File> { continuation ->
                val request = Request.Builder()
                    .url(url)
                    .build()

                val client = OkHttpClient()
                val call = client.newCall(request)

                call.enqueue(PdfDownloadCallback(continuation, this@loadPageType))
            }
        }

        pdfFilePath = pdfFile.path
        // A null page count becomes 0, so no items are added, but the file is still published.
        secondaryPageCount = pdfEngine.countPages(pdfFilePath) ?: 0
        val pageCount = secondaryPageCount

        if (pageCount > 0) {
            // Indices start at zero, so a count of 3 adds items 0, 1 and 2.
            for (i in 0..<pageCount) {
                secondaryPages.add(NewPdfItem(i, false, false))
            }
        }

        pdfFileState.value = Pair(File(pdfFilePath), pageType)
    } catch (e: Exception) {
        // Each known exception type maps to its own ExamViewMode; anything else is also sent to
        // Crashlytics.
        when (e) {
            is PDFDownloadFailException -> {
                errorState.value = ExamViewMode.EraseMode
            }

            is PDFLoadFailException -> {
                errorState.value = ExamViewMode.TextMode
            }

            is InvalidPasswordException -> {
                errorState.value = ExamViewMode.SelectMode
            }

            else -> {
                FirebaseCrashlytics.getInstance().log("Handling PDF Error")
                FirebaseCrashlytics.getInstance().recordException(e)
                errorState.value = ExamViewMode.PaintMode
            }
        }
    }
}
