package app.ui.callbacks

import app.common.IntentFactory
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/**
 * 보관함 버튼 클릭을 처리하는 콜백.
 * createWebViewIntent 로 보관함 웹뷰 화면을 띄운다.
 */
internal class NewMainStorageClick(
    private val activity: NewMainActivity
) : () -> Unit {

    override fun invoke() {
        // The title comes from a string resource and the path is relative.
        val intent = IntentFactory.createWebViewIntent(
            activity,
            activity.getString(R.string.storage),
            "/exam/storageBox.asp"
        )
        activity.startActivity(intent)
    }
}
