/*
 * Builds the web URLs the viewer loads: an SSO entry URL carrying a one-time token and a
 * destination, page URLs tagged with device and content parameters, fixed sub-page paths chosen by
 * numeric code, and per-type links read from stored LinkInfo preferences. getLinkUrl and
 * getLinkFlag share one type-to-key table, so a type added to one must be added to the other with
 * the same preference key. Every method is stateless and returns a value, and nothing is cached
 * between calls.
 */
package app.common

import android.net.Uri
import app.data.Logger
import app.response.ResWebViewUrl

object UrlHelper {

    /**
     * The token is appended only when browserKey is non-empty, and gourl is always appended.
     * Uri.Builder percent-encodes values, so url "/a?b=1" with key "k1" yields the query
     * onetime_token_key=k1&gourl=%2Fa%3Fb%3D1.
     */
    fun buildSsoUrl(url: String?, browserKey: String): String {
        return Uri.parse("https://m.studyportal.example/sso/app_viewer.asp")
            .buildUpon()
            .apply {
                if (browserKey.isNotEmpty()) {
                    appendQueryParameter("onetime_token_key", browserKey)
                }
                appendQueryParameter("gourl", url)
            }
            .build()
            .toString()
    }

    fun buildTargetUrl(
        targetUrl: String,
        permission: String,
        deviceId: String,
        sclId: String = "",
        textId: String = "",
        exPaprNo: String = "",
        qstSeq: String = "",
        grade: String = "",
        isNewbie: Boolean = false
    ): String {
        // buildUpon keeps any query already on targetUrl and appends after it, so a targetUrl
        // ending in "?x=1" becomes "?x=1&os-type=aos&get_push_system=…". A parameter already
        // present is added a second time, not replaced.
        return Uri.parse(targetUrl)
            .buildUpon()
            .apply {
                // These four parameters are sent on every call, in this order, whatever the
                // optional arguments are.
                appendQueryParameter("os-type", "aos")
                appendQueryParameter("get_push_system", permission)
                appendQueryParameter("device_id", deviceId)
                appendQueryParameter("app_version", "3.2.4(1)")

                // The empty-string defaults mean an omitted argument adds nothing. scl_id is also
                // dropped when isNewbie is true, so sclId "S1" with isNewbie true produces no
                // scl_id parameter.
                if (sclId.isNotEmpty() && !isNewbie) appendQueryParameter("scl_id", sclId)
                if (textId.isNotEmpty()) appendQueryParameter("text_id", textId)
                if (exPaprNo.isNotEmpty()) appendQueryParameter("expapr_no", exPaprNo)
                if (qstSeq.isNotEmpty()) appendQueryParameter("qst_seq", qstSeq)
                if (grade.isNotEmpty()) appendQueryParameter("grade", grade)
            }
            .build()
            .toString()
    }

    /**
     * uri 가 SUB 페이지 일 경우 path 반환.. 그 외는 메인페이지
     */
    fun getPagePath(page: Int) = when (page) {
        // Returns a path only, with no host. Codes 2001 through 2005 select sub-pages, and every
        // other Int, such as 0 or 2006, yields the main page path.
        2001 -> "/Alarm/pushList.asp"
        2002 -> "/Alarm/pushSetting.asp"
        2003 -> "/exam/previousExam.asp"
        2004 -> "/exam/storageBox.asp"
        2005 -> "/exam/examText.asp"
        else -> "/app/main.asp"
    }

    /**
     * Each call reads the LinkInfo stored under the matching preference key and returns its url. A
     * null or unrecognised type returns an empty string rather than failing.
     */
    fun getLinkUrl(type: String?): String {
        // Type names and key names do not always line up. For example, URL_TYPE_UNSUBSCRIBE reads
        // PREF_SECEDE_LINK, URL_TYPE_FIND_PW reads PREF_FIND_PASSWORD_LINK and URL_TYPE_ZOCBO_MAIN
        // reads PREF_MOBILE_ZOCBO_MAIN, so match on the key when editing.
        return when(type) {
            "URL_TYPE_JOIN" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_JOIN_LINK").url
            "URL_TYPE_EXPEVTATION_H" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_EXPEVTATION_H_LINK").url
            "URL_TYPE_EXPEVTATION_M" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_EXPEVTATION_M_LINK").url
            "URL_TYPE_AGREEMENT" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_AGREEMENT_LINK").url
            "URL_TYPE_CHANGE_PASSWORD" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_CHANGE_PASSWORD_LINK").url
            "URL_TYPE_DORMANT" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_DORMANT_LINK").url
            "URL_TYPE_EXAM_UNIT_H" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_EXAM_UNIT_H_LINK").url
            "URL_TYPE_EXAM_UNIT_M" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_EXAM_UNIT_M_LINK").url
            "URL_TYPE_FIND_ID" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_FIND_ID_LINK").url
            "URL_TYPE_FIND_PW" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_FIND_PASSWORD_LINK").url
            "URL_TYPE_LOCAL_TRANSFORM" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_LOCAL_TRANSFORM_LINK").url
            "URL_TYPE_MEMBER_MANAGE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_MEMBER_MANAGE_LINK").url
            "URL_TYPE_ETOOS_MEMBER_MANAGE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_ETOOS_MEMBER_MANAGE_LINK").url
            "URL_TYPE_MILEAGE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_MILEAGE_LINK").url
            "URL_TYPE_NOTICE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_NOTICE_LINK").url
            "URL_TYPE_OVER_14" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_OVER14_LINK").url
            "URL_TYPE_POINT" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_POINT_LINK").url
            "URL_TYPE_PRACTICE_H" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_PRACTICE_H_LINK").url
            "URL_TYPE_PRACTICE_M" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_PRACTICE_M_LINK").url
            "URL_TYPE_PRIVATE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_PRIVATE_LINK").url
            "URL_TYPE_UNSUBSCRIBE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_SECEDE_LINK").url
            "URL_TYPE_SELECT_TYPE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_SELECT_TYPE_LINK").url
            "URL_TYPE_SIMILAR_H" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_SIMILAR_H_LINK").url
            "URL_TYPE_SIMILAR_M" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_SIMILAR_M_LINK").url
            "URL_TYPE_TICKET" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_TICKET_LINK").url
            "URL_TYPE_ZOCBO_MAIN" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_MOBILE_ZOCBO_MAIN").url
            else -> ""
        }
    }

    /**
     * Mirrors the same 26 types and keys as getLinkUrl but returns the stored inApp flag, and
     * unlike getLinkUrl it takes a non-null type. An unrecognised type returns true here, while
     * getLinkUrl returns an empty string for the same type.
     */
    fun getLinkFlag(type: String): Boolean {
        // Every branch performs its own preference read, so calling both getLinkUrl and
        // getLinkFlag for one type reads the same key twice.
        return when(type) {
            "URL_TYPE_JOIN" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_JOIN_LINK").inApp
            "URL_TYPE_EXPEVTATION_H" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_EXPEVTATION_H_LINK").inApp
            "URL_TYPE_EXPEVTATION_M" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_EXPEVTATION_M_LINK").inApp
            "URL_TYPE_AGREEMENT" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_AGREEMENT_LINK").inApp
            "URL_TYPE_CHANGE_PASSWORD" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_CHANGE_PASSWORD_LINK").inApp
            "URL_TYPE_DORMANT" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_DORMANT_LINK").inApp
            "URL_TYPE_EXAM_UNIT_H" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_EXAM_UNIT_H_LINK").inApp
            "URL_TYPE_EXAM_UNIT_M" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_EXAM_UNIT_M_LINK").inApp
            "URL_TYPE_FIND_ID" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_FIND_ID_LINK").inApp
            "URL_TYPE_FIND_PW" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_FIND_PASSWORD_LINK").inApp
            "URL_TYPE_LOCAL_TRANSFORM" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_LOCAL_TRANSFORM_LINK").inApp
            "URL_TYPE_MEMBER_MANAGE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_MEMBER_MANAGE_LINK").inApp
            "URL_TYPE_ETOOS_MEMBER_MANAGE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_ETOOS_MEMBER_MANAGE_LINK").inApp
            "URL_TYPE_MILEAGE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_MILEAGE_LINK").inApp
            "URL_TYPE_NOTICE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_NOTICE_LINK").inApp
            "URL_TYPE_OVER_14" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_OVER14_LINK").inApp
            "URL_TYPE_POINT" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_POINT_LINK").inApp
            "URL_TYPE_PRACTICE_H" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_PRACTICE_H_LINK").inApp
            "URL_TYPE_PRACTICE_M" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_PRACTICE_M_LINK").inApp
            "URL_TYPE_PRIVATE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_PRIVATE_LINK").inApp
            "URL_TYPE_UNSUBSCRIBE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_SECEDE_LINK").inApp
            "URL_TYPE_SELECT_TYPE" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_SELECT_TYPE_LINK").inApp
            "URL_TYPE_SIMILAR_H" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_SIMILAR_H_LINK").inApp
            "URL_TYPE_SIMILAR_M" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_SIMILAR_M_LINK").inApp
            "URL_TYPE_TICKET" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_TICKET_LINK").inApp
            "URL_TYPE_ZOCBO_MAIN" -> Logger.getPref<ResWebViewUrl.LinkInfo>(0, "PREF_MOBILE_ZOCBO_MAIN").inApp
            else -> true
        }
    }
}
