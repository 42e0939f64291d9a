/*
 * Renders a home-screen row of tabs for recent titles, each tab showing a two-row grid of up to
 * six items in a looping pager. buildItems turns a HomeLatest response into a LatestModel list
 * entry, and onBindViewHolder wraps its four lists into a ViewBinderModel that layout data binding
 * hands to the "model" adapter. That adapter keeps categories with at least three items and gives
 * them to LatestPagerAdapter, whose pages bind each list through the "items" adapter. Rows are
 * inflated asynchronously and filled by bindData. Every item click, on any tab, is pushed to the
 * single itemClickLiveData.
 */
package com.melralin.home.viewbinder.latest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData

import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.asksira.loopingviewpager.LoopingViewPager
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.binding.CommonBinding
import com.melralin.common.extension.dpToPx
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.home.BR
import com.melralin.home.R
import com.melralin.home.databinding.HomeLatestLayoutBinding
import com.melralin.home.databinding.HomeLatestPageLayoutBinding
import com.melralin.home.model.BookType
import com.melralin.home.model.HomeLatest
import com.drakeet.multitype.ItemViewBinder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout

class HomeLatestViewBinder(
    private val iClickLatestMore: IClickLatestMore?
) :
    ItemViewBinder<HomeLatestViewBinder.LatestModel, BaseViewHolderBinding<HomeLatestViewBinder.ViewBinderModel>>() {

    /**
     * Shared by every tab and every bound row, so an observer gets the last clicked item whatever
     * its category.
     */
    val itemClickLiveData = MutableLiveData<ItemLatestModel>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: LatestModel
    ) {
        // Builds fresh wrapper models on each bind, each pointing at the same click LiveData.
        holder.bind(
            BR.viewBinderModel,
            ViewBinderModel(
                isShowDivider = item.isShowDivider,
                comicItems = ListItemLatestModel(item.comics, itemClickLiveData),
                ecomicItems = ListItemLatestModel(item.ecomics, itemClickLiveData),
                novelItems = ListItemLatestModel(item.novels, itemClickLiveData),
                enovelItems = ListItemLatestModel(item.enovels, itemClickLiveData)
            )
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val bindingParent = HomeLatestLayoutBinding.inflate(
            inflater,
            parent,
            false
        )

        bindingParent.homeLatestMore.setOnClickListener {
            // With a null callback the "more" button does nothing.
            iClickLatestMore?.onClickEventMore()
        }

        // The tab strip takes its titles from the pager adapter's getPageTitle, so tabs follow
        // whatever adapter setModel installs later.
        bindingParent.tlMainLatest.setupWithViewPager(bindingParent.vpMainLatest)

        // Measure one item so the pager can fit two rows of them
        val viewItem = inflater.inflate(R.layout.item_home_latest_without_binding, null)
        val imgThumbnail = viewItem.findViewById<AppCompatImageView>(R.id.imgThumbnail)
        // Applies the same thumbnail width and ratio used on real rows, so the measured height
        // matches what bindItemData will produce.
        Binding.setDimension(imgThumbnail, true)

        viewItem.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val heightOfItem = viewItem.measuredHeight

        // Two rows of items stack vertically, so a measured item of 500 px gives a 1000 px pager.
        val totalHeight = (heightOfItem * 2)
        val h = totalHeight

        val lpMain = bindingParent.vpMainLatest.layoutParams
        // Changed on the params object before the holder is attached, so the first layout pass
        // uses this height.
        lpMain.height = h
        return BaseViewHolderBinding<ViewBinderModel>(bindingParent)
    }

    /**
     * One entry of the multitype list, made only by buildItems; isShowDivider is true when other
     * rows come before it.
     */
    data class LatestModel(
        val comics: List<ItemLatestModel>,
        val ecomics: List<ItemLatestModel>,
        val novels: List<ItemLatestModel>,
        val enovels: List<ItemLatestModel>,
        val isShowDivider: Boolean
    )

    data class ViewBinderModel(
        val isShowDivider: Boolean,
        val comicItems: ListItemLatestModel,
        val ecomicItems: ListItemLatestModel,
        val novelItems: ListItemLatestModel,
        val enovelItems: ListItemLatestModel
    )

    /**
     * Pairs a category's items with the click LiveData so a page can bind both through one
     * variable.
     */
    data class ListItemLatestModel(
        val items: List<ItemLatestModel>,
        val itemClickLiveData: MutableLiveData<ItemLatestModel>
    )

    /**
     * One pager page: the category that decides its tab title and the items it shows.
     */
    data class TabModel(
        val tabType: TabType,
        val listItemLatestModel: ListItemLatestModel
    )

    interface IClickLatestMore {
        fun onClickEventMore()
    }

    object Binding {
        /**
         * A category with fewer than three items gets no tab.
         */
        private const val MIN_LATEST_ITEM = 3

        /**
         * Tabs are added in the fixed order comic, ecomic, web novel, enovel. For example, with 5
         * comics, 2 ecomics, 3 novels and 0 enovels only COMIC and WEBNOVEL pages are made.
         */
        @JvmStatic
        @BindingAdapter("model")
        fun setModel(
            viewGroup: ViewGroup,
            viewBinderModel: ViewBinderModel
        ) {
            val vpLoop = viewGroup.findViewById<LoopingViewPager>(R.id.vpMainLatest)

            val itemList = mutableListOf<TabModel>().apply {
                if(viewBinderModel.comicItems.items.size >= MIN_LATEST_ITEM) add(TabModel(TabType.COMIC, viewBinderModel.comicItems))
                if(viewBinderModel.ecomicItems.items.size >= MIN_LATEST_ITEM) add(TabModel(TabType.ECOMIC, viewBinderModel.ecomicItems))
                if(viewBinderModel.novelItems.items.size >= MIN_LATEST_ITEM) add(TabModel(TabType.WEBNOVEL, viewBinderModel.novelItems))
                if(viewBinderModel.enovelItems.items.size >= MIN_LATEST_ITEM) add(TabModel(TabType.ENOVEL, viewBinderModel.enovelItems))
            }

            vpLoop.setAdapter(
                LatestPagerAdapter(vpLoop.context, itemList)
            )

            // Replaces each tab's default view with a custom layout; the loop only covers the tabs
            // the TabLayout holds at this moment.
            val tabLayout = viewGroup.findViewById<TabLayout>(R.id.tlMainLatest)
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.setCustomView(R.layout.item_home_tab_latest)
            }
        }

        /**
         * Returns an empty list when latest is null or when neither comics nor novels reach three
         * items; otherwise a single LatestModel. Each list item keeps its position in its source
         * list as the first argument.
         */
        fun buildItems(
            latest: HomeLatest?,
            currentItemSize: Int
        ): MutableList<Any> {
            val itemList = mutableListOf<Any>()

            latest?.let { latestResponse ->
                val comicList = latestResponse.comics.mapIndexed { index, homeComicInfoResponse ->
                    ItemLatestModel(
                        index,
                        homeComicInfoResponse.titleId,
                        BookType.WEBCOMIC.name,
                        homeComicInfoResponse.name,
                        homeComicInfoResponse.author,
                        homeComicInfoResponse.author,
                        homeComicInfoResponse.thumbUrl,
                        BookType.WEBCOMIC
                    )
                }
                val ecomicList = latestResponse.ecomics.mapIndexed { index, homeComicInfoResponse ->
                    ItemLatestModel(
                        index,
                        homeComicInfoResponse.titleId,
                        BookType.ECOMIC.name,
                        homeComicInfoResponse.name,
                        homeComicInfoResponse.author,
                        homeComicInfoResponse.author,
                        homeComicInfoResponse.thumbUrl,
                        BookType.ECOMIC
                    )
                }
                val novelList = latestResponse.novels.mapIndexed { index, novelDto ->
                    ItemLatestModel(
                        index,
                        novelDto.titleId,
                        BookType.WEBNOVEL.name,
                        novelDto.name,
                        novelDto.author,
                        novelDto.author,
                        novelDto.thumbUrl,
                        BookType.WEBNOVEL
                    )
                }
                val enovelList = latestResponse.enovels.mapIndexed { index, novelDto ->
                    ItemLatestModel(
                        index,
                        novelDto.titleId,
                        BookType.ENOVEL.name,
                        novelDto.name,
                        novelDto.author,
                        novelDto.author,
                        novelDto.thumbUrl,
                        BookType.ENOVEL
                    )
                }

                // Only comics and novels decide whether the row exists. With 2 comics and 4 novels
                // the row is added, but setModel then shows just the categories with three or more
                // items.
                if(comicList.size >= MIN_LATEST_ITEM || novelList.size >= MIN_LATEST_ITEM) {
                    itemList.add(LatestModel(comicList, ecomicList, novelList, enovelList, currentItemSize > 0))
                }
            }

            return itemList
        }

        /**
         * Called for every page bind, including pages the pager reuses, so old rows must be
         * cleared first.
         */
        @JvmStatic
        @BindingAdapter("items")
        fun setPageItems(
            linearLayout: LinearLayout,
            listItemLatestModel: ListItemLatestModel
        ) {
            linearLayout.removeAllViews()
            // Only the most recent bind may attach its inflated rows.
            val bindToken = Any()
            // A new object each call, compared by identity, so any later bind replaces it and
            // invalidates a pending inflation.
            linearLayout.tag = bindToken

            val items = listItemLatestModel.items
            // An empty list leaves the layout empty, yet the new tag still cancels any inflation
            // started earlier.
            if (items.isNotEmpty()) {
                // Inflates off the main thread and runs the callback back on the main thread,
                // where views can be touched.
                val inflater = AsyncLayoutInflater(linearLayout.context)
                inflater.inflate(
                    R.layout.home_list_item_latest_vertical_layout_3,
                    linearLayout
                ) { view, _, parent ->
                    if (linearLayout.tag !== bindToken) return@inflate
                    bindData(view as? ViewGroup, items, listItemLatestModel.itemClickLiveData, true)
                    // parent is the linearLayout passed to inflate above.
                    parent?.addView(view)
                }
            }
        }

        /**
         * The width is a third of the screen minus 16.dpToPx, truncated by toInt. If 16.dpToPx is
         * 48, a 1080-pixel screen gives 360 − 48 = 312 px; the 332:444 ratio then sets the height
         * from that width.
         */
        @JvmStatic
        @BindingAdapter("isETitleLatest")
        fun setDimension(
            appCompatImageView: AppCompatImageView,
            isETitleLatest: Boolean
        ) {
            val constraintLayoutParams =
                appCompatImageView.layoutParams as ConstraintLayout.LayoutParams

            constraintLayoutParams.dimensionRatio = "332:444"

            val widthSpec = appCompatImageView.context.resources.displayMetrics.widthPixels / 3f - 16.dpToPx

            // Assigning layoutParams again makes the view request a new layout with the changed
            // width.
            appCompatImageView.layoutParams =
                (appCompatImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = widthSpec.toInt()
                }
        }

        /**
         * Fills a three-column, two-row grid column by column: item 0 goes to row 1, item 1 to row
         * 2, item 2 to row 1's second cell, and so on. Only the first six items are shown. With 4
         * items, row 1 shows 0 and 2, row 2 shows 1 and 3, and both third cells are hidden.
         */
        private fun bindData(
            rootView: ViewGroup?,
            items: List<ItemLatestModel>,
            itemClickLiveData: MutableLiveData<ItemLatestModel>,
            isSquareView: Boolean
        ) {
            rootView?.let {
                val firstLatestRowContainer = it.findViewById<ViewGroup>(R.id.latest_vertical_row1)
                val secondLatestRowContainer =
                    it.findViewById<ViewGroup>(R.id.latest_vertical_row2)

                for (index in 0 until 3) {
                    val indexOfRootLeft = index * 2
                    val indexOfRootRight = indexOfRootLeft + 1

                    val leftData = items.getOrNull(indexOfRootLeft)
                    // A row with fewer than three children just skips the missing cell.
                    firstLatestRowContainer.getChildAt(index)?.let { firstViewChild ->

                        if (leftData == null) {
                            // Hidden rather than left blank, so a cell from an earlier bind with
                            // more items shows no old data.
                            firstViewChild.gone()
                        } else {
                            firstViewChild.visible()

                            firstViewChild.setOnClickListener {
                                // Click listeners run on the main thread, where LiveData's value
                                // setter must be called.
                                itemClickLiveData.value = leftData
                            }
                            bindItemData(firstViewChild, leftData)
                        }
                    }

                    val rightData = items.getOrNull(indexOfRootRight)
                    secondLatestRowContainer.getChildAt(index)?.let { secondViewChild ->
                        if (rightData == null) {
                            secondViewChild.gone()
                        } else {
                            secondViewChild.visible()
                            secondViewChild.setOnClickListener {
                                // Same handling as the left cell, for the second row.
                                itemClickLiveData.value = rightData
                            }
                            bindItemData(secondViewChild, rightData)
                        }
                    }
                }
            }
        }

        /**
         * Sets the name, author and thumbnail size for one grid cell.
         */
        private fun bindItemData(viewChild: View, item: ItemLatestModel) {
            val txtName = viewChild.findViewById<TextView>(R.id.txtName)
            val txtAuthor = viewChild.findViewById<TextView>(R.id.txtAuthor)
            val imgThumbnail = viewChild.findViewById<ShapeableImageView>(R.id.imgThumbnail)

            txtName.text = item.name
            txtAuthor.text = item.author

            val holder = CommonBinding.DefaultPlaceHolder.VERTICAL

            setDimension(imgThumbnail, true)
            // An empty URL skips the load, so the placeholder is not applied either.
            if (item.thumbUrl.isNotEmpty()) {
                CommonBinding.loadThumbnailOnHomeGoogleImageViewWithHolder(
                    imgThumbnail,
                    item.thumbUrl,
                    holder
                )
            }
        }
    }

    /**
     * Tab order comes from setModel, not from the order of these constants.
     */
    enum class TabType {
        COMIC, ECOMIC, WEBNOVEL, ENOVEL
    }

    class LatestPagerAdapter(context: Context, itemList: List<TabModel>) :
        LoopingPagerAdapter<TabModel>(context, itemList, false) {

        /**
         * Each page gets its own freshly inflated page binding root.
         */
        override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
            return HomeLatestPageLayoutBinding.inflate(
                LayoutInflater.from(context),
                container,
                false
            ).root
        }

        override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
            // Setting BR.items drives the page layout's bindings, and executePendingBindings
            // applies them now instead of on the next frame.
            val itemBinding = DataBindingUtil.bind<HomeLatestPageLayoutBinding>(convertView)
            itemBinding?.setVariable(BR.items, itemList[listPosition].listItemLatestModel)
            itemBinding?.executePendingBindings()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Returns null for a position outside the list rather than throwing.
            return itemList.getOrNull(position)?.let { getTitleFromType(it.tabType) }
        }

        /**
         * Maps each category to its localized tab title.
         */
        private fun getTitleFromType(tabType: TabType) = when (tabType) {
            TabType.COMIC -> context.getString(R.string.home_latest_comic_tab_title)
            TabType.ECOMIC -> context.getString(R.string.home_latest_ecomic_tab_title)
            TabType.WEBNOVEL -> context.getString(R.string.home_latest_novel_tab_title)
            TabType.ENOVEL -> context.getString(R.string.home_latest_enovel_tab_title)
        }

    }
}
