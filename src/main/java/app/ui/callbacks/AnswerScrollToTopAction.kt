package app.ui.callbacks

import app.binding.ImageListBindingBase
import com.ralrovel.eduzoneviewer.ui.activities.AnswerActivity

class AnswerScrollToTopAction(private val activity: AnswerActivity) : () -> Unit {
    override fun invoke() {
        val recyclerView = (activity.binding as ImageListBindingBase).imageRecyclerView
        // Halt any running fling or smooth scroll before jumping to the top
        recyclerView.stopScroll()
        (activity.binding as ImageListBindingBase).imageRecyclerView.scrollToPosition(0)
    }
}
