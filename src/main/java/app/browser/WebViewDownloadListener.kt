/*
 * Download listener that turns a WebView download into a DownloadManager request carrying the
 * page's cookies and user agent. It names the file from the Content-Disposition header and saves
 * it in the app's external Documents folder. Any failure while building or queuing the request is
 * caught and shown as a long toast.
 */
package app.browser

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.widget.Toast
import app.common.ToastHelper
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * WebView 의 파일 다운로드 요청을 DownloadManager 로 넘기는 리스너
 *
 * @property fragment 다운로드를 요청한 WebView 화면
 */
class WebViewDownloadListener(private val fragment: WebViewFragment) : DownloadListener {

    /**
     * Desc: webview 에서 다운로드를 하려고 했을 때
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        try {
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setMimeType(mimetype)
                addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
                addRequestHeader("User-Agent", userAgent)
                setDescription("Downloading file...")

                // Only the filename*=UTF-8'' form is read. The text after it, up to the next ';',
                // is URL-decoded: attachment; filename*=UTF-8''a%20b.pdf; size=1 gives "a b.pdf".
                // A plain filename= parameter yields null.
                var filename = contentDisposition!!.indexOf("filename*=UTF-8''").let { startIndex ->
                    if (startIndex == -1) null
                    else {
                        var temp = contentDisposition.substring(startIndex + "filename*=UTF-8''".length)
                        val semicolonIndex = temp.indexOf(';')
                        if (semicolonIndex != -1) {
                            temp = temp.substring(0, semicolonIndex)
                        }

                        URLDecoder.decode(temp, StandardCharsets.UTF_8.toString())
                    }
                }

                if (filename != null) {
                    // filename 을 UTF-8로 디코딩
                    filename = URLDecoder.decode(filename, StandardCharsets.UTF_8.toString())
                }

                // Everything up to the last '/' or '\' is dropped, so only the final path segment
                // remains; for example, ../x/report becomes report. With no name the fixed
                // fallback is used. The saved file always gets .pdf appended.
                val newFilename = filename?.substringAfterLast('/')?.substringAfterLast('\\') ?: "sample_dot_example"

                setTitle(newFilename)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalFilesDir(fragment.context, Environment.DIRECTORY_DOCUMENTS, "$newFilename.pdf")
            }

            val downloadManager = fragment.context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // queue 에 다운로드 요청 추가
            downloadManager.enqueue(request)
        } catch (e: Exception) {
            ToastHelper.show(
                fragment.requireActivity(),
                Toast.LENGTH_LONG,
                "다운로드 권한이 체크되었습니다. 다시 다운로드 해주세요."
            )
        }
    }
}
