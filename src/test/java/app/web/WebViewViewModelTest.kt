/*
 * Runs WebViewViewModel and WebViewActivity against a local test backend, which is started once
 * for the class and stopped after it. Each test starts from empty Hawk storage with a fresh app
 * ID. The view model is built over repositories that share one OkHttp client, whose
 * HeaderInterceptor reads AuthPrefs. Sign-in goes through LoginAction on a separate
 * LoginViewModel, and the view model under test sees the result, as the hasAccessToken check
 * shows. Asynchronous results are awaited with idleUntil on the view model's state values.
 */
package app.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.data.AuthPrefs
import app.data.CommonRepository
import app.data.DefaultRepositoryHelper
import app.data.LoginRepository
import app.data.SearchRepository
import app.data.SettingRepository
import app.data.idleUntil
import app.exam.NetworkApi
import app.melrolor.TrackerRepository
import app.start.AppStart
import app.tracker.TrackerRetriver
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.modules.HeaderInterceptor
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginAction
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import com.ralrovel.eduzoneviewer.ui.viewmodels.UserInfoAction
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The web page view model's calls against the backend stand-in: browser key for the SSO URL, the reload after sign-in, PM status, push status. */
@RunWith(RobolectricTestRunner::class)
class WebViewViewModelTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = app.data.BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = app.data.BackendServer.stop()
    }

    private lateinit var api: NetworkApi
    private lateinit var vm: WebViewViewModel

    @Before
    fun setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.deleteAll()
        // nanoTime makes the ID new for every test, so the backend sees a new device. The
        // marketing test relies on starting without consent, and the bell test on no notice having
        // been read yet.
        Hawk.put("PREF_APP_ID", "web-device-${System.nanoTime()}")
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(AuthPrefs())).build()
        // One helper per base-URL string resource: the main API and the tracker API share the
        // client, and so its header interceptor.
        fun retrofit(url: Int) = Retrofit.Builder().baseUrl(RuntimeEnvironment.getApplication().getString(url))
            .client(client).addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)
        api = retrofit(R.string.live_dot_com_base_url)
        val caller = TrackerRetriver(api, AuthPrefs())
        vm = WebViewViewModel(
            AuthPrefs(), LoginRepository(api, caller), SettingRepository(api, caller),
            TrackerRepository(retrofit(R.string.tracker_base_url), caller), DefaultRepositoryHelper(),
            SearchRepository(api, caller), CommonRepository(api, caller),
        )
    }

    @Test
    fun signedInBrowserKeyReachesThePageLoader() {
        runBlocking { LoginAction(LoginViewModel(LoginRepository(api, TrackerRetriver(api, AuthPrefs())), AuthPrefs()), "student1", "pass1234")() }
        assertTrue(vm.hasAccessToken())
        vm.webBrowserKeyRequest()
        // Waits on the state itself rather than a fixed delay, so the check below reads the
        // finished request.
        idleUntil { vm.viewerState.value != null }
        assertTrue(vm.viewerState.value!!.browserKey.isNotEmpty())
    }

    @Test
    fun reloadAfterSignInCarriesTheUsersSchoolAndGrade() {
        AppStart.phoneOnline(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent().putExtra("EXTRA_WEBVIEW_URL", "/exam/previousExam.asp")).setup().get()
        page.viewModel.reloadEvent.value = Unit // the page's login call opens the sign-in
        // The sign-in screen the page started is captured so its result can be delivered back to
        // the page further down.
        val signIn = shadowOf(page).nextStartedActivityForResult
        val login = LoginViewModel(LoginRepository(api, TrackerRetriver(api, AuthPrefs())), AuthPrefs())
        runBlocking { LoginAction(login, "student2", "pass5678")() }
        // The cast assumes sign-in succeeded; a failed sign-in ends the test here with
        // ClassCastException.
        runBlocking { UserInfoAction(login, (login.loginState.value as LoginViewModel.LoginState.Success).loginResult)() }
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        // Fragments carry their URL in their arguments. The last one holding onetime_token_key is
        // the page loaded after sign-in, and the result is null until it appears.
        fun loaded() = page.supportFragmentManager.fragments.mapNotNull { it.arguments?.getString("extra_web_view_url") }
            .lastOrNull { it.contains("onetime_token_key") }
        idleUntil { loaded() != null }
        // The token URL carries the target page in gourl, itself a URL whose query holds scl_id
        // and grade.
        val target = Uri.parse(Uri.parse(loaded()).getQueryParameter("gourl"))
        assertEquals("301", target.getQueryParameter("scl_id")) // student2's school and grade
        assertEquals("1", target.getQueryParameter("grade"))
    }

    @Test
    fun browserKeyWithoutSignInIsAnError() {
        assertFalse(vm.isLoggedIn())
        vm.webBrowserKeyRequest()
        idleUntil { vm.errors.value != null }
        // The failed request leaves viewerState null, so no key is set.
        assertNull(vm.viewerState.value)
        assertEquals("AUTHORIZATION_CHANGED_TAG", vm.errors.value!!.apiTag) // a 401 sends the screen to sign-in
    }

    @Test
    fun acceptedMarketingPromptTurnsMarketingOn() {
        vm.marketingPermissionCheck()
        idleUntil { vm.readStatusState.value != null }
        assertFalse(vm.readStatusState.value!!.marketing) // a new device starts without marketing consent
        vm.agreeAllPushSettings()
        idleUntil { vm.loadingState.value != null }
        assertEquals(true, vm.loadingState.value)
        // Cleared so the wait below sees the new answer and not the one from before consent.
        vm.readStatusState.value = null
        vm.marketingPermissionCheck()
        idleUntil { vm.readStatusState.value != null }
        assertTrue(vm.readStatusState.value!!.marketing)
    }

    @Test
    fun bellShowsUnreadUntilEveryNoticeIsRead() {
        vm.readMark()
        idleUntil { vm.isConnected.value != null }
        assertEquals(true, vm.isConnected.value)
        (1..23).forEach { vm.requestReadNotice(it) } // the stand-in's 23 notices, read on this device
        var tries = 0 // the read calls report nothing back: ask again until the bell clears
        // Exits as soon as the value is false. Otherwise it asks again at most 20 times, clearing
        // the value first so each wait sees a new answer.
        while (vm.isConnected.value != false && tries++ < 20) {
            vm.isConnected.value = null
            vm.readMark()
            idleUntil { vm.isConnected.value != null }
        }
        assertEquals(false, vm.isConnected.value)
    }
}
