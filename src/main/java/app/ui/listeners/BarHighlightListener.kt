/*
 * Shows a tooltip popup for a tapped bar of a horizontal bar chart, with the bar's category label
 * and integer value, and closes it when the same bar is tapped again. The selected entry is kept
 * in barView.valueFormatter and the open popup in barView.configurationPopup. Taps and the dismiss
 * handler read and reset these fields, so they stay in step. The popup is placed by row position,
 * which is worked out only for charts with one to three labels.
 */
package app.ui.listeners

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.customviews.CustomHorizontalBarView
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BarHighlightListener(
    private val barView: CustomHorizontalBarView,
    private val chart: HorizontalBarChart,
    private val labels: ArrayList<String>
) : OnChartValueSelectedListener {


    /**
     * Clears the stored entry and the chart highlight, so the next tap on any bar opens a popup
     * again.
     */
    override fun onNothingSelected() {
        barView.valueFormatter = null
        chart.highlightValues(null)
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

        // Taps that give no entry, a non-bar entry or no highlight do nothing.
        if (e == null || e !is BarEntry || h == null) return

        val context = chart.context

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with barView as parent only to resolve layout params. It is not attached,
        // because the PopupWindow hosts it.
        val popupView = inflater.inflate(R.layout.marker_view, barView, false)
        val textView = popupView.findViewById<TextView>(R.id.tvContent)!!
        val value = e.y.toInt()

        // The bar's x is its index into labels. An index out of range gives an empty category
        // instead of throwing.
        val category = labels.getOrNull(e.x.toInt()).orEmpty()
        val text = context.getString(R.string.chart_bar_tooltip_text, category, value)
        textView.text = text

        // A second tap on the stored entry acts as a toggle: it closes the popup and forgets the
        // selection.
        if (e == barView.valueFormatter) {
            barView.configurationPopup?.dismiss()
            barView.valueFormatter = null
        } else {
            barView.valueFormatter = e

            // Create the PopupWindow
            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isOutsideTouchable = true
                isTouchable = true
                setOnDismissListener(BarDismissListener(chart, barView))
            }


            chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(floatArrayOf(e.x, e.y))

            val location = IntArray(2)
            chart.getLocationOnScreen(location)

            // A spec of 0 is UNSPECIFIED with size 0, so the view reports its natural height for
            // centring.
            popupView.measure(0, 0)
            val popupHeight = popupView.measuredHeight


            // Centres the popup inside one bar row. For example, barHeight 60 and popupHeight 40
            // give an offset of 10.
            val offsetYInBarView = (barView.barHeight - popupHeight) / 2f


            // Rows are counted down from the chart top, and x 0 is the lowest row. With 3 labels,
            // x 0 gets offset + 2 * barHeight, x 1 gets offset + barHeight and x 2 gets offset
            // alone. Any other combination gives 0. The branches mix Float and Int, so the result
            // is converted with toFloat.
            val verticalOffset = when (h.x) {
                0f -> {
                    when (labels.size) {
                        2, 3 -> offsetYInBarView + (labels.size - 1) * barView.barHeight
                        1 -> offsetYInBarView
                        else -> 0
                    }
                }

                1f -> {
                    when (labels.size) {
                        3 -> offsetYInBarView + barView.barHeight
                        2 -> offsetYInBarView
                        else -> 0
                    }
                }

                2f -> {
                    when (labels.size) {
                        3 -> offsetYInBarView
                        else -> 0
                    }
                }

                else -> 0
            }.toFloat()


            // The horizontal position is the chart's left edge on screen, and only the vertical
            // position depends on the row.
            popupWindow.showAtLocation(
                chart,
                Gravity.NO_GRAVITY,
                location[0],
                location[1] + verticalOffset.toInt()
            )

            // Stored so that a repeat tap on this entry can dismiss it.
            barView.configurationPopup = popupWindow
        }
    }

}
