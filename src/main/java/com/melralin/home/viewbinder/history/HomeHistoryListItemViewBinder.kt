/*
 * Binds one viewing-history row in a MultiType list, loading the thumbnail and exposing click
 * handlers to the layout through a ViewBinderModel. Each bind rewinds the favorite button's two
 * animated backgrounds, then builds a new ViewBinderModel that shares the binder's two LiveData
 * fields and the holder. Observers of those LiveData fields receive the tapped HistoryItemModel.
 */
package com.melralin.home.viewbinder.history

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.loadImageWithCache
import com.melralin.home.BR
import com.melralin.home.databinding.HomeListItemHistoryBinding
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.ItemViewBinder
import java.util.Date

class HomeHistoryListItemViewBinder :
    ItemViewBinder<HomeHistoryListItemViewBinder.HistoryItemModel, BaseViewHolderBinding<HomeHistoryListItemViewBinder.ViewBinderModel>>() {
    /**
     * Shared by every row this binder creates, so observers see taps from all rows.
     */
    val itemClickLiveData = MutableLiveData<HistoryItemModel>()
    val itemFavoriteClickLiveData = MutableLiveData<HistoryItemModel>()

    override fun onBindViewHolder(holder: BaseViewHolderBinding<ViewBinderModel>, item: HistoryItemModel) {
        val binding = holder.itemBinding as HomeListItemHistoryBinding

        val favoriteBtnBackground = binding.favoriteButton.background as AnimatedVectorDrawable
        val mutableFavoriteBtnBackground = binding.favoriteBackgroundAdd.background as AnimatedVectorDrawable
        // AnimatedVectorDrawable.reset() exists only from API 23; it rewinds animations a recycled
        // holder may have played for an earlier item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            favoriteBtnBackground.reset()
            mutableFavoriteBtnBackground.reset()
        }

        val thumbnail = binding.titleThumbnail
        thumbnail.loadImageWithCache(item.thumbnailUrl)

        // A new ViewBinderModel is built on each bind; passing the holder lets onItemFavoriteClick
        // reach this row's binding later.
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData, itemFavoriteClickLiveData, holder))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = HomeListItemHistoryBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding<ViewBinderModel>(binding)
    }

    /**
     * favorite is mutable, while date defaults to the moment the model is created.
     */
    data class HistoryItemModel(
        val titleId: Int,
        val level: String,
        val titleSubject: String,
        val readAt: String,
        val contentType: TitleContentType,
        val thumbnailUrl: String,
        var favorite: Boolean,
        val date: Date = Date()
    )

    /**
     * variable property BR.viewBinderModel 에 값을 연결 해 주기 위한 모델 클래스
     * 클릭 이벤트를 전달하기 위한 livedata 들을 들고 있음
     */
    data class ViewBinderModel(
        val historyItemModel: HistoryItemModel,
        private val itemClickLiveData: MutableLiveData<HistoryItemModel>,
        private val itemFavoriteClickLiveData: MutableLiveData<HistoryItemModel>,
        val holder: BaseViewHolderBinding<HomeHistoryListItemViewBinder.ViewBinderModel>
    ) {
        fun onItemClick() {
            itemClickLiveData.value = historyItemModel
        }

        /**
         * Publishes the item, disables taps on favoriteArea, then starts both background
         * animations.
         */
        fun onItemFavoriteClick() {
            val binding = holder.itemBinding as HomeListItemHistoryBinding
            // LiveData.setValue must run on the main thread, which holds for click callbacks.
            itemFavoriteClickLiveData.value = historyItemModel

            binding.favoriteArea.isClickable = false

            val favoriteBtnBackground = binding.favoriteButton.background as AnimatedVectorDrawable
            favoriteBtnBackground.start()
            val mutableFavoriteBtnBackground = binding.favoriteBackgroundAdd.background as AnimatedVectorDrawable
            mutableFavoriteBtnBackground.start()
        }
    }
}
