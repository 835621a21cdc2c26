/*
 * Rebuilds every outgoing request with identity headers and passes it down the OkHttp chain.
 * Request.Builder.header() replaces any same-named header the caller set, so these values always
 * win.
 */
package com.ralrovel.eduzoneviewer.modules

import app.data.AuthPrefs
import app.data.PREF_APP_ID
import com.orhanobut.hawk.Hawk
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds what the server needs to know the caller to every request: the access token, the refresh
 * token (read only by the refresh call), the device id the tokens are bound to and the OS type.
 */
// The token is read through AuthPrefs's static accessor, so the instance is only taken.
class HeaderInterceptor(@Suppress("UNUSED_PARAMETER") authPrefs: AuthPrefs) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("os-type", "aos")
            .header("access_token", AuthPrefs.getAccessToken())
        // Hawk reads fail before the application has built it; send nothing then.
        if (Hawk.isBuilt()) {
            // Without Hawk built, refresh_token and deviceid are left out entirely rather than
            // sent empty; once it is built, a missing key is sent as an empty value.
            builder.header("refresh_token", Hawk.get("PREF_REFRESH_TOKEN", "") ?: "")
            builder.header("deviceid", Hawk.get(PREF_APP_ID, "") ?: "")
        }
        return chain.proceed(builder.build())
    }
}
