/*
 * Renders the home screen's reading-history section as one outer list row that holds a horizontal
 * nested list of history items. buildItems turns HomeHistory records into a single
 * ViewBinderModel, each ViewHolder binds it, and setItems (the "items" binding adapter) diffs it
 * into the nested MultiTypeAdapter and restores scroll. Clicks from the nested item binder are
 * relayed through each holder into this binder's two LiveData fields, observed on the supplied
 * lifecycle. Scroll state is shared through HomeFragment.historyCurrentPos: the scroll listener
 * writes it when scrolling stops, and setItems reads it back unless HomeFragment.wishRefresh asks
 * for a return to the start.
 */
package com.melralin.home.viewbinder.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.number.toReadAtString
import com.melralin.home.BR
import com.melralin.home.databinding.HomeItemHistoriesBinding
import com.melralin.home.model.HomeHistory
import com.melralin.home.views.HomeFragment
import com.melralin.navigation.title_detail.OldContentType
import com.melralin.navigation.title_detail.TitleContentTypeMapper
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class HomeHistoriesViewBinder(
    val lifecycle: LifecycleOwner,
    private val iClickHistoryMore: IClickHistoryMore?
) : ItemViewBinder<HomeHistoriesViewBinder.ViewBinderModel, HomeHistoriesViewBinder.ViewHolder>() {

    /**
     * One LiveData pair is shared by every holder this binder creates, so clicks from any nested
     * list arrive here.
     */
    val itemClickLiveData = MutableLiveData<HomeHistoryListItemViewBinder.HistoryItemModel>()
    val itemFavoriteClickLiveData = MutableLiveData<HomeHistoryListItemViewBinder.HistoryItemModel>()

    override fun onBindViewHolder(holder: ViewHolder, item: ViewBinderModel) {
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ViewBinderModel,
        payloads: List<Any>
    ) {
        // Delegates to the base implementation, so payload-based partial updates get no special
        // handling here.
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HomeItemHistoriesBinding.inflate(inflater, parent, false)
        return ViewHolder(binding,itemClickLiveData,itemFavoriteClickLiveData,lifecycle)
    }

    /**
     * isShowDivider is true only when other items already come before this section.
     */
    data class ViewBinderModel(
        val histories: List<HomeHistoryListItemViewBinder.HistoryItemModel>,
        val isShowDivider: Boolean
    )

    class ViewHolder(
        val itemBinding: HomeItemHistoriesBinding,
        private val itemClickLiveData: MutableLiveData<HomeHistoryListItemViewBinder.HistoryItemModel>,
        private val itemFavoriteClickLiveData: MutableLiveData<HomeHistoryListItemViewBinder.HistoryItemModel>,
        val lifecycle: LifecycleOwner
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each holder owns its nested adapter, which setupRecyclerView registers and attaches
         * once.
         */
        private val mAdapter = MultiTypeAdapter()

        /**
         * Property initialisers and init blocks run in declaration order, so mAdapter already
         * exists here; moving this block above it would make setupRecyclerView use a null adapter.
         */
        init {
            setupRecyclerView()
        }

        var l: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Saves only once scrolling settles, so the stored offset is the final one; if
                // getPos throws, the error is logged and the previous value is kept.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        HomeFragment.historyCurrentPos = getPos(recyclerView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        fun bind(viewBinderModel: ViewBinderModel) {
            itemBinding.apply {
                // executePendingBindings runs the binding expressions now instead of on the next
                // frame.
                setVariable(BR.viewBinderModel, viewBinderModel)

                executePendingBindings()

                // Holders are rebound when recycled, so removing first keeps the same listener
                // from being registered more than once.
                rvHistories.removeOnScrollListener(l)
                rvHistories.addOnScrollListener(l)
            }
        }

        // Returns the first completely visible item position and the start offset of the first fully visible child.
        fun getPos(recyclerView: RecyclerView?): IntArray {
            // A null view yields [0, 0], which setItems later restores as the very start of the
            // list.
            if (recyclerView == null) {
                return intArrayOf(0, 0)
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val topViewPosition = IntArray(2)
            topViewPosition[0] =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            val orientationHelper =
                OrientationHelper.createHorizontalHelper(layoutManager)
            val childCount = layoutManager.childCount
            val startAfterPadding = orientationHelper.startAfterPadding
            val endAfterPadding = orientationHelper.endAfterPadding
            // childCount is never negative, so the step is 1 whenever the loop body runs; with no
            // children the loop exits at once.
            val increment = if (childCount > 0) 1 else -1
            var i = 0
            while (i != childCount) {
                val childAt: View? = recyclerView.getChildAt(i)
                val childStart = orientationHelper.getDecoratedStart(childAt)
                val childEnd = orientationHelper.getDecoratedEnd(childAt)
                // Skips any child that sticks out past either padded edge. Example: with bounds
                // 16..1064, a child at 0..200 is skipped because 0 < 16, and a child at 216..416
                // is accepted, giving offset 216.
                if (childStart >= endAfterPadding || childEnd <= startAfterPadding || childStart < startAfterPadding || childEnd > endAfterPadding) {
                    i += increment
                } else {
                    topViewPosition[1] = childStart
                    return topViewPosition
                }
            }
            // If no child fits fully, the offset stays 0.
            return topViewPosition
        }

        private fun setupRecyclerView() {
            itemBinding.rvHistories.layoutManager =
                LinearLayoutManager(itemBinding.root.context, RecyclerView.HORIZONTAL, false)
            itemBinding.rvHistories.setHasFixedSize(true)
            itemBinding.rvHistories.addItemDecoration(HomeHistoriesSpacingItemDecoration())

            val historyItemViewBinder = HomeHistoryListItemViewBinder()
            // Observers are bound to the given lifecycle, not to the holder, so every created
            // holder adds its own pair that lasts until that lifecycle ends.
            historyItemViewBinder.itemClickLiveData.observe(lifecycle) { selectedItem ->
                itemClickLiveData.value = selectedItem
            }
            historyItemViewBinder.itemFavoriteClickLiveData.observe(lifecycle) { selectedItem ->
                itemFavoriteClickLiveData.value = selectedItem
            }

            mAdapter.register(HomeHistoryListItemViewBinder.HistoryItemModel::class.java, historyItemViewBinder)
            itemBinding.rvHistories.adapter = mAdapter
        }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setItems(
            recyclerView: RecyclerView,
            viewBinderModel: ViewBinderModel,
        ) {
            val histories = viewBinderModel.histories

            // Both casts depend on setupRecyclerView having set this adapter and layout manager;
            // otherwise they throw here, outside the try block.
            val adapter = recyclerView.adapter as MultiTypeAdapter
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            adapter.notifyWithDiffUtil(histories)

            try {
                // With wishRefresh the list jumps to item 0; otherwise it restores the saved pair,
                // so [3, 216] places item 3 at offset 216.
                if (HomeFragment.wishRefresh) {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                } else {
                    val pos = HomeFragment.historyCurrentPos[1]
                    layoutManager.scrollToPositionWithOffset(
                        HomeFragment.historyCurrentPos[0],
                        pos
                    )
                }
            } catch (e: Exception) {
                // Failures while restoring, such as a bad saved position or index, are logged and
                // leave the current scroll as it is.
                e.printStackTrace()
            }
        }

        fun List<HomeHistoryListItemViewBinder.HistoryItemModel>.historyEquals(
            other: List<HomeHistoryListItemViewBinder.HistoryItemModel>
        ): Boolean {
            // Compares only the first elements' titleId and favorite; two empty lists count as
            // equal because both sides are null.
            return firstOrNull()?.titleId == other.firstOrNull()?.titleId && this.firstOrNull()?.favorite == other.firstOrNull()?.favorite
        }

        fun buildItems(
            histories: List<HomeHistory>?,
            currentItemSize: Int
        ): List<Any> {
            // The result is empty for null or empty histories and otherwise holds exactly one
            // ViewBinderModel.
            val items: MutableList<Any> = mutableListOf()

            val contentTypeMapper = TitleContentTypeMapper()

            histories?.let { safeHistories ->
                if (safeHistories.isNotEmpty()) {
                    items.add(
                        ViewBinderModel(
                            histories = safeHistories.map { history ->
                                HomeHistoryListItemViewBinder.HistoryItemModel(
                                    history.titleId,
                                    history.level,
                                    history.titleSubject,
                                    history.lastReadDateTime?.toReadAtString().defaultEmpty(),
                                    contentTypeMapper.map(
                                        OldContentType(
                                            history.type,
                                            history.level
                                        )
                                    ),
                                    history.thumbnailUrl,
                                    history.favorite
                                )
                            }.toList(),
                            isShowDivider = currentItemSize > 0
                        )
                    )
                }
            }

            return items
        }
    }

    interface IClickHistoryMore {
        fun onClickEventMore()
    }
}
