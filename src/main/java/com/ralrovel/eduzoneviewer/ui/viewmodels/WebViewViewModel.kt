package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadingType
import app.common.SingleEventLiveData
import app.coroutines.WebViewNoticeCount
import app.coroutines.WebViewPmStatus
import app.coroutines.WebViewPushSetting
import exam.model.NotificationSetData
import app.coroutines.WebViewViewerData
import app.coroutines.marketingPermissionCheck
import app.coroutines.webBrowserKeyRequest
import app.data.AuthPrefs
import app.data.CommonRepository
import app.data.DefaultRepositoryHelper
import app.data.LoginRepository
import app.data.RequestMine
import app.data.RequestReadStatus
import app.data.SearchRepository
import app.data.SettingRepository
import app.melrolor.TrackerRepository
import app.response.MineResponse
import app.response.PushStatusResponse
import app.response.ReqReadStatus
import app.response.ResBrowserKey
import app.response.ResLogin
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.lifecycle.HiltViewModel
import exam.model.PdfData
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt ViewModel whose string fields hold the parameters needed to open the viewer; reset()
 * returns them to empty and clears loginFlag before they are reused.
 */
@HiltViewModel
class WebViewViewModel @Inject constructor(
    val authPrefs:      AuthPrefs,
    val userRepository: LoginRepository,
    val noticeRepository: SettingRepository,
    /** 주입만 받고 보관하지 않음 */
    trackerRepository: TrackerRepository,
    val loginRepository: DefaultRepositoryHelper,
    val schemeRepository: SearchRepository,
    val viewerRepository: CommonRepository,
) : BaseViewModel() {

    var refreshing: Boolean = false
    var isFirstLoad: Boolean = false
    var loginFlag: Boolean = false

    /** 뷰어 오픈에 필요한 파라미터들 */
    var paperNo: String?       = ""
    var shortUrl: String?      = ""
    /**
     * Unlike its neighbours this field is a non-null String, so reset() and callers can never set
     * it to null.
     */
    var primaryKey    = ""
    var pushKey: String?       = ""

    var noticeId: String?       = ""
    var noticeTitle: String?    = ""
    var viewerCode: String?    = ""
    var accessToken: String?   = ""
    var linkType: String?      = ""

    /** The stored user info (PREF_MINE), read on each use: a sign-in on another screen replaces it. */
    var userInfo: MineResponse
        get() = LoginRepository.getMine()
        set(value) { Hawk.put("PREF_MINE", value) }
    val userInfoLive = SingleEventLiveData<MineResponse?>()

    val refreshEvent = SingleEventLiveData<Unit>()
    val closeEvent = SingleEventLiveData<Unit>()
    val toastMessage = SingleEventLiveData<String?>()
    val cookieList = SingleEventLiveData<List<String>>()
    val historyList = SingleEventLiveData<List<String>>()
    val urlList = SingleEventLiveData<List<String>>()
    val reloadEvent = SingleEventLiveData<Unit>()
    val tagList = SingleEventLiveData<List<String>>()

    val backEvent = SingleEventLiveData<Unit>()

    val allowedHosts = SingleEventLiveData<List<String>>()

    val finishEvent = SingleEventLiveData<Unit>()

    val clearEvent = SingleEventLiveData<Unit>()

    val openEvent = SingleEventLiveData<Unit>()

    val dismissEvent = SingleEventLiveData<Unit>()

    val retryEvent = SingleEventLiveData<Unit>()

    val isConnected = SingleEventLiveData<Boolean>()

    val navigateEvent = SingleEventLiveData<Unit>()

    val progressState: SingleEventLiveData<PdfData?> = SingleEventLiveData()
    val viewerState: SingleEventLiveData<ResBrowserKey?> = SingleEventLiveData()
    val readStatusState: SingleEventLiveData<PushStatusResponse.PushState?> = SingleEventLiveData()
    val loadingState: SingleEventLiveData<Boolean> = SingleEventLiveData()
    val resultCode = SingleEventLiveData<Int>()
    val typedCodeState: SingleEventLiveData<Pair<String?, Int>> = SingleEventLiveData()

    /**
     * Appended to by addAuthResult() and never cleared here, so reset() leaves earlier entries in
     * place.
     */
    var authResults = ArrayList<ResLogin.AfterAction>()

    val errorMessage = SingleEventLiveData<String?>()

    fun addAuthResult(authResult: ResLogin.AfterAction){
        authResults.add(authResult)
    }

    fun hasAccessToken(): Boolean {
        // Reads the static AuthPrefs accessor rather than the injected authPrefs instance.
        return AuthPrefs.getAccessToken().isNotEmpty()
    }

    /**
     * 요청 파라미터 초기화
     */
    fun reset() {
        // Only the request parameters and loginFlag are cleared; refreshing, isFirstLoad and
        // the stored userInfo keep their values.
        paperNo       = ""
        shortUrl      = ""
        primaryKey    = ""
        noticeId      = ""
        pushKey       = ""
        noticeTitle   = ""
        viewerCode    = ""
        accessToken   = ""
        linkType      = ""
        loginFlag     = false
    }

    /**
     * 읽음 상태 저장 (결과는 로그로만 남김)
     */
    fun requestReadNotice(exPaprNo: Int) {
        // memNo is sent as 0 and the type is fixed to "MY"; nothing is posted to observers, so the
        // UI never learns the outcome.
        viewModelScope.launchApiCall(
            block = {
                val reqStatus = ReqReadStatus(
                    pushType = "MY",
                    pushIdx  = exPaprNo,
                    readFrom = 0,
                )
                val result = noticeRepository.store.execute(RequestReadStatus(noticeRepository, reqStatus)::invoke)
                Timber.d("Read status result: $result")
            }
        )
    }

    /**
     * 사용자 정보 요청
     *
     * 응답을 캐시와 Hawk에 저장하고, 성공("200")이면 userInfoLive로 전달.
     */
    fun requestUserInfo() {
        Timber.d("Requesting user info with pushKey=${LoginRepository.getPushKey()}")
        viewModelScope.launchApiCall(
            block = {
                userInfo = userRepository.cache.execute(RequestMine(userRepository)::invoke) as MineResponse
                Hawk.put("PREF_MINE", userInfo)

                if (userInfo.responseCode == "200") {
                    // Set from inside launchApiCall's block; observers receive it only when
                    // responseCode is exactly the string "200".
                    userInfoLive.value = userInfo
                }
            }
        )
    } // fun requestUserInfo() 끝

    /** 뷰어 데이터 요청 */
    fun requestViewerData(exPaprNo: String, shortUrl: String, primaryKey: String) {
        // Runs as a background load tagged "requestViewerData"; the fixed "Q" argument and this
        // ViewModel are passed to WebViewViewerData.
        viewModelScope.launchApiCall(
            loadingType = LoadingType.Background,
            tag = "requestViewerData",
            block = { WebViewViewerData(exPaprNo, "Q", shortUrl, primaryKey, this@WebViewViewModel).run() }
        )
    }


    /** Callers name the signed-in check both ways. */
    fun isLoggedIn(): Boolean = hasAccessToken()

    /** One-time browser key for the SSO URL; the screen loads the page when [viewerState] gets it. */
    fun webBrowserKeyRequest() {
        viewModelScope.launchApiCall(tag = "browserKey") { webBrowserKeyRequest(this@WebViewViewModel) }
    }

    /** Tells the server the account passed through a PM page; runs quietly in the background. */
    fun webViewPmStatus() {
        viewModelScope.launchApiCall(loadingType = LoadingType.Background, tag = "pmStatus") {
            WebViewPmStatus(this@WebViewViewModel).run()
        }
    }

    /** Push consent state for the daily marketing prompt, posted to [readStatusState]. */
    fun marketingPermissionCheck() {
        viewModelScope.launchApiCall(loadingType = LoadingType.Background, tag = "pushStatus") {
            marketingPermissionCheck(this@WebViewViewModel)
        }
    }

    /** Callers on the portal name the signed-in check this way too. */
    fun hasSession(): Boolean = hasAccessToken()

    /** Home button when signed in: a fresh one-time browser key, then the main page loads with it. */
    fun navigateHome() = webBrowserKeyRequest()

    /** Unread notices light the bell: [isConnected] gets whether any unread ("N") notice exists. */
    fun readMark() {
        viewModelScope.launchApiCall(loadingType = LoadingType.Background, tag = "noticeList") {
            WebViewNoticeCount(this@WebViewViewModel).run()
        }
    }

    /**
     * Marketing prompt accepted on the portal: every push category on (0 notice, 1 AI, 2
     * marketing); [loadingState] then gets true so the screen shows the dated consent toast.
     */
    fun agreeAllPushSettings() {
        val all = arrayListOf(NotificationSetData(0, true), NotificationSetData(1, true), NotificationSetData(2, true))
        // location 3: asked on the portal (the splash sends 1, the viewer 2); popup type 1 as the splash's prompt
        viewModelScope.launchApiCall(tag = "pushSetting") { WebViewPushSetting(this@WebViewViewModel, all, 3, 1, true).run() }
    }

    /**
     * The page shows one screen only (a PM page, opened with a close button instead of back):
     * back closes it rather than going through the page's history.
     */
    var isSingleView: Boolean = false

    /** Set while the page's logout call runs (the stored tokens are cleared once it returns). */
    var isLoggingOut: Boolean = false

    /**
     * A sign-in happened since the portal loaded (PREF_NEW_LOGIN, set by the sign-in and the
     * page's newLogin call): back then restarts the portal so it loads signed in. Read once.
     */
    fun shouldRestartMain(): Boolean {
        val newLogin = Hawk.get("PREF_NEW_LOGIN", false)
        if (newLogin) Hawk.put("PREF_NEW_LOGIN", false)
        return newLogin
    }
}
