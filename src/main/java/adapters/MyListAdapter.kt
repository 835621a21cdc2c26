/*
 * Binds each list item, together with one shared click listener, into data-bound rows. The adapter
 * sets no click handlers itself; it hands the listener to each row's binding and leaves the wiring
 * to the layout.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitlePresenterBinding
import com.ralrovel.eduzoneviewer.R
import exam.model.MyListItem
import holders.MyListHolder

class MyListAdapter(
    private val items: List<MyListItem>,
    private val callback: MyListItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listHolder = holder as MyListHolder
        val item = items[position]
        listHolder.binding.item = item
        // Every row receives the same listener instance, stored in the binding's uiState variable.
        listHolder.binding.uiState = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<TitlePresenterBinding>(
                inflater,
                R.layout.item_new_my_list,
                parent,
                false
            )
        return MyListHolder(binding)
    }

    /**
     * As a fun interface, it can be supplied as a lambda that takes the clicked item.
     */
    fun interface MyListItemClickListener {
        fun onItemClicked(item: MyListItem)
    }
}
