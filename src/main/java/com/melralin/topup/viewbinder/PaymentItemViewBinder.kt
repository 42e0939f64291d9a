/*
 * Renders PaymentItem rows in a MultiType list with data binding and reports taps.
 * onCreateViewHolder inflates the row layout into a BaseViewHolderBinding. onBindViewHolder then
 * binds a ViewBinderModel that pairs each item with the shared itemClickLiveData, whose
 * onItemClick publishes that item. The Binding object adds the "selected" and "noAdDays" attribute
 * adapters used from layouts.
 */
package com.melralin.topup.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.ui.common.view.NoAdView
import com.melralin.topup.databinding.ItemCoinPaymentTypeBinding
import com.melralin.topup.model.PaymentItem
import com.drakeet.multitype.ItemViewBinder

class PaymentItemViewBinder :
    ItemViewBinder<PaymentItem, BaseViewHolderBinding<PaymentItemViewBinder.ViewBinderModel>>() {
    /**
     * One LiveData is shared by every row's model, so observers see only the most recent tapped
     * item. Its value must be set on the main thread.
     */
    val itemClickLiveData = MutableLiveData<PaymentItem>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: PaymentItem
    ) {
        // A new model is built on each bind, so a recycled holder never keeps the previous item.
        holder.bind(
            BR.viewBinderModel,
            ViewBinderModel(item, itemClickLiveData)
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        // attachToParent is false because the list adds the row view itself.
        val binding = ItemCoinPaymentTypeBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class ViewBinderModel(
        val item: PaymentItem,
        private val itemClickLiveData: MutableLiveData<PaymentItem>
    ) {

        fun onItemClick() {
            itemClickLiveData.value = item
        }
    }

    object Binding {
        @BindingAdapter("selected")
        @JvmStatic
        fun setSelectCell(iv: ImageView, selected: Boolean) {
            iv.isSelected = selected
        }

        @BindingAdapter("noAdDays")
        @JvmStatic
        fun setNoAdDays(v: NoAdView, noAdDays: Int) {
            v.setDay(noAdDays)
        }
    }
}
