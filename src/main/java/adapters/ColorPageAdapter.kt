/*
 * Splits favorites into pages of PAGE_SIZE and gives each page its own grid adapter, built anew on
 * every bind from the current selectedColor. A tap on a swatch updates selectedColor and the view
 * model's favoriteColors, then rebinds every page so that only the new colour shows as chosen
 * across the pager. A tap on the last page's add cell only calls onAddColor.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBindingBase
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.ColorPickerViewModel

/**
 * Pages of the favourite colours for the colour picker's pager. Each page shows up to
 * [PAGE_SIZE] swatches; the last page ends with an add cell that runs onAddColor, which stores
 * the picked colour as a new favourite. Tapping a favourite picks it.
 */
class ColorPageAdapter(
    val favorites: MutableList<Int>,
    private var selectedColor: Int,
    private val viewModel: ColorPickerViewModel,
    private val onAddColor: () -> Unit
) : RecyclerView.Adapter<ColorPageAdapter.PageHolder>() {

    /** The add cell takes one place after the favourites, so a full last page opens a new one. */
    override fun getItemCount(): Int = favorites.size / PAGE_SIZE + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = DataBindingUtil.inflate<RecyclerBindingBase>(
            LayoutInflater.from(parent.context), R.layout.color_picker_page_layout, parent, false
        )
        binding.recyclerView.layoutManager = GridLayoutManager(parent.context, PAGE_SIZE)
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // With 25 favourites there are three pages holding 10, 10 and 5, and only the last gets
        // the add cell; with exactly 10, the second page holds the add cell alone.
        val page = favorites.drop(position * PAGE_SIZE).take(PAGE_SIZE)
        val isLast = position == itemCount - 1
        // The add cell is a light grey swatch after the favourites; picking it adds instead of selecting.
        val cells = if (isLast) page + ADD_CELL else page
        holder.binding.recyclerView.adapter = ColorBoxAdapter(cells, selectedColor) { color ->
            if (isLast && color == ADD_CELL) {
                onAddColor()
            } else {
                selectedColor = color
                viewModel.favoriteColors.value = color
                // Every page is rebound because the previous choice may sit on another page.
                notifyDataSetChanged()
            }
        }
    }

    class PageHolder(val binding: RecyclerBindingBase) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val PAGE_SIZE = 10
        private const val ADD_CELL = 0xFFE0E0E1.toInt()
    }
}
