/*
 * Shows a home-screen banner carousel as one list item. buildItems turns a HomeBanner into at most
 * one BannersModel. onBindViewHolder wraps that model with the shared click LiveData and pixel
 * widths into a ViewBinderModel for the layout. The layout's bannerSlide adapter then builds a
 * BannerPagerAdapter, whose pages write the tapped Banner into itemClickLiveData. Widths come from
 * the screen width in onCreateViewHolder, which must run before bind.
 */
package com.melralin.home.viewbinder.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.asksira.loopingviewpager.LoopingViewPager
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.enums.TargetType
import com.melralin.home.BR
import com.melralin.home.databinding.HomeItemTopBannerBinding
import com.melralin.home.databinding.HomeTopBannerLayoutBinding
import com.melralin.home.model.HomeBanner
import com.drakeet.multitype.ItemViewBinder
import kotlin.jvm.JvmStatic

class HomeTopBannerSlideViewBinder(
  private val couponClick: ICouponClick
) : ItemViewBinder<HomeTopBannerSlideViewBinder.BannersModel, BaseViewHolderBinding<HomeTopBannerSlideViewBinder.ViewBinderModel>>() {

  data class BannersModel(
    val isHasCoupon: Boolean,
    val banners: List<Banner>
  )

  data class Banner(
    val target: TargetType,
    val titleId: Int,
    val packageID: Int,
    val targetUrl: String,
    val targetLink: String,
    val url: String
  )

  data class ViewBinderModel(
    val isHasCoupon: Boolean,
    val banners: List<Banner>,
    val itemClickLiveData: MutableLiveData<Banner>,
    val itemWidth: Int,
    val imageWidth: Int
  )

  object Binding {

    @JvmStatic
    @BindingAdapter("bannerSlide")
    fun setBannerSlide(viewPager: LoopingViewPager, viewBinderModel: ViewBinderModel) {
      // A new adapter is built on every rebind, so the pages always come from the current banner
      // list.
      val adapter = BannerPagerAdapter(viewPager.context, viewBinderModel)
      viewPager.adapter = adapter
      // Keeping as many off-screen pages as there are banners stops pages from being dropped and
      // re-inflated while sliding.
      viewPager.offscreenPageLimit = viewBinderModel.banners.count()
      // Equal padding on both sides lets the neighbouring pages show at the edges. On a 1080 px
      // screen this is 1080 × 0.11026201 = 119.08, truncated to 119 px per side.
      val layoutPaddingLeft =
        (viewPager.context.resources.displayMetrics.widthPixels * 0.11026201f).toInt()
      viewPager.setPadding(
        layoutPaddingLeft,
        0,
        layoutPaddingLeft,
        0
      )
    }

    @JvmStatic
    @BindingAdapter("appLayoutWidth")
    fun setAppLayoutWidth(view: View, width: Int) {
      val layoutParams: ViewGroup.LayoutParams = view.layoutParams
      layoutParams.width = width
      // Assigning the params back makes the view request a new layout; changing the width field
      // alone would not.
      view.layoutParams = layoutParams
    }

    fun buildItems(mainHomeBannerEntity: HomeBanner?, isHasCoupon: Boolean): MutableList<Any> {
      val items = mutableListOf<Any>()
      // A null entity still yields one BannersModel with no banners and isHasCoupon forced to
      // false. A non-null entity with no banner items yields an empty list, so no carousel item at
      // all.
      if (mainHomeBannerEntity != null) {
        val newBanners = mainHomeBannerEntity.bannerItems
          .map {
            Banner(
              target = TargetType.findTargetType(it.target),
              targetUrl = it.targetUrl,
              targetLink = it.targetLink,
              packageID = it.packageId,
              titleId = it.titleId,
              url = it.thumbnailImageUrl
            )
          }
          .toList()
        if (newBanners.isNotEmpty())
          items.add(BannersModel(isHasCoupon, newBanners))

      } else {
        items.add(BannersModel(isHasCoupon = false, emptyList<Banner>()))
      }
      return items
    }

  }

  /**
   * Shared by every holder and page this binder creates; a page tap sets it to the tapped Banner.
   */
  val itemClickLiveData = MutableLiveData<Banner>()
  /**
   * Width multipliers applied to the screen width in initWidth; for a 1080 px screen imageRate
   * gives 801 px and itemRate gives 841 px, the screen less the pager's padding on both sides.
   */
  private val itemRate = 0.77947598f
  private val imageRate = 0.742358112335205f
  /**
   * Zero until initWidth runs; onBindViewHolder copies the current value into each
   * ViewBinderModel.
   */
  private var itemWidth: Int = 0
  private var imageWidth: Int = 0

  override fun onBindViewHolder(holder: BaseViewHolderBinding<ViewBinderModel>, item: BannersModel) {
    holder.bind(
      BR.viewBinderModel,
      ViewBinderModel(
        item.isHasCoupon,
        item.banners,
        itemClickLiveData,
        itemWidth,
        imageWidth
      )
    )
    val binding = holder.itemBinding as HomeTopBannerLayoutBinding
    binding.indicator.setCount(binding.viewpager.indicatorCount)
    // Paired with pauseAutoScroll in onViewRecycled, so only bound carousels advance on their own.
    binding.viewpager.resumeAutoScroll()
  }

  override fun onViewRecycled(holder: BaseViewHolderBinding<ViewBinderModel>) {
    super.onViewRecycled(holder)
    val binding = holder.itemBinding as HomeTopBannerLayoutBinding
    binding.viewpager.pauseAutoScroll()
  }

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<ViewBinderModel> {
    val binding: HomeTopBannerLayoutBinding = HomeTopBannerLayoutBinding.inflate(inflater, parent, false)
    binding.viewpager.setIndicatorPageChangeListener(object : LoopingViewPager.IndicatorPageChangeListener {
      override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {
        // Forwarding partial progress moves the indicator along with the swipe instead of jumping
        // when the page settles.
        binding.indicator.setProgress(selectingPosition, progress)
      }

      override fun onIndicatorPageChange(newIndicatorPosition: Int) {

      }
    })
    binding.homeTopBannerCoupon.setOnClickListener {
      couponClick.onCouponClick()
    }

    val runnable = Runnable { binding.viewpager.resumeAutoScroll() }
    val handler = Handler(Looper.getMainLooper())
    // Auto-scroll pauses while touched and resumes 7 seconds after release
    binding.viewpager.setOnTouchListener { _, event ->
      when {
        event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE -> {
          binding.viewpager.pauseAutoScroll()
          // Cancelling the pending resume stops an earlier release from restarting auto-scroll in
          // the middle of a new drag.
          handler.removeCallbacks(runnable)
        }
        event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL -> handler.postDelayed(runnable, 7000)
      }
      // Returning false leaves the event to the pager, so swiping still works.
      false
    }
    // The widths live on the binder, so the latest holder's screen width applies to every later
    // bind.
    initWidth(parent.context)
    return BaseViewHolderBinding(binding)
  }

  private fun initWidth(context: Context) {
    val width = context.resources.displayMetrics.widthPixels
    imageWidth = (width * imageRate).toInt()
    itemWidth = (width * itemRate).toInt()
  }

  /**
   * Each page indexes viewBinderModel.banners by listPosition, which relies on it being the same
   * list handed to LoopingPagerAdapter.
   */
  class BannerPagerAdapter(
    context: Context,
    private val viewBinderModel: ViewBinderModel
  ) : LoopingPagerAdapter<Banner>(context, viewBinderModel.banners, true) {

    data class ViewHolderModel(
      val banner: Banner,
      private val itemClickLiveData: MutableLiveData<Banner>,
      val itemWidth: Int,
      val imageWidth: Int
    ) {
      fun onClick() {
        // Posting through the shared LiveData lets observers react to taps without the page
        // knowing them.
        itemClickLiveData.value = banner
      }
    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
      return HomeItemTopBannerBinding.inflate(LayoutInflater.from(context), container, false).root
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
      // Reuses the binding already attached to the page view; the safe calls skip a view that has
      // none.
      val binding = DataBindingUtil.bind<HomeItemTopBannerBinding>(convertView)
      binding?.setVariable(
        BR.viewHolderModel,
        ViewHolderModel(
          viewBinderModel.banners[listPosition],
          viewBinderModel.itemClickLiveData,
          viewBinderModel.itemWidth,
          viewBinderModel.imageWidth
        )
      )
      // Applying bindings now stops a reused page from briefly showing its previous banner.
      binding?.executePendingBindings()
    }
  }
}
