/*
 * Shows one ranked novel entry in a MultiType list with the same create-and-bind flow as the
 * new-title binder. It inflates the item layout, wraps it in a holder, hands the RankingModel to
 * the eNovelRankingModel layout variable and forwards row clicks to an optional listener. Three
 * binding adapters then set the charge badge, the rank-change arrow and the arrow's container from
 * model fields.
 */
package com.melralin.comic_novel.novel.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemENovelRankingBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.RankState
import com.melralin.domain.entities.TitleStatus
import com.drakeet.multitype.ItemViewBinder

class ENovelRankingViewBinder(
    private val itemRankingClickListener: ItemRankingClickListener? = null
) : ItemViewBinder<ENovelRankingViewBinder.RankingModel, BaseViewHolderBinding<ENovelRankingViewBinder.RankingModel>>() {

    interface ItemRankingClickListener {
        fun itemClick(rankingModel: RankingModel)
    }

    /**
     * Runs on each bind, replacing the click listener so it captures the current item; a null
     * listener leaves clicks without effect.
     */
    override fun onBindViewHolder(holder: BaseViewHolderBinding<RankingModel>, item: RankingModel) {
        holder.bind(BR.eNovelRankingModel, item)
        holder.itemView.setOnClickListener {
            itemRankingClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<RankingModel> {
        val binding = ItemENovelRankingBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    /**
     * rankState drives the arrow and its container; the adapters here read neither ranking nor
     * rankIndex.
     */
    data class RankingModel(
        val rankState: RankState,
        val ranking: Int,
        val rankIndex: Int,
        val thumbnailUrl:String,
        val description: String,
        val subject: String,
        val author: String,
        val favoriteCount: String,
        val titleStatusList: List<TitleStatus>,
        val titleId: Int,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int
    )

    /**
     * Fixes the top three places to positions 1, 2 and 3.
     */
    enum class Rank(val position: Int) {
        ONE(1),
        TWO(2),
        THREE(3)
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("chargePass")
        fun ImageView.setChargePass(rankingModel: RankingModel) {
            // Same badge rule as the new-title row: FREE gives the free icon, TICKET gives the
            // full-charge or plain charge icon by isFullCharge, and any other status calls gone().
            when (rankingModel.freeChargeStatus) {
                FreeChargeStatus.FREE -> {
                    visible()
                    setImageResource(R.drawable.ic_comic_free_charge)
                }
                FreeChargeStatus.TICKET -> {
                    visible()
                    if (rankingModel.isFullCharge) {
                        setImageResource(R.drawable.ic_comic_full_charge)
                    } else {
                        setImageResource(R.drawable.ic_comic_charge)
                    }
                }
                else -> gone()
            }
        }

        @JvmStatic
        @BindingAdapter("symbolRankState")
        fun AppCompatImageView.setSymbolRankState(rankState: RankState) {
            // The arrow is set as the background, not the image; UP and DOWN set it and make the
            // view visible, and any other state sets GONE, so a recycled view does not show an
            // arrow left by an earlier row.
            when (rankState) {
                RankState.UP -> {
                    setBackgroundResource(R.drawable.ic_ranking_up)
                    this.visibility = View.VISIBLE
                }
                RankState.DOWN -> {
                    setBackgroundResource(R.drawable.ic_ranking_down)
                    this.visibility = View.VISIBLE
                }
                else -> this.visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("visibleRankState")
        fun LinearLayout.setVisibleRankState(rankState: RankState) {
           // Shows the container only for UP or DOWN, the same states in which symbolRankState
           // shows an arrow, so other states leave no empty space in the row.
           when(rankState){
               RankState.UP,
               RankState.DOWN -> this.visibility = View.VISIBLE
               else -> this.visibility = View.GONE
           }
        }


    }
}
