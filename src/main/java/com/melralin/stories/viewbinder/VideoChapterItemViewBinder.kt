/*
 * Shows video chapter rows in a MultiType list. onCreateViewHolder inflates the item layout and
 * wraps it in a BaseViewHolderBinding. onBindViewHolder then hands the model to that binding under
 * the videoChapterItemModel variable and wires a tap that passes the model to itemClick.
 */
package com.melralin.stories.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import com.melralin.common.BaseViewHolderBinding
import com.melralin.stories.databinding.ItemVideoChapterListBinding
import com.drakeet.multitype.ItemViewBinder

class VideoChapterItemViewBinder : ItemViewBinder<VideoChapterItemViewBinder.VideoChapterItemModel, BaseViewHolderBinding<VideoChapterItemViewBinder.VideoChapterItemModel>>() {

    /**
     * This is read when the tap happens, not at bind time, so a callback set after rows are bound
     * still gets taps. While it is null, taps do nothing.
     */
    var itemClick: IVideoChapterItemClick? = null

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<VideoChapterItemModel>,
        item: VideoChapterItemModel
    ) {
        holder.bind(BR.videoChapterItemModel, item)
        // The listener is replaced on each bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener {
            itemClick?.onItemVideoChapter(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<VideoChapterItemModel> {
        val itemVideoChapterListBinding =
            ItemVideoChapterListBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(itemVideoChapterListBinding)
    }

    data class VideoChapterItemModel(
        val videoChapterId: Int,
        val title: String,
        val thumbnail: String,
        val duration: String,
        val views: String,
    )

    interface IVideoChapterItemClick {
        fun onItemVideoChapter(videoChapterItemModel: VideoChapterItemModel)

    }
}
