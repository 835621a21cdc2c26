package app.ui.callbacks

import app.common.IntentFactory
import app.core.GeometryUtils
import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.DoLoginAction
import com.orhanobut.hawk.Hawk

/**
 * 딥링크 처리 결과 콜백.
 *
 *   - viewModel.initialized == true 일 때:
 *     access token 을 저장하고 로그인 API 호출을 시작한다.
 *   - initialized == false 일 때:
 *     IntentFactory 의 createOneLinkIntent 로 다음 화면을 띄운 뒤
 *     현재 SchemeActivity 를 종료한다.
 */
internal class SchemeResultHandler(
    private val activity: SchemeActivity
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        if (activity.viewModel.initialized) {
            val vm = activity.viewModel
            val accessToken = vm.onelinkData.access
            // The token is stored only when Hawk is built; the login call runs either way.
            if (Hawk.isBuilt()) {
                Hawk.put("PREF_ACCESS_TOKEN", accessToken)
            }
            with(vm) { GeometryUtils.scopeOf(vm).launchApiCall(block = { DoLoginAction(vm)() }) }
        } else {
            // forceRefresh always receives false here, because this branch runs only when
            // initialized is false.
            activity.startActivity(
                IntentFactory.createOneLinkIntent(
                    activity,
                    activity.viewModel.onelinkData,
                    activity.viewModel.initialized
                )
            )
            // Finish so that back navigation does not return to the scheme screen.
            activity.finish()
        }
    }
}
