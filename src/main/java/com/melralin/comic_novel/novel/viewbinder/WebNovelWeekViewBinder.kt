/*
 * Binds each weekly web-novel row of a multitype list to a data-binding layout. onCreateViewHolder
 * inflates the row binding and wraps it in a holder. onBindViewHolder then hands the WeekModel to
 * the layout variable webNovelWeekModel and routes row taps to the optional listener. The layout's
 * chargePass attribute reaches the static adapter in Binding, which picks the charge badge from
 * freeChargeStatus and isFullCharge.
 */
package com.melralin.comic_novel.novel.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemWebNovelWeekBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import com.drakeet.multitype.ItemViewBinder

class WebNovelWeekViewBinder(
    private val itemWeekClickListener: ItemWeekClickListener? = null,
) : ItemViewBinder<WebNovelWeekViewBinder.WeekModel, BaseViewHolderBinding<WebNovelWeekViewBinder.WeekModel>>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolderBinding<WeekModel> {
        val binding =
            ItemWebNovelWeekBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolderBinding<WeekModel>, item: WeekModel) {
        holder.bind(BR.webNovelWeekModel, item)
        // The click listener is set again on every bind, so a recycled view reports its current
        // item rather than an earlier one; with no listener, taps do nothing.
        holder.itemView.setOnClickListener {
            itemWeekClickListener?.itemClick(item)
        }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("chargePass")
        fun setChargePass(imageView: ImageView, weekModel: WeekModel) {
            // For example, TICKET with isFullCharge true shows the full-charge icon, while TICKET
            // with false shows the plain charge icon.
            when (weekModel.freeChargeStatus) {
                FreeChargeStatus.FREE -> {
                    imageView.visible()
                    imageView.setImageResource(R.drawable.ic_comic_free_charge)
                }
                FreeChargeStatus.TICKET -> {
                    imageView.visible()
                    if (weekModel.isFullCharge) {
                        imageView.setImageResource(R.drawable.ic_comic_full_charge)
                    } else {
                        imageView.setImageResource(R.drawable.ic_comic_charge)
                    }
                }
                else -> {
                    // Every status other than FREE and TICKET hides the badge, because the other
                    // branches make it visible and a reused view would otherwise keep them.
                    imageView.gone()
                }
            }
        }
    }

    interface ItemWeekClickListener {
        fun itemClick(weekModel: WeekModel)
    }

    data class WeekModel(
        val thumbnailUrl: String,
        val description: String,
        val subject: String,
        val author: String,
        val favoriteCount: String,
        val titleStatusList: List<TitleStatus>,
        val titleId: Int,
        val likeCount: String,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int
    )

}
