/*
 * Shows web novel search results held in a view model shared with the hosting activity, and shows
 * or hides the result container as that data changes. The RecyclerView draws SquareTitle items
 * through SquareSearchViewBinder, which gets this fragment as its TitleClickEvent, so a tap comes
 * back to onTitleClick and is passed to AppNavigator. The binding is lateinit, so onCreateView
 * must run before onViewCreated and setupRecyclerView use it.
 */
package com.melralin.search.views.searchresult.webnovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search.databinding.FragmentWebNovelSearchBinding
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.melralin.search.views.searchresult.SquareSearchViewBinder
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WebNovelSearchFragment : BaseFragment(), TitleClickEvent {
    private lateinit var mWebNovelSearchBinding: FragmentWebNovelSearchBinding
    /**
     * Koin's sharedViewModel scopes this instance to the activity, so sibling fragments observe
     * the same search data.
     */
    private val mSharedViewModel : SearchSharedViewModel by sharedViewModel()

    private val mWebNovelSearchAdapter = MultiTypeAdapter()

    private val appNavigator by inject<AppNavigator>()

    override fun getViewModel(): BaseViewModel = mSharedViewModel

    companion object {
        fun newInstance(): WebNovelSearchFragment {
            val args = Bundle()
            val fragment = WebNovelSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mWebNovelSearchBinding = FragmentWebNovelSearchBinding.inflate(inflater, container, false)
        mWebNovelSearchBinding.viewModel = mSharedViewModel
        // Using the view lifecycle stops binding observers when the view is destroyed, even if the
        // fragment instance survives.
        mWebNovelSearchBinding.lifecycleOwner = viewLifecycleOwner
        return mWebNovelSearchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        mSharedViewModel.webNovelsLiveData.observe(viewLifecycleOwner, Observer {
            // A null or empty list hides the container with GONE, so it takes no layout space, and
            // any non-empty list shows it.
            if (it!= null && it.isNotEmpty()) {
                mWebNovelSearchBinding.linearWebNovelSearchResult.visibility = View.VISIBLE
            }
            else {
                mWebNovelSearchBinding.linearWebNovelSearchResult.visibility = View.GONE
            }
        })
    }

    private fun setupRecyclerView() {
        mWebNovelSearchBinding.rvWebNovelSearch.layoutManager = LinearLayoutManager(activity)
        // Lets RecyclerView skip a full relayout when the adapter contents change, since its own
        // size does not depend on them.
        mWebNovelSearchBinding.rvWebNovelSearch.setHasFixedSize(true)
        mWebNovelSearchBinding.rvWebNovelSearch.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))
        // Passing this fragment lets each bound row report clicks back through onTitleClick.
        mWebNovelSearchAdapter.register(SquareTitle::class.java, SquareSearchViewBinder(this))

        mWebNovelSearchBinding.rvWebNovelSearch.adapter = mWebNovelSearchAdapter
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // context is null once the fragment is detached, and then the click is dropped without
        // navigating.
        context?.let { appNavigator.goToTitleScreen(it, id, contentType) }
    }
}
