/*
 * Downloads the listed question images and keeps the resulting page names on the view model. It
 * posts either success or any caught exception to paperListState.
 */
package app.coroutines

import android.content.Context
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel

fun saveQuestionImagesTask(
    vm: ViewerViewModel,
    list: List<String>,
    context: Context
) {
    try {
        vm.pageNames = vm.drawPrefs.downloadImages(list, context,300)
        vm.paperListState.postValue(Result.success(vm.pageNames))
    } catch (e: Exception){
        vm.paperListState.postValue(Result.failure(e))
    }
}
