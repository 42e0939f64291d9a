/*
 * Builds the item list for a single refreshable recommendation section and supplies data-binding
 * adapters for its item views. buildItems emits a title model, at most six item models from
 * mapItems, and a closing refresh model, in that order. mapItems gives each item a column marker
 * of -1, 0 or 1 by its place in a row of three and passes the overflow icon resource through to
 * each model. The homeGridLayoutMargin adapter turns that marker into margins and padding for a
 * view inside a GridLayoutManager. The overFlowIcon adapter shows an icon resource on an image
 * view.
 */
package com.melralin.home.viewbinder.recommendation_refreshable

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.melralin.common.enums.TargetType
import com.melralin.common.extension.dpToPx
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.home.model.HomeRecommendationItem
import com.melralin.home.model.HomeRecommendationSectionItem
import com.melralin.home.viewbinder.recommendation.HomeRecommendationRectangleViewBinder
import com.melralin.home.viewbinder.recommendation.HomeRecommendationRefreshViewBinder
import com.melralin.home.viewbinder.recommendation.HomeRecommendationSquareViewBinder
import com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder

class HomeRecommendationRefreshableViewBinder {

    object Binding {

        /**
         * Caps shown items at two rows of three. There is no minimum and no trimming to whole
         * rows, so four items yield one full row plus a lone left-column item.
         */
        private const val ITEM_SIZE = 6

        fun buildItems(item: HomeRecommendationSectionItem?, showDivider: Boolean, overflowIcon: Int, title: String, isRewardCoin: Boolean): List<Any> {
            // A null section yields an empty list, with neither title nor refresh footer.
            if (item == null) return mutableListOf()
            return mutableListOf<Any>().apply {
                val filterItems = item.items.take(ITEM_SIZE).defaultEmpty()
                // The title index is fixed at 0, and its text comes from the title argument rather
                // than from the section.
                add(HomeRecommendationTitleViewBinder.TitleModel(0, title, item.linkUrl, showDivider, item.linkText, item.position, item.displayOrder))
                addAll(mapItems(item, filterItems, overflowIcon))
                // Added last so the refresh model follows the item models in the list.
                add(HomeRecommendationRefreshViewBinder.TitleModel(isRewardCoin))
            }
        }

        private fun mapItems(section: HomeRecommendationSectionItem, filterItems: List<HomeRecommendationItem>, overflowIcon: Int): List<Any> {
            return when (section.displayType) {
                HomeRecommendationSectionItem.DisplayType.SQUARE -> {
                    var itemIndex = 0
                    filterItems.map {
                        // Four items get markers -1, 0, 1, -1, so the fourth starts a new row at
                        // the left.
                        itemIndex %= 3
                        // Column in the row: -1 left, 0 middle, 1 right
                        val position = when (itemIndex) {
                            0 -> -1
                            2 -> 1
                            else -> 0
                        }
                        itemIndex += 1
                        HomeRecommendationSquareViewBinder.RecommendationSquareModel(
                            titleID = it.titleID,
                            packageID = it.packageID,
                            contentListId = it.contentListId,
                            targetUrl = it.targetUrl,
                            chapterID = it.chapterID,
                            subject = it.subject,
                            target = TargetType.findTargetType(it.target),
                            thumbUrl = it.thumbUrl,
                            description = it.description,
                            showView = it.icon == "view",
                            showHeart = it.icon == "heart",
                            sectionName = section.sectionName,
                            position = section.position,
                            viewPosition = position,
                            overflowIcon = overflowIcon
                        )
                    }.toList()
                }

                // Same column cycling as the square branch, but this branch builds rectangle
                // models.
                HomeRecommendationSectionItem.DisplayType.RECTANGLE_VERTICAL -> {
                    var itemIndex = 0
                    filterItems.map {
                        itemIndex %= 3
                        // Column in the row: -1 left, 0 middle, 1 right
                        val position = when (itemIndex) {
                            0 -> -1
                            2 -> 1
                            else -> 0
                        }
                        itemIndex += 1
                        HomeRecommendationRectangleViewBinder.RecommendationRectangleModel(
                            titleID = it.titleID,
                            packageID = it.packageID,
                            contentListId = it.contentListId,
                            targetUrl = it.targetUrl,
                            chapterID = it.chapterID,
                            subject = it.subject,
                            target = TargetType.findTargetType(it.target),
                            thumbUrl = it.thumbUrl,
                            description = it.description,
                            showView = it.icon == "view",
                            showHeart = it.icon == "heart",
                            sectionName = section.sectionName,
                            position = section.position,
                            viewPosition = position,
                            overflowIcon = overflowIcon
                        )
                    }.toList()
                }
            }
        }

        @JvmStatic
        @BindingAdapter("overFlowIcon")
        fun setItems(imageView: AppCompatImageView, overFlowIcon: Int) {
            imageView.setImageResource(overFlowIcon)
        }

        @JvmStatic
        @BindingAdapter("homeGridLayoutMargin")
        fun homeGridLayoutMargin(view: View, viewPosition: Int) {
            // The cast requires the view to be a child laid out by a GridLayoutManager; any other
            // layout params type throws ClassCastException.
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            // A left tile gets a 16dp outer left margin and a -4dp right margin that pulls it
            // toward the middle. A right tile mirrors this. A middle tile gets no margins and 6dp
            // padding on each side.
            if (viewPosition < 0) {
                params.setMargins(16.dpToPx, 0, (-4).dpToPx, 0)
                // Every branch sets padding explicitly, so a recycled view that was last in the
                // middle column loses its 6dp padding.
                view.setPadding(0.dpToPx, 0, 0, 0)
            } else if (viewPosition > 0) {
                params.setMargins((-4).dpToPx, 0, 16.dpToPx, 0)
                view.setPadding(0, 0, 0.dpToPx, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
                view.setPadding(6.dpToPx, 0, 6.dpToPx, 0)
            }
            // Reassigning the params makes the view apply the new margins on its next layout pass.
            view.layoutParams = params
        }
    }
}
