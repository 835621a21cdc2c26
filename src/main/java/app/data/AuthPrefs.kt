package app.data

import app.session.sAccessToken
import app.session.sLoginType
import app.session.sRefreshToken
import com.orhanobut.hawk.Hawk
import javax.inject.Inject

class AuthPrefs @Inject constructor() {
    /** Stores a new access token (login, refresh) for the header interceptor. */
    fun putAccessToken(token: String?) { sAccessToken = token ?: ""; Hawk.put("PREF_ACCESS_TOKEN", sAccessToken) }

    /** Stores the auth code the version check hands out. */
    fun putSecretKey(key: String?) { Hawk.put("PREF_SECRET_KEY", key ?: "") }

    fun clearPreferences() = Companion.clearPreferences()

    companion object {
        /** 액세스토큰 PREF_ACCESS_TOKEN */
        fun getAccessToken(): String {
            // Before Hawk is built this returns an empty string instead of reading storage.
            return if (Hawk.isBuilt()) Hawk.get("PREF_ACCESS_TOKEN", "") else ""
        }

        /**
         * 로그인 관련 환경설정값을 지운다.
         */
        fun clearPreferences() {
            // In-memory session values are reset before stored keys, so readers see logged-out
            // state even if storage deletion fails.
            sAccessToken = ""
            sRefreshToken = ""
            sLoginType = 0
            // Unlike getAccessToken, these deletes do not check Hawk.isBuilt first.
            Hawk.delete("PREF_ACCESS_TOKEN")
            Hawk.delete("PREF_REFRESH_TOKEN")
            Hawk.delete(PREF_MINE)
            Hawk.delete("PREF_IS_SHOW_TUTORIAL")
            Hawk.delete("PREF_CHANGE_PASSWORD_POPUP")
            Hawk.delete("PREF_OVER_FOURTEEN_POPUP")
            Hawk.delete("PREF_DO_NOT_SHOW_TODAY_NOTICE_AI")
            Hawk.delete("PREF_DO_NOT_SHOW_TODAY_MARKETING")
        }
    }
}
