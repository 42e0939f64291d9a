/*
 * Turns each RecentSearch into a data-bound row and reports taps through a LiveData that the
 * fragment observes.
 */
package com.melralin.search.views.recentsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.search.BR
import com.melralin.search.databinding.ItemRecentSearchBinding
import com.melralin.search.models.RecentSearch
import com.melralin.search.views.BaseViewHolderBinding
import com.drakeet.multitype.ItemViewBinder

class RecentSearchViewBinder :
    ItemViewBinder<RecentSearch, BaseViewHolderBinding<RecentSearch>>() {

    /**
     * Holds only the latest tapped item; observers receive it when it changes, and a new observer
     * receives the last value.
     */
    val recentSearchSelectedLiveData: MutableLiveData<RecentSearch> =
        MutableLiveData<RecentSearch>()

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): BaseViewHolderBinding<RecentSearch> {
        val binding = ItemRecentSearchBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<RecentSearch>, item: RecentSearch
    ) {
        // The listener is reset on every bind, so a recycled row reports the item it shows now,
        // not an earlier one.
        holder.itemView.setOnClickListenerFastCheck {
            recentSearchSelectedLiveData.value = item
        }
        holder.bind(BR.recentSearch, item)
    }
}
