/*
 * Bridge between page JavaScript and the hosting screen. Each annotated method runs on a WebView
 * thread, posts a runnable to the activity's main thread, and that runnable calls the matching
 * Callback2 method. Calls that carry values go through named task objects that receive this Host,
 * while calls without values share onMain. The callback field is public and mutable, so the screen
 * can swap it or clear it; once it is null, the no-argument calls do nothing.
 */
package app.exam

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * The JavaScript bridge object that web pages reach as `window.zocbostudyaos`. JavaScript calls
 * arrive on a WebView thread, so each one is handed to [callback] on the activity's main thread
 * (through the app.exam *Task runnables where the call carries values).
 */
class Host(private val activity: Activity, @JvmField var callback: Callback2?) {

    /**
     * The method names here are the names JavaScript uses, and they differ from the Callback2
     * methods they reach; for example, openViewer reaches saveFile.
     */
    @JavascriptInterface
    fun openViewer(exPaprNo: String?, fileType: String?, shortUrl: String?, primaryKey: String?) =
        activity.runOnUiThread(ExPaperFileTask(this, exPaprNo, fileType, shortUrl, primaryKey))

    @JavascriptInterface
    fun setHeader(headerTitle: String?, index: Int) = activity.runOnUiThread(HeaderIndexTask(this, headerTitle, index))

    @JavascriptInterface
    fun setTitle(headerTitle: String?) = activity.runOnUiThread(HeaderTitleTask(this, headerTitle))

    @JavascriptInterface
    fun openAnalysis(headerTitle: String?, txCode: String?, exPaprNo: String?) =
        activity.runOnUiThread(HeaderTxCodeTask(this, headerTitle, txCode, exPaprNo))

    @JavascriptInterface
    fun openFilter(selectedDate: String?, menuCD: String?, subjCode: String?, grade: String?) =
        activity.runOnUiThread(SubjectGradeTask(this, selectedDate, menuCD, subjCode, grade))

    @JavascriptInterface
    fun openWebView(headerTitle: String?, webUrl: String?) = activity.runOnUiThread(WebUrlHeaderTask(this, headerTitle, webUrl))

    @JavascriptInterface
    fun openBrowser(webUrl: String?) = activity.runOnUiThread(WebUrlTask(this, webUrl))

    @JavascriptInterface
    fun logout() = activity.runOnUiThread(ClearCallbackTask(this))

    /**
     * finish and close reach different callbacks, onFinish and onClose respectively.
     */
    @JavascriptInterface
    fun finish() = onMain { onFinish() }

    @JavascriptInterface
    fun schoolSearch() = onMain { onBack() }

    @JavascriptInterface
    fun navigate() = onMain { onNavigate() }

    @JavascriptInterface
    fun previousExam() = onMain { onDismiss() }

    @JavascriptInterface
    fun goHome() = onMain { onOpen() }

    @JavascriptInterface
    fun refresh() = onMain { onRefresh() }

    @JavascriptInterface
    fun newLogin() = onMain { onRetry() }

    @JavascriptInterface
    fun close() = onMain { onClose() }

    @JavascriptInterface
    fun login() = onMain { onReload() }

    // Read once on the main thread, as the tasks do, so a cleared callback drops the call.
    private fun onMain(call: Callback2.() -> Unit) = activity.runOnUiThread { callback?.call() }
}
