/*
 * Turns each RecommendationSquareModel into a data-bound grid cell and reports taps through one
 * shared LiveData. onCreateViewHolder inflates the cell. onBindViewHolder binds a fresh
 * ViewBinderModel that pairs the item with itemClickLiveData, so onItemClick pushes that item to
 * observers of the binder. Binding also sizes the cell to about a third of the screen width and
 * picks its margins from viewPosition.
 */
package com.melralin.home.viewbinder.recommendation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.enums.TargetType
import com.melralin.common.extension.dpToPx
import com.melralin.home.databinding.HomeItemRecommendationSquareBinding
import com.drakeet.multitype.ItemViewBinder

class HomeRecommendationSquareViewBinder :
    ItemViewBinder<HomeRecommendationSquareViewBinder.RecommendationSquareModel, BaseViewHolderBinding<HomeRecommendationSquareViewBinder.ViewBinderModel>>() {

    /**
     * Every bound cell shares this; setting the same item twice still notifies observers again.
     */
    val itemClickLiveData = MutableLiveData<RecommendationSquareModel>()
    /**
     * Both spacings are fractions of a dp (28/6 and 4/6) and are converted to pixels once, when
     * the binder is created.
     */
    private val itemSpacing = 28.0.div(6).dpToPx
    private val recyclerViewDefault = 4.0.div(6).dpToPx

    data class ViewBinderModel(
        val item: RecommendationSquareModel,
        private val itemClickLiveData: MutableLiveData<RecommendationSquareModel>
    ) {
        fun onItemClick() {
            // This uses setValue, so the call must come on the main thread.
            itemClickLiveData.value = item
        }
    }

    data class RecommendationSquareModel(
        val thumbUrl: String,
        val target: TargetType,
        val packageID: Int,
        val titleID: Int,
        val chapterID: Int,
        val targetUrl: String,
        val contentListId: Int,
        val subject: String,
        val description: String,
        var overflowIcon: Int = 0,
        val showView: Boolean,
        val showHeart: Boolean,
        val sectionName: String,
        val position: String,
        val viewPosition: Int = 0
    )

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: RecommendationSquareModel
    ) {
        holder.bind(BR.viewBinderModel, ViewBinderModel(item, itemClickLiveData))
        /**
         * All three branches set the same width and differ only in margins. A negative
         * viewPosition gets a left inset, zero shifts right, and a positive one shifts left and
         * keeps a right inset.
         */
        if (item.viewPosition < 0) {
            // For example, at density 3 on a 1080 px screen, taking itemSpacing as 14 and
            // recyclerViewDefault as 2: (1080 - 12) / 3 = 356, then 356 + 14 - 48 + 4 = 326 px.
            val i = (holder.itemView.context.resources.displayMetrics.widthPixels - 4.dpToPx) / 3 + itemSpacing - 16.dpToPx + recyclerViewDefault * 2
            // The cast throws unless the hosting RecyclerView uses GridLayoutManager.
            val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
            params.width = i
            params.leftMargin = 16.dpToPx - (recyclerViewDefault) * 2
            params.rightMargin = 0
            holder.itemView.layoutParams = params
        } else if (item.viewPosition == 0) {
            val i = (holder.itemView.context.resources.displayMetrics.widthPixels - 4.dpToPx) / 3 + itemSpacing - 16.dpToPx + recyclerViewDefault * 2
            val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
            params.width = i
            params.leftMargin = itemSpacing + recyclerViewDefault
            params.rightMargin = 0
            holder.itemView.layoutParams = params
        } else {
            val i = (holder.itemView.context.resources.displayMetrics.widthPixels - 4.dpToPx) / 3 + itemSpacing - 16.dpToPx + recyclerViewDefault * 2
            val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
            params.width = i
            // This is exactly the negative of the zero branch's left margin.
            params.leftMargin = -(itemSpacing + recyclerViewDefault)
            params.rightMargin = 16.dpToPx - (recyclerViewDefault * 2)
            holder.itemView.layoutParams = params
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val binding = HomeItemRecommendationSquareBinding
            .inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }
    
}
