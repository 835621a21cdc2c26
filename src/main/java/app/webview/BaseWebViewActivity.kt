/*
 * Base activity that sets up the WebView, then loads pages. The filter, school search and settings
 * launchers store results in filterUrl, FragmentResultSender.schoolId and needsReload. The
 * companion openUrlWithParams reads those values and builds the target URL, then the SSO URL, and
 * passes it to openUrl. openUrl either hands the URL to an outside app or sets the CID cookie and
 * loads it here. Once filterUrl is set, every later companion load uses it in place of the URL it
 * is given.
 */
package app.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.binding.WebActivityBinding
import app.common.UrlHelper
import app.common.asDialogManager
import app.common.setActivityResultListener
import app.common.showTitleDialog
import app.data.AuthPrefs
import app.data.LoginRepository
import app.exam.Host
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseWebViewViewModel
import shared.FragmentResultSender

/**
 * Base of the titled web page (NewWebViewActivity): the activity_base layout's WebView with the
 * page's JavaScript bridge ([Host] as "zocbostudyaos", answered by [Navigator]), the page client
 * ([CustomWebViewClient]: loading dialog, intent:// and market:// hand-off), JS alert/confirm as
 * native dialogs ([WebChromeClientImpl]) and downloads ([DownloadStartListener]). Pages open
 * through [openUrlWithParams]: the app's query values, then the SSO URL, which carries a one-time
 * browser key when signed in. Screens the page opens report back through the launchers below and
 * flag a reload ([needsReload]) that the subclass runs on resume.
 */
abstract class BaseWebViewActivity : BaseBindingActivity<WebActivityBinding>(R.layout.activity_base) {

    /**
     * Created on first access; scoped to this activity.
     */
    private val webViewModel: BaseWebViewViewModel by viewModels()

    /** The web page view model (browser key, logout); named apart from the subclass's own view model. */
    fun getViewModel2(): BaseWebViewViewModel = webViewModel

    /** Set when a screen opened from the page may change it (sign-in, filter, school search). */
    var needsReload = false

    /** The page with the filter's choices, when the filter returned some; else the intent's page. */
    var filterUrl = ""

    /** Back from the system notification settings: the page shows the new state. */
    val downloadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result code, a cancel included, marks the page for reload; only true is ever set
        // here.
        needsReload = true
    }

    /** The school search's answer: the picked school is kept for the session and sent as scl_id. */
    val chooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled result or a missing intent leaves both the school and the flag as they were.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra stores 0, which openUrlWithParams then sends as an empty scl_id.
            FragmentResultSender.schoolId = data.getIntExtra("EXTRA_RESULT_CODE", 0)
            needsReload = true
        }
    }

    /** The filter's answer: the page reloads with the chosen grade, subject, menu and date. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // Always starts from the intent's URL, so a second filter replaces the earlier
            // parameters instead of adding to them. Example: ".../list" with grade "3" and the
            // other extras missing gives ".../list?grade=3&subj_code=&menu_cd=&selected_date=".
            filterUrl = Uri.parse(intent.getStringExtra("EXTRA_WEBVIEW_URL").orEmpty()).buildUpon()
                .appendQueryParameter("grade", data.getStringExtra("EXTRA_FILTER_GRADE").orEmpty())
                .appendQueryParameter("subj_code", data.getStringExtra("EXTRA_FILTER_SUBJECT").orEmpty())
                .appendQueryParameter("menu_cd", data.getStringExtra("EXTRA_FILTER_MENU").orEmpty())
                .appendQueryParameter("selected_date", data.getStringExtra("EXTRA_FILTER_SELECTED_DATE").orEmpty())
                .build().toString()
            // The flag is set only when the new filterUrl has been built.
            needsReload = true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate has bound the layout, so binding.webView is ready here.
        super.onCreate(savedInstanceState)
        binding.webView.apply {
            // JavaScript and DOM storage must be on before any load for the page's scripts and the
            // bridge to work.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Windows the page opens load in place (WebChromeClientImpl.onCreateWindow).
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            // Page loading is handled by CustomWebViewClient, built with this activity.
            webViewClient = CustomWebViewClient(this@BaseWebViewActivity)
            webChromeClient = WebChromeClientImpl(this@BaseWebViewActivity)
            setDownloadListener(DownloadStartListener(this@BaseWebViewActivity))
            // Exposes Host to the page's scripts under the name zocbostudyaos; Host gets a
            // Navigator built on this activity.
            addJavascriptInterface(Host(this@BaseWebViewActivity, Navigator(this@BaseWebViewActivity)), "zocbostudyaos")
        }
        // The page's openBrowser: (url, browser key, external) once the key has arrived.
        webViewModel.messageEvent.observe(this, ReloadLambda(this))
        // Failures in the web view model are shown as dialogs.
        handleNetworkErrorOnce(webViewModel)
        // Registers DialogFinishHandler for the result of the dialog shown under
        // NETWORK_CONNECTING_ERROR.
        setActivityResultListener(asDialogManager(), "NETWORK_CONNECTING_ERROR", DialogFinishHandler(this))
        // Registers the same handler for the no-browser dialog that openUrl shows.
        setActivityResultListener(asDialogManager(), "NO_BROWSER_FOUND_ERROR", DialogFinishHandler(this))
    }

    /**
     * Opens [url] in the external browser when [isExternal], else in this screen's WebView with
     * the CID cookie (signed out, the other cookies are cleared first).
     */
    fun openUrl(url: String, isExternal: Boolean) {
        // The external branch returns early and never touches cookies.
        if (isExternal) {
            try {
                // Hands the URL to whichever app handles ACTION_VIEW for it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // Its key matches the listener set in onCreate, so the dialog's result goes to
                // DialogFinishHandler.
                showTitleDialog(asDialogManager(), "NO_BROWSER_FOUND_ERROR",
                    getString(R.string.error_no_browser_title), getString(R.string.error_no_browser_message))
            }
            return
        }
        val cookieManager = CookieManager.getInstance()
        // Reads the CID only once Hawk is built; otherwise the cookie is set with an empty value.
        val cid: String = if (Hawk.isBuilt()) Hawk.get("PREF_CREATED_CID", "") else ""
        // An empty access token means signed out, so all stored cookies are removed before the CID
        // is set.
        if (AuthPrefs.getAccessToken().isEmpty()) cookieManager.removeAllCookies(null)
        cookieManager.setCookie("https://portal.example", "CID=$cid")
        // Writes the cookie store out before the page loads.
        cookieManager.flush()
        // The WebView loads the URL with the cookies set above.
        binding.webView.loadUrl(url)
    }

    /** Signed out: the page with the app's query values and no browser key. */
    fun openUrlWithParams(url: String, pushAgree: String, appId: String) {
        // A school id of 0 or less is sent as an empty value.
        val schoolId = FragmentResultSender.schoolId.takeIf { it > 0 }?.toString() ?: ""
        // The browser key is empty because this overload is the signed-out path.
        openUrlWithParams(this, url, "", pushAgree, appId, schoolId,
            intent.getStringExtra("EXTRA_WEB_VIEW_TEXT_ID").orEmpty())
    }

    /**
     * The page's openBrowser once its key has arrived: [title] carries the one-time browser key
     * (the event's second value) and [isForce] opens the SSO URL in the external browser.
     */
    fun openUrlWithParams(url: String, title: String, isForce: Boolean) {
        // The push value follows the live system setting: "1" when notifications are on, "0" when
        // off.
        val push = if (androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled()) "1" else "0"
        // Unlike the companion version, this overload adds neither the school id nor filterUrl.
        // The target URL gets the push flag and app id, and buildSsoUrl then adds the key carried
        // in title.
        openUrl(UrlHelper.buildSsoUrl(UrlHelper.buildTargetUrl(url, push, LoginRepository.getAppId()), title), isForce)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val defaultCode = 0

        /**
         * Loads [rawUrl] (or the filter's version of it) with the app's query values through the
         * SSO URL; [browserKey] is empty when signed out. [qstSeq] is the page's text id
         * (EXTRA_WEB_VIEW_TEXT_ID), sent as text_id.
         */
        fun openUrlWithParams(
            activity: BaseWebViewActivity,
            rawUrl: String,
            browserKey: String,
            pushOnOff: String,
            appId: String,
            schoolId: String = "",
            qstSeq: String = "",
        ) {
            // Once the filter has returned, filterUrl takes the place of rawUrl on every load.
            val target = activity.filterUrl.ifEmpty { rawUrl }
            // A page that already names its school gets no second scl_id.
            val url = UrlHelper.buildTargetUrl(target, pushOnOff, appId, if (target.contains("scl_id")) "" else schoolId, qstSeq)
            // Always loads inside the WebView, never in an outside browser.
            activity.openUrl(UrlHelper.buildSsoUrl(url, browserKey), isExternal = false)
        }
    }
}
