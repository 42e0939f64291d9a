/*
 * Shows one home-feed row as a horizontal strip of video title items inside an outer multi-type
 * list. For each row, the outer binder creates a ViewHolder whose inner MultiTypeAdapter and
 * layout manager are set up once, in init. bind only hands the row model to data binding. The
 * "items" binding adapter then pushes the row's items into that inner adapter through a diff.
 * Clicks from each inner item binder are relayed into the binder-wide itemClickLiveData, and
 * buildItems turns raw VideoTitle data into outer row models.
 */
package com.melralin.home.viewbinder.video_title

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.home.BR
import com.melralin.home.databinding.HomeVideoTitleBinding
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.jvm.JvmStatic

class HomeVideoTitleViewBinder
constructor(val lifecycle: LifecycleOwner) :
    ItemViewBinder<HomeVideoTitleViewBinder.ViewBinderModel, HomeVideoTitleViewBinder.ViewHolder>() {

    // Every ViewHolder this binder creates writes into this one LiveData, so a single observer
    // sees clicks from any row.
    val itemClickLiveData = MutableLiveData<HomeVideoTitleItemViewBinder.VideoTitleItemModel>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = HomeVideoTitleBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding, itemClickLiveData, lifecycle)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ViewBinderModel) {
        holder.bind(item)
    }

    class ViewHolder(
        val itemBinding: HomeVideoTitleBinding,
        private val itemClickLiveData: MutableLiveData<HomeVideoTitleItemViewBinder.VideoTitleItemModel>,
        val lifecycle: LifecycleOwner
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each row holder owns its own inner adapter, which is reused when the holder is rebound
         * to another row.
         */
        private val mAdapter = MultiTypeAdapter()

        init {
            setupRecyclerView()
        }

        fun bind(viewBinderModel: ViewBinderModel) {
            itemBinding.setVariable(BR.viewBinderModel, viewBinderModel)
            // Applies the new variable at once, so a recycled holder shows the new row's items
            // before layout instead of on a later frame.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            with (itemBinding.rvVideoTitle) {
                layoutManager = LinearLayoutManager(
                    itemBinding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                setHasFixedSize(true)
            }

            // A new item binder is made per holder, and its clicks are observed with the outer
            // lifecycle owner. The relay therefore ends when that owner is destroyed, not when the
            // holder is recycled.
            val viewBinder = HomeVideoTitleItemViewBinder().apply {
                itemClickLiveData.observe(
                    lifecycle,
                    Observer {
                        this@ViewHolder.itemClickLiveData.value = it
                    }
                )
            }

            mAdapter.apply {
                register(
                    HomeVideoTitleItemViewBinder.VideoTitleItemModel::class.java,
                    viewBinder
                )
            }

            // The adapter is set here, during init, because setItems casts it to MultiTypeAdapter
            // and a null adapter would make that cast throw.
            itemBinding.rvVideoTitle.adapter = mAdapter
        }
    }

    data class ViewBinderModel(
        val videoTitleItems: List<HomeVideoTitleItemViewBinder.VideoTitleItemModel>,
        val isShowDivider: Boolean
    )

    data class VideoTitle(
        val titleId: Int,
        val thumbnail: String,
        val contentType: TitleContentType,
        val viewCount: Long
    )

    object Binding {

        @JvmStatic
        @BindingAdapter("items")
        fun setItems(recyclerView: RecyclerView, viewBinderModel: ViewBinderModel) {
            val items = viewBinderModel.videoTitleItems
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(items)
        }

        /**
         * Yields zero or one model: three titles give one ViewBinderModel holding three items,
         * while an empty list gives an empty result, so no row appears.
         */
        fun buildItems(videoTitles: List<VideoTitle>, isShowDivider: Boolean) =
            mutableListOf<Any>().also { viewBinderModels ->
                if (videoTitles.isNotEmpty()) {
                    viewBinderModels.add(
                        ViewBinderModel(
                            videoTitleItems = videoTitles.map { videoTitle ->
                                HomeVideoTitleItemViewBinder.VideoTitleItemModel(
                                    titleId = videoTitle.titleId,
                                    contentType = videoTitle.contentType,
                                    thumbnailUrl = videoTitle.thumbnail,
                                    viewCount = videoTitle.viewCount
                                )
                            }.toList(),
                            isShowDivider = isShowDivider
                        )
                    )
                }
            }
    }

}
