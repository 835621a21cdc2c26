/*
 * Builds tracking requests through RouteTable, given a CommonRepository over an api made without a
 * converter, and checks the fields taken from Hawk and from the table lookup by activity name.
 * Storing an access token part-way through switches login mode from 0 to 1. An activity name
 * missing from the table falls back to the base page URL.
 */
package app.route

import app.data.AuthPrefs
import app.data.CommonRepository
import app.exam.NetworkApi
import app.tracker.TrackerRetriver
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** Tracking events take the login state, CID and page from storage and the route table. */
@RunWith(RobolectricTestRunner::class)
class RouteTableTest {
    @Test
    fun eventCarriesStoredStateAndRoute() {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.put("PREF_CREATED_CID", "cid-7")
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(NetworkApi::class.java)
        val routes = RouteTable(CommonRepository(api, TrackerRetriver(api, AuthPrefs())))
        // Built before any token is stored, so login mode is 0 and the known activity name gives
        // its own page.
        val before = routes.buildRequest("Event", "loginactivity")
        assertEquals("0", before.event_param_login_mode)
        assertEquals("cid-7", before.event_param_created_cid)
        assertEquals("https://m.app.example/main/login", before.event_param_current_page_url)
        // Storing a token is what flips login mode; the next request shows it.
        Hawk.put("PREF_ACCESS_TOKEN", "token")
        val unknown = routes.buildRequest("Event", "nosuchactivity")
        assertEquals("1", unknown.event_param_login_mode)
        assertEquals("https://m.app.example", unknown.event_param_current_page_url)
    }
}
