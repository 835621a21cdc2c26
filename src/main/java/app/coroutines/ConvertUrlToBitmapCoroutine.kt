/*
 * Decodes the page URLs into bitmaps through the view model's drawPrefs, treating a null list as
 * empty, adds the non-null bitmaps to thumbnailBitmaps, then posts the full list with its nulls to
 * thumbnailListState.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel

/**
 * 비트맵 변환 실행
 * */
class ConvertUrlToBitmapCoroutine(
    private val viewModel: ViewerViewModel,
    private val pageUrls: ArrayList<String>?,
    ) {
    suspend operator fun invoke() {
        val imageDownloader = viewModel.drawPrefs
        val bitmaps = imageDownloader.decodeBitmaps(pageUrls ?: ArrayList())
        for (bm in bitmaps) {
            if (bm != null) viewModel.thumbnailBitmaps.add(bm)
        }
        viewModel.thumbnailListState.postValue(bitmaps)
    }
}
