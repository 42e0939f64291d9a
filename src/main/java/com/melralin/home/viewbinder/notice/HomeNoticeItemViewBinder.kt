/*
 * Shows notice rows in a MultiType list. Each row's layout is inflated into a
 * BaseViewHolderBinding. On bind, the layout's viewBinderModel variable is set to a
 * ViewBinderModel that pairs the NoticeModel with this binder's shared itemClickLiveData. When
 * onItemClick runs, it writes that row's NoticeModel into the shared LiveData, so one observer
 * hears clicks from every row.
 */
package com.melralin.home.viewbinder.notice

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewHolderBinding
import com.melralin.home.BR
import com.melralin.home.databinding.HomeListItemNoticeBinding
import com.drakeet.multitype.ItemViewBinder

class HomeNoticeItemViewBinder : ItemViewBinder<HomeNoticeItemViewBinder.NoticeModel, BaseViewHolderBinding<HomeNoticeItemViewBinder.ViewBinderModel>>() {

    /**
     * Every row bound by this binder instance shares this LiveData. It keeps the last clicked
     * notice, so an observer that attaches later still receives that click.
     */
    val itemClickLiveData = MutableLiveData<NoticeModel>()

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<ViewBinderModel>,
        item: NoticeModel
    ) {
        // A new ViewBinderModel is built on every bind, so a recycled holder points at its new
        // item instead of the old one.
        holder.bind(
            BR.viewBinderModel, ViewBinderModel(
                item = item,
                itemClickLiveData = itemClickLiveData,
            )
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<ViewBinderModel> {
        return BaseViewHolderBinding(
            HomeListItemNoticeBinding.inflate(inflater, parent, false)
        )
    }

    data class ViewBinderModel(
        val item: NoticeModel,
        private val itemClickLiveData: MutableLiveData<NoticeModel>,
    ){
        fun onItemClick() {
            // setValue must run on the main thread. Clicking the same notice twice still emits
            // twice.
            itemClickLiveData.value = item
        }
    }

    data class NoticeModel(
        val subject: String,
        val noticeId: Int,
        val shortDescription: String,
        val dateStart: String
    )
}
