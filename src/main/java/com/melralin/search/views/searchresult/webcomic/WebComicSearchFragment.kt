/*
 * Shows web comic search results in a data-bound layout tied to a view model shared with the host
 * activity. It also sets up a vertical list whose rows are bound by SquareSearchViewBinder, and
 * row clicks come back through this fragment to the navigator. onCreateView must run before
 * onViewCreated, because the binding it assigns is used there. The results container is hidden
 * while the shared live data holds null or an empty list, and shown otherwise.
 */
package com.melralin.search.views.searchresult.webcomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search.databinding.FragmentWebComicSearchBinding
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.bus.AllSearchBus
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.melralin.search.views.searchresult.SquareSearchViewBinder
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class WebComicSearchFragment : BaseFragment(), TitleClickEvent {

    companion object {

        /**
         * The arguments are an empty Bundle, so each instance carries no parameters.
         */
        fun newInstance() = WebComicSearchFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }

    private val appNavigator by inject<AppNavigator>()

    /**
     * Koin builds the receiver with this fragment's lifecycle as its injection parameter.
     */
    private val allSearchBusReceiver by inject<AllSearchBus.Receiver> { parametersOf(lifecycle) }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var mWebComicSearchBinding: FragmentWebComicSearchBinding

    /**
     * Scoped to the host activity, so other fragments there see the same search state.
     */
    private val mSharedViewModel by sharedViewModel<SearchSharedViewModel>()

    private val mWebComicSearchAdapter = MultiTypeAdapter()

    override fun getViewModel(): BaseViewModel = mSharedViewModel

    /**
     * Does nothing while the fragment is detached and context is null.
     */
    override fun onTitleClick(id: Int, contentType: String) {
        context?.let { appNavigator.goToTitleScreen(it, id, contentType) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mWebComicSearchBinding = FragmentWebComicSearchBinding.inflate(inflater, container, false)
        mWebComicSearchBinding.viewModel = mSharedViewModel
        // Lets layout bindings observe live data only while the view exists.
        mWebComicSearchBinding.lifecycleOwner = viewLifecycleOwner
        return mWebComicSearchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAllSearchBusReceiverListeners()
        setupRecyclerView()

        // Each emission sets visibility: null or an empty list gives GONE, while a three-item list
        // gives VISIBLE.
        mSharedViewModel.webComicsLiveData.observe(viewLifecycleOwner, { list ->
            if (list.isNullOrEmpty()) {
                mWebComicSearchBinding.linearWebComicSearchResult.visibility = View.GONE
            } else {
                mWebComicSearchBinding.linearWebComicSearchResult.visibility = View.VISIBLE
            }
        })
    }

    private fun setupAllSearchBusReceiverListeners() {
        allSearchBusReceiver.subscribeSearchEvent {
            // Search events are ignored here.
        }
    }

    private fun setupRecyclerView() {
        mWebComicSearchBinding.rvWebComicSearch.layoutManager = LinearLayoutManager(activity)
        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes need not relayout the list itself.
        mWebComicSearchBinding.rvWebComicSearch.setHasFixedSize(true)
        mWebComicSearchBinding.rvWebComicSearch.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Passing this fragment as the TitleClickEvent routes row clicks to onTitleClick;
        // registration comes before the adapter is attached.
        mWebComicSearchAdapter.register(SquareTitle::class.java, SquareSearchViewBinder(this))
        mWebComicSearchBinding.rvWebComicSearch.adapter = mWebComicSearchAdapter
    }
}
