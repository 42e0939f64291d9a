/*
 * Shows a hit-title card in a MultiType list through data binding and chooses which charge badge
 * the card displays. onCreateViewHolder inflates the item layout, and onBindViewHolder sets the
 * HitTitleModel into the binding and sends row taps to an optional listener. Binding.setChargePass
 * handles any layout attribute named chargePass.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemEComicHitTitleBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.drakeet.multitype.ItemViewBinder

class EComicHitTitleViewBinder(
    private val itemHitTitleClickListener: ItemHitTitleClickListener? = null
) : ItemViewBinder<EComicHitTitleViewBinder.HitTitleModel, BaseViewHolderBinding<EComicHitTitleViewBinder.HitTitleModel>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<HitTitleModel>,
        item: HitTitleModel
    ) {
        // The model is set by its generated BR id, so a layout variable named hitTitleModel of
        // type HitTitleModel must exist for the card to show data.
        holder.bind(BR.hitTitleModel, item)
        // The listener is set again on each bind, so a recycled row reports the item it now shows;
        // with no listener, taps do nothing.
        holder.itemView.setOnClickListener {
           itemHitTitleClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<HitTitleModel> = BaseViewHolderBinding(
        ItemEComicHitTitleBinding.inflate(inflater, parent, false)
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
        // JvmStatic exposes a static method that generated binding code can call without an
        // instance.
        @JvmStatic
        @BindingAdapter("chargePass")
        fun setChargePass(imageView: ImageView, hitTitleModel: HitTitleModel) {
            // Example: TICKET with isFullCharge true shows the full-charge icon and false shows
            // the plain charge icon, while FREE shows the free icon.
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
                    // Any status other than FREE or TICKET hides the badge, which also clears a
                    // badge left visible on a recycled view.
                    imageView.gone()
                }
            }
        }
    }

    interface ItemHitTitleClickListener {
        fun itemClick(hitTitleModel: HitTitleModel)
    }
}
