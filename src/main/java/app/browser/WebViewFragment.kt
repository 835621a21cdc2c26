/*
 * Loads one page in a WebView with the shared settings, first writing a CID cookie, and exposes a
 * Host object to the page's JavaScript. Back presses and result codes from the activity-scoped
 * view model both go through handleBackPress. That method either passes back to the activity,
 * walks web history, restarts the main screen, finishes with a result, or removes a WebView from
 * the container. Lifecycle hooks pause, resume and finally destroy the WebView.
 */
package app.browser

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.iterator
import common.ActivityResultHelper
import com.ralrovel.eduzoneviewer.R
import app.binding.WebViewBaseBinding
import app.exam.Host
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewFragment : BaseBindingFragment2<WebViewBaseBinding>(R.layout.fragment_web_view) {

    companion object {
        const val REQUEST_NONE = 0

        // 웹뷰 설정을 간결하게 처리하는 함수
        @SuppressLint("SetJavaScriptEnabled")
        @JvmStatic
        fun configureWebSettings(settings: WebSettings) = with(settings) {
            javaScriptEnabled = true
            // Together with the next setting, this lets windows opened by script reach the chrome
            // client as new-window requests instead of loading in place.
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            // With loadWithOverviewMode below, pages honour a viewport meta width and are first
            // shown zoomed out to fit the screen width.
            useWideViewPort = true
            allowFileAccess = true
            domStorageEnabled = true
            setSupportZoom(false)
            cacheMode = WebSettings.LOAD_DEFAULT

            // Safe Browsing settings exist only from API 26, so older devices skip this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = true
            }
            loadWithOverviewMode = true
            textZoom = 100
            mediaPlaybackRequiresUserGesture = false
        }
    }

    private lateinit var jsBridge: WebViewJsBridge
    /**
     * Created in onAttach and removed in onDetach; handleBackPress disables it before handing the
     * press back to the dispatcher.
     */
    private lateinit var callback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // -1 marks a user back press, so finishing with a single WebView sets RESULT_OK
                // with no item id extra.
                handleBackPress(-1)
            }
        }

        // Registered with this fragment as lifecycle owner, so it only receives back presses while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The WebView is torn down while the binding is still reachable, before super.onDestroyView
     * runs.
     */
    override fun onDestroyView() {
        binding.webView.apply {
            clearHistory()
            clearCache(true)
            destroy()
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        callback.remove()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.apply {
            onPause()
            // pauseTimers acts on every WebView in the process, not only this one, and onResume
            // undoes it.
            pauseTimers()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.apply {
            onResume()
            resumeTimers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resultHelper = ActivityResultHelper(ActivityResultHelper.Callbacks(fragment = this, webViewFragment = this))
        // 웹뷰 설정
        binding.webView.apply {
            configureWebSettings(settings)
            clearHistory()
            clearCache(true)

            webViewClient = WebViewBrowserClient(this@WebViewFragment)
            webChromeClient = WebViewChromeClient(this@WebViewFragment)

            jsBridge = WebViewJsBridge(this@WebViewFragment)
            // jsBridge must exist before this line, since Host wraps it; the page reaches the Host
            // object through the given global name.
            addJavascriptInterface(Host(requireActivity(), jsBridge), "zocbostudyaos")
        }
        // From the thinner copy (ui/fragments/WebViewFragment.kt): the page the activity passed,
        // the header's back ids and the viewer's result handed to the storage-box script.
        loadUrlWithCookies(arguments?.getString("extra_web_view_url").orEmpty())
        // Each result code the view model emits is handled like a back press carrying that code,
        // and observing with viewLifecycleOwner stops this once the view is destroyed.
        getViewModel().resultCode.observe(viewLifecycleOwner) { handleBackPress(it) }
        // The message is escaped so quotes or line breaks cannot end the script string, e.g. a'b
        // is passed as 'a\'b'.
        getViewModel().errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            binding.webView.evaluateJavascript("javascript:storageCLS.setStorageBoxPencilUpdate('${jsEscape(errorMessage)}');", null)
        }
    }

    /**
     * The pages of the app's own section (main, notices, push setting, previous exams, storage
     * box, exam text: the activity flags them as first loads) go back through their web history;
     * any other page closes on back.
     */
    val isNewbie: Boolean get() = getViewModel().isFirstLoad

    /** Escapes a value for a JavaScript string literal in single quotes. */
    private fun jsEscape(value: String?) = value?.replace("\\", "\\\\")?.replace("'", "\\'")
        ?.replace("\n", "\\n")?.replace("\r", "\\r")

    /**
     * Only direct children of the container are checked, in child order, so first() below is the
     * lowest-index WebView.
     */
    fun getWebViews() = ArrayList<WebView>().apply {
        val iterator = binding.webViewContainer.iterator()
        while(iterator.hasNext()) {
            val view = iterator.next()
            if (view is WebView) {
                add(view)
            }
        }
    }

    fun handleBackPress(result: Int?) {
        if (!isAdded) {
            return
        }

        // A page with no URL yet counts as empty and never matches the main page.
        val url = getWebViews().first().url ?: ""
        if (url.contains("/app/main.asp")) {
            // The callback is disabled first; otherwise the dispatcher would send the press
            // straight back to this same callback.
            callback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else if (isNewbie && getWebViews().first().canGoBack()) {
            if(getViewModel().shouldRestartMain()){
                // 메인 화면을 새 작업으로 다시 시작
                val mainIntent = Intent(requireContext(), NewMainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(mainIntent)
                requireActivity().finish()
            }
            else if(getViewModel().isSingleView) {
                // 단일 화면인 경우 화면 닫기
                requireActivity().finish()
            } else {
                // 일반적인 경우 뒤로가기
                getWebViews().first().goBack()
            }
        } else if (getWebViews().size == 1) {
            // Any result other than -1 is put under EXTRA_WEB_VIEW_ITEM_ID, e.g. 7 returns an
            // intent carrying id 7.
            if (result == null || result != -1) {
                val intent = Intent().apply {
                    putExtra("EXTRA_WEB_VIEW_ITEM_ID", result)
                }
                requireActivity().setResult(RESULT_OK, intent)
            } else {
                requireActivity().setResult(RESULT_OK)
            }
            requireActivity().finish()
        } else {
            // With several WebViews, back removes the first one from the container instead of
            // finishing.
            binding.webViewContainer.removeView(getWebViews().first())
        }
    }

    fun loadUrlWithCookies(url: String) {
        // Download 리스너 설정
        binding.webView.setDownloadListener(WebViewDownloadListener(this))
        
        val cookieManager = CookieManager.getInstance()
        // The CID comes from Hawk storage only once Hawk is built; otherwise it is empty.
        val cid: String = if (Hawk.isBuilt()) Hawk.get("PREF_CREATED_CID", "") else ""
        // With an access token the CID cookie is persistent and domain-wide; without one it is a
        // plain session cookie for the host.
        val cookieString = if (getViewModel().hasAccessToken()) {
            val domain = ".portal.example"
            val maxAge = 60 * 60 * 24 * 365 // 1년
            cookieManager.setCookie("https://portal.example", "SERVICETYPECD=4; Domain=$domain; Path=/; Max-Age=$maxAge; Secure")
            "CID=$cid; Domain=$domain; Path=/; Max-Age=$maxAge; Secure"
        } else {
            "CID=$cid"
        }
        
        // Without an access token, every cookie is removed before the CID is set and the load starts.
        if (!getViewModel().hasAccessToken()) {
            cookieManager.removeAllCookies(null)
        }
        cookieManager.setCookie("https://portal.example", cookieString)
        // Flushing persists the cookies to storage before the page starts loading.
        cookieManager.flush()
        binding.webView.loadUrl(url)
    }

    /**
     * ViewModel을 Lazy로 초기화하여 관리하는 프로퍼티
     */
    private val viewModelLazy = lazy {
        // Scoped to the activity, so the activity and its other fragments share this instance;
        // lazy, so requireActivity is first called on use, not at construction.
        requireActivity().viewModels<WebViewViewModel>().value
    }

    /**
     * WebViewViewModel을 가져오는 헬퍼 함수
     */
    fun getViewModel(): WebViewViewModel {
        return viewModelLazy.value
    }

    /** The bridge names the shared view model as a property. */
    @get:JvmName("sharedViewModel")
    val viewModel: WebViewViewModel get() = getViewModel()
}
