/*
 * Data-binding adapters for the home screen. Two of them drive the floating banner: one loads its
 * image with Glide, and the other hides its layout when there is no banner or no image URL. The
 * third flattens a HomeViewModel.HomeModel into one ordered list of section rows. Each row set
 * comes from its view binder's buildItems, which is told how many rows precede it or whether to
 * draw a divider. The new list and the adapter's current items are then passed to
 * notifyWithDiffUtil through a HomeDiffUtilCallback, so the RecyclerView must already hold a
 * MultiTypeAdapter.
 */
package com.melralin.home.views

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.home.R
import com.melralin.home.model.HomeFloatingBanner
import com.melralin.home.model.HomeLineBanner
import com.melralin.home.model.HomePositionSection
import com.melralin.home.viewbinder.actions.HomeActionsViewBinder
import com.melralin.home.viewbinder.banner.HomeFakeFloatingBannerViewBinder
import com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder
import com.melralin.home.viewbinder.events.HomeEventsViewBinder
import com.melralin.home.viewbinder.foryou.HomeForYouViewBinder
import com.melralin.home.viewbinder.hashtag.HomeHashTagViewBinder
import com.melralin.home.viewbinder.history.HomeHistoriesViewBinder
import com.melralin.home.viewbinder.latest.HomeLatestViewBinder
import com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder
import com.melralin.home.viewbinder.ranking.HomeRankingOtmViewBinder
import com.melralin.home.viewbinder.ranking.HomeRankingViewBinder
import com.melralin.home.viewbinder.recommendation.HomeRecommendationViewBinder
import com.melralin.home.viewbinder.recommendation_refreshable.HomeRecommendationRefreshableViewBinder
import com.melralin.home.viewbinder.related.HomeRelatedTitlesViewBinder
import com.melralin.home.viewbinder.share.HomeShareViewBinder
import com.melralin.home.viewbinder.video_title.HomeVideoTitleViewBinder
import com.melralin.home.viewbinder.wish.HomeWishViewBinder
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.MultiTypeAdapter

object HomeBinding {
    private const val MAX_NOTICE_ITEM_DISPLAYED = 2

    @JvmStatic
    @BindingAdapter("floatingBanner")
    fun setFloatingBanner(imageView: ImageView, floatingBanner: HomeFloatingBanner?) {
        // A null banner loads nothing, so the ImageView keeps whatever it showed before; whether
        // it is visible is decided separately by setVisibilityFloatingBanner.
        floatingBanner?.run {
            Glide.with(imageView.context).load(floatingBanner.imageUrl).into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("visibilityfloatingBanner")
    fun setVisibilityFloatingBanner(floatingLayout: View, floatingBanner: HomeFloatingBanner?) {
        // A banner whose imageUrl is empty after defaultEmpty is hidden exactly as if there were
        // no banner.
        if (floatingBanner == null || floatingBanner.imageUrl.defaultEmpty().isEmpty()) {
            floatingLayout.gone()
        } else {
            floatingLayout.visible()
        }
    }

    /**
     * Rebuilds the whole row list on each binding. The order of the add calls below is the
     * on-screen order of the sections, and several builders read items.size, so each must run
     * after the rows meant to precede it.
     */
    @JvmStatic
    @BindingAdapter("itemsHome")
    fun setItemsHome(recyclerView: RecyclerView, homeModel: HomeViewModel.HomeModel) {
        val items = arrayListOf<Any>()
        items.addAll(HomeTopBannerSlideViewBinder.Binding.buildItems(homeModel.banner, homeModel.isHasCoupon))
        homeModel.mainHomeActions?.let { actions ->
            items.add(HomeActionsViewBinder.Binding.buildItems(actions, homeModel.isHasCoupon))
        }
        // Built before it is added so its emptiness can set the divider of the wish and video
        // sections. `currentItemSize` is the count of items already placed, e.g. 2 after a banner and
        // actions row.
        val histories = HomeHistoriesViewBinder.Binding.buildItems(
            histories = homeModel.mainHomeListHistory,
            currentItemSize = items.size
        )

        // Built here, while the history rows are known, but only added after the r2 recommendation
        // further down. Its divider shows only when there are no history rows.
        val videoTitles = HomeVideoTitleViewBinder.Binding.buildItems(
            videoTitles = homeModel.homeVideoTitles.map {
                HomeVideoTitleViewBinder.VideoTitle(
                    it.titleId,
                    it.thumbnail,
                    TitleContentType.WEB_COMIC,
                    it.view
                )
            },
            isShowDivider = histories.isEmpty()
        )

        // A null or empty wish list adds nothing. Wishes are added before histories even though
        // histories were built first, so wish rows sit between the actions row and the history
        // rows.
        homeModel.mainHomeListWish?.takeIf { it.isNotEmpty() }?.let { mainHomeListWish ->
            items.addAll(
                HomeWishViewBinder.Binding.buildItems(
                    wishes = mainHomeListWish,
                    isShowDivider = histories.isEmpty()
                )
            )
        }

        items.addAll(histories)
        // Here currentItemSize counts every row added so far, wishes and histories included.
        items.addAll(
            HomeRankingOtmViewBinder.Binding.buildItems(
                data = homeModel.rankingOtm,
                currentItemSize = items.size
            )
        )

        // r1 never shows its first divider, unlike r2 and r3.
        val recommendationR1 = homeModel.recommendation?.groups?.r1
        items.addAll(
            HomeRecommendationViewBinder.Binding.buildItems(
                section = recommendationR1,
                showFirstDivider = false
            )
        )

        // At most two related-title groups are used: index 0 goes right after r1, and index 1
        // after the ranking section. Any further groups are ignored.
        val recommendationRelated = homeModel.recommendation?.relatedTitleGroups

        if(!recommendationRelated.isNullOrEmpty()){
            val item = recommendationRelated[0]
            items.addAll(
                HomeRelatedTitlesViewBinder.Binding.buildItems(
                    sectionName = item.titleName,
                    relatedTitles = item.titleList.defaultEmpty(),
                    currentItemSize = items.size
                )
            )
        }

        val rewardCoin = homeModel.recommendation?.rewardCoinGroups
        // Reward-coin and hot-hit sections share one builder and differ only in icon, title text
        // and the isRewardCoin flag. A divider is asked for only when some row already precedes
        // them; for example, showDivider is false if every earlier section produced nothing.
        val rewardCoinItems = HomeRecommendationRefreshableViewBinder.Binding.buildItems(
            item = rewardCoin,
            showDivider = items.size > 0,
            overflowIcon = R.drawable.ic_reward,
            title = recyclerView.context.getString(R.string.reward_coin_title),
            isRewardCoin = true
        )
        items.addAll(rewardCoinItems)

        val hotHit = homeModel.recommendation?.hotHitGroups
        val hotHitItems = HomeRecommendationRefreshableViewBinder.Binding.buildItems(
            item = hotHit,
            showDivider = items.size > 0,
            overflowIcon = R.drawable.ic_home_hot_hit,
            title = recyclerView.context.getString(R.string.hot_hit_title),
            isRewardCoin = false
        )
        items.addAll(hotHitItems)

        items.addAll(
            HomeForYouViewBinder.Binding.buildItems(
                forYouItems = homeModel.mainForYouListHistory,
                currentItemSize = items.size
            )
        )

        items.addAll(
            HomeRankingViewBinder.Binding.buildItems(
                ranking = homeModel.ranking,
                currentItemSize = items.size
            )
        )

        if (!recommendationRelated.isNullOrEmpty() && recommendationRelated.size >= 2) {
            val item = recommendationRelated[1]
            items.addAll(
                HomeRelatedTitlesViewBinder.Binding.buildItems(
                    sectionName = item.titleName,
                    relatedTitles = item.titleList.defaultEmpty(),
                    currentItemSize = items.size
                )
            )
        }

        items.addAll(
            HomeLatestViewBinder.Binding.buildItems(
                latest = homeModel.latest,
                currentItemSize = items.size
            )
        )
        items.addAll(
            HomeHashTagViewBinder.Binding.buildItems(
                hashtags = homeModel.mainHomeListHashTag,
                currentItemSize = items.size
            )
        )
        items.addAll(
            HomeEventsViewBinder.Binding.buildItems(
                events = homeModel.event,
                currentItemSize = items.size
            )
        )

        // Unlike r1, both r2 and r3 ask for a first divider whenever rows already exist above
        // them.
        val recommendationR2 = homeModel.recommendation?.groups?.r2
        items.addAll(
            HomeRecommendationViewBinder.Binding.buildItems(
                section = recommendationR2,
                showFirstDivider = items.size > 0
            )
        )
        // The video rows built earlier are placed here, between r2 and r3.
        items.addAll(videoTitles)

        val recommendationR3 = homeModel.recommendation?.groups?.r3
        items.addAll(
            HomeRecommendationViewBinder.Binding.buildItems(
                section = recommendationR3,
                showFirstDivider = items.size > 0
            )
        )

        // One mapper serves all three line-banner groups. Banners are split by their position
        // field and appended in TOP, MIDDLE, BOTTOM order after r3. Position therefore sets only
        // their order among themselves, not where they sit among the other sections, and banners
        // with any other position are dropped.
        val mapper = HomeLineBannerViewBinder.LineBannerMapper()

        homeModel.lineBannerEntity?.lineBanners?.filter { it.position == HomeLineBanner.Position.LINE_TOP }
            ?.takeIf { it.isNotEmpty() }
            ?.let { items.addAll(mapper.mapList(it, HomePositionSection.TOP)) }

        homeModel.lineBannerEntity?.lineBanners?.filter { it.position == HomeLineBanner.Position.LINE_MIDDLE }
            ?.takeIf { it.isNotEmpty() }
            ?.let { items.addAll(mapper.mapList(it, HomePositionSection.MIDDLE)) }

        homeModel.lineBannerEntity?.lineBanners?.filter { it.position == HomeLineBanner.Position.LINE_BOTTOM }
            ?.takeIf { it.isNotEmpty() }
            ?.let { items.addAll(mapper.mapList(it, HomePositionSection.BOTTOM)) }

        items.addAll(
            HomeShareViewBinder.Binding.buildItems(
                shares = homeModel.mainHomeListShare,
                currentItemSize = items.size
            )
        )

        // When a floating banner exists, a FakeBannerModel row is appended after every other row,
        // but only if the list already has rows.
        if (homeModel.floatingBannerEntity != null) {
            val position = items.size
            if (items.isNotEmpty()) {
                items.add(position, HomeFakeFloatingBannerViewBinder.FakeBannerModel)
            }
        } else if (items.isNotEmpty()) {
            items.remove(HomeFakeFloatingBannerViewBinder.FakeBannerModel)
        }

        // The cast throws unless this RecyclerView's adapter is a MultiTypeAdapter. The current
        // items are read before the update, so the callback compares the previous list with the
        // freshly built one.
        val adapter = recyclerView.adapter as MultiTypeAdapter
        val oldItems = adapter.items
        adapter.notifyWithDiffUtil(items, HomeDiffUtilCallback(oldItems, items))
    }
}
