/*
 * Binds a section-title row and forwards taps on its optional link as a URL string.
 * onBindViewHolder wraps each TitleModel with the shared optionalLinkClickLiveData in a new
 * ViewBinderModel. The layout can then call onClickOptionalLink, which pushes linkUrl to
 * observers.
 */
package com.melralin.home.viewbinder.recommendation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.BR
import com.melralin.home.databinding.HomeItemRecommendationTitleBinding
import com.drakeet.multitype.ItemViewBinder

class HomeRecommendationTitleViewBinder :
    ItemViewBinder<HomeRecommendationTitleViewBinder.TitleModel, BaseViewHolderBinding<HomeRecommendationTitleViewBinder.ViewBinderModel>>() {

    val optionalLinkClickLiveData = MutableLiveData<String>()

    data class ViewBinderModel(
        val titleModel: TitleModel,
        private val optionalLinkClickLiveData: MutableLiveData<String>
    ) {
        fun onClickOptionalLink() {
            // This needs the main thread because it uses setValue, and an empty linkUrl is sent
            // unchanged.
            optionalLinkClickLiveData.value = titleModel.linkUrl
        }
    }

    data class TitleModel(
        val index: Int,
        val title: String,
        val linkUrl: String,
        val isShowDivider:Boolean,
        val linkText: String,
        val position: String,
        val displayOrder: Int
    ) {
        /**
         * This is true only when both strings are non-empty, so linkUrl "a" with an empty linkText
         * gives false.
         */
        fun isShowLinkText(): Boolean {
            return (linkUrl.isNotEmpty() && linkText.isNotEmpty())
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderBinding<ViewBinderModel>, item: TitleModel) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, optionalLinkClickLiveData))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup):
            BaseViewHolderBinding<ViewBinderModel> {

        // attachToRoot is false because RecyclerView attaches the view itself.
        val binding = HomeItemRecommendationTitleBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
}
