/*
 * Shows a home-screen row of wished titles as a horizontal list nested inside an outer multitype
 * list. buildItems turns domain entities into a single ViewBinderModel. The "items" binding
 * adapter diffs that model's list into the inner adapter and restores the scroll position. Each
 * ViewHolder sets up its inner list and relays clicks from HomeWishItemViewBinder into
 * itemClickLiveData. Scroll position is shared through HomeFragment.wishCurrentPos: the scroll
 * listener writes it when the inner list comes to rest, and setItems reads it back on the next
 * bind unless HomeFragment.wishRefresh is set.
 */
package com.melralin.home.viewbinder.wish

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.extension.dpToPx
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.extension.number.formatViewCount
import com.melralin.domain.entities.home.HomeWishEntity
import com.melralin.home.BR
import com.melralin.home.databinding.HomeWishBinding
import com.melralin.home.viewbinder.wish.HomeWishItemViewBinder.WishItemModel
import com.melralin.home.views.HomeFragment
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Locale

class HomeWishViewBinder constructor(val lifecycle: LifecycleOwner) :
    ItemViewBinder<HomeWishViewBinder.ViewBinderModel, HomeWishViewBinder.ViewHolder>() {
    /**
     * Every ViewHolder this binder creates gets this same instance, so one observer receives
     * clicks from any row.
     */
    val itemClickLiveData = MutableLiveData<WishItemModel>()

    override fun onBindViewHolder(holder: ViewHolder, item: ViewBinderModel) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HomeWishBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, itemClickLiveData, lifecycle)
    }

    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItems(recyclerView: RecyclerView, viewBinderModel: ViewBinderModel) {
            // These casts sit outside the try, so they throw unless the adapter and layout manager
            // were set as in setupRecyclerView.
            val multiTypeAdapter = recyclerView.adapter as MultiTypeAdapter
            val llm: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            multiTypeAdapter.notifyWithDiffUtil(viewBinderModel.wishItems)

            try {
                // On refresh the saved position is ignored and the list jumps back to its first
                // item.
                if (HomeFragment.wishRefresh) {
                    llm.scrollToPositionWithOffset(0, 0)
                    return
                }

                // wishCurrentPos is the pair {position, start offset in px} written by getPos. For
                // example, a saved {3, 40} brings item 3 to 40px minus 16dp from the start. An
                // array shorter than two entries throws here and is only logged.
                val targetOffset = HomeFragment.wishCurrentPos[1] - 16.dpToPx
                llm.scrollToPositionWithOffset(HomeFragment.wishCurrentPos[0], targetOffset)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Returns an empty list when there are no wishes, otherwise a one-element list, so the
         * outer adapter shows either no row or exactly one.
         */
        fun buildItems(wishes: List<HomeWishEntity>, isShowDivider: Boolean): List<Any> {
            val wishList = mutableListOf<Any>()

            if (wishes.isNotEmpty()) {
                val wishItems = wishes.map {
                    // The category is matched after uppercasing in the default locale, and any
                    // unrecognised value falls back to WEB_COMIC.
                    val contentType = when (it.category.uppercase(Locale.getDefault())) {
                        "CATEGORY1" -> TitleContentType.WEB_COMIC
                        "CATEGORY2" -> TitleContentType.E_COMIC
                        "CATEGORY3" -> TitleContentType.WEB_NOVEL
                        "CATEGORY4" -> TitleContentType.E_NOVEL
                        else -> TitleContentType.WEB_COMIC
                    }
                    val likeCount = it.likeCount.formatViewCount()
                    WishItemModel(
                        it.titleId,
                        contentType,
                        it.thumbnailUrl,
                        likeCount,
                        it.titleSubject,
                        it.discount,
                        it.giftPass,
                        it.isUpdated,
                        it.isNew,
                        it.isFinished,
                        it.isRested,
                        it.isShortStory,
                        it.date,
                        it.isMContent
                    )
                }.toList()
                wishList.add(ViewBinderModel(wishItems, isShowDivider))
                return wishList
            }

            return wishList
        }
    }

    data class ViewBinderModel(
        val wishItems: List<WishItemModel>,
        val isShowDivider: Boolean
    )

    class ViewHolder(
        val itemBinding: HomeWishBinding,
        private val itemClickLiveData: MutableLiveData<WishItemModel>,
        val lifecycle: LifecycleOwner
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Each ViewHolder owns its own inner adapter, registered only for WishItemModel.
         */
        private val mAdapter = MultiTypeAdapter()

        init {
            setupRecyclerView()
        }

        fun bind(viewBinderModel: ViewBinderModel) {
            itemBinding.setVariable(BR.viewBinderModel, viewBinderModel)
            // Applies the bound model now instead of waiting for the next frame.
            itemBinding.executePendingBindings()
            // Re-register the listener that saves the last scroll position
            itemBinding.rvVideoTitle.removeOnScrollListener(l)
            // Removing l before adding it keeps exactly one registration, however often the holder
            // is rebound.
            itemBinding.rvVideoTitle.addOnScrollListener(l)
        }

        private fun setupRecyclerView() {
            itemBinding.rvVideoTitle.apply {
                layoutManager = LinearLayoutManager(itemBinding.root.context, RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)
                val binder = HomeWishItemViewBinder()
                // The observer is tied to the LifecycleOwner passed in, not to this holder, and
                // forwards each inner click into the shared LiveData.
                binder.itemClickLiveData.observe(lifecycle) {
                    this@ViewHolder.itemClickLiveData.value = it
                }
                mAdapter.register(WishItemModel::class.java, binder)
                adapter = mAdapter
            }
        }

        /**
         * This property is declared after the init block, so it is still unset while
         * setupRecyclerView runs; only bind uses it.
         */
        var l = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when(newState) {
                    // Saving only in the idle state records where the user stopped, not
                    // intermediate positions.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            HomeFragment.wishCurrentPos = getPos(recyclerView)
                        }catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }

        // Returns the first completely visible position and the start offset of the first fully visible child
        fun getPos(recyclerView: RecyclerView?): IntArray {
            // A null list reports {0, 0}, which setItems treats as the start.
            if (recyclerView == null) return intArrayOf(0, 0)

            val llm = recyclerView.layoutManager as LinearLayoutManager
            val topViewPosition = IntArray(2)

            // This is -1 (RecyclerView.NO_POSITION) when no child is fully visible.
            topViewPosition[0] = llm.findFirstCompletelyVisibleItemPosition()
            val orientationHelper = OrientationHelper.createHorizontalHelper(llm)
            val itemCount = llm.itemCount
            val boundStart: Int = orientationHelper.startAfterPadding
            val boundEnd: Int = orientationHelper.endAfterPadding
            // When there are items, the scan steps forward one attached child at a time.
            val next = if (itemCount > 0) 1 else -1
            var index = 0
            while (index < llm.childCount) {
                val child = recyclerView.getChildAt(index)
                val childStart = orientationHelper.getDecoratedStart(child)
                val childEnd = orientationHelper.getDecoratedEnd(child)
                // A child qualifies only if its decorated span lies wholly inside the padded
                // bounds. For bounds 0..1000, a child at 40..340 qualifies, while one at -20..280
                // does not.
                if (childStart < boundEnd && childEnd > boundStart &&
                    childStart >= boundStart && childEnd <= boundEnd
                ) {
                    // If no child qualifies, the offset keeps its initial 0.
                    topViewPosition[1] = childStart
                    break
                } else {
                    index += next
                }
            }
            return topViewPosition
        }
    }
}
