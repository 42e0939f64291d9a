/*
 * Renders the placeholder row for a KickOutNoDevice item. It inflates that layout into a holder
 * and, on bind, only sets the binding variable, with no click handling.
 */
package com.melralin.login.views.kickout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.BaseViewHolderBinding
import com.melralin.login.BR
import com.melralin.login.databinding.ItemKickOutNoDeviceBinding
import com.melralin.login.models.KickOutNoDevice
import com.drakeet.multitype.ItemViewBinder

class KickOutNoDeviceViewBinder(): ItemViewBinder<KickOutNoDevice, BaseViewHolderBinding<KickOutNoDevice>>() {
    override fun onBindViewHolder(holder: BaseViewHolderBinding<KickOutNoDevice>, item: KickOutNoDevice) {
        holder.bind(BR.kickOutNoDevice, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<KickOutNoDevice> {
        // The parent is passed so the row gets correct layout params, and false leaves attaching
        // the view to the RecyclerView.
        val itemBinding = ItemKickOutNoDeviceBinding.inflate(inflater, parent,false)
        return BaseViewHolderBinding(itemBinding)
    }
}
