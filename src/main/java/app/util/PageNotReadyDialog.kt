package app.util

import androidx.fragment.app.FragmentActivity
import app.common.asDialogManager
import app.common.showNormalDialog
import com.ralrovel.eduzoneviewer.R

/** Tells that the paper's pages are not loaded yet, so there is nothing to draw on or erase. */
fun FragmentActivity.showPageNotReadyDialog() =
    showNormalDialog(asDialogManager(), message = getString(R.string.page_not_ready))
