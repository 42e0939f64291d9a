/*
 * MultiType binder for the header row of the kick-out list. onCreateViewHolder inflates
 * ItemKickOutHeaderBinding and wraps it in a BaseViewHolderBinding. onBindViewHolder passes the
 * header item under the kickOutDeviceHeader binding variable, where the layout reads it.
 */
package com.melralin.login.views.kickout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.BaseViewHolderBinding
import com.melralin.login.BR
import com.melralin.login.databinding.ItemKickOutHeaderBinding
import com.melralin.login.models.KickOutDeviceHeader
import com.drakeet.multitype.ItemViewBinder

class KickOutDeviceHeaderViewBinder :
    ItemViewBinder<KickOutDeviceHeader, BaseViewHolderBinding<KickOutDeviceHeader>>() {
    override fun onBindViewHolder(holder: BaseViewHolderBinding<KickOutDeviceHeader>, item: KickOutDeviceHeader) {
        holder.bind(BR.kickOutDeviceHeader, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<KickOutDeviceHeader> {
        val binding = ItemKickOutHeaderBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

}
