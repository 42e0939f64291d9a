/*
 * Binds Avatar items into a multitype list: each row inflates an ItemAvatarBinding, sets the item
 * as the avatarModel binding variable, and reports clicks to an optional ISelectedAvatar.
 */
package com.melralin.profile.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import com.melralin.common.BaseViewHolderBinding
import com.melralin.profile.databinding.ItemAvatarBinding
import com.drakeet.multitype.ItemViewBinder

class AvatarViewBinder(
    private val iSelectedAvatar: ISelectedAvatar?
): ItemViewBinder<AvatarViewBinder.Avatar, BaseViewHolderBinding<AvatarViewBinder.Avatar>>(){
    data class Avatar(val id: Int, val url: String)

    override fun onBindViewHolder(
        holder: BaseViewHolderBinding<Avatar>,
        item: Avatar
    ) {
        holder.bind(BR.avatarModel, item)
        /**
         * The listener is set on every bind, so a recycled holder reports the id and url of its
         * current item, and a null ISelectedAvatar makes clicks do nothing.
         */
        holder.itemView.setOnClickListener {
            iSelectedAvatar?.selectedAvatar(item.id, item.url)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolderBinding<Avatar> {
        return BaseViewHolderBinding(
            ItemAvatarBinding.inflate(inflater, parent, false)
        )
    }

    interface ISelectedAvatar {
        fun selectedAvatar(id: Int, url: String)
    }
}
