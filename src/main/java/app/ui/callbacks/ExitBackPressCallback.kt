package app.ui.callbacks

import androidx.activity.OnBackPressedCallback
import app.common.DialogUtils
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/**
 * Intercepts back on the main screen to show an exit confirmation instead of leaving at once.
 */
class ExitBackPressCallback(private val activity: NewMainActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        DialogUtils.showNormalDialog(
            DialogUtils.asDialogManager(activity),
            "APP_EXIT_TAG",
            activity.getString(R.string.exit_app, *arrayOf(activity.getString(com.shockwave.pdfium.R.string.app_name))),
            true, R.string.exit, R.string.cancel, true,
            128
        )
    }
}
