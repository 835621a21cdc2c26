/*
 * Shows a row of color swatches, one per integer color, and marks the swatch that equals the
 * selected color with a check drawable. Taps are reported through the callback. The selection is
 * fixed at construction, so showing a new choice needs a new adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleImageBinding
import com.ralrovel.eduzoneviewer.R

class ColorBoxAdapter(
    private val colors: List<Int>,
    private var selectedColor: Int,
    private val colorClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val boxHolder = holder as ColorBoxHolder
        val color = colors[position]

        boxHolder.binding.imageView.setBackgroundColor(color)
        // Equality is on the full ARGB int, so a color that differs only in alpha is not marked.
        if (color == selectedColor) {
            boxHolder.binding.imageView.setImageResource(R.drawable.ic_color_picker_select)
        } else {
            // Resource 0 clears the image, which is needed because a recycled swatch may still
            // show the previous check mark.
            boxHolder.binding.imageView.setImageResource(0)
        }
        // The listener captures this position's color value, so the callback receives the color
        // itself rather than an index.
        boxHolder.binding.imageView.setOnClickListener {
            colorClickListener(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<SingleImageBinding>(
                inflater,
                R.layout.item_color_box,
                parent,
                false
            )
        return ColorBoxHolder(binding)
    }

    inner class ColorBoxHolder(val binding: SingleImageBinding) : RecyclerView.ViewHolder(binding.root)
}
