/*
 * Scales page sizes to a given width and counts pages through PageCounter. It also carries the
 * coroutine dispatcher the graph hands in for PDF work.
 */
package app.pdf

import android.util.Size
import app.data.PageCounter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Page-size arithmetic and page counting for the exam viewers (ViewerViewModel, PdfViewerViewModel);
 * counting comes from [PageCounter] (pdfbox). The dispatcher is the one the graph hands in for
 * PDF work.
 */
class PdfRenderHelper(val dispatcher: CoroutineDispatcher) : PageCounter {

    /**
     * Size of a page scaled to [maxWidth] wide with its aspect ratio kept; null for a page
     * without a size, which the caller treats as a failed render.
     */
    fun calculateFitSize(pageWidth: Int, pageHeight: Int, maxWidth: Int): Size? {
        // Any zero or negative input gives null instead of dividing by zero or producing a
        // negative size.
        if (pageWidth <= 0 || pageHeight <= 0 || maxWidth <= 0) return null
        // Multiplies in Long before dividing so large sizes do not overflow Int. Example: a 600 x
        // 800 page at maxWidth 300 gives 300 x (800*300/600) = 300 x 400.
        return Size(maxWidth, (pageHeight.toLong() * maxWidth / pageWidth).toInt())
    }
}
