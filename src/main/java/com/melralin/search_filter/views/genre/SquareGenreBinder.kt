/*
 * Binds a square genre title row in a MultiType list. onCreateViewHolder inflates
 * ItemGenreSquareBinding, and onBindViewHolder forwards clicks to TitleClickEvent with the item's
 * id and content type. It then passes the item to the layout as squareTitle and toggles a discount
 * badge from the item's discount data. Unlike the top-50 binders, it sets no position variable and
 * does not call executePendingBindings.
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
import com.melralin.search_filter.databinding.ItemGenreSquareBinding
import com.melralin.search_filter.models.GenreSquareTitle
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.melralin.search_filter.views.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder

class SquareGenreBinder(
        private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<GenreSquareTitle, BaseViewHolderBinding<GenreSquareTitle>>() {

    override fun onBindViewHolder(holder: BaseViewHolderBinding<GenreSquareTitle>, item: GenreSquareTitle) {
        holder.itemView.setOnClickListenerFastCheck {
            titleClickEvent.onTitleClick(item.id, item.contentType)
        }

        holder.bind(BR.squareTitle, item)
        // The cast depends on onCreateViewHolder below being the only source of these holders; any
        // other binding type throws ClassCastException.
        val binding = holder.itemBinding as ItemGenreSquareBinding
        val view = binding.root.findViewById<View>(R.id.view_discount)
        // Zero or a negative percentDiscount takes the gone() branch. For example, 20 takes the
        // visible() branch and writes the formatted expiry date into tx_discount_expire.
        if (item.discount.percentDiscount > 0) {
            view.visible()
            val textView = view.findViewById<AutofitTextViewBold>(R.id.tx_discount_expire)
            val discountExpireText = holder.itemView.context.getString(R.string.discount_day_expire, item.discount.expireDiscount.toExpiredDateString())
            textView.text = discountExpireText
        } else {
            view.gone()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<GenreSquareTitle> {
        val binding = ItemGenreSquareBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
}
