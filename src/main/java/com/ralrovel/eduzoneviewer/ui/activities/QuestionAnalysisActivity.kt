package com.ralrovel.eduzoneviewer.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentStatisticsBindingBase
import app.common.asDialogManager
import app.common.setActivityResultListener
import app.ui.callbacks.AnalysisTabsInitializer
import app.ui.callbacks.BallColorToggleListener
import app.ui.callbacks.NormalDialogResultHandler2
import app.ui.callbacks.QuestionAnalysisActivityComponentBase
import app.ui.callbacks.ToggleChartSeriesAction
import app.view.clickThrottle
import app.webview.setActionBarVisibility
import com.google.android.flexbox.FlexboxLayout
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.customviews.CustomHorizontalBarView
import com.ralrovel.eduzoneviewer.ui.customviews.CustomStackBarView
import com.ralrovel.eduzoneviewer.ui.viewmodels.QuestionAnalysisViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.dp

/**
 * Question analysis of one exam paper, opened by the viewer, the web page's bridge and the
 * portal with the paper's title, number and tx code (EXTRA_PDF_TITLE, EXTRA_PDF_EX_PAPR_NO,
 * EXTRA_PDF_TX_CODE). It asks the server for the analysis (`questionAnalysis`); the answer builds
 * the three section tabs and fills the charts (AnalysisTabsInitializer). An answer without data
 * shows the no-data dialog, and its OK closes the screen (NormalDialogResultHandler2).
 */
@AndroidEntryPoint
class QuestionAnalysisActivity : QuestionAnalysisActivityComponentBase<FragmentStatisticsBindingBase>(),
    CustomHorizontalBarView.OnHorizontalBarListener, CustomStackBarView.OnStackBarListener {

    companion object {
        const val DEFAULT_CODE = 0

        /** Request tag of the no-data dialog, as AnalysisTabsInitializer shows it. */
        const val NO_DATA_DIALOG = "DIALOG_NO_DATA"
    }

    /** Set in onCreate from the activity's (Hilt) view-model factory. */
    lateinit var viewModel: QuestionAnalysisViewModel

    /** The binding under the name the tab and chart handlers use. */
    val viewBinding: FragmentStatisticsBindingBase get() = binding

    /** The tab row, filled by AnalysisTabsInitializer. */
    lateinit var flexboxLayout: FlexboxLayout

    /**
     * True while scrolling may move the tab selection; a tapped tab clears it for its own smooth
     * scroll and [scrollRunnable] sets it again afterwards.
     */
    var isScrollingToTab = true

    val scrollRunnable = Runnable { isScrollingToTab = true }

    override fun initViews() {
        // The layout has its own action bar (title and close button).
        setActionBarVisibility(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[QuestionAnalysisViewModel::class.java]
        binding.actionBarTitle.text = intent.getStringExtra("EXTRA_PDF_TITLE").orEmpty()
        binding.btnBack.clickThrottle { finish() }
        setActivityResultListener(asDialogManager(), NO_DATA_DIALOG, NormalDialogResultHandler2(this))
        val showAnalysis = AnalysisTabsInitializer(this)
        viewModel.analysisLiveData.observe(this) { showAnalysis(it) }
        handleNetworkErrors(viewModel)
        viewModel.loadAnalysis(
            intent.getStringExtra("EXTRA_PDF_EX_PAPR_NO").orEmpty(),
            intent.getStringExtra("EXTRA_PDF_TX_CODE").orEmpty()
        )
    }

    /**
     * After a bar chart's first layout: [barItemList] holds (type name, colour, shown) for each
     * question type, [index] the width left of the bars and [position] the axis maximum. Builds
     * the axis end labels under the bars and one legend ball per type; tapping a type shows or
     * hides its bars.
     */
    override fun onBarClicked(barItemList: ArrayList<*>, index: Int, position: Int) {
        val labels = binding.root.requireViewById<LinearLayout>(R.id.layout_label)
        labels.removeAllViews()
        labels.setPadding(index, 0, 0, 0)
        labels.addView(axisText("0", Gravity.START), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        labels.addView(axisText(position.toString(), Gravity.END), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        val types = binding.root.requireViewById<LinearLayout>(R.id.layout_type)
        types.removeAllViews()
        barItemList.filterIsInstance<Triple<*, *, *>>().forEach { (name, color, shown) ->
            val label = name as String
            val ball = AppCompatToggleButton(this).apply {
                text = ""
                textOn = ""
                textOff = ""
                minWidth = 0
                minimumWidth = 0
                minHeight = 0
                minimumHeight = 0
                // The row takes the taps: a toggle flipping itself would undo the action's flip.
                isClickable = false
                isFocusable = false
                background = ContextCompat.getDrawable(context, R.drawable.question_type_ball_off)
                setOnCheckedChangeListener(BallColorToggleListener(this, color as Int))
                isChecked = shown == true
            }
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(8.dp, 4.dp, 8.dp, 4.dp)
                addView(ball, LinearLayout.LayoutParams(12.dp, 12.dp).apply { marginEnd = 6.dp })
                addView(axisText(label, Gravity.START))
            }
            val toggle = ToggleChartSeriesAction(ball, this, label)
            row.clickThrottle { toggle() }
            types.addView(row)
        }
    }

    /**
     * After the stacked bar chart's first layout, with the width of its value axis labels: the
     * first and last question names go under the two ends of its bars.
     */
    override fun onValueSelected(value: Float) {
        val first = binding.root.requireViewById<TextView>(R.id.layout_x_label_first)
        val last = binding.root.requireViewById<TextView>(R.id.layout_x_label_second)
        // Bars are one per distinct item name, in order (CustomStackBarView.setData).
        val names = viewModel.question?.chartData?.flatMap { entry -> entry.members.map { it.name } }?.distinct().orEmpty()
        first.text = names.firstOrNull().orEmpty()
        last.text = if (names.size > 1) names.last() else ""
        first.setPadding(value.toInt(), 0, 0, 0)
    }

    private fun axisText(text: String, gravity: Int) = AppCompatTextView(this).apply {
        this.text = text
        this.gravity = gravity
        textSize = 12f
        setTextColor(Color.DKGRAY)
    }
}
