/*
 * Shows one new-title novel entry in a MultiType list. onCreateViewHolder inflates the item layout
 * with data binding and wraps it in a holder. onBindViewHolder hands the NewTitleModel to the
 * layout's eNovelNewTitleModel variable and wires the row click. The chargePass adapter picks the
 * charge badge from that same model.
 */
package com.melralin.comic_novel.novel.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR
import com.melralin.comic_novel.R
import com.melralin.comic_novel.databinding.ItemENovelNewTitleBinding
import com.melralin.common.BaseViewHolderBinding
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.domain.entities.FreeChargeStatus
import com.drakeet.multitype.ItemViewBinder

class ENovelNewTitleViewBinder(
    private val itemNewTitleClickListener: ItemNewTitleClickListener? = null
) : ItemViewBinder<ENovelNewTitleViewBinder.NewTitleModel, BaseViewHolderBinding<ENovelNewTitleViewBinder.NewTitleModel>>() {
    interface ItemNewTitleClickListener {
        fun itemClick(newTitleModel: NewTitleModel)
    }
    /**
     * Runs on every bind, so the click listener is replaced each time and captures the current
     * item; with no listener given, clicks do nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolderBinding<NewTitleModel>, item: NewTitleModel) {
        holder.bind(BR.eNovelNewTitleModel, item)
        holder.itemView.setOnClickListener {
            itemNewTitleClickListener?.itemClick(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolderBinding<NewTitleModel> {
        // attachToRoot is false because the list adds the row view to parent itself.
        val binding = ItemENovelNewTitleBinding.inflate(inflater, parent, false)
        return BaseViewHolderBinding(binding)
    }

    /**
     * Row contents passed whole to the layout; the counts are held as String, not numbers.
     */
    data class NewTitleModel(
        val thumbnailUrl:String,
        val description: String,
        val subject: String,
        val author: String,
        val favoriteCount: String,
        val titleId: Int,
        val likeCount: String,
        val freeChargeStatus: FreeChargeStatus,
        val isFullCharge: Boolean,
        val discount: Int
    )
    object Binding {
        @JvmStatic
        @BindingAdapter("chargePass")
        fun ImageView.setChargePass(newTitleModel: NewTitleModel) {
            // FREE shows the free badge, TICKET shows the full-charge or plain charge badge by
            // isFullCharge, and any other status calls gone(); each shown branch calls visible()
            // first so a recycled view hidden by an earlier row appears again.
            when (newTitleModel.freeChargeStatus) {
                FreeChargeStatus.FREE -> {
                    visible()
                    setImageResource(R.drawable.ic_comic_free_charge)
                }
                FreeChargeStatus.TICKET -> {
                    visible()
                    if (newTitleModel.isFullCharge) {
                        setImageResource(R.drawable.ic_comic_full_charge)
                    } else {
                        setImageResource(R.drawable.ic_comic_charge)
                    }
                }
                else -> gone()
            }
        }

    }
}
