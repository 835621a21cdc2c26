package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import androidx.lifecycle.viewModelScope
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import app.base.viewmodel.LoadingType
import app.coroutines.loadBitmapsFromImages

internal class ViewerBitmapLoader(
    private val activity: ViewerActivity,
) : (Result<List<String>>) -> Unit {

    /**
     * The result's value is read and discarded, so a failed result still starts loading.
     */
    override fun invoke(listResult: Result<List<String>>) {
        listResult.getOrNull()
        // The activity's loader, which ViewerPagerSetupHandler dismisses when the bitmaps arrive;
        // a second call decodes nothing and would leave it up.
        if (activity.viewModel.questionBitmaps.isEmpty()) showLoadingDialog(activity.asDialogManager(), isApi = true)
        val viewModel = activity.viewModel
        // Bitmaps load in the view model's scope, so the work outlives a configuration change.
        with(viewModel) { viewModelScope
            .launchWithLoading(
                loadingType = LoadingType.Background,
                tag = "loadBitmapFromImages",
                block = { loadBitmapsFromImages() },
            ) }
    }
}
