package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/**
 * 홈 버튼 클릭을 처리하는 콜백.
 * 로그인 여부에 따라:
 *   - 로그인   → ViewModel 의 홈 이동 처리
 *   - 비로그인 → 메인 웹뷰 열기
 */
internal class NewMainHomeClick(
    private val activity: NewMainActivity
) : () -> Unit {

    override fun invoke() {
        // Signed-in users are routed by the ViewModel; everyone else gets the main web view with
        // no URL.
        if (activity.viewModel.isLoggedIn()) {
            activity.viewModel.navigateHome()
        } else {
            activity.openMainWebView(null)
        }
    }
}
