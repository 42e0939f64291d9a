package com.melralin.search.views.recentsearch

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.search.models.RecentSearch
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Data binding adapters for the recent search list.
 */
@Suppress("UNUSED")
object RecentSearchBinding {
    /**
     * Binding adapter used to hide the "delete all" text when there are no recent searches.
     */
    @BindingAdapter("allDeleteVisible")
    @JvmStatic
    fun setVisibilityTextAllDelete(view: TextView, recentSearches: List<RecentSearch>?) {
        view.visibility =
                if (recentSearches.isNullOrEmpty()) View.GONE
                else View.VISIBLE
    }

    @BindingAdapter("itemRecentSearches")
    @JvmStatic
    fun setItemRecentSearches(recyclerView: RecyclerView, recentSearches: List<RecentSearch>?) {
        // Assumes a MultiTypeAdapter is already attached; another adapter type or none throws
        // here.
        val adapter = recyclerView.adapter as MultiTypeAdapter
        // A null list keeps the current items rather than clearing them.
        recentSearches?.let { data ->
            adapter.notifyWithDiffUtil(newItems = data)
        }
    }
}
