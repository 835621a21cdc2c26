/*
 * Exposes the browser key for the signed-in web page as a one-shot event, requested by a coroutine
 * object that is handed this view model.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.common.SingleEventLiveData
import app.coroutines.RequestBrowserKeyCoroutine
import app.data.AuthPrefs
import app.data.LoginRepository
import app.data.SettingRepository
import app.base.viewmodel.BaseViewModel
import app.response.ResBrowserKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewWebViewViewModel @Inject constructor(
    private val cache: AuthPrefs,
    private val repository: LoginRepository,
    internal val session: SettingRepository
) : BaseViewModel() {
    /**
     * Nothing in this class writes it, so its value comes from the coroutine object that fetchData
     * hands this view model to.
     */
    val pageLiveData = SingleEventLiveData<ResBrowserKey>()

    /** Asks for a one-time browser key for the signed-in page; it arrives in [pageLiveData]. */
    fun fetchData() = viewModelScope.launchApiCall(tag = "browserKey") { RequestBrowserKeyCoroutine(this@NewWebViewViewModel)() }
}
