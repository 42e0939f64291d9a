/*
 * Renders one ranking cell in a multitype RecyclerView through data binding and reports taps
 * upward. onCreateViewHolder inflates the cell layout and wraps it in BaseViewHolderBinding.
 * onBindViewHolder pairs each RankingOtmItemModel with the binder's itemClickLiveData in a
 * ViewBinderModel and binds it as the layout variable. Calling onItemClick posts that cell's
 * model, so every cell from one binder reports through a single stream.
 */
package com.melralin.home.viewbinder.ranking

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.BR
import com.melralin.home.databinding.HomeListItemRankingOtmBinding
import com.drakeet.multitype.ItemViewBinder

class HomeRankingOtmListItemViewBinder :
    ItemViewBinder<HomeRankingOtmListItemViewBinder.RankingOtmItemModel, BaseViewHolderBinding<HomeRankingOtmListItemViewBinder.ViewBinderModel>>() {

    /**
     * Shared by all cells this binder binds, so an observer sees taps from any of them.
     */
    val itemClickLiveData: MutableLiveData<RankingOtmItemModel> = MutableLiveData()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: RankingOtmItemModel
    ) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val itemBinding = HomeListItemRankingOtmBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(itemBinding)
    }

    data class ViewBinderModel(
        val otmItemModel: RankingOtmItemModel,
        private val itemClickLiveData: MutableLiveData<RankingOtmItemModel>
    ) {
        fun onItemClick() {
            // Uses setValue, so it must run on the main thread; observers get only the latest
            // tapped model.
            itemClickLiveData.value = otmItemModel
        }
    }

    /**
     * viewPosition stays 0 unless the caller passes it.
     */
    data class RankingOtmItemModel(
        val id: Int,
        val title: String,
        val author: String,
        val thumbnailUrl: String,
        val isNew: Boolean,
        val ranking: Int,
        val trend: Int,
        val rankingColor: Int,
        val showUp: Boolean,
        val showDown: Boolean,
        val rankingText: String,
        val viewPosition: Int = 0
    )
}
