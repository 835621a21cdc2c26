/*
 * Hosts one web page chosen by the launching intent's extras, wrapping it in a native header and
 * routing view-model events to handler objects. onCreate reads the extras and configures the
 * header, window flags and dialogs, then calls loadBaseUrl. loadBaseUrl builds the final URL from
 * the target path, the notification setting, the app id, a school id and a text id. That URL goes
 * either to an external browser or to a WebViewFragment in the container, unless a signed-in
 * non-PM page asks the view model for a key instead. Dialog results and activity results come back
 * through listeners and launchers registered against this activity, keyed by the same tag strings
 * used when showing the dialogs.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.commit
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainScreenBaseBinding
import app.device.DeviceUtils
import app.browser.WebViewFragment
import pickers.MediaPickerResultHandler
import app.ui.callbacks.WebViewLoginResult
import app.ui.callbacks.WebViewSchoolResult
import app.ui.callbacks.WebViewNotificationResult
import app.ui.callbacks.WebViewViewerResult
import shared.FragmentResultSender
import app.ui.callbacks.FinishWebViewAction
import app.ui.callbacks.LoadWebViewItemIdAction
import app.ui.callbacks.LoginRedirectAction
import app.ui.callbacks.NavigateToFilterAction
import app.ui.callbacks.NavigateToLoginAction
import app.ui.callbacks.NotificationSettingsDialogHandler
import app.ui.callbacks.OpenQuestionAnalysisAction
import app.ui.callbacks.OpenSchoolSearchAction
import app.ui.callbacks.PushSettingClickHandler
import app.ui.callbacks.WebUrlOpener
import app.ui.callbacks.WebViewAssociateHandler
import app.ui.callbacks.WebViewBackButtonBinder
import app.ui.callbacks.WebViewBackHandler
import app.ui.callbacks.WebViewExitHandler
import app.ui.callbacks.WebViewFinishAction
import app.ui.callbacks.WebViewFinishLambda
import app.ui.callbacks.WebViewHeaderHandler
import app.ui.callbacks.WebViewHeaderInfoObserver
import app.ui.callbacks.WebViewHiltBaseActivity
import app.ui.callbacks.WebViewHomeNavigator
import app.ui.callbacks.WebViewLoadUrlAction
import app.ui.callbacks.WebViewMembershipResult
import app.ui.callbacks.WebViewNavigateCallback
import ui.WebViewNavigateEventHandler
import app.ui.callbacks.WebViewNewLoginFlagSetter
import app.ui.callbacks.WebViewPreviousExamLauncher
import app.ui.callbacks.WebViewRefreshCallback
import app.ui.callbacks.WebViewTitleSetter
import app.common.asDialogManager
import app.common.setActivityResultListener
import app.common.showNormalDialog
import app.common.showTitleDialog
import app.data.LoginRepository
import app.common.DpUtils
import app.common.UrlHelper
import app.ui.binding.bindClick

@AndroidEntryPoint
class WebViewActivity : WebViewHiltBaseActivity<MainScreenBaseBinding>() {

    /**
     * Activity-scoped view model that keeps its state across configuration changes; every LiveData
     * observed in onCreate comes from it.
     */
    val viewModel by viewModels<WebViewViewModel>()

    /**
     * Each extra is read lazily, the first time it is accessed, and falls back to an empty string
     * or false when the intent or extra is absent.
     */
    val pastExamTitle: String by lazy {
        intent?.extras?.getString("EXTRA_WEBVIEW_TITLE") ?: ""
    }

    val targetUrl: String by lazy {
        intent?.extras?.getString("EXTRA_WEBVIEW_URL") ?: ""
    }

    val urlType: String by lazy {
        intent?.extras?.getString("EXTRA_WEB_VIEW_TYPE") ?: ""
    }

    val isBrowser: Boolean by lazy {
        intent?.extras?.getBoolean("EXTRA_WEB_VIEW_IS_BROWSER", false)
            ?: false
    }

    /**
     * Holds the target URL with exam filter query parameters appended, or an empty string when
     * loadBaseUrl received no exam date.
     */
    var filterUrl = ""

    companion object {
        const val initialFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets may rotate freely, while other devices are locked to portrait.
        requestedOrientation = if (DeviceUtils.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Pages in this list start with isFirstLoad set on the view model; two of them also get
        // extra setup below.
        if (targetUrl in listOf(
                "/app/main.asp", "/Alarm/pushList.asp", "/Alarm/pushSetting.asp",
                "/exam/previousExam.asp", "/exam/storageBox.asp", "/exam/examText.asp"
            )
        ) {
            viewModel.isFirstLoad = true
            if (targetUrl == "/Alarm/pushSetting.asp") {
                val notificationManager =
                    NotificationManagerCompat.from(this)
                // If the app's notifications are turned off, a dialog is shown; its result is
                // handled by the NotificationSettingsDialogHandler registered at the end of
                // onCreate under the same tag.
                if (!notificationManager.areNotificationsEnabled()) {
                    showNormalDialog(asDialogManager(),
                        "DIALOG_SYSTEM_PERMISSION_TAG",
                        getString(R.string.permission_dialog_body3), useNegativeButton = true
                    )
                }
            }

            if (targetUrl == "/exam/examText.asp") {
                // Keeps the screen awake while this page is open, and FLAG_SECURE stops
                // screenshots and display on non-secure screens.
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                            WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }

        // A PM page shows only the title and close button and marks the view model as a single
        // view; any other type instead asks the view model for its PM status.
        if (urlType == "URL_TYPE_PM") {
            binding.goBack.visibility = View.GONE
            binding.titleName.visibility = View.VISIBLE
            binding.close.visibility = View.VISIBLE
            binding.titleLogo.visibility = View.GONE
            binding.notiListBtn.visibility = View.GONE
            viewModel.isSingleView = true
        } else {
            viewModel.webViewPmStatus()
        }

        // WEBVIEW_VIEW_PAST_EXAM
        if (UrlHelper.getPagePath(2003) == targetUrl) {
            // This block runs after the PM block, so it overrides titleName's visibility. Every
            // other page shows the EXTRA_WEBVIEW_TITLE text in titleName.
            binding.titleName.visibility = View.GONE
            binding.pastExamTitleArea.visibility = View.VISIBLE
        } else {
            binding.titleName.apply {
                this.visibility = View.VISIBLE
                this.text = this@WebViewActivity.pastExamTitle
            }
            binding.pastExamTitleArea.visibility = View.GONE
        }

        // Without a network the error dialog is the only result: no click handlers, no page load
        // and no back callback are set up, and the dialog's result goes to
        // WebViewBackButtonBinder. The observers below are still registered in both cases.
        if (!DpUtils.isNetworkAvailable(this)) {
            showNormalDialog(asDialogManager(),
                "NETWORK_CONNECTING_ERROR", getString(R.string.error_mas_network_error)
            )
        } else {
            if (UrlHelper.getPagePath(2001) == targetUrl) {
                binding.notiSetBtn.visibility = View.VISIBLE
            }
            bindClick(
                binding.goBack,
                LoadWebViewItemIdAction(
                    this@WebViewActivity
                )
            )
            bindClick(
                binding.close,
                FinishWebViewAction(
                    this@WebViewActivity
                )
            )
            bindClick(
                binding.notiListBtn,
                LoginRedirectAction(
                    this@WebViewActivity
                )
            )
            bindClick(
                binding.notiSetBtn,
                PushSettingClickHandler(
                    this@WebViewActivity
                )
            )

            // Empty filter arguments leave filterUrl empty, so the first load uses targetUrl as
            // is.
            loadBaseUrl("", "", "", "")

            // Passing this activity as the lifecycle owner removes the back callback when the
            // activity is destroyed.
            onBackPressedDispatcher.addCallback(
                this,
                WebViewBackHandler(
                    this@WebViewActivity
                )
            )
        }
        // Each observer is bound to this activity's lifecycle, so it receives values only while
        // the activity is at least started. typedCodeState gets two observers, and both are called
        // on each change.
        viewModel.viewerState.observe(
            this,
            WebViewLoadUrlAction(
                this@WebViewActivity
            )
        )
        viewModel.typedCodeState.observe(
            this,
            WebViewHeaderInfoObserver(
                this@WebViewActivity
            )
        )
        viewModel.refreshEvent.observe(
            this,
            WebViewFinishLambda(
                this@WebViewActivity
            )
        )
        viewModel.closeEvent.observe(
            this,
            WebViewFinishAction(
                this@WebViewActivity
            )
        )
        viewModel.typedCodeState.observe(
            this,
            WebViewHeaderHandler(
                this@WebViewActivity
            )
        )
        viewModel.toastMessage.observe(
            this,
            WebViewTitleSetter(
                this@WebViewActivity
            )
        )
        viewModel.cookieList.observe(
            this,
            WebViewAssociateHandler(
                this@WebViewActivity
            )
        )
        viewModel.historyList.observe(
            this,
            OpenQuestionAnalysisAction(
                this@WebViewActivity
            )
        )
        viewModel.urlList.observe(
            this,
            WebUrlOpener(
                this@WebViewActivity
            )
        )
        viewModel.reloadEvent.observe(
            this,
            NavigateToLoginAction(
                this@WebViewActivity
            )
        )
        viewModel.tagList.observe(
            this,
            NavigateToFilterAction(
                this@WebViewActivity
            )
        )
        viewModel.backEvent.observe(
            this,
            OpenSchoolSearchAction(
                this@WebViewActivity
            )
        )
        viewModel.allowedHosts.observe(
            this,
            WebViewNavigateCallback(
                this@WebViewActivity
            )
        )
        viewModel.finishEvent.observe(
            this,
            WebViewFinishAction(
                this@WebViewActivity
            )
        )
        viewModel.clearEvent.observe(
            this,
            WebViewRefreshCallback(
                viewModel
            )
        )
        viewModel.openEvent.observe(
            this,
            WebViewHomeNavigator(
                this@WebViewActivity
            )
        )
        viewModel.dismissEvent.observe(
            this,
            WebViewPreviousExamLauncher(
                this@WebViewActivity
            )
        )
        viewModel.retryEvent.observe(
            this,
            WebViewNewLoginFlagSetter(
                this@WebViewActivity
            )
        )
        viewModel.navigateEvent.observe(
            this,
            WebViewNavigateEventHandler(
                this@WebViewActivity
            )
        )
        // Each listener is matched to its dialog by the tag string passed when that dialog is
        // shown, for example NO_BROWSER_FOUND_ERROR in startWebBrowser.
        setActivityResultListener(
            asDialogManager(),
            "DIALOG_UPGRADE_TO_FULL_MEMBER_TAG",
            WebViewMembershipResult(this)
        )
        setActivityResultListener(
            asDialogManager(),
            "NETWORK_CONNECTING_ERROR",
            WebViewBackButtonBinder(this)
        )
        setActivityResultListener(
            asDialogManager(),
            "NO_BROWSER_FOUND_ERROR",
            WebViewExitHandler(this)
        )
        setActivityResultListener(
            asDialogManager(),
            "DIALOG_SYSTEM_PERMISSION_TAG",
            NotificationSettingsDialogHandler(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the school id shared through FragmentResultSender, so the next page opened does
        // not pick up this page's value in loadBaseUrl.
        FragmentResultSender.schoolId = 0
    }

    /**
     * These launchers are registered in property initializers, during construction.
     * registerForActivityResult must be called before the activity reaches STARTED, so this order
     * is required.
     */
    val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WebViewViewerResult(this)
        )


    var pickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WebViewSchoolResult(this)
        )

    var mediaPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MediaPickerResultHandler(this)
        )

    var fileChooserLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WebViewLoginResult(this)
        )

    val notificationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WebViewNotificationResult(this)
        )


    //웹링크 처리
    fun startWebBrowser(url: String) {
        // When a browser is found, this activity finishes and the page lives only in the external
        // app.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url))
            )
            finish()
        } catch (e: ActivityNotFoundException) {
            // No app can handle ACTION_VIEW for this URI. The activity stays open and the dialog's
            // result is handled by WebViewExitHandler. Any other exception is only printed.
            showTitleDialog(asDialogManager(),
                "NO_BROWSER_FOUND_ERROR",
                getString(R.string.error_no_browser_title),
                getString(R.string.error_no_browser_message)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startWebViewFragment(url: String) {
        // Replaces whatever fragment is in the container, without adding to the back stack, so
        // calling this again swaps the page in place.
        supportFragmentManager.commit {
            replace(binding.webViewContainer.id, WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_web_view_url", url)
                }
            }, null)
        }
    }


    fun loadBaseUrl(
        currentGrade: String, subjectCode: String,
        examCode: String, examDate: String
    ) {

        // For example, targetUrl "/exam/previousExam.asp" with grade "3", subject "KOR" and exam
        // code "M1" becomes
        // "/exam/previousExam.asp?grade=3&subj_code=KOR&menu_cd=M1&selected_date=" followed by the
        // exam date. An empty exam date skips all four parameters.
        filterUrl = if (examDate.isNotEmpty()) {
            Uri.parse(targetUrl)
                .buildUpon()
                .appendQueryParameter("grade", currentGrade)
                .appendQueryParameter("subj_code", subjectCode)
                .appendQueryParameter("menu_cd", examCode)
                .appendQueryParameter("selected_date", examDate)
                .build().toString()
        } else {
            ""
        }

        //외부 브라우저를 띄워야 하는 경우 startWebBrowser
        val browserHandler: (String) -> Unit =

            if (isBrowser) {
                ::startWebBrowser
            } else {
                // When isBrowser is false, UrlHelper.getLinkFlag(urlType) picks the handler: true
                // loads the page in the in-app fragment, and false opens the external browser.
                if (UrlHelper.getLinkFlag(urlType)) {
                    ::startWebViewFragment
                } else {
                    ::startWebBrowser
                }
            }

        //노티 셋팅 값 파악
        val notificationSettingFlag =
            if (NotificationManagerCompat.from(this).areNotificationsEnabled())
                "1" else "0"


        // The notification flag is sent as "1" when notifications are enabled and "0" when they
        // are not; it is sent alongside the app id.
        val appId = LoginRepository.getAppId()

        /**
         * 학교 정보 관련하여 저장되어 있는 정보 세팅
         */
        val schoolIdStr = if (targetUrl.contains("scl_id")) {
            ""
        } else if (FragmentResultSender.schoolId > 0) {
            // The school id is chosen in this order: a URL that already contains scl_id gets none,
            // then the shared FragmentResultSender value if it is positive, then the signed-in
            // user's sclId if it is non-zero. For example, a shared id of 0 and a user sclId of
            // 1234 give "1234".
            FragmentResultSender.schoolId.toString()
        } else {
            if (viewModel.hasAccessToken()
                && viewModel.userInfo.schoolInfo.sclId != 0
            )
                viewModel.userInfo.schoolInfo.sclId.toString() else ""
        }

        val writingId = intent.getStringExtra("EXTRA_WEB_VIEW_TEXT_ID") ?: ""

        // The filtered URL takes priority over targetUrl, and the result of buildTargetUrl is then
        // passed through buildSsoUrl with an empty second argument.
        val url = UrlHelper.buildTargetUrl(
            if (filterUrl.isEmpty()) targetUrl else filterUrl,
            notificationSettingFlag,
            appId,
            schoolIdStr,
            writingId
        ).let { UrlHelper.buildSsoUrl(it, "") }
        // A signed-in PM page and any signed-out page are passed straight to the handler. A
        // signed-in non-PM page only triggers webBrowserKeyRequest, and the URL built here is not
        // used in that case.
        if (viewModel.hasAccessToken() && urlType == "URL_TYPE_PM") {
            browserHandler(url)
        } else {
            if (viewModel.hasAccessToken()) {
                viewModel.webBrowserKeyRequest()
            } else {
                browserHandler(url)
            }
        }
    }


}
