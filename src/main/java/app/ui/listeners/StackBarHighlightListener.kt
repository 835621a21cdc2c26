/*
 * Shows a tooltip for the tapped segment of a stacked bar, with its difficulty label and integer
 * value. The popup is placed at the top of that segment on markerChart. The selected entry is kept
 * in stackView.listener and the popup in stackView.popupWindow, and a second tap on the same bar
 * closes it.
 */
package app.ui.listeners

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.customviews.CustomStackBarView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class StackBarHighlightListener(
    private val barChart: BarChart,
    private val stackView: CustomStackBarView,
    private val markerChart: BarChart
) : OnChartValueSelectedListener {

    /**
     * Reversed, so that stackIndex 0 takes the last string of the resource array.
     */
    private val difficultyLabels: Array<String> = barChart.resources
        .getStringArray(R.array.bar_chart_difficult)
        .reversedArray()

    override fun onNothingSelected() {
        stackView.listener = null
        barChart.highlightValues(null)
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null || e !is BarEntry || h == null) return

        // Uses the tapped segment's value. A bar without stack values, or a stackIndex out of
        // range, falls back to the bar's total y.
        val selectedValue = e.yVals?.getOrNull(h.stackIndex) ?: e.y
        // Zero, negative and NaN values show no tooltip, because the negated comparison also
        // rejects NaN.
        if (!(selectedValue > 0f)) return

        val context = markerChart.context
        // Without a label for the index, only the number is shown.
        val tooltipText =
            (difficultyLabels.getOrNull(h.stackIndex)?.plus(": ") ?: "") + selectedValue.toInt().toString()

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.marker_view, stackView, false)

        popupView.findViewById<AppCompatTextView>(R.id.tvContent)!!
            .text = tooltipText

        // The comparison is by entry, not segment, so tapping any segment of the already selected
        // bar closes the popup.
        if (e == stackView.listener) {
            stackView.popupWindow?.dismiss()
            stackView.listener = null
        } else {
            stackView.listener = e

            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isOutsideTouchable = true
                isTouchable = true
                setOnDismissListener(
                    StackBarDismissListener(markerChart, stackView)
                )
            }

            val transformer = markerChart.getTransformer(YAxis.AxisDependency.LEFT)

            val xCursor = h.x                   // bar index (X)
            val segmentIndex = h.stackIndex     // stack index (Y segment)

            // Sums the stack up to the tapped segment to reach its top edge. For example, yVals
            // [3, 5, 2] with stackIndex 1 give 8. A negative index uses e.y.
            val yCursor =
                e.yVals
                    ?.takeIf { segmentIndex >= 0 }
                    ?.copyOfRange(0, segmentIndex + 1)
                    ?.sum()
                    ?: e.y

            val pos = floatArrayOf(xCursor, yCursor)
            // Converts pos in place from chart values to pixels within markerChart.
            transformer.pointValuesToPixel(pos)

            val chartLocation = IntArray(2)
            markerChart.getLocationOnScreen(chartLocation)

            popupView.measure(0, 0)

            val popupHeight = popupView.measuredHeight
            val yOffset = 10

            // Centres the popup vertically on the segment top, then moves it 10 px down. For
            // example, pixel y 300 with popupHeight 40 gives 290, plus the chart's screen top.
            popupWindow.showAtLocation(
                markerChart,
                Gravity.NO_GRAVITY,
                (chartLocation[0] + pos[0]).toInt(),
                (chartLocation[1] + pos[1] - popupHeight / 2 + yOffset).toInt()
            )

            stackView.popupWindow = popupWindow
        }
    }
}
