/*
 * Shows a full-width dialog with a sideways-scrolling grid of avatars and returns the tapped one
 * to the target fragment. When the view is created, the grid gets a MultiTypeAdapter with an
 * AvatarViewBinder, and then the view model is asked to load avatars. The layout's "items" binding
 * passes each AvatarProfileModel through Binding.setItems into that adapter. A tap calls
 * sendAvatar, which delivers an intent built by AvatarDialogBundle through onActivityResult and
 * then dismisses the dialog. The adapter must be attached before items arrive, so
 * setupRecyclerView runs before getListAvatar.
 */
package com.melralin.profile.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.profile.databinding.DialogChangeAvatarBinding
import com.melralin.profile.viewbinder.AvatarViewBinder
import com.melralin.profile.viewbinder.AvatarViewBinder.Avatar
import com.melralin.profile.viewbinder.AvatarViewBinder.ISelectedAvatar
import com.melralin.profile.viewmodel.AvatarViewModel
import com.melralin.profile.viewmodel.AvatarViewModel.AvatarProfileModel
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AvatarDialogFragment : DialogFragment() {
    private lateinit var dialogChangeAvatarBinding: DialogChangeAvatarBinding
    private val mAdapter = MultiTypeAdapter()
    /**
     * Resolved through Koin on first access, which happens when the binding is set up in
     * onCreateView.
     */
    private val avatarViewModel: AvatarViewModel by lazy {
        getViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogChangeAvatarBinding =
            DialogChangeAvatarBinding.inflate(inflater, container, false).apply {
                this.avatarViewModel = this@AvatarDialogFragment.avatarViewModel
                // Ties the layout's bound observers to the view's lifetime rather than the
                // fragment's.
                this.lifecycleOwner = this@AvatarDialogFragment.viewLifecycleOwner
            }
        return dialogChangeAvatarBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the width fills the screen and
        // the height wraps the grid.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        avatarViewModel.getListAvatar()
    }

    private fun setupRecyclerView() {
        dialogChangeAvatarBinding.rvChangeAvatar.layoutManager =
            GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, false)
        dialogChangeAvatarBinding.rvChangeAvatar.setHasFixedSize(true)
        mAdapter.register(
            Avatar::class.java,
            AvatarViewBinder(object : ISelectedAvatar {
                override fun selectedAvatar(id: Int, url: String) {
                    sendAvatar(id, url)
                }
            })
        )
        dialogChangeAvatarBinding.rvChangeAvatar.adapter = mAdapter
    }

    private fun sendAvatar(
        avatarId: Int,
        avatarUrl: String
    ) {
        val intent = AvatarDialogBundle().createIntent(avatarId, avatarUrl)
        val fragment = targetFragment
        // Only a fragment set as target receives the result; with none, the call is skipped but
        // the dialog still closes.
        fragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        closeDialog()
    }

    private fun closeDialog() {
        // Allows dismissal even after the host has saved its state, so a late tap does not throw.
        dismissAllowingStateLoss()
    }

    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItems(
            recyclerView: RecyclerView,
            avatarProfileModel: AvatarProfileModel
        ) {
            val items = mutableListOf<Any>()
            // Maps each profile entry to the binder's Avatar type, the only class registered on
            // the adapter.
            items.addAll(avatarProfileModel.avatarProfileList.map { Avatar(it.id, it.url) })

            val adapter = recyclerView.adapter
            if (adapter != null) {
                (adapter as MultiTypeAdapter).notifyWithDiffUtil(items)
            } else {
                throw NullPointerException("null cannot be cast to non-null type com.drakeet.multitype.MultiTypeAdapter")
            }
        }
    }

    companion object {
        fun newInstance(): AvatarDialogFragment {
            return AvatarDialogFragment()
        }
    }
}
