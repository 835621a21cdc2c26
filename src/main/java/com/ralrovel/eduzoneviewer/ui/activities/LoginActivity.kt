/*
 * Drives the login screen: onCreate copies the optional web-view and go-home extras from the
 * launching intent, sets up the email and password fields, and hands each click, text change,
 * touch and back press to a separate callback object built with this activity. Those callbacks
 * reach shared state through the public webViewUrl, webViewTitle, goHome and viewModel members.
 * Each of the view model's five LiveData streams is observed by its own handler. Dialog results
 * are routed by request key through the dialog manager.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.InputType
import androidx.activity.viewModels
import app.binding.LoginBinding
import app.common.asDialogManager
import app.common.setActivityResultListener
import app.ui.binding.bindClick
import app.ui.callbacks.ActivityClickListener
import app.ui.callbacks.ConfirmDialogResultHandler
import app.ui.callbacks.EnableStatusHandler
import app.ui.callbacks.HideKeyboardOnTouchListener
import app.ui.callbacks.LoginActivityComponentBase
import app.ui.callbacks.LoginBackPressCallback
import app.ui.callbacks.LoginCountdownTick
import app.ui.callbacks.LoginEventHandler
import app.ui.callbacks.LoginFindPwCallback
import app.ui.callbacks.LoginPasswordWatcher
import app.ui.callbacks.LoginPrivacyClickHandler
import app.ui.callbacks.LoginResultHandler
import app.ui.callbacks.LoginSignUpClickHandler
import app.ui.callbacks.LoginStateHandler
import app.ui.callbacks.LoginSubmitCallback
import app.ui.callbacks.LoginTermsCallback
import app.ui.callbacks.LoginUsernameWatcher
import app.ui.callbacks.NormalDialogResultChecker
import app.ui.callbacks.NormalDialogResultHandler
import app.ui.callbacks.OpenFindIdWebViewAction
import app.device.DeviceUtils.isTablet
import app.webview.setActionBarVisibility
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : LoginActivityComponentBase<LoginBinding>() {

    /**
     * Taken from EXTRA_WEBVIEW_URL, and empty when that extra is absent because orEmpty turns null
     * into an empty string. It is public so handler objects that are given this activity can read
     * it.
     */
    var webViewUrl: String = ""
    var webViewTitle: String = ""
    /**
     * Taken from EXTRA_GO_HOME, and false when the launcher did not supply that extra.
     */
    var goHome = false
    /**
     * The viewModels delegate creates this on first access and keeps it across configuration
     * changes. It can only be used once the activity is attached.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    /** The handlers reach the view model under this name. */
    val viewModel: LoginViewModel get() = loginViewModel

    override fun initViews() {
        setActionBarTitle(R.string.login)
        setActionBarVisibility(true)
        setActionBarAction(ActivityClickListener(0, this))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets keep whatever orientation the system picks, while phones are locked to portrait.
        // The other two activities use the same rule.
        setRequestedOrientation(if (isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // The extras are copied into fields before any handler is bound, so click and observer
        // callbacks that read them see the launch values.
        webViewUrl = intent.getStringExtra("EXTRA_WEBVIEW_URL").orEmpty()
        webViewTitle = intent.getStringExtra("EXTRA_WEBVIEW_TITLE").orEmpty()
        goHome = intent.getBooleanExtra("EXTRA_GO_HOME", false)
        // The ClickableViewAccessibility suppression on onCreate covers this setOnTouchListener
        // call.
        binding.rootLayout.setOnTouchListener(HideKeyboardOnTouchListener(this))
        binding.inputEmail.apply {
            setHint(R.string.login_hint_input_email)
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            // Each field gets its own watcher assigned to observeTextChanged, so username and
            // password changes reach separate callbacks.
            observeTextChanged = LoginUsernameWatcher(this@LoginActivity)
        }
        binding.inputPassword.apply {
            setHint(R.string.login_input_pwd)
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            observeTextChanged = LoginPasswordWatcher(this@LoginActivity)
        }

        // 아이디 찾기
        bindClick(binding.findId, OpenFindIdWebViewAction(this))
        // 비밀번호 찾기
        bindClick(binding.findPassword, LoginFindPwCallback(this))
        // login button
        bindClick(binding.enterLogin, LoginSubmitCallback(this))
        // 이용약관
        bindClick(binding.termsOfUse, LoginTermsCallback(this))
        // 개인정보처리방침
        bindClick(binding.privacyPolicy, LoginPrivacyClickHandler(this))
        // 회원가입
        bindClick(binding.joinMembership, LoginSignUpClickHandler(this))
        // The callback is registered with this activity as its lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, LoginBackPressCallback(this))
        // Each stream is observed with this activity as owner. Handlers therefore run only while
        // the activity is at least started, and a value the LiveData already holds is delivered as
        // soon as the observer becomes active.
        loginViewModel.timestamp.observe(this, LoginCountdownTick(this))
        loginViewModel.loading.observe(this, EnableStatusHandler(this))
        loginViewModel.userInfoState.observe(this, LoginResultHandler(this))
        loginViewModel.loginFailure.observe(this, LoginStateHandler(this))
        loginViewModel.loginState.observe(this, LoginEventHandler(this))
        // Both network-error hooks from the base class are wired to the same view model.
        handleNetworkErrorOnce(loginViewModel)
        handleNetworkError(loginViewModel)
        // Results are matched by request key, so each of these three strings must equal the tag
        // its dialog was shown with. The same dialog manager serves all three.
        setActivityResultListener(
            asDialogManager(),
            "LOGIN_RESULT_CODE_NORMAL",
            NormalDialogResultChecker,
        )
        setActivityResultListener(
            asDialogManager(),
            "LOGIN_RESULT_CODE_TITLE",
            NormalDialogResultHandler,
        )
        setActivityResultListener(
            asDialogManager(),
            "ALERT_DIALOG_TAG",
            ConfirmDialogResultHandler,
        )
    }

    companion object {
        /** Read by the Java click listener that closes this screen. */
        const val defaultCode = 0
    }
}
