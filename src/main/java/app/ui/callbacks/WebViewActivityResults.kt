/*
 * Holds four ActivityResultCallbacks for WebViewActivity. Each reads one screen's result and
 * either posts a value, stores the school id, reloads through loadBaseUrl with empty arguments, or
 * closes the activity.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import app.data.Logger
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity
import shared.FragmentResultSender

/*
 * WebViewActivity's screen results. The first commit has these as the app branches of the merged
 * classes in app/callbacks (WebViewResultHandler, NewbieResultHandler, MultiModeCallback,
 * WebViewNavigationHandler); those stay out of the build because their other branches call
 * non-public library members, so the app branches are here, unchanged in what they do.
 */

/** The viewer's answer: its paper number (EXTRA_RESULT_KEY) goes to the page's storage-box script. */
class WebViewViewerResult(private val activity: WebViewActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled result, or any code other than RESULT_OK, changes nothing.
        if (result.resultCode != Activity.RESULT_OK) return
        // A missing intent or extra becomes "", which is then not posted.
        val exPaprNo = result.data?.getStringExtra("EXTRA_RESULT_KEY").orEmpty()
        // Only a non-empty value is posted; the fragment hands it to storageCLS.setStorageBoxPencilUpdate.
        if (exPaprNo.isNotEmpty()) activity.viewModel.errorMessage.value = exPaprNo
    }
}

/** The school search's answer: the picked school id is kept for the session and the page reloads with it. */
class WebViewSchoolResult(private val activity: WebViewActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        // A missing extra stores 0 as the school id.
        FragmentResultSender.schoolId = data.getIntExtra("EXTRA_RESULT_CODE", 0)
        // Logs the page the activity is showing before the reload.
        Logger.log("newbie baseUrl=", activity.targetUrl, "msg")
        // All four arguments are empty; the reload takes its data from the activity's own state.
        activity.loadBaseUrl("", "", "", "")
    }
}

/** The sign-in's answer: a page that asked to close (EXTRA_WEBVIEW_URL true) closes, any other reloads signed in. */
class WebViewLoginResult(private val activity: WebViewActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // Only an explicit true closes the screen; a missing intent or extra counts as false and
        // reloads.
        if (result.data?.getBooleanExtra("EXTRA_WEBVIEW_URL", false) == true) activity.finish()
        else activity.loadBaseUrl("", "", "", "")
    }
}

/**
 * Back from the system notification settings (any result): notifications on reload the page;
 * still off, the push-setting page closes and other pages stay.
 */
class WebViewNotificationResult(private val activity: WebViewActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The result code is ignored; the live system setting decides. Only the exact path
        // "/Alarm/pushSetting.asp" makes the screen close.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) activity.loadBaseUrl("", "", "", "")
        else if (activity.targetUrl == "/Alarm/pushSetting.asp") activity.finish()
    }
}
