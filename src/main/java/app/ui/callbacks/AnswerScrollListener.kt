/*
 * Scroll callback for the answer screen's image list. On each scroll it shows the floating top
 * button only while the list can still move up, and outside answer mode it saves the first visible
 * item position on the activity.
 */
package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageListBindingBase
import com.ralrovel.eduzoneviewer.ui.activities.AnswerActivity

class AnswerScrollListener(private val activity: AnswerActivity, private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Direction -1 asks about upward scrolling, so false means the list is at its very top and
        // the button is hidden.
        val canScrollUp = recyclerView.canScrollVertically(-1)
        (activity.binding as ImageListBindingBase).let { binding ->
            if (!canScrollUp) {
                binding.floatingTop.visibility = View.GONE
            } else {
                binding.floatingTop.visibility = View.VISIBLE
            }
        }
        val answerMode = activity.answerMode
        if (!answerMode) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            activity.answerScrollPosition = firstVisible
        }
    }
}
