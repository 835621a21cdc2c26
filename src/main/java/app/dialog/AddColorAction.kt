package app.dialog

class AddColorAction(private val fragment: ColorPickerDialog) : () -> Unit {
    override fun invoke() {
        // Nothing is added when no color is selected.
        fragment.getViewModel().selectedColor.value?.let { newColor ->
            fragment.colorPageAdapter.apply {
                // At most 20 colors are kept
                if (tabColors.size < 20) {
                    tabColors.add(newColor)
                    // Only notified when a color was actually added.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
