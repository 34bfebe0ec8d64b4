/*
 * Shows help pages in a RecyclerView, pairing the title and text at the same index of the two
 * arrays. Each row is inflated from the helpPage layout and filled by position. Tapping a row
 * hides or shows its text. Only titles sets the row count, so texts must be at least as long.
 */
package help

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ids.LayoutIds
import app.ids.ResourceIds

class HelpPagesAdapter(private val titles: Array<String>, private val texts: Array<String>, private val context: Context) : RecyclerView.Adapter<HelpPagesAdapter.PageViewHolder>() {

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ResourceIds.title)
        val textView: TextView = itemView.findViewById(ResourceIds.text)
    }

    private fun toggleDetails(pageViewHolder: PageViewHolder, view: View) {
        // isShown is false if this view or any ancestor is not visible, so hidden text becomes
        // VISIBLE and shown text becomes GONE, which frees its space.
        pageViewHolder.textView.visibility = if (pageViewHolder.textView.isShown) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(LayoutInflater.from(context).inflate(LayoutIds.helpPage, parent, false))
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.titleView.text = titles[position]
        holder.textView.text = texts[position]
        // The listener is set again on every bind, so a recycled row toggles the holder it is
        // bound to now.
        holder.itemView.setOnClickListener { view -> toggleDetails(holder, view) }
    }


    override fun getItemCount() = titles.size
}
