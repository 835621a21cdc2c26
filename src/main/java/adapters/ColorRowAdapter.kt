/*
 * Lays out a vertical list of color rows, and each row holds its own horizontal list driven by a
 * ColorBoxAdapter. On construction it registers an observer on the view model's favorite colors
 * with observeForever, so that observer stays active until it is removed. Each bind hands taps
 * from the nested row to the listener that colorPickedListener builds for this adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHolderBinding
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.ColorPickerViewModel

class ColorRowAdapter(
    val colorRows: ArrayList<List<Int>>,
    var selectedColor: Int,
    val viewModel: ColorPickerViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        viewModel.favoriteColors.observeForever(favoritesObserverFor(this))
    }
    override fun getItemCount(): Int {
        return colorRows.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val colorRowHolder = holder as ColorRowHolder
        val row = colorRows[position]
        // A new nested adapter is built on every bind with the current selectedColor, so a change
        // to selectedColor shows only after a row is rebound.
        val adapter = ColorBoxAdapter(
            colors = row,
            selectedColor = selectedColor,
            colorClickListener = colorPickedListener(this)
        )
        colorRowHolder.binding.list.adapter = adapter
        // The horizontal layout manager is also replaced on every bind and uses the row
        // container's context.
        colorRowHolder.binding.list.layoutManager = LinearLayoutManager(
            colorRowHolder.binding.container.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_color_row, parent, false)
        // The binding is assembled by hand, so a missing rowRecyclerView fails here, with its
        // resource name, rather than later during bind.
        val rowRecyclerView = view.findViewById<RecyclerView>(R.id.rowRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rowRecyclerView)
            )
        // The cast requires the root of item_color_row to be a LinearLayout; any other root throws
        // ClassCastException.
        val binding = ListHolderBinding(view as LinearLayout, rowRecyclerView)
        return ColorRowHolder(binding)
    }

    inner class ColorRowHolder(val binding: ListHolderBinding) : RecyclerView.ViewHolder(binding.container)
}
