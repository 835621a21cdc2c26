/*
 * Shows the My page. onCreate treats the user as logged in when the stored access token is
 * non-empty, fetches data only in that case, and switches between the guest and member areas to
 * match. A fixed three-item settings list is attached with a click listener. The view model's
 * logout, login and profile LiveData are each handed to a handler built with this activity, and
 * handlers that need the views get them through bindingOf. The logout confirmation dialog's answer
 * comes back through the DIALOG_LOGOUT_TAG key.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import adapters.MyListAdapter
import adapters.TicketAdapter
import app.binding.FragmentMyPageBindingBase
import app.common.asDialogManager
import app.common.setActivityResultListener
import app.data.AuthPrefs
import app.ui.binding.bindClick
import app.ui.callbacks.AccountMembershipAction
import app.ui.callbacks.LogoutDialogAction
import app.ui.callbacks.NormalDialogResultHandler3
import app.ui.callbacks.MyActivityCloseListener
import app.ui.callbacks.MyActivityComponentBase
import app.ui.callbacks.MyActivityContentVisibility
import app.ui.callbacks.MyActivityDataHandler
import app.ui.callbacks.MyActivityHomeListener
import app.ui.callbacks.MyActivityPagerHandler
import app.ui.callbacks.NavigateToLoginHomeAction
import app.ui.callbacks.OpenSignUpAction
import app.ui.callbacks.SettingItemClickListener
import app.device.DeviceUtils.isTablet
import app.webview.setActionBarVisibility
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import exam.model.MyListItem

@AndroidEntryPoint
class MyActivity : MyActivityComponentBase<FragmentMyPageBindingBase>() {
    
    val viewModel: MyViewModel by viewModels()
    /**
     * Starts as null, so any reader must check it before use.
     */
    var helper: TicketAdapter? = null

    override fun initViews() {
        setActionBarTitle(R.string.my)
        setActionBarVisibility(true)
        setActionBarAction(MyActivityCloseListener(this))
        // The close listener and the extra home button are both given this activity.
        addActionBarHomeButton(MyActivityHomeListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRequestedOrientation(if (isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // Reading the property makes the viewModels delegate create or fetch the view model now,
        // before the token check.
        viewModel
        val userId = AuthPrefs.getAccessToken()
        // A non-empty access token counts as logged in. For example, an empty token skips
        // fetchData, shows emptyProfileArea, and hides the profile, list and logout views.
        val loginCheck = userId.isNotEmpty()
        if (loginCheck) {
            viewModel.fetchData()
        }
        binding.emptyProfileArea.setVisibility(if (loginCheck) View.GONE else View.VISIBLE)
        binding.userProfileArea.setVisibility(if (loginCheck) View.VISIBLE else View.GONE)
        binding.listArea.setVisibility(if (loginCheck) View.VISIBLE else View.GONE)
        binding.userLogout.setVisibility(if (loginCheck) View.VISIBLE else View.GONE)
        // Click handlers are bound whatever the login state, so hidden views simply receive no
        // taps.
        bindClick(binding.userName, AccountMembershipAction(this))
        bindClick(binding.userLogout, LogoutDialogAction(this))
        bindClick(binding.loginBtn, NavigateToLoginHomeAction(this))
        bindClick(binding.joinBtn, OpenSignUpAction(this))
        // The entries come only from string resources, so the list is the same for every user,
        // although listArea is hidden for guests.
        val list = listOf<MyListItem>(
            MyListItem(R.string.setting_notification),
            MyListItem(R.string.setting_personal_information),
            MyListItem(R.string.setting_terms_condition)
        )
        val adapter = MyListAdapter(list , SettingItemClickListener(this))
        (binding.myInfoList.setAdapter(adapter))
        // The version text is a literal filled into the my_version format rather than read from
        // the package.
        binding.appVersionView.text = getString(R.string.my_version, "3.2.4(1)")
        // Each observer uses this activity as owner, so it is dropped at destroy and receives the
        // latest value when it becomes active.
        viewModel.logoutLiveData.observe(this, MyActivityDataHandler(this))
        viewModel.loginLiveData.observe(this , MyActivityContentVisibility(this))
        viewModel.profileLiveData.observe(this , MyActivityPagerHandler(this))
        setActivityResultListener(
            asDialogManager(),
            requestKey = "DIALOG_LOGOUT_TAG",
            listener = NormalDialogResultHandler3(this)
        )
        handleNetworkErrorOnce(viewModel)
        handleNetworkError(viewModel)
    }

    /** The binding, as the ticket and login-state handlers ask for it. */
    fun bindingOf() = binding

    companion object {
        /** Read by the Java close and home listeners. */
        const val defaultCode = 0
    }
}
