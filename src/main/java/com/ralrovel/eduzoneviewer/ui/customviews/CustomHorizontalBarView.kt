/*
 * Draws one small horizontal bar chart per member of each ChartEntry, laid out as rows of entry
 * label, member name, separator and chart. setData builds the views, records each chart in charts
 * and its BarEntry list in chartEntries at the same position, and sets axisMaximum. populateCharts
 * reads those lists together with axisMaximum and visibilityByLabel to bind data and style every
 * chart. Bars exist only for the question types m, s and d that have a nonzero count somewhere in
 * the whole data set, so all charts share the same bar count and order. Click, value-selection and
 * global-layout listeners are attached with a reference to this view.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.charts.HorizontalBarChart
import app.binding.LinearBaseBinding
import com.ralrovel.eduzoneviewer.R
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import app.ui.listeners.BarHighlightListener
import app.ui.listeners.TooltipClickListener
import app.response.ChartEntry
import app.common.DpUtils.chartColors
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import util.dp
import java.util.NoSuchElementException
import kotlin.math.abs

class CustomHorizontalBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var binding : LinearBaseBinding

    /**
     * Height of one bar slot; each chart's height is this times its number of bars.
     */
    val barHeight = 37.dp
    /**
     * charts and chartEntries grow together, one element per chart, so index k in one matches
     * index k in the other; populateCharts depends on that pairing.
     */
    private val charts = arrayListOf<HorizontalBarChart>()
    private val chartEntries = arrayListOf<ArrayList<BarEntry>>()

    @JvmField var valueFormatter : Entry? = null
    @JvmField var tooltipPopup : PopupWindow? = null
    /**
     * Dismissed in onConfigurationChanged if it is showing.
     */
    var configurationPopup : PopupWindow? = null

    private var onHorizontalBarListener : OnHorizontalBarListener? = null

    /**
     * Upper bound of every chart's value axis. setData sets it to the rounded overall maximum and
     * populateCharts reads it; it stays 0 until setData runs.
     */
    var axisMaximum : Int = 0

    /**
     * Visibility per question-type label, keyed by the same strings stored in each BarEntry's
     * data, in m, s, d order. A change takes effect only when populateCharts runs again.
     */
    val visibilityByLabel : LinkedHashMap<String, Boolean> =
        linkedMapOf(
            context.getString(R.string.question_type_m) to true,
            context.getString(R.string.question_type_s) to true,
            context.getString(R.string.question_type_d) to true
        )

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_horizontal_bar_layout, this, true)
    }

    /**
     * Rebuilds each chart's data from chartEntries, then styles it. A hidden label keeps its x and
     * label with value 0, so bar positions and count stay stable. Entries whose data is not a
     * String are left out.
     */
    fun populateCharts() {
        // 숨김 처리된 라벨의 엔트리는 x 위치와 라벨만 남긴다
        val newEntries = chartEntries.map { currentEntries ->
            val arrayList = arrayListOf<BarEntry>()
            currentEntries.map { chartEntries ->
                val axisThreshold = chartEntries.data?.let {
                    if (it is String) it else null
                }

                axisThreshold?.let {
                    if (visibilityByLabel[it] == false) {
                        arrayList.add(BarEntry(chartEntries.x, 0f, it))
                    } else {
                        arrayList.add(chartEntries)
                    }
                }
            }
            return@map arrayList
        }

        // Charts without a matching entry list are skipped.
        charts.forEachIndexed { index, chart ->
            if (index >= newEntries.size) return@forEachIndexed

            chart.apply {
                val colors = chartColors(this@CustomHorizontalBarView.context, 3, false)
                val entryDataSet = BarDataSet(newEntries[index], "DataSet $index").apply {
                    this.colors = colors
                    setDrawValues(false)
                }
                xAxis.apply {
                    isEnabled = false
                    setDrawLabels(false)
                    setDrawAxisLine(false)
                }
                axisLeft.apply {
                    setDrawLabels(false)
                    setDrawAxisLine(false)
                    gridColor = chart.context.getColor(R.color.gray02)
                    // 축 범위를 0 ~ axisMaximum 으로 고정
                    axisMinimum = 0f
                    // The outer-class qualifier is needed here: inside axisLeft.apply, the bare
                    // name axisMaximum resolves to the axis's own property.
                    val maximum = this@CustomHorizontalBarView.axisMaximum.toFloat()
                    axisMaximum = maximum
                    // Granularity matches setData's rounding. A maximum above 10 is a multiple of
                    // 5 and otherwise a multiple of 2, so the axis top falls on a step; for
                    // example, 15 steps by 5 and 8 steps by 2.
                    granularity = if (this@CustomHorizontalBarView.axisMaximum > 10) 5f else 2f
                    isGranularityEnabled = true
                }
                axisRight.apply {
                    isEnabled = false
                    setDrawLabels(false)
                    setDrawAxisLine(false)
                }

                data = BarData(entryDataSet)

                description.isEnabled = false
                legend.isEnabled = false
                setDrawValueAboveBar(false)
                setFitBars(true)

                post { invalidate() }

                // Zoom, scale and drag are off, so the bars stay on the fixed 0..axisMaximum
                // scale; touch itself stays enabled for value selection.
                setPinchZoom(false)
                setScaleEnabled(false)
                isDoubleTapToZoomEnabled = false

                isDragEnabled = false

                (data as BarData).notifyDataChanged()
                // The BarData and the chart are both notified before animating, so bounds and
                // offsets reflect the new entries.
                notifyDataSetChanged()
                animateXY(500, 500)
                invalidate()
            }
        }
    }

    /**
     * Dismisses an open configurationPopup so it does not stay over the reconfigured layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationPopup?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * Each call appends rows to binding.container and adds to charts and chartEntries; earlier
     * rows and charts stay. populateCharts runs after each row's charts are built, so every row
     * pass restyles all charts made so far.
     */
    fun setData(chartData : ArrayList<ChartEntry>) {

        val rowEntriesSize = chartData.size
        val chartNameRatio = 0.2
        val chartWidth = 0.2
        // The entry-label and member-name columns each take 20% of the system display width, for
        // example 216 px on a 1080 px screen.
        val chartNameWidth = (Resources.getSystem().displayMetrics.widthPixels * chartNameRatio).toInt()
        val chartWidthPx = (Resources.getSystem().displayMetrics.widthPixels * chartWidth).toInt()
        repeat(rowEntriesSize) { rowEntryIndex ->
            val rowContainerLayout = LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER_VERTICAL
            }

            // 라벨
            val labelContainerTextView = TextView(context).apply {
                layoutParams = LayoutParams(chartNameWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = chartData[rowEntryIndex].name
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                gravity = Gravity.CENTER
                setPadding(10,0, 10,0)
            }
            rowContainerLayout.addView(labelContainerTextView)

            val columnContainerLayout = LinearLayout(context).apply {
                orientation = VERTICAL
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER_VERTICAL
            }

            val columnSize = chartData[rowEntryIndex].members.size
            // One line per member: name, 1dp divider, then its bar chart.
            repeat(columnSize) { originEntryIndex ->
                val originContainerLayout = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_VERTICAL
                }

                // 출처 이름
                val originNameTextView = TextView(context).apply {
                    layoutParams = LayoutParams(chartWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
                    text = chartData[rowEntryIndex].members[originEntryIndex].name
                    setTextColor(Color.BLACK)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    gravity = Gravity.CENTER
                    // A single line with an end ellipsis keeps long names inside the fixed width.
                    // The name is also the tap target for TooltipClickListener, which gets the
                    // full data plus the row and member indices.
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                    setPadding(10,0, 10,0)
                    setOnClickListener(
                        TooltipClickListener(
                            chartData,
                            rowEntryIndex,
                            originEntryIndex,
                            this@CustomHorizontalBarView,
                            this
                        )
                    )
                }
                originContainerLayout.addView(originNameTextView)

                // 구분선
                val verticalSeparatorView = View(context).apply {
                    layoutParams = LayoutParams(1.dp, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundColor(context.getColor(R.color.soft_gray))
                }
                originContainerLayout.addView(verticalSeparatorView)

                // 차트 라인
                val originLineBarChart = HorizontalBarChart(context)

                // These flags scan every member of every row, not just the current one, so a type
                // with a nonzero count anywhere gets a bar slot in every chart.
                val hasPreEntry = chartData.any {
                    it.members.any { member ->
                        member.mCnt > 0
                    }
                }
                val hasLastEntry = chartData.any {
                    it.members.any { member ->
                        member.sCnt > 0
                    }
                }
                val hasDrop = chartData.any {
                    it.members.any { member ->
                        member.dCnt > 0
                    }
                }

                val colors = chartColors(context, 3, false)

                // Largest of mCnt, sCnt and dCnt over all members, rounded up by integer division
                // to a multiple of 5 when above 10 and to a multiple of 2 otherwise: 13 gives 15,
                // 10 stays 10, 7 gives 8 and 0 stays 0.
                val maxVal = chartData.flatMap { questionAnalysis ->
                    questionAnalysis.members.map { createChartGraph ->
                        maxOf(createChartGraph.mCnt, maxOf(createChartGraph.sCnt, createChartGraph.dCnt))
                    }
                }.maxOrNull()?.let {
                    if (it > 10) {
                        (it + 4) / 5 * 5
                    } else {
                        (it + 1) / 2 * 2
                    }
                } ?: throw NoSuchElementException("List is empty.")
                axisMaximum = maxVal

                val entries = arrayListOf<BarEntry>()
                val axisLabels = arrayListOf<String>()

                // x is the next bar position and, after the three blocks, the bar count. Bars go
                // m, s, d in that order, each tagged with its label string in data so
                // populateCharts can match it against visibilityByLabel. With only m and d
                // present, d sits at x = 1 and x ends at 2.
                var x = 0f
                if (hasPreEntry) {
                    val currentDataEntry =
                        chartData[rowEntryIndex].members[originEntryIndex]
                    entries.add(BarEntry(x, currentDataEntry.mCnt.toFloat()).apply {
                        this.data = originLineBarChart.context.getString(R.string.question_type_m)
                    })
                    axisLabels.add(originLineBarChart.context.getString(R.string.question_type_m))
                    x++
                }
                if (hasLastEntry) {
                    val currentDataEntry =
                        chartData[rowEntryIndex].members[originEntryIndex]
                    entries.add(BarEntry(x, currentDataEntry.sCnt.toFloat()).apply {
                        this.data = originLineBarChart.context.getString(R.string.question_type_s)
                    })
                    axisLabels.add(originLineBarChart.context.getString(R.string.question_type_s))
                    x++
                }
                if (hasDrop) {
                    val currentDataEntry =
                        chartData[rowEntryIndex].members[originEntryIndex]
                    entries.add(BarEntry(x, currentDataEntry.dCnt.toFloat()).apply {
                        this.data = originLineBarChart.context.getString(R.string.question_type_d)
                    })
                    axisLabels.add(originLineBarChart.context.getString(R.string.question_type_d))
                    x++
                }

                originLineBarChart.apply {
                    // Height grows with bar count; two bars give twice barHeight.
                    layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (barHeight * x).toInt()
                    )

                    // Added in the same pass as charts.add below, keeping both lists aligned.
                    chartEntries.add(entries)
                    BarDataSet(entries, "Label").apply {
                        this.colors = colors
                        setDrawValues(false)
                    }
                    // The label list is in bar order, so label k names the bar at x = k.
                    setOnChartValueSelectedListener(
                        BarHighlightListener(
                            this@CustomHorizontalBarView,
                            this,
                            axisLabels,
                        )
                    )

                    // Receives the three type flags, the colors and this row's container; it is
                    // registered before the chart is attached to the hierarchy.
                    viewTreeObserver.addOnGlobalLayoutListener(HorizontalBarLayoutListener(
                        hasPreEntry,
                        originLineBarChart,
                        colors,
                        this@CustomHorizontalBarView,
                        hasLastEntry,
                        hasDrop,
                        rowContainerLayout
                    ))

                    charts.add(this)
                }
                originContainerLayout.addView(originLineBarChart)

                columnContainerLayout.addView(originContainerLayout)
            }

            // populate
            populateCharts()

            rowContainerLayout.addView(columnContainerLayout)

            binding.container.addView(rowContainerLayout)

            // A separator follows every row but the last, so three rows get two separators.
            val ro = rowEntriesSize - 1
            if (ro > rowEntryIndex) {
                // 구분선
                val horizontalSeparatorView = View(context).apply {
                    layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp)
                    setBackgroundColor(context.getColor(R.color.soft_gray))
                }
                binding.container.addView(horizontalSeparatorView)
            }
        }
    }

    /**
     * Callback contract for bar clicks; this view only stores the listener, and callers get it
     * back through getOnHorizontalBarListener.
     */
    interface OnHorizontalBarListener {
        fun onBarClicked(barItemList : ArrayList<*>, index : Int, position :  Int)
    }

    /**
     * Replaces any previously set listener.
     */
    fun setOnHorizontalBarListener(lister: OnHorizontalBarListener) {
        this@CustomHorizontalBarView.onHorizontalBarListener = lister
    }

    fun getOnHorizontalBarListener() : OnHorizontalBarListener? {
        return this@CustomHorizontalBarView.onHorizontalBarListener
    }
}
