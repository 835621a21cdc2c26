/*
 * Counts a PDF file's pages with PDFBox, keeping the document in main memory only and closing it
 * once the count is read.
 */
package app.data

import app.pdf.PdfRenderHelper
import java.io.File

interface PageCounter {

    fun countPages(path: String): Int? {
        this as PdfRenderHelper
        val reader = com.tom_roush.pdfbox.pdmodel.PDDocument.load(File(path), "", com.tom_roush.pdfbox.io.MemoryUsageSetting.setupMainMemoryOnly())
        return reader.use {
            it.numberOfPages
        }
    }
}
