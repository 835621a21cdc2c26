/*
 * Checks that a PDF path exists and that PdfRenderer can open it with at least one page, then
 * hands the file to the system print service through FilePrintAdapter. A missing file shows a
 * toast and throws FileNotFoundException to the caller. A file that fails the open-and-count probe
 * gets its own toast.
 */
package app.common

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.print.PrintManager
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object PdfPrinter {

    fun printPdf(context: ViewerActivity, path: String) {
        val file = File(path)
        // The toast is shown before the throw, so callers see the message and must still catch
        // FileNotFoundException.
        if (!file.exists()) {
            ToastHelper.Toaster.show(context, 0, "파일을 찾을 수 없습니다: $path")
            throw FileNotFoundException("File not found at $path")
        }

        var descriptor: ParcelFileDescriptor? = null
        var renderer: PdfRenderer? = null
        var isValidPdf = false

        // Any exception from opening or parsing leaves isValidPdf false. Both handles are closed
        // in finally, the renderer first because it was built on the descriptor.
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(descriptor)
            if (renderer.pageCount > 0) isValidPdf = true
        } catch (_: Exception) {
        } finally {
            try {
                renderer?.close()
            } catch (_: IOException) {
            }
            try {
                descriptor?.close()
            } catch (_: IOException) {
            }
        }

        if (!isValidPdf) {
            ToastHelper.Toaster.show(context, 0, "잘못된 PDF 파일 형식입니다: $path")
        }

        // The job is named with the fixed "studyportal" label, and null attributes leave the print
        // options to the print service's defaults.
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print("studyportal", FilePrintAdapter(file), null)
    }
}
