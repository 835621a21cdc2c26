/*
 * Renders a fixed list of tickets. Each row shows a paid or free label, the title and, when known,
 * a line with the remaining days and the expiry. The activity is used only to resolve string
 * resources.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TicketItemBaseBinding
import app.response.TicketDataResponse.TicketData
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity

class TicketAdapter(
    private val context: MyActivity,
    private val items: List<TicketData>,
) : RecyclerView.Adapter<TicketAdapter.TicketHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TicketHolder, position: Int) {
        val item = items[position]
        // Any nonzero payStatus counts as paid, and only 0 shows the free label.
        holder.binding.statusView.text =
            context.getString(if (item.payStatus != 0) R.string.ticket_paid else R.string.ticket_free)
        holder.binding.contentView.text = item.title
        // The date line is hidden when there is no expiry text or zero days remain. Visibility is
        // set in both branches because recycled holders keep the previous row's state.
        if (item.expDate.isNullOrEmpty() || item.remainDay == 0) {
            holder.binding.dateView.visibility = View.GONE
        } else {
            holder.binding.dateView.visibility = View.VISIBLE
            // ticket_date is formatted with the day count first and the expiry text second.
            holder.binding.dateView.text =
                context.getString(R.string.ticket_date, item.remainDay, item.expDate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TicketItemBaseBinding>(
            inflater,
            R.layout.item_ticket,
            parent,
            false
        )
        return TicketHolder(binding)
    }

    inner class TicketHolder(val binding: TicketItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
