package app.ui.callbacks

import exam.model.FilterItem

/**
 * Maps a filter item to its code string, like ReturnItemResultSelector.
 */
object ReturnItemResultSelectorSecond : (FilterItem) -> String {
    override fun invoke(item: FilterItem): String = item.code
}
