/*
 * Carries out the actions a web page requests through WebViewActionCallback on behalf of one
 * BaseWebViewActivity. Most actions build an explicit Intent with string extras and start another
 * screen. Some write a title onto the back button in the activity's binding, and two start API
 * calls on the activity's view model scope. Results of screens started through the activity's
 * launchers go to those launchers, not to Navigator. The companion's keys are the contract with
 * the receiving activities.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.coroutines.browserKeyRequest
import app.coroutines.doLogout
import app.exam.WebViewActionCallback
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.FilterActivity
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity
import com.ralrovel.eduzoneviewer.ui.activities.NewWebViewActivity
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

internal class Navigator(private val activity: BaseWebViewActivity) : WebViewActionCallback {
    override fun openNotificationSettings() {
        // From Android O (API 26) the app's own notification settings page exists and takes the
        // package as an extra. Older versions open the app details page, addressed by a package:
        // URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            }
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
            }
        }
        // Started through downloadLauncher rather than startActivity, so the return from settings
        // is delivered to that launcher's callback.
        activity.downloadLauncher.launch(intent)
    }


    /**
     * The title text is written onto the icBackBtn view.
     */
    override fun showTitle(titleView: String) = activity.binding.icBackBtn.setText(titleView)



    /**
     * The school search screen is opened through chooserLauncher, so its result goes to that
     * launcher's callback.
     */
    override fun openSchoolSearch() =
        activity.chooserLauncher.launch(
            Intent(
                activity,
                SchoolSearchActivity::class.java
            )
        )


    /**
     * Runs doLogout inside launchApiCall on viewModelScope, so the call is cancelled when that
     * view model is cleared.
     */
    override fun loadExamList() = with(activity.getViewModel2()) { viewModelScope
        .launchApiCall(block = { doLogout() }) }


    /**
     * Same pattern as loadExamList, but the block calls browserKeyRequest with the view model, the
     * requestTag and true.
     */
    override fun loadExamListFor(requestTag: String) =
        with(activity.getViewModel2()) { viewModelScope.launchApiCall(
            block = { browserKeyRequest(
                activity.getViewModel2(),
                requestTag,
                true
            ) })
        }


    override fun showPlaceholder() = TODO("Not yet implemented")


    override fun openPreviousExams() {
        val previousExamsIntent = Intent(
            activity,
            NewWebViewActivity::class.java
        ).apply {
            // PREVIOUS_EXAM_URL is a relative path, not a full URL; NewWebViewActivity receives it
            // exactly as written here.
            putExtra(EXTRA_WEBVIEW_URL, PREVIOUS_EXAM_URL)
            putExtra(EXTRA_WEBVIEW_TITLE, activity.getString(R.string.tab_2))
        }
        activity.startActivity(previousExamsIntent)
    }

    override fun showTitleResource(view: Int, titleResId: String) {
        // Sets the string as the back button text in the same way as showTitle.
        activity.binding.icBackBtn.setText(titleResId)
    }

    override fun openFilter(
        selectedDateState: String,
        menuCodeState: String,
        subjectCodeState: String,
        gradeState: String
    ) {
        val filterIntent = Intent(
            activity,
            FilterActivity::class.java
        ).apply {
            putExtra(EXTRA_FILTER_DATE, selectedDateState)
            putExtra(EXTRA_FILTER_GRADE, gradeState)
            putExtra(EXTRA_FILTER_SUBJECT_CODE, subjectCodeState)
            putExtra(EXTRA_FILTER_MENU_CODE, menuCodeState)
        }
        // The filter screen is started through permissionLauncher with the four current filter
        // values, so the launcher's callback receives whatever FilterActivity returns.
        activity.permissionLauncher.launch(filterIntent)
    }


    override fun openMainAndFinish() {
        val intent = Intent(
            activity,
            NewMainActivity::class.java
        ).apply {
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so NewMainActivity
            // becomes its root. finish() then ends this activity as well.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        activity.finish()
    }


    override fun openViewer(
        examPaperNo: String,
        fileType: String,
        examPaperInfo: String,
        subjectCode: String
    ) {
        // The extra keys do not follow the parameter names. examPaperInfo goes under
        // EXTRA_PDF_SHORT_URL and subjectCode under EXTRA_PDF_PRIMARY_KEY, and ViewerActivity has
        // to read them under those keys.
        val viewerIntent = Intent(
            activity,
            ViewerActivity::class.java
        ).apply {
            putExtra(EXTRA_PDF_EX_PAPR_NO, examPaperNo)
            putExtra(EXTRA_PDF_FILE_TYPE, fileType)
            putExtra(EXTRA_PDF_SHORT_URL, examPaperInfo)
            putExtra(EXTRA_PDF_PRIMARY_KEY, subjectCode)
        }
        activity.startActivity(viewerIntent)
    }

    /**
     * Same effect as finish(): both only finish the hosting activity.
     */
    override fun finishScreen() {
        activity.finish()
    }

    override fun showPlaceholderAlt() {
        TODO("Not yet implemented")
    }


    override fun finish() = activity.finish()


    override fun openWebView(
        title: String,
        url: String
    ) {
        val webViewIntent = Intent(
            activity,
            NewWebViewActivity::class.java
        ).apply {
            putExtra(EXTRA_WEBVIEW_URL, url)
            putExtra(EXTRA_WEBVIEW_TITLE, title)
        }
        activity.startActivity(webViewIntent)
    }

    override fun openQuestionAnalysis(
        examPaperInfo: String,
        fileType: String,
        subjectCode: String
    ) {
        // The mapping here is examPaperInfo to EXTRA_PDF_TITLE, fileType to EXTRA_PDF_TX_CODE and
        // subjectCode to EXTRA_PDF_EX_PAPR_NO. EXTRA_PDF_EX_PAPR_NO holds the exam paper number in
        // openViewer.
        activity.startActivity(Intent(activity, QuestionAnalysisActivity::class.java).apply {
            putExtra(EXTRA_PDF_TITLE, examPaperInfo)
            putExtra(EXTRA_PDF_TX_CODE, fileType)
            putExtra(EXTRA_PDF_EX_PAPR_NO, subjectCode)
        })
    }



    override fun openLogin() {
        // The activity is marked as needing a reload before LoginActivity starts. This screen is
        // not finished, so it stays on the back stack under the login screen.
        activity.needsReload = true
        val intent = Intent(activity, LoginActivity::class.java)
        activity.startActivity(intent)
    }










    companion object {
        /**
         * Relative path handed to NewWebViewActivity by openPreviousExams.
         */
        private const val PREVIOUS_EXAM_URL = "/exam/previousExam.asp"

        /**
         * These keys are internal, so receiving activities in the same module can read their
         * extras under the same constants instead of repeating the strings.
         */
        internal const val EXTRA_FILTER_DATE = "EXTRA_FILTER_DATE"
        internal const val EXTRA_FILTER_GRADE = "EXTRA_FILTER_GRADE"
        internal const val EXTRA_FILTER_SUBJECT_CODE = "EXTRA_FILTER_SUBJECT_CODE"
        internal const val EXTRA_FILTER_MENU_CODE = "EXTRA_FILTER_MENU_CODE"
        internal const val EXTRA_PDF_EX_PAPR_NO = "EXTRA_PDF_EX_PAPR_NO"
        internal const val EXTRA_PDF_FILE_TYPE = "EXTRA_PDF_FILE_TYPE"
        internal const val EXTRA_PDF_SHORT_URL = "EXTRA_PDF_SHORT_URL"
        internal const val EXTRA_PDF_PRIMARY_KEY = "EXTRA_PDF_PRIMARY_KEY"
        internal const val EXTRA_WEBVIEW_URL = "EXTRA_WEBVIEW_URL"
        internal const val EXTRA_WEBVIEW_TITLE = "EXTRA_WEBVIEW_TITLE"
        internal const val EXTRA_PDF_TITLE = "EXTRA_PDF_TITLE"
        internal const val EXTRA_PDF_TX_CODE = "EXTRA_PDF_TX_CODE"
    }
}
