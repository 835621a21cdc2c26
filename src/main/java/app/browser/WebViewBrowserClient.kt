package app.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.asDialogFragmentManager
import app.common.dismissLoading
import app.common.showLoadingDialog

class WebViewBrowserClient(private val fragment: WebViewFragment) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)

        dismissLoading(fragment.asDialogFragmentManager())
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        dismissLoading(fragment.asDialogFragmentManager())
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        showLoadingDialog(fragment.asDialogFragmentManager())
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            detail?.didCrash()
        }

        (view?.parent as? ViewGroup)?.removeView(view)
        // The dead WebView is detached from its parent and destroyed, and the activity is
        // recreated with a fresh one. Returning true tells the system the app handled the loss.
        view?.destroy()
        fragment.activity?.recreate()

        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val url = request?.url?.toString() ?: return false

        return try {
            when {
                url.startsWith("intent://") -> {
                    // When a browser_fallback_url extra is present it wins and is loaded in place
                    // with cookies. Otherwise the target app is launched.
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    val callUrl = intent.getStringExtra("browser_fallback_url")
                    if (callUrl.isNullOrEmpty().not()) {
                        fragment.loadUrlWithCookies(callUrl!!)
                    } else {
                        val packageName = intent.getPackage() ?: ""
                        try {
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            if (packageName.isEmpty()) throw e
                            val uri = Uri.parse("market://details?id=$packageName")
                            Intent(Intent.ACTION_VIEW, uri).also { marketIntent ->
                                fragment.startActivity(marketIntent)
                            }
                        }
                    }

                    true
                }

                url.startsWith("market://") -> {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    fragment.startActivity(intent)

                    true
                }

                else -> {
                    false // 그 외 요청은 WebView 가 처리
                }
            }
        } catch (e: Exception) {
            // Any parse or launch failure returns false, so the WebView tries the URL itself.
            false
        }
    }
}
