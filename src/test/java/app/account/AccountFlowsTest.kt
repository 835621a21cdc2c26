/*
 * Drives sign-in failures, the lockout countdown, My page loading and logout through the real view
 * models, repository and HTTP stack, against a local backend server started once per class. Each
 * test gets a freshly emptied Hawk store with its own device id. Failures follow the app's own
 * path: LoginAction throws, LoginErrorHandler maps the error onto loginFailure, and the test reads
 * the mapped state. Main-looper work from the view models is flushed with Robolectric's shadow
 * looper before their LiveData is checked.
 */
package app.account

import android.os.Looper
import app.coroutines.LoginCountdown
import app.coroutines.LoginErrorHandler
import app.coroutines.MyTicketData
import app.coroutines.MyUserInfo
import app.data.AuthPrefs
import app.data.LoginRepository
import app.data.SettingRepository
import app.exam.NetworkApi
import app.response.MineResponse
import app.tracker.TrackerRetriver
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.modules.HeaderInterceptor
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginAction
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel.LoginFailure
import com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Sign-in failures and My page through their view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountFlowsTest {
    /**
     * The server runs across all tests of the class, so anything it remembers between calls
     * carries over from one test to the next.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = app.data.BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = app.data.BackendServer.stop()
    }

    private lateinit var api: NetworkApi
    private lateinit var login: LoginRepository

    @Before
    fun setUp() {
        // Hawk must be initialised before AuthPrefs, the interceptor or the repositories touch it.
        // deleteAll then drops tokens and flags left by an earlier test.
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.deleteAll()
        // A distinct device id per test, built from nanoTime, so no two tests sign in as the same
        // device.
        Hawk.put("PREF_APP_ID", "test-device-${System.nanoTime()}")
        // Requests go through HeaderInterceptor over an AuthPrefs instance, and the base URL comes
        // from the live_dot_com_base_url string resource.
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(AuthPrefs())).build()
        api = Retrofit.Builder()
            .baseUrl(RuntimeEnvironment.getApplication().getString(R.string.live_dot_com_base_url)).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)
        login = LoginRepository(api, TrackerRetriver(api, AuthPrefs()))
    }

    /** Runs the login call as LoginSubmitCallback does and hands a failure to LoginErrorHandler. */
    private fun failedSignIn(vm: LoginViewModel, id: String, pw: String): LoginFailure {
        // runCatching turns the expected exception into a value. A sign-in that unexpectedly
        // succeeds leaves it null, and the !! on the next line then fails the test.
        val error = runBlocking { runCatching { LoginAction(vm, id, pw)() }.exceptionOrNull() }
        // The handler must return true for this error and post a LoginFailure, which the following
        // line reads from loginFailure.
        assertTrue(LoginErrorHandler(vm)(error!!))
        return vm.loginFailure.value!!
    }

    @Test
    fun fifthWrongSignInLocksAndTheCountdownEndsOnZero() {
        val vm = LoginViewModel(login, AuthPrefs())
        // With this fresh id, the first four attempts must map to a MessageFailure with code 401
        // and the fifth to 423, so the lock triggers on exactly the fifth failure.
        val id = "nobody-${System.nanoTime()}"
        repeat(4) { assertEquals("401", (failedSignIn(vm, id, "x") as LoginFailure.MessageFailure).errorResult.responseCode) }
        assertEquals("423", (failedSignIn(vm, id, "x") as LoginFailure.MessageFailure).errorResult.responseCode)

        // Counts down to a deadline 1.5 s ahead, and run() suspends inside runBlocking until it
        // ends. The main looper is then idled so that whatever it posted is delivered before
        // timestamp is read.
        runBlocking { LoginCountdown(System.currentTimeMillis() + 1500, vm).run() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, vm.timestamp.value)
    }

    @Test
    fun blockedAccountGoesToTheAlertAndA500ShowsItsMessage() {
        val vm = LoginViewModel(login, AuthPrefs())
        // blocked1 maps to DialogFailure, the branch the login screen answers with an alert dialog
        // instead of inline text.
        assertTrue(failedSignIn(vm, "blocked1", "pass0000") is LoginFailure.DialogFailure)
        Hawk.put("PREF_APP_ID", "") // the stand-in refuses a sign-in without a device id with 500
        val failure = failedSignIn(vm, "student1", "pass1234") as LoginFailure.ResponseMessageFailure
        // The 500 case is mapped to ResponseMessageFailure, and its message is expected to span
        // more than one line.
        assertTrue(failure.responseMessage.contains("\n"))
    }

    @Test
    fun myPageShowsMineAndTicketsAndLogoutClearsTheTokens() {
        // Signs in first so the calls below carry tokens; the sign-in's own view model is
        // discarded.
        runBlocking { LoginAction(LoginViewModel(login, AuthPrefs()), "student1", "pass1234")() }
        val vm = MyViewModel(AuthPrefs(), login, SettingRepository(api, TrackerRetriver(api, AuthPrefs())))
        runBlocking {
            // Both calls run in order inside one runBlocking. MyUserInfo fills logoutLiveData and
            // PREF_MINE, then MyTicketData fills profileLiveData with the ticket count, as the
            // assertions below check.
            MyUserInfo(vm).run()
            MyTicketData(vm).run()
        }
        assertEquals("Kim Minji", vm.logoutLiveData.value!!.memberInfo.name)
        assertEquals("Kim Minji", Hawk.get<MineResponse>("PREF_MINE").memberInfo.name)
        assertEquals(1, vm.profileLiveData.value!!.ticketCount)

        // doLogout finishes asynchronously. The loop idles the main looper every 20 ms until
        // loginLiveData is set or 5 s pass; on timeout, the Unit check below fails.
        vm.doLogout()
        val end = System.currentTimeMillis() + 5000
        while (vm.loginLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Unit, vm.loginLiveData.value)
        assertFalse(Hawk.contains("PREF_ACCESS_TOKEN"))
        assertFalse(Hawk.contains("PREF_MINE"))
        // Once the token is gone, getAccessToken gives an empty string rather than null.
        assertEquals("", AuthPrefs.getAccessToken())
    }
}
