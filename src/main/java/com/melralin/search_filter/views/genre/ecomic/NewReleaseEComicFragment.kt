/*
 * Shows a vertical list of new-release e-comic titles, backed by a NewReleaseSharedViewModel
 * scoped to the host activity so other screens of that activity get the same instance.
 * onCreateView binds that view model to the inflated layout, and onViewCreated installs the list
 * adapter. No load is requested from this class. Row clicks come back through onTitleClick and
 * open the title screen via AppNavigator.
 */
package com.melralin.search_filter.views.genre.ecomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentEComicNewReleaseBinding
import com.melralin.search_filter.models.NewReleaseRectangleTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel
import com.melralin.search_filter.views.newrelease.RectangleNewReleaseBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewReleaseEComicFragment : BaseFragment(), TitleClickEvent {
    companion object {
        fun newInstance(): NewReleaseEComicFragment {
            // The bundle stays empty, since this screen reads no arguments.
            val bundle = Bundle()
            val fragment = NewReleaseEComicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mEComicNewReleaseBinding: FragmentEComicNewReleaseBinding
    private val mEComicNewReleaseAdapter = MultiTypeAdapter()
    private val appNavigator: AppNavigator by inject()

    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mEComicNewReleaseBinding = FragmentEComicNewReleaseBinding.inflate(inflater, container, false)
        // This first access resolves the view model from the activity's store, so the fragment
        // must be attached by now or the cast in the delegate fails.
        mEComicNewReleaseBinding.viewModel = mSharedViewModel
        // Using the view's lifecycle stops layout observers when the view is destroyed, while the
        // fragment may outlive it.
        mEComicNewReleaseBinding.lifecycleOwner = viewLifecycleOwner
        return mEComicNewReleaseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the list is prepared here; nothing in this class asks the view model for data.
        setupRecyclerView()
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // Clicks after detachment have no context and are ignored.
        context?.let {
            appNavigator.goToTitleScreen(it, id, contentType)
        }
    }

    // Shared with the host activity's other new-release screens
    private val mSharedViewModel: NewReleaseSharedViewModel by sharedViewModel(from = {
        activity as ViewModelStoreOwner
    })

    private fun setupRecyclerView() {
        mEComicNewReleaseBinding.rvEComicNewRelease.layoutManager = LinearLayoutManager(activity)
        mEComicNewReleaseBinding.rvEComicNewRelease.setHasFixedSize(true)
        // Items of type NewReleaseRectangleTitle are drawn by RectangleNewReleaseBinder, which
        // reports clicks to this fragment as its TitleClickEvent.
        mEComicNewReleaseAdapter.register(
            NewReleaseRectangleTitle::class.java,
            RectangleNewReleaseBinder(this)
        )
        mEComicNewReleaseBinding.rvEComicNewRelease.adapter = mEComicNewReleaseAdapter
    }

}
