/*
 * Hosts the portal page and routes everything that happens around it. onCreate wires the header
 * buttons, view-model observers and dialog result listeners, then queues after-sign-in actions,
 * loads the main page and opens any push or deep-link target. onNewIntent repeats those steps when
 * the activity is reused. Sign-in prompts wait in viewModel.authResults, which processAuthResults
 * drains one dialog at a time, each dialog's handler calling back into it. Handled extras are
 * removed so a re-read intent does not repeat them.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.binding.WebActivityBinding
import app.browser.WebViewFragment
import app.common.IntentFactory
import app.common.DateUtils
import app.common.UrlHelper
import app.common.asDialogManager
import app.common.setActivityResultListener
import app.common.showDialog
import app.dialog.ChangePasswordDialog
import app.dialog.DialogResult
import app.dialog.OverFourteenDialogFragment
import app.dialog.OverFourteenResult
import app.dialog.RightNowResult
import app.permission.NotificationPermissionChecker
import app.response.ResLogin
import app.ui.callbacks.BaseActivityComponentBase
import app.ui.callbacks.CheckMarketingDialogAction
import app.ui.callbacks.ExamLaunchHandler
import app.ui.callbacks.ExitBackPressCallback
import app.ui.callbacks.FinishHandler
import app.ui.callbacks.FinishMainAction
import app.ui.callbacks.MembershipConvertHandler
import app.ui.callbacks.NewLoginPrefSaver
import app.ui.callbacks.NewMainAnalyzeCallback
import app.ui.callbacks.NewMainBrowserCallback
import app.ui.callbacks.NewMainBrowserLaunchAction
import app.ui.callbacks.NewMainChangePasswordHandler
import app.ui.callbacks.NewMainHomeClick
import app.ui.callbacks.NewMainLoginCallback
import app.ui.callbacks.NewMainMineHandler
import app.ui.callbacks.NewMainOverFourteenHandler
import app.ui.callbacks.NewMainPermissionDialogHandler
import app.ui.callbacks.NewMainSebLinkNavigator
import app.ui.callbacks.NewMainStorageClick
import app.ui.callbacks.NoticeOpenCallback
import app.ui.callbacks.NormalDialogFinishHandler
import app.ui.callbacks.NotificationPermissionAction
import app.ui.callbacks.OpenAnswerListAction
import app.ui.callbacks.OpenMyPageAction
import app.ui.callbacks.OpenPreviousExamAction
import app.ui.callbacks.OpenPreviousExamAction2
import app.ui.callbacks.PushNotificationReceiver
import app.ui.callbacks.UnreadIconUpdater
import app.view.clickThrottle
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home portal: the server's main page (/app/main.asp) in a [WebViewFragment] under a header
 * of notices (with the unread bell), storage box, previous exams and My page. Signed in, the page
 * opens through the SSO URL with a one-time browser key; after a sign-in the change-password and
 * over-14 prompts the server asked for are shown, and once a day the marketing consent prompt.
 * Push and deep-link targets arrive as extras (EXTRA_PUSH_*, EXTRA_ONELINK_*). The page's bridge
 * calls reach the shared [WebViewViewModel], whose events this screen turns into screens.
 */
@AndroidEntryPoint
class NewMainActivity : BaseActivityComponentBase<WebActivityBinding>() {

    /**
     * Activity-scoped, so it outlives configuration changes; the page's bridge events observed in
     * onCreate all arrive through it.
     */
    val viewModel by viewModels<WebViewViewModel>()

    /** The "FCM_NOTIFICATION" broadcast marks the bell unread while the portal shows. */
    private val pushReceiver = PushNotificationReceiver(this)

    /** Sign-in started from here: a successful return runs the after-sign-in prompts. */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLoginResult(this, it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel(viewModel)
        attachViewModel(viewModel)

        // Each click builds a fresh action bound to this activity; clickThrottle guards every
        // header button.
        binding.icHomeBtn.clickThrottle { NewMainHomeClick(this)() }
        binding.icStorageBtn.clickThrottle { NewMainStorageClick(this)() }
        binding.icPastExamBtn.clickThrottle { OpenPreviousExamAction2(this)() }
        binding.icNotiBtn.clickThrottle { NoticeOpenCallback(this)() }
        binding.icMyBtn.clickThrottle { OpenMyPageAction(this)() }
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, ExitBackPressCallback(this))

        // Bridge calls of the page, as on every web page screen.
        viewModel.viewerState.observe(this) { it?.let(NewMainBrowserLaunchAction(this)) }
        viewModel.cookieList.observe(this, ExamLaunchHandler(this))
        viewModel.historyList.observe(this, NewMainAnalyzeCallback(this))
        viewModel.urlList.observe(this, NewMainBrowserCallback(this))
        viewModel.allowedHosts.observe(this, NewMainSebLinkNavigator(this))
        viewModel.reloadEvent.observe(this, NewMainLoginCallback(this))
        viewModel.dismissEvent.observe(this, OpenPreviousExamAction(this))
        viewModel.finishEvent.observe(this, FinishHandler(this))
        viewModel.closeEvent.observe(this, FinishMainAction(this))
        viewModel.retryEvent.observe(this, NewLoginPrefSaver(this))
        // The event's value is ignored: it always reloads the keyless main page.
        viewModel.openEvent.observe(this) { openMainWebView(null) }
        viewModel.userInfoLive.observe(this) { it?.let(NewMainMineHandler(this)) }
        viewModel.isConnected.observe(this, UnreadIconUpdater(this))
        // The marketing check's result goes to CheckMarketingDialogAction, whose
        // skip-until-tomorrow key onMarketingState writes.
        viewModel.readStatusState.observe(this) { it?.let(CheckMarketingDialogAction(this)) }
        viewModel.loadingState.observe(this, NotificationPermissionAction(this))
        viewModel.progressState.observe(this) { it?.let(OpenAnswerListAction(this)) }

        // Listeners are set on every onCreate, before any dialog can be shown. TAG_CHANGE_PASSWORD
        // and TAG_OVER_FOURTEEN must match the tags processAuthResults shows its dialogs with.
        val dialogs = asDialogManager()
        setActivityResultListener(dialogs, TAG_CHANGE_PASSWORD, NewMainChangePasswordHandler(this))
        setActivityResultListener(dialogs, TAG_OVER_FOURTEEN, NewMainOverFourteenHandler(this))
        setActivityResultListener(dialogs, "DIALOG_PERMISSION_AGREE_TAG", NewMainPermissionDialogHandler(this))
        setActivityResultListener(dialogs, "DIALOG_UPGRADE_TO_FULL_MEMBER_TAG", MembershipConvertHandler(this))
        setActivityResultListener(dialogs, "APP_EXIT_TAG", NormalDialogFinishHandler(this))

        // The after-actions are queued before the page loads, and the target opens last, so any
        // screen it starts sits above the portal.
        readAfterActions(intent)
        loadMain()
        // Signed in, user info is requested; otherwise readMark() is called instead.
        if (viewModel.hasSession()) viewModel.requestUserInfo() else viewModel.readMark()
        viewModel.marketingPermissionCheck()
        openTarget(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent() calls see this delivery rather than the one the activity was
        // created with.
        setIntent(intent)
        // Sign-in always hands its list over, an empty one too (LoginResultHandler); a deep link
        // that signed in another user marks it (IntentFactory.createOneLinkIntent).
        val signedIn = intent.hasExtra("EXTRA_AFTER_ACTION") || intent.getBooleanExtra("EXTRA_ONELINK_USER_CHANGED", false)
        readAfterActions(intent)
        // Without a sign-in marker, the current page stays and only the target below is opened.
        if (signedIn) {
            // Back from sign-in with CLEAR_TOP: the page reloads signed in, then the prompts follow.
            loadMain()
            viewModel.requestUserInfo()
        }
        openTarget(intent)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so the bell only updates while the portal
        // is visible. NOT_EXPORTED matches the package-limited broadcast FCMService sends.
        ContextCompat.registerReceiver(this, pushReceiver, IntentFilter("FCM_NOTIFICATION"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        // Must pair with onStart, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        unregisterReceiver(pushReceiver)
        super.onStop()
    }

    /** Signed in, the main page needs a fresh one-time key first; signed out it opens directly. */
    private fun loadMain() {
        // Signed in, the page waits for the key reply, which reaches openMainWebView(browserKey,
        // ...) through the viewerState observer.
        if (viewModel.hasSession()) viewModel.webBrowserKeyRequest() else openMainWebView(null)
    }

    /** Main page with the browser key the server gave (see [NewMainBrowserLaunchAction]). */
    fun openMainWebView(browserKey: String, pushFlag: String, appId: String, sclId: String) {
        // Wraps the page target in the SSO URL together with the one-time key; getPagePath(0) is
        // the same path the keyless overload uses.
        val target = UrlHelper.buildTargetUrl(UrlHelper.getPagePath(0), pushFlag, appId, sclId)
        showPage(UrlHelper.buildSsoUrl(target, browserKey))
    }

    /** Main page without a key (signed out), or [url] when one is given. */
    fun openMainWebView(url: String?) {
        // Tells the page whether notifications are allowed: "1" when enabled, "0" otherwise.
        val pushFlag = if (NotificationPermissionChecker(this).isEnabled()) "1" else "0"
        // A given url is used as is. Without one, the target has no school id and the SSO URL gets
        // an empty browser key.
        showPage(url ?: UrlHelper.buildSsoUrl(
            UrlHelper.buildTargetUrl(UrlHelper.getPagePath(0), pushFlag, app.data.LoginRepository.getAppId()), ""))
    }

    private fun showPage(url: String) {
        // replace drops the previous WebViewFragment, so every load starts a fresh page instead of
        // navigating the old one.
        supportFragmentManager.commit {
            replace(binding.webViewContainer.id, WebViewFragment().apply {
                // The URL travels in the fragment's arguments, so it survives the fragment being
                // recreated.
                arguments = bundleOf("extra_web_view_url" to url)
            })
        }
    }

    /** The after-sign-in actions LoginActivity hands over (EXTRA_AFTER_ACTION). */
    private fun readAfterActions(intent: Intent?) {
        @Suppress("DEPRECATION")
        val actions: ArrayList<ResLogin.AfterAction>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getParcelableArrayListExtra("EXTRA_AFTER_ACTION", ResLogin.AfterAction::class.java)
            else intent?.getParcelableArrayListExtra("EXTRA_AFTER_ACTION")
        // Removed once read, so a later read of the same intent object finds nothing to queue.
        intent?.removeExtra("EXTRA_AFTER_ACTION")
        // An empty or missing list leaves loginFlag and the queue untouched.
        if (!actions.isNullOrEmpty()) {
            viewModel.loginFlag = true
            actions.forEach(viewModel::addAuthResult)
        }
    }

    /**
     * Shows the next prompt the sign-in asked for, one at a time (each dialog's result calls this
     * again): the over-14 verification when the action's page is the link table's over-14 page,
     * else the change-password prompt with the action's page.
     */
    fun processAuthResults() {
        // An empty queue ends the chain: the last dialog's handler calls in here and returns at
        // once.
        val action = viewModel.authResults.removeFirstOrNull() ?: return
        val goUrl = action.goUrl.orEmpty()
        // An empty goUrl never counts as over-14, even if the over-14 link were empty too.
        val overFourteen = goUrl.isNotEmpty() && goUrl == UrlHelper.getLinkUrl("URL_TYPE_OVER_14")
        val dialog = if (overFourteen) OverFourteenDialogFragment() else ChangePasswordDialog()
        // Example: an action with an empty goUrl gets the change-password dialog with the
        // change-password link; one whose goUrl equals the over-14 link gets the over-14 dialog
        // with that link.
        dialog.arguments = bundleOf(
            "REQUEST_TAG" to if (overFourteen) TAG_OVER_FOURTEEN else TAG_CHANGE_PASSWORD,
            "WEB_URL" to goUrl.ifEmpty { UrlHelper.getLinkUrl("URL_TYPE_CHANGE_PASSWORD") },
            "MESSAGE" to action.responseMessage,
            "IS_CANCELABLE" to false,
        )
        showDialog(asDialogManager(), dialog, if (overFourteen) TAG_OVER_FOURTEEN else TAG_CHANGE_PASSWORD)
    }

    /** Opens what a push message or a deep link points at, once. */
    private fun openTarget(intent: Intent?) {
        intent ?: return
        @Suppress("DEPRECATION")
        val pushUri: Uri? = intent.getParcelableExtra("EXTRA_PUSH_URI")
        when {
            intent.getStringExtra("EXTRA_ONELINK_METHOD") == "METHOD_PUSH" && pushUri != null -> {
                intent.getStringExtra("EXTRA_PUSH_IDX")?.toIntOrNull()?.let(viewModel::requestReadNotice)
                startActivity(IntentFactory.createWebViewIntent(this, intent.getStringExtra("EXTRA_PUSH_TITLE").orEmpty(), pushUri.toString()))
            }
            !intent.getStringExtra("EXTRA_ONELINK_TYPE").isNullOrEmpty() -> openOneLink(intent)
            else -> return
        }
        // Cleared after handling so a reused intent does not reopen the target. The detail extras
        // stay, but they do nothing without these two.
        intent.removeExtra("EXTRA_ONELINK_METHOD")
        intent.removeExtra("EXTRA_ONELINK_TYPE")
    }

    /** A deep link names a paper: its viewer, its analysis, or a defined web page. */
    private fun openOneLink(intent: Intent) {
        val exPaprNo = intent.getStringExtra("EXTRA_ONELINK_EXPR_NO").orEmpty()
        val definedView = intent.getStringExtra("EXTRA_ONELINK_DEFINED_VIEW").orEmpty()
        when {
            // The order of checks decides the target. Analysis needs a tx code, while answer and
            // the exam viewer need a paper number. For example, paper "123" with definedView
            // "answer" requests viewer data, and the same paper with an empty definedView launches
            // the exam.
            !intent.getStringExtra("EXTRA_ONELINK_TX_CODE").isNullOrEmpty() && definedView == "analysis" ->
                NewMainAnalyzeCallback(this)(listOf("", intent.getStringExtra("EXTRA_ONELINK_TX_CODE")!!, exPaprNo))
            // The answer screen: the paper's answers (progressState opens AnswerActivity).
            exPaprNo.isNotEmpty() && definedView == "answer" -> viewModel.requestViewerData(exPaprNo,
                intent.getStringExtra("EXTRA_ONELINK_SHORT_URL").orEmpty(), intent.getStringExtra("EXTRA_ONELINK_PRIMARY_KEY").orEmpty())
            // Positional list in the same form the cookieList observer hands to ExamLaunchHandler:
            // paper, file type, short URL, primary key.
            exPaprNo.isNotEmpty() -> ExamLaunchHandler(this)(listOf(
                exPaprNo,
                intent.getStringExtra("EXTRA_ONELINK_FILE_TYPE").orEmpty(),
                intent.getStringExtra("EXTRA_ONELINK_SHORT_URL").orEmpty(),
                intent.getStringExtra("EXTRA_ONELINK_PRIMARY_KEY").orEmpty(),
            ))
            // When there is no paper number and definedView does not start with "/", nothing
            // opens.
            definedView.startsWith("/") -> startActivity(IntentFactory.createWebViewIntent(this, "", definedView))
        }
    }

    companion object {
        const val NO_FLAGS = 0
        private const val TAG_CHANGE_PASSWORD = "DIALOG_CHANGE_PASSWORD_TAG"
        private const val TAG_OVER_FOURTEEN = "DIALOG_OVER_FOURTEEN_TAG"

        /** Sign-in came back: a successful one runs the after-sign-in prompts. */
        @JvmStatic
        fun onLoginResult(activity: NewMainActivity, result: ActivityResult) {
            // A cancelled sign-in leaves the queue as it is, so the next successful one drains it.
            if (result.resultCode == RESULT_OK) activity.processAuthResults()
        }

        /** Change-password prompt answered: "now" opens the change page, either way the next prompt follows. */
        @JvmStatic
        fun onPasswordStatus(activity: NewMainActivity, result: RightNowResult?) {
            // Only a "now" answer with a URL opens the change page; any other answer just moves on
            // to the next prompt.
            if (result is RightNowResult.RightNowSelectResult && !result.url.isNullOrEmpty()) {
                activity.startActivity(IntentFactory.createWebViewIntentWithKind(
                    activity, "URL_TYPE_CHANGE_PASSWORD", activity.getString(R.string.change_password), result.url))
            }
            activity.processAuthResults()
        }

        /** Over-14 prompt answered: "do not show" is kept per user, then the next prompt follows. */
        @JvmStatic
        fun onTimedEvent(activity: NewMainActivity, result: OverFourteenResult?) {
            if (result is OverFourteenResult.OverFourteenDoNotShowResult) {
                // Stored per userId, so another user on the device still sees the prompt.
                Hawk.put("PREF_DO_NOT_SHOW_OVER_FOURTEEN_" + activity.viewModel.userInfo.memberInfo.userId, true)
            }
            activity.processAuthResults()
        }

        /** Marketing prompt answered: accepted turns every push category on, declined waits until tomorrow. */
        @JvmStatic
        fun onMarketingState(activity: NewMainActivity, result: DialogResult?) {
            when (result) {
                is DialogResult.PositiveResult -> activity.viewModel.agreeAllPushSettings()
                is DialogResult.NegativeResult -> {
                    // the key CheckMarketingDialogAction reads: per user when signed in
                    val vm = activity.viewModel
                    // Signed in as user "u1", the key is PREF_DO_NOT_SHOW_TODAY_MARKETING_u1;
                    // signed out, it is the bare key.
                    val key = "PREF_DO_NOT_SHOW_TODAY_MARKETING" +
                        if (vm.isLoggedIn()) "_" + vm.userInfo.memberInfo.userId else ""
                    // Stores today's date under that key, which is what holds the prompt back
                    // until the next day.
                    Hawk.put(key, DateUtils.getToday())
                }
                // A missing result changes nothing.
                null -> Unit
            }
        }
    }
}
