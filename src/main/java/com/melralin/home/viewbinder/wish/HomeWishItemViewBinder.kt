/*
 * Renders one wish-list entry for a multitype RecyclerView adapter. onCreateViewHolder sizes the
 * thumbnail from the screen width. onBindViewHolder hands the item to the layout through
 * ViewBinderModel, rounds the thumbnail corners and loads the image. Clicks go from the layout to
 * ViewBinderModel.onItemClick, which pushes the item into itemClickLiveData for observers.
 */
package com.melralin.home.viewbinder.wish

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.loadImageWithCache
import com.melralin.home.BR
import com.melralin.home.R
import com.melralin.home.databinding.HomeWishItemBinding
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.ItemViewBinder

import java.util.Date

class HomeWishItemViewBinder :
    ItemViewBinder<HomeWishItemViewBinder.WishItemModel, BaseViewHolderBinding<HomeWishItemViewBinder.ViewBinderModel>>() {
    /**
     * Width-to-height ratio of the thumbnail, because onCreateViewHolder computes the height as
     * width divided by this value.
     */
    private val rate: Double = 0.7477477477477478
    /**
     * One instance is shared by every bound ViewBinderModel, so a single observer receives clicks
     * from all rows.
     */
    val itemClickLiveData = MutableLiveData<WishItemModel>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: WishItemModel
    ) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
        val cornerSize = holder.itemView.resources.getDimension(R.dimen.dp_4)
        (holder.itemBinding as HomeWishItemBinding).imgVideoTitleItemThumbnail.apply {
            // Copies the existing shape and overrides only the corner radius with the dp_4
            // dimension, on every bind.
            shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(cornerSize)
                .build()
        }
        (holder.itemBinding as HomeWishItemBinding).imgVideoTitleItemThumbnail.loadImageWithCache(
            item.thumbnailUrl
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val binding = HomeWishItemBinding.inflate(inflater, parent, false)
        val screenWidth =
            binding.imgVideoTitleItemThumbnail.resources.displayMetrics.widthPixels.toDouble()
        // For example, a 1080px-wide screen gives 345px width (345.6 truncated), and 345 / rate
        // gives 461px height.
        val imageWidth = (screenWidth * 0.32).toInt()
        val imageHeight = (imageWidth / rate).toInt()
        binding.imgVideoTitleItemThumbnail.layoutParams.height = imageHeight
        binding.imgVideoTitleItemThumbnail.layoutParams.width = imageWidth
        // Sets the container to the thumbnail width so the row's other views stay within that
        // width.
        binding.constrain.layoutParams.width = imageWidth
        return BaseViewHolderBinding(binding)
    }

    data class WishItemModel(
        val titleId: Int,
        val contentType: TitleContentType,
        val thumbnailUrl: String,
        val viewCount: String,
        val name: String,
        val sale: Boolean,
        val giftPass: Boolean,
        val up: Boolean,
        val new: Boolean,
        val over: Boolean,
        val stop: Boolean,
        val isShort: Boolean,
        val date: Date,
        val isMContent: Boolean,
    )

    data class ViewBinderModel(
        val wishItemModel: WishItemModel,
        private val itemClickLiveData: MutableLiveData<WishItemModel>
    ) {
        fun onItemClick() {
            // LiveData.setValue must run on the main thread. It emits again even when the same
            // item is clicked twice.
            itemClickLiveData.value = wishItemModel
        }
    }
}
