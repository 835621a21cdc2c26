/*
 * Lists school search results, showing the region as city plus district and the school name with
 * every case-insensitive match of the query colored. Items come from ListAdapter's submitted list,
 * where the school number decides identity and equality decides whether a row must rebind. The
 * query is read at bind time, so after it changes the rows must be rebound for the highlighting to
 * update. Taps report the school's name and number.
 */
package adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemViews
import app.response.SchoolSearchResponse.SchoolInfo
import com.ralrovel.eduzoneviewer.R

class SchoolSearchAdapter(
    private val itemClickListener: (String, Int) -> Unit
) : ListAdapter<SchoolInfo, SchoolSearchAdapter.SchoolViewHolder>(SchoolDiffCallback()) {
    var query: String = ""

    override fun onBindViewHolder(holder: SchoolViewHolder, position: Int) {
        val item = getItem(position)
        val text = holder.itemView.context

        // The region is the city and the district separated by a single space.
        val regionText = StringBuilder().apply {
            append(item.regCity)
            append(" ")
            append(item.regDistrict)
        }

        val color = ContextCompat.getColor(
            text,
            R.color.dp_100
        )

        // Highlights every case-insensitive match of the query in the school name
        val spannableName = SpannableString(item.schoolName).apply {
            // Colors one match and then searches again from that match's end, so matches never
            // overlap: the query "aa" in "aaaa" colors 0–2 and 2–4, not 1–3.
            fun applySpan(start: Int) {
                setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + query.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val nextStart = item.schoolName.indexOf(query, start + query.length, true)
                if (nextStart >= 0) {
                    applySpan(nextStart)
                }
            }

            val firstIndex = item.schoolName.indexOf(query, 0, true)
            // The emptiness check is required because an empty query matches at its own start
            // index every time, so applySpan would recurse without end.
            if (query.isNotEmpty() && firstIndex >= 0) {
                applySpan(firstIndex)
            }
        }

        holder.binding.subtitleView.text = spannableName
        holder.binding.titleView.text = regionText.toString()
        // The holder's stored listener receives the name and number captured for this position.
        holder.itemView.setOnClickListener {
            holder.itemClickListener(item.schoolName, item.schoolNo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_school_search, parent, false)
        // missingId tracks which lookup is in progress, so the thrown message names the absent
        // view: district_name first, then school_name.
        var missingId = R.id.district_name
        val districtName = view.findViewById<AppCompatTextView>(R.id.district_name)
        if (districtName != null) {
            missingId = R.id.school_name
            val schoolName = view.findViewById<TextView>(R.id.school_name)
            if (schoolName != null) {
                // Requires the root of item_school_search to be a LinearLayout.
                val binding = ListItemViews(
                    view as LinearLayout,
                    districtName,
                    schoolName
                )
                return SchoolViewHolder(binding, itemClickListener)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class SchoolViewHolder(
        val binding: ListItemViews,
        val itemClickListener: (String, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootView)

    class SchoolDiffCallback : DiffUtil.ItemCallback<SchoolInfo>() {
        override fun areItemsTheSame(oldItem: SchoolInfo, newItem: SchoolInfo): Boolean {
            // Identity rests on the school number alone, so a renamed school with the same number
            // is treated as the same row and simply rebound.
            return oldItem.schoolNo == newItem.schoolNo
        }

        override fun areContentsTheSame(oldItem: SchoolInfo, newItem: SchoolInfo): Boolean {
            // Relies on SchoolInfo's equals, so any differing field causes that row to rebind.
            return oldItem == newItem
        }

    }
}
