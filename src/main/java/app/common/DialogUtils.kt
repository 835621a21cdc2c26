/*
 * Shows and dismisses the app's dialogs through a FragmentManagerProvider. Each show helper builds
 * a DialogFragment, packs its options into an arguments Bundle and hands it to showDialog under a
 * fixed tag, so a second call with the same tag first dismisses the dialog already shown.
 * dismissLoading finds a loading dialog by the same tag rule that showLoadingDialog uses. The two
 * listener helpers register result callbacks on the provider's FragmentManager, tied to the
 * calling fragment's or activity's lifecycle. Exceptions while showing or dismissing are logged to
 * Crashlytics instead of being thrown.
 */
package app.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import app.dialog.ColorPickerPopup
import app.dialog.LoadingDialog
import app.dialog.NormalDialogFragment
import app.dialog.PermissionDialog
import app.dialog.TitleMessageDialog
import app.dialog.WritingAlertDialogFragment
import app.response.PushStatusResponse
import app.webview.FragmentResultAdapter
import com.ralrovel.eduzoneviewer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * DialogBuilder is accepted wherever a FragmentManagerProvider is, so the popup goes through the
 * same tag checks as the other dialogs.
 */
fun showColorPicker(dialogBuilder: DialogBuilder,
                    anchor: View, currentColor: Int, typography: Boolean,
                    onColorPicked: (Int, Boolean, Int?) -> Unit) {
    val popup = ColorPickerPopup(anchor, currentColor, typography, onColorPicked)
    showDialog(dialogBuilder, popup, "ColorPickerDialog")
}

fun Fragment.asDialogFragmentManager() = AlertMessage(this)

fun FragmentActivity.asDialogManager() = DialogBuilder(this)


fun dismissLoading(
    dialogManager: FragmentManagerProvider,
    isApi: Boolean = false
) {
    // Must match the tag chosen in showLoadingDialog for the same isApi value, or the dialog is
    // not found and stays on screen.
    val tag = if (isApi) "ApiLoadingDialog" else "LoadingDialog"
    try {
        if (dialogManager.fragmentManager.isDestroyed) return
        val prev = dialogManager.fragmentManager.findFragmentByTag(tag)
        if (prev != null && prev.isAdded) {
            (prev as? DialogFragment)?.dismiss()
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().log(tag)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/**
 * The fragment is the lifecycle owner, so the FragmentManager drops this listener once the
 * fragment is destroyed; the lambda is wrapped in FragmentResultAdapter first.
 */
fun Fragment.setFragmentResultListener(
    dialogFragmentManager: FragmentManagerProvider,
    requestKey: String,
    listener: (String, Bundle) -> Unit
) {
    dialogFragmentManager.fragmentManager.setFragmentResultListener(
        requestKey,
        this,
        FragmentResultAdapter(listener)
    )
}

fun FragmentActivity.setActivityResultListener(
    dialogFragmentManager: FragmentManagerProvider,
    requestKey: String,
    listener: (String, Bundle) -> Unit
) {
    dialogFragmentManager.fragmentManager.setFragmentResultListener(
        requestKey,
        this,
        FragmentResultAdapter(listener)
    )
}

fun showDialog(dialogFragmentManager: FragmentManagerProvider,
               dialog: DialogFragment, tag: String) {
    try {

        // 1. 먼저 상태 확인 및 빠른 종료
        if (dialogFragmentManager.fragmentManager.isDestroyed) return

        // 2. 기존 다이얼로그 정리 (재표시 대비)
        val prev =
            dialogFragmentManager.fragmentManager.findFragmentByTag(tag)
        if (prev != null && prev.isAdded) {
            (prev as? DialogFragment)?.dismiss()
        }

        // 3. 상태가 저장되기 전에만 다이얼로그 표시
        if (dialogFragmentManager.fragmentManager.isStateSaved) return

        // Reached only when the manager is neither destroyed nor state-saved, because show()
        // throws IllegalStateException after state is saved; by this point any dialog with the
        // same tag has already been dismissed.
        dialog.show(dialogFragmentManager.fragmentManager, tag)

    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().log(tag)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

fun showLoadingDialog(dialogFragmentManager: FragmentManagerProvider,
                      isDim: Boolean = false, isApi: Boolean = false) {
    // Example: isApi = true uses the tag ApiLoadingDialog, so an API loading dialog and a plain
    // one are shown and dismissed independently.
    val tag = if (isApi) "ApiLoadingDialog" else "LoadingDialog"
    val dialog = LoadingDialog().apply {
        arguments = bundleOf(
            "USE_DIM" to isDim
        )
    }
    showDialog(dialogFragmentManager, dialog, tag)
}

fun showNormalDialog(
    dialogFragmentManager: FragmentManagerProvider,
    requestTag: String? = null,
    message: String,
    isCancelable: Boolean = false,
    positiveText: Int = R.string.ok,
    negativeText: Int = R.string.cancel,
    useNegativeButton: Boolean = false
) {
    // MESSAGE_ID is always null and USE_HTML_MESSAGE always false, so only the plain message
    // string is passed; the fixed tag means a new NormalDialog replaces one already shown.
    val dialog = NormalDialogFragment().apply {
        arguments = bundleOf(
            "REQUEST_TAG" to requestTag,
            "MESSAGE" to message,
            "MESSAGE_ID" to null,
            "IS_CANCELABLE" to isCancelable,
            "POSITIVE_BUTTON_TEXT" to positiveText,
            "NEGATIVE_BUTTON_TEXT" to negativeText,
            "USE_NEGATIVE_BUTTON" to useNegativeButton,
            "USE_HTML_MESSAGE" to false
        )
    }
    showDialog(dialogFragmentManager, dialog, "NormalDialog")
}

fun showPermissionDialog(
    dialogBuilder: DialogBuilder,
    type: Int,
    pushState: PushStatusResponse.PushState?
) {
    // The request tag is fixed, so every permission dialog reports its result under
    // DIALOG_PERMISSION_AGREE_TAG.
    val dialog = PermissionDialog().apply {
        arguments = bundleOf(
            "REQUEST_TAG" to "DIALOG_PERMISSION_AGREE_TAG",
            "TYPE" to type,
            "PUSH_STATUS" to pushState
        )
    }
    showDialog(dialogBuilder, dialog, "PermissionDialog")
}

fun showTitleDialog(
    dialogBuilder: DialogBuilder,
    requestTag: String? = null,
    title: String,
    message: String,
    positiveText: Int = R.string.ok,
    useCloseButton: Boolean = false
) {
    // Unlike showNormalDialog, cancelling is always off and the negative button is never used;
    // only the close button is optional.
    val dialog = TitleMessageDialog().apply {
        arguments = bundleOf(
            "REQUEST_TAG" to requestTag,
            "TITLE" to title,
            "MESSAGE" to message,
            "IS_CANCELABLE" to false,
            "POSITIVE_BUTTON_TEXT" to positiveText,
            "NEGATIVE_BUTTON_TEXT" to R.string.cancel,
            "USE_NEGATIVE_BUTTON" to false,
            "USE_HTML_MESSAGE" to false,
            "USE_CLOSE_BUTTON" to useCloseButton
        )
    }
    showDialog(dialogBuilder, dialog, "TitleDialog")
}

fun showWritingDialog(dialogBuilder: DialogBuilder) {
    val dialog = WritingAlertDialogFragment()
    showDialog(dialogBuilder, dialog, "WritingAlertDialog")
}
