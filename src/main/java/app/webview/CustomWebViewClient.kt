package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.asDialogManager
import app.common.dismissLoading
import app.common.showLoadingDialog

class CustomWebViewClient(private val activity: BaseWebViewActivity) : WebViewClient() {
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // dismissLoading is called from both this callback and onPageFinished, so the dialog goes
        // away at the first of the two.
        dismissLoading(activity.asDialogManager())
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        dismissLoading(activity.asDialogManager())
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        showLoadingDialog(activity.asDialogManager())
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }


    /**
     * Returning true keeps the app process alive after the renderer is gone; the dead WebView is
     * destroyed and the screen is recreated with a new one.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        (view?.parent as? ViewGroup)?.removeView(view)
        view?.destroy()
        activity.recreate()
        return true
    }



    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request gives the string "null", which matches neither prefix and falls through
        // to false.
        val url = request?.url.toString()
        // Any exception, such as a malformed URI from parseUri or a failed startActivity, is
        // caught and turns into false, so the WebView then tries to load the URL itself.
        return try {
            if (url.startsWith("intent://")) {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // 웹 페이지가 지정한 컴포넌트나 셀렉터로 직접 실행되지 않도록 제거
                intent.component = null
                intent.selector = null
                val backupUrl = intent.getStringExtra("browser_fallback_url")
                // A non-empty browser_fallback_url takes precedence over starting the intent and
                // is opened inside the app (isExternal = false).
                if (backupUrl.isNullOrEmpty().not()) {
                    activity.openUrl(backupUrl!!, isExternal = false)
                } else {
                    val packageName = intent.`package` ?: ""
                    // The intent is started; when no app takes it, the market details page of
                    // its package is opened.
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Without a package there is no market page to show, so the original
                        // exception reaches the outer catch and the method returns false.
                        if (packageName.isEmpty()) throw e
                        val marketIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                        activity.startActivity(marketIntent)
                    }
                }
                true
            } else if (url.startsWith("market://")) {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.component = null
                intent.selector = null
                activity.startActivity(intent)
                true
            } else {
                // Every other scheme, http and https included, loads in the WebView.
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}
