/*
 * Renders a horizontal strip of hashtags as a single item of an outer MultiType list. buildItems
 * turns HomeHashTag data into zero or one ViewBinderModel, and the outer binder binds that model
 * to the layout. The "items" binding adapter then pushes the hashtags into the inner adapter with
 * notifyWithDiffUtil. Clicks on inner cards flow from each inner binder's LiveData through the
 * ViewHolder into this binder's itemClickLiveData. The redirect text calls IClickHashTagMore
 * instead. Inner observers live as long as the LifecycleOwner passed in at construction.
 */
package com.melralin.home.viewbinder.hashtag

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.home.BR
import com.melralin.home.databinding.HomeItemHashtagsBinding
import com.melralin.home.model.HomeHashTag
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class HomeHashTagViewBinder(
    val lifecycle: LifecycleOwner,
    private val iClickHashTagMore: IClickHashTagMore?
    ): ItemViewBinder<HomeHashTagViewBinder.ViewBinderModel, HomeHashTagViewBinder.ViewHolder>() {

    /**
     * Every ViewHolder this binder creates forwards its inner clicks into this one LiveData.
     */
    val itemClickLiveData = MutableLiveData<HomeHashTagListItemViewBinder.HashTagItemModel>()

    override fun onBindViewHolder(holder: ViewHolder, item: ViewBinderModel) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return HomeItemHashtagsBinding.inflate(inflater, parent, false).apply {
            // The listener is attached once per created holder, not on each bind, so it does not
            // depend on the bound item.
            hasTagRedirectTv.setOnClickListener {
                iClickHashTagMore?.onClickEventMore()
            }
        }.let { ViewHolder(it, itemClickLiveData, lifecycle) }
    }

    class ViewHolder(
        val itemBinding: HomeItemHashtagsBinding,
        private val itemClickLiveData: MutableLiveData<HomeHashTagListItemViewBinder.HashTagItemModel>,
        val lifecycle: LifecycleOwner
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each outer holder owns its own inner adapter and inner binder.
         */
        private val mAdapter: MultiTypeAdapter = MultiTypeAdapter()

        /**
         * Property initializers and init blocks run in declaration order, so mAdapter already
         * exists when setupRecyclerView registers into it.
         */
        init {
            setupRecyclerView()
        }

        fun bind(viewBinderModel: ViewBinderModel) {
            itemBinding.setVariable(BR.viewBinderModel, viewBinderModel)
            // Applies the variable at once rather than on the next frame, so the "items" adapter
            // runs before this holder is laid out.
            itemBinding.executePendingBindings()
        }

        private fun setupRecyclerView() {
            with(itemBinding.rvHashTags) {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)
                addItemDecoration(HomeHashTagsSpacingItemDecoration())
            }

            HomeHashTagListItemViewBinder().let { binder ->
                binder.itemClickLiveData.observe(lifecycle) {
                    itemClickLiveData.value = it
                }
                mAdapter.register(HomeHashTagListItemViewBinder.HashTagItemModel::class.java, binder)
            }
            itemBinding.rvHashTags.adapter = mAdapter
        }
    }

    interface IClickHashTagMore {
        fun onClickEventMore()
    }

    object Binding {

        @JvmStatic
        @BindingAdapter(value = ["items"])
        fun setItems(recyclerView: RecyclerView, viewBinderModel: ViewBinderModel) {
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(viewBinderModel.hashtags)
        }

        fun buildItems(hashtags: List<HomeHashTag>?, currentItemSize: Int): List<Any> {

            return mutableListOf<Any>().apply {
                // apply is inline, so this return leaves buildItems itself and yields an empty
                // list for null or empty input.
                if (hashtags.isNullOrEmpty()) return this

                add(
                    ViewBinderModel(
                        hashtags = hashtags.map {
                            HomeHashTagListItemViewBinder.HashTagItemModel(
                                name = it.name,
                                id = it.id,
                                age = it.age,
                                gender = it.gender,
                                favoriteCount = it.favoriteCount,
                                titleCount = it.titleCount
                            )
                        }.toList(), isShowDivider = currentItemSize > 0
                    )
                )
            }
        }
    }

    data class ViewBinderModel(
        val hashtags: List<HomeHashTagListItemViewBinder.HashTagItemModel>,
        val isShowDivider : Boolean
    )
}
