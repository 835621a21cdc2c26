/*
 * Turns a loaded filter response into three selectable chip lists on the filter screen, one each
 * for grades, menus and subjects. Each list is mapped to FilterItem rows, wrapped in a
 * FilterCircleAdapter stored on the activity and attached to a wrapping flexbox RecyclerView. Only
 * after all three adapters exist are the activity's saved pipe-separated codes applied as the
 * current selection.
 */
package app.ui.callbacks

import adapters.FilterCircleAdapter
import app.response.ResFilter
import com.ralrovel.eduzoneviewer.ui.activities.FilterActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import exam.model.FilterItem

class FilterInitAction(private val activity: FilterActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The callback must receive a ResFilter; any other value makes this cast throw.
        val data = result as ResFilter

        // Grades
        val gradeItems = data.grades.map {
            // The third argument is true only for the entry whose name equals this fixed literal.
            FilterItem(it.gradeName, it.gradeCode, it.gradeName == "전체")
        }
        activity.gradeCircleAdapter = FilterCircleAdapter(gradeItems)

        // Chips flow left to right and wrap onto new rows.
        activity.binding.firstList.apply {
            val layoutManager = FlexboxLayoutManager(activity)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.flexWrap = FlexWrap.WRAP
            this.layoutManager = layoutManager
            adapter = activity.gradeCircleAdapter
            // Clearing the animator drops RecyclerView's default change animation, so selection
            // updates redraw without it.
            itemAnimator = null
        }

        // Subjects
        val subjectItems = data.subjects.map {
            FilterItem(it.subjectName, it.subjectCode, it.subjectName == "전체")
        }
        activity.subjectCircleAdapter = FilterCircleAdapter(subjectItems)

        activity.binding.thirdList.apply {
             val layoutManager = FlexboxLayoutManager(activity)
             layoutManager.flexDirection = FlexDirection.ROW
             layoutManager.justifyContent = JustifyContent.FLEX_START
             layoutManager.flexWrap = FlexWrap.WRAP
             this.layoutManager = layoutManager
             adapter = activity.subjectCircleAdapter
             itemAnimator = null
        }

        // Menus
        val menuItems = data.menus.map {
            FilterItem(it.menuName, it.menuCode, it.menuName == "전체")
        }
        activity.menuCircleAdapter = FilterCircleAdapter(menuItems)

        // Menu chips go into secondList and subject chips into thirdList, so the bindings are not
        // in the same order as the sections above.
        activity.binding.secondList.apply {
            val layoutManager = FlexboxLayoutManager(activity)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.flexWrap = FlexWrap.WRAP
            this.layoutManager = layoutManager
            adapter = activity.menuCircleAdapter
            itemAnimator = null
        }

        // Pre-selection
        if (activity.grade.isEmpty()) activity.gradeCircleAdapter.selectItemsByValues(emptySet<String>()) else activity.gradeCircleAdapter.selectItemsByValues(activity.grade.split("|").toSet())
        // As with grade just above, an empty code selects nothing; otherwise "A|B" splits into the
        // set {A, B}, which is matched against item values.
        if (activity.subjectCode.isEmpty()) activity.subjectCircleAdapter.selectItemsByValues(emptySet<String>()) else activity.subjectCircleAdapter.selectItemsByValues(activity.subjectCode.split("|").toSet())
        if (activity.menuCode.isEmpty()) activity.menuCircleAdapter.selectItemsByValues(emptySet<String>()) else activity.menuCircleAdapter.selectItemsByValues(activity.menuCode.split("|").toSet())
    }
}
