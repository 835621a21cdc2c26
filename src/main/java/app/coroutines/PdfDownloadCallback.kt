/*
 * Turns an OkHttp callback into the result of a coroutine Continuation. A network failure or a
 * non-success HTTP status resumes it with an IOException. A success streams the body into
 * "downloaded.pdf" under the view model's pdfFileDirectory and resumes it with that file.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PdfDownloadCallback(
    private val continuation: Continuation<File>,
    private val viewModel: ViewerViewModel,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            if (!response.isSuccessful) {
                response.close()
                // The response is closed before throwing, and the catch below passes the exception
                // to the continuation.
                throw IOException("Unexpected HTTP status ${response.code}")
            }
            val inputStream = response.body!!.byteStream()
            // The file name is fixed, so each download writes over the previous file.
            val outputFile = File(viewModel.pdfFileDirectory, "downloaded.pdf")
            val fileOutputStream = FileOutputStream(outputFile)

            inputStream.copyTo(fileOutputStream)

            inputStream.close()
            fileOutputStream.close()

            continuation.resume(outputFile)
        } catch (e: IOException) {
            // Only IOException is passed to the continuation here.
            continuation.resumeWithException(e)
        }
    }
}
