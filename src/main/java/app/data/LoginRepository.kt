/*
 * Gives login calls the network API and cache, runs logout through the cache manager, and reads
 * stored member info, push key and app ID from Hawk.
 */
package app.data

import app.cache.CacheManager
import app.exam.NetworkApi
import app.response.LogoutRequest
import app.response.ResMine
import app.response.SuccessResponse
import com.orhanobut.hawk.Hawk
import javax.inject.Inject
import javax.inject.Named

class LoginRepository @Inject constructor(
    @Named("DotComAPI")
    val api : NetworkApi,
    val cache: CacheManager,
)
{
    /**
     * This is read from Hawk on each access.
     */
    val pushKey: String get() = getPushKey()

    suspend fun requestLogout(
        request: LogoutRequest
    ): SuccessResponse {
        // Runs api.logout inside cache.execute and returns whatever that yields.
        return cache.execute {
            api.logout(
                request
            )
        }
    }

    companion object {

        /** 회원정보 PREF_MINE */
        fun getMine(): ResMine {
            // A stored value of another type, or a missing class, falls back to an empty ResMine
            // instead of throwing.
            return try {
                Hawk.get(PREF_MINE, ResMine())
            } catch (e: ClassCastException) {
                ResMine()
            } catch (ignore: NoClassDefFoundError) {
                ResMine()
            }
        }

        /** 푸시키 PREF_PUSH_KEY */
        fun getPushKey(): String {
            return Hawk.get("PREF_PUSH_KEY", "")
        }

        /** 어플리케이션 ID PREF_APP_ID */
        @JvmStatic
        fun getAppId(): String {
            return Hawk.get(PREF_APP_ID, "")
        }
    }
}
