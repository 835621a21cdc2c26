/*
 * Bridge that receives Callback2 calls and forwards each one to a field on the fragment's view
 * model, where observers react. Calls without parameters post Unit to an event field. Calls with
 * arguments post them as a list or pair, with null strings turned into empty ones.
 */
package app.browser

import app.exam.Callback2

class WebViewJsBridge(private val fragment: WebViewFragment) : Callback2 {

    override fun onFinish() {
        fragment.viewModel.finishEvent.value = Unit
    }

    override fun onBack() {
        fragment.viewModel.backEvent.value = Unit
    }

    override fun headerTitle(message: String?) {
        fragment.viewModel.toastMessage.value = message
    }

    override fun clear() {
        fragment.viewModel.clearEvent.value = Unit
    }

    override fun webUrl(url: String?) {
        // A null url becomes a one-element list holding "", not an empty list.
        fragment.viewModel.urlList.value = listOf(url.orEmpty())
    }

    override fun onNavigate() {
        fragment.viewModel.navigateEvent.value = Unit
    }

    override fun onDismiss() {
        fragment.viewModel.dismissEvent.value = Unit
    }

    override fun headerIndex(code: Int, title: String?) {
        // The pair holds title first and code second, the reverse of the parameter order.
        fragment.viewModel.typedCodeState.value = title to code
    }

    override fun subjectGrade(tag1: String?, tag2: String?, tag3: String?, tag4: String?) {
        // This always produces four entries in argument order: ("a", null, "c", null) gives ["a",
        // "", "c", ""].
        fragment.viewModel.tagList.value = listOf(tag1, tag2, tag3, tag4).map { it.orEmpty() }
    }

    override fun onOpen() {
        fragment.viewModel.openEvent.value = Unit
    }

    override fun saveFile(value1: String?, value2: String?, value3: String?, value4: String?) {
        fragment.viewModel.cookieList.value = listOf(value1, value2, value3, value4).map { it.orEmpty() }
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

    override fun webUrlHeader(host1: String?, host2: String?) {
        fragment.viewModel.allowedHosts.value = listOf(host1, host2).map { it.orEmpty() }
    }

    override fun headerTxCode(item1: String?, item2: String?, item3: String?) {
        fragment.viewModel.historyList.value = listOf(item1, item2, item3).map { it.orEmpty() }
    }

    override fun onReload() {
        fragment.viewModel.reloadEvent.value = Unit
    }
}
