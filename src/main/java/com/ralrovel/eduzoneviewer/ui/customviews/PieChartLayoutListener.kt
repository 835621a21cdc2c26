/*
 * Makes a pie chart square by setting its height to its laid-out width, then removes itself so it
 * runs only once.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.view.ViewTreeObserver
import com.github.mikephil.charting.charts.PieChart

class PieChartLayoutListener(
    private val chart: PieChart
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val width = chart.width
        chart.layoutParams.height = width
        chart.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
