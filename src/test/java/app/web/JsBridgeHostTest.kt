/*
 * Drives Host's bridge methods against a Callback2 that records each call as a labelled line. Host
 * is built over a set-up plain Activity. The whole list is then compared, which checks both which
 * callback each call reaches and the order of the calls. Setting the callback to null at the end
 * checks that a later call records nothing.
 */
package app.web

import android.app.Activity
import app.exam.Callback2
import app.exam.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The page's bridge calls reach the hosting screen's callback with their values in the callback's order. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeHostTest {
    private val calls = ArrayList<String>()
    /**
     * Each label names the screen action and lists the arguments in the callback's order.
     * Callbacks that add nothing cannot show up in the list, so this test cannot see them.
     */
    private val recorder = object : Callback2 {
        override fun saveFile(exPaprNo: String?, fileType: String?, shortUrl: String?, primaryKey: String?) { calls += "viewer $exPaprNo $fileType $shortUrl $primaryKey" }
        override fun headerIndex(index: Int, headerTitle: String?) { calls += "header $index $headerTitle" }
        override fun headerTitle(headerTitle: String?) { calls += "title $headerTitle" }
        override fun headerTxCode(headerTitle: String?, txCode: String?, exPaprNo: String?) { calls += "analysis $headerTitle $txCode $exPaprNo" }
        override fun subjectGrade(selectedDate: String?, menuCD: String?, subjCode: String?, grade: String?) { calls += "filter $selectedDate $menuCD $subjCode $grade" }
        override fun webUrlHeader(headerTitle: String?, webUrl: String?) { calls += "page $headerTitle $webUrl" }
        override fun webUrl(webUrl: String?) { calls += "browser $webUrl" }
        override fun clear() { calls += "logout" }
        override fun onFinish() { calls += "finish" }
        override fun onBack() { calls += "school" }
        override fun onNavigate() {}
        override fun onDismiss() {}
        override fun onOpen() {}
        override fun onRefresh() {}
        override fun onRetry() {}
        override fun onClose() {}
        override fun onReload() { calls += "login" }
    }

    @Test
    fun bridgeCallsForwardInOrder() {
        val host = Host(Robolectric.buildActivity(Activity::class.java).setup().get(), recorder)
        host.openViewer("12", "Q", "s", "pk")
        // The bridge takes the title first and the index second, while headerIndex takes them the
        // other way round, hence "header 2 Notices".
        host.setHeader("Notices", 2)
        host.openAnalysis("Mock", "tx9", "12")
        host.openFilter("2024-06", "M1", "KOR", "3")
        host.openWebView("Terms", "/terms.asp")
        host.schoolSearch()
        host.login()
        host.logout()
        assertEquals(listOf("viewer 12 Q s pk", "header 2 Notices", "analysis Mock tx9 12", "filter 2024-06 M1 KOR 3",
            "page Terms /terms.asp", "school", "login", "logout"), calls)
        host.callback = null // a page left behind after its screen closed: calls are dropped
        host.finish()
        // Still 8: finish() found no callback, so nothing was added.
        assertEquals(8, calls.size)
    }
}
