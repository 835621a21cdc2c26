/*
 * Sealed event type whose one case carries the old and new index.
 */
package exam.model

sealed class SelectionChange {
    data class SelectedChange(val oldIndex:Int, val newIndex:Int): SelectionChange()
}
