/*
 * Exercises UrlHelper's lookups of link entries stored in Hawk, its target and SSO URL builders,
 * and ToastHelper's custom toast view. Built URLs are parsed with Uri so single query parameters
 * can be checked.
 */
package app.common

import android.net.Uri
import android.widget.TextView
import android.widget.Toast
import app.response.ResWebViewUrl
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The stored link table and the target-url rules that every web page rests on. */
@RunWith(RobolectricTestRunner::class)
class UrlHelperTest {
    @Test
    fun linkTypesReadTheStoredTable() {
        // Hawk is initialised here, and the entry for URL_TYPE_FIND_PW is stored under
        // PREF_FIND_PASSWORD_LINK.
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.put("PREF_FIND_PASSWORD_LINK", ResWebViewUrl.LinkInfo("find_pw", "http://x/find", false))
        assertEquals("http://x/find", UrlHelper.getLinkUrl("URL_TYPE_FIND_PW"))
        assertFalse(UrlHelper.getLinkFlag("URL_TYPE_FIND_PW"))
        // A type with no stored entry and a null type both give an empty URL rather than null.
        assertEquals("", UrlHelper.getLinkUrl("URL_TYPE_JOIN"))
        assertEquals("", UrlHelper.getLinkUrl(null))
    }

    @Test
    fun targetUrlWithholdsSchoolForNewUsers() {
        // Existing query parameters are kept and device_id is appended. With isNewbie true, the
        // given sclId is not added.
        val url = Uri.parse(UrlHelper.buildTargetUrl("http://h/p?a=1", "Y", "dev", sclId = "77", isNewbie = true))
        assertEquals("1", url.getQueryParameter("a"))
        assertEquals("dev", url.getQueryParameter("device_id"))
        assertNull(url.getQueryParameter("scl_id"))
        // An empty token leaves out onetime_token_key, and the original URL, query included, is
        // carried whole in gourl.
        val sso = Uri.parse(UrlHelper.buildSsoUrl("http://h/p?a=1", ""))
        assertNull(sso.getQueryParameter("onetime_token_key"))
        assertEquals("http://h/p?a=1", sso.getQueryParameter("gourl"))
    }

    @Test
    fun toastShowsMessageInTheAppLayout() {
        ToastHelper.show(RuntimeEnvironment.getApplication(), Toast.LENGTH_SHORT, "saved")
        // The toast uses a custom view whose R.id.text holds the message.
        val view = ShadowToast.getLatestToast().view!!
        assertEquals("saved", view.findViewById<TextView>(R.id.text)!!.text.toString())
    }
}
