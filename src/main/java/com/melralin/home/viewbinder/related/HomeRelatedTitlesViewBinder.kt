/*
 * Shows a section of related titles as a horizontal list inside one row of an outer list, and
 * relays taps on those titles to this binder's itemClickLiveData. Each ViewHolder builds its own
 * inner MultiTypeAdapter with a HomeRelatedListItemViewBinder. That binder's click LiveData is
 * observed under the given lifecycle owner and copied into the outer LiveData. bind only sets the
 * layout variable. The "items" and "sectionName" binding adapters then diff the list into the
 * inner adapter and format the heading. buildItems turns raw related items into at most one
 * ViewBinderModel for the outer adapter.
 */
package com.melralin.home.viewbinder.related

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.home.BR
import com.melralin.home.R
import com.melralin.home.databinding.HomeItemRelatedTitlesBinding
import com.melralin.home.model.HomeRecommendationRelatedSectionItem
import com.melralin.navigation.title_detail.OldContentType
import com.melralin.navigation.title_detail.TitleContentTypeMapper
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

import kotlin.jvm.JvmStatic

class HomeRelatedTitlesViewBinder(val lifecycle: LifecycleOwner) :
    ItemViewBinder<HomeRelatedTitlesViewBinder.ViewBinderModel, HomeRelatedTitlesViewBinder.ViewHolder>() {

    val itemClickLiveData = MutableLiveData<HomeRelatedListItemViewBinder.RelatedItemModel>()

    val titleName = ""

    override fun onBindViewHolder(holder: ViewHolder, item: ViewBinderModel) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding = HomeItemRelatedTitlesBinding.inflate(inflater, parent, false)
        // Runs once per holder, at creation, before any bind.
        itemBinding.txtTitle.text = titleName
        return ViewHolder(itemBinding, itemClickLiveData, lifecycle)
    }

    data class ViewBinderModel(
        val sectionName: String,
        val relatedItems: List<HomeRelatedListItemViewBinder.RelatedItemModel>,
        val isShowDivider: Boolean
    )

    class ViewHolder(
        val itemBinding: HomeItemRelatedTitlesBinding,
        private val itemClickLiveData: MutableLiveData<HomeRelatedListItemViewBinder.RelatedItemModel>,
        val lifecycle: LifecycleOwner
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each holder owns its adapter, so a recycled holder keeps it and only receives a new list
         * on bind.
         */
        private val mAdapter = MultiTypeAdapter()

        /**
         * Property initializers run before this block, so mAdapter already exists when
         * setupRecyclerView registers on it.
         */
        init {
            setupRecyclerView()
        }

        fun bind(viewBinderModel: ViewBinderModel) {
            itemBinding.setVariable(BR.viewBinderModel, viewBinderModel)
            // Forces the binding adapters to run now instead of on the next frame, so the inner
            // list matches this item before the row is measured.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            itemBinding.rvRelatedTitles.layoutManager =
                LinearLayoutManager(itemBinding.root.context, RecyclerView.HORIZONTAL, false)
            itemBinding.rvRelatedTitles.setHasFixedSize(true)
            itemBinding.rvRelatedTitles.addItemDecoration(HomeRelatedSpacingItemDecoration())

            val itemViewBinder = HomeRelatedListItemViewBinder()
            // Registered once per holder and removed only when the lifecycle owner is destroyed.
            // Every holder forwards into the same outer LiveData.
            itemViewBinder.itemClickLiveData.observe(
                lifecycle,
                Observer { itemClickLiveData.value = it })
            mAdapter.register(
                HomeRelatedListItemViewBinder.RelatedItemModel::class.java,
                itemViewBinder
            )

            itemBinding.rvRelatedTitles.adapter = mAdapter
        }
    }

    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItems(recyclerView: RecyclerView, viewBinderModel: ViewBinderModel) {
            val relatedItems = viewBinderModel.relatedItems
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(relatedItems)
        }

        @BindingAdapter("sectionName")
        @JvmStatic
        fun setSectionName(textView: TextView, sectionName: String) {
            // Inserts sectionName into the formatted heading string resource.
            textView.text = textView.context.getString(R.string.home_format_relate_title, sectionName)
        }

        fun buildItems(
            sectionName: String,
            relatedTitles:
            List<HomeRecommendationRelatedSectionItem.HomeRecommendationRelatedItem>?,
            currentItemSize: Int
        ): List<Any> {
            val items = mutableListOf<Any>()

            val titleContentTypeMapper = TitleContentTypeMapper()

            // A null or empty list adds nothing, so the section is left out. A list of two items
            // yields one ViewBinderModel holding two RelatedItemModels.
            relatedTitles
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.map {
                    HomeRelatedListItemViewBinder.RelatedItemModel(
                        it.id,
                        it.level,
                        it.name,
                        it.author,
                        titleContentTypeMapper.map(OldContentType(it.type, it.level)),
                        it.thumbnail
                    )
                }?.toList()?.let {
                    items.add(
                        ViewBinderModel(
                            sectionName,
                            it,
                            currentItemSize > 0
                        )
                    )
                }

            return items
        }
    }
}
