/*
 * Shows a user's devices in a MultiType list and reports taps on them. Each bound row gets a
 * ViewBinder that wraps its Device together with the binder's shared itemClickLiveData. A click
 * from the layout therefore posts that Device to the one LiveData that observers watch. The
 * Binding object supplies data binding adapters that format the deviceName and deviceType
 * attributes through string resources.
 */
package com.melralin.setting.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.domain.entities.DeviceType
import com.melralin.setting.R
import com.melralin.setting.databinding.ItemDeviceManagementBinding
import com.drakeet.multitype.ItemViewBinder
import kotlin.jvm.JvmStatic

class DeviceManagementViewBinder :
    ItemViewBinder<DeviceManagementViewBinder.Device, BaseViewHolderBinding<DeviceManagementViewBinder.ViewBinder>>() {

    /**
     * One instance is shared by every row and holds only the most recently clicked Device.
     */
    val itemClickLiveData = MutableLiveData<Device>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinder>,
        item: Device
    ) {
        holder.bind(
            BR.deviceBinder,
            ViewBinder(item, itemClickLiveData)
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinder> {
        val binding = ItemDeviceManagementBinding.inflate(
            inflater, parent, false
        )
        return BaseViewHolderBinding(binding)
    }

    data class Device(
        val deviceName: String,
        val deviceType: DeviceType,
        val isUsing: Boolean,
        val deviceToken: String,
        val deviceIdentifier: String,
        val isLastItem: Boolean
    )

    data class ViewBinder(
        val device: Device,
        private val itemClickLiveData: MutableLiveData<Device>
    ) {
        fun onItemClick() {
            // setValue must run on the main thread. LiveData does not skip equal values, so
            // tapping the same row twice notifies observers twice.
            itemClickLiveData.value = device
        }
    }

    object Binding {
        @BindingAdapter("deviceName")
        @JvmStatic
        fun setDeviceName(view: TextView, deviceName: String) {
            view.text = view.resources.getString(R.string.msg_setting_device_name, deviceName)
        }

        @BindingAdapter("deviceType")
        @JvmStatic
        fun setDeviceType(view: TextView, deviceType: DeviceType) {
            // Used as an expression with no else, this when must cover every DeviceType. Adding a
            // constant breaks compilation here until it gets a label.
            val deviceName = when (deviceType) {
                DeviceType.PC -> view.resources.getString(R.string.msg_setting_device_pc)
                DeviceType.ANDROID -> view.resources.getString(R.string.msg_setting_device_android)
                DeviceType.IPHONE -> view.resources.getString(R.string.msg_setting_device_iphone)
            }
            // The localized type label is placed into the msg_setting_device_type format string,
            // just as setDeviceName places the raw name.
            view.text = view.resources.getString(R.string.msg_setting_device_type, deviceName)
        }
    }
}
