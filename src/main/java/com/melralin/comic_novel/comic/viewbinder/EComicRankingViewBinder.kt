/*
 * Shows a ranking entry in a multitype list through a data-binding row layout, with the same
 * inflate, bind and click flow as the new-title binder. The Binding object has three adapters that
 * the layout reaches by attribute name. chargePass picks a charge badge from the model.
 * symbolRankState shows an up or down arrow from a RankState, and visibleRankState shows or hides
 * a container from the same kind of value.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemEComicRankingBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus
import com.drakeet.multitype.ItemViewBinder

class EComicRankingViewBinder(
    private val itemRankingClickListener: ItemRankingClickListener? = null
) : ItemViewBinder<EComicRankingViewBinder.RankingModel, BaseViewHolderBinding<EComicRankingViewBinder.RankingModel>>() {


    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<RankingModel>,
        item: RankingModel
    ) {
        // This variable name differs from the new-title binder's, so each item layout must declare
        // its own matching name.
        holder.bind(BR.eComicRankingModel, item)
        // The listener is reattached on every bind so a recycled row reports its current item; a
        // null listener makes clicks do nothing.
        holder.itemView.setOnClickListener {
            itemRankingClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<RankingModel> {
        return BaseViewHolderBinding(ItemEComicRankingBinding.inflate(inflater, parent, false))
    }

    /**
     * rankState feeds the arrow and container adapters, while freeChargeStatus and isFullCharge
     * feed the chargePass badge.
     */
    data class RankingModel(
        val rankState: RankState,
        val ranking: Int,
        val rankIndex: Int,
        val thumbnailUrl: String,
        val description: String,
        val subject: String,
        val author: String,
        val favoriteCount: String,
        val titleStatusList: List<TitleStatus>,
        val titleId: Int,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int,
    )



    interface ItemRankingClickListener {
        fun itemClick(rankingModel: RankingModel)
    }

    /**
     * Each constant carries a 1-based position, so THREE.position is 3.
     */
    enum class Rank(val position: Int) {
        ONE(1),
        TWO(2),
        THREE(3)
    }

    object Binding {
        /**
         * The badge rules match the new-title binder's chargePass. Both adapters use the same
         * attribute name and differ only in the model parameter type, so the binding picks one by
         * the type the layout passes.
         */
        @BindingAdapter("chargePass")
        @JvmStatic
        fun setChargePass(
            image: ImageView,
            rankingModel: RankingModel
        ) {
            when (rankingModel.freeChargeStatus) {
                FreeChargeStatus.FREE -> {
                    image.visible()
                    image.setImageResource(R.drawable.ic_comic_free_charge)
                }
                FreeChargeStatus.TICKET -> {
                    image.visible()
                    if (rankingModel.isFullCharge) {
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

        /**
         * UP and DOWN set the arrow as the background, not the image source, and then show the
         * view. Any other state hides the view and leaves the earlier background in place, where
         * it cannot be seen.
         */
        @BindingAdapter("symbolRankState")
        @JvmStatic
        fun setSymbolRankState(image: AppCompatImageView, rankState: RankState) {
            when (rankState) {
                RankState.UP -> {
                    image.setBackgroundResource(R.drawable.ic_ranking_up)
                    image.visibility = View.VISIBLE
                }
                RankState.DOWN -> {
                    image.setBackgroundResource(R.drawable.ic_ranking_down)
                    image.visibility = View.VISIBLE
                }
                else -> {
                    image.visibility = View.GONE
                }
            }
        }

        /**
         * Shows the container for UP or DOWN and hides it for any other state, the same split as
         * the arrow. A container and arrow bound to one state therefore appear and disappear
         * together.
         */
        @BindingAdapter("visibleRankState")
        @JvmStatic
        fun setVisibleRankState(view: LinearLayout, rankState: RankState) {

            when (rankState) {
                RankState.UP, RankState.DOWN -> {
                    view.setVisibility(View.VISIBLE)
                }
                else -> {
                    view.setVisibility(View.GONE)
                }
            }
        }
    }

}
