// Stand-in for Pdfium (com.shockwave.pdfium): its AAR holds only native libraries, which cannot
// load on this host. This stand-in hands every call on to pdfbox-android.
package com.shockwave.pdfium

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.ParcelFileDescriptor
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.Closeable

/**
 * An open PDF, as Pdfium's handle: the pdfbox document and its renderer. Pages opened with
 * [PdfiumCore.openPage] are kept here only to mirror Pdfium's open/render order.
 */
class PdfDocument internal constructor(
    internal val document: PDDocument,
    private val descriptor: ParcelFileDescriptor
) : Closeable {
    internal val renderer = PDFRenderer(document)
    internal val openPages = mutableSetOf<Int>()

    override fun close() {
        document.close()
        descriptor.close()
    }
}

/**
 * Pdfium's entry point, backed by pdfbox-android. Sizes are in pixels at the screen density, as
 * Pdfium gives them (points × dpi / 72).
 */
class PdfiumCore(context: Context) {
    private val densityDpi = context.resources.displayMetrics.densityDpi

    init {
        // pdfbox-android needs its font and glyph resources loaded once per process.
        if (!PDFBoxResourceLoader.isReady()) PDFBoxResourceLoader.init(context.applicationContext)
    }

    /** Reads the whole PDF behind [fd]; the descriptor is closed with the document. */
    fun newDocument(fd: ParcelFileDescriptor): PdfDocument {
        // The stream must not close the descriptor: PdfDocument owns it.
        val stream = java.io.FileInputStream(fd.fileDescriptor)
        return PdfDocument(PDDocument.load(stream), fd)
    }

    /** Checks that the page exists, as Pdfium's openPage fails on a bad index; returns its index. */
    fun openPage(doc: PdfDocument, pageIndex: Int): Long {
        if (pageIndex < 0 || pageIndex >= doc.document.numberOfPages) {
            throw IndexOutOfBoundsException("Page $pageIndex of ${doc.document.numberOfPages}")
        }
        doc.openPages.add(pageIndex)
        // Pdfium returns a native page pointer here, but this stub returns the page index itself.
        return pageIndex.toLong()
    }

    /**
     * Pdfium gives 0 for a page not yet opened with openPage, but this stub measures any page
     * without checking openPages, and getPageHeight does the same.
     */
    fun getPageWidth(doc: PdfDocument, index: Int): Int = toPixels(pageBox(doc, index).width())

    fun getPageHeight(doc: PdfDocument, index: Int): Int = toPixels(pageBox(doc, index).height())

    /**
     * Draws page [pageIndex] scaled to [drawSizeX] × [drawSizeY] with its top left at
     * ([startX], [startY]) of [bitmap]; parts outside the bitmap are cut off, as in Pdfium.
     */
    fun renderPageBitmap(
        doc: PdfDocument, bitmap: Bitmap, pageIndex: Int,
        startX: Int, startY: Int, drawSizeX: Int, drawSizeY: Int
    ) {
        val box = pageBox(doc, pageIndex)
        // Rendered at the target size directly, so no second scaling blurs the page.
        val scale = drawSizeX / box.width()
        val page = doc.renderer.renderImage(pageIndex, scale)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(
            page, null, Rect(startX, startY, startX + drawSizeX, startY + drawSizeY),
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        page.recycle()
    }

    fun closeDocument(doc: PdfDocument) = doc.close()

    private fun pageBox(doc: PdfDocument, index: Int): android.graphics.RectF {
        val box = doc.document.getPage(index).cropBox
        return android.graphics.RectF(0f, 0f, box.width, box.height)
    }

    private fun toPixels(points: Float): Int = (points * densityDpi / 72f).toInt()
}
