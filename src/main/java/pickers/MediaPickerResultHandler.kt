package pickers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/**
 * The filter screen's answer (FilterActivity, opened by the page's openFilter call): with
 * RESULT_OK the page reloads with the chosen grade, subject, menu and date; a cancelled filter
 * leaves the page as it is.
 */
class MediaPickerResultHandler(private val activity: WebViewActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data ?: return
        if (result.resultCode != Activity.RESULT_OK) return
        activity.loadBaseUrl(
            data.getStringExtra("EXTRA_FILTER_GRADE").orEmpty(),
            data.getStringExtra("EXTRA_FILTER_SUBJECT").orEmpty(),
            data.getStringExtra("EXTRA_FILTER_MENU").orEmpty(),
            data.getStringExtra("EXTRA_FILTER_SELECTED_DATE").orEmpty(),
        )
    }
}
