package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel
import exam.model.NewPdfItem

fun ViewerViewModel.loadBitmapsFromImages() {
    // The images load only once: a second call (the PDF arriving before the first decode) would
    // append them again and rebuild the pager.
    if (questionBitmaps.isNotEmpty()) return
    // Null entries are skipped, so page indices count only decoded bitmaps, not the entries of
    // pageNames.
    val bitmapList = drawPrefs.decodeBitmaps(pageNames)
    for (b in bitmapList) {
        if (b != null) {
            thumbnailBitmaps.add(b)
            questionBitmaps.add(b)
        }
    }
    // Both bitmap lists get the same entries, so either size gives the page count.
    imagePageCount = thumbnailBitmaps.size
    val pageCount = imagePageCount

    if (pageCount > 0) {
        for (i in 0..< pageCount) {
            imagePages.add(NewPdfItem(i, false, false))
        }
    }

    // The state receives the raw list, nulls included, unlike the filtered lists above.
    bitmapListState.value = bitmapList
}
