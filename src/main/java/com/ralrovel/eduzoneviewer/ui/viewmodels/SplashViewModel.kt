/*
 * Runs the splash screen's start-up network calls on viewModelScope through launchApiCall and
 * reports each outcome as a one-shot SingleEventLiveData event for the screen to observe. The
 * server's link table is copied entry by entry into linkStore under fixed preference keys. The
 * created CID is kept in Hawk under "PREF_CREATED_CID", where createCid writes it and hasCid reads
 * it. sendTrackingLog starts the link load once the tracking call ends, whether it succeeded or
 * failed. HTTP errors whose body parses with Gson to code 503 or 1000 are turned into their own
 * events by the shared handleHttpError.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadingType
import app.common.SingleEventLiveData
import app.common.getTodayDate
import app.data.AuthPrefs
import app.data.CommonRepository
import app.data.GetWebViewUrl
import app.data.HawkStore
import app.data.LoginRepository
import app.data.RequestCreateCid
import app.data.SettingRepository
import app.melrolor.TrackerRepository
import app.response.ErrorBodyResponse
import app.response.ResCheckVersion
import com.ralrovel.eduzoneviewer.modules.HttpExceptionWithBody
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.lifecycle.HiltViewModel
import exam.model.NotificationSetData
import exam.model.TrackingEvent
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    val preferenceStore: AuthPrefs,
    val repository: CommonRepository,
    val linkStore: HawkStore,
    val settingsStore: LoginRepository,
    val pushRepository: SettingRepository,
    val cacheRepository: TrackerRepository
) : BaseViewModel() {
    val intLiveData = SingleEventLiveData<Int>()
    val cidLiveData = SingleEventLiveData<ResCheckVersion>()
    val webViewUrlsLiveData = SingleEventLiveData<Unit>()
    val loadingLiveData = SingleEventLiveData<Unit>()
    val dataLiveData = SingleEventLiveData<Unit>()
    val networkLiveData = SingleEventLiveData<Unit>()
    val cidCreatedLiveData = SingleEventLiveData<Unit>()
    val cidCreateErrorLiveData = SingleEventLiveData<Unit>()
    /**
     * Fired by handleHttpError when the error body's responseCode converts to 503.
     */
    val serviceUnavailableLiveData = SingleEventLiveData<Unit>()
    /**
     * Carries the whole parsed ErrorBodyResponse when its responseCode converts to 1000.
     */
    val errorBodyLiveData = SingleEventLiveData<ErrorBodyResponse>()
    val pushSettingsLiveData = SingleEventLiveData<ArrayList<NotificationSetData>>()
    companion object {
        // Returns true when the error body carries a response code this screen handles (503 or 1000)
        @JvmStatic
        fun handleHttpError(model: SplashViewModel, e: Throwable): Boolean {
            if (e is HttpExceptionWithBody) {
                // A null or empty body skips parsing and ends at the final return false.
                e.body.takeIf { it.isNullOrEmpty().not() }?.let { errorBody ->
                    val errRes = Gson().fromJson(errorBody, ErrorBodyResponse::class.java)
                    // A body without a responseCode also falls through to return false. For
                    // example, a code that converts to 503 posts serviceUnavailableLiveData and
                    // returns true.
                    errRes.responseCode?.let {
                        when (it.toInt()) {
                            503 -> {
                                model.serviceUnavailableLiveData.value = Unit
                            }

                            1000 -> {
                                model.errorBodyLiveData.value = errRes
                            }

                            else -> {
                                // Codes other than 503 and 1000 post nothing and report the error
                                // as not handled here.
                                return false
                            }
                        }
                        return true
                    }
                }
            }
            return false
        }
    }
    fun createCid() {
        // Any HTTP error with a non-empty body counts as handled and posts cidCreateErrorLiveData.
        // All other errors return false.
        viewModelScope.launchApiCall(errorHandler = { e ->
            if (e is HttpExceptionWithBody) {
                e.body.takeIf { it.isNullOrEmpty().not() }?.let {
                    cidCreateErrorLiveData.value = Unit
                    return@launchApiCall true
                }
            }
            return@launchApiCall false
        }) {
            val res = repository.cache.executeApi(RequestCreateCid(repository)::invoke)
            // If Hawk is not built, the CID is not persisted but cidCreatedLiveData still fires,
            // so hasCid keeps returning false.
            if (Hawk.isBuilt()) {
                Hawk.put("PREF_CREATED_CID", res.cid)
            }
            cidCreatedLiveData.value = Unit
        }
    }

    fun loadWebViewUrls() {
        viewModelScope.launchApiCall(loadingType = LoadingType.Background) {
            // Each entry is matched on its property name, and the whole linkInfo object is stored,
            // not only a URL. Properties that are not listed below are skipped silently.
            repository.cache.executeApi(GetWebViewUrl(repository)::invoke).linkInfo.forEach { linkInfo ->
                when (linkInfo.property) {
                    "selecttype_link" -> {
                        linkStore.putValue(linkInfo, "PREF_SELECT_TYPE_LINK")
                    }

                    "expevtation_h_link" -> {
                        linkStore.putValue(linkInfo, "PREF_EXPEVTATION_H_LINK")
                    }

                    "expevtation_m_link" -> {
                        linkStore.putValue(linkInfo, "PREF_EXPEVTATION_M_LINK")
                    }

                    "practice_h_link" -> {
                        linkStore.putValue(linkInfo, "PREF_PRACTICE_H_LINK")
                    }

                    "local_transform_link" -> {
                        linkStore.putValue(linkInfo, "PREF_LOCAL_TRANSFORM_LINK")
                    }

                    "practice_m_link" -> {
                        linkStore.putValue(linkInfo, "PREF_PRACTICE_M_LINK")
                    }

                    "agreement_link" -> {
                        linkStore.putValue(linkInfo, "PREF_AGREEMENT_LINK")
                    }

                    "findpwd_link" -> {
                        linkStore.putValue(linkInfo, "PREF_FIND_PASSWORD_LINK")
                    }

                    "notice_link" -> {
                        linkStore.putValue(linkInfo, "PREF_NOTICE_LINK")
                    }

                    "mobile_main_link" -> {
                        // The key name here does not follow the property name, so look this entry
                        // up by "PREF_MOBILE_ZOCBO_MAIN".
                        linkStore.putValue(linkInfo, "PREF_MOBILE_ZOCBO_MAIN")
                    }

                    "join_link" -> {
                        linkStore.putValue(linkInfo, "PREF_JOIN_LINK")
                    }

                    "secede_link" -> {
                        linkStore.putValue(linkInfo, "PREF_SECEDE_LINK")
                    }

                    "sign_pwd_mody_link" -> {
                        linkStore.putValue(linkInfo, "PREF_CHANGE_PASSWORD_LINK")
                    }

                    "ticket_link" -> {
                        linkStore.putValue(linkInfo, "PREF_TICKET_LINK")
                    }

                    "member_manage_link" -> {
                        linkStore.putValue(linkInfo, "PREF_MEMBER_MANAGE_LINK")
                    }

                    "findid_link" -> {
                        linkStore.putValue(linkInfo, "PREF_FIND_ID_LINK")
                    }

                    "examunit_h_link" -> {
                        linkStore.putValue(linkInfo, "PREF_EXAM_UNIT_H_LINK")
                    }

                    "private_link" -> {
                        linkStore.putValue(linkInfo, "PREF_PRIVATE_LINK")
                    }

                    "mileage_link" -> {
                        linkStore.putValue(linkInfo, "PREF_MILEAGE_LINK")
                    }

                    "similartest_h_link" -> {
                        linkStore.putValue(linkInfo, "PREF_SIMILAR_H_LINK")
                    }

                    "examunit_m_link" -> {
                        linkStore.putValue(linkInfo, "PREF_EXAM_UNIT_M_LINK")
                    }

                    "similartest_m_link" -> {
                        linkStore.putValue(linkInfo, "PREF_SIMILAR_M_LINK")
                    }

                    "point_link" -> {
                        linkStore.putValue(linkInfo, "PREF_POINT_LINK")
                    }

                    "etoos_member_manage_link" -> {
                        linkStore.putValue(linkInfo, "PREF_ETOOS_MEMBER_MANAGE_LINK")
                    }

                    "dormant_link" -> {
                        linkStore.putValue(linkInfo, "PREF_DORMANT_LINK")
                    }

                    "over14_link" -> {
                        linkStore.putValue(linkInfo, "PREF_OVER14_LINK")
                    }
                }
            }
            // Posted only after every entry has been stored, so observers can read any key. If the
            // call throws, the loop and this event are skipped.
            webViewUrlsLiveData.value = Unit
        }
    }

    fun hasCid(): Boolean {
        // If Hawk is not built, the CID counts as absent. A stored value of "abc" has length 3 and
        // gives true, and an empty string gives false.
        val cidString = if (Hawk.isBuilt()) {
            Hawk.get("PREF_CREATED_CID", "")
        } else {
            ""
        }
        return cidString.length > 0
    }

    fun saveDoNotShowTodayUpdate() {
        // Stores the value from getTodayDate as it is. Whatever reads
        // "PREF_DO_NOT_SHOW_TODAY_UPDATE" decides whether that date hides the update prompt.
        val today = getTodayDate()
        Hawk.put("PREF_DO_NOT_SHOW_TODAY_UPDATE", today)
    }


    /** Starts the splash's data loading: the link table. */
    fun initialize() = loadWebViewUrls()

    /** Renews the stored access token; a 503 or 1000 reply is routed as by the version check. */
    fun refreshToken() {
        viewModelScope.launchApiCall(errorHandler = { handleHttpError(this@SplashViewModel, it) }) {
            // Any thrown error reaches the errorHandler above, so a 503 or 1000 body is posted to
            // the same events as the other calls.
            app.coroutines.refreshTokenTask(this@SplashViewModel)
        }
    }

    /** Sends the start's tracking event, then loads the link table whether or not it went through. */
    fun sendTrackingLog(event: TrackingEvent) {
        // The call runs with no loading indicator and tags failures "sendTrackingLog". The
        // onFailure path reloads the link table so the start does not stall.
        viewModelScope.launchApiCall(LoadingType.None, "sendTrackingLog", onFailure = { loadWebViewUrls() }) {
            cacheRepository.dispatcher.dispatch { cacheRepository.api.sendTrackingLog(event) }
            // loadWebViewUrls launches its own coroutine, so this block does not wait for the
            // links and is not affected by their failure.
            loadWebViewUrls()
        }
    }

    /** "Later" on the update prompt hides it for the rest of the day. */
    fun onUpdateDismissed() = saveDoNotShowTodayUpdate()

    /** True when the start can go on with the CID already stored. */
    fun shouldShowNotice() = hasCid()

    /** Without a stored CID the start asks for one first. */
    fun onNoticeDismissed() = createCid()

    fun setPushSetting(arrayList: ArrayList<NotificationSetData>, resId: Int) {
        viewModelScope.launchApiCall {
            // pushSettingsLiveData echoes back the same list that was passed in, and only after
            // this request returns without throwing.
            pushRepository.requestPushSetting(arrayList, 1, resId)
            pushSettingsLiveData.value = arrayList
        }
    }
}
