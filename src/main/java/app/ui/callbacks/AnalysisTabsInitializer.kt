/*
 * Builds the question-analysis screen when a response arrives. If the response has no header, it
 * shows a no-data dialog and stops. Otherwise it creates three tab labels in the activity's
 * flexbox, records them in the view model, and attaches the scroll listener. It then fills the
 * bar, grid, pie, stack-bar and table views from the view model's question. Only the header check
 * reads the response passed in; all chart data comes from activity.viewModel.question.
 */
package app.ui.callbacks

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.setPadding

import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.flexbox.FlexboxLayout

import app.response.QuestionAnalysisResponse
import app.common.DpUtils
import app.common.showNormalDialog
import app.ui.listeners.PieChartTouchListener
import app.ui.listeners.PieValueFormatter
import app.view.clickThrottle
import app.common.asDialogManager

/**
 * Implements a function from a response to Unit, so an instance can be passed wherever a
 * (QuestionAnalysisResponse) -> Unit callback is expected.
 */
class AnalysisTabsInitializer(private val activity: QuestionAnalysisActivity) :
    (QuestionAnalysisResponse) -> Unit {
    override fun invoke(response: QuestionAnalysisResponse) {
        val header = response.header
        // A missing header ends the call after the dialog, so no tabs, listeners or charts are set
        // up on this path.
        if (header == null) {
            showNormalDialog(
                activity.asDialogManager(),
                "DIALOG_NO_DATA",
                activity.getString(R.string.dialog_analysis_alert2),
            )
            return
        }

        val result = activity.viewModel
        // The order of the three titles matters, because TabSelectHandler scrolls by child index:
        // 0 to the top, 1 to contentLayout and 2 to cardLayout.
        val tabTitles = arrayListOf<String>()
        tabTitles.add(activity.getString(R.string.analysis_a_site_title))
        tabTitles.add(activity.getString(R.string.analysis_b_site_title))
        tabTitles.add(activity.getString(R.string.analysis_c_site_title))
        // Stored on the activity because TabSelectHandler walks this layout's children later to
        // restyle the tabs.
        activity.flexboxLayout = activity.viewBinding.root.requireViewById(R.id.tab_area)
        // One LayoutParams object is shared by all three tabs, giving each a 10dp right margin and
        // an 11dp bottom margin.
        val textViewParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textViewParams.setMargins(0, 0, DpUtils.dpToPx(10), DpUtils.dpToPx(11))
        for (i in tabTitles.indices) {
            val tabTextView =
                TextView(activity).apply {
                    text = tabTitles[i]
                    textSize = 16f
                    setPadding(DpUtils.dpToPx(10))
                    setTextColor(activity.getColor(R.color.dull_gray))
                    // Each tab gets its own TabSelectHandler bound to this exact view, which the
                    // handler later compares by identity against the flexbox children.
                    clickThrottle(TabSelectHandler(this, activity))
                    // The first tab starts with the selected look (blue drawable, white text),
                    // matching what TabSelectHandler applies on a tap. The others keep the grey
                    // drawable and dull_gray text.
                    if (i == 0) {
                        background =
                            (ContextCompat.getDrawable(
                                activity,
                                R.drawable.bg_03509f_radius_20
                            ))
                        setTextColor(Color.WHITE)
                    } else {
                        background =
                            (ContextCompat.getDrawable(
                                activity,
                                R.drawable.bg_e3e3e3_radius_20
                            ))
                        setTextColor(activity.getColor(R.color.dull_gray))
                    }
                }
            // Each call appends three more views to this list and to the flexbox; neither is
            // cleared here.
            result.textViews.add(tabTextView)
            activity.flexboxLayout.addView(tabTextView, textViewParams)
        }

        activity.viewBinding.scrollView.setOnScrollChangeListener(
            AnalysisTabScrollListener(
                activity
            )
        )


        val chartData = result.question
        if (chartData != null) {
            val binding = activity.viewBinding
            binding.horizontalBarView.setData(chartData.chartData)
            binding.horizontalBarView.setOnHorizontalBarListener(activity)
            binding.gridLayoutView.setData(chartData)

            // The outer chart shows every item; in "multi" mode an inner chart sums each category.
            val multiPieChartView = binding.multiPieChartView
            // A "multi" chart type makes two passes: pass 1 builds the outer chart and pass 2 the
            // inner one. Any other type makes one pass and draws only the outer chart.
            val isMulti = chartData.chartType == "multi"
            val chartCount = if (isMulti) 2 else 1
            for (index in 1..chartCount) {
                val isInner = index == 2
                val entries = ArrayList<PieEntry>()
                // Example: categories A{3,5} and B{2}. The outer pass adds slices 3 and 5 tagged
                // with index 0, then 2 tagged with index 1, and appends 8 and 2 to valueList. The
                // inner pass adds slices A=8 and B=2.
                chartData.chartData.forEachIndexed { categoryIndex, category ->
                    var innerTotal = 0
                    var outerTotal = 0
                    for (item in category.members) {
                        if (!isInner) {
                            entries.add(PieEntry(item.total.toFloat(), item.name, categoryIndex))
                            outerTotal += item.total
                        } else {
                            innerTotal += item.total
                        }
                    }
                    if (isInner) {
                        entries.add(PieEntry(innerTotal.toFloat(), category.name))
                    } else {
                        // valueList gets one total per category on the outer pass only, and it is
                        // not cleared here.
                        multiPieChartView.valueList.add(outerTotal)
                    }
                }
                val dataSet = PieDataSet(entries, "")
                // The color count matches the slice count. The last flag is true only for the
                // outer chart in multi mode.
                dataSet.colors = DpUtils.chartColors(
                    multiPieChartView.context,
                    entries.size,
                    !isInner && isMulti
                )
                val pieData = PieData(dataSet)
                pieData.setValueTextSize(13f)
                pieData.setValueTextColor(Color.WHITE)
                pieData.setDrawValues(true)

                val pieChart: PieChart =
                    if (isInner) multiPieChartView.binding.innerPieChart else multiPieChartView.binding.outerPieChart
                pieChart.legend.isEnabled = false
                // In multi mode the outer chart shows raw values; the inner chart and the single
                // chart show percentages.
                if (!isInner && isMulti) {
                    pieChart.setUsePercentValues(false)
                } else {
                    pieChart.setUsePercentValues(true)
                }
                pieChart.setEntryLabelTextSize(13f)
                pieChart.setEntryLabelColor(Color.WHITE)
                pieChart.setDrawHoleEnabled(true)
                pieChart.setDrawCenterText(false)
                // The multi-mode outer chart gets no hole radius here, so it keeps whatever the
                // chart already had.
                if (isMulti && isInner) {
                    pieChart.holeRadius = 30f
                    pieChart.transparentCircleRadius = 30f
                } else if (!isMulti) {
                    pieChart.holeRadius = 10f
                    pieChart.transparentCircleRadius = 10f
                }
                pieChart.description.isEnabled = false
                pieChart.isEnabled = false
                pieChart.isDragDecelerationEnabled = false
                pieChart.data = pieData
                // The formatter is set on the PieData just assigned, so it must come after the
                // data assignment.
                pieChart.data.setValueFormatter(PieValueFormatter(isInner, isMulti, multiPieChartView))
                // Each chart's gesture listener receives the other chart too, so the inner and
                // outer charts are handled as a pair.
                val otherChart: PieChart =
                    if (isInner) multiPieChartView.binding.outerPieChart else multiPieChartView.binding.innerPieChart
                pieChart.setOnChartGestureListener(
                    PieChartTouchListener(pieChart, otherChart, isInner, multiPieChartView, isMulti)
                )
                // Runs on every pass, which means twice in multi mode.
                multiPieChartView.updateLegend()
                pieChart.animateXY(1500, 1500)
                pieChart.invalidate()
                // Only the inner chart is made visible here; in single mode its visibility is left
                // unchanged.
                if (isInner) {
                    multiPieChartView.binding.innerPieChart.visibility = View.VISIBLE
                }
            }

            binding.stackBarView.setData(chartData.chartData)
            binding.stackBarView.onStackBarListener = activity
            binding.tableLayoutView.setData(chartData)
        }
    }
}
