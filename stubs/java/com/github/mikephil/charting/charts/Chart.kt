// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls: the common base of the bar and pie chart views.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * A chart drawn on a plain [View] from its [data]. A tap selects the value under it (a second tap
 * on it clears the selection) and is reported to the value-selected listener; every gesture goes
 * to the gesture listener. Gestures are taken even when the view is disabled, so an app can turn
 * the view's own touch handling off and still act on them through its listener.
 */
abstract class Chart<T : ChartData<*>>(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Backs data. In MPAndroidChart, getData returns null until data is set, but data here throws
     * instead, so code in these classes that may run before any data is set reads dataOrNull.
     */
    private var chartData: T? = null

    /** The chart's data; setting it clears the selection and redraws. Read before set, it throws. */
    var data: T
        get() = checkNotNull(chartData) { "The chart has no data yet" }
        set(value) {
            chartData = value
            highlighted = null
            mLastHighlighted = null
            notifyDataSetChanged()
        }

    protected val dataOrNull: T? get() = chartData

    /** True while the chart has no data or no entries. */
    fun isEmpty(): Boolean = chartData?.let { it.entryCount <= 0 } ?: true

    val description = Description()
    val legend = Legend()

    var isHighlightPerTapEnabled = true

    /** Drawn now: values selected by taps or by [highlightValues]. */
    protected var highlighted: Array<Highlight>? = null
    private var mLastHighlighted: Highlight? = null

    private var selectionListener: OnChartValueSelectedListener? = null
    private var gestureListener: OnChartGestureListener? = null
    private var lastGesture = ChartGesture.NONE

    /** Animation progress 0..1 along x (how many values show) and y (how far they grow). */
    protected var phaseX = 1f
    protected var phaseY = 1f

    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) {
        selectionListener = l
    }

    fun setOnChartGestureListener(l: OnChartGestureListener?) {
        gestureListener = l
    }

    /** Recomputes ranges after the data or its entries changed, and redraws. */
    open fun notifyDataSetChanged() {
        chartData?.notifyDataChanged()
        calcMinMax()
        invalidate()
    }

    protected abstract fun calcMinMax()

    /** Shows [highs] as selected (null or empty shows none), without telling the listener. */
    fun highlightValues(highs: Array<Highlight>?) {
        highlighted = highs?.takeIf { it.isNotEmpty() }
        setLastHighlighted(highs)
        invalidate()
    }

    /** The value a following tap compares with, to clear the selection when the same is tapped. */
    fun setLastHighlighted(highs: Array<Highlight>?) {
        mLastHighlighted = highs?.firstOrNull()
    }

    /** The value under a touch at ([x], [y]) in this view's pixels, or null. */
    abstract fun getHighlightByTouchPoint(x: Float, y: Float): Highlight?

    fun getEntryForHighlight(h: Highlight): Entry? {
        val set = chartData?.dataSets?.getOrNull(h.dataSetIndex) ?: return null
        return entryOf(set.entries, h)
    }

    protected open fun entryOf(entries: List<Entry>, h: Highlight): Entry? =
        entries.firstOrNull { it.x == h.x }

    /** Animates values in, over [durationMillisX] along x and [durationMillisY] along y. */
    fun animateXY(durationMillisX: Int, durationMillisY: Int) {
        animatePhase(durationMillisX) { phaseX = it }
        animatePhase(durationMillisY) { phaseY = it }
    }

    private fun animatePhase(duration: Int, set: (Float) -> Unit) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                set(it.animatedValue as Float)
                invalidate()
            }
            start()
        }
    }

    private fun tapped(me: MotionEvent) {
        if (!isHighlightPerTapEnabled || chartData == null) return
        val h = getHighlightByTouchPoint(me.x, me.y)
        if (h == null || h == mLastHighlighted) {
            highlightValues(null)
            selectionListener?.onNothingSelected()
        } else {
            highlightValues(arrayOf(h))
            selectionListener?.onValueSelected(getEntryForHighlight(h), h)
        }
    }

    /** A drag from [down] to [me]; returns whether the chart acted on it. */
    protected open fun onDrag(down: MotionEvent, me: MotionEvent): Boolean = false

    protected open fun onDragStart(me: MotionEvent) {}

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            lastGesture = ChartGesture.SINGLE_TAP
            gestureListener?.onChartSingleTapped(e)
            tapped(e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            lastGesture = ChartGesture.DOUBLE_TAP
            gestureListener?.onChartDoubleTapped(e)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            lastGesture = ChartGesture.LONG_PRESS
            gestureListener?.onChartLongPressed(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            if (e1 == null) return false
            if (onDrag(e1, e2)) {
                lastGesture = ChartGesture.ROTATE
                return true
            }
            lastGesture = ChartGesture.DRAG
            gestureListener?.onChartTranslate(e2, -dx, -dy)
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
            lastGesture = ChartGesture.FLING
            gestureListener?.onChartFling(e1, e2, vx, vy)
            return false
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE
            gestureListener?.onChartGestureStart(event, lastGesture)
            onDragStart(event)
        }
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            gestureListener?.onChartGestureEnd(event, lastGesture)
        }
        return true
    }
}
