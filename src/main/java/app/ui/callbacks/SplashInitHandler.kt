package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity

/** Splash 신호 수신 후 초기 데이터 로딩을 시작한다. */
class SplashInitHandler(private val activity: SplashActivity) : (Unit) -> Unit {
    /**
     * The Unit signal carries no data. Each call runs initialize again.
     */
    override fun invoke(use: Unit) {
        activity.viewModel.initialize()
    }
}
