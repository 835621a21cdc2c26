/*
 * Keeps the filter adapter's selectedIndices consistent after a chip tap, then redraws the whole
 * list.
 */
package adapters

import android.annotation.SuppressLint
import holders.FilterCircleHolder

/**
 * Toggles the tapped chip. The "all" chip (the adapter's defaultIndex) stands alone: tapping it
 * clears the others, tapping another chip clears it, and clearing the last chip falls back to it,
 * as selectItemsByValues does for an empty selection.
 */
@SuppressLint("NotifyDataSetChanged")
fun onFilterCircleClicked(holder: FilterCircleHolder, adapter: FilterCircleAdapter) {
    val position = holder.bindingAdapterPosition
    // A holder that is being removed has no position, so the tap is ignored.
    if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return
    val selected = adapter.selectedIndices
    if (position == adapter.defaultIndex) {
        selected.clear()
        selected.add(position)
    } else {
        // With defaultIndex 0 and {0} chosen, tapping 2 gives {2}; tapping 2 again empties the
        // set, so 0 comes back.
        if (!selected.remove(position)) selected.add(position)
        selected.remove(adapter.defaultIndex)
        // A defaultIndex of -1 means there is no "all" chip, and an empty selection then stays
        // empty.
        if (selected.isEmpty() && adapter.defaultIndex != -1) selected.add(adapter.defaultIndex)
    }
    adapter.notifyDataSetChanged()
}
