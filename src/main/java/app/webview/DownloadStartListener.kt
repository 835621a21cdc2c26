/*
 * Turns a WebView download into a DownloadManager job that carries the WebView's cookies for the
 * URL and the given user agent, so the request goes out with the same session as the page. The
 * file is saved under the app's external Documents folder, and the notification stays visible
 * after completion.
 */
package app.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast
import app.common.ToastHelper

class DownloadStartListener(private val activity: BaseWebViewActivity) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        try {
            val downloadRequest = DownloadManager.Request(Uri.parse(url))


            downloadRequest.setMimeType(mimetype)
            downloadRequest.addRequestHeader(
                "cookie",
                CookieManager.getInstance().getCookie(url)
            )
            downloadRequest.addRequestHeader("User-Agent", userAgent)
            downloadRequest.setDescription("Downloading file...")
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)

            downloadRequest.setTitle(fileName)
            downloadRequest.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )

            // The stored name is always the guessed name plus .pdf, whatever the mimetype. A guess
            // of report.pdf is saved as report.pdf.pdf.
            downloadRequest.setDestinationInExternalFilesDir(
                activity,
                Environment.DIRECTORY_DOCUMENTS,
                "$fileName.pdf"
            )
            val downloadManager =
                activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(downloadRequest)
        } catch (e: Exception) {
            // Any exception while building or enqueuing the request ends in a short toast instead
            // of a crash; the download is not retried.
            ToastHelper.Toaster.show(
                activity,
                Toast.LENGTH_SHORT,
                "\ub2e4\uc6b4\ub85c\ub4dc \uad8c\ud55c\uc774 \uccb4\ud06c\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \ub2e4\uc6b4\ub85c\ub4dc \ud574\uc8fc\uc138\uc694."
            )
        }
    }


}
