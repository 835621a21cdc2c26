/*
 * Parcelable OK outcome that LoginAlertDialog posts under EXTRA_NORMAL_DIALOG_RESULT.
 */
package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NormalDialogResultHolder:Parcelable {

    @Parcelize
    object NormalDialogResultHolderOk : NormalDialogResultHolder()
}
