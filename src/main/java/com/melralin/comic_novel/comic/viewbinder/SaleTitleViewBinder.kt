/*
 * Turns sale titles into list rows through the multitype binder. onCreateViewHolder inflates
 * ItemSaleTitleBinding and wraps it in a BaseViewHolderBinding. onBindViewHolder then hands the
 * SaleModel to the layout under BR.saleModel and sends row taps to the optional listener. The
 * layout's "saleTitle" attribute goes through Binding.setSaleTitle, which controls the discount
 * badge.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import com.melralin.comic_novel.comic.views.DiscountSaleView
import com.melralin.comic_novel.databinding.ItemSaleTitleBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.TitleLevel
import com.melralin.domain.entities.TitleStatus
import com.drakeet.multitype.ItemViewBinder
import kotlin.jvm.JvmStatic

class SaleTitleViewBinder(private val itemSaleClickListener: ItemSaleClickListener? = null) : ItemViewBinder<SaleTitleViewBinder.SaleModel, BaseViewHolderBinding<SaleTitleViewBinder.SaleModel>>() {
    override fun onBindViewHolder(holder: BaseViewHolderBinding<SaleModel>, item: SaleModel) {
        holder.bind(BR.saleModel, item)
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            itemSaleClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<SaleModel> {
        val binding = ItemSaleTitleBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding<SaleModel>(binding)
    }

    object Binding {
        @BindingAdapter("saleTitle")
        @JvmStatic
        fun setSaleTitle(view: DiscountSaleView, discount: Int) {
            // For example, a discount of 20 shows "-20%", while 0 or any negative value hides the
            // badge.
            if (discount > 0) {
                view.visible()
                view.setDiscount("-$discount%")
            } else {
                view.gone()
            }
        }
    }

    interface ItemSaleClickListener {
        fun itemClick(saleModel: SaleModel)
    }

    /**
     * The discount field is an integer percentage and feeds the saleTitle badge.
     */
    data class SaleModel(
        val thumbnailUrl: String,
        val description: String,
        val subject: String,
        val author: String,
        val favoriteCount: String,
        val titleStatusList: List<TitleStatus>,
        val titleId: Int,
        val dateExpired: String,
        val discount: Int,
        val titleLevel: TitleLevel
    )
}
