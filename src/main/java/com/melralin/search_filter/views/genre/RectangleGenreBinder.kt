/*
 * Renders a GenreRectangleTitle as a data-bound rectangle row in a MultiType list and reports taps
 * through TitleClickEvent with the title's id and content type. onCreateViewHolder inflates the
 * row layout once per holder. onBindViewHolder runs for each item and resets the click listener,
 * the bound item and the discount badge. Because all three are reset, a recycled row carries
 * nothing over from its previous item.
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
import com.melralin.search_filter.databinding.ItemGenreRectangleBinding
import com.melralin.search_filter.models.GenreRectangleTitle
import com.melralin.search_filter.views.BaseViewHolderBinding
import com.melralin.search_filter.views.TitleClickEvent
import com.drakeet.multitype.ItemViewBinder

class RectangleGenreBinder(
    private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<GenreRectangleTitle, BaseViewHolderBinding<GenreRectangleTitle>>() {
    override fun onBindViewHolder(holder: BaseViewHolderBinding<GenreRectangleTitle>, item: GenreRectangleTitle) {
        holder.itemView.setOnClickListenerFastCheck {
            titleClickEvent.onTitleClick(item.id, item.contentType)
        }
        // Fills the layout's rectangleTitle binding variable, which drives the row's data-bound
        // views.
        holder.bind(BR.rectangleTitle, item)

        // The cast holds because onCreateViewHolder only creates holders around
        // ItemGenreRectangleBinding.
        val itemBinding = holder.itemBinding as ItemGenreRectangleBinding

        // Discount badge is shown only while the title has an active discount
        val viewDiscount = itemBinding.root.findViewById<View>(R.id.view_discount)
        // Both branches set visibility, because a recycled row keeps its last state. A
        // percentDiscount of 20 shows the badge with its expiry text, while 0 hides the badge.
        if (item.discount.percentDiscount > 0) {
            viewDiscount.visible()
            // Formats the discount_day_expire string with the expiry value converted by
            // toExpiredDateString.
            val expiredString = holder.itemView.context.getString(
                R.string.discount_day_expire,
                item.discount.expireDiscount.toExpiredDateString()
            )
            viewDiscount.findViewById<AutofitTextViewBold>(R.id.tx_discount_expire).text = expiredString
        } else {
            viewDiscount.gone()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolderBinding<GenreRectangleTitle>(
            ItemGenreRectangleBinding.inflate(
                inflater,
                parent,
                false
            )
        )
}
