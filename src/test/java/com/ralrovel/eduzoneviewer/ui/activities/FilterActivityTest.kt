/*
 * Builds FilterActivity without running its lifecycle and gives it a binding inflated from its
 * layout. It then calls the init action with a filter answer and the apply listener, as the screen
 * would. The launching intent's extras decide what is preselected. Apply writes the chosen codes
 * back into the result intent and finishes the activity.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.binding.FilterPanelBinding
import app.response.ResFilter
import app.ui.callbacks.FilterApplyListener
import app.ui.callbacks.FilterInitAction
import com.ralrovel.eduzoneviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The filter lists preselect the codes the page passed in ("|"-joined; none means the "all" chip)
 * and apply returns the selection. The activity is not created (its Hilt graph is not in the
 * build yet), so its binding is built directly.
 */
@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {
    @Test
    fun preselectsFromExtrasAndApplyReturnsSelection() {
        val intent = Intent().putExtra("EXTRA_FILTER_GRADE", "G1|G3")
            .putExtra("EXTRA_FILTER_MENU_CODE", "M2").putExtra("EXTRA_FILTER_DATE", "2024-05")
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).get()
        // The inflater's context carries an AppCompat theme, which the layout's AppCompat widgets
        // require.
        val themed = ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light)
        activity.binding = FilterPanelBinding(null, LayoutInflater.from(themed).inflate(R.layout.activity_filter, null))

        // No subject extra is passed, so the subject list falls back to its first entry, S0. The
        // menu and date extras are not drawn as lists in this check, yet they must come back
        // unchanged in the result.
        FilterInitAction(activity).invoke(ResFilter("200", null,
            arrayListOf(ResFilter.Grade("전체", "G0"), ResFilter.Grade("1", "G1"), ResFilter.Grade("2", "G2"), ResFilter.Grade("3", "G3")),
            arrayListOf(ResFilter.Subject("전체", "S0"), ResFilter.Subject("Math", "S1")),
            arrayListOf(ResFilter.Menu("Exams", "M1"), ResFilter.Menu("Notes", "M2"))))

        // Sorted, because the order of the selected items is not what this check is about.
        assertEquals(listOf("G1", "G3"), activity.gradeCircleAdapter.getSelectedItems().map { it.code }.sorted())
        assertEquals(listOf("S0"), activity.subjectCircleAdapter.getSelectedItems().map { it.code })

        // Called with a null view, as the test has no button to pass.
        FilterApplyListener(activity).onClick(null)
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = shadow.resultIntent
        // The two grade codes are joined with | again, the same format as the incoming extra.
        assertEquals("G1|G3", result.getStringExtra("EXTRA_FILTER_GRADE"))
        assertEquals("S0", result.getStringExtra("EXTRA_FILTER_SUBJECT"))
        assertEquals("M2", result.getStringExtra("EXTRA_FILTER_MENU"))
        assertEquals("2024-05", result.getStringExtra("EXTRA_FILTER_SELECTED_DATE"))
        assertTrue(activity.isFinishing)
    }
}
