/*
 * Fragment with no view model whose only work is to inflate the empty popup layout through data
 * binding.
 */
package com.melralin.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.popups.databinding.FragmentEmptyPopupBinding

class EmptyPopupFragment : BaseFragment() {

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding = FragmentEmptyPopupBinding.inflate(inflater, container, false)
        // Using viewLifecycleOwner rather than the fragment ties LiveData observation in the
        // layout to the view's lifetime, so updates stop when the view is destroyed.
        binding.lifecycleOwner = this@EmptyPopupFragment.viewLifecycleOwner
        return binding.root
    }
}
