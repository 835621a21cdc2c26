/*
 * Creates a fresh PdfEditorFragment for each pager position. The fragment gets the paper, file
 * type, position and exam round as arguments, and pageId is the page count.
 */
package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.fragments.PdfEditorFragment

/**
 * The viewer's pager: one page editor per question ("Q") or PDF page ("P") of the paper.
 */
class ViewerQuestionAdapter(
    activity: FragmentActivity,
    private val exPaprNo: String,
    private val fileType: String,
    private val pageId: Int,
    private val examRound: String
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pageId

    /**
     * A paper number that does not parse as a Long is sent as 0, and position runs from 0 to
     * pageId minus 1.
     */
    override fun createFragment(position: Int): Fragment = PdfEditorFragment().apply {
        // The editor reads these four arguments; the paper number travels as a Long.
        arguments = bundleOf(
            "EXTRA_QUESTION_EX_PAPR_NO" to (exPaprNo.toLongOrNull() ?: 0L),
            "EXTRA_QUESTION_TYPE" to fileType,
            "EXTRA_QUESTION_POSITION" to position,
            "EXTRA_QUESTION_EXAM_ROUND" to examRound
        )
    }
}
