/*
 * Shows icons loaded from each BitmapInfo's resources and resource id, and sends the tapped
 * BitmapInfo through clicks. The list can be changed in place by addItem and clearItems, or
 * replaced with a copy by setItems, which redraws all rows.
 */
package icons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.ids.LayoutIds
import app.ids.ResourceIds

import io.reactivex.processors.PublishProcessor

import org.welvitra.recentappswitcher.setItemIcon.BitmapInfo

import java.util.ArrayList

class IconAdapter(private val context: Context, private var items: ArrayList<BitmapInfo>?) : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    /**
     * Neither addItem nor clearItems notifies the adapter, and both throw if the list is null.
     */
    fun addItem(bitmapInfo: BitmapInfo) {
        items!!.add(bitmapInfo)
    }

    fun clearItems() {
        items!!.clear()
    }

    inner class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(ResourceIds.icon)
    }

    /**
     * A PublishProcessor passes on only the clicks made after a subscriber subscribes.
     */
    val clicks: PublishProcessor<BitmapInfo> = PublishProcessor.create<BitmapInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        return IconViewHolder(LayoutInflater.from(context).inflate(LayoutIds.iconOnly, parent, false))
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val bitmapInfo = items!![position]
        // If the drawable lookup throws, the icon and listener are cleared, so a recycled view
        // does not show or send the previous item.
        try {
            holder.iconView.setImageDrawable(ResourcesCompat.getDrawable(bitmapInfo.res, bitmapInfo.resId, null))
            holder.iconView.setOnClickListener { clicks.onNext(bitmapInfo) }
        } catch (e: Exception) {
            holder.iconView.setImageDrawable(null)
            holder.iconView.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return items?.size?:0
    }

    fun setItems(items: ArrayList<BitmapInfo>) {
        this.items = items
        // clone makes a shallow copy. Later changes to the caller's list do not reach the adapter,
        // but the BitmapInfo objects are shared.
        this.items = items.clone() as ArrayList<BitmapInfo>
        notifyDataSetChanged()
    }

}
