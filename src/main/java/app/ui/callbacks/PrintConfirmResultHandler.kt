/*
 * Handles the print confirm dialog's result. A Positive result saves the confirmation through the
 * view model, and any other or missing result skips that step. After this, whenever the print file
 * exists, the print bottom sheet opens with its request tag and the viewer moves to a page.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

import androidx.core.os.bundleOf
import app.dialog.PrintBottomSheetFragment
import app.dialog.PrintConfirmDialogResult

import java.io.File

class PrintConfirmResultHandler(private val activity: ViewerActivity) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Reading uses the typed API on 33 and later and a safe cast below that, so an unexpected
        // value becomes null and falls into the empty branch.
        val result = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(
                "EXTRA_PRINT_CONFIRM_DIALOG_RESULT",
                PrintConfirmDialogResult::class.java
            )
        } else {
            bundle.getParcelable<Parcelable>("EXTRA_PRINT_CONFIRM_DIALOG_RESULT") as? PrintConfirmDialogResult
        }

        when (result) {
            PrintConfirmDialogResult.Positive -> {
                activity.viewModel.savePrintConfirm()
            }

            else -> {}
        }

        // The print sheet and moving pages depend only on the file existing, even when the dialog was not
        // confirmed.
        if (File(activity.viewModel.printFilePath()).exists()) {
            // The print sheet (with or without handwriting) reports to the viewer, which prints.
            showDialog(activity.asDialogManager(), PrintBottomSheetFragment().apply { arguments = bundleOf("REQUEST_TAG" to "PRINT_BOTTOM_SHEET_FRAGMENT_TAG") }, "PrintBottomSheet")

            // With print type 300 the target is the prepared page, otherwise the current page. One
            // is added in both cases, so a value of 4 moves to page 5.
            val prepareCurrentPage: Int =
                if (activity.viewModel
                        .printType() == 300
                ) {
                    activity.viewModel.preparePage() + 1
                } else {
                    activity.viewModel.currentPage() + 1
                }

            activity.moveToPage(prepareCurrentPage)
        }
    }
}
