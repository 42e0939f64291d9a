/*
 * Shows a new-title entry in a multitype list through a data-binding row layout.
 * onCreateViewHolder inflates ItemEComicNewTitleBinding and wraps it in BaseViewHolderBinding.
 * onBindViewHolder passes the NewTitleModel to the layout and sends row clicks to the optional
 * listener. The layout's chargePass attribute calls the Binding adapter, which picks a badge from
 * the model's charge fields.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemEComicNewTitleBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.drakeet.multitype.ItemViewBinder

class EComicNewTitleViewBinder(
    private val itemNewTitleClickListener: ItemNewTitleClickListener? = null
) : ItemViewBinder<EComicNewTitleViewBinder.NewTitleModel, BaseViewHolderBinding<EComicNewTitleViewBinder.NewTitleModel>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<NewTitleModel>,
        item: NewTitleModel
    ) {
        // The variable id must match the name the item layout declares, or the layout gets no
        // model.
        holder.bind(BR.newTitleModel, item)
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now; with no listener, clicks do nothing.
        holder.itemView.setOnClickListener {
            itemNewTitleClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<NewTitleModel> {
        // Passing false leaves attaching the view to RecyclerView.
        return BaseViewHolderBinding(ItemEComicNewTitleBinding.inflate(inflater, parent, false))
    }

    data class NewTitleModel(
        val thumbnailUrl: String,
        val description: String,
        val subject: String,
        val author: String,
        val favoriteCount: String,
        val titleId: Int,
        val likeCount: String,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int,
    )

    interface ItemNewTitleClickListener {
        fun itemClick(newTitleModel: NewTitleModel)
    }

    object Binding {
        /**
         * FREE shows the free icon, TICKET shows the full-charge icon when isFullCharge is true
         * and the charge icon when it is false, and any other status hides the view. Every branch
         * sets visibility, so a recycled view never keeps the previous item's state.
         */
        @BindingAdapter("chargePass")
        @JvmStatic
        fun setChargePass(
            image: ImageView,
            newTitleModel: NewTitleModel
        ) {
            when (newTitleModel.freeChargeStatus) {
                FreeChargeStatus.FREE -> {
                    image.visible()
                    image.setImageResource(R.drawable.ic_comic_free_charge)
                }
                FreeChargeStatus.TICKET -> {
                    image.visible()
                    // isFullCharge is read only for TICKET; FREE ignores it.
                    if (newTitleModel.isFullCharge) {
                        image.setImageResource(R.drawable.ic_comic_full_charge)
                    } else {
                        image.setImageResource(R.drawable.ic_comic_charge)
                    }
                }
                else -> {
                    image.gone()
                }
            }
        }
    }
}
