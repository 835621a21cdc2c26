package app.common

import adapters.BitmapPrintAdapter
import android.content.Context
import android.graphics.Bitmap
import android.print.PrintDocumentAdapter
import java.io.File

/**
 * What the viewer hands to PrintManager: with handwriting, the shown page with its strokes as
 * one image ([page]); without, the downloaded PDF as it is. Null when that source is missing
 * (no page rendered yet, or no file).
 */
fun printAdapterFor(context: Context, withDrawing: Boolean, pdfFile: File, page: () -> Bitmap?): PrintDocumentAdapter? =
    if (withDrawing) page()?.let { BitmapPrintAdapter(context, it) }
    else FilePrintAdapter(pdfFile).takeIf { pdfFile.exists() }
