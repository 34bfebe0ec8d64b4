/*
 * Shows a list of ResolveInfo entries as rows with an icon and a label, and reports taps as a
 * stream. The adapter gives each ViewHolder the shared PackageManager and relay. Each bound row
 * pushes its tapped entry into that relay, and onItemClicked exposes the relay as an Observable.
 */
package org.welvitra.recentappswitcher.base.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import org.welvitra.recentappswitcher.R
import org.welvitra.recentappswitcher.utils.extensionFunction.onClick

class ShortcutListAdapter(private val context: Context, private var resolveInfos: List<ResolveInfo>?): androidx.recyclerview.widget.RecyclerView.Adapter<ShortcutListAdapter.ViewHolder>() {
    private val packageManager = context.packageManager
    /**
     * Keeps the given list itself, without copying it, and redraws every row.
     */
    fun setData(resolveInfoList: List<ResolveInfo>) {
        resolveInfos = resolveInfoList
        notifyDataSetChanged()
    }

    /**
     * A PublishRelay never completes or errors. It passes each tap only to the subscribers present
     * at that moment, so earlier taps are not replayed.
     */
    private val itemClickedRL = PublishRelay.create<ResolveInfo>()

    fun onItemClicked(): Observable<ResolveInfo> {
        return itemClickedRL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_choose_shortcut_shortcut_list, parent, false)
        return ViewHolder(view, packageManager, itemClickedRL)
    }

    class ViewHolder(itemView: View, val packageManager: PackageManager, val itemClickedRL: PublishRelay<ResolveInfo>): androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val itemIcon: ImageView = itemView.findViewById(R.id.icon)
        val itemLabel: TextView = itemView.findViewById(R.id.label)

        /**
         * Loads the icon and label through the PackageManager on every bind. It then attaches a
         * click handler that emits this exact entry.
         */
        fun bindView(info: ResolveInfo?) {
            info?.let { resolveInfo ->
                itemIcon.setImageDrawable(resolveInfo.loadIcon(packageManager))
                itemLabel.text = resolveInfo.loadLabel(packageManager)
                itemView.onClick {
                    itemClickedRL.accept(resolveInfo)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // A null list counts as empty. This means onBindViewHolder is never called before data
        // arrives, which keeps its non-null assertion from running on null.
        return resolveInfos?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(resolveInfos!![position])
    }
}
