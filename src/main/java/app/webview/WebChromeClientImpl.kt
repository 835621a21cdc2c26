/*
 * Handles a BaseWebViewActivity's JavaScript dialogs and new-window requests. Alert and confirm
 * messages are shown as the app's own dialog. A new window's first navigation is loaded in the
 * existing view. A confirm stays pending until the dialog result arrives under JS_CONFIRM_TAG, and
 * then the listener confirms or cancels the JsResult.
 */
package app.webview

import android.os.Build
import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.asDialogManager
import app.common.setActivityResultListener
import app.common.showNormalDialog
import app.dialog.NormalDialogResult2

class WebChromeClientImpl(private val activity: BaseWebViewActivity) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // A temporary WebView is handed back as the new window and passes its URL to this view,
        // so a page that opens a window loads in place instead of in a second view.
        val transport = resultMsg.obj as WebView.WebViewTransport
        val popup = WebView(view.context)
        popup.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(v: WebView, request: WebResourceRequest): Boolean {
                // The popup's first navigation is loaded in the parent view. The popup is then
                // destroyed through post, after this callback that is still using it has returned.
                view.loadUrl(request.url.toString())
                view.post { v.destroy() }
                return true
            }
        }
        transport.webView = popup
        // sendToTarget hands the popup back to the WebView, and returning true tells it a window
        // was created.
        resultMsg.sendToTarget()
        return true
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String,
        result: JsResult?
    ): Boolean {
        showNormalDialog(activity.asDialogManager(), message = message)
        // The alert is confirmed at once, so the page's script continues without waiting for the
        // dialog to close.
        result?.confirm()
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String,
        result: JsResult?
    ): Boolean {
        showNormalDialog(activity.asDialogManager(), JS_CONFIRM_TAG, message = message, useNegativeButton = true)
        activity.setActivityResultListener(
            activity.asDialogManager(),
            JS_CONFIRM_TAG
        ) { _, bundle ->

            val dialogResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "EXTRA_NORMAL_DIALOG_RESULT",
                    NormalDialogResult2::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("EXTRA_NORMAL_DIALOG_RESULT") as? NormalDialogResult2
            }
            // Only the positive result confirms. A negative, missing or unreadable result cancels,
            // which makes the page's confirm() return false.
            if (dialogResult == NormalDialogResult2.NormalDialogPositiveResult)
                result?.confirm()
            else
                result?.cancel()




        }
        // Returning true keeps the WebView's own dialog from appearing, and the page waits until
        // confirm or cancel is called from the listener.
        return true
    }


    companion object {
        const val JS_CONFIRM_TAG = "JS_CONFIRM_TAG"
    }
}
