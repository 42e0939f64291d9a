/*
 * Turns a home-screen ranking payload into one list section with four category blocks (web comic,
 * e-comic, web novel, e-novel) and binds each block into its own container view.
 * Binding.buildItems maps a HomeRanking into at most one RankingModel, and onBindViewHolder wraps
 * each category list in a ListItemRankingModel. Every wrapper shares the binder's two LiveData
 * objects. The data-binding adapter setPageItems then inflates a block per container
 * asynchronously and fills its rows through bindData and bindItemData. Row taps and per-category
 * "more" taps leave through the shared LiveData, while the section-wide "more" button calls the
 * optional IClickRankingMore listener.
 */
package com.melralin.home.viewbinder.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.binding.CommonBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.common.extension.visible
import com.melralin.common.ui.common.view.SilapakonTextViewBold
import com.melralin.common.utils.ThumbnailUtil
import com.melralin.home.BR
import com.melralin.home.R
import com.melralin.home.databinding.HomeRankingLayoutBinding
import com.melralin.home.model.HomeRanking
import com.melralin.home.viewbinder.ranking.HomeRankingListItemViewBinder.ItemRankingModel
import com.drakeet.multitype.ItemViewBinder
import com.google.android.material.imageview.ShapeableImageView

import java.util.WeakHashMap

import kotlin.jvm.JvmStatic

/**
 * Item binder for RankingModel entries; each view holder binds a ViewBinderModel to the layout
 * variable viewBinderModel.
 */
class HomeRankingViewBinder(private val iClickRankingMore: IClickRankingMore?) :
    ItemViewBinder<HomeRankingViewBinder.RankingModel, BaseViewHolderBinding<HomeRankingViewBinder.ViewBinderModel>>() {
    /**
     * Callback for the section-level "more" button; it is not told which category was tapped.
     */
    interface IClickRankingMore {
        fun onClickEventMore()
    }

    /**
     * A single instance is shared by all four category lists, so one observer receives row taps
     * from every category; the tapped ItemRankingModel carries its own RankingType.
     */
    val itemClickLiveData: MutableLiveData<ItemRankingModel> = MutableLiveData()
    /**
     * Receives the RankingType of a category whose own "more" link was tapped, for example ENOVEL.
     */
    val itemClickMoreLiveData: MutableLiveData<RankingType> = MutableLiveData()

    /**
     * A fresh ViewBinderModel is built on every bind, but the LiveData passed into it are always
     * the binder's own fields, so observers attached once keep receiving events across rebinds.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: RankingModel
    ) {
        holder.bind(
            BR.viewBinderModel, ViewBinderModel(
                isShowDivider = item.isShowDivider,
                comicItems = ListItemRankingModel(RankingType.WEBCOMIC, item.comics, itemClickLiveData,itemClickMoreLiveData),
                ecomicItems = ListItemRankingModel(RankingType.ECOMIC, item.ecomics, itemClickLiveData,itemClickMoreLiveData),
                novelItems = ListItemRankingModel(RankingType.WEBNOVEL, item.novels, itemClickLiveData,itemClickMoreLiveData),
                enovelItems = ListItemRankingModel(RankingType.ENOVEL, item.enovels, itemClickLiveData,itemClickMoreLiveData),
                itemClickMoreLiveData = itemClickMoreLiveData
            )
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val binding = HomeRankingLayoutBinding.inflate(inflater, parent, false)
            .apply {
                // With a null listener the button still takes clicks but nothing happens.
                homeRankingMore.setOnClickListener {
                    iClickRankingMore?.onClickEventMore()
                }
            }
        return BaseViewHolderBinding(binding)
    }

    /**
     * Layout-facing state: one ListItemRankingModel per category plus the divider flag and the
     * shared "more" LiveData.
     */
    data class ViewBinderModel(
        val isShowDivider: Boolean,
        val comicItems: ListItemRankingModel,
        val ecomicItems: ListItemRankingModel,
        val novelItems: ListItemRankingModel,
        val enovelItems: ListItemRankingModel,
        val itemClickMoreLiveData: MutableLiveData<RankingType>
    )

    /**
     * Adapter item produced by buildItems; each list is already mapped into ItemRankingModel rows.
     */
    data class RankingModel(
        val comics: List<ItemRankingModel>,
        val ecomics: List<ItemRankingModel>,
        val novels: List<ItemRankingModel>,
        val enovels: List<ItemRankingModel>,
        val isShowDivider: Boolean
    )

    /**
     * Everything setPageItems needs for one container: the category type selects the header text,
     * and the two LiveData carry row and "more" taps.
     */
    data class ListItemRankingModel(
        val type: RankingType,
        val items: List<ItemRankingModel>,
        val itemClickLiveData: MutableLiveData<ItemRankingModel>,
        val itemMoreClickLiveData: MutableLiveData<RankingType>
    )

    object Binding {
        /**
         * A section needs at least this many comics or novels to be emitted.
         */
        private const val MIN_RANKING_ITEM = 1

        // Latest bind per container; an inflation callback from an earlier bind is dropped.
        private val latestBindTokens = WeakHashMap<LinearLayout, Any>()

        /**
         * Returns an empty list when ranking is null. It also returns an empty list when there are
         * no comics and no novels, even if ecomics or enovels have entries.
         */
        fun buildItems(ranking: HomeRanking?, currentItemSize: Int): List<Any> =
            mutableListOf<Any>().apply {
                // A null ranking skips the block, so the returned list stays empty.
                ranking?.also {
                    // The rank text is the 1-based list position, e.g. the third comic gets "3";
                    // the number on screen comes from bindData's loop index instead.
                    val comics = it.comics.mapIndexed { index, item ->
                        ItemRankingModel(
                            item.titleId,
                            RankingType.WEBCOMIC,
                            item.name,
                            "${index + 1}",
                            item.author,
                            item.thumbUrl
                        )
                    }.toList()
                    val novels = it.novels.mapIndexed { index, item ->
                        ItemRankingModel(
                            item.titleId,
                            RankingType.WEBNOVEL,
                            item.name,
                            "${index + 1}",
                            item.author,
                            item.thumbUrl
                        )
                    }.toList()
                    val ecomics = it.ecomics.mapIndexed { index, item ->
                        ItemRankingModel(
                            item.titleId,
                            RankingType.ECOMIC,
                            item.name,
                            "${index + 1}",
                            item.author,
                            item.thumbUrl
                        )
                    }.toList()
                    val enovels = it.enovels.mapIndexed { index, item ->
                        ItemRankingModel(
                            item.titleId,
                            RankingType.ENOVEL,
                            item.name,
                            "${index + 1}",
                            item.author,
                            item.thumbUrl
                        )
                    }.toList()
                    // Example: comics empty and novels size 2 still adds the section; only comics
                    // and novels are checked.
                    if (comics.size >= MIN_RANKING_ITEM || novels.size >= MIN_RANKING_ITEM) {
                        // isShowDivider is true only when the list already holds items before this
                        // section, e.g. currentItemSize 0 gives no divider.
                        add(
                            RankingModel(
                                comics = comics,
                                ecomics = ecomics,
                                novels = novels,
                                enovels = enovels,
                                isShowDivider = currentItemSize > 0
                            )
                        )
                    }
                }
            }

        @JvmStatic
        @BindingAdapter("items")
        fun setPageItems(
            linearLayout: LinearLayout,
            listItemRankingModel: ListItemRankingModel
        ) {
            // Clearing happens synchronously, so an empty list leaves the container empty and a
            // stale block never lingers while a new one inflates.
            linearLayout.removeAllViews()
            // A new identity-compared token marks this call as the latest; a callback whose token
            // has been replaced returns without touching the container.
            val bindToken = Any()
            latestBindTokens[linearLayout] = bindToken
            val items = listItemRankingModel.items
            if (items.isNotEmpty()) {
                // The callback runs on the main thread after background inflation; the container
                // is passed as parent for layout params but the view is added manually below.
                AsyncLayoutInflater(linearLayout.context).inflate(
                    R.layout.home_list_item_ranking_layout,
                    linearLayout
                ) { view: View, _: Int, parent: ViewGroup? ->
                    if (latestBindTokens[linearLayout] !== bindToken) return@inflate
                    // Reached only after the stale-token check has passed.
                    val itemClickLiveData = listItemRankingModel.itemClickLiveData
                    // If the inflated root is not a ViewGroup, header, "more" link and rows are
                    // skipped, yet the view is still added.
                    val parentView = view as? ViewGroup
                    parentView?.context?.also {
                        // The when covers every RankingType, so each category gets its own header
                        // string.
                        parentView.findViewById<TextView>(R.id.home_ranking_header_text)
                            ?.also { txtHeader ->
                                txtHeader.text = when (listItemRankingModel.type) {
                                    RankingType.WEBCOMIC -> it.getString(R.string.home_ranking_comic_tab_title)
                                    RankingType.ECOMIC -> it.getString(R.string.home_ranking_e_comic_tab_title)
                                    RankingType.WEBNOVEL -> it.getString(R.string.home_ranking_novel_tab_title)
                                    RankingType.ENOVEL -> it.getString(R.string.home_ranking_e_novel_tab_title)
                                }
                            }
                    }

                    // This link reports only this container's type, unlike the section-wide button
                    // set in onCreateViewHolder.
                    parentView?.findViewById<View>(R.id.home_ranking_type_more)?.also {
                        it.setOnClickListenerFastCheck { listItemRankingModel.itemMoreClickLiveData.value = listItemRankingModel.type }
                    }
                    bindData(parentView, items, itemClickLiveData)
                    // parent is the container passed to inflate, so the block becomes its only
                    // child after the earlier removeAllViews.
                    parent?.addView(view)
                    // The container's own layout params are replaced so it fills the width and
                    // wraps its content height.
                    parent?.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }

        // Item rows sit at even child indexes; the view just before each row is hidden together with it.
        private fun bindData(
            view: ViewGroup?,
            items: List<ItemRankingModel>,
            itemClickLiveData: MutableLiveData<ItemRankingModel>
        ) {
            view?.also {
                val childCount = view.childCount
                // Looping to childCount overshoots the rows; getChildAt returns null past the last
                // child, so extra iterations do nothing. Example: 3 items in an 11-child block
                // show rows at 2, 4 and 6 and hide rows 8 and 10 with views 7 and 9.
                for (indexAdapter in 1..childCount) {
                    // Null marks a row slot with no item, which is hidden.
                    val itemModel = items.getOrNull(indexAdapter - 1)
                    var indexChild = indexAdapter * 2
                    val childLeft = view.getChildAt(indexChild)
                    childLeft?.also {
                        if (itemModel == null) {
                            it.gone()
                        } else {
                            it.visible()
                            it.setOnClickListener {
                                itemClickLiveData.value = itemModel
                            }
                            // The rank shown is the loop position, 1 for the first row.
                            bindItemData(it, itemModel, indexAdapter)
                        }
                    }
                    // The neighbouring view is only ever hidden here, never made visible; this
                    // relies on each block being freshly inflated.
                    indexChild--
                    val childRight = view.getChildAt(indexChild)
                    childRight?.also {
                        if (itemModel == null) {
                            it.gone()
                        }
                    }
                }
            }
        }

        /**
         * Expects each row to contain all four ids; the lookups are not null-checked.
         */
        private fun bindItemData(
            viewChild: View,
            item: ItemRankingModel,
            rankNumber: Int
        ) {
            val txtTittle = viewChild.findViewById<TextView>(R.id.txtTittle)
            val txtRank = viewChild.findViewById<SilapakonTextViewBold>(R.id.txtRankingNumber)
            val txtDescription = viewChild.findViewById<TextView>(R.id.txtDescription)
            val ivThumb = viewChild.findViewById<ShapeableImageView>(R.id.ivThumb)

            txtTittle.text = item.title
            txtRank.text = rankNumber.toString()
            txtDescription.text = item.description

            // Applied to every row before any image loads, whether or not a URL exists.
            ThumbnailUtil.displayThumbnail(
                viewChild.context,
                ThumbnailUtil.ThumbnailSize.RANKING_LIST_VERTICAL,
                ivThumb
            )

            val placeHolder = CommonBinding.DefaultPlaceHolder.VERTICAL
            // With an empty URL no load is started and the view keeps the state set by
            // displayThumbnail.
            if (item.thumbUrl.isNotEmpty()) {
                CommonBinding.loadThumbnailOnHomeGoogleImageViewWithHolder(
                    ivThumb,
                    item.thumbUrl,
                    placeHolder
                )
            }
        }
    }

    /**
     * Chooses the header string and tags both row and "more" taps with their category.
     */
    enum class RankingType {
        WEBCOMIC,
        ECOMIC,
        WEBNOVEL,
        ENOVEL
    }
}
