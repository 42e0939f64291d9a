/*
 * Shows one fixed action row in a MultiType list and reports its two button taps through LiveData
 * owned by the binder. Observers subscribe to comicClickLiveData and comicRankingClickLiveData,
 * and ViewBinderModel sets each to null on a tap; LiveData notifies observers on every setValue
 * call, so a null Void value still acts as an event. Binding.buildItems supplies the single
 * placeholder Model that puts the row into the adapter list.
 */
package com.melralin.home.viewbinder.action_comic_novel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.databinding.HomeItemComicNovelActionBinding
import com.drakeet.multitype.ItemViewBinder

class HomeActionComicNovelViewBinder :
    ItemViewBinder<HomeActionComicNovelViewBinder.Model, BaseViewHolderBinding<HomeActionComicNovelViewBinder.ViewBinderModel>>() {

    val comicClickLiveData = MutableLiveData<Void>()
    val comicRankingClickLiveData = MutableLiveData<Void>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: Model
    ) {
        // Each bind builds a new ViewBinderModel, but all of them share this binder's two LiveData
        // instances, so a tap from any holder reaches the same observers; the item itself is never
        // read.
        holder.bind(BR.viewBinderModel, ViewBinderModel(comicClickLiveData, comicRankingClickLiveData))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        return BaseViewHolderBinding(HomeItemComicNovelActionBinding.inflate(inflater, parent, false))
    }

    /**
     * The only field has a default, so every Model() equals every other, which lets diffing treat
     * the row as the same unchanged item.
     */
    data class Model(
        private val value: String = "MainHomeActionComicNovelViewBinder.Model"
    )

    object Binding {
        fun buildItems(): MutableList<Any> {
            return mutableListOf(Model())
        }
    }

    data class ViewBinderModel(
        private val comicClickLiveData: MutableLiveData<Void>,
        private val comicRankingClickLiveData: MutableLiveData<Void>
    ) {
        fun onComicActionClick() {
            comicClickLiveData.value = null
        }

        fun onRankingActionClick() {
            comicRankingClickLiveData.value = null
        }
    }
}
