/*
 * Binds a rectangular top-50 title row in a MultiType list. onCreateViewHolder inflates
 * ItemTop50RectangleBinding and wraps it. onBindViewHolder then wires the row click to the shared
 * TitleClickEvent, passes the item to the layout and toggles a discount badge. Last, it sets a
 * 1-based rank and flushes the bindings.
 */
package com.melralin.search_filter.views.genre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.common.extension.gone
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.common.extension.visible
import com.melralin.common.ui.common.view.AutofitTextViewBold
import com.melralin.common_jvm.extension.string.toExpiredDateString
import com.melralin.search_filter.BR
import com.melralin.search_filter.R
import com.melralin.search_filter.databinding.ItemTop50RectangleBinding
import com.melralin.search_filter.models.Top50RectangleTitle
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.melralin.search_filter.views.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder

class RectangleTop50ViewBinder(
        private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<Top50RectangleTitle, BaseViewHolderBinding<Top50RectangleTitle>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<Top50RectangleTitle>, item: Top50RectangleTitle) {
        holder.itemView.setOnClickListenerFastCheck {
            titleClickEvent.onTitleClick(item.id, item.contentType)
        }

        holder.bind(BR.rectangleTitle, item)

        // The cast only holds for holders made by onCreateViewHolder below; a holder wrapping
        // another binding type would throw ClassCastException.
        val binding = holder.itemBinding as ItemTop50RectangleBinding
        val view = binding.root.findViewById<View>(R.id.view_discount)
        // A percentDiscount of 0 or less takes the gone() branch. A value such as 15 makes the
        // badge visible and fills in the expiry text.
        if (item.discount.percentDiscount > 0) {
            view.visible()
            val textView = view.findViewById<AutofitTextViewBold>(R.id.tx_discount_expire)
            val discountExpireText = holder.itemView.context.getString(R.string.discount_day_expire, item.discount.expireDiscount.toExpiredDateString())
            textView.text = discountExpireText
        } else {
            view.gone()
        }

        // Rank is adapter position plus one, so position 0 shows 1; NO_POSITION (-1) would show 0.
        holder.itemBinding.setVariable(BR.position, holder.adapterPosition + 1)
        // Applies the bound variables now rather than on the next frame, so a recycled row does
        // not briefly show its old rank.
        holder.itemBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<Top50RectangleTitle> {
        val binding = ItemTop50RectangleBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
}
