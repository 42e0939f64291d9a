/*
 * Renders PurchaseItem rows with data binding and picks one of two row layouts by the binder's
 * PaymentType. onBindViewHolder splits the item's descrpition into a title and a name. It then
 * binds them, with the item and the shared itemClickLiveData, as a ViewBinderModel. onItemClick
 * pushes the item into that LiveData so one observer can follow taps on every row.
 */
package com.melralin.topup.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.topup.databinding.ItemCoinProductItemBinding
import com.melralin.topup.databinding.ItemCoinProductSubscriptionItemBinding
import com.melralin.topup.model.PaymentType
import com.melralin.topup.model.PurchaseItem
import com.drakeet.multitype.ItemViewBinder

class ProductItemViewBinder(val paymentType: PaymentType) :
    ItemViewBinder<PurchaseItem, BaseViewHolderBinding<ProductItemViewBinder.ViewBinderModel>>() {
    /**
     * Shared by all rows of this binder, so it holds only the most recent tapped item.
     */
    val itemClickLiveData = MutableLiveData<PurchaseItem>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: PurchaseItem
    ) {
        // A description like "Title(Name)" is split into its title and name parts
        var title: String? = null
        var name: String? = null
        try {
            // Both parentheses must appear, otherwise title and name stay null. For example,
            // "Gold(100 coins)" gives title "Gold" and name "100 coins". "a)b(c" gives title "a)b"
            // and name "c".
            if (item.descrpition?.contains("(") == true && item.descrpition?.contains(")") == true) {
                title = item.descrpition?.split("(")?.get(0)
                name = item.descrpition?.split("(")?.get(1)?.split(")")?.get(0)
            }
        } catch (ex: Exception) {
            // Any failure is only logged, and binding goes on with whatever title and name hold.
            ex.printStackTrace()
        }

        holder.bind(
            BR.viewBinderModel,
            ViewBinderModel(item, title, name, itemClickLiveData)
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        // The layout is fixed per binder by paymentType: SUBSCRIPTION uses the subscription row
        // and every other type uses the plain product row.
        if (paymentType == PaymentType.SUBSCRIPTION) {
            val binding = ItemCoinProductSubscriptionItemBinding.inflate(inflater, parent, false)
            return BaseViewHolderBinding(binding)
        } else {
            val binding = ItemCoinProductItemBinding.inflate(inflater, parent, false)
            return BaseViewHolderBinding(binding)
        }
    }

    data class ViewBinderModel(
        val item: PurchaseItem,
        val title: String?,
        val name: String?,
        private val itemClickLiveData: MutableLiveData<PurchaseItem>
    ) {

        fun onItemClick() {
            itemClickLiveData.value = item
        }
    }

    object Binding {
        /**
         * Lets layouts toggle an ImageView's selected state, for example to mark the chosen
         * product.
         */
        @BindingAdapter("selected")
        @JvmStatic
        fun setSelectCell(iv: ImageView, selected: Boolean) {
            iv.isSelected = selected
        }
    }
}
