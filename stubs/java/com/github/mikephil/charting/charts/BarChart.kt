// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls: vertical and horizontal bar charts, plain and stacked.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Transformer
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Bars standing on the x axis, one per entry slot; a stacked entry draws one segment per value in
 * its data set's colours. The left axis gives the value scale; the right one mirrors it.
 */
open class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chart<BarData>(context, attrs) {

    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)

    /**
     * These are only stored and nothing in this stub reads them, whereas in MPAndroidChart they
     * switch double-tap zoom and dragging on and off.
     */
    var isDoubleTapToZoomEnabled = true
    var isDragEnabled = true
    private var drawValueAboveBar = true
    private var fitBars = false
    private var pinchZoom = false
    private var scaleEnabled = true

    fun setDrawValueAboveBar(enabled: Boolean) { drawValueAboveBar = enabled }

    /** Kept for the app; the stand-in always leaves half a bar at each end, so bars fit. */
    fun setFitBars(enabled: Boolean) { fitBars = enabled }

    // Zoom and pan settings are kept for the app; the stand-in never zooms or pans.
    fun setPinchZoom(enabled: Boolean) { pinchZoom = enabled }
    fun setScaleEnabled(enabled: Boolean) { scaleEnabled = enabled }

    /** Area the bars are drawn in, inside the axis labels. */
    protected val content = RectF()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun getTransformer(which: YAxis.AxisDependency): Transformer = Transformer { pts ->
        computeContent()
        val axis = if (which == YAxis.AxisDependency.LEFT) axisLeft else axisRight
        var i = 0
        while (i + 1 < pts.size) {
            val (px, py) = valueToPixel(pts[i], pts[i + 1], axis)
            pts[i] = px
            pts[i + 1] = py
            i += 2
        }
    }

    override fun calcMinMax() {
        val d = dataOrNull ?: return
        // Half a bar at each end keeps the outer bars inside the content area (fitted or not).
        xAxis.calculate(d.xMin - d.barWidth / 2f, d.xMax + d.barWidth / 2f)
        // Bars grow from zero, so zero is always inside the value range.
        val min = minOf(0f, d.yMin)
        val max = maxOf(0f, d.yMax)
        axisLeft.calculate(min, max)
        axisRight.calculate(min, max)
    }

    protected open val isHorizontal = false

    private fun shows(axis: com.github.mikephil.charting.components.AxisBase) =
        axis.isEnabled && axis.isDrawLabelsEnabled()

    private fun textHeight(size: Float): Float {
        textPaint.textSize = size
        return textPaint.fontMetrics.let { it.descent - it.ascent }
    }

    /** Leaves room for the axis labels the app keeps on. */
    protected fun computeContent() {
        val pad = 2f * resources.displayMetrics.density
        var l = pad
        var t = pad
        var r = width - pad
        var b = height - pad
        textPaint.textSize = axisLeft.textSize
        val leftSpace = if (shows(axisLeft)) axisLeft.getRequiredWidthSpace(textPaint) else 0f
        textPaint.textSize = axisRight.textSize
        val rightSpace = if (shows(axisRight)) axisRight.getRequiredWidthSpace(textPaint) else 0f
        val xSpace = if (shows(xAxis)) textHeight(xAxis.textSize) + xAxis.yOffset else 0f
        if (isHorizontal) {
            // Slots run bottom to top; value labels go above (left axis) and below (right axis).
            textPaint.textSize = xAxis.textSize
            if (shows(xAxis)) {
                l += (xAxis.labelValues.maxOfOrNull { textPaint.measureText(xAxis.labelText(it)) } ?: 0f) +
                    xAxis.xOffset * 2
            }
            if (shows(axisLeft)) t += textHeight(axisLeft.textSize) + axisLeft.yOffset
            if (shows(axisRight)) b -= textHeight(axisRight.textSize) + axisRight.yOffset
        } else {
            l += leftSpace
            r -= rightSpace
            if (shows(xAxis)) {
                if (xAxis.position == XAxis.XAxisPosition.TOP) t += xSpace else b -= xSpace
            }
        }
        content.set(l, t, maxOf(l + 1f, r), maxOf(t + 1f, b))
    }

    /** Pixel of slot [x] and value [y] on [axis]'s scale. */
    protected fun valueToPixel(x: Float, y: Float, axis: YAxis = axisLeft): Pair<Float, Float> {
        val xf = (x - xAxis.axisMinimum) / xAxis.axisRange
        val yf = (y - axis.axisMinimum) / axis.axisRange
        return if (isHorizontal) {
            Pair(content.left + yf * content.width(), content.bottom - xf * content.height())
        } else {
            Pair(content.left + xf * content.width(), content.bottom - yf * content.height())
        }
    }

    private fun pixelToValue(px: Float, py: Float): Pair<Float, Float> {
        val slotF: Float
        val valueF: Float
        if (isHorizontal) {
            slotF = (content.bottom - py) / content.height()
            valueF = (px - content.left) / content.width()
        } else {
            slotF = (px - content.left) / content.width()
            valueF = (content.bottom - py) / content.height()
        }
        return Pair(
            xAxis.axisMinimum + slotF * xAxis.axisRange,
            axisLeft.axisMinimum + valueF * axisLeft.axisRange
        )
    }

    /** The bar whose slot holds the touch; on a stack, the segment at the touched value. */
    override fun getHighlightByTouchPoint(x: Float, y: Float): Highlight? {
        val d = dataOrNull ?: return null
        computeContent()
        if (!content.contains(x, y)) return null
        val (xv, yv) = pixelToValue(x, y)
        d.dataSets.forEachIndexed { setIndex, set ->
            val e = set.entries.minByOrNull { abs(it.x - xv) } ?: return@forEachIndexed
            if (abs(e.x - xv) > d.barWidth / 2f) return@forEachIndexed
            if (!e.isStacked) return Highlight(e.x, e.y, setIndex)
            var top = 0f
            e.yVals.forEachIndexed { i, v ->
                top += v
                if (yv <= top || i == e.yVals.size - 1) return Highlight(e.x, top, setIndex, i)
            }
        }
        return null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = dataOrNull ?: return
        calcMinMax()
        computeContent()
        drawGridAndAxes(canvas)
        d.dataSets.forEachIndexed { setIndex, set ->
            // phaseX reveals the bars one after another; phaseY grows them.
            val shown = ceil(set.entryCount * phaseX).toInt()
            set.entries.take(shown).forEachIndexed { index, e ->
                var base = 0f
                e.yVals.forEachIndexed { stackIndex, v ->
                    paint.color = if (e.isStacked) set.getColor(stackIndex) else set.getColor(index)
                    val top = base + v * phaseY
                    canvas.drawRect(barRect(e.x, base, top, d.barWidth), paint)
                    if (isHighlighted(setIndex, e, stackIndex)) {
                        // This is a fixed translucent black overlay. MPAndroidChart instead takes
                        // the highlight colour and alpha from the data set, where they can be
                        // changed.
                        paint.color = Color.argb(120, 0, 0, 0)
                        canvas.drawRect(barRect(e.x, base, top, d.barWidth), paint)
                    }
                    base = top
                }
                if (set.isDrawValuesEnabled()) drawValue(canvas, set.valueTextSize, set.valueTextColor, e, set.valueFormatter)
            }
        }
    }

    private fun isHighlighted(setIndex: Int, e: BarEntry, stackIndex: Int): Boolean =
        highlighted?.any {
            it.dataSetIndex == setIndex && it.x == e.x && (!e.isStacked || it.stackIndex == stackIndex)
        } == true

    /**
     * In this stub, bars, value labels and touch lookup all use axisLeft's scale. MPAndroidChart
     * maps each data set through the axis that set depends on, so sets on the right axis can scale
     * differently.
     */
    private fun barRect(x: Float, from: Float, to: Float, barWidth: Float): RectF {
        val (x1, y1) = valueToPixel(x - barWidth / 2f, minOf(from, to))
        val (x2, y2) = valueToPixel(x + barWidth / 2f, maxOf(from, to))
        return RectF(minOf(x1, x2), minOf(y1, y2), maxOf(x1, x2), maxOf(y1, y2))
    }

    private fun drawValue(
        canvas: Canvas, size: Float, color: Int, e: BarEntry,
        formatter: com.github.mikephil.charting.formatter.ValueFormatter?
    ) {
        textPaint.textSize = size
        textPaint.color = color
        val text = formatter?.getFormattedValue(e.y) ?: xAxis.labelText(e.y)
        val (px, py) = valueToPixel(e.x, e.y * phaseY)
        // Above (or right of) the bar's end, or just inside it.
        val gap = 4f * resources.displayMetrics.density
        if (isHorizontal) {
            textPaint.textAlign = Paint.Align.LEFT
            val w = textPaint.measureText(text)
            canvas.drawText(text, if (drawValueAboveBar) px + gap else px - gap - w, py + size / 3f, textPaint)
        } else {
            textPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(text, px, if (drawValueAboveBar) py - gap else py + gap + size, textPaint)
        }
    }

    private fun drawGridAndAxes(canvas: Canvas) {
        paint.strokeWidth = resources.displayMetrics.density
        for (axis in listOf(axisLeft, axisRight)) {
            if (!axis.isEnabled) continue
            // Only the left axis draws grid lines here. In MPAndroidChart the right axis draws its
            // own grid lines too when they are enabled.
            if (axis.isDrawGridLinesEnabled() && axis === axisLeft) {
                paint.color = axis.gridColor
                axis.labelValues.forEach { v ->
                    val (a, b) = valueToPixel(xAxis.axisMinimum, v, axis)
                    if (isHorizontal) canvas.drawLine(a, content.top, a, content.bottom, paint)
                    else canvas.drawLine(content.left, b, content.right, b, paint)
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                paint.color = axis.axisLineColor
                val left = axis === axisLeft
                if (isHorizontal) {
                    val y = if (left) content.top else content.bottom
                    canvas.drawLine(content.left, y, content.right, y, paint)
                } else {
                    val x = if (left) content.left else content.right
                    canvas.drawLine(x, content.top, x, content.bottom, paint)
                }
            }
            if (axis.isDrawLabelsEnabled()) drawValueLabels(canvas, axis)
        }
        if (xAxis.isEnabled) drawSlotAxis(canvas)
    }

    private fun drawValueLabels(canvas: Canvas, axis: YAxis) {
        textPaint.textSize = axis.textSize
        textPaint.color = axis.textColor
        val left = axis === axisLeft
        axis.labelValues.forEach { v ->
            val (px, py) = valueToPixel(xAxis.axisMinimum, v, axis)
            val text = axis.labelText(v)
            if (isHorizontal) {
                textPaint.textAlign = Paint.Align.CENTER
                canvas.drawText(text, px, if (left) content.top - axis.yOffset else content.bottom + axis.yOffset + axis.textSize, textPaint)
            } else {
                textPaint.textAlign = if (left) Paint.Align.RIGHT else Paint.Align.LEFT
                canvas.drawText(text, if (left) content.left - axis.xOffset else content.right + axis.xOffset, py + axis.textSize / 3f, textPaint)
            }
        }
    }

    private fun drawSlotAxis(canvas: Canvas) {
        val d = dataOrNull ?: return
        val slots = d.dataSets.flatMap { s -> s.entries.map { it.x } }.distinct()
        paint.color = xAxis.gridColor
        if (xAxis.isDrawGridLinesEnabled()) {
            slots.forEach { x ->
                val (px, py) = valueToPixel(x, axisLeft.axisMinimum)
                if (isHorizontal) canvas.drawLine(content.left, py, content.right, py, paint)
                else canvas.drawLine(px, content.top, px, content.bottom, paint)
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.color = xAxis.axisLineColor
            if (isHorizontal) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint)
            else {
                val y = if (xAxis.position == XAxis.XAxisPosition.TOP) content.top else content.bottom
                canvas.drawLine(content.left, y, content.right, y, paint)
            }
        }
        if (!xAxis.isDrawLabelsEnabled()) return
        textPaint.textSize = xAxis.textSize
        textPaint.color = xAxis.textColor
        // At most labelCount slot labels, evenly picked.
        val step = maxOf(1, ceil(slots.size / xAxis.labelCount.toFloat()).toInt())
        slots.filterIndexed { i, _ -> i % step == 0 }.forEach { x ->
            val (px, py) = valueToPixel(x, axisLeft.axisMinimum)
            val text = xAxis.labelText(x)
            if (isHorizontal) {
                textPaint.textAlign = Paint.Align.RIGHT
                canvas.drawText(text, content.left - xAxis.xOffset, py + xAxis.textSize / 3f, textPaint)
            } else {
                textPaint.textAlign = Paint.Align.CENTER
                val y = if (xAxis.position == XAxis.XAxisPosition.TOP) content.top - xAxis.yOffset
                else content.bottom + xAxis.yOffset + xAxis.textSize
                canvas.drawText(text, px, y, textPaint)
            }
        }
    }
}

/** Bars lying along the value axis, slots from the bottom up; the left axis runs along the top. */
class HorizontalBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarChart(context, attrs) {
    override val isHorizontal = true
}
