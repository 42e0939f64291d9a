/*
 * Shows the notice section header as one MultiType item whose model carries only isShowDivider.
 * The click wiring differs from the notice rows: the "more" view's listener is attached once, when
 * the holder is created, and calls IClickNoticeMore. Binding only hands the layout a
 * ViewBinderModel that wraps the item.
 */
package com.melralin.home.viewbinder.notice

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.BR
import com.melralin.home.databinding.HomeNoticeLayoutBinding
import com.drakeet.multitype.ItemViewBinder

class HomeNoticeViewBinder(
    val lifecycle: LifecycleOwner,
    private val iClickNoticeMore: IClickNoticeMore?,
) : ItemViewBinder<HomeNoticeViewBinder.NoticeModel, BaseViewHolderBinding<HomeNoticeViewBinder.ViewBinderModel>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: NoticeModel
    ) {
        holder.bind(
            BR.viewBinderModel, ViewBinderModel(
                noticeModel = item,
            )
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        val binding = HomeNoticeLayoutBinding.inflate(inflater, parent, false)
        // The listener is set in onCreateViewHolder, not in onBindViewHolder, so it is attached
        // once per holder and is not set again when the holder is recycled.
        binding.linearHomeItemNoticeMore.setOnClickListener {
            iClickNoticeMore?.onClickNoticeMore()
        }
        return BaseViewHolderBinding(binding)
    }

    data class ViewBinderModel(
        val noticeModel: NoticeModel
    )

    data class NoticeModel(
        val isShowDivider: Boolean
    )

    interface IClickNoticeMore {
        fun onClickNoticeMore()
    }
}
