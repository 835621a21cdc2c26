/*
 * Chrome client that handles pop-up windows and JavaScript dialogs for WebViewFragment. New
 * windows are extra WebViews added to webViewContainer with the same settings and clients, and
 * they are removed when the page closes them. alert and confirm appear as the app's normal dialog
 * rather than the WebView's built-in one.
 */
package app.browser

import android.os.Build
import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.common.asDialogFragmentManager
import app.common.setFragmentResultListener
import app.common.showNormalDialog
import app.dialog.NormalDialogResult2

class WebViewChromeClient(private val fragment: WebViewFragment) : WebChromeClient() {

    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)

        fragment.binding.webViewContainer.removeView(window)
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        WebView(fragment.requireContext()).apply {
            fragment.binding.webViewContainer.addView(this)

            with(settings) {
                WebViewFragment.configureWebSettings(this)
            }
            webViewClient = WebViewBrowserClient(fragment)
            webChromeClient = WebViewChromeClient(fragment)

            // Passing the new WebView back through the transport and sending resultMsg connects
            // the pop-up to the page that opened it. Returning true reports that a window was
            // created.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = this
            resultMsg.sendToTarget()
        }

        return true
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        showNormalDialog(fragment.asDialogFragmentManager(),
            message = message!!,
        )

        // The alert is confirmed at once, so page script resumes without waiting for the dialog to
        // close.
        result?.confirm()
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        showNormalDialog(fragment.asDialogFragmentManager(),
            message = message!!,
            requestTag = "JS_CONFIRM_TAG",
            useNegativeButton = true,
        )

        // The result comes back under the same tag given to the dialog. Only a positive result
        // confirms; any other or missing result cancels, so the page's confirm() returns false.
        fragment.setFragmentResultListener(fragment.asDialogFragmentManager(), "JS_CONFIRM_TAG") { _, bundle ->
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT", NormalDialogResult2::class.java)
            } else {
                bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
            }

            when (data) {
                NormalDialogResult2.NormalDialogPositiveResult -> result?.confirm()
                else -> result?.cancel()
            }
        }

        return true
    }

}
