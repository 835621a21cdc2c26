/*
 * Runs each repository's request path against the local backend server over real HTTP and checks
 * what comes back and what ends up in Hawk. Where a call needs tokens, the test signs in with
 * LoginAction first. Repository calls then run through each repository's cache or store wrapper,
 * with a request object's invoke as the block. setUp resets Hawk and builds the main api before
 * each test, and one OkHttpClient serves both the api and the raw PDF download.
 */
package app.data

import app.exam.NetworkApi
import app.melrolor.TrackerRepository
import app.coroutines.LoginErrorHandler
import app.response.PdfPathRequest
import app.response.ReqPushStatus
import app.response.ReqSchoolSearch
import app.tracker.TrackerRetriver
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.modules.HeaderInterceptor
import com.ralrovel.eduzoneviewer.modules.HttpExceptionWithBody
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginAction
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import exam.model.NotificationSetData
import exam.model.TrackingEvent
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The repositories' call paths against the running backend stand-in (stubs/backend/server.py). */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    /**
     * Started once before all tests and stopped after them, so anything the server records carries
     * across tests in this class.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = app.data.BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = app.data.BackendServer.stop()
    }

    /**
     * One client for every Retrofit instance and for the direct request, so each call carries the
     * headers the interceptor adds.
     */
    private val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(AuthPrefs())).build()
    private lateinit var api: NetworkApi
    private lateinit var login: LoginRepository

    /**
     * Builds a NetworkApi on the base URL held in the given string resource; the tracker test uses
     * a second URL with the same client.
     */
    private fun retrofitApi(urlRes: Int) = Retrofit.Builder()
        .baseUrl(RuntimeEnvironment.getApplication().getString(urlRes)).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)

    @Before
    fun setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.deleteAll()
        // Each test signs in as a new device id built from nanoTime.
        Hawk.put("PREF_APP_ID", "test-device-${System.nanoTime()}")
        api = retrofitApi(R.string.live_dot_com_base_url)
        login = LoginRepository(api, TrackerRetriver(api, AuthPrefs()))
    }

    /**
     * Signs in through a throwaway LoginViewModel; the tokens land in Hawk, where the checks and
     * later calls read them.
     */
    private fun signIn(id: String, pw: String) = runBlocking { LoginAction(LoginViewModel(login, AuthPrefs()), id, pw)() }

    @Test
    fun signInStoresTokensAndOpensSignedInCalls() = runBlocking {
        signIn("student1", "pass1234")
        // The at- and rt- prefixes show that the stored values came from the server's sign-in
        // response.
        assertTrue(Hawk.get<String>("PREF_ACCESS_TOKEN").startsWith("at-"))
        assertTrue(Hawk.get<String>("PREF_REFRESH_TOKEN").startsWith("rt-"))
        // The bound invoke of a request object is the block handed to the repository's wrapper,
        // which runs it and returns its result.
        val mine = login.cache.execute(RequestMine(login)::invoke)
        assertEquals("Kim Minji", mine.memberInfo.name)
        val settings = SettingRepository(api, TrackerRetriver(api, AuthPrefs()))
        assertTrue(settings.store.call(RequestTicketStatus(settings)::invoke).hasTicket)
    }

    @Test
    fun wrongPasswordGivesThe401BodyTheErrorPathReads() = runBlocking {
        signIn("student2", "pass5678") // resets the failure count kept by a long-running server
        val vm = LoginViewModel(login, AuthPrefs())
        // The wrong password must throw HttpExceptionWithBody. LoginErrorHandler accepts it and
        // maps it to a MessageFailure carrying 401.
        val error = runCatching { LoginAction(vm, "student2", "wrong")() }.exceptionOrNull()
        assertTrue(error is HttpExceptionWithBody)
        assertTrue(LoginErrorHandler(vm)(error!!))
        val failure = vm.loginFailure.value as LoginViewModel.LoginFailure.MessageFailure
        assertEquals("401", failure.errorResult.responseCode)
    }

    @Test
    fun staleRefreshTokenIsRefused() = runBlocking {
        signIn("student1", "pass1234")
        // The first sign-in's refresh token is saved and put back after a second sign-in.
        // Refreshing with it must fail with HTTP 401, while the second sign-in's token refreshes
        // with response code 200.
        val stale = Hawk.get<String>("PREF_REFRESH_TOKEN")
        signIn("student1", "pass1234") // a new sign-in on this device revokes the older tokens
        val fresh = Hawk.get<String>("PREF_REFRESH_TOKEN")
        Hawk.put("PREF_REFRESH_TOKEN", stale)
        val error = runCatching { login.cache.execute(RefreshTokenCoroutine(login)::invoke) }.exceptionOrNull()
        assertEquals(401, (error as HttpExceptionWithBody).code)
        Hawk.put("PREF_REFRESH_TOKEN", fresh)
        val renewed = login.cache.execute(RefreshTokenCoroutine(login)::invoke)
        assertEquals("200", renewed.responseCode)
        // The renewed access token must differ from the one stored in Hawk at this point.
        assertNotEquals(Hawk.get<String>("PREF_ACCESS_TOKEN"), renewed.accessToken)
    }

    @Test
    fun expiredTicketIsAnsweredTruthfully() = runBlocking {
        signIn("student2", "pass5678")
        val settings = SettingRepository(api, TrackerRetriver(api, AuthPrefs()))
        // For student2 the status must report no ticket. The paper call must return ticketYn
        // false, with the first question's answer image path empty.
        assertFalse(settings.store.call(RequestTicketStatus(settings)::invoke).hasTicket)
        val search = SearchRepository(api, TrackerRetriver(api, AuthPrefs()))
        val paper = search.store.call(PdfPathCoroutine(search, PdfPathRequest("PDF", 1001, "", ""))::invoke)
        assertFalse(paper.ticketYn)
        assertEquals("", paper.qstList[0].answerImgPath)
        // The paper's pdfPath is fetched directly with the shared client; the body must start with
        // %PDF.
        client.newCall(Request.Builder().url(paper.pdfPath).build()).execute().use {
            assertTrue(it.body!!.string().startsWith("%PDF"))
        }
    }

    @Test
    fun splashSearchSettingAndTrackerPaths() = runBlocking {
        val common = CommonRepository(api, TrackerRetriver(api, AuthPrefs()))
        // CommonRepository calls go through cache.executeApi: a version check answering 200, a
        // non-empty cid, and a link table that includes join_link.
        assertEquals("200", common.cache.executeApi(CheckVersion(common)::invoke).responseCode)
        assertTrue(common.cache.executeApi(RequestCreateCid(common)::invoke).cid.isNotEmpty())
        assertTrue(common.cache.executeApi(GetWebViewUrl(common)::invoke).linkInfo.any { it.property == "join_link" })
        val search = SearchRepository(api, TrackerRetriver(api, AuthPrefs()))
        // Searching for hanbit must return exactly two schools.
        val schools = search.store.call(SchoolSearchCoroutine(search, ReqSchoolSearch("hanbit"))::invoke)
        assertEquals(2, schools.schoolInfo.size)
        val settings = SettingRepository(api, TrackerRetriver(api, AuthPrefs()))
        // Sends one NotificationSetData(2, true) with 1 and no callback, then reads the push
        // status back, expecting marketing to be on.
        settings.requestPushSetting(arrayListOf(NotificationSetData(2, true)), 1, null)
        assertTrue(settings.store.call(PushStatusCoroutine(settings, ReqPushStatus(""))::invoke).state.marketing)
        // The tracker repository uses the tracker_base_url address but the same client; an
        // app_open event must be answered with 200.
        val tracker = TrackerRepository(retrofitApi(R.string.tracker_base_url), TrackerRetriver(api, AuthPrefs()))
        assertEquals("200", tracker.sendAppLog(TrackingEvent(event_name = "app_open")).responseCode)
    }
}
