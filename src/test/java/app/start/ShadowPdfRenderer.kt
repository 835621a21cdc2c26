/*
 * Backs PdfRenderer and its pages with pdfbox-android under Robolectric. The renderer shadow reads
 * the whole PDF from the descriptor at construction and keeps three things: the PDDocument, a
 * PDFRenderer over it, and the descriptor. openPage builds a real Page, whose constructor the page
 * shadow intercepts; the page shadow finds this shadow with Shadow.extract and reads the page size
 * once. After close(), every call that goes through open(), including page count and openPage,
 * throws IllegalStateException.
 */
package app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream

/**
 * The phone's PDF renderer: Android's own cannot open a file under Robolectric (its native part
 * is missing), so page count, page sizes and rendering are handed on to pdfbox-android, as the
 * Pdfium stand-in does. Registered in robolectric.properties.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    /**
     * Null until construction and again after close(); open() turns null into the closed error.
     */
    internal var document: PDDocument? = null
    internal var renderer: PDFRenderer? = null
    private var input: ParcelFileDescriptor? = null

    @RealObject
    private lateinit var real: PdfRenderer

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // pdfbox needs its fonts and glyph lists (the package's assets) loaded once per process.
        if (!PDFBoxResourceLoader.isReady()) PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication())
        // A file that is no PDF throws IOException, as on the phone.
        val document = PDDocument.load(FileInputStream(input.fileDescriptor))
        this.document = document
        this.renderer = PDFRenderer(document)
        this.input = input
    }

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor, params: LoadParams) = __constructor__(input)

    @Implementation
    fun getPageCount(): Int = open().numberOfPages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        // Checked before any page object exists, so an index of -1 or of the page count fails with
        // IllegalArgumentException rather than reaching pdfbox.
        if (index < 0 || index >= open().numberOfPages) throw IllegalArgumentException("Invalid page index")
        // The real Page constructor is called by reflection with this renderer's real object, so
        // the page shadow's constructor receives it and can reach this shadow.
        return ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real),
            ClassParameter.from(Int::class.javaPrimitiveType, index)
        )
    }

    @Implementation
    fun close() {
        // As on the phone, the renderer owns the descriptor and closes it with the document.
        document?.close()
        input?.close()
        // Nulling the document makes later calls through open() fail as closed.
        document = null
    }

    @Implementation
    protected fun finalize() {
    }

    internal fun open(): PDDocument = document ?: throw IllegalStateException("Already closed")

    /** A page's size in points (1/72 inch), as Android gives it, turned as the page says. */
    internal fun pageSize(index: Int): RectF {
        val page = open().getPage(index)
        val box = page.cropBox
        // Rotation 90 or 270 swaps the sides: a 595 by 842 crop box at rotation 90 gives an 842 by
        // 595 size.
        val turned = page.rotation % 180 != 0
        return RectF(0f, 0f, if (turned) box.height else box.width, if (turned) box.width else box.height)
    }
}

/** A page of [ShadowPdfRenderer]: size and rendering from pdfbox. */
@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var owner: ShadowPdfRenderer
    private var index = 0
    private var size = RectF()

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        owner = Shadow.extract(renderer)
        this.index = index
        // The size is taken once here, so width, height and the default fill in render() all use
        // this value.
        size = owner.pageSize(index)
    }

    @Implementation
    fun getIndex(): Int = index

    @Implementation
    fun getWidth(): Int = size.width().toInt()

    @Implementation
    fun getHeight(): Int = size.height().toInt()

    /**
     * Draws the page over [destination]'s pixels as Android does: with no [transform] the page
     * fills [destClip] (or the whole bitmap); otherwise [transform] maps page points to pixels,
     * cut to [destClip].
     */
    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        val clip = destClip ?: Rect(0, 0, destination.width, destination.height)
        // With no transform, each axis is stretched on its own: a 612 by 792 page into a 306 by
        // 396 clip gives 0.5 on both.
        val matrix = transform ?: Matrix().apply {
            setRectToRect(size, RectF(clip), Matrix.ScaleToFit.FILL)
        }
        val values = FloatArray(9).also { matrix.getValues(it) }
        // Rendered at the largest scale the matrix asks, so drawing it does not blur the page.
        val scale = maxOf(Math.hypot(values[0].toDouble(), values[3].toDouble()),
            Math.hypot(values[1].toDouble(), values[4].toDouble())).toFloat().coerceAtLeast(0.01f)
        val image = owner.renderer!!.renderImage(index, scale, ImageType.ARGB)
        val canvas = Canvas(destination)
        // The clip is set before concat, so it stays in bitmap pixels while everything drawn after
        // it is in page points.
        canvas.clipRect(clip)
        canvas.concat(matrix)
        // The image is scale times the page size, but it is drawn into the page rect in points, so
        // the matrix alone decides where its pixels land.
        canvas.drawBitmap(image, null, size, Paint(Paint.FILTER_BITMAP_FLAG))
        image.recycle()
    }

    @Implementation
    fun close() {
    }

    @Implementation
    protected fun finalize() {
    }
}
