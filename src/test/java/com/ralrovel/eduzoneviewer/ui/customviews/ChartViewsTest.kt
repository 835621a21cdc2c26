/*
 * Checks, under Robolectric, how the two custom chart views turn one shared sample into chart
 * data. row builds one analysis row whose total is m + s + d and whose levels are the first five
 * varargs. rows holds two ChartEntry groups that both contain Q1, so the stacked view's skipping
 * of repeated names is exercised. Each test builds a view, calls setData, and reads the
 * MPAndroidChart data back from the view. chartsIn finds the charts by walking the view tree.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.response.ChartEntry
import app.response.Data
import app.response.Level
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.ralrovel.eduzoneviewer.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The chart views turn the analysis rows into chart entries: one stack of five levels per distinct
 * item, and one horizontal bar chart per source with a bar per question type.
 */
@RunWith(RobolectricTestRunner::class)
class ChartViewsTest {
    /**
     * The views are built in an AppCompat light theme rather than the bare application context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light)

    /**
     * Only the first five levels are read, and fewer than five throws an index error. For example,
     * row("Q1", 3, 1, 0, ...) gets a total of 4.
     */
    private fun row(name: String, m: Int, s: Int, d: Int, vararg levels: Int) =
        Data(name, m, s, d, m + s + d, "school", Level(levels[0], levels[1], levels[2], levels[3], levels[4]))

    private val rows = arrayListOf(
        ChartEntry("Unit 1", arrayListOf(row("Q1", 3, 1, 0, 1, 0, 2, 1, 0), row("Q2", 0, 2, 5, 0, 3, 0, 0, 4))),
        // Q1 again: the stacked bars skip a name already seen.
        ChartEntry("Unit 2", arrayListOf(row("Q1", 4, 0, 1, 5, 5, 5, 5, 5), row("Q3", 13, 2, 0, 2, 2, 2, 2, 2)))
    )

    @Before
    fun needsTheBindingMapper() {
        // The views inflate through DataBindingUtil, which needs the app's mapper in the build.
    }

    @Test
    fun stackBarViewStacksTheLevelsOfEachDistinctItem() {
        val view = CustomStackBarView(context, null)
        view.setData(rows)

        // All stacks sit in the first data set: Unit 1's Q1 at x 0, Q2 at x 1 and Q3 at x 2. Unit
        // 2's Q1 adds no entry, which gives 3 entries rather than 4.
        val set = view.binding.barChart.data.getDataSetByIndex(0)
        assertEquals(3, set.entryCount)
        // A stack's values are the row's five levels in order. Here they are Unit 1's 1, 0, 2, 1,
        // 0, because the later Q1 with all fives was skipped.
        assertArrayEquals(floatArrayOf(1f, 0f, 2f, 1f, 0f), set.getEntryForIndex(0).yVals, 0f)
        assertArrayEquals(floatArrayOf(2f, 2f, 2f, 2f, 2f), set.getEntryForIndex(2).yVals, 0f)
        // x counts distinct items, so Q3 is at 2 even though it is the fourth row.
        assertEquals(2f, set.getEntryForIndex(2).x)
    }

    @Test
    fun horizontalBarViewDrawsOneChartPerSource() {
        val view = CustomHorizontalBarView(context, null)
        view.setData(rows)

        // chartsIn returns charts in child order, so the index follows the row order Q1, Q2, Q1,
        // Q3.
        val charts = chartsIn(view)
        // There is one chart per row across both units, and the repeated Q1 is kept, unlike in the
        // stacked view.
        assertEquals(4, charts.size)
        // Every type occurs somewhere, so each chart has the m, s and d bars, in that order.
        assertEquals(listOf(3f, 1f, 0f), charts[0].data.getDataSetByIndex(0).entries.map { it.y })
        assertEquals(listOf(13f, 2f, 0f), charts[3].data.getDataSetByIndex(0).entries.map { it.y })
        // Each bar carries its type's label string as entry data; charts[1] is Q2, and its third
        // bar is d.
        assertEquals(context.getString(R.string.question_type_d), charts[1].data.getDataSetByIndex(0).getEntryForIndex(2).data)
        // The largest count, 13, rounds up to an axis of 15.
        assertEquals(15, view.axisMaximum)
        // The view's axisMaximum is also set on the chart's own left axis.
        assertEquals(15f, charts[0].axisLeft.axisMaximum)
    }

    /**
     * Walks depth-first through children in index order; a view that is neither a chart nor a
     * group adds nothing.
     */
    private fun chartsIn(view: View): List<HorizontalBarChart> = when (view) {
        is HorizontalBarChart -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { chartsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
