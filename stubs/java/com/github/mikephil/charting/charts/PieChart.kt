// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls: a pie (or ring) chart that turns under a drag.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * Slices of one data set, clockwise from [rotationAngle] (degrees, 0 at three o'clock), each
 * showing its value (or share, with percent values on) and label. A selected slice is drawn
 * pushed out. Dragging turns the chart when rotation is on.
 */
class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Chart<PieData>(context, attrs) {

    private val density = resources.displayMetrics.density

    var rotationAngle = 270f
        set(value) {
            field = ((value % 360f) + 360f) % 360f
            invalidate()
        }
    var isRotationEnabled = true
    /** Kept for the app; the stand-in's rotation stops with the finger either way. */
    var isDragDecelerationEnabled = true

    /** Hole and translucent ring, in percent of the radius. */
    var holeRadius = 50f
    var transparentCircleRadius = 55f

    private var drawHole = true
    /**
     * Only stored. No centre text is ever drawn and there is nothing to set one with, whereas
     * MPAndroidChart draws the centre text it is given when this is on.
     */
    private var drawCenterText = true
    private var usePercentValues = false
    private var entryLabelTextSize = 13f * density
    private var entryLabelColor = Color.WHITE

    fun setDrawHoleEnabled(enabled: Boolean) { drawHole = enabled }
    fun setDrawCenterText(enabled: Boolean) { drawCenterText = enabled }
    fun setUsePercentValues(enabled: Boolean) { usePercentValues = enabled }
    fun isUsePercentValuesEnabled() = usePercentValues
    /** Size in dp. */
    fun setEntryLabelTextSize(size: Float) { entryLabelTextSize = size * density }
    fun setEntryLabelColor(color: Int) { entryLabelColor = color }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val selectionShift = 5f * density

    /**
     * Empty, because each slice's angles are worked out from the entries on every draw and every
     * touch. MPAndroidChart's PieChart works out and keeps its slice angles here instead.
     */
    override fun calcMinMax() {}

    /** Turns from [fromAngle] to [toAngle] over [durationMillis]; 0 sets [toAngle] at once. */
    fun spin(durationMillis: Int, fromAngle: Float, toAngle: Float, easing: Easing.EasingFunction) {
        if (durationMillis <= 0) {
            rotationAngle = toAngle
            return
        }
        ValueAnimator.ofFloat(fromAngle, toAngle).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener { rotationAngle = it.animatedValue as Float }
            start()
        }
    }

    private val centerX get() = width / 2f
    private val centerY get() = height / 2f
    private val radius get() = maxOf(0f, min(width, height) / 2f - selectionShift)

    private fun total(): Float = dataOrNull?.dataSet?.entries?.sumOf { it.y.toDouble() }?.toFloat() ?: 0f

    /** Start and sweep of each slice, in degrees. */
    private fun sweeps(): List<Pair<Float, Float>> {
        val set = dataOrNull?.dataSet ?: return emptyList()
        val total = total()
        var start = rotationAngle
        return set.entries.map { e ->
            val sweep = if (total > 0f) e.y / total * 360f else 0f
            Pair(start, sweep).also { start += sweep }
        }
    }

    /** The slice under ([x], [y]) when it lies within the pie's radius. */
    override fun getHighlightByTouchPoint(x: Float, y: Float): Highlight? {
        val set = dataOrNull?.dataSet ?: return null
        if (hypot(x - centerX, y - centerY) > radius) return null
        val angle = (Math.toDegrees(atan2((y - centerY).toDouble(), (x - centerX).toDouble())).toFloat() + 360f) % 360f
        sweeps().forEachIndexed { i, (start, sweep) ->
            val from = start % 360f
            val into = ((angle - from) + 360f) % 360f
            if (sweep > 0f && into < sweep) return Highlight(i.toFloat(), set.entries[i].y, 0)
        }
        return null
    }

    override fun entryOf(entries: List<Entry>, h: Highlight): Entry? = entries.getOrNull(h.x.toInt())

    private var downAngle = 0f
    private var startRotation = 0f

    private fun touchAngle(me: MotionEvent) =
        Math.toDegrees(atan2((me.y - centerY).toDouble(), (me.x - centerX).toDouble())).toFloat()

    override fun onDragStart(me: MotionEvent) {
        downAngle = touchAngle(me)
        startRotation = rotationAngle
    }

    override fun onDrag(down: MotionEvent, me: MotionEvent): Boolean {
        if (!isRotationEnabled) return false
        parent?.requestDisallowInterceptTouchEvent(true)
        rotationAngle = startRotation + touchAngle(me) - downAngle
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = dataOrNull?.dataSet ?: return
        val r = radius
        if (r <= 0f) return
        val total = total()
        val slices = sweeps()
        slices.forEachIndexed { i, (start, sweep) ->
            // phaseY opens the pie like a fan.
            val shown = sweep * phaseY
            val selected = highlighted?.any { it.x.toInt() == i } == true
            val mid = Math.toRadians((start + shown / 2f).toDouble())
            val shift = if (selected) selectionShift else 0f
            val cx = centerX + shift * cos(mid).toFloat()
            val cy = centerY + shift * sin(mid).toFloat()
            paint.color = set.getColor(i)
            canvas.drawArc(RectF(cx - r, cy - r, cx + r, cy + r), start, shown, true, paint)
        }
        if (drawHole) {
            paint.color = Color.argb(100, 255, 255, 255)
            canvas.drawCircle(centerX, centerY, r * transparentCircleRadius / 100f, paint)
            paint.color = Color.WHITE
            canvas.drawCircle(centerX, centerY, r * holeRadius / 100f, paint)
        }
        val formatter = set.valueFormatter ?: ValueFormatter()
        // Texts sit halfway across the coloured ring.
        val inner = if (drawHole) r * holeRadius / 100f else 0f
        val textRadius = inner + (r - inner) / 2f
        slices.forEachIndexed { i, (start, sweep) ->
            if (sweep <= 0f) return@forEachIndexed
            val e = set.entries[i]
            val mid = Math.toRadians((start + sweep * phaseY / 2f).toDouble())
            val tx = centerX + textRadius * cos(mid).toFloat()
            val ty = centerY + textRadius * sin(mid).toFloat()
            var lineY = ty
            if (set.isDrawValuesEnabled()) {
                val value = if (usePercentValues && total > 0f) e.y / total * 100f else e.y
                textPaint.textSize = set.valueTextSize
                textPaint.color = set.valueTextColor
                canvas.drawText(formatter.getPieLabel(value, e), tx, lineY, textPaint)
                lineY += set.valueTextSize
            }
            val label = e.label
            if (!label.isNullOrEmpty()) {
                textPaint.textSize = entryLabelTextSize
                textPaint.color = entryLabelColor
                canvas.drawText(label, tx, lineY, textPaint)
            }
        }
    }
}
