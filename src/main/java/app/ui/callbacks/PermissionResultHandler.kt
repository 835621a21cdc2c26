/*
 * Handles the permission dialog's fragment result on ViewerActivity. A positive result turns on
 * each push category whose current pushStatus flag is false and passes that list to
 * updatePushSetting. A negative result only records the AI notice date, and unknown or missing
 * results are ignored.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dialog.DialogResult
import app.data.Logger
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import exam.model.NotificationSetData

class PermissionResultHandler(private val activity: ViewerActivity) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("EXTRA_PERMISSION_DIALOG_RESULT", DialogResult::class.java)
        } else {
            result.getParcelable<Parcelable>("EXTRA_PERMISSION_DIALOG_RESULT")
        } as? DialogResult
        when (result) {
            is DialogResult.PositiveResult -> {
                val notificationSetList = arrayListOf<NotificationSetData>()
                Logger.e("newbie result.type=${result.type}")
                Logger.e("newbie result = ${result.pushStatus}")
                // types: 0 notice, 1 AI recommendation, 2 marketing
                if (result.pushStatus?.notice == false) notificationSetList.add(NotificationSetData(0, true))
                if (result.pushStatus?.aiRecommend == false) notificationSetList.add(NotificationSetData(1, true))
                // mktEnabled is true only when marketing was explicitly off and is now being
                // turned on, and it is also passed separately to updatePushSetting.
                val mktEnabled = result.pushStatus?.marketing == false
                if (mktEnabled) notificationSetList.add(NotificationSetData(2, true))
                activity.viewModel.updatePushSetting(notificationSetList, mktEnabled)
            }
            is DialogResult.NegativeResult -> {
                activity.viewModel.saveAiNoticeDate()
            }
            else -> {}
        }
    }
}
