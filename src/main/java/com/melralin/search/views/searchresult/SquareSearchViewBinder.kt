/*
 * Binds a SquareTitle into one row of a MultiType list. onCreateViewHolder inflates
 * ItemSquareSearchBinding without attaching it and wraps it in BaseViewHolderBinding.
 * onBindViewHolder then wires the row tap to TitleClickEvent, pushes the item into the squareTitle
 * binding variable, and shows or hides the discount view.
 */
package com.melralin.search.views.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melralin.common.extension.gone
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.common.extension.visible
import com.melralin.common.ui.common.view.AutofitTextView
import com.melralin.common_jvm.extension.string.toExpiredDateString
import com.melralin.search.BR
import com.melralin.search.databinding.ItemSquareSearchBinding
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class SquareSearchViewBinder(
    private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<SquareTitle, BaseViewHolderBinding<SquareTitle>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<SquareTitle>, item: SquareTitle) {
        // The listener is set again on every bind, so a recycled row reports the id and
        // contentType of the item it shows now.
        holder.itemView.setOnClickListenerFastCheck {
            titleClickEvent.onTitleClick(
                item.id,
                item.contentType
            )
        }

        holder.bind(BR.squareTitle, item)

        (holder.itemBinding as ItemSquareSearchBinding).apply {
            // Both branches set visibility because rows are recycled. Without gone(), a row that
            // once showed a discount would keep it for an item whose percentDiscount is 0.
            if (item.discount.percentDiscount > 0) {
                viewDiscount!!.viewDiscount.visible()
                // The expiry text is discount_day_expire filled with expireDiscount formatted by
                // toExpiredDateString.
                holder.itemView.context.getString(
                    com.melralin.search.R.string.discount_day_expire,
                    item.discount.expireDiscount.toExpiredDateString()
                ).also {
                    viewDiscount!!.viewDiscount.findViewById<AutofitTextView>(com.melralin.search.R.id.tx_discount_expire).text = it
                }
            } else {
                viewDiscount!!.viewDiscount.gone()
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<SquareTitle> =
        ItemSquareSearchBinding.inflate(inflater, parent, false).run {
            BaseViewHolderBinding(this)
        }
}
