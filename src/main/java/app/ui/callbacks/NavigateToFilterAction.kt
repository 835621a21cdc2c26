/*
 * Opens the filter screen from the web view, passing four filter values through the activity's
 * launcher.
 */
package app.ui.callbacks

import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.FilterActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

class NavigateToFilterAction(private val activity: WebViewActivity) : (List<String>) -> Unit {
    override fun invoke(values: List<String>) {
        // Destructuring needs at least four elements and throws otherwise; the order is date, menu
        // code, subject code, grade.
        val (first, second, third, fourth) = values
        val intent = Intent(activity, FilterActivity::class.java).apply {
            putExtra("EXTRA_FILTER_DATE", first)
            putExtra("EXTRA_FILTER_GRADE", fourth)
            putExtra("EXTRA_FILTER_SUBJECT_CODE", third)
            putExtra("EXTRA_FILTER_MENU_CODE", second)
        }
        activity.mediaPickerLauncher.launch(intent)
    }
}
