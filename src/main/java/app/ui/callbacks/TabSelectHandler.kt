/*
 * Runs when a tab label is tapped. It cancels the pending scroll runnable and clears
 * isScrollingToTab. It then restyles every flexbox child so only the tapped one looks selected,
 * smooth-scrolls to that tab's section, and posts the runnable again. Tabs are matched by view
 * identity, and every flexbox child must be a TextView for the cast to succeed.
 */
package app.ui.callbacks

import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed

import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity

class TabSelectHandler(
    private val textView: TextView,
    private val activity: QuestionAnalysisActivity,
) :
    () -> Unit {
    override fun invoke() {
        // Removing the runnable first keeps a delayed callback from an earlier tap from running
        // during this scroll.
        textView.handler.removeCallbacks(activity.scrollRunnable)
        activity.isScrollingToTab = false
        activity.flexboxLayout.forEachIndexed { index, child ->
            val tabString = child as TextView
            if (tabString == textView) {
                tabString.background = (ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_03509f_radius_20
                ))
                tabString.setTextColor(Color.WHITE)
                // Index 0 scrolls to the top, 1 to contentLayout's y and 2 to cardLayout's y. Any
                // other index uses root's y.
                when (index) {
                    0 -> activity.viewBinding.scrollView.smoothScrollTo(
                        0,
                        0
                    )

                    1 -> activity.viewBinding.scrollView.smoothScrollTo(
                        0,
                        activity.viewBinding.contentLayout.y.toInt()
                    )

                    2 -> activity.viewBinding.scrollView.smoothScrollTo(
                        0,
                        activity.viewBinding.cardLayout.y.toInt()
                    )

                    else -> activity.viewBinding.scrollView.smoothScrollTo(
                        0,
                        activity.viewBinding.root.y.toInt()
                    )
                }
            } else {
                tabString.background = (ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_e3e3e3_radius_20
                ))
                tabString.setTextColor(
                    activity.getColor(R.color.dull_gray)
                )
            }
        }

        // The scroll runnable is posted again 500 ms after the scroll starts; a later tap removes
        // it again if it has not yet run.
        activity.viewBinding.scrollView.postDelayed(
            activity.scrollRunnable,
            500
        )
    }
}
