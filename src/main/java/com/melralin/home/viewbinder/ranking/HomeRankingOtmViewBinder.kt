/*
 * Shows the ranking section as one outer list row that holds a three-column grid of ranking cells,
 * and builds that row's model from domain entities. Binding.buildItems maps each
 * HomeRankingEntity.RankingItemOtm to a RankingOtmItemModel, working out color, arrows, text and
 * grid column, and wraps them all in one ViewBinderModel. Each ViewHolder owns an inner
 * MultiTypeAdapter with a HomeRankingOtmListItemViewBinder registered, and relays that binder's
 * taps into the outer itemClickLiveData while the given LifecycleOwner is active. The "items"
 * binding adapter pushes the model's list into the inner adapter with a diff.
 */
package com.melralin.home.viewbinder.ranking

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.domain.entities.home.HomeRankingEntity
import com.melralin.home.BR
import com.melralin.home.databinding.HomeItemRankingOtmBinding
import com.melralin.home.views.HomeSpacingItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

import kotlin.math.abs

class HomeRankingOtmViewBinder(
    val lifecycle: LifecycleOwner,
    private val iClickOtmMore: IClickOtmMore?
) : ItemViewBinder<HomeRankingOtmViewBinder.ViewBinderModel, HomeRankingOtmViewBinder.ViewHolder>() {

    /**
     * Shared by every ViewHolder this binder creates, so one observer receives taps from any row.
     */
    val itemClickLiveData: MutableLiveData<HomeRankingOtmListItemViewBinder.RankingOtmItemModel> =
        MutableLiveData()

    override fun onBindViewHolder(
        holder: HomeRankingOtmViewBinder.ViewHolder,
        item: ViewBinderModel
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): HomeRankingOtmViewBinder.ViewHolder {
        val itemBinding = HomeItemRankingOtmBinding.inflate(inflater, parent, false).apply {
            // The listener is attached once at inflation; if iClickOtmMore is null, the tap does
            // nothing.
            this.homeOtmMore.setOnClickListener {
                iClickOtmMore?.onClickEventMore()
            }
        }
        return ViewHolder(itemBinding, itemClickLiveData, lifecycle)
    }

    object Binding {

        @JvmStatic
        @BindingAdapter("items")
        fun setItems(recyclerView: RecyclerView, viewBinderModel: HomeRankingOtmViewBinder.ViewBinderModel) {
            val otmItems = viewBinderModel.otmItems
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(otmItems)
        }

        /**
         * Returns an empty list for null or empty data, otherwise exactly one ViewBinderModel
         * holding every entry in order; isShowDivider is true only when currentItemSize is above
         * 0.
         */
        fun buildItems(
            data: List<HomeRankingEntity.RankingItemOtm>?,
            currentItemSize: Int
        ): List<Any> {
            val items = mutableListOf<Any>()
            if (!data.isNullOrEmpty()) {
                var position = 0
                items.add(
                    HomeRankingOtmViewBinder.ViewBinderModel(data.map { item ->
                        position %= 3
                        HomeRankingOtmListItemViewBinder.RankingOtmItemModel(
                            item.titleId,
                            item.name,
                            item.author,
                            item.thumbUrl,
                            item.isNew,
                            item.ranking,
                            item.trend,
                            getRankingColor(item.ranking),
                            !item.isNew && item.trend > 0,
                            !item.isNew && item.trend < 0,
                            getRankingText(item),
                            // Column in the 3-wide grid: -1 left, 0 middle, 1 right
                            when (position++ % 3) {
                                0 -> -1
                                2 -> 1
                                else -> 0
                            }
                        )
                    }.toList(), currentItemSize > 0)
                )
            }
            return items
        }

        private fun getRankingColor(ranking: Int): Int {
            // Ranks 1 to 3 get their own colors; any other rank, including 0 or a negative one,
            // falls back to white.
            return when (ranking) {
                1 -> Color.parseColor("#F9C023")
                2 -> Color.parseColor("#52CAD1")
                3 -> Color.parseColor("#FF9343")
                else -> Color.parseColor("#FFFFFF")
            }
        }

        private fun getRankingText(item: HomeRankingEntity.RankingItemOtm): String {
            // New items read "NEW" whatever their trend, so the NEW check has to come first;
            // otherwise the sign is dropped, so trend -4 shows "4" and only showUp or showDown
            // gives the direction.
            return when {
                item.isNew -> "NEW"
                item.trend == 0 -> "–"
                else -> abs(item.trend).toString()
            }
        }
    }

    class ViewHolder(
        val itemBinding: HomeItemRankingOtmBinding,
        private val itemClickLiveData: MutableLiveData<HomeRankingOtmListItemViewBinder.RankingOtmItemModel>,
        val lifecycle: LifecycleOwner
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Created once per ViewHolder and reused across binds, so rows never share an inner
         * adapter.
         */
        private val mAdapter = MultiTypeAdapter()

        init {
            setupRecyclerView()
        }

        fun bind(viewBinderModel: HomeRankingOtmViewBinder.ViewBinderModel) {
            itemBinding.setVariable(BR.viewBinderModel, viewBinderModel)
            // Applies the variable at once, so the inner grid is refreshed within this bind and
            // not on the next frame.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            itemBinding.rvRankingOtmItems.layoutManager =
                GridLayoutManager(itemBinding.root.context, 3)
            // Turned off so the grid doesn't take part in nested scrolling inside the outer list.
            itemBinding.rvRankingOtmItems.isNestedScrollingEnabled = false
            itemBinding.rvRankingOtmItems.addItemDecoration(
                HomeSpacingItemDecoration()
            )
            val itemViewBinderOtm = HomeRankingOtmListItemViewBinder()
            // The observer lives as long as the passed LifecycleOwner, not the ViewHolder, so each
            // holder created adds a relay that stays until that owner is destroyed.
            itemViewBinderOtm.itemClickLiveData.observe(lifecycle) {
                itemClickLiveData.value = it
            }
            mAdapter.register(itemViewBinderOtm)
            itemBinding.rvRankingOtmItems.adapter = mAdapter
        }
    }

    interface IClickOtmMore {
        fun onClickEventMore()
    }

    data class ViewBinderModel(
        val otmItems: List<HomeRankingOtmListItemViewBinder.RankingOtmItemModel>,
        val isShowDivider: Boolean
    )
}
