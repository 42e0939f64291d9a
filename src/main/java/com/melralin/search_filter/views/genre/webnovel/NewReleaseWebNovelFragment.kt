/*
 * Shows new-release web novels as a vertical list and opens a title's screen when a row is tapped.
 * It takes no arguments and makes no load call of its own. The layout is bound to the
 * activity-scoped NewReleaseSharedViewModel, so content reaches the screen through that shared
 * instance. SquareNewReleaseBinder draws each NewReleaseSquareTitle row and gets this fragment as
 * its TitleClickEvent, so taps come back to onTitleClick and on to AppNavigator.
 */
package com.melralin.search_filter.views.genre.webnovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentWebNovelNewReleaseBinding
import com.melralin.search_filter.models.NewReleaseSquareTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel
import com.melralin.search_filter.views.newrelease.SquareNewReleaseBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewReleaseWebNovelFragment : BaseFragment(), TitleClickEvent {

    private lateinit var mWebNovelNewReleaseBinding: FragmentWebNovelNewReleaseBinding

    private val mWebNovelNewReleaseAdapter = MultiTypeAdapter()

    private val appNavigator: AppNavigator by inject()

    /**
     * Does nothing when context is null, meaning the fragment was detached before the tap arrived.
     */
    override fun onTitleClick(id: Int, contentType: String) {
        context?.let {
            appNavigator.goToTitleScreen(it,id, contentType)
        }
    }

    // Scoped to the host activity so sibling new-release tabs share one instance
    private val mSharedViewModel: NewReleaseSharedViewModel by sharedViewModel()

    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    companion object {
        /**
         * The bundle is left empty, and nothing in this fragment reads its arguments.
         */
        fun newInstance() = NewReleaseWebNovelFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mWebNovelNewReleaseBinding = FragmentWebNovelNewReleaseBinding.inflate(inflater,container,false)
        mWebNovelNewReleaseBinding.viewModel = mSharedViewModel
        // The view lifecycle lets bound observers stop when the view is destroyed, even if the
        // fragment itself remains.
        mWebNovelNewReleaseBinding.lifecycleOwner = viewLifecycleOwner
        return mWebNovelNewReleaseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only wires up the list; no data request is made here.
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mWebNovelNewReleaseBinding.rvWebNovelNewRelease.layoutManager = LinearLayoutManager(activity)
        // Tells RecyclerView that item changes never change its own size, so it can skip relayout
        // of the list view.
        mWebNovelNewReleaseBinding.rvWebNovelNewRelease.setHasFixedSize(true)

        // Only NewReleaseSquareTitle has a binder, so any other item type put in this adapter
        // needs its own register call first.
        mWebNovelNewReleaseAdapter.register(
            NewReleaseSquareTitle::class.java,
            SquareNewReleaseBinder(this)
        )

        mWebNovelNewReleaseBinding.rvWebNovelNewRelease.adapter = mWebNovelNewReleaseAdapter

    }

}
