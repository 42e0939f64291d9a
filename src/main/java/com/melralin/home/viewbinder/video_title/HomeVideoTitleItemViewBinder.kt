/*
 * Shows a video title tile with a rounded thumbnail and a formatted view count, and reports taps
 * through itemClickLiveData. Each bind wraps the incoming VideoTitleItemModel and the binder's
 * LiveData into a ViewBinderModel for data binding. Calling onItemClick on that model publishes
 * the item. The thumbnail width is fixed once when the holder is created. Corners, image and text
 * are set again on every bind.
 */
package com.melralin.home.viewbinder.video_title

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.loadImageWithCache
import com.melralin.common_jvm.extension.number.formatViewCount
import com.melralin.home.BR
import com.melralin.home.R
import com.melralin.home.databinding.HomeVideoTitleItemBinding
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.ItemViewBinder

class HomeVideoTitleItemViewBinder :
    ItemViewBinder<HomeVideoTitleItemViewBinder.VideoTitleItemModel, BaseViewHolderBinding<HomeVideoTitleItemViewBinder.ViewBinderModel>>() {

    val itemClickLiveData = MutableLiveData<VideoTitleItemModel>()

    data class VideoTitleItemModel(
        val titleId: Int,
        val contentType: TitleContentType,
        val thumbnailUrl: String,
        val viewCount: Long
    )

    data class ViewBinderModel(
        val videoTitleItemModel: VideoTitleItemModel,
        private val itemClickLiveData: MutableLiveData<VideoTitleItemModel>
    ) {
        // Publishes this row's model to the LiveData shared by every row of the binder.
        fun onItemClick() {
            itemClickLiveData.value = videoTitleItemModel
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: VideoTitleItemModel
    ) {
        holder.bind(
            BR.viewBinderModel,
            ViewBinderModel(item, itemClickLiveData)
        )
        // getDimension returns pixels. The existing shape model is rebuilt rather than replaced,
        // so only the corner sizes change.
        val cornerSize = holder.itemView.resources.getDimension(R.dimen.dp_4)
        // This cast holds because onCreateViewHolder always builds the holder from a
        // HomeVideoTitleItemBinding.
        val itemBinding = holder.itemBinding as HomeVideoTitleItemBinding
        itemBinding.imgVideoTitleItemThumbnail.apply {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(cornerSize).build()
            loadImageWithCache(item.thumbnailUrl)
        }
        itemBinding.txtVideoTitleItemViews.text = holder.itemView.context.getString(
            R.string.home_format_video_views,
            item.viewCount.formatViewCount()
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val itemBinding = HomeVideoTitleItemBinding.inflate(inflater, parent, false)
        itemBinding.imgVideoTitleItemThumbnail.apply {
            // The width is 32% of the screen width, truncated to an integer. For example, 1080 px
            // gives 345.6, which becomes 345 px.
            val imageWidth = 0.32 * resources.displayMetrics.widthPixels
            layoutParams.width = imageWidth.toInt()
        }
        return BaseViewHolderBinding(itemBinding)
    }
}
