/*
 * Shows ranking rows in a MultiType list using the recommendation-title layout. Each bind sets the
 * layout's viewBinderModel variable to a new ViewBinderModel, which holds the ItemRankingModel and
 * this binder's shared itemClickLiveData. onNavigateClickItem writes that row's model into the
 * shared LiveData, so an observer of itemClickLiveData learns which ranking row was tapped.
 */
package com.melralin.home.viewbinder.ranking

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.databinding.HomeItemRecommendationTitleBinding
import com.drakeet.multitype.ItemViewBinder

class HomeRankingListItemViewBinder :
    ItemViewBinder<HomeRankingListItemViewBinder.ItemRankingModel, BaseViewHolderBinding<HomeRankingListItemViewBinder.ViewBinderModel>>() {

    /**
     * One LiveData serves all rows of this binder. Its value is the last tapped ItemRankingModel,
     * which a newly attached observer also receives.
     */
    val itemClickLiveData = MutableLiveData<ItemRankingModel>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: ItemRankingModel
    ) {
        holder.bind(
            BR.viewBinderModel,
            ViewBinderModel(
                itemRankingModel = item,
                navigateClickLiveData = itemClickLiveData
            )
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        return BaseViewHolderBinding(
            HomeItemRecommendationTitleBinding.inflate(inflater, parent, false)
        )
    }


    data class ViewBinderModel(
        val itemRankingModel: ItemRankingModel,
        private val navigateClickLiveData: MutableLiveData<ItemRankingModel>,
    ) {
        fun onNavigateClickItem() {
            navigateClickLiveData.value = itemRankingModel
        }
    }

    /**
     * index is a String, so any formatting of the rank must be done before this model is built.
     */
    data class ItemRankingModel(
        val titleId: Int,
        val contentType: HomeRankingViewBinder.RankingType,
        val title: String,
        val index: String,
        val description: String,
        val thumbUrl: String
    )
}
