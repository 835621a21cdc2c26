/*
 * Shows a page image in a matrix-scaled ImageView and lets a stylus or finger draw pen, marker and
 * eraser strokes over it, with pinch zoom, panning, edge flings that ask for page changes, and
 * undo/redo. loadBitmap builds the white-backed page and three canvas-sized layers (committed
 * strokes, stroke-erase preview, live stroke preview); setDrawPath must follow it to load saved
 * strokes and the 30px grid of stroke indices, and touches are ignored until it runs. onTouchEvent
 * maps each touch into canvas coordinates through viewMatrix, sends panning touches to the scale
 * and gesture detectors, and otherwise records the live stroke or erases whole strokes found
 * through the grid, committing on release. Strokes keep fixed indices in paths: whole-stroke
 * erasing, undo and redo only flip their isErase flag, and redrawPaths repaints from those flags.
 * Owner updates go through callbacks that are cast to DrawingListener to reach its fragment and
 * view models.
 */
package com.ralrovel.eduzoneviewer.ui.customviews.melrolor

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

import com.ralrovel.eduzoneviewer.R

import app.melrolor.DrawPath
import app.melrolor.RecordingPath
import app.melrolor.ScaleEndTask
import app.common.asDialogFragmentManager
import app.common.dpToPx
import app.common.showNormalDialog
import app.measurement.MeasureUtils
import app.core.pathIntersects
import app.core.pointsAlongLine
import exam.model.NewPdfItem
import ui.fragments.DrawingListener
import ui.fragments.PdfEditorFragment

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Stroke points and the drawn layers live in canvas coordinates. A touch is brought into them by
 * subtracting the matrix translation and dividing by the matrix scale, and onDraw applies the same
 * matrix so layers stay aligned with the page.
 */
class ImageDrawView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context,
                                                                                 attrs) {
    /**
     * Both detectors are fed only on the panning path and the hand-mode multi-touch path, plus the
     * gesture detector on a drawing ACTION_DOWN.
     */
    private val mScaleDetector = ScaleGestureDetector(context, ScaleListener())
    private val gestureDetector = GestureDetector(context, GestureListener())

    /**
     * Unit handed to DrawPaint.createPaint and getStrokeWidth; loadBitmap sets it to a third of
     * the bitmap width for a PDF page and to the full width otherwise.
     */
    private var pageWidthUnit = 0
    /**
     * Set when a pinch begins; onFling ignores flings while it is true, and each onFling schedules
     * it back to false 500 ms later.
     */
    internal var isScaling = false

    private var pageChangeCallback: PageChangeCallback? = null
    interface PageChangeCallback {
        fun previousPage()
        fun nextPage()
    }

    /**
     * Canvas coordinates of the latest touch; also the centre of the eraser cursor drawn in
     * onDraw.
     */
    private var currentPoint = PointF()
    private var previousPoint = PointF()
    /**
     * Start of the current segment: addToStrokeGrid and the stroke eraser use it with
     * currentPoint, and it moves forward after each ACTION_MOVE.
     */
    private var lastTouchPoint = PointF()

    /**
     * False until setDrawPath runs; until then onTouchEvent returns false and onDraw skips the
     * stroke layer.
     */
    private var hasDrawing = false
    private var isPanning = false
    private var isMultiTouch = false
    private var showEraserCursor = false
    /**
     * Whether the current gesture has touched the canvas at any point; a gesture that never did is
     * thrown away on release.
     */
    private var touchInsideCanvas = false

    private var displayBitmap: Bitmap? = null
    private var canvasWidth = 0
    private var canvasHeight = 0

    private lateinit var drawOptions: DrawPaint
    private var lastDrawOptions: DrawPaint? = null

    /**
     * Committed strokes, drawn through mainCanvas; redrawPaths rebuilds it from paths whenever
     * erase flags change.
     */
    private lateinit var drawBitmap: Bitmap
    private val mainCanvas = Canvas()

    /**
     * Stroke-erase preview: strokes the eraser hits are painted here in a highlight colour until
     * the finger lifts.
     */
    private lateinit var pathEraseBitmap: Bitmap
    private lateinit var pathEraseCanvas: Canvas

    /**
     * Live preview of the stroke being drawn; cleared at the start of each drawing touch event and
     * redrawn from currentPath.
     */
    private lateinit var instanceBitmap: Bitmap
    private lateinit var instanceCanvas: Canvas

    /**
     * Built anew on each read. Inside apply, setLayerType resolves to this view's own method, so
     * each read also sets the view's layer type to hardware.
     */
    private val eraserFillPaint: Paint
        get() = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
            setLayerType(LAYER_TYPE_HARDWARE, Paint())
        }

    private val eraserBorderPaint: Paint
        get() = Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
            style = Paint.Style.STROKE
            color = Color.parseColor("#BABABA")
            setLayerType(LAYER_TYPE_HARDWARE, Paint())
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Committed strokes. A stroke's index here is its id in hashSetArray, so erasing marks isErase
     * instead of removing entries.
     */
    private val paths = ArrayList<DrawPath>()
    /**
     * Per-gesture copies of paths taken on an eraser ACTION_DOWN, at the same indices; hits are
     * marked here and copied back into paths on release.
     */
    private val tempPaths = ArrayList<DrawPath>()
    /**
     * Copies from tempPaths hit during the current erase gesture; on release they become one undo
     * entry.
     */
    private val pendingPaths = ArrayList<DrawPath>()

    /**
     * Each entry is the set of strokes changed by one gesture or eraseAll; moving an entry between
     * stacks flips isErase on each of its strokes.
     */
    private val undoStack = ArrayList<ArrayList<DrawPath>>()
    private val redoStack = ArrayList<ArrayList<DrawPath>>()

    /**
     * Stroke being recorded; replaced with a fresh RecordingPath after it is committed or
     * abandoned.
     */
    private var currentPath = RecordingPath()

    // 30px 격자 칸마다 그 칸을 지나는 획의 인덱스
    private lateinit var hashSetArray: Array<Array<HashSet<Int>>>
    /**
     * True only for the stroke-erase eraser (set in setDrawPaint). It selects grid-based erasing
     * in onTouchEvent and the erase-preview layer, instead of the live-stroke layer, in onDraw.
     */
    private var useInstanceLayer = false
    /**
     * When false, every touch pans and zooms.
     */
    private var isRegionMode = false

    /**
     * When true, a single non-stylus finger draws instead of panning, and a second finger switches
     * the gesture to pan and zoom.
     */
    private var handMode = false
    /**
     * Visible stroke count; pen and marker touches are refused once it reaches 2000.
     */
    private var strokeCount = 0

    private var viewMatrix = Matrix()
    /**
     * Tool type in use before a temporary switch to the eraser, restored on release when
     * typeChangePending is set.
     */
    private var lastDrawMode = 0
    private val matrixValues = FloatArray(9)

    private var typeChangePending = false
    private var viewWidth = 0
    private var viewHeight = 0

    init {
        imageMatrix = viewMatrix
        scaleType = ScaleType.MATRIX
    }

    /*
    * Callback interface for undo/redo functionality
    * */
    interface UndoRedoCallback {
        fun setUndoEnabled(enabled: Boolean)
        fun setRedoEnabled(enabled: Boolean)
    }

    private var doCallback: UndoRedoCallback? = null
    private var changeCallback: ChangeCallback? = null
    private var alertCallback: AlertCallback? = null
    private var typeCallback: TypeCallback? = null

    private var modeCallback: ModeCallback? = null
    private var drawingCallback: DrawingCallback? = null

    private var newDrawingCallback: NewDrawingCallback? = null

    interface ChangeCallback
    interface AlertCallback
    interface TypeCallback
    interface ModeCallback
    interface DrawingCallback
    interface NewDrawingCallback

    /**
     * Pinch zoom on top of the fit scale, kept in 1..3 by onScale and reset to 1 by fitImage.
     */
    private var zoomScale = 1f
    /**
     * Page size after the fit scale but without zoomScale; clampMatrix, updateEdgeFlags and
     * onScale multiply it by zoomScale.
     */
    private var contentWidth = 0f
    private var contentHeight = 0f

    private var lastHeight = 0
    private var lastWidth = 0
    /**
     * Refreshed by updateEdgeFlags; a fling changes page only while the matching edge flag is set.
     */
    private var atLeftEdge = true
    private var atRightEdge = true
    /**
     * onFling calls the page callback only when its flag is set, otherwise it sets the flag;
     * onScaleEnd sets both once zoom is back at 1.
     */
    private var prevPageArmed = true
    private var nextPageArmed = true

    private fun clearEraseCanvas() {
        if (this::pathEraseCanvas.isInitialized) {
            pathEraseCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
    }

    private fun clearInstanceCanvas() {
        if (this::instanceCanvas.isInitialized) {
            instanceCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
    }

    /**
     * Reports undo availability twice: to the owner fragment's view models through changeCallback,
     * and to the undo and redo buttons through doCallback.
     */
    fun updateUndoRedoState() {
        changeCallback?.apply {
            val canUndo = undoStack.size > 0
            var fragment = (this as DrawingListener).target

            fragment.drawViewModel.canUndo = canUndo
            // View mode 300 keeps its per-page undo state in questionImageList, any other mode in
            // pagePdfList. The item is replaced by a new NewPdfItem with the same index and
            // selection, and the size check skips pages not in the list.
            if (fragment.viewerViewModel.viewMode == 300) {
                if (fragment.viewerViewModel.questionImageList.size > fragment.page) {
                    fragment.viewerViewModel.questionImageList[fragment.page].let {
                        fragment.viewerViewModel.questionImageList[fragment.page] = NewPdfItem(it.index, it.isSelect, canUndo)
                    }
                }
            } else {
                if (fragment.viewerViewModel.pagePdfList.size > fragment.page) {
                    fragment.viewerViewModel.pagePdfList[fragment.page].let {
                        fragment.viewerViewModel.pagePdfList[fragment.page] = NewPdfItem(it.index, it.isSelect, canUndo)
                    }
                }
            }
        }

        doCallback?.apply {
            setUndoEnabled(undoStack.size > 0)
            setRedoEnabled(redoStack.size > 0)
        }
    }

    /**
     * Keeps the zoomed page within the view on each axis. Example: view 1000, contentWidth 800,
     * zoom 1.5 gives imgW 1200, so tx must lie in -200..0; tx 50 gives dx -50 and tx -300 gives dx
     * 100. Ends by pushing the matrix to the ImageView.
     */
    private fun clampMatrix() {
        val m = viewMatrix
        m.getValues(matrixValues)
        val tx = matrixValues[Matrix.MTRANS_X]
        val ty = matrixValues[Matrix.MTRANS_Y]
        val cw = viewWidth.toFloat()
        val ch = viewHeight.toFloat()
        val imgW = contentWidth * zoomScale
        val imgH = contentHeight * zoomScale
        var dx = 0f
        var dy = 0f
        // Content narrower than the view is pinned to the left or top edge, not centred.
        if (imgW <= cw) {
            dx = 0f - tx
        } else {
            if (tx > 0f) {
                dx = 0f - tx
            }
            if (tx < cw - imgW) {
                dx = (cw - imgW) - tx
            }
        }
        if (imgH <= ch) {
            dy = 0f - ty
        } else {
            if (ty > 0f) {
                dy = 0f - ty
            }
            if (ty < ch - imgH) {
                dy = (ch - imgH) - ty
            }
        }
        viewMatrix.postTranslate(dx, dy)
        imageMatrix = viewMatrix
    }

    /**
     * Resets zoom and translation and records the fitted page size in contentWidth/contentHeight.
     * It returns early when there is no drawable or it has zero size, so calls before loadBitmap
     * do nothing.
     */
    fun fitImage() {
        val isPortrait =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val d = drawable ?: return
        val width = d.intrinsicWidth
        val height = d.intrinsicHeight
        if (width == 0 || height == 0) return

        viewMatrix.reset()
        zoomScale = 1f
        val scale = if (isPortrait) min(viewWidth.toFloat() / width, 1.0f)
                    else max(viewWidth.toFloat() / width, 1.0f)
        // 세로: 너비에 맞추되 확대하지 않음, 가로: 너비를 꽉 채우되 축소하지 않음
        val scaledW = width * scale
        val scaledH = height * scale
        viewMatrix.setScale(scale, scale)
        viewMatrix.postTranslate(0f, 0f)
        contentWidth = scaledW.toFloat()
        contentHeight = scaledH.toFloat()
        imageMatrix = viewMatrix
    }

    /**
     * Returns only the canvas width.
     */
    fun getCanvasSize(): Int {
        return canvasWidth
    }

    /**
     * Collects visible strokes of types 1, 2 and 3; a stroke without drawPaint throws at the !!.
     */
    fun getDrawPath(): ArrayList<DrawPath> {
        val result = ArrayList<DrawPath>()
        for (path in paths) {
            val type = path.drawPaint!!.type
            val isValid = (type == 1 ||
                           type == 2 ||
                           type == 3) && !path.isErase
            if (isValid) result.add(path)
        }
        return result
    }

    /**
     * The page as printed with its handwriting: the page image (white background) with the
     * visible strokes drawn over it at canvas size; null before a page is loaded.
     */
    fun getPrintBitmap(): Bitmap? {
        val page = displayBitmap ?: return null
        if (!this::drawBitmap.isInitialized) return null
        // The copy is mutable, so the strokes are merged into it and displayBitmap stays
        // unchanged.
        return page.copy(Bitmap.Config.ARGB_8888, true).also { Canvas(it).drawBitmap(drawBitmap, 0f, 0f, null) }
    }

    fun getImageViewMatrix(): Matrix = viewMatrix
    /**
     * Only swaps the field; onDraw uses it on the next draw, and the ImageView's imageMatrix
     * follows at the next clampMatrix or touch event.
     */
    fun setImageViewMatrix(matrix: Matrix) {
        viewMatrix = matrix
    }

    /**
     * Bounds are inclusive: on a 1000-wide canvas x = 1000 is inside and x = 1000.5 is not.
     */
    private fun isInsideCanvas(point: PointF): Boolean {
        return !(point.x < 0 || point.x > canvasWidth ||
                 point.y < 0 || point.y > canvasHeight)
    }

    /**
     * Clears the stroke layer, repaints every stroke not marked erased and recounts strokeCount
     * from them.
     */
    private fun redrawPaths() {
        mainCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        strokeCount = 0
        for (path in paths) {
            if (!path.isErase) {
                mainCanvas.drawPath(path.path!!, path.drawPaint!!.createPaint(pageWidthUnit))
                strokeCount++
            }
        }
        invalidate()
    }

    /**
     * Example: view 1000, contentWidth 800, zoom 1.5, tx -200 gives atLeftEdge false and
     * atRightEdge true, since 200 + 1000 >= 1200.
     */
    private fun updateEdgeFlags() {
        val m = viewMatrix
        m.getValues(matrixValues)
        val tx = matrixValues[Matrix.MTRANS_X]
        atLeftEdge = tx >= 0f
        atRightEdge = abs(tx) + viewWidth >= contentWidth * zoomScale

        viewMatrix.getValues(matrixValues)

        val ty = matrixValues[Matrix.MTRANS_Y]
    }

    /**
     * Registers strokeIdx in every grid cell pointsAlongLine yields for the segment widened by
     * penWidth. Larger indices are pulled onto the last row or column, negative ones fail the
     * range check and are dropped. hashSetArray must already exist, so setDrawPath has to run
     * first.
     */
    private fun addToStrokeGrid(from: PointF, to: PointF, penWidth: Float, strokeIdx: Int) {
        val rect = pointsAlongLine(from, to, penWidth)
        val gridMaxX = (canvasWidth / 30) - 1
        val gridMaxY = (canvasHeight / 30) - 1
        for (point in rect) {
            val x = point.x.coerceAtMost(gridMaxX)
            val y = point.y.coerceAtMost(gridMaxY)
            if (x in 0..gridMaxX && y in 0..gridMaxY) {
                hashSetArray[x][y].add(strokeIdx)
            }
        }
    }

    /**
     * A null or recycled bitmap empties the view and recycles displayBitmap; a bitmap with no
     * pixels returns and leaves the previous state in place.
     */
    fun loadBitmap(bitmap: Bitmap?, width: Int, height: Int, isPdf: Boolean) {
        if (bitmap == null || bitmap.isRecycled) {
            setImageBitmap(null)
            displayBitmap?.recycle()
            displayBitmap = null
            return
        }
        if (bitmap.width <= 0 || bitmap.height <= 0) return

        // A PDF page gets a third of the bitmap width as its stroke unit, any other image the full
        // width.
        pageWidthUnit = if (isPdf) bitmap.width / 3 else bitmap.width
        canvasWidth = width
        canvasHeight = height

        // 패딩 높이 계산
        // 이미지 하단이 화면 끝에서 84dp 안쪽까지 내려오면 하단에 84dp 패딩 추가
        val padding = if (bitmap.height + dpToPx(84) >= canvasHeight) dpToPx(84) else 0
        // If dpToPx(84) returns 252, a 1900px-tall bitmap on a 2000px canvas meets 1900 + 252 >=
        // 2000, so the page is created 2252 rows tall.
        val bmp1 = Bitmap.createBitmap(width, height + padding, Bitmap.Config.ARGB_8888)
        displayBitmap = bmp1

        // 배경 흰색으로 채우기
        val mergedBitmap = Bitmap.createBitmap(bmp1.width, bmp1.height, Bitmap.Config.ARGB_8888)
        // White goes down first, so transparent areas of the blank and the source bitmaps show
        // white in displayBitmap.
        val mergedCanvas = Canvas(mergedBitmap).apply {
            drawColor(Color.WHITE)
            // 1. 배경 그리기
            drawBitmap(bmp1, 0f, 0f, null)
            // 2. 비트맵 그리기
            drawBitmap(bitmap, 0f, 0f, null)
        }
        displayBitmap = mergedBitmap

        // All three layers are reallocated at canvas size, so any strokes drawn before are gone
        // until setDrawPath draws them into the new bitmap.
        drawBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        mainCanvas.setBitmap(drawBitmap)

        pathEraseBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        pathEraseCanvas = Canvas(pathEraseBitmap)
        pathEraseCanvas.setBitmap(pathEraseBitmap)

        instanceBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        instanceCanvas = Canvas(instanceBitmap)
        instanceCanvas.setBitmap(instanceBitmap)

        // setImageBitmap has to come before fitImage, which reads the drawable's intrinsic size.
        setImageBitmap(displayBitmap)
        fitImage()
        updateEdgeFlags()
    }

    /**
     * Erases whole strokes listed in one grid cell when they meet the eraser segment. The
     * ACTION_DOWN call also takes the tempPaths snapshot, which later calls index into.
     */
    private fun eraseStrokesAt(action: Int, gridPoint: Point, touchPoint: PointF) {
        if (action == MotionEvent.ACTION_DOWN) {
            // The copies share drawPaint and path with the originals but carry their own isErase,
            // so hits stay provisional until release.
            for (path in paths) tempPaths.add(DrawPath(path.drawPaint, path.path, path.isErase))
        }

        // Out-of-grid cells return after the snapshot is taken, which is how a touch-down outside
        // the canvas only snapshots.
        if (gridPoint.x < 0 || gridPoint.x >= hashSetArray.size) return
        if (gridPoint.y < 0 || gridPoint.y >= hashSetArray[gridPoint.x].size) return

        for (strokeIdx in hashSetArray[gridPoint.x][gridPoint.y]) {
            try {
                // Skipping strokes already marked keeps a stroke found in several cells from
                // entering pendingPaths twice.
                if (tempPaths[strokeIdx].isErase) continue

                // Pen strokes use the pen width, marker strokes the marker width, and other types
                // a fixed 5 as their width for the hit test.
                val penWidth = when (tempPaths[strokeIdx].drawPaint!!.type) {
                    1    -> tempPaths[strokeIdx].drawPaint!!.penOption.width.toFloat()
                    2    -> tempPaths[strokeIdx].drawPaint!!.markerOption.width.toFloat()
                    else -> 5f
                }

                val strokePoints = tempPaths[strokeIdx].path!!.points

                // On ACTION_DOWN the segment is the touch point twice; otherwise it runs from
                // lastTouchPoint to the touch.
                val lastPoint =
                    listOf(if (action == MotionEvent.ACTION_DOWN) touchPoint else lastTouchPoint, touchPoint)
                val eraserWidth = drawOptions.eraserOption.width.toFloat()

                val result = pathIntersects(strokePoints, lastPoint, penWidth, eraserWidth)
                // A hit marks the snapshot copy erased and paints the stroke in the highlight
                // colour on the erase-preview layer.
                if (result) {
                    val erasePaint = tempPaths[strokeIdx].drawPaint!!.createPaint(pageWidthUnit)
                    val color = Color.parseColor("#00FF80")
                    erasePaint.color = color
                    tempPaths[strokeIdx].isErase = true
                    pathEraseCanvas.drawPath(tempPaths[strokeIdx].path!!, erasePaint)
                    pendingPaths.add(tempPaths[strokeIdx])
                }
            } catch (e: Exception) {
                // An index in the grid with no matching tempPaths entry throws here and only that
                // index is skipped.
                e.printStackTrace()
            }
        }
    }

    /**
     * Draw order: the page via super, then committed strokes, then either the erase preview or the
     * live stroke, then the eraser cursor.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Switches the canvas to viewMatrix so the canvas-sized layers line up with the page
        // image.
        canvas.setMatrix(viewMatrix)
        if (this::drawBitmap.isInitialized) {
            if (hasDrawing) canvas.drawBitmap(drawBitmap, 0f, 0f, paint)
            if (useInstanceLayer) {
                if (this::pathEraseBitmap.isInitialized) canvas.drawBitmap(pathEraseBitmap, 0f, 0f, paint)
            } else {
                if (this::instanceBitmap.isInitialized) canvas.drawBitmap(instanceBitmap, 0f, 0f, paint)
            }

            // A 1px grey ring around a white disc; with eraser width 25 the radii are 12 and 11
            // after integer division.
            if (showEraserCursor && this::pathEraseCanvas.isInitialized) {
                val radius = drawOptions.eraserOption.width / 2
                canvas.drawCircle(currentPoint.x, currentPoint.y, radius.toFloat(), eraserBorderPaint)
                canvas.drawCircle(currentPoint.x, currentPoint.y, (radius - 1).toFloat(), eraserFillPaint)
            }
        }
    }

    /**
     * Refits only when the measured size changed, both sides are non-zero and a page is loaded;
     * refitting resets zoom to 1.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        if ((lastHeight != viewHeight || lastWidth != viewWidth) &&
            (viewWidth != 0 && viewHeight != 0)) {
            lastHeight = viewHeight
            lastWidth = viewWidth
            if (displayBitmap != null) fitImage()
        }
    }

    /**
     * Refits on every size change; fitImage returns early before a page is loaded.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        fitImage()
    }

    /**
     * Returns false until setDrawPath has run, and when pen or marker use hits the 2000-stroke
     * cap. Hand-mode multi-touch and panning go to the detectors. Other touches draw or erase and
     * are committed on release.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!hasDrawing) return false

        if (handMode && event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            isMultiTouch = true
        }

        // Once a second finger lands in hand mode, the rest of the gesture abandons the current
        // stroke and any pending erase and goes only to the detectors, until the final ACTION_UP
        // clears isMultiTouch.
        if (isMultiTouch && handMode) {
            currentPath = RecordingPath()
            clearInstanceCanvas()
            pendingPaths.clear()
            tempPaths.clear()
            clearEraseCanvas()
            lastTouchPoint.set(currentPoint)

            if (handMode && event.actionMasked == MotionEvent.ACTION_UP) {
                isMultiTouch = false
            }
            mScaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            drawingCallback?.let { (it as DrawingListener).onDrawingChanged(false) }
            return true
        }

        // Each stylus event in hand mode asks the owner's view model to set pen width 2.
        if (handMode && event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            modeCallback?.apply {
                var activity = (this@apply as DrawingListener).target
                activity.viewerViewModel.setPenWidth(2)
            }
        }

        // Pans when the touch is not a stylus and hand mode is off, or when drawing is off.
        val handOnly =
            event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS && !handMode
        val handAndMulti = handMode && isMultiTouch
        isPanning = handOnly || handAndMulti || !isRegionMode

        val m = viewMatrix
        m.getValues(matrixValues)
        val tx = matrixValues[Matrix.MTRANS_X]
        val ty = matrixValues[Matrix.MTRANS_Y]
        val pinchScaleX = matrixValues[Matrix.MSCALE_X]
        val pinchScaleY = matrixValues[Matrix.MSCALE_Y]
        // Example: with scale 2 and translation (-100, -50), a touch at (300, 250) lands at canvas
        // (200, 150).
        val curPos = PointF((event.x - tx) / pinchScaleX, (event.y - ty) / pinchScaleY)

        if (isPanning) {
            mScaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            // On the panning path the stored point is also divided by zoomScale.
            currentPoint.set(PointF(curPos.x / zoomScale, curPos.y / zoomScale))
            drawingCallback?.let { (it as DrawingListener).onDrawingChanged(false) }
            return true
        }

        // Only pen and marker touches reach the temporary eraser switch and the stroke cap; an
        // eraser touch passes straight on.
        if (drawOptions.type != 3) {
            lastDrawMode = drawOptions.type
            // 211, 212, 213 동작은 지우개로 전환해 처리하고, 손을 떼면 이전 도구로 되돌림
            if (event.action == 211 ||
                event.action == 212 ||
                event.action == 213) {
                typeChangePending = true
                typeCallback?.apply {
                    (this as DrawingListener).target.let { owner ->
                        owner.viewerViewModel.selectTool(3)
                    }
                }
            } else if (strokeCount >= 2000) {
                // At 2000 visible strokes a dialog is shown and the touch is refused with false.
                alertCallback?.apply {
                    val owner = (this as DrawingListener).target
                    val message = owner.getString(
                        R.string.max_stroke_alert
                    )
                    showNormalDialog(
                        owner.asDialogFragmentManager(), null, message,
                        false
                    )
                }
                return false
            }
        }

        currentPoint.set(curPos.x, curPos.y)
        if (isInsideCanvas(currentPoint)) {
            PointF(event.x, event.y)
        }

        // Clearing before each event lets the live preview be redrawn from currentPath instead of
        // piling up.
        clearInstanceCanvas()

        when (event.actionMasked) {
            // 211, 212, 213 은 각각 DOWN, UP, MOVE 와 같이 처리
            MotionEvent.ACTION_DOWN, 211 -> {
                // In drawing mode, a touch-down whose options differ from those of the last
                // touch-down stores a copy and sets the view model's navigationState.
                if (isRegionMode && lastDrawOptions != drawOptions) {
                    lastDrawOptions = drawOptions.copy()
                    newDrawingCallback?.apply {
                        var activity = (this as DrawingListener).target
                        activity.viewerViewModel.navigationState.value = Unit
                    }
                }

                // Tells the owner drawing has started; panning and release report false.
                drawingCallback?.let { (it as DrawingListener).onDrawingChanged(true) }
                gestureDetector.onTouchEvent(event)

                if (!isPanning) {
                    touchInsideCanvas = isInsideCanvas(currentPoint)

                    when (drawOptions.type) {
                        1, 2 -> {
                            // The matching lineTo gives a single tap a zero-length segment so it
                            // still draws.
                            currentPath.moveTo(currentPoint.x, currentPoint.y)
                            currentPath.lineTo(currentPoint.x, currentPoint.y)
                            instanceCanvas.drawPath(currentPath, drawOptions.createPaint(pageWidthUnit))
                        }
                        3 -> {
                            if (useInstanceLayer) {
                                if (isInsideCanvas(currentPoint)) {
                                    // Canvas coordinates divided by the 30px cell size are turned
                                    // into the grid cell passed to eraseStrokesAt.
                                    val gx = MeasureUtils.toGridIndex(currentPoint.x / 30f)
                                    val gy = MeasureUtils.toGridIndex(currentPoint.y / 30f)
                                    eraseStrokesAt(MotionEvent.ACTION_DOWN, Point(gx, gy), currentPoint)
                                } else {
                                    // Outside the canvas only the snapshot is taken; the cell is off the grid.
                                    eraseStrokesAt(MotionEvent.ACTION_DOWN, Point(-1, -1), currentPoint)
                                }
                            } else {
                                currentPath.moveTo(currentPoint.x, currentPoint.y)
                            }
                            showEraserCursor = true
                        }
                    }
                }

                previousPoint.set(currentPoint)
                lastTouchPoint.set(currentPoint)
            }

            // Abandons the stroke in progress and any pending erase when a second finger lands in
            // hand mode.
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (handMode) {
                    currentPath = RecordingPath()
                    clearInstanceCanvas()
                    pendingPaths.clear()
                    tempPaths.clear()
                    clearEraseCanvas()
                    lastTouchPoint.set(currentPoint)
                }
            }

            MotionEvent.ACTION_MOVE, 213 -> {
                if (isPanning) {
                    m.getValues(matrixValues)
                    val scaleX = matrixValues[Matrix.MSCALE_X]
                    val scaleY = matrixValues[Matrix.MSCALE_Y]
                    val dx = (currentPoint.x - lastTouchPoint.x) / scaleX
                    val dy = (currentPoint.y - lastTouchPoint.y) / scaleY
                    viewMatrix.postTranslate(dx, dy)
                    clampMatrix()
                    lastTouchPoint.set(currentPoint)
                } else {
                    // Reaching the canvas once during the gesture is enough for the release to
                    // commit.
                    if (isInsideCanvas(currentPoint)) touchInsideCanvas = true
                    when (drawOptions.type) {
                        1, 2 -> {
                            currentPath.lineTo(currentPoint.x, currentPoint.y)
                            val width = drawOptions.getStrokeWidth(pageWidthUnit)
                            // Segments are registered under paths.size, the index the stroke will
                            // have when it is appended on release; with 5 committed strokes the
                            // new one is 5.
                            addToStrokeGrid(lastTouchPoint, currentPoint, width, paths.size)
                            instanceCanvas.drawPath(currentPath, drawOptions.createPaint(pageWidthUnit))
                        }
                        3 -> {
                            if (useInstanceLayer) {
                                if (isInsideCanvas(currentPoint)) {
                                    // Each grid cell along the segment is checked, so a fast move
                                    // still erases strokes between samples.
                                    for (point in pointsAlongLine(PointF(lastTouchPoint.x, lastTouchPoint.y), currentPoint, drawOptions.eraserOption.width.toFloat()))
                                        eraseStrokesAt(MotionEvent.ACTION_MOVE, point, currentPoint)
                                }
                            } else {
                                currentPath.lineTo(currentPoint.x, currentPoint.y)
                            }
                            showEraserCursor = true
                        }
                    }
                }
                // Moves the segment start forward for the next move and for the closing segment on
                // release.
                lastTouchPoint.set(currentPoint)
            }

            // The label lets an abandoned gesture leave this block early while the matrix update
            // and invalidate below still run.
            MotionEvent.ACTION_UP, 212 -> run release@{
                // Copies the provisional erase flags from the snapshot into paths, index by index.
                if (tempPaths.size != 0) {
                    tempPaths.forEachIndexed { index, drawPath ->
                        try {
                            paths[index].isErase = drawPath.isErase
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                tempPaths.clear()
                drawingCallback?.let { (it as DrawingListener).onDrawingChanged(false) }
                val releasePoint = currentPoint
                showEraserCursor = false

                if (!isPanning) {
                    if (isInsideCanvas(releasePoint)) touchInsideCanvas = true

                    // A gesture that never touched the canvas drops its preview, pending erasures
                    // and path without adding an undo entry.
                    if (!touchInsideCanvas) {
                        clearEraseCanvas()
                        clearInstanceCanvas()
                        pendingPaths.clear()
                        currentPath = RecordingPath()
                        updateUndoRedoState()
                        return@release
                    }

                    when (drawOptions.type) {
                        1, 2 -> {
                            // Any new stroke or erase clears the redo history.
                            redoStack.clear()
                            val width = drawOptions.getStrokeWidth(pageWidthUnit)
                            // Registers the closing segment, since ACTION_MOVE registered only
                            // segments up to the previous point.
                            addToStrokeGrid(lastTouchPoint, currentPoint, width, paths.size)
                        }
                        3 -> {
                            redoStack.clear()
                            // Strokes hit during the gesture become one undo entry, and an empty
                            // gesture adds none. redrawPaths then recounts strokeCount from the
                            // flags.
                            if (useInstanceLayer) {
                                clearEraseCanvas()
                                val removed = ArrayList<DrawPath>()
                                pendingPaths.forEachIndexed { _, drawPath ->
                                    removed.add(drawPath)
                                    strokeCount--
                                }
                                if (removed.size > 0) undoStack.add(removed)
                                redrawPaths()
                                pendingPaths.clear()
                            }
                        }
                    }

                    // Commits pen and marker strokes and area-eraser paths as new entries at the
                    // end of paths, each with its own undo entry.
                    if (!useInstanceLayer) {
                        strokeCount++
                        currentPath.lineTo(lastTouchPoint.x, lastTouchPoint.y)
                        // The stroke is painted into the committed layer now; redrawPaths would
                        // repaint it from paths later.
                        mainCanvas.drawPath(currentPath, drawOptions.createPaint(pageWidthUnit))
                        val drawPath = DrawPath(drawOptions, currentPath, false)
                        undoStack.add(arrayListOf(drawPath))
                        paths.add(drawPath)
                        currentPath = RecordingPath()
                    }

                    updateUndoRedoState()

                    // Restores the tool that was active before a 211, 212 or 213 event switched to
                    // the eraser.
                    if (typeChangePending) {
                        typeCallback?.apply {
                            (this as DrawingListener).target
                                .let { owner -> owner.viewerViewModel.selectTool(lastDrawMode) }
                        }
                        typeChangePending = false
                    }
                }

                // Each release ends any hand-mode multi-touch state.
                isMultiTouch = false
            }
        }

        // The matrix is changed in place, so it is handed to the ImageView again before the
        // redraw.
        imageMatrix = viewMatrix
        invalidate()
        return true
    }

    // 지우개의 획 단위 지우기 모드(mode 0)일 때만 지우기 레이어를 사용
    fun setDrawPaint(options: DrawPaint) {
        // Clears the live stroke preview when the tool changes, so a half-drawn stroke is not left
        // in the old style.
        clearInstanceCanvas()
        useInstanceLayer = (options.type == 3) && (options.eraserOption.mode == 0)
        // Kept by reference; each stroke committed on release holds this same object as its
        // drawPaint.
        drawOptions = options
        invalidate()
    }

    /**
     * Rebuilds the grid, then loads strokes into paths and draws them. It reads canvasWidth and
     * draws into the bitmap loadBitmap attached to mainCanvas, so it must run after loadBitmap.
     */
    fun setDrawPath(paths: ArrayList<DrawPath>?) {
        val gridX = ceil(canvasWidth / 30f).toInt()
        val gridY = ceil(canvasHeight / 30f).toInt()
        // Grid size is rounded up: a 1000×1400 canvas gets 34×47 cells.
        hashSetArray = Array(gridX) { Array(gridY) { HashSet() } }

        // An empty or missing list still enables drawing on an empty page.
        if(paths == null || paths.isEmpty()) {
            this.paths.clear()
            strokeCount = 0
            hasDrawing = true
            return
        }

        this.paths.clear()
        var savedIdx = 0

        for (path in paths) {
            val onePath = path.path!!.points
            val pntStroke = path.drawPaint!!.createPaint(pageWidthUnit)

            // Strokes with fewer than two points are dropped, neither stored nor drawn.
            if (onePath.size > 1) {
                this.paths.add(path)

                mainCanvas.drawPath(path.path!!, pntStroke)

                for ((ptIdx, pt) in onePath.withIndex()) {
                    val endPoint = ptIdx + 1
                    if (onePath.size > endPoint) {
                        // Each consecutive pair of points is registered under savedIdx, the
                        // stroke's index in this.paths, so grid entries and list indices agree.
                        addToStrokeGrid(pt, onePath[endPoint], pntStroke.strokeWidth, savedIdx)
                    }
                }
                savedIdx++
            }
        }

        // Stored strokes count as visible whatever their isErase flag.
        strokeCount = savedIdx
        invalidate()
        hasDrawing = true
    }

    /**
     * Applied from the next touch event.
     */
    fun setHandMode(value: Boolean) {
        handMode = value
    }

    /** Drawing on (pen, marker, eraser) or off, when every touch pans and zooms. */
    fun setRegionMode(value: Boolean) {
        isRegionMode = value
    }

    /**
     * Undoes the last gesture. Strokes keep their place in `paths` (the eraser grid holds their
     * indices), so undo and redo only flip their erased flag: a drawn stroke is hidden, erased
     * strokes come back.
     */
    fun undo() = moveEntry(undoStack, redoStack)

    /**
     * Flips the same strokes back and returns the entry to the undo stack.
     */
    fun redo() = moveEntry(redoStack, undoStack)

    /** Erases every visible stroke as one undo entry; nothing happens on an empty page. */
    fun eraseAll() {
        val visible = paths.filter { !it.isErase }
        if (visible.isEmpty()) return
        // This entry holds the stroke objects from paths themselves, so moveEntry finds them by
        // path identity directly.
        undoStack.add(ArrayList(visible))
        redoStack.clear()
        visible.forEach { it.isErase = true }
        redrawPaths()
        updateUndoRedoState()
    }

    /**
     * Nothing happens when the source stack is empty. Flipping isErase serves both directions:
     * undoing a drawn stroke hides it and redoing shows it; undoing an erase restores the strokes.
     */
    private fun moveEntry(from: ArrayList<ArrayList<DrawPath>>, to: ArrayList<ArrayList<DrawPath>>) {
        val entry = from.removeLastOrNull() ?: return
        // Erase entries hold the gesture's snapshot copies; they share the stroke's path object.
        for (item in entry) (paths.firstOrNull { it.path === item.path } ?: item).let { it.isErase = !it.isErase }
        to.add(entry)
        redrawPaths()
        updateUndoRedoState()
    }

    /**
     * Most callbacks set here are cast to DrawingListener when used, so an object that does not
     * implement it throws ClassCastException at first use.
     */
    fun setOnAlertCallback(callback: AlertCallback) {
        alertCallback = callback
    }

    fun setOnChangedCallback(callback: ChangeCallback) {
        changeCallback = callback
    }

    fun setOnDoCallback(callback: UndoRedoCallback) {
        doCallback = callback
    }

    fun setOnDrawingCallback(callback: DrawingCallback) {
        drawingCallback = callback
    }

    fun setOnModeChangeCallback(callback: ModeCallback) {
        modeCallback = callback
    }

    fun setOnNewDrawingCallback(callback: NewDrawingCallback) {
        newDrawingCallback = callback
    }

    /**
     * Used only by onFling; previousPage for a rightward fling at the left edge, nextPage for a
     * leftward one at the right edge.
     */
    fun setOnPageChangeCallback(callback: PageChangeCallback) {
        pageChangeCallback = callback
    }

    fun setOnTypeChangeCallback(callback: TypeCallback) {
        typeCallback = callback
    }

    /**
     * Pinch zoom: scales viewMatrix around a focus point and keeps zoomScale in 1..3.
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            isScaling = true
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var factor = detector.scaleFactor
            val prevScale = zoomScale
            zoomScale *= factor

            // The factor is recomputed so the matrix lands exactly on the bound: at zoom 2.8 with
            // factor 1.2 the product 3.36 is cut to 3 and the factor becomes 3 / 2.8, about 1.071.
            if (zoomScale < 1f) {
                zoomScale = 1f
                factor = 1f / prevScale
            } else if (zoomScale > 3f) {
                zoomScale = 3f
                factor = 3f / prevScale
            }

            // While the zoomed page fits within the view on an axis, it scales around the view
            // centre instead of the fingers.
            val focusX = if (viewWidth < contentWidth * zoomScale)
                            detector.focusX else (viewWidth / 2).toFloat()
            val focusY = if (viewHeight < contentHeight * zoomScale)
                            detector.focusY else (viewHeight / 2).toFloat()

            getImageViewMatrix().postScale(factor, factor, focusX, focusY)
            clampMatrix()
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            postDelayed(ScaleEndTask(this@ImageDrawView), 500)
            updateEdgeFlags()
            // Back at zoom 1, both page-change flags are set.
            if (zoomScale <= 1f) {
                prevPageArmed = true
                nextPageArmed = true
            }
            super.onScaleEnd(detector)
        }
    }

    /**
     * Scroll pans the matrix; fling can request a page change.
     */
    private inner class GestureListener : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean = true
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float,
                             velocityY: Float): Boolean {
            // Flings that arrive while a pinch is active are ignored.
            postDelayed({ isScaling = false }, 500)
            if (isScaling) return false

            val dX = e2.x - (e1?.x ?: 0f)
            val dY = e2.y - (e1?.y ?: 0f)
            // Needs a mainly horizontal swipe over 100px at over 100px/s. Example: dX 250, dY 40,
            // velocityX 800 is a rightward fling, so at the left edge it asks for the previous
            // page.
            if (abs(dX) > abs(dY) && abs(dX) > 100 && abs(velocityX) > 100) {
                if (dX > 0) {
                    if (atLeftEdge) {
                        if(prevPageArmed) pageChangeCallback?.previousPage() else prevPageArmed = true
                    }
                } else {
                    if (atRightEdge) {
                        if(nextPageArmed) pageChangeCallback?.nextPage() else nextPageArmed = true
                    }
                }
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {}

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float,
                              distanceY: Float): Boolean {
            // distanceX and distanceY run from the new position back to the old one, so they are
            // negated to move the page with the finger.
            getImageViewMatrix().postTranslate(-distanceX, -distanceY)
            clampMatrix()
            invalidate()
            return true
        }

        override fun onShowPress(e: MotionEvent) {}
        override fun onSingleTapUp(e: MotionEvent): Boolean = false
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
