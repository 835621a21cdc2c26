/*
 * Handles taps on a pie chart, optionally paired in split mode with a second, rotating chart that
 * catches taps beyond the main ring. The tapped slice is found and a tooltip is built in code,
 * with its name, a percentage and its value; a second tap on the same entry closes it. The
 * selected entry lives in multiChartView.pieListener and the popup in multiChartView.popupWindow.
 * At the end of every gesture, the rotating chart's angle is copied from the main chart.
 */
package app.ui.listeners

import android.graphics.Color
import android.graphics.PointF
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.customviews.CustomMultiPieChartView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import kotlin.math.pow

class PieChartTouchListener(
    private val pieChart: PieChart,
    private val rotatingChart: PieChart,
    private val isSplitMode: Boolean,
    private val multiChartView: CustomMultiPieChartView,
    private val showTotals: Boolean
) : OnChartGestureListener {
    override fun onChartSingleTapped(me: MotionEvent?) {
        me?.let { motionEvent ->
            var chart = pieChart
            var isSplitMode = isSplitMode
            val rotatingChart = rotatingChart
            val multiChartView = multiChartView
            val showTotals = showTotals
            val centerX = chart.width / 2f
            val centerY = chart.height / 2f
            // The radius comes from the width less 10 px. For example, width 410 gives radius 200.
            val radius = (chart.width - 10) / 2f
            val dx = motionEvent.x - centerX
            val dy = motionEvent.y - centerY

            val distance = Math.sqrt(
                (dx.pow(2) + dy.pow(2)).toDouble()
            ).toFloat()

            // A tap farther from the centre than radius counts as outside the ring.
            val isOutsideRing = distance > radius

            val point = PointF(motionEvent.x, motionEvent.y)
            // In split mode, outside taps are shifted by radius on both axes and hit-tested
            // against rotatingChart instead of the main chart.
            if (isOutsideRing && isSplitMode) point.offset(radius, radius)

            if (isOutsideRing && isSplitMode) chart = rotatingChart

            val highlight = chart.getHighlightByTouchPoint(point.x, point.y)

            // A tap with no slice under it does nothing.
            if (highlight == null) return

            // Once the rotating chart is hit, the percentage below is taken from the total instead
            // of from a per-slice value.
            if (isOutsideRing && isSplitMode) isSplitMode = false


            val dataSet = chart.data.getDataSetByIndex(highlight.dataSetIndex)
            val entry: PieEntry = dataSet.getEntryForIndex(highlight.x.toInt()) as PieEntry
            val value = entry.y
            val name = entry.label
            var percentOfTotal: Float = 0f

            if (!isSplitMode && showTotals) {
                // Picks the valueList element whose index equals entry.data. For example, value 30
                // with valueList [50, 120] and data 0 gives 60. If no index matches, the result
                // stays 0.
                percentOfTotal = multiChartView.valueList.foldIndexed(0f) { index, acc, i ->
                    val t = if (entry.data == index) {
                        value / i * 100
                    } else {
                        acc
                    }
                    t
                }
            } else {

                // Otherwise the percentage is taken of the sum of valueList. For example, value 30
                // of a total of 170 gives about 17.6.
                percentOfTotal = multiChartView.valueList.fold(0f) { acc, i ->
                    acc + i
                }

                percentOfTotal = value / percentOfTotal * 100
            }

            val rootView = LinearLayout(multiChartView.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // The chevron image sits above the text bubble in the vertical layout.
            val chevron = ImageView(multiChartView.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                setImageResource(R.drawable.tooltip_black_2)
            }

            val textView = TextView(multiChartView.context).apply {
                text = context.getString(R.string.pie_chart_popup_text, name, "%.1f%%".format(percentOfTotal), value.toInt())
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // A top margin of minus one dp pulls the bubble up onto the chevron.
                    topMargin = (-1 * context.resources.displayMetrics.density).toInt()
                }

                // Set the text size
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                gravity = Gravity.CENTER

                // Set padding inside the TextView
                setPadding(15, 15, 15, 15)

                // Set the background with rounded corners
                background = context.getDrawable(R.drawable.bg_000000_radius_8)

                // Set text color
                setTextColor(Color.WHITE)
            }

            rootView.apply {
                addView(chevron)
                addView(textView)
            }

            // Unbounded measuring gives the natural width, which is needed to centre the popup on
            // the tap.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            rootView.measure(widthMeasureSpec, heightMeasureSpec)

            // Retapping the stored entry closes the popup and clears the selection, instead of
            // opening a second one.
            if (entry == multiChartView.pieListener) {
                multiChartView.popupWindow?.dismiss()
                multiChartView.pieListener = null
            } else {
                multiChartView.pieListener = entry
                // The final false makes the popup non-focusable.
                val popupWindow = PopupWindow(
                    rootView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
                ).apply {
                    elevation = 10f
                    isOutsideTouchable = true
                }

                val location = IntArray(2)
                chart.getLocationOnScreen(location)

                // Half the width is subtracted so the popup centres horizontally on the tap point.
                // Its top edge sits at the tap's y.
                val widthOfPopup = rootView.measuredWidth / 2

                val x = location[0] + point.x - widthOfPopup
                val y = location[1] + point.y

                popupWindow.setOnDismissListener(PieDismissListener(multiChartView, chart))
                popupWindow.showAtLocation(chart, Gravity.NO_GRAVITY, x.toInt(), y.toInt())

                multiChartView.popupWindow = popupWindow
            }
        }
    }

    /**
     * Spinning with duration 0 from and to the main angle sets the rotating chart's angle at once
     * after every gesture.
     */
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        val mainRotationAngle = pieChart.rotationAngle

        // Sync the rotation of the second pie chart with the main one
        rotatingChart.spin(0, mainRotationAngle, mainRotationAngle, Easing.Linear)
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }


}
