package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel

class ViewDrawDatabaseDrawInfo(
    private val viewModel: ViewDrawFragmentViewModel,
    private val paperNo: Long,
    private val paperType: String,
    private val page: Int,
    private val canvasSize: Int
) {
    suspend fun run() {
        val loadDrawingInfo = viewModel.drawController.readDrawingInfoFromDB(paperNo, paperType, page, canvasSize)
        // A null result clears drawPaths; otherwise the list is copied into a new ArrayList.
        viewModel.drawPaths = (loadDrawingInfo)?.let { newData -> ArrayList(newData) }
        // No stored strokes (nothing in Room either) is an empty page, not an error.
        viewModel.drawPathsLiveData.value = viewModel.drawPaths ?: ArrayList()
    }
}
