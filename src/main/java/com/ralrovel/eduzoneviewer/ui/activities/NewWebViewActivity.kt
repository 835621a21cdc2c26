/*
 * Opens a web page named by the launching intent. If there is no network, onCreate stops early.
 * Otherwise it may ask about notification permission, then either lets the view model fetch data
 * for a logged-in user (one with a non-empty access token) or opens the URL directly with a push
 * flag and an app id. The back button shows the page title, and the settings button appears only
 * on the notice page. Results come back through the activity launcher, the page LiveData observer
 * and the permission dialog's request key. onResume repeats the load whenever needsReload is set.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import app.common.asDialogManager
import app.common.isNetworkConnected
import app.common.setActivityResultListener
import app.common.showNormalDialog
import app.common.showTitleDialog
import app.data.AuthPrefs
import app.data.LoginRepository
import app.ui.binding.bindClick
import app.ui.callbacks.FinishActivityAction
import app.ui.callbacks.NewWebViewActivityComponentBase
import app.ui.callbacks.NewWebViewResultCallback
import app.ui.callbacks.NotificationSettingsResultHandler
import app.ui.callbacks.OpenNewWebViewAction
import app.ui.callbacks.OpenPushSettingAction
import app.device.DeviceUtils.isTablet
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.NewWebViewViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewWebViewActivity : NewWebViewActivityComponentBase() {

    private val viewModel: NewWebViewViewModel by viewModels()

    /**
     * This runs as a field initializer, so the launcher is registered before the activity starts,
     * as registerForActivityResult requires. Its results go to NewWebViewResultCallback.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NewWebViewResultCallback(this))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRequestedOrientation(if (isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // With no connection, only the network error dialog is shown and onCreate returns. No page
        // load, buttons, observer or permission listener are set up for this instance.
        val hasNetwork = isNetworkConnected(this)
        if (!hasNetwork) {
            showTitleDialog(
                asDialogManager(),
                "NETWORK_CONNECTING_ERROR",
                getString(R.string.error_msg_601_title),
                getString(R.string.error_msg_601_message)
            )
            return
        }
        val title = intent.getStringExtra("EXTRA_WEBVIEW_TITLE").orEmpty()
        // The prompt appears only when the title equals the noti_setting string and system
        // notifications are off. Its answer arrives through the DIALOG_SYSTEM_PERMISSION_TAG
        // listener registered at the end of onCreate, and the load below runs while the dialog is
        // still showing.
        if (title == getString(R.string.noti_setting) && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showNormalDialog(
                asDialogManager(),
                requestTag = "DIALOG_SYSTEM_PERMISSION_TAG",
                message = getString(R.string.permission_dialog_body3),
                positiveText = R.string.permission_dialog_agree,
                negativeText = R.string.permission_dialog_no_agree,
                isCancelable = true, useNegativeButton = true
            )
        }
        val userId = AuthPrefs.getAccessToken()
        // Members load through fetchData and the pageLiveData observer, while guests open
        // EXTRA_WEBVIEW_URL right here.
        val loginCheck = userId.isNotEmpty()
        if (loginCheck) {
            viewModel.fetchData()
        } else {
            val viewUrl = intent.getStringExtra("EXTRA_WEBVIEW_URL").orEmpty()
            // pushAgree is the string 1 when notifications are enabled and 0 otherwise, checked at
            // the moment of the call.
            val pushParam = if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "1" else "0"
            openUrlWithParams(viewUrl, pushAgree = pushParam, appId = LoginRepository.getAppId())
        }
        binding.icBackBtn.setVisibility(View.VISIBLE)
        binding.icBackBtn.text = title
        bindClick(binding.icBackBtn, FinishActivityAction(this))
        // A title matching notice_title shows the settings button and any other title hides it,
        // though the click handler is bound either way.
        binding.icSettingBtn.setVisibility(if (title == getString(R.string.notice_title)) View.VISIBLE else View.GONE)
        bindClick(binding.icSettingBtn, OpenPushSettingAction(this))
        // OpenNewWebViewAction receives each page value that fetchData publishes, but only while
        // this activity is at least started.
        viewModel.pageLiveData.observe(this, OpenNewWebViewAction(this))
        setActivityResultListener(
            dialogFragmentManager = asDialogManager(),
            requestKey = "DIALOG_SYSTEM_PERMISSION_TAG",
            listener = NotificationSettingsResultHandler(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // When the flag is set, the same member-or-guest branch as onCreate runs again with a
        // fresh token and notification check. The flag is then cleared so later resumes skip the
        // reload until it is set again.
        if (needsReload) {
            val userId = AuthPrefs.getAccessToken()
            val loginCheck = userId.isNotEmpty()
            if (loginCheck) {
                viewModel.fetchData()
            } else {
                val viewUrl = intent.getStringExtra("EXTRA_WEBVIEW_URL").orEmpty()
                val pushParam = if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "1" else "0"
                openUrlWithParams(viewUrl, pushAgree = pushParam, appId = LoginRepository.getAppId())
            }
            needsReload = false
        }
    }
}
