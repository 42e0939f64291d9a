/*
 * Shows a refresh row for a TitleModel in a multitype list and reports taps on it through
 * refreshClickLiveData. Each bind wraps the item and that shared LiveData in a ViewBinderModel,
 * which the holder receives under BR.viewBinderModel. onRefreshClick then publishes the row's
 * TitleModel.
 */
package com.melralin.home.viewbinder.recommendation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.BR
import com.melralin.home.databinding.HomeItemRecommendationRefreshBinding
import com.drakeet.multitype.ItemViewBinder

class HomeRecommendationRefreshViewBinder :
    ItemViewBinder<HomeRecommendationRefreshViewBinder.TitleModel, BaseViewHolderBinding<HomeRecommendationRefreshViewBinder.ViewBinderModel>>() {

    /**
     * All bound rows share this instance, and an observer that attaches later receives the last
     * TitleModel published.
     */
    val refreshClickLiveData = MutableLiveData<TitleModel>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: TitleModel
    ) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, refreshClickLiveData))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        return BaseViewHolderBinding(
            HomeItemRecommendationRefreshBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    data class TitleModel(
        val isRewardCoin: Boolean
    )

    data class ViewBinderModel(
        val titleModel: TitleModel,
        private val refreshClickLiveData: MutableLiveData<TitleModel>
    ) {
        fun onRefreshClick() {
            // setValue notifies observers again even when the same TitleModel is published twice,
            // and it must run on the main thread.
            refreshClickLiveData.value = titleModel
        }
    }
}
