/*
 * Handles the print bottom sheet's fragment result. Only a ConfirmResult is acted on, and its
 * withDraw value goes to the viewer's print selection. Any other or missing result is ignored.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

import app.dialog.WithdrawDialogResult

class PrintBottomSheetResultHandler(private val activity: ViewerActivity) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The value is read as a WithdrawDialogResult, through the typed API on 33 and later and a
        // safe cast below that.
        val result = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(
                "EXTRA_PRINT_BOTTOM_SHEET_DIALOG_RESULT",
                WithdrawDialogResult::class.java
            )
        } else {
            bundle.getParcelable<Parcelable>("EXTRA_PRINT_BOTTOM_SHEET_DIALOG_RESULT") as? WithdrawDialogResult
        }

        if (result is WithdrawDialogResult.ConfirmResult) activity.viewModel.applyPrintSelection(result.withDraw)
    }
}
