// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls: the callbacks charts report selection and gestures through.
package com.github.mikephil.charting.listener

import android.view.MotionEvent
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** Told when a tap selects a value, or a tap on nothing (or the same value) clears it. */
interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry?, h: Highlight?)
    fun onNothingSelected()
}

/** Holds the kinds of gesture a chart reports to [OnChartGestureListener]. */
abstract class ChartTouchListener {
    /**
     * MPAndroidChart's enum also holds X_ZOOM, Y_ZOOM and PINCH_ZOOM, and its class handles
     * touches itself; this stub has neither.
     */
    enum class ChartGesture { NONE, DRAG, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }
}

/**
 * Told of every touch gesture on a chart, whether or not the chart itself acts on it.
 */
interface OnChartGestureListener {
    fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?)
    fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?)
    fun onChartLongPressed(me: MotionEvent?)
    fun onChartDoubleTapped(me: MotionEvent?)
    fun onChartSingleTapped(me: MotionEvent?)
    fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float)
    fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float)
    fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float)
}
