package app.webview

class ReloadLambda(private val activity: BaseWebViewActivity) :
    Function1<Triple<String, String, Boolean>, Unit> {
    /**
     * The Triple is (url, title, isForce) as browserKeyRequest posts it: title is the one-time
     * browser key and isForce opens the page in the external browser.
     */
    override fun invoke(it: Triple<String, String, Boolean>) {
        val url = it.first
        val title = it.second
        val isForce = it.third
        activity.openUrlWithParams(
            url = url,
            title = title,
            isForce = isForce
        )
    }
}
