/*
 * Binds a square top-50 title row in a MultiType list. onCreateViewHolder inflates
 * ItemTop50SquareBinding, and onBindViewHolder forwards row clicks to TitleClickEvent with the
 * item's id and content type. It passes the item to the layout as squareTitle and toggles a
 * discount badge with a localized expiry text. Last, it sets a 1-based rank and flushes the
 * pending bindings.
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
import com.melralin.search_filter.databinding.ItemTop50SquareBinding
import com.melralin.search_filter.models.Top50SquareTitle
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.melralin.search_filter.views.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder

class SquareTop50ViewBinder(
        private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<Top50SquareTitle, BaseViewHolderBinding<Top50SquareTitle>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<Top50SquareTitle>, item: Top50SquareTitle) {
        holder.itemView.setOnClickListenerFastCheck {
            titleClickEvent.onTitleClick(item.id, item.contentType)
        }

        holder.bind(BR.squareTitle, item)
        // Safe only because onCreateViewHolder below always creates ItemTop50SquareBinding; a
        // holder with another binding would throw ClassCastException here.
        val binding = holder.itemBinding as ItemTop50SquareBinding
        val view = binding.root.findViewById<View>(R.id.view_discount)
        // The badge shows only for a percentDiscount above 0; for example, 0 hides it and 10 shows
        // it with the expiry date.
        if (item.discount.percentDiscount > 0) {
            view.visible()
            val textView = view.findViewById<AutofitTextViewBold>(R.id.tx_discount_expire)
            val discountExpireText = holder.itemView.context.getString(R.string.discount_day_expire, item.discount.expireDiscount.toExpiredDateString())
            textView.text = discountExpireText
        } else {
            view.gone()
        }

        // Position 0 becomes rank 1 and position 49 becomes rank 50; NO_POSITION (-1) would give
        // 0.
        holder.itemBinding.setVariable(BR.position, holder.adapterPosition + 1)
        // Pushes the variables into the views at once, so the rank and title are correct before
        // the row is drawn.
        holder.itemBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<Top50SquareTitle> {
        val binding = ItemTop50SquareBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

}
