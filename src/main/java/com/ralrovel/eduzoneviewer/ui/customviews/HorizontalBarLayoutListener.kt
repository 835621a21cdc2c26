/*
 * After the chart's layout pass, reports each enabled question type's label, position and
 * visibility, plus the width left beside the chart, to the bar view's listener, then unregisters
 * itself so it runs once per registration.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.ralrovel.eduzoneviewer.R
import com.github.mikephil.charting.charts.HorizontalBarChart

class HorizontalBarLayoutListener(private val hasMultiple: Boolean,
                                  private val anchorView: HorizontalBarChart,
                                  private val positions: ArrayList<Int>,
                                  private val barView: CustomHorizontalBarView,
                                  private val hasSingle: Boolean,
                                  private val hasDouble: Boolean,
                                  private val parentLayout: LinearLayout) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        // Entries keep the order m, s, d; each type reads its fixed slot 0, 1 or 2 of positions
        // even when other types are absent, and a label missing from visibilityByLabel counts as
        // hidden.
        val onList = arrayListOf<Triple<String, Int, Boolean>>()

        if (hasMultiple) {
            anchorView.context.getString(R.string.question_type_m).also {
                onList.add(Triple(it, positions[0], barView.visibilityByLabel[it] == true))
            }
        }
        if (hasSingle) {
            anchorView.context.getString(R.string.question_type_s).also {
                onList.add(Triple(it, positions[1], barView.visibilityByLabel[it] == true))
            }
        }
        if (hasDouble) {
            anchorView.context.getString(R.string.question_type_d).also {
                onList.add(Triple(it, positions[2], barView.visibilityByLabel[it] == true))
            }
        }

        // Example: a parent 1080 px wide holding a chart 900 px wide gives 180.
        val rightMargin = (parentLayout.width - anchorView.width)

        barView.getOnHorizontalBarListener()?.onBarClicked(onList, rightMargin, barView.axisMaximum)

        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
