/*
 * Displays ranking rows in a MultiType list. onCreateViewHolder inflates
 * ItemWebComicRankingBinding into a BaseViewHolderBinding, and onBindViewHolder hands each
 * RankingModel to the layout and routes row clicks to the optional listener. The static adapters
 * in Binding serve the chargePass, symbolRankState and visibleRankState layout attributes, turning
 * charge status and rank movement into icon choice and visibility. Rows are recycled, so every
 * adapter branch sets visibility rather than relying on the view's previous state.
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
import com.melralin.comic_novel.databinding.ItemWebComicRankingBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus
import com.drakeet.multitype.ItemViewBinder

/**
 * With the default null listener, rows are still clickable but a click does nothing.
 */
class WebComicRankingViewBinder(
    private val itemRankingClickListener: ItemRankingClickListener? = null,
) : ItemViewBinder<WebComicRankingViewBinder.RankingModel, BaseViewHolderBinding<WebComicRankingViewBinder.RankingModel>>() {

    interface ItemRankingClickListener {
        fun itemClick(rankingModel: RankingModel)
    }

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
        val isAdultMContent: Boolean
    )

    enum class Rank(val position: Int) {
        ONE(1),
        TWO(2),
        THREE(3),
    }

    object Binding {
        /**
         * FREE shows the free icon, and TICKET shows the full-charge icon when isFullCharge is
         * true or the plain charge icon otherwise. Any other status hides the view, so a recycled
         * row never keeps a stale badge.
         */
        @BindingAdapter("chargePass")
        @JvmStatic
        fun setChargePass(imageView: ImageView, rankingModel: RankingModel) {
            when(rankingModel.freeChargeStatus){
                FreeChargeStatus.FREE -> {
                    imageView.visible()
                    imageView.setImageResource(R.drawable.ic_comic_free_charge)
                }
                FreeChargeStatus.TICKET -> {
                    imageView.visible()
                    if (rankingModel.isFullCharge){
                        imageView.setImageResource(R.drawable.ic_comic_full_charge)
                    }else{
                        imageView.setImageResource(R.drawable.ic_comic_charge)
                    }

                }
                else -> {
                    imageView.gone()
                }
            }
        }


        @BindingAdapter("symbolRankState")
        @JvmStatic
        fun setSymbolRankState(imageView: AppCompatImageView, rankState: RankState) {
            // The arrow is set as the background, not the image source. Any state other than UP or
            // DOWN hides the view, which also clears a visible arrow left on a recycled row.
            when (rankState) {
                RankState.UP -> {
                    imageView.setBackgroundResource(R.drawable.ic_ranking_up)
                    imageView.visibility = View.VISIBLE
                }
                RankState.DOWN -> {
                    imageView.setBackgroundResource(R.drawable.ic_ranking_down)
                    imageView.visibility = View.VISIBLE
                }
                else -> {
                    imageView.visibility = View.GONE
                }
            }
        }

        @BindingAdapter("visibleRankState")
        @JvmStatic
        fun setVisibleRankState(view: LinearLayout, rankState: RankState) {
            // Uses the same UP/DOWN cases as setSymbolRankState, so this container and the arrow
            // are shown or hidden together.
            when (rankState) {
                RankState.UP, RankState.DOWN -> {
                    view.visibility = View.VISIBLE
                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<RankingModel>,
        item: RankingModel
    ) {
        // Puts the item into the layout variable whose id is BR.rankingModel, which is what the
        // layout's binding expressions read.
        holder.bind(BR.rankingModel, item)
        // Setting a new listener on every bind replaces the one from the row's previous item, so a
        // click always reports the item currently shown.
        holder.itemView.setOnClickListener {
            itemRankingClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<RankingModel> {
        // attachToParent is false because RecyclerView attaches the row itself. The parent is
        // passed only so the row's layout params resolve.
        return BaseViewHolderBinding(ItemWebComicRankingBinding.inflate(inflater, parent, false))
    }
}
