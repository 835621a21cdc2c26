/*
 * Builds the explicit intents that open the login, main, web view and viewer screens, copying each
 * argument into a named extra that the target activity reads back. Callers receive a ready Intent
 * and start it themselves; nothing here starts an activity.
 */
package app.common

import android.content.Context
import android.content.Intent
import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity
import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.SchemeViewModel

object IntentFactory {
    fun createLoginIntent(packageContext: Context): Intent =
        Intent(packageContext, LoginActivity::class.java).apply {
            // Clears activities above an existing LoginActivity and reuses it instead of stacking
            // a new copy, with no transition animation.
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

    fun createOneLinkIntent(
        packageContext: SchemeActivity,
        onelinkData: SchemeViewModel.OneLinkData,
        isChanged: Boolean
    ): Intent =
        Intent(packageContext, NewMainActivity::class.java).apply {
            // Each OneLinkData field is copied to its own extra, so NewMainActivity can rebuild
            // the link from these keys alone.
            putExtra("EXTRA_ONELINK_TYPE", onelinkData.type)
            putExtra("EXTRA_ONELINK_EXPR_NO", onelinkData.exPaprNo)
            putExtra("EXTRA_ONELINK_TX_CODE", onelinkData.txCode)
            putExtra("EXTRA_ONELINK_DEFINED_VIEW", onelinkData.screenType)
            putExtra("EXTRA_ONELINK_FILE_TYPE", onelinkData.fileType)
            putExtra("EXTRA_ONELINK_SHORT_URL", onelinkData.shortUrl)
            putExtra("EXTRA_ONELINK_KEEP_SC", onelinkData.keepSc)
            // Written to its own key, separate from keepSc.
            putExtra("EXTRA_ONELINK_PRIMARY_KEY", onelinkData.primaryKey)
            putExtra("EXTRA_ONELINK_IS_TOAST", onelinkData.isToast)
            // isChanged is passed separately because it is not part of OneLinkData.
            putExtra("EXTRA_ONELINK_USER_CHANGED", isChanged)
            // With CLEAR_TOP and SINGLE_TOP, a running NewMainActivity is brought to the front and
            // receives this intent through onNewIntent instead of being recreated.
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        }

    fun createWebViewIntent(
        packageContext: Context, webViewTitle: String,
        webViewUrl: String, isBrowser: Boolean = false): Intent =
        Intent(packageContext, WebViewActivity::class.java).apply {
            putExtra("EXTRA_WEBVIEW_TITLE", webViewTitle)
            putExtra("EXTRA_WEBVIEW_URL", webViewUrl)
            // The type extra is always an empty string in this builder.
            putExtra("EXTRA_WEBVIEW_TYPE", "")
            putExtra("EXTRA_WEB_VIEW_IS_BROWSER", isBrowser)
        }

    fun createViewerIntent(
        packageContext: Context,
        pdfExPaprNo: String,
        pdfFileType: String,
        pdfShortUrl: String,
        pdfPrimaryKey: String,
        pdfIsToast: String
    ): Intent =
        Intent(packageContext, ViewerActivity::class.java).apply {
            putExtra("EXTRA_PDF_EX_PAPR_NO", pdfExPaprNo)
            putExtra("EXTRA_PDF_FILE_TYPE", pdfFileType)
            putExtra("EXTRA_PDF_SHORT_URL", pdfShortUrl)
            putExtra("EXTRA_PDF_PRIMARY_KEY", pdfPrimaryKey)
            putExtra("EXTRA_PDF_IS_TOAST", pdfIsToast)
        }

    /**
     * Example: createViewerIntentWithDefaults(ctx, "A1", "pdf") yields the same extras as
     * createViewerIntent, with short URL, primary key and is-toast all set to empty strings.
     */
    fun createViewerIntentWithDefaults(
        context: Context,
        pdfExPaprNo: String,
        pdfFileType: String,
        pdfShortUrl: String = "",
        pdfPrimaryKey: String = ""
    ): Intent = createViewerIntent(
        context,
        pdfExPaprNo,
        pdfFileType,
        pdfShortUrl,
        pdfPrimaryKey,
        ""
    )

    fun createWebViewIntentWithKind(
        packageContext: Context,
        webViewType: String?,
        webViewTitle: String,
        webViewGoUrl: String
    ): Intent =
        Intent(packageContext, WebViewActivity::class.java).apply {
            // webViewType may be null; kind and paper number are always empty strings here.
            putExtra("EXTRA_WEB_VIEW_TYPE", webViewType)
            putExtra("EXTRA_WEBVIEW_TITLE", webViewTitle)
            putExtra("EXTRA_WEBVIEW_URL", webViewGoUrl)
            putExtra("EXTRA_WEB_VIEW_KIND", "")
            putExtra("EXTRA_WEB_VIEW_EX_PAPR_NO", "")
        }

}
