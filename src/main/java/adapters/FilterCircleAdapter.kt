/*
 * Shows filter choices as circles whose selection is a set of positions. The item flagged isAll,
 * if there is one, is the default and is selected at start. Taps go to onFilterCircleClicked with
 * the holder and this adapter. Callers can read the selection back as items, or replace it from a
 * set of codes, which redraws every row.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageBinding
import com.ralrovel.eduzoneviewer.R
import exam.model.FilterItem
import holders.FilterCircleHolder

class FilterCircleAdapter(
    var items: List<FilterItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds positions into items, not the items themselves, and being a linked set it keeps
     * insertion order.
     */
    val selectedIndices = mutableSetOf<Int>()
    /**
     * Computed once from the initial list, and -1 when no item is flagged isAll; reassigning items
     * does not recompute it.
     */
    var defaultIndex: Int = items.indexOfFirst { it.isAll }

    init {
        if (defaultIndex != -1) selectedIndices.add(defaultIndex)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val circleHolder = holder as FilterCircleHolder
        val isSelected = selectedIndices.contains(position)
        val itemName = items[position].name

        circleHolder.binding.setMessage(itemName)
        // Selection shows only through the root view's selected state, which the layout can style.
        circleHolder.binding.root.isSelected = isSelected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<MessageBinding>(
            inflater,
            R.layout.filter_circle_item,
            parent,
            false
        )
        val filterCircleHolder = FilterCircleHolder(binding)
        filterCircleHolder.itemView.setOnClickListener {
            onFilterCircleClicked(
                filterCircleHolder,
                this
            )
        }
        return filterCircleHolder
    }

    fun getSelectedItems(): ArrayList<FilterItem> {
        val result = ArrayList<FilterItem>()
        // Results follow the order in which positions were added, not list order: adding 3 and
        // then 1 yields item 3 before item 1.
        selectedIndices.forEach {
            result.add(items[it])
        }
        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItemsByValues(values: Set<String>) {
        selectedIndices.clear()
        // An empty set falls back to the default, and with no default it leaves nothing selected.
        // Otherwise every item whose code is in values is chosen, so duplicated codes select each
        // matching position and unknown codes are ignored.
        if (values.isEmpty() && defaultIndex != -1) {
            selectedIndices.add(defaultIndex)
        } else {
            items.forEachIndexed { index, item ->
                if (values.contains(item.code)) {
                    selectedIndices.add(index)
                }
            }
        }
        notifyDataSetChanged()
    }
}
