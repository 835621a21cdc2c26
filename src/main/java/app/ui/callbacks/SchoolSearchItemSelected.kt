/*
 * Puts a chosen school's text into the search field, swaps the visible buttons and records the
 * chosen index on the activity.
 */
package app.ui.callbacks

import android.view.View
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity

internal class SchoolSearchItemSelected(
    private val receiver: SchoolSearchActivity,
) : (String, Int) -> Unit {

    override fun invoke(
        text: String,
        index: Int,
    ) {
        // firstLaunch is false while the text is being set and becomes true again at the end, so
        // anything that reads it during setText sees false.
        receiver.firstLaunch = false
        receiver.binding.rootLayout.visibility = View.GONE
        receiver.binding.searchButton.visibility = View.VISIBLE
        receiver.binding.clearButton.visibility = View.GONE
        receiver.binding.searchInput.setText(text)
        // Moves the cursor to the end of the new text; a null text gives position 0.
        receiver.binding.searchInput.setSelection(
            receiver.binding.searchInput.text?.length ?: 0
        )
        receiver.binding.clearButton.visibility = View.VISIBLE
        receiver.firstLaunch = true
        receiver.selectedIndex = index
    }
}
