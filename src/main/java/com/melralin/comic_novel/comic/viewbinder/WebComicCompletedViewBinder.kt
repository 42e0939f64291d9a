/*
 * Displays a completed web comic row in a MultiType list with the same inflate-then-bind flow.
 * Each CompletedModel becomes the layout's webComicCompletedModel variable, and row taps go to an
 * optional listener. A chargePass binding adapter, run by the layout's data binding, uses the
 * model's free-charge status and full-charge flag to pick the charge badge image or hide it.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemWebComicCompletedBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.TitleStatus
import com.drakeet.multitype.ItemViewBinder

import kotlin.jvm.JvmStatic

class WebComicCompletedViewBinder(
    private val itemCompletedClickListener: ItemCompletedClickListener? = null
) : ItemViewBinder<WebComicCompletedViewBinder.CompletedModel, BaseViewHolderBinding<WebComicCompletedViewBinder.CompletedModel>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<CompletedModel>,
        item: CompletedModel
    ) {
        holder.bind(BR.webComicCompletedModel, item)
        // The listener is reassigned on each bind so a recycled row reports the model it currently
        // shows.
        holder.itemView.setOnClickListener { itemCompletedClickListener?.itemClick(item) }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<CompletedModel> {
        val binding = ItemWebComicCompletedBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    object Binding {
        /**
         * JvmStatic turns the adapter into a static method, so generated binding code can call it
         * without an instance of Binding.
         */
        @JvmStatic
        @BindingAdapter("chargePass")
        fun setChargePass(imageView: ImageView, completedModel: CompletedModel) {
            when (completedModel.freeChargeStatus) {
                FreeChargeStatus.FREE -> {
                    imageView.visible()
                    imageView.setImageResource(R.drawable.ic_comic_free_charge)
                }
                // A TICKET title shows the full-charge icon when isFullCharge is true and the
                // regular charge icon otherwise. isFullCharge has no effect for FREE titles.
                FreeChargeStatus.TICKET -> {
                    imageView.visible()
                    imageView.setImageResource(if (completedModel.isFullCharge) R.drawable.ic_comic_full_charge else R.drawable.ic_comic_charge)
                }
                else -> {
                    // Every other status hides the badge.
                    imageView.gone()
                }
            }
        }
    }

    interface ItemCompletedClickListener {
        fun itemClick(completedModel: CompletedModel)
    }

    data class CompletedModel(
        val thumbnailUrl: String,
        val description: String,
        val subject: String,
        val author: String,
        val favoriteCount: String,
        val titleStatusList: List<TitleStatus>,
        val titleId: Int,
        val freeChargeStatus: FreeChargeStatus,
        val likeCount: String,
        val isFullCharge: Boolean,
        val discount: Int,
        val isAdultMContent: Boolean
    )
}
