/*
 * Renders e-novel hit titles as list rows for a MultiType adapter. onCreateViewHolder inflates the
 * data-binding layout, and onBindViewHolder hands the HitTitleModel to the binding and wires row
 * clicks to the optional listener. A chargePass layout attribute routes to Binding.setChargePass,
 * which picks the pricing badge from freeChargeStatus and isFullCharge.
 */
package com.melralin.comic_novel.novel.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemENovelHitTitleBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.drakeet.multitype.ItemViewBinder

/**
 * The listener is optional; when it is null, rows still bind and clicks do nothing.
 */
class ENovelHitTitleViewBinder(
    private val itemHitTitleClickListener: ItemHitTitleClickListener? = null
) : ItemViewBinder<ENovelHitTitleViewBinder.HitTitleModel, BaseViewHolderBinding<ENovelHitTitleViewBinder.HitTitleModel>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<HitTitleModel>,
        item: HitTitleModel
    ) {
        // Sets the layout variable eNovelHitTitleModel, which the layout's expressions read the
        // row's fields from.
        holder.bind(BR.eNovelHitTitleModel, item)

        // The lambda captures this item and is replaced on every bind, so a recycled holder
        // reports its current row's model, not an earlier one.
        holder.itemView.setOnClickListener {
            itemHitTitleClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = BaseViewHolderBinding<HitTitleModel>(
        ItemENovelHitTitleBinding.inflate(inflater, parent, false),
    )

    data class HitTitleModel(
        val thumbnailUrl: String,
        val description: String,
        val subject: String,
        val author: String,
        val favoriteCount: String,
        val titleId: Int,
        val likeCount: String,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int
    )

    object Binding {
        @BindingAdapter("chargePass")
        @JvmStatic
        fun setChargePass(imageView: ImageView, hitTitleModel: HitTitleModel) {
            // FREE and TICKET both show the badge; for example, TICKET with isFullCharge true
            // shows the full-charge icon, and false shows the plain charge icon.
            when (hitTitleModel.freeChargeStatus) {
                FreeChargeStatus.FREE -> {
                    imageView.visible()
                    imageView.setImageResource(R.drawable.ic_comic_free_charge)
                }
                FreeChargeStatus.TICKET -> {
                    imageView.visible()
                    if (hitTitleModel.isFullCharge) {
                        imageView.setImageResource(R.drawable.ic_comic_full_charge)
                    } else {
                        imageView.setImageResource(R.drawable.ic_comic_charge)
                    }
                }
                else -> {
                    // Every other status hides the badge; each branch sets visibility itself
                    // because a recycled row may still carry the previous row's state.
                    imageView.gone()
                }
            }
        }
    }

    /**
     * Receives the whole HitTitleModel of the tapped row, so the caller can read titleId or
     * pricing directly.
     */
    interface ItemHitTitleClickListener {
        fun itemClick(hitTitleModel: HitTitleModel)
    }
}
