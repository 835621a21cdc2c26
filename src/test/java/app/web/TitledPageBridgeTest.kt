/*
 * Checks that Host, built over a plain Activity with a WebViewActionCallback, forwards each page
 * call to one navigator action. The navigator records a label for each call. The main looper is
 * drained before the list is compared, so actions the host posts there have run by then. The
 * expected list fixes both which action each call picks and that they arrive in call order.
 */
package app.web

import android.app.Activity
import app.exam.Host
import app.exam.WebViewActionCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The titled web page's bridge: what a page calls on "zocbostudyaos" reaches the navigator's
 * named action, with missing values as empty strings.
 */
@RunWith(RobolectricTestRunner::class)
class TitledPageBridgeTest {
    private val calls = mutableListOf<String>()

    /**
     * Labels name the page call rather than the action method: loadExamList records "logout" and
     * finish() records "close", and that mapping is what the test checks.
     */
    private val navigator = object : WebViewActionCallback {
        override fun openViewer(examPaperNo: String, fileType: String, examPaperInfo: String, subjectCode: String) { calls += "viewer $examPaperNo/$fileType/$examPaperInfo/$subjectCode" }
        override fun showTitleResource(view: Int, titleResId: String) { calls += "header $view $titleResId" }
        override fun showTitle(titleView: String) { calls += "title $titleView" }
        override fun openQuestionAnalysis(examPaperInfo: String, fileType: String, subjectCode: String) { calls += "analysis $fileType $subjectCode" }
        override fun openFilter(selectedDateState: String, menuCodeState: String, subjectCodeState: String, gradeState: String) { calls += "filter $gradeState" }
        override fun openWebView(title: String, url: String) { calls += "page $title $url" }
        override fun loadExamListFor(requestTag: String) { calls += "browser $requestTag" }
        override fun loadExamList() { calls += "logout" }
        override fun finishScreen() { calls += "finishScreen" }
        override fun openSchoolSearch() { calls += "school" }
        override fun openNotificationSettings() { calls += "settings" }
        override fun openPreviousExams() { calls += "previous" }
        override fun openMainAndFinish() { calls += "home" }
        override fun showPlaceholder() { calls += "refresh" }
        override fun showPlaceholderAlt() { calls += "newLogin" }
        override fun finish() { calls += "close" }
        override fun openLogin() { calls += "login" }
    }

    @Test
    fun bridgeCallsReachTheNamedActions() {
        val host = Host(Robolectric.buildActivity(Activity::class.java).setup().get(), navigator)
        // The null third argument arrives as an empty string, which is why the expected text has
        // two slashes together.
        host.openViewer("P1", "pdf", null, "K")
        host.setHeader("Notices", 2)
        host.openWebView("Terms", "/terms.asp")
        host.openBrowser("https://example.org")
        host.logout()
        // finish() reaches finishScreen, and close() reaches the navigator's finish; the names do
        // not line up.
        host.finish()
        host.close()
        host.login()
        // Without this, posted actions would not have run yet, and the list could come up short.
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf("viewer P1/pdf//K", "header 2 Notices", "page Terms /terms.asp", "browser https://example.org",
                "logout", "finishScreen", "close", "login"),
            calls,
        )
    }
}
