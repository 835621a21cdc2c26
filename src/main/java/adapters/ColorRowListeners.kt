/*
 * Bridges the picker view model and a row adapter: a tap writes the colour to favoriteColors, and
 * an observer of that value redraws every row with it checked.
 */
package adapters

import androidx.lifecycle.Observer

/** Moves the row adapter's check mark to the colour just picked anywhere in the picker. */
fun favoritesObserverFor(adapter: ColorRowAdapter) = Observer<Int> { color ->
    adapter.selectedColor = color
    adapter.notifyDataSetChanged()
}

/** A swatch tap in any row picks that colour for the picker. */
fun colorPickedListener(adapter: ColorRowAdapter): (Int) -> Unit = { color ->
    adapter.viewModel.favoriteColors.value = color
}
