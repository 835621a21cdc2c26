package app.webview

import wc.FragmentResultSender

class ReloadLambda(private val activity: BaseWebViewActivity) :
    Function1<Triple<String, String, Boolean>, Unit> {
    /**
     * The Triple is (url, title, isForce); the request tag is always
     * FragmentResultSender.DEFAULT_KEY.
     */
    override fun invoke(it: Triple<String, String, Boolean>) {
        val url = it.first
        val title = it.second
        val isForce = it.third
        activity.openUrlWithParams(
            url = url,
            title = title,
            requestTag = FragmentResultSender.DEFAULT_KEY.toString(),
            isForce = isForce
        )
    }
}
