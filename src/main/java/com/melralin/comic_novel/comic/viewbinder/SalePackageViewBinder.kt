/*
 * Shows sale packages as one list row holding a looping, auto-scrolling banner pager, for a
 * MultiType-style list. Each bind wraps the row's items, its name and the binder's shared click
 * LiveData in a ViewBinderModel and hands it to data binding. The layout's bannerSlide or
 * bannerSlide1 adapter then builds a pager adapter. Each page gets a ViewHolderModel whose onClick
 * posts that page's item into itemClickLiveData. Auto-scroll resumes on bind and pauses when the
 * row is recycled, and the indicator follows the pager through a listener set once per view
 * holder.
 */
package com.melralin.comic_novel.comic.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData

import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.asksira.loopingviewpager.LoopingViewPager
import com.melralin.comic_novel.BR
import com.melralin.comic_novel.comic.model.SaleTitle
import com.melralin.comic_novel.databinding.ItemSaleBanner1Binding
import com.melralin.comic_novel.databinding.ItemSaleBannerBinding
import com.melralin.comic_novel.databinding.ItemSalePackageBinding
import com.melralin.common.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class SalePackageViewBinder : ItemViewBinder<SalePackageViewBinder.SalePackageModel,
        BaseViewHolderBinding<SalePackageViewBinder.ViewBinderModel>>() {

    /**
     * One LiveData is shared by every row this binder creates, so observers see the last clicked
     * package from any row, and a newly attached observer receives that last value.
     */
    val itemClickLiveData = MutableLiveData<SalePackageItem>()

    /**
     * Built from SaleTitle.SalePackage by Binding.buildItems, keeping only the three fields needed
     * for a click.
     */
    data class SalePackageItem(val isComicPackage: Boolean, val url: String, val packageId: Int)

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val binding = ItemSalePackageBinding.inflate(inflater, parent, false)
        // The listener is set once per inflated view and survives rebinding, so the indicator's
        // progress always tracks whichever items the pager currently holds.
        binding.vpItemSalePackage.setIndicatorPageChangeListener(object :
                LoopingViewPager.IndicatorPageChangeListener {
            override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {
                binding.indicatorItemSalePackage.setProgress(selectingPosition, progress)
            }

            override fun onIndicatorPageChange(newIndicatorPosition: Int) {

            }
        })

        return BaseViewHolderBinding(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolderBinding<ViewBinderModel>, item: SalePackageModel) {
        // The binder's own itemClickLiveData is injected here, so pages never need a reference to
        // the binder itself.
        holder.bind(BR.viewBinderModel, ViewBinderModel(item.salePackageItems, item.name, itemClickLiveData))
        (holder.itemBinding as ItemSalePackageBinding).let {
            // The count is read from the pager after holder.bind rather than from the item list.
            it.indicatorItemSalePackage.setCount(it.vpItemSalePackage.indicatorCount)
            it.vpItemSalePackage.resumeAutoScroll()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolderBinding<ViewBinderModel>) {
        // Pausing stops an off-screen recycled row from scrolling; onBindViewHolder resumes it
        // when the holder is reused.
        super.onViewRecycled(holder)
        (holder.itemBinding as ItemSalePackageBinding).vpItemSalePackage.pauseAutoScroll()
    }

    data class SalePackageModel(val salePackageItems: List<SalePackageItem>, val name: String)

    data class ViewBinderModel(val salePackageItems: List<SalePackageItem>, val name: String,
                               val itemClickLiveData: MutableLiveData<SalePackageItem>)

    class BannerPagerAdapter(context: Context, private val viewBinderModel: ViewBinderModel) :
            LoopingPagerAdapter<SalePackageItem>(context, viewBinderModel.salePackageItems, true) {

        data class ViewHolderModel(val salePackageItem: SalePackageItem,
                                   private val itemClickLiveData: MutableLiveData<SalePackageItem>) {
            /**
             * Uses setValue, so it must run on the main thread, as view click handlers do.
             */
            fun onClick() {
                itemClickLiveData.value = salePackageItem
            }
        }

        override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
            return ItemSaleBannerBinding.inflate(LayoutInflater.from(context), container, false).root
        }

        override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
            // If the view is not a data-binding layout root, bind returns null and the page is
            // left unbound.
            DataBindingUtil.bind<ItemSaleBannerBinding>(convertView)?.let {
                it.setVariable(
                        BR.viewHolderModel, ViewHolderModel(
                        viewBinderModel.salePackageItems[listPosition],
                        viewBinderModel.itemClickLiveData
                )
                )
                // Applies the new item immediately, so a reused page view never shows its previous
                // package.
                it.executePendingBindings()
            }
        }

    }

    /**
     * Same as BannerPagerAdapter but with the other banner layout; it reuses
     * BannerPagerAdapter.ViewHolderModel, so clicks behave identically.
     */
    class BannerPagerAdapter1(context: Context, private val viewBinderModel: ViewBinderModel) :
            LoopingPagerAdapter<SalePackageItem>(context, viewBinderModel.salePackageItems, true) {

        override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
            return ItemSaleBanner1Binding.inflate(LayoutInflater.from(context), container, false).root
        }

        override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
            DataBindingUtil.bind<ItemSaleBanner1Binding>(convertView)?.let {
                it.setVariable(
                        BR.viewHolderModel, BannerPagerAdapter.ViewHolderModel(
                        viewBinderModel.salePackageItems[listPosition],
                        viewBinderModel.itemClickLiveData
                )
                )
                it.executePendingBindings()
            }
        }

    }

    object Binding {

        @BindingAdapter("bannerSlide")
        @JvmStatic
        fun setBannerSlide(viewPager: LoopingViewPager, viewBinderModel: ViewBinderModel) {
            viewPager.adapter = BannerPagerAdapter(viewPager.context, viewBinderModel)
            // The limit equals the item count, so with 4 packages up to 4 pages on each side stay
            // created instead of being rebuilt while scrolling.
            viewPager.setOffscreenPageLimit(viewBinderModel.salePackageItems.size)
        }

        @BindingAdapter("bannerSlide1")
        @JvmStatic
        fun setBannerSlide1(viewPager: LoopingViewPager, viewBinderModel: ViewBinderModel) {
            viewPager.adapter = BannerPagerAdapter1(viewPager.context, viewBinderModel)
            viewPager.setOffscreenPageLimit(viewBinderModel.salePackageItems.size)
        }

        /**
         * For example, two packages (true, url A, 7) and (false, url B, 9) become two
         * SalePackageItems in the same order.
         */
        fun buildItems(salePackageEntities: List<SaleTitle.SalePackage>): List<SalePackageItem> {
            return salePackageEntities
                    .map { SalePackageItem(it.isComicPackage, it.url, it.packageId) }
        }

    }
}
