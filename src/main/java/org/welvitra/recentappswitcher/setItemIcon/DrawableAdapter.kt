/*
 * Shows a list of drawable icons described by BitmapInfo entries in a RecyclerView and publishes
 * each tapped entry to subscribers of onItemClick. Each bind loads the drawable from the entry's
 * res and resId, and if loading throws, the cell is left blank and unclickable. updateData
 * replaces the list and refreshes the view, while clearData and addItem change the list in place
 * without notifying it.
 */
package org.welvitra.recentappswitcher.setItemIcon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.processors.PublishProcessor

import org.welvitra.recentappswitcher.R

/**
 * allItems may be null; getItemCount then reports 0, but clearData and addItem throw
 * NullPointerException.
 */
class DrawableAdapter(context: Context, allItems: ArrayList<BitmapInfo>?) : RecyclerView.Adapter<DrawableAdapter.ViewHolder>() {
    internal var allItems: ArrayList<BitmapInfo>? = null
    internal var itemClickSJ: PublishProcessor<BitmapInfo> = PublishProcessor.create()
    internal var context: Context

    init {
        this.context = context
        this.allItems = allItems
    }

    fun updateData(items: ArrayList<BitmapInfo>) {
        this.allItems = items
        // The adapter keeps its own copy of the given list
        this.allItems = ArrayList(items)
        notifyDataSetChanged()
    }

    fun clearData() {
        allItems!!.clear()
    }

    fun addItem(item: BitmapInfo) {
        this.allItems!!.add(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_drawable_icon_only, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = allItems!![position]
        try {
            val drawable = ResourcesCompat.getDrawable(info.res, info.resId, null)
            holder.imageView.setImageDrawable(drawable)
            // The listener captures this entry, so a reused holder emits whatever it was last
            // bound to.
            holder.imageView.setOnClickListener { _ -> itemClickSJ.onNext(info) }
        } catch (e: Exception) {
            holder.imageView.setImageDrawable(null)
            // Removing the listener stops a recycled holder from emitting its previous entry.
            holder.imageView.setOnClickListener(null)
        }

    }

    override fun getItemCount(): Int {
        return allItems?.size ?: 0
    }

    /**
     * A PublishProcessor passes subscribers only clicks made after they subscribe.
     */
    fun onItemClick(): PublishProcessor<BitmapInfo> {
        return itemClickSJ
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var imageView: ImageView

        init {
            imageView = itemView.findViewById<View>(R.id.image_view) as ImageView
        }
    }
}
