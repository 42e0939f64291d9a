/*
 * Binds a RectangleTitle into a search result row for a MultiType list. onCreateViewHolder
 * inflates ItemRectangleSearchBinding without attaching it to the parent. onBindViewHolder then
 * wires the row click to the TitleClickEvent callback, pushes the item into the layout's
 * data-binding variable, and shows or hides the discount badge.
 */
package com.melralin.search.views.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.common.ui.common.view.AutofitTextView
import com.melralin.common_jvm.extension.string.toExpiredDateString
import com.melralin.search.BR
import com.melralin.search.R
import com.melralin.search.databinding.ItemRectangleSearchBinding
import com.melralin.search.models.RectangleTitle
import com.melralin.search.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class RectangleSearchViewBinder(
  private val titleClickEvent: TitleClickEvent
) : ItemViewBinder<RectangleTitle, BaseViewHolderBinding<RectangleTitle>>() {

  override fun onBindViewHolder(holder: BaseViewHolderBinding<RectangleTitle>, item: RectangleTitle) {
    // The listener is replaced on every bind, so a recycled row reports the id and content type of
    // its current item, not an earlier one.
    holder.itemView.setOnClickListener {
      titleClickEvent.onTitleClick(item.id, item.contentType)
    }

    holder.bind(BR.rectangleTitle, item)

    val binding = holder.itemBinding as ItemRectangleSearchBinding
    // A positive percentDiscount shows the badge with its expiry text. Zero or a negative value
    // hides it, so a recycled row never keeps a badge from an earlier item.
    if (item.discount.percentDiscount > 0) {
      binding.viewDiscount!!.viewDiscount.visible()
      val expire = holder.itemView.context.getString(R.string.discount_day_expire, item.discount.expireDiscount.toExpiredDateString())
      binding.viewDiscount!!.viewDiscount.findViewById<AutofitTextView>(R.id.tx_discount_expire).text = expire
    } else {
      binding.viewDiscount!!.viewDiscount.gone()
    }
  }

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<RectangleTitle> {
    val binding = ItemRectangleSearchBinding.inflate(inflater, parent, false)
    return BaseViewHolderBinding(binding)
  }
}
