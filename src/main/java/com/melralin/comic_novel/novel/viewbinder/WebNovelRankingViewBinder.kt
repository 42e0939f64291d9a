/*
 * Shows web novel ranking rows for a MultiType adapter, with the same inflate, bind and click
 * pattern as the completed list. The RankingModel is bound to the layout's novelRankingModel
 * variable. The layout then calls the static adapters in Binding through custom attributes, and
 * these set text colour, a top-three badge, a charge icon and an up/down arrow from model fields.
 * Each adapter sets visibility or colour in every branch, so a recycled view never keeps the look
 * of its previous item.
 */
package com.melralin.comic_novel.novel.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemWebNovelRankingBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus
import com.drakeet.multitype.ItemViewBinder

class WebNovelRankingViewBinder(
    private val itemRankingClickListener: ItemRankingClickListener? = null
) : ItemViewBinder<WebNovelRankingViewBinder.RankingModel, BaseViewHolderBinding<WebNovelRankingViewBinder.RankingModel>>() {

    object Binding {
        @JvmStatic
        @BindingAdapter("textColorRanking")
        fun setTextColorRanking(textView: TextView, position: Int) {

            // Only positions 1, 2 and 3 get white text, which is readable over the badge drawn for
            // them. Any other value, including 0 or a negative number, gets black text.
            when (position) {
                Rank.ONE.position, Rank.TWO.position, Rank.THREE.position -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_white))
                }

                else -> {
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_black))
                }
            }
        }

        @JvmStatic
        @BindingAdapter("symbolRanking")
        fun setSymbolRanking(imageView: AppCompatImageView, position: Int) {
            // For example, position 2 shows ic_ranking_2 as the background, while position 4 hides
            // the view. The hidden view is GONE, so it also gives up its layout space.
            when (position) {
                Rank.ONE.position -> {
                    imageView.setBackgroundResource(R.drawable.ic_ranking_1)
                    imageView.visibility = View.VISIBLE
                }

                Rank.TWO.position -> {
                    imageView.setBackgroundResource(R.drawable.ic_ranking_2)
                    imageView.visibility = View.VISIBLE
                }

                Rank.THREE.position -> {
                    imageView.setBackgroundResource(R.drawable.ic_ranking_3)
                    imageView.visibility = View.VISIBLE
                }

                else -> {
                    imageView.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        @BindingAdapter("chargePass")
        fun setChargePass(imageView: ImageView, rankingModel: RankingModel) {
            // FREE always shows the free icon. TICKET shows the full-charge icon when isFullCharge
            // is true and the ordinary charge icon when it is false. Every other status hides the
            // view.
            when (rankingModel.freeChargeStatus) {
                FreeChargeStatus.FREE -> {
                    imageView.visible()
                    imageView.setImageResource(R.drawable.ic_comic_free_charge)
                }

                FreeChargeStatus.TICKET -> {
                    imageView.visible()
                    if (rankingModel.isFullCharge) imageView.setImageResource(
                        R.drawable.ic_comic_full_charge
                    )
                    else imageView.setImageResource(R.drawable.ic_comic_charge)
                }

                else -> {
                    imageView.gone()
                }
            }
        }

        @JvmStatic
        @BindingAdapter("symbolRankState")
        fun setSymbolRankState(imageView: AppCompatImageView, rankState: RankState) {
            // Only UP and DOWN get an arrow, and any other rank state hides the image.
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

        @JvmStatic
        @BindingAdapter("visibleRankState")
        fun setVisibleRankState(view: LinearLayout, rankState: RankState) {
            // This shows the container in exactly the states where setSymbolRankState shows an
            // arrow, so the arrow never sits in a hidden box.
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

    /**
     * Positions start at 1, so the position values compared above are one-based ranks.
     */
    enum class Rank(val position: Int) {
        ONE(1),
        TWO(2),
        THREE(3)

    }

    /**
     * The layout reads rankState and freeChargeStatus through the adapters above.
     */
    data class RankingModel(
        val rankState: RankState,
        val ranking : Int,
        val rankIndex : Int,
        val thumbnailUrl : String,
        val description : String,
        val subject : String,
        val author : String,
        val favoriteCount : String,
        val titleStatusList : List<TitleStatus>,
        val titleId : Int,
        val freeChargeStatus : FreeChargeStatus,
        val isFullCharge : Boolean,
        val discount : Int

    )

    override fun onBindViewHolder(holder: BaseViewHolderBinding<RankingModel>, item: RankingModel) {
        /**
         * The binding variable name must match novelRankingModel in the ranking layout.
         */
        holder.bind(BR.novelRankingModel, item)
        holder.itemView.setOnClickListener {
            // The whole model is passed, so a listener can use titleId or any other field without
            // looking it up again.
            itemRankingClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<RankingModel> {
        val binding = ItemWebNovelRankingBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    /**
     * Implementing this interface is optional, because the binder accepts a null listener and then
     * ignores taps.
     */
    interface ItemRankingClickListener {
        fun itemClick(rankingModel: RankingModel)
    }
}
