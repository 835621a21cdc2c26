/*
 * Prints one bitmap as a single-page PDF through the Android print framework. The framework calls
 * onLayout, which reports a one-page document, and then onWrite, which renders the bitmap into a
 * new PdfDocument and streams it to the descriptor the framework supplies. The two calls keep no
 * state between them, and the bitmap given at construction is their only shared input.
 */
package adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileOutputStream

class BitmapPrintAdapter(context: Context, private val bitmap: Bitmap) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        // Cancellation is checked only on entry, so once past this point the layout always
        // completes.
        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
            return
        }

        val info = PrintDocumentInfo.Builder("image_print.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(1)
            .build()
        // Passing true marks the layout as changed, so any earlier output is treated as stale.
        callback?.onLayoutFinished(info, true)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback?.onWriteCancelled()
            return
        }

        var pdfDocument = PdfDocument()
        // The page is sized to the bitmap's pixel dimensions read as points, so an 800x600 bitmap
        // gives an 800x600-point page with the image drawn unscaled at the origin; the requested
        // pages argument is not consulted.
        var page = pdfDocument.startPage(
            PdfDocument.PageInfo.Builder(
                bitmap.width,
                bitmap.height,
                1
            ).create()
        )

        val canvas = page.canvas
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        pdfDocument.finishPage(page)

        try {
            pdfDocument.writeTo(FileOutputStream(destination?.fileDescriptor))
            // ALL_PAGES is reported because the document only ever holds its one page.
            callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            callback?.onWriteFailed(e.message)
        } finally {
            // Closing in finally releases the document whether writing succeeded or threw.
            pdfDocument.close()
        }
    }
}
