/*
 * Shows a weekly comic list item in a multitype list and sends row taps to an optional listener.
 * onCreateViewHolder inflates the item layout into a BaseViewHolderBinding, and onBindViewHolder
 * hands the WeekModel to the layout's data-binding variable and sets the click handler. The layout
 * can use the "chargePass" binding adapter, which picks a badge image from the model's charge
 * fields or hides the image view.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemWebComicWeekBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import com.drakeet.multitype.ItemViewBinder

import kotlin.jvm.JvmStatic

class WebComicWeekViewBinder(private val itemWeekClickListener: ItemWeekClickListener? = null) :
    ItemViewBinder<WebComicWeekViewBinder.WeekModel, BaseViewHolderBinding<WebComicWeekViewBinder.WeekModel>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<WeekModel>,
        item: WeekModel
    ) {
        // The layout reads every displayed field through this data-binding variable, so its id
        // must match the variable declared in the item layout.
        holder.bind(BR.webComicWeekModel, item)
        holder.itemView.setOnClickListener {
            // The listener defaults to null; in that case every row still gets a click handler,
            // but taps do nothing.
            if (itemWeekClickListener != null) {
                itemWeekClickListener.itemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<WeekModel> {
        // The view is not attached here because the RecyclerView attaches item views itself.
        val binding = ItemWebComicWeekBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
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
        val discount: Int,
        val isAdultMContent: Boolean
    )

    object Binding {
        @BindingAdapter("chargePass")
        @JvmStatic
        fun setChargePass(imageView: ImageView, weekModel: WeekModel) {
            // For example, TICKET with isFullCharge true shows the full-charge icon, TICKET with
            // false shows the plain charge icon, and FREE shows the free icon.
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
                    imageView.gone()
                }
            }
        }
    }

    interface ItemWeekClickListener {
        fun itemClick(weekModel: WeekModel)
    }
}
