/*
 * Turns the splash screen's result code into the next step. Code 0 checks Google Play services and
 * then either shows a dialog or starts the version-check call. Codes 1 and 2 show the same network
 * error dialog. A null code or any other value does nothing.
 */
package app.ui.callbacks

import app.base.viewmodel.LoadingType
import app.common.asDialogManager
import app.common.showNormalDialog
import app.coroutines.checkVersionTask
import androidx.lifecycle.viewModelScope
import app.coroutines.SplashVersionErrorHandler
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * 스플래시 화면의 결과 코드를 처리한다.
 *   - 0: Google Play 서비스 사용 가능 여부 확인 후 버전 체크 API 호출
 *   - 1, 2: 네트워크 에러 다이얼로그 표시
 */
internal class SplashVersionHandler(
    private val activity: SplashActivity
) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        when (resultCode) {
            0 -> { // 성공
                // Any result other than SUCCESS, such as services missing or needing an update,
                // stops here with a dialog and no version check.
                val connectionResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
                if (connectionResult != ConnectionResult.SUCCESS) {
                    showNormalDialog(activity.asDialogManager(),
                        requestTag = "CANNOT_USE_GOOGLE_SERVICE",
                        message = activity.getString(R.string.unavailable_play_service)
                    )
                } else {
                    // The call runs with the Background loading type and is tagged as the version
                    // check. Its failures go to SplashVersionErrorHandler.
                    with(activity.viewModel) { viewModelScope.launchApiCall(
                        block = { checkVersionTask(activity.viewModel) },
                        loadingType = LoadingType.Background,
                        errorHandler = SplashVersionErrorHandler(activity.viewModel),
                        tag = "API_TAG_VERSION_CHECK"
                    ) }
                }
            }

            1 -> { // 네트워크 에러
                showNormalDialog(activity.asDialogManager(),
                    requestTag = "NETWORK_ERROR_TAG",
                    message = activity.getString(R.string.error_mas_network_error)
                )
            }

            // Code 2 shows the same dialog under the same request tag as code 1, so a listener
            // keyed on that tag cannot tell them apart.
            2 -> { // 네트워크 에러
                showNormalDialog(activity.asDialogManager(),
                    requestTag = "NETWORK_ERROR_TAG",
                    message = activity.getString(R.string.error_mas_network_error)
                )
            }
        }
    }
}
