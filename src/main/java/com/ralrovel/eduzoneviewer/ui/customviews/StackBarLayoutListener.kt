/*
 * After the chart lays out, measures the space its left-axis labels need at the axis text size,
 * passes that width to the stack bar view's listener, then unregisters so it runs once.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.graphics.Paint
import android.view.ViewTreeObserver
import com.github.mikephil.charting.charts.BarChart

class StackBarLayoutListener(private val chart: BarChart, private val stackBarView: CustomStackBarView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val paint = Paint()
        paint.textSize = chart.axisLeft.textSize
        val axisLabelWidth = chart.axisLeft.getRequiredWidthSpace(paint)

        stackBarView.onStackBarListener?.onValueSelected(axisLabelWidth)

        chart.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
