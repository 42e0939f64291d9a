/*
 * Shows one rectangular recommendation card per RecommendationRectangleModel in a multitype list,
 * and reports taps through a single LiveData that every card shares. onCreateViewHolder inflates
 * the data-binding layout. onBindViewHolder wraps the item and itemClickLiveData in a
 * ViewBinderModel and gives it to the holder under BR.viewBinderModel, and the card's onItemClick
 * then publishes the item.
 */
package com.melralin.home.viewbinder.recommendation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.enums.TargetType
import com.melralin.home.databinding.HomeItemRecommendationRectangleBinding
import com.drakeet.multitype.ItemViewBinder

class HomeRecommendationRectangleViewBinder :
    ItemViewBinder<HomeRecommendationRectangleViewBinder.RecommendationRectangleModel, BaseViewHolderBinding<HomeRecommendationRectangleViewBinder.ViewBinderModel>>() {
    /**
     * Every bound card writes into this one instance, so its value is the card tapped most
     * recently, and LiveData replays that item to observers that attach later.
     */
    val itemClickLiveData = MutableLiveData<RecommendationRectangleModel>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: RecommendationRectangleModel,
    ) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = HomeItemRecommendationRectangleBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    data class RecommendationRectangleModel(
        val thumbUrl: String,
        val target: TargetType,
        val packageID: Int,
        val titleID: Int,
        val chapterID: Int,
        val targetUrl: String,
        val contentListId: Int,
        val subject: String,
        val description: String,
        val overflowIcon: Int = 0,
        val showView: Boolean,
        val showHeart: Boolean,
        val sectionName: String,
        val position: String,
        val viewPosition: Int = 0
    )

    data class ViewBinderModel(
        val item: RecommendationRectangleModel,
        private val itemClickLiveData: MutableLiveData<RecommendationRectangleModel>,
    ) {
        fun onItemClick() {
            // Assigning value calls setValue, which must run on the main thread, as view click
            // callbacks do.
            itemClickLiveData.value = item
        }
    }
}
