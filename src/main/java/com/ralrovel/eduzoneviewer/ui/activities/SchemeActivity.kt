package com.ralrovel.eduzoneviewer.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.SingleTextBindingBase
import app.ui.callbacks.SchemeBaseActivity
import app.ui.callbacks.SchemeRefreshHandler
import app.ui.callbacks.SchemeResultHandler
import app.ui.callbacks.SchemeSameAccountObserver
import app.ui.callbacks.SchemeTypeHandler
import app.ui.callbacks.SchemeUpdateHandler
import com.ralrovel.eduzoneviewer.ui.viewmodels.CompareAccessTokenAction
import com.ralrovel.eduzoneviewer.ui.viewmodels.SchemeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Deep-link entry. The link's parameters become [SchemeViewModel.OneLinkData]; `compareToken`
 * tells whether the link's token is the signed-in account's. Same account: version check, link
 * table, then the portal with the link's target. Other account: logout, version check, link table,
 * the link's token stored and `tokenLogin`, then the portal (marked as a changed user).
 */
@AndroidEntryPoint
class SchemeActivity : SchemeBaseActivity<SingleTextBindingBase>() {

    val viewModel: SchemeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent?.data
        // Query names follow the OneLinkData fields; a missing one is "".
        fun param(name: String) = link?.getQueryParameter(name).orEmpty()
        viewModel.onelinkData = SchemeViewModel.OneLinkData(
            type = param("type"), access = param("access"), exPaprNo = param("exPaprNo"),
            txCode = param("txCode"), screenType = param("screenType"), fileType = param("fileType"),
            shortUrl = param("shortUrl"), keepSc = param("keepSc"), primaryKey = param("primaryKey"),
            isToast = param("isToast"),
        )

        viewModel.loadingLiveData.observe(this, SchemeSameAccountObserver(this))
        viewModel.errorLiveData.observe(this, SchemeRefreshHandler(this))
        viewModel.versionLiveData.observe(this, SchemeUpdateHandler(this))
        viewModel.schemeLiveData.observe(this, SchemeResultHandler(this))
        viewModel.onelinkLiveData.observe(this, SchemeTypeHandler(this))
        handleNetworkErrors(viewModel)

        with(viewModel) { viewModelScope.launchApiCall(block = { CompareAccessTokenAction(viewModel)() }) }
    }
}
