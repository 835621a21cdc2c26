/*
 * Reads and writes Hawk values, returning defaults or skipping writes while Hawk is not built.
 */
package app.data

import app.response.ResWebViewUrl
import com.orhanobut.hawk.Hawk
import javax.inject.Inject

class HawkStore @Inject constructor() {
    fun putValue(value: Any, key: String) = Companion.putValue(value, key)

    companion object {
        /** Hawk 값 조회 (초기화 전에는 기본값) */
        fun getValue(defaultValue: ResWebViewUrl.LinkInfo, key: String): Any? {
            // Before Hawk is built, the caller's default comes back unchanged.
            if (Hawk.isBuilt()) {
                return Hawk.get(key, defaultValue)
            } else {
                return defaultValue
            }
        }

        fun putValue(value: Any, key: String) {
            // When Hawk is not built, the write does nothing and the value is lost.
            if (Hawk.isBuilt()) {
                Hawk.put(key, value)
            }
        }
    }
}
