/*
 * Syncs the viewer UI to a newly selected question or page index. It moves the highlight in the
 * thumbnail list for the current mode. Then it rebuilds the main pager with a fresh adapter sized
 * to that mode's item count and jumps to the index. Finally it updates the arrows, the change
 * mark, the number label and the passage button. A mode other than 300 or 301 throws
 * IllegalStateException, after the thumbnail list has already changed.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import adapters.ViewerQuestionAdapter
import adapters.ThumbnailAdapter as ViewerThumbAdapter
import android.view.View
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * 페이지(또는 문제) 위치가 바뀌었을 때 호출된다.
 *
 *   1. 현재 모드(300: 문제, 301: 페이지)에 맞는 썸네일 목록을 해당 위치로 스크롤한다.
 *   2. 썸네일 어댑터의 선택 위치를 갱신한다.
 *   3. 메인 pager(ViewPager2) 어댑터를 새로 구성한 뒤 선택 위치로 이동한다.
 *   4. 이전/다음 버튼, 북마크 아이콘, 번호 텍스트를 갱신한다.
 */
internal class ViewerPageChangeHandler2(
    private val activity: ViewerActivity
) : (Int) -> Unit {

    override fun invoke(page: Int) {
        val recyclerView = if (activity.viewModel.currentMode == 300) {
            activity.binding.questionRecyclerView
        } else {
            activity.binding.pdfRecyclerView
        }

        // This only scrolls the list. The old selected row is notified before selectedPosition
        // changes and the new row after, so both rows redraw.
        recyclerView.layoutManager?.scrollToPosition(page)
        (recyclerView.adapter as? ViewerThumbAdapter)?.let { thumbAdapter ->
            thumbAdapter.notifyItemChanged(thumbAdapter.selectedPosition)
            thumbAdapter.selectedPosition = page
            thumbAdapter.notifyItemChanged(page)
        }

        val pageAdapter = when (activity.viewModel.currentMode) {
            300 -> ViewerQuestionAdapter(activity, activity.exPaprNo, "Q", activity.viewModel.questions.size, activity.examRound)
            301 -> ViewerQuestionAdapter(activity, activity.exPaprNo, "P", activity.viewModel.pages.size, activity.examRound)
            else -> throw IllegalStateException("Invalid mode")
        }
        // Setting null before the new adapter detaches the old one. The jump to item 0 is replaced
        // by the setCurrentItem(page) call further down.
        activity.binding.commonPager.run {
            adapter = null
            adapter = pageAdapter
            setCurrentItem(0, false)
        }

        activity.binding.naviPrev.visibility = if (page != 0) View.VISIBLE else View.INVISIBLE
        activity.findViewById<View>(R.id.page_changed_mark)?.visibility = if (activity.viewModel.currentPageInfo().isChanged) View.VISIBLE else View.INVISIBLE

        if (activity.viewModel.currentMode == 300) {
            activity.binding.commonPager.setCurrentItem(page, false)
            activity.binding.questionNumberText.text = activity.getString(R.string.question_num, page + 1)

            // When there are no more sections than page, the passage button is not touched and
            // keeps its earlier visibility.
            if (activity.viewModel.paperSections.size > page) {
                activity.binding.passageBtn.visibility =
                    if (activity.viewModel.paperSections[page].textFlag) View.VISIBLE else View.GONE
            }

            // Next hides only on the last index; for example, with questionCount 20 it hides at
            // page 19.
            activity.binding.naviNext.visibility =
                if (page == activity.viewModel.questionCount - 1) View.INVISIBLE else View.VISIBLE
        } else { // 페이지 모드
            activity.binding.commonPager.setCurrentItem(page, false)
            activity.binding.questionNumberText.text = activity.getString(R.string.page_num, page + 1)
            activity.binding.passageBtn.visibility = View.GONE

            activity.binding.naviNext.visibility =
                if (page == activity.viewModel.pageCount - 1) View.INVISIBLE else View.VISIBLE
        }

    }
}
