/*
 * Fetches a page's drawing paths from the server with a token and publishes a new list of them to
 * the view model's LiveData.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel

class ViewDrawServerDrawInfo(
    private val viewModel: ViewDrawFragmentViewModel,
    private val paperNo: Long,
    private val paperType: String,
    private val page: Int,
    private val canvasSize: Int,
    private val serverToken: String
) {
    suspend fun run() {
        // Only the second component of the fetched result is kept.
        val (_, newData) =
            viewModel.drawController.fetchDrawingPaths(paperNo, paperType, page, canvasSize, serverToken)
        viewModel.drawPaths = ArrayList(newData)
        viewModel.drawPathsLiveData.value = viewModel.drawPaths
    }
}
