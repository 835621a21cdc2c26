/*
 * Formats pie slice labels as percentages with one decimal. Only when a percent of total is
 * requested and raw values are not, the value is rescaled against the valueList element whose
 * index equals the entry's data.
 */
package app.ui.listeners

import com.ralrovel.eduzoneviewer.ui.customviews.CustomMultiPieChartView
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class PieValueFormatter(
    private val showRawValues: Boolean,
    private val showPercentOfTotal: Boolean,
    private val pieChart: CustomMultiPieChartView
) : ValueFormatter() {
    override fun getPieLabel(value: Float, entry: PieEntry?): String {
        return if (showRawValues || !showPercentOfTotal) {
            "%.1f%%".format(value)
        } else {
            // For example, value 20 against element 80 gives "25.0%". If nothing matches, it gives
            // "0.0%".
            val percent = pieChart.valueList.foldIndexed(0f){index, acc, i ->
                if (entry?.data == index) {
                    value / i * 100
                } else {
                    acc
                }
            }
            "%.1f%%".format(percent)
        }
    }
}
