/*
 * Turns the scroll offset into a tab index, where the bottom wins first, then the card section,
 * then the content section, and repaints every tab through selectTab.
 */
package app.ui.callbacks

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import androidx.core.widget.NestedScrollView
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity

/**
 * Follows the analysis scroll with the tabs: the section at the top of the view (a, b or c) gets
 * the selected tab's look, as TabSelectHandler gives a tapped tab. At the bottom the last tab is
 * selected, since the short last section may never reach the top. While a tapped tab's smooth
 * scroll runs ([QuestionAnalysisActivity.isScrollingToTab] false) the tabs are left alone.
 */
class AnalysisTabScrollListener(private val activity: QuestionAnalysisActivity) :
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Tabs change only while isScrollingToTab is true.
        if (!activity.isScrollingToTab) return
        val binding = activity.viewBinding
        // Checks run from the lowest section up, so a deeper offset never falls back to an earlier
        // tab. Example: with contentLayout.y 800 and cardLayout.y 1600, scrollY 300 gives 0, 1000
        // gives 1 and 1700 gives 2.
        val index = when {
            // canScrollVertically(1) is false once the view cannot scroll further down.
            !v.canScrollVertically(1) -> 2
            scrollY >= binding.cardLayout.y.toInt() -> 2
            scrollY >= binding.contentLayout.y.toInt() -> 1
            else -> 0
        }
        // All tabs are repainted on every scroll event, even when the index has not changed.
        selectTab(activity, index)
    }

    companion object {
        /** Gives tab [index] the selected look and the others the plain one. */
        fun selectTab(activity: QuestionAnalysisActivity, index: Int) {
            // Every child of flexboxLayout must be a TextView, or the cast throws.
            activity.flexboxLayout.forEachIndexed { i, child ->
                val tab = child as TextView
                // An index with no matching child leaves every tab plain.
                val selected = i == index
                tab.background = ContextCompat.getDrawable(
                    activity,
                    if (selected) R.drawable.bg_03509f_radius_20 else R.drawable.bg_e3e3e3_radius_20
                )
                tab.setTextColor(if (selected) Color.WHITE else activity.getColor(R.color.dull_gray))
            }
        }
    }
}
