/*
 * Renders one row of share buttons in a MultiType list and reports which button was tapped.
 * Binding.buildItems turns the share list into either zero or one ViewBinderModel for the adapter.
 * onCreateViewHolder gives every holder the binder's single itemClickLiveData, so taps from any
 * row land in one stream. Click listeners are wired once per holder at creation, and bind only
 * pushes the model into data binding.
 */
package com.melralin.home.viewbinder.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melralin.home.BR
import com.melralin.home.databinding.HomeItemShareBinding
import com.melralin.home.model.HomeShare
import com.melralin.home.model.ShareType
import com.drakeet.multitype.ItemViewBinder

class HomeShareViewBinder(
    val lifecycle: LifecycleOwner
) : ItemViewBinder<HomeShareViewBinder.ViewBinderModel, HomeShareViewBinder.ViewHolder>() {

    /**
     * Shared by all holders and holds the last tapped ShareType, so an observer that attaches
     * later still receives the most recent tap.
     */
    val itemClickLiveData: MutableLiveData<ShareType> = MutableLiveData()

    data class ViewBinderModel(val shares: List<ShareType>, val isShowDivider: Boolean)

    override fun onBindViewHolder(holder: ViewHolder, item: ViewBinderModel) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding = HomeItemShareBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding, itemClickLiveData, lifecycle)
    }

    class ViewHolder(
        val itemBinding: HomeItemShareBinding,
        private val itemClickLiveData: MutableLiveData<ShareType>,
        val lifecycle: LifecycleOwner
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Listeners are set here rather than in bind because they do not depend on the bound item,
         * so recycling a holder never stacks extra listeners.
         */
        init {
            setupView()
        }

        fun bind(viewBinderModel: ViewBinderModel) {
            itemBinding.setVariable(BR.viewBinderModel, viewBinderModel)
            // Applies the new variable now instead of on the next frame, so a recycled row does
            // not briefly show the previous item's data.
            itemBinding.executePendingBindings()
        }

        private fun setupView() {
            itemBinding.homeShareDeepLink.setOnClickListener { itemClickLiveData.value = ShareType.DEEPLINK }
            itemBinding.homeShareFacebook.setOnClickListener { itemClickLiveData.value = ShareType.FACEBOOK }
            itemBinding.homeShareInsta.setOnClickListener { itemClickLiveData.value = ShareType.INSTAGRAM }
            itemBinding.homeShareTw.setOnClickListener { itemClickLiveData.value = ShareType.TWITTER }
            itemBinding.homeShareYoutube.setOnClickListener { itemClickLiveData.value = ShareType.YOUTUBE }
            itemBinding.homeShareTiktok.setOnClickListener { itemClickLiveData.value = ShareType.TIKTOK }
            itemBinding.homeShareBlueSky.setOnClickListener { itemClickLiveData.value = ShareType.BLUESKY }
        }
    }

    object Binding {
        fun buildItems(shares: List<HomeShare>?, currentItemSize: Int): List<Any> = buildList {
            // A null or empty list yields an empty result, so no share row is added at all.
            if (shares.isNullOrEmpty()) return@buildList

            add(
                ViewBinderModel(
                    shares = shares.map { it.type },
                    isShowDivider = currentItemSize > 0
                )
            )
        }
    }

}
