/*
 * Reacts to typing in the school search box. An empty query hides the result areas and empties the
 * adapter list. A non-empty query is pushed into the adapter and into viewModel.queryState.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity

class SchoolSearchTextWatcher(private val activity: SchoolSearchActivity) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Edits are ignored until the activity sets firstLaunch.
        if (!activity.firstLaunch) return
        val query = s?.toString()
        // Null and "" both count as empty. The clear button becomes INVISIBLE, so it keeps its
        // space.
        if (query.isNullOrEmpty()) {
            activity.binding.apply {
                emptyResultView.visibility = View.GONE
                rootLayout.visibility = View.GONE
                clearButton.visibility = View.INVISIBLE
            }
            activity.adapter.apply { submitList(emptyList()) }
        } else {
            activity.binding.apply {
                clearButton.visibility = View.VISIBLE
                searchButton.visibility = View.GONE
            }
            activity.adapter.apply {
                this.query = query
                notifyDataSetChanged()
            }
            // The query is set on the adapter and the adapter is redrawn before the view model
            // state changes.
            activity.viewModel.queryState.value = query
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit
}
