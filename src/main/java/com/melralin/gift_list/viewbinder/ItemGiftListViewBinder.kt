/*
 * Binds gift-list rows in a MultiType list by setting each ItemGiftList as the row layout's
 * data-binding variable, then wiring clicks on the row, the status label and the watch-ad layout
 * to an optional ItemClickGift callback. The Binding adapters are hooked to layout attributes.
 * They choose the status label's text, colours and clickability from StatusGift, show the watch-ad
 * layout only for WATCH_ADS, and build the expiry and bonus texts. The callback is read when a
 * click happens, so it can be set after rows are bound; while it is null, clicks do nothing.
 */
package com.melralin.gift_list.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.common_jvm.extension.number.format
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.gift_list.StatusGift
import com.melralin.gift_list.BR
import com.melralin.gift_list.R
import com.melralin.gift_list.databinding.ItemGiftListBinding
import com.melralin.gift_list.models.GiftTitle
import com.drakeet.multitype.ItemViewBinder

class ItemGiftListViewBinder :
    ItemViewBinder<ItemGiftListViewBinder.ItemGiftList, BaseViewHolderBinding<ItemGiftListViewBinder.ItemGiftList>>() {

    var itemClickGift: ItemClickGift? = null

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ItemGiftList>,
        item: ItemGiftList
    ) {
        holder.bind(BR.itemGiftList, item)
        // The cast holds because onCreateViewHolder always inflates ItemGiftListBinding for this
        // binder.
        val itemBinding = holder.itemBinding as ItemGiftListBinding

        // Listeners are set again on every bind because holders are recycled; each lambda captures
        // the item of the current bind.
        holder.itemView.setOnClickListener {
            itemClickGift?.navigateGift(item)
        }
        itemBinding.txtGiftListStatus.setOnClickListener {
            itemClickGift?.onReceiveGift(item)
        }
        // The watch-ad layout and the status label both lead to onReceiveGift, so the receiver
        // must tell the cases apart by item.statusGift.
        itemBinding.linearGiftListStatusWatchAd.setOnClickListener {
            itemClickGift?.onReceiveGift(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ItemGiftList> {
        return BaseViewHolderBinding(ItemGiftListBinding.inflate(inflater, parent, false))
    }

    /**
     * Row model read by the layout through the itemGiftList binding variable and by the adapters
     * below.
     */
    data class ItemGiftList(
        val id: Int,
        val thumbnail: String,
        val title: String,
        val description: String,
        val amountPass: String,
        val expiredDate: String,
        val statusGift: StatusGift,
        val singleTitle: Boolean,
        val titleId: Int,
        val titleLevel: TitleLevel,
        val titles: List<GiftTitle>,
        val adsBonus: Int,
        val amount: Int
    )

    @Suppress("UNUSED")
    object Binding {
        /**
         * Two adapters share the "statusGift" attribute; data binding picks one by the view type
         * the attribute is set on (TextView or LinearLayout).
         */
        @JvmStatic
        @BindingAdapter("statusGift")
        fun setStatusGift(view: TextView, statusGift: StatusGift) {
            when (statusGift) {
                StatusGift.NOT_RECEIVE -> {
                    view.text = view.resources.getString(R.string.msg_gift_have_not_received)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.c_White))
                    view.setBackgroundResource(R.drawable.bg_gift_red)
                    view.isClickable = true
                    view.visible()
                }
                StatusGift.READ -> {
                    view.text = view.resources.getString(R.string.msg_gift_read_now)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.c_f40009))
                    view.setBackgroundResource(R.drawable.bg_gift_white_stroke_red)
                    view.isClickable = false
                    view.visible()
                }
                else -> {
                    view.gone()
                }
            }
        }

        @JvmStatic
        @BindingAdapter("statusGift")
        fun setStatusGift(view: LinearLayout, statusGift: StatusGift) {
            when (statusGift) {
                StatusGift.WATCH_ADS -> view.visible()
                else -> view.gone()
            }
        }

        @JvmStatic
        @BindingAdapter("dateExpiredGift")
        fun setDateExpiredGift(view: TextView, expiredDate: String) {
            // The date string is passed as-is into the format argument of the string resource.
            view.text = view.context.getString(R.string.msg_gift_rental_date_expire, expiredDate)
        }

        @JvmStatic
        @BindingAdapter("adsBonusGift")
        fun setAdsBonusGift(view: TextView, bonus: Int) {
            // The text is "x" followed by the formatted bonus, so a bonus of 3 shows "x" then the
            // formatted 3.
            view.text = "x${bonus.format()}"
        }
    }

    interface ItemClickGift {
        fun navigateGift(item: ItemGiftList)
        fun onReceiveGift(item: ItemGiftList)
    }
}
