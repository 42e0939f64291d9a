/*
 * Adapts DeviceDefault items for a MultiType list. onCreateViewHolder inflates
 * ItemDeviceDefaultBinding into a generic binding holder. onBindViewHolder hands the whole item to
 * the layout's deviceDefault variable, so the layout decides how id and isLastItem are shown.
 */
package com.melralin.setting.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import com.melralin.common.BaseViewHolderBinding
import com.melralin.setting.databinding.ItemDeviceDefaultBinding
import com.drakeet.multitype.ItemViewBinder

class DeviceDefaultViewBinder : ItemViewBinder<DeviceDefaultViewBinder.DeviceDefault, BaseViewHolderBinding<DeviceDefaultViewBinder.DeviceDefault>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<DeviceDefault>,
        item: DeviceDefault
    ) {
        holder.bind(
            BR.deviceDefault,
            item
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<DeviceDefault> {
        // attachToRoot is false because the RecyclerView attaches the row to the parent itself.
        val binding = ItemDeviceDefaultBinding.inflate(
            inflater, parent, false
        )
        return BaseViewHolderBinding(binding)
    }

    data class DeviceDefault(val id: Int, val isLastItem: Boolean)
}
