package com.ralrovel.eduzoneviewer.ui.customviews

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.binding.ViewPieChartsBindingBase
import com.ralrovel.eduzoneviewer.R
import com.github.mikephil.charting.data.PieEntry
import util.dp

class CustomMultiPieChartView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var binding: ViewPieChartsBindingBase =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.custom_multi_pie_chart_layout,
            this,
            true
        )

    val valueList = ArrayList<Int>()

    @JvmField var pieListener: PieEntry? = null

    var popupWindow: PopupWindow? = null

    /**
     * Each call adds fresh one-shot listeners, so calling it again (as on configuration change)
     * re-measures both charts.
     */
    fun resizeCharts() {
        val innerChart = binding.innerPieChart

        // 내부 차트는 너비에 맞춰 정사각형으로 맞춤
        innerChart.viewTreeObserver.addOnGlobalLayoutListener(
            PieChartLayoutListener(innerChart)
        )

        // 외부 차트는 내부 차트 너비의 절반 + 10 크기로 맞춤
        val outerChart = binding.outerPieChart

        val observer = outerChart.viewTreeObserver

        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 내부 차트 실제 너비 가져오기
                val innerChartSize = binding.innerPieChart.width
                // Example: an inner chart 300 px wide gives an outer chart of 300 / 2 + 10 = 160
                // px; before the first layout the width is 0, giving 10 px.
                val outerChartSize = innerChartSize / 2 + 10

                val layoutParams = outerChart.layoutParams
                layoutParams.width = outerChartSize
                layoutParams.height = outerChartSize
                outerChart.layoutParams = layoutParams

                // Removing the listener keeps the resize to one pass, since changing layout params
                // triggers another global layout.
                outerChart.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /** Legend rows under the charts, added by the first [updateLegend]. */
    private var legendLayout: LinearLayout? = null

    /**
     * Rebuilds the legend under the charts: a colour chip, name and count per slice. The charts'
     * own legends are off (AnalysisTabsInitializer), which calls this after each chart gets its
     * data; in multi mode the legend names the inner chart's categories, else the outer chart's
     * slices.
     */
    fun updateLegend() {
        val chart = if (!binding.innerPieChart.isEmpty()) binding.innerPieChart else binding.outerPieChart
        if (chart.isEmpty()) return
        val legend = legendLayout ?: LinearLayout(context).also {
            it.orientation = VERTICAL
            // The charts and the legend stack vertically whatever the layout set.
            orientation = VERTICAL
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            legendLayout = it
        }
        legend.removeAllViews()
        val set = chart.data.dataSet
        set.entries.forEachIndexed { index, entry ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, 4.dp, 0, 4.dp)
            }
            row.addView(View(context).apply { setBackgroundColor(set.getColor(index)) },
                LayoutParams(12.dp, 12.dp).apply { marginEnd = 8.dp })
            row.addView(TextView(context).apply {
                text = "${entry.label.orEmpty()} (${entry.value.toInt()})"
                setTextColor(Color.BLACK)
                textSize = 13f
            })
            legend.addView(row)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation changes the inner chart's width, so both sizes must be derived
        // again.
        resizeCharts()  // 구성 변경 시 다시 적용
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
