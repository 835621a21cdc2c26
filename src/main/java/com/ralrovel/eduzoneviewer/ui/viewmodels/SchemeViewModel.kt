/*
 * Runs the launch-time version check and holds one set of link parameters. checkVersion fetches
 * app init data through the repository cache, saves its secret key in Hawk and posts the
 * force-update flag. onelinkData must be assigned before it is read.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadingType
import app.common.SingleEventLiveData
import app.data.AuthPrefs
import app.data.CheckVersion
import app.data.CommonRepository
import app.data.HawkStore
import app.data.LoginRepository
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SchemeViewModel @Inject constructor(
    internal val cache: AuthPrefs,
    internal val repository: CommonRepository,
    internal val settings: HawkStore,
    internal val session: LoginRepository,
) : BaseViewModel() {
    /**
     * Every field is a String that defaults to "", so an absent parameter arrives as an empty
     * string rather than null, even a flag-like one such as isToast.
     */
    data class OneLinkData(
        val type: String = "",
        val access: String = "",
        val exPaprNo: String = "",
        val txCode: String = "",
        val screenType: String = "",
        val fileType: String = "",
        val shortUrl: String = "",
        val keepSc: String = "",
        val primaryKey: String = "",
        val isToast: String = "",
    )
    val versionLiveData = SingleEventLiveData<Boolean>()
    val schemeLiveData = SingleEventLiveData<Unit>()
    val onelinkLiveData = SingleEventLiveData<OneLinkData>()
    val errorLiveData = SingleEventLiveData<Unit>()
    val loadingLiveData = SingleEventLiveData<Boolean>()

    var initialized = false

    /**
     * getOnelinkData throws UninitializedPropertyAccessException if it is called before this is
     * assigned.
     */
    internal lateinit var onelinkData: OneLinkData
    fun getOnelinkData(): OneLinkData = onelinkData

    fun checkVersion() {
        viewModelScope.launchApiCall(loadingType = LoadingType.Background) {
            val appInit = repository.cache.execute(CheckVersion(repository)::invoke)
            // When Hawk is not built yet, the secret key is not stored at all, but versionLiveData
            // is still posted.
            if (Hawk.isBuilt()) { Hawk.put("PREF_SECRET_KEY", appInit.secretKey) }
            versionLiveData.value = appInit.forceUpdate
        }
    }
}
