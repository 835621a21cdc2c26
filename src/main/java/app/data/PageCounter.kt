package app.data

import app.render.PdfRenderHelper
import java.io.File

interface PageCounter {

    fun countPages(path: String): Int? {
        // Only a PdfRenderHelper may implement this; other implementers throw ClassCastException.
        this as PdfRenderHelper
        val reader = c9.b_2.b(File(path), "", a9.a_2())
        // use closes the reader even when reading the count throws.
        return reader.use {
            it.a()
        }
    }
}
