// Not compiled yet (src/test/pending is outside the test sources): it needs LoginActivity and
// MyActivity, which stay excluded until NewMainActivity, WebViewActivity, IntentFactory and
// ColorPickerDialog are in the build. Move it to src/test/java/app/account/ then.
package app.account

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentController
import androidx.savedstate.SavedStateRegistryController
import app.binding.LoginBinding
import app.coroutines.LoginErrorHandler
import app.data.AuthPrefs
import app.data.LoginRepository
import app.data.SettingRepository
import app.dialog.NormalDialogResult2
import app.exam.NetworkApi
import app.response.ErrorBodyResponse
import app.response.MineResponse
import app.response.ResLogin
import app.response.ResMine
import app.response.ResWebViewUrl
import app.tracker.TrackerRetriver
import app.ui.callbacks.AccountMembershipAction
import app.ui.callbacks.LoginCountdownTick
import app.ui.callbacks.LoginResultHandler
import app.ui.callbacks.LoginStateHandler
import app.ui.callbacks.NormalDialogResultHandler3
import app.ui.callbacks.SettingItemClickListener
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.modules.HeaderInterceptor
import com.ralrovel.eduzoneviewer.modules.HttpExceptionWithBody
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginAction
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel.LoginFailure
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel.UserInfoState
import com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel
import exam.model.MyListItem
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sign-in, the account pages and My page through their handlers. The Hilt graph
 * and the binding mapper are not in the build, so each activity is built but not created: the
 * test gives it its binding and its view model, and attaches its fragment host for dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * One local backend server serves every test in this class, reached through LoginRepository
     * and SettingRepository.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = app.data.BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = app.data.BackendServer.stop()
    }

    /**
     * The Robolectric application, used for Hawk, resources and the base URL string.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var login: LoginRepository
    private lateinit var settings: SettingRepository

    @Before
    fun setUp() {
        // Hawk is initialised and emptied before each test, so countdown keys, link tables and
        // tokens never leak between tests. The device id is then re-added with a nanoTime suffix.
        Hawk.init(app).build()
        Hawk.deleteAll()
        Hawk.put("PREF_APP_ID", "test-device-${System.nanoTime()}")
        val api = Retrofit.Builder().baseUrl(app.getString(R.string.live_dot_com_base_url))
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(AuthPrefs())).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)
        // Both repositories share one NetworkApi built with the header interceptor, and each gets
        // its own TrackerRetriver over that api.
        login = LoginRepository(api, TrackerRetriver(api, AuthPrefs()))
        settings = SettingRepository(api, TrackerRetriver(api, AuthPrefs()))
    }

    /**
     * Looks up a field declared directly on owner, not an inherited one, and opens it for
     * reflection. It throws NoSuchFieldException if the name is absent.
     */
    private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

    /** Stands in for `by viewModels()` (whose factory is Hilt's) and for the fragment host that onCreate attaches. */
    private fun <A : FragmentActivity> prepared(activity: A, delegate: String, vm: Any): A {
        // Replaces the activity's view-model delegate with an already-initialised Lazy, so the
        // first read of the property returns vm without any factory. delegate is the backing field
        // name Kotlin gives a delegated property, e.g. loginViewModel$delegate.
        field(activity.javaClass, delegate).set(activity, lazyOf(vm))
        (field(ComponentActivity::class.java, "savedStateRegistryController").get(activity) as SavedStateRegistryController).performRestore(null)
        (field(FragmentActivity::class.java, "mFragments").get(activity) as FragmentController).attachHost(null)
        return activity
    }

    private fun loginScreen(vm: LoginViewModel): LoginActivity {
        // buildActivity(...).get() gives the instance without calling onCreate. The binding is
        // therefore set by hand from activity_login, inflated under an AppCompat light theme, with
        // a null binding component.
        val activity = prepared(Robolectric.buildActivity(LoginActivity::class.java).get(), "loginViewModel\$delegate", vm)
        activity.binding = LoginBinding(null, LayoutInflater.from(ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light))
            .inflate(R.layout.activity_login, null))
        return activity
    }

    /**
     * MyActivity gets only its view model; unlike the login screen, no binding is set.
     */
    private fun myPage(vm: MyViewModel) =
        prepared(Robolectric.buildActivity(MyActivity::class.java).get(), "viewModel\$delegate", vm)

    /**
     * Wraps a 400 response whose body is the given JSON text in HttpExceptionWithBody, the error
     * type LoginErrorHandler is handed below.
     */
    private fun serverError(body: String) =
        HttpExceptionWithBody(HttpException(Response.error<Any>(400, body.toResponseBody())))

    @Test
    fun wrongPasswordThenLockShowTheMessageAndTheCountdown() {
        val vm = LoginViewModel(login, AuthPrefs())
        val activity = loginScreen(vm)
        val message = activity.binding.invalidMessage

        // A 401 MessageFailure must put login_wrong_login into invalidMessage and make it visible.
        LoginStateHandler(activity)(LoginFailure.MessageFailure(ErrorBodyResponse(responseCode = "401")))
        assertEquals(activity.getString(R.string.login_wrong_login), message.text.toString())
        assertEquals(View.VISIBLE, message.visibility)

        // A 423 stores a countdown deadline under PREF_LOGIN_ENABLE_COUNTDOWN and sets loading to
        // false. The check only needs the deadline to be positive.
        LoginStateHandler(activity)(LoginFailure.MessageFailure(ErrorBodyResponse(responseCode = "423")))
        assertTrue(Hawk.get("PREF_LOGIN_ENABLE_COUNTDOWN", 0L) > 0L)
        assertEquals(false, vm.loading.value)
        // 125 000 ms is 125 s, i.e. 2 min 5 s, so the lock text is formatted with "02:05".
        LoginCountdownTick(activity)(125_000L)
        assertEquals(activity.getString(R.string.login_wrong_5times_login, "02:05"), message.text.toString())
        // A tick of 0 ends the lock: the message hides, loading flips back to true and the stored
        // deadline is removed.
        LoginCountdownTick(activity)(0L)
        assertEquals(View.GONE, message.visibility)
        assertEquals(true, vm.loading.value)
        assertFalse(Hawk.contains("PREF_LOGIN_ENABLE_COUNTDOWN"))
    }

    @Test
    fun blockedAccountShowsTheAlertAndServerCodesOpenTheirPage() {
        val vm = LoginViewModel(login, AuthPrefs())
        val activity = loginScreen(vm)
        // A 403 DialogFailure commits a dialog tagged LoginAlertDialog. executePendingTransactions
        // makes it findable at once, and its arguments carry ALERT_DIALOG_TAG under REQUEST_TAG.
        LoginStateHandler(activity)(LoginFailure.DialogFailure(ErrorBodyResponse(responseCode = "403")))
        activity.supportFragmentManager.executePendingTransactions()
        val alert = activity.supportFragmentManager.findFragmentByTag("LoginAlertDialog")!!
        assertEquals("ALERT_DIALOG_TAG", alert.requireArguments().getString("REQUEST_TAG"))

        // Each of these four codes arrives as a 400 body with a go_url. The handler must accept
        // it, and the screen must open WebViewActivity on that URL. nextStartedActivity pops the
        // intent it returns, so each round sees only its own.
        for (code in listOf("1000", "1060", "9998", "9999")) {
            assertTrue(LoginErrorHandler(vm)(serverError("""{"response_code":"$code","title":"T$code","go_url":"/page/$code"}""")))
            LoginStateHandler(activity)(vm.loginFailure.value!!)
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals("/page/$code", page.getStringExtra("EXTRA_WEBVIEW_URL"))
        }
    }

    @Test
    fun signInWithGoHomeOpensThePortalWithTheKeptAfterActions() {
        val activity = loginScreen(LoginViewModel(login, AuthPrefs()))
        // With goHome set, a successful sign-in must start NewMainActivity and finish this screen.
        activity.goHome = true
        // Two after-actions with codes 1020 and 2000. Only 1020 is expected in the portal's
        // extras, so 2000 is dropped before the intent is built.
        val actions = arrayListOf(ResLogin.AfterAction("1020", "change password", ""), ResLogin.AfterAction("2000", "other", ""))
        val result = ResLogin("200", "", "a", "r", actions, null, null, null)
        LoginResultHandler(activity)(UserInfoState.UserInfoSuccess(result, MineResponse()))

        val portal = shadowOf(activity).nextStartedActivity
        assertEquals(NewMainActivity::class.java.name, portal.component!!.className)
        val kept = portal.getParcelableArrayListExtra("EXTRA_AFTER_ACTION", ResLogin.AfterAction::class.java)!!
        assertEquals(listOf("1020"), kept.map { it.responseCode })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accountPagesFollowTheLinkTablesInAppFlag() {
        // member_manage_link is stored with its in-app flag false and private_link with true, and
        // the two pages below are opened from these entries.
        Hawk.put("PREF_MEMBER_MANAGE_LINK", ResWebViewUrl.LinkInfo("member_manage_link", "http://x/manage", false))
        Hawk.put("PREF_PRIVATE_LINK", ResWebViewUrl.LinkInfo("private_link", "http://x/private", true))
        val vm = MyViewModel(AuthPrefs(), login, settings)
        // Only memGroup and memIsLocal are set on the user; the membership action below runs with
        // these values.
        vm.user = MineResponse(memberInfo = ResMine.MemberInfo(memGroup = "S", memIsLocal = "Y"))
        val activity = myPage(vm)

        // The false flag shows up as EXTRA_WEB_VIEW_IS_BROWSER true on the intent the action
        // starts.
        AccountMembershipAction(activity)()
        val manage = shadowOf(activity).nextStartedActivity
        assertEquals("http://x/manage", manage.getStringExtra("EXTRA_WEBVIEW_URL"))
        assertTrue(manage.getBooleanExtra("EXTRA_WEB_VIEW_IS_BROWSER", false))

        // The personal-information row opens private_link's URL with URL_TYPE_PRIVATE as its page
        // type.
        SettingItemClickListener(activity).onItemClicked(MyListItem(R.string.setting_personal_information))
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals("http://x/private", privacy.getStringExtra("EXTRA_WEBVIEW_URL"))
        assertEquals("URL_TYPE_PRIVATE", privacy.getStringExtra("EXTRA_WEB_VIEW_TYPE"))
    }

    @Test
    fun confirmedLogoutClearsTheStoredTokens() {
        // A real sign-in first, so there are stored tokens for the logout to clear.
        runBlocking { LoginAction(LoginViewModel(login, AuthPrefs()), "student1", "pass1234")() }
        assertTrue(AuthPrefs.getAccessToken().isNotEmpty())
        val vm = MyViewModel(AuthPrefs(), login, settings)
        val confirm = NormalDialogResultHandler3(myPage(vm))

        // Delivers the negative result and then the positive one under DIALOG_LOGOUT_TAG, using
        // the EXTRA_NORMAL_DIALOG_RESULT key the handler reads.
        confirm("DIALOG_LOGOUT_TAG", bundleOf("EXTRA_NORMAL_DIALOG_RESULT" to NormalDialogResult2.NormalDialogNegativeResult))
        confirm("DIALOG_LOGOUT_TAG", bundleOf("EXTRA_NORMAL_DIALOG_RESULT" to NormalDialogResult2.NormalDialogPositiveResult))
        // Logout completes off the test thread. The loop polls the main looper every 20 ms for up
        // to 5 s until loginLiveData is set.
        val end = System.currentTimeMillis() + 5000
        while (vm.loginLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Unit, vm.loginLiveData.value)
        // Afterwards the access token reads as empty and the refresh token key is gone from Hawk.
        assertEquals("", AuthPrefs.getAccessToken())
        assertFalse(Hawk.contains("PREF_REFRESH_TOKEN"))
    }
}
