/*
 * Shows FAQ entries as rows with a title and an answer. Tapping a row hides or reveals that row's
 * answer.
 */
package org.welvitra.recentappswitcher.faqs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.welvitra.recentappswitcher.R

/**
 * Titles and texts are matched by index. The row count comes from titles alone, so texts must hold
 * at least as many entries.
 */
class FaqsAdapter(internal var titles: Array<String>, internal var texts: Array<String>, internal var context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<FaqsAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        internal var view = view
        internal var title = this.view.findViewById<View>(R.id.title) as TextView
        internal var text = this.view.findViewById<View>(R.id.text) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_faq, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = titles[position]
        holder.text.text = texts[position]
        // Tapping an entry shows or hides its answer text
        holder.view.setOnClickListener {
            // isShown is true only when the answer and all its ancestors are visible and attached.
            // In every other case, the tap makes the answer VISIBLE.
            holder.text.visibility = if(holder.text.isShown) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        // Each title produces one row.
        return titles.size
    }


}
