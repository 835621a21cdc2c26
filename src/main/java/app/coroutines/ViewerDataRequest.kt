/*
 * Builds a PDF path request and fetches it through the settings store. It copies the response
 * fields into the viewer view model, then emits PdfData on zoomState.
 */
package app.coroutines

import app.data.PdfPathCoroutine
import app.response.PdfPathRequest
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel
import exam.model.PdfData

suspend fun viewerDataRequest(
    str: String,
    pagePart: String,
    accessToken: String,
    tokenHash: String,
    vm: ViewerViewModel
) {
    val pageRequest = PdfPathRequest(
        pagePart,
        str.toInt(),
        accessToken,
        tokenHash
    )
    val response = vm.settingsStore.store.execute(PdfPathCoroutine(vm.settingsStore, pageRequest)::invoke)

    vm.draftTitle = response.txCode
    vm.draftNote = response.viewerTitle
    vm.paperData = response

    // Sections are appended, not replaced, so repeated calls accumulate entries.
    vm.paperData.qstList.forEach {
        vm.paperSections.add(it)
    }
    vm.isDualPage = response.isAiAnswer
    val pdfData = PdfData(response, str)
    vm.zoomState.value = pdfData
}
