package app.browser

import app.exam.Callback2

class WebViewJsBridge(private val fragment: WebViewFragment) : Callback2 {

    override fun onFinish() {
        fragment.viewModel.finishEvent.value = Unit
    }

    override fun onBack() {
        fragment.viewModel.backEvent.value = Unit
    }

    override fun onToast(message: String?) {
        fragment.viewModel.toastMessage.value = message
    }

    override fun onClear() {
        fragment.viewModel.clearEvent.value = Unit
    }

    override fun onUrl(url: String?) {
        fragment.viewModel.urlList.value = listOf(url)
    }

    override fun onNavigate() {
        fragment.viewModel.navigateEvent.value = Unit
    }

    override fun onDismiss() {
        fragment.viewModel.dismissEvent.value = Unit
    }

    override fun onTitleChange(code: Int, title: String?) {
        fragment.viewModel.typedCodeState.value = title to code
    }

    override fun onTags(tag1: String?, tag2: String?, tag3: String?, tag4: String?) {
        fragment.viewModel.tagList.value = listOf(tag1, tag2, tag3, tag4)
    }

    override fun onOpen() {
        fragment.viewModel.openEvent.value = Unit
    }

    override fun onCookies(value1: String?, value2: String?, value3: String?, value4: String?) {
        fragment.viewModel.cookieList.value = listOf(value1, value2, value3, value4)
    }

    override fun onRefresh() {
        fragment.viewModel.refreshEvent.value = Unit
    }

    override fun onRetry() {
        fragment.viewModel.retryEvent.value = Unit
    }

    override fun onClose() {
        fragment.viewModel.closeEvent.value = Unit
    }

    override fun onAllowedHosts(host1: String?, host2: String?) {
        fragment.viewModel.allowedHosts.value = listOf(host1, host2)
    }

    override fun onHistory(item1: String?, item2: String?, item3: String?) {
        fragment.viewModel.historyList.value = listOf(item1, item2, item3)
    }

    override fun onReload() {
        fragment.viewModel.reloadEvent.value = Unit
    }
}
