/*
 * Retry callback that relaunches the local database load of a page's drawing paths as a
 * background-loading job in the view model's scope.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.LoadingType
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel

class ViewDrawExceptionRetry(
    private val viewModel: ViewDrawFragmentViewModel,
    private val paperNo: Long,
    private val paperType: String,
    private val page: Int,
    private val canvasSize: Int
) : () -> Unit {
    /**
     * The captured constructor values are reused, so every retry reloads the same paper, page and
     * canvas size.
     */
    override fun invoke() {
        viewModel.launchWithLoading(
            viewModel.viewModelScope,
            LoadingType.Background,
            "loadDatabaseDrawInfo"
        ) { ViewDrawDatabaseDrawInfo(viewModel, paperNo, paperType, page, canvasSize).run() }
    }
}
