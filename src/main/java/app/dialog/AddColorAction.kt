/*
 * Appends the view model's current favoriteColors value to the picker adapter's list and refreshes
 * it, doing nothing when that value is null or the list is full.
 */
package app.dialog

class AddColorAction(private val fragment: ColorPickerDialog) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.favoriteColors.value?.let { newColor ->
            fragment.colorPageAdapter.apply {
                // At most 20 colors are kept
                if (favorites.size < 20) {
                    favorites.add(newColor)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
