/*
 * Data-binding adapters that feed search results into RecyclerViews and style thumbnails and sort
 * labels. The three "items" adapters differ only in element type, and each replaces the whole item
 * list of the RecyclerView's MultiTypeAdapter. That adapter must be set before binding runs, or
 * the cast fails. The "itemAllSearches" adapter turns one AllSearch into five section models, each
 * capped at ten entries but carrying the full count. The typeface provider is injected lazily
 * through Koin, so Koin must be started before a sort label is bound.
 */
package com.melralin.search.views.searchresult

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.extension.loadImage
import com.melralin.common.ui.common.view.LabelImageView
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.search.models.AllSearch
import com.melralin.search.models.HashTag
import com.melralin.search.models.RectangleTitle
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.searchresult.all.AllSearchEComicViewBinder
import com.melralin.search.views.searchresult.all.AllSearchENovelViewBinder
import com.melralin.search.views.searchresult.all.AllSearchHashTagViewBinder
import com.melralin.search.views.searchresult.all.AllSearchWebComicViewBinder
import com.melralin.search.views.searchresult.all.AllSearchWebNovelViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Locale

object SearchResultBinding : KoinComponent {

  private val typeFaceProvider: TypeFaceProvider by inject()

  @JvmStatic
  @BindingAdapter("items")
  fun setItemRectangles(recyclerView: RecyclerView, rectangleSearches: List<RectangleTitle>?) {
    val adapter = (recyclerView.adapter as MultiTypeAdapter)
    // A null list is ignored, leaving the previous items on screen.
    rectangleSearches?.let {
      adapter.items = it
      adapter.notifyDataSetChanged()
    }
  }

  @JvmStatic
  @BindingAdapter("items")
  fun setItemSquares(recyclerView: RecyclerView, squareSearches: List<SquareTitle>?) {
    val adapter = (recyclerView.adapter as MultiTypeAdapter)
    squareSearches?.let {
      adapter.items = it
      adapter.notifyDataSetChanged()
    }
  }

  @JvmStatic
  @BindingAdapter("items")
  fun setItemHashTags(recyclerView: RecyclerView, hashTags: List<HashTag>?) {
    val adapter = (recyclerView.adapter as MultiTypeAdapter)
    hashTags?.let {
      adapter.items = it
      adapter.notifyDataSetChanged()
    }
  }

  @JvmStatic
  @BindingAdapter("itemAllSearches")
  fun setItemAllSearch(recyclerView: RecyclerView, allSearch: AllSearch?) {
    // Unlike the "items" adapters, a null AllSearch still replaces the adapter's items, here with
    // an empty list, which clears the screen.
    val items = mutableListOf<Any>()
    allSearch?.let {
      // Sections always appear in this order: web comic, e-comic, web novel, e-novel, hash tag.
      // For example, 25 web comic titles give a model holding a view of the first 10 titles and a
      // count of 25, while 4 titles give all 4 and a count of 4.
      items.add(
        AllSearchWebComicViewBinder.Model(
          if (allSearch.webComicTitles.size > 10) allSearch.webComicTitles.subList(0, 10) else allSearch.webComicTitles,
          allSearch.webComicTitles.size
        )
      )
      items.add(
        AllSearchEComicViewBinder.Model(
          if (allSearch.eComicTitles.size > 10) allSearch.eComicTitles.subList(0, 10) else allSearch.eComicTitles,
          allSearch.eComicTitles.size
        )
      )
      items.add(
        AllSearchWebNovelViewBinder.Model(
          if (allSearch.webNovelTitles.size > 10) allSearch.webNovelTitles.subList(0, 10) else allSearch.webNovelTitles,
          allSearch.webNovelTitles.size
        )
      )
      items.add(
        AllSearchENovelViewBinder.Model(
          if (allSearch.eNovelTitles.size > 10) allSearch.eNovelTitles.subList(0, 10) else allSearch.eNovelTitles,
          allSearch.eNovelTitles.size
        )
      )
      items.add(
        AllSearchHashTagViewBinder.Model(
          if (allSearch.hashTags.size > 10) allSearch.hashTags.subList(0, 10) else allSearch.hashTags,
          allSearch.hashTags.size
        )
      )
    }

    val adapter = (recyclerView.adapter as MultiTypeAdapter)
    adapter.run {
      this.items = items
      notifyDataSetChanged()
    }
  }

  @JvmStatic
  @BindingAdapter("thumbnail", "discountPercent")
  fun setThumbnail(imageView: LabelImageView, thumbnail: String, discountPercent: Int) {
    // The label is cleared first because the view may be recycled; otherwise an item without a
    // discount would show an old label.
    imageView.setLabelText(null)
    if (discountPercent > 0) {
      // For discountPercent 30 this gives "-30%", since %% in the format string yields a literal
      // percent sign.
      val text = String.format(Locale.getDefault(), "-%d%%", discountPercent)
      imageView.setLabelText(text)
    }
    imageView.loadImage(thumbnail)
  }
  @JvmStatic
  @BindingAdapter("thumbnail")
  fun setThumbnail(imageView: ImageView, thumbnail: String) {
    imageView.loadImage(thumbnail)
  }

  @JvmStatic
  @BindingAdapter("isSortSelection")
  fun setSortSelection(textView: TextView, isSelected: Boolean) {
    textView.isSelected = isSelected
    // Selected state and a bold typeface are set together, so the chosen sort option gets both its
    // selector styling and its heavier weight.
    textView.typeface = if (isSelected) typeFaceProvider.getBoldTypeface() else typeFaceProvider.getTypeface()
  }
}
