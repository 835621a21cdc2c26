package holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageBinding

/**
 * Holds one filter chip (layout filter_circle_item); the adapter sets its text through the
 * binding and its selected state on the root.
 */
class FilterCircleHolder(val binding: MessageBinding) : RecyclerView.ViewHolder(binding.root)
