/*
 * Builds each cell in code as a padded frame holding a fitted image and a bottom-centred number,
 * then binds the bitmap, its number and the selection. The selected cell gets a coloured
 * background that shows through the padding as a frame. selectedPosition is public so the owner
 * can move it. The adapter does not notify anything when that happens, so the owner must notify
 * the rows that changed.
 */
package adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

/**
 * The viewer's thumbnail strip: one small image per question (question type) or PDF page, with
 * its number; the selected one is framed. A tap reports the position and the strip's type.
 */
class ThumbnailAdapter(
    private val context: Context,
    private val bitmaps: List<Bitmap?>,
    private val isQuestionType: Boolean,
    var selectedPosition: Int,
    private val onClick: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<ThumbnailAdapter.Holder>() {

    class Holder(val frame: FrameLayout, val image: ImageView, val number: TextView) : RecyclerView.ViewHolder(frame)

    override fun getItemCount(): Int = bitmaps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Built in code: the strip needs no more than an image and a number.
        val frame = FrameLayout(context)
        frame.layoutParams = RecyclerView.LayoutParams(dpToPx(72), dpToPx(96))
        val pad = dpToPx(3)
        frame.setPadding(pad, pad, pad, pad)
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val number = TextView(context)
        frame.addView(number, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        return Holder(frame, image, number)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null bitmap leaves the cell without an image, but it is still numbered.
        holder.image.setImageBitmap(bitmaps[position])
        // Numbers start at 1: position 0 shows "1".
        holder.number.text = (position + 1).toString()
        val selected = position == selectedPosition
        holder.frame.isSelected = selected
        holder.frame.setBackgroundColor(if (selected) Color.parseColor("#3D7BF7") else Color.TRANSPARENT)
        // The position is read at tap time. isQuestionType lets one callback tell the question
        // strip from the page strip.
        holder.frame.setOnClickListener { onClick(holder.bindingAdapterPosition, isQuestionType) }
    }
}
