/*
 * Drives SchemeViewModel through its deep-link actions against a FakeNetworkApi that records each
 * call as a name and request pair. setUp stores an existing access token in Hawk and sets the link
 * data that the actions read. It also wires replies: compareToken answers from sameAccount,
 * tokenLogin returns new tokens, and any other call gets a plain success. The tests invoke
 * CompareAccessTokenAction. For another account they then run doLogout, swap the stored token and
 * run DoLoginAction, and check the call order, Hawk and the LiveData.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.cache.CacheManager
import app.coroutines.doLogout
import app.data.AuthPrefs
import app.data.CommonRepository
import app.data.FakeNetworkApi
import app.data.HawkStore
import app.data.LoginRepository
import app.response.CompareTokenRequest
import app.response.ResCompareToken
import app.response.ResTokenLogin
import app.response.SuccessResponse
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The deep link's two branches as SchemeActivity drives them: `compareToken` decides; another
 * account is logged out, the link's token stored and `tokenLogin` run before the portal opens.
 */
@RunWith(RobolectricTestRunner::class)
class SchemeViewModelTest {
    private lateinit var fake: FakeNetworkApi
    private lateinit var vm: SchemeViewModel
    /**
     * It is read when compareToken is answered, so a test changes it before invoking the action.
     */
    private var sameAccount = true

    @Before
    fun setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        // This is the current account's token, which compareToken must send alongside the link's
        // token.
        Hawk.put("PREF_ACCESS_TOKEN", "old-token")
        fake = FakeNetworkApi { name, _ ->
            when (name) {
                "compareToken" -> ResCompareToken("200", null, sameAccount)
                "tokenLogin" -> ResTokenLogin("200", "", ResTokenLogin.TokenInfo("new-access", "new-refresh"))
                else -> SuccessResponse("200")
            }
        }
        // A CacheManager that uses only its interface defaults.
        val cache = object : CacheManager {}
        vm = SchemeViewModel(AuthPrefs(), CommonRepository(fake.api, cache), HawkStore(), LoginRepository(fake.api, cache))
        vm.onelinkData = SchemeViewModel.OneLinkData(type = "1", access = "link-token", exPaprNo = "E1")
    }

    @Test
    fun sameAccountIsReported() = runBlocking {
        // Only compareToken is called, with the stored token paired with the link's access token.
        // A same-account reply leaves loadingLiveData true.
        CompareAccessTokenAction(vm)()
        assertEquals(CompareTokenRequest("old-token", "link-token"), fake.calls.single().second)
        assertEquals(true, vm.loadingLiveData.value)
    }

    @Test
    fun otherAccountLogsOutThenSignsInWithTheLinkToken() = runBlocking {
        sameAccount = false
        CompareAccessTokenAction(vm)()
        // Another account shows up as false on loadingLiveData.
        assertEquals(false, vm.loadingLiveData.value)
        vm.doLogout()
        // doLogout removes the stored token, and its logout call appears in the log checked below.
        assertFalse(Hawk.contains("PREF_ACCESS_TOKEN"))
        // What SchemeResultHandler does once the link table is in.
        Hawk.put("PREF_ACCESS_TOKEN", vm.onelinkData.access)
        DoLoginAction(vm)()
        // The calls arrive in this order, and no other call is made.
        assertEquals(listOf("compareToken", "logout", "tokenLogin"), fake.calls.map { it.first })
        // tokenLogin's answer replaces the link token in Hawk.
        assertEquals("new-access", Hawk.get<String>("PREF_ACCESS_TOKEN"))
        // The link data is then published unchanged on onelinkLiveData.
        assertEquals(vm.onelinkData, vm.onelinkLiveData.value)
    }
}
