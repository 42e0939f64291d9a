/*
 * Renders one row per KickOutDeviceItem in a multi-type list. onCreateViewHolder inflates the row
 * layout and wraps its binding in a holder. onBindViewHolder then wires the row's button to the
 * injected listener and hands the item to the layout through its binding variable.
 */
package com.melralin.login.views.kickout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.BaseViewHolderBinding
import com.melralin.login.BR
import com.melralin.login.databinding.ItemKickOutDeviceBinding
import com.melralin.login.models.KickOutDeviceItem
import com.drakeet.multitype.ItemViewBinder

class KickOutDeviceViewBinder(private val kickOutListener: KickOutDeviceListener) : ItemViewBinder<KickOutDeviceItem, BaseViewHolderBinding<KickOutDeviceItem>>() {
    override fun onBindViewHolder(holder: BaseViewHolderBinding<KickOutDeviceItem>, item: KickOutDeviceItem) {
        val itemBinding = holder.itemBinding as ItemKickOutDeviceBinding
        // The click listener is set again on every bind, so a recycled row reports the item it
        // currently shows rather than the one it first showed.
        itemBinding.kickOutBtn.setOnClickListener {
            kickOutListener.kickOut(item)
        }
        holder.bind(BR.kickOutDevice, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<KickOutDeviceItem> {
        val itemBinding = ItemKickOutDeviceBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(itemBinding)
    }

}
