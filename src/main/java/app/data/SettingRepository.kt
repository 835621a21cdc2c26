/*
 * Turns notification toggles into a push-setting request sent through ApiCaller, and keeps
 * favourite colours and per-user preferences in Hawk.
 */
package app.data

import app.exam.NetworkApi
import app.network.ApiCaller
import app.response.ReqPushSetting
import com.orhanobut.hawk.Hawk
import exam.model.NotificationSetData
import javax.inject.Inject
import javax.inject.Named

class SettingRepository @Inject constructor(
    @Named("DotComAPI") val api: NetworkApi,
    val store: ApiCaller
) {

    suspend fun requestPushSetting(list: ArrayList<NotificationSetData>, userId: Int, done: Int?) {
        val data = ReqPushSetting("", userId, done, null, null, null)
        // type 0: notice, 1: AI recommendation, 2: marketing
        for (n in list) {
            // Types other than 0, 1 and 2 are ignored, and a later entry of the same type
            // overwrites an earlier one; for example, entries (0, on) and (2, off) set notice and
            // marketing only.
            when (n.type) {
                0 -> data.notice = n.status
                1 -> data.aiRecommend = n.status
                2 -> data.marketing = n.status
            }
        }
        store.call { api.pushSetting(data) }
    }

    /** The colour picker's favourites, at most 20, kept across sessions. */
    fun loadFavoriteColors(): ArrayList<Int> = Hawk.get("PREF_FAVORITE_COLORS", ArrayList<Int>())

    /**
     * Replaces the whole stored list under the key that loadFavoriteColors reads.
     */
    fun saveFavoriteColors(colors: ArrayList<Int>) {
        Hawk.put("PREF_FAVORITE_COLORS", colors)
    }

    companion object {

        /**
         * The key is the name plus the user id, so "theme" and "7" read "theme_7".
         */
        fun getUserPref(key: String, userId: String) = Hawk.get("${key}_$userId", "") as String
    }
}
