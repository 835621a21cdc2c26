/*
 * Checks what FilePrintAdapter writes when asked for all pages. A real file's bytes are copied
 * unchanged to a descriptor opened on a cache file, and a missing source ends in onWriteFailed.
 * The Result callback records whichever outcome arrives; the test reads it right after onWrite, so
 * the adapter must report within that call.
 */
package app.print

import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import app.common.FilePrintAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Print: what the viewer's print adapters hand to PrintManager's destination. */
@RunWith(RobolectricTestRunner::class)
class PrintAdapterTest {
    private val dir = RuntimeEnvironment.getApplication().cacheDir

    /**
     * Subclasses the framework callback and keeps either the finished page ranges or the failure
     * text; the other field stays null.
     */
    private class Result : PrintDocumentAdapter.WriteResultCallback() {
        var pages: Array<out PageRange>? = null
        var failure: CharSequence? = null
        override fun onWriteFinished(pages: Array<out PageRange>?) { this.pages = pages }
        override fun onWriteFailed(error: CharSequence?) { failure = error }
    }

    private fun write(adapter: PrintDocumentAdapter, out: File): Result {
        val result = Result()
        // The adapter closes its stream over the descriptor; closing the descriptor itself again
        // needs java.io opened to Robolectric, so the test leaves it.
        val destination = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE)
        // Asks for all pages and passes null for the cancellation signal.
        adapter.onWrite(arrayOf(PageRange.ALL_PAGES), destination, null, result)
        return result
    }

    @Test
    fun downloadedPdfIsCopiedWholeToThePrinter() {
        // Without handwriting the downloaded PDF itself goes to the printer, byte for byte.
        // (BitmapPrintAdapter needs android.graphics.pdf.PdfDocument's native part, which
        // Robolectric does not have: startPage reports "document is closed".)
        val pdf = File(dir, "paper.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        val copy = File(dir, "file-print.pdf")
        // A minimal header and end marker are enough here, because the check compares bytes and
        // nothing else.
        val fileResult = write(FilePrintAdapter(pdf), copy)
        // The adapter reports back the same single ALL_PAGES range it was asked for.
        assertEquals(PageRange.ALL_PAGES, fileResult.pages!!.single())
        assertArrayEquals(pdf.readBytes(), copy.readBytes())

        // A missing source file reports a failed write instead of throwing.
        val missing = write(FilePrintAdapter(File(dir, "none.pdf")), File(dir, "none-out.pdf"))
        // Both parts are checked, because a failure must arrive without a finished result.
        assertTrue(missing.failure != null && missing.pages == null)
    }
}
