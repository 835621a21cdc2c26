/*
 * Collects the school search view model's result flow and redraws the screen for each list it
 * emits. For every emission, a renderer is built with that list and picks what to show: a
 * non-empty list goes to the adapter and shows the list, and an empty one shows the empty-result
 * view. collect is a suspend function and keeps running while the flow emits.
 */
package app.ui.callbacks

import android.view.View
import app.response.SchoolSearchResponse.SchoolInfo as ResSchoolInfoItem
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.SchoolSearchViewModel
import kotlinx.coroutines.flow.collect

internal class SchoolSearchResultsCollector(
    private val activity: SchoolSearchActivity,
) {

    class SchoolSearchResultsRenderer(
        private val activity: SchoolSearchActivity,
        private val results: List<ResSchoolInfoItem>,
    ) {

        fun render() {
            val query = activity.binding.searchInput.text?.toString().orEmpty()
            // The first branch and the else branch do the same thing, so an empty list shows the
            // empty view whether or not a query was typed.
            when {
                results.isEmpty() && query.isNotEmpty() -> {
                    activity.binding.rootLayout.visibility = View.GONE
                    activity.binding.emptyResultView.visibility = View.VISIBLE
                }

                results.isNotEmpty() -> {
                    activity.binding.emptyResultView.visibility = View.GONE
                    activity.binding.rootLayout.visibility = View.VISIBLE
                    activity.adapter.submitList(results)
                }

                else -> {
                    activity.binding.rootLayout.visibility = View.GONE
                    activity.binding.emptyResultView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The view model is read from the activity's delegate by a cast; any other type throws
     * ClassCastException.
     */
    suspend fun collect() {
        (activity.viewModelDelegate.value as SchoolSearchViewModel).resultsState.collect { item ->
            SchoolSearchResultsRenderer(activity, item).render()
        }
    }
}
