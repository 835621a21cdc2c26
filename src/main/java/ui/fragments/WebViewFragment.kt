/*
 * Loads the URL passed in the arguments, forwards result codes from the activity-scoped view model
 * to onResultCode, and passes error messages into the page's JavaScript storage function.
 */
package ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 전달받은 URL을 로드하는 WebView Fragment
 */
@AndroidEntryPoint
class WebViewFragment : BaseWebViewFragment() {
    companion object {
        const val WEB_DEFAULT_ZERO = 0
    }

    private val viewModel: WebViewViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the URL argument is missing, an empty string is passed to loadUrl.
        val contentUri = arguments?.getString("extra_web_view_url").orEmpty()
        loadUrl(contentUri)
        viewModel.resultCode.observe(viewLifecycleOwner) {
            onResultCode(it)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            // JS 문자열 리터럴 안에 넣기 위해 이스케이프
            val escaped = errorMessage?.replace("\\", "\\\\")?.replace("'", "\\'")
                ?.replace("\n", "\\n")?.replace("\r", "\\r")
            // Backslashes are escaped first so they are not doubled again by the later
            // replacements; for example, it's becomes it\'s. A null message is inserted as the
            // text null.
            binding.webView.evaluateJavascript("javascript:storageCLS.setStorageBoxPencilUpdate('$escaped');", null)
        }
    }
}
