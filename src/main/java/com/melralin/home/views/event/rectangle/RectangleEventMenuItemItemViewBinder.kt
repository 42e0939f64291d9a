/*
 * Shows each MenuItem as a plain row by writing its name into the menuItem text view; the holder
 * keeps no other state or click handling, so every bind fully refreshes a recycled row.
 */
package com.melralin.home.views.event.rectangle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melralin.domain.entities.home.MenuItem
import com.melralin.home.databinding.RectangleEventMenuItemItemBinding
import com.drakeet.multitype.ItemViewBinder

class RectangleEventMenuItemItemViewBinder : ItemViewBinder<MenuItem, RectangleEventMenuItemItemViewBinder.RectangleEventMenuItemItemViewHolder>() {
    override fun onBindViewHolder(holder: RectangleEventMenuItemItemViewHolder, item: MenuItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RectangleEventMenuItemItemViewHolder {
        // The parent supplies layout params, while attachToRoot stays false because RecyclerView
        // adds the row itself.
        return RectangleEventMenuItemItemViewHolder(RectangleEventMenuItemItemBinding.inflate(inflater, parent, false))
    }

    class RectangleEventMenuItemItemViewHolder(
        val itemBinding: RectangleEventMenuItemItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: MenuItem) {
            itemBinding.menuItem.text = item.name
        }
    }
}
