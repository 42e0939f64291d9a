/*
 * Shows newly released web comics in a vertical list backed by a NewReleaseSharedViewModel that is
 * shared across the host activity. Unlike the genre list, it takes no arguments and makes no load
 * call of its own. What appears therefore depends on state the shared view model already holds.
 * Row taps return through onTitleClick and open the title screen.
 */
package com.melralin.search_filter.views.genre.webcomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentWebComicNewReleaseBinding
import com.melralin.search_filter.models.NewReleaseSquareTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel
import com.melralin.search_filter.views.newrelease.SquareNewReleaseBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewReleaseWebComicFragment : BaseFragment(), TitleClickEvent {
    private lateinit var mWebComicNewReleaseBinding: FragmentWebComicNewReleaseBinding
    private val mWebComicNewReleaseAdapter = MultiTypeAdapter()
    private val appNavigator by inject<AppNavigator>()
    private val mSharedViewModel: NewReleaseSharedViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })

    companion object {
        // The bundle is empty; setting it still gives the fragment non-null arguments.
        fun newInstance(): NewReleaseWebComicFragment {
            val bundle = Bundle()
            val fragment = NewReleaseWebComicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // Does nothing when the fragment has no context, such as after it is detached.
        context?.let { appNavigator.goToTitleScreen(it, id, contentType) }
    }

    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mWebComicNewReleaseBinding =
            FragmentWebComicNewReleaseBinding.inflate(inflater, container, false)
        mWebComicNewReleaseBinding.viewModel = mSharedViewModel
        // Layout observers follow the view's lifecycle, so they stop when the view is destroyed
        // and start fresh when it is recreated.
        mWebComicNewReleaseBinding.lifecycleOwner = viewLifecycleOwner
        return mWebComicNewReleaseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only sets up the list; no data request is made here.
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mWebComicNewReleaseBinding.rvWebComicNewRelease.layoutManager =
            LinearLayoutManager(activity)
        mWebComicNewReleaseBinding.rvWebComicNewRelease.setHasFixedSize(true)
        // Makes this fragment the click listener for every NewReleaseSquareTitle row; registration
        // comes before the adapter is attached.
        mWebComicNewReleaseAdapter.register(NewReleaseSquareTitle::class.java, SquareNewReleaseBinder(this))
        mWebComicNewReleaseBinding.rvWebComicNewRelease.adapter = mWebComicNewReleaseAdapter
    }
}
