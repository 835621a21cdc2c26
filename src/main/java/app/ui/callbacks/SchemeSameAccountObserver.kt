/*
 * Reacts to the same-account check: true continues to the version check, while false starts the
 * logout path in a coroutine.
 */
package app.ui.callbacks

import app.coroutines.doLogout
import app.core.GeometryUtils
import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity

class SchemeSameAccountObserver(private val activity: SchemeActivity) : (Boolean) -> Unit {
    override fun invoke(sameAccount: Boolean) {
        if (sameAccount) {
            // 같은 계정이면 -> 버전 체크
            activity.viewModel.checkVersion()
        } else {
            // 다른 계정이면 -> 로그아웃 처리부터 진행
            val vm = activity.viewModel
            // initialized is set before the logout is launched, so it is already true while
            // doLogout runs.
            vm.initialized = true
            with(vm) { GeometryUtils.scopeOf(vm).launchApiCall(block = { vm.doLogout() }) }
        }
    }
}
