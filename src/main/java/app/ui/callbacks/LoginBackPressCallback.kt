package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity

/**
 * 로그인 화면 하드웨어 Back 처리 콜백.
 *
 * 보관함 또는 알림 목록 URL 에서 진입한 경우 EXTRA_WEBVIEW_URL = true 를 담아
 * RESULT_OK 로 화면을 닫는다.
 */
internal class LoginBackPressCallback(
    private val activity: LoginActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val result = Intent()
        // Only these two entry URLs add the flag; every other entry returns RESULT_OK with an
        // empty intent.
        if (activity.webViewUrl == "/exam/storageBox.asp" || activity.webViewUrl == "/Alarm/pushList.asp") result.putExtra("EXTRA_WEBVIEW_URL", true)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
