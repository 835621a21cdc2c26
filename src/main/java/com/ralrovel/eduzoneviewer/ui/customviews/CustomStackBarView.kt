/*
 * Turns analysis data into one stacked bar chart with a bar per distinct member name and five
 * stacked level values per bar. setData walks every ChartEntry and its members, builds the
 * BarEntry list and hands it to setupChart. setupChart styles the axes, turns off zoom, drag,
 * legend and value labels, then attaches StackBarHighlightListener for taps and
 * StackBarLayoutListener for layout. The view keeps popupWindow and dismisses it when the
 * configuration changes.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.binding.BarChartBindingBase
import com.ralrovel.eduzoneviewer.R
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import app.common.DpUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.components.XAxis
import kotlin.math.abs
import app.ui.listeners.StackBarHighlightListener
import app.response.ChartEntry

class CustomStackBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var binding: BarChartBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.custom_stack_bar_layout,
        this,
        true
    )

    /**
     * Used as the bar data set's colours, so each of the five stacked segments of a bar is drawn
     * in the colour at its position in this list.
     */
    val colors = DpUtils.chartColors(context, 5, false)

    var popupWindow: PopupWindow? = null

    var onStackBarListener: OnStackBarListener? = null

    @JvmField var listener: Entry? = null

    interface OnStackBarListener {
        fun onValueSelected(value: Float)
    }

    private fun setupChart(list: ArrayList<BarEntry>) {

        val barDataSet = BarDataSet(list, "bar chart").apply {
            this.colors = this@CustomStackBarView.colors
            setDrawValues(false)
        }

        binding.barChart.apply {

            // The highlight listener gets the chart twice and this view once, so it can reach both
            // the chart and this view's fields.
            setOnChartValueSelectedListener(StackBarHighlightListener(this, this@CustomStackBarView, this))

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                granularity = 1f
                isGranularityEnabled = true
                // 라벨 수는 2 ~ 25 사이로 제한
                labelCount = if (list.size > 25) 25 else if (list.size < 2) 2 else list.size
                axisLineColor = context.getColor(R.color.soft_gray)
                gridColor = context.getColor(R.color.soft_gray)
                setDrawLabels(false)
            }

            axisLeft.apply {
                // Both y axes start at zero so every stack rises from the baseline, and
                // granularity 1 keeps the ticks on whole values.
                axisMinimum = 0f
                granularity = 1f
                isGranularityEnabled = true
                gridColor = context.getColor(R.color.soft_gray)
                axisLineColor = context.getColor(R.color.soft_gray)
            }

            axisRight.apply {
                axisMinimum = 0f
                granularity = 1f
                isGranularityEnabled = true
                gridColor = context.getColor(R.color.soft_gray)
                axisLineColor = context.getColor(R.color.soft_gray)
                setDrawLabels(false)
            }

            // Data is set after the axes are configured, and invalidate then redraws the chart
            // with these settings.
            data = BarData(barDataSet)

            description.isEnabled = false
            legend.isEnabled = false
            setDrawValueAboveBar(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false
            isDragEnabled = false

            animateXY(1500, 1500)

            invalidate()

            // A new layout listener is registered on every setupChart call, so each setData adds
            // one.
            viewTreeObserver.addOnGlobalLayoutListener(StackBarLayoutListener(this, this@CustomStackBarView))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The popup is dismissed only if it is currently on screen.
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun setData(chartDataList: ArrayList<ChartEntry>) {
        val entries = ArrayList<BarEntry>()
        val usefulList = ArrayList<String>()

        var index = 0
        // Names are deduplicated across all entries in first-seen order. With entries [x, y] and
        // [y, z], the bars are x, y and z at x = 0, 1 and 2, and y keeps the level values of its
        // first occurrence.
        chartDataList.forEach {
            val level = it.members
            // 이름이 처음 나온 항목만 막대로 추가
            level.forEach { usefulness ->
                if (!usefulList.contains(usefulness.name)) {
                    usefulList.add(usefulness.name)
                    val levels = usefulness.level
                    val values = floatArrayOf(
                        levels.level1.toFloat(), levels.level2.toFloat(), levels.level3.toFloat(), levels.level4.toFloat(), levels.level5.toFloat()
                    )
                    // The running index becomes the x position, so the bars sit at consecutive
                    // whole numbers from 0 with no gaps.
                    val entry = BarEntry(index.toFloat(), values)
                    entries.add(entry)
                    index++
                }
            }
        }

        setupChart(entries)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
