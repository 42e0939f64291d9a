/*
 * Shows e-comic search results in a vertical list, backed by a search view model that Koin scopes
 * to the host activity so other search screens see the same data. onCreateView inflates the data
 * binding and hands it the shared view model. onViewCreated then sets up the RecyclerView and
 * hides the result container whenever the e-comic list is null or empty. Row clicks come back
 * through onTitleClick, which passes the title id and content type to the navigator.
 */
package com.melralin.search.views.searchresult.ecomic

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
import com.melralin.search.databinding.FragmentEComicSearchBinding
import com.melralin.search.models.RectangleTitle
import com.melralin.search.views.bus.AllSearchBus
import com.melralin.search.views.searchresult.RectangleSearchViewBinder
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class EComicSearchFragment : BaseFragment(), TitleClickEvent {
    private lateinit var mEComicSearchBinding: FragmentEComicSearchBinding

    private val mSharedViewModel: SearchSharedViewModel by sharedViewModel()
    private val mEComicSearchAdapter = MultiTypeAdapter()

    private val appNavigator: AppNavigator by inject()
    /**
     * Koin builds the receiver lazily, passing this fragment's lifecycle as its parameter.
     */
    private val allSearchBusReceiver: AllSearchBus.Receiver by inject {
        parametersOf(
            lifecycle
        )
    }

    /**
     * Gives the base fragment the activity-scoped shared model rather than a fragment-local one.
     */
    override fun getViewModel(): BaseViewModel = mSharedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so it
        // never touches a binding from an old view.
        mSharedViewModel.eComicsLiveData.observe(viewLifecycleOwner, Observer { eComics ->
            if (eComics == null || eComics.isEmpty()) {
                mEComicSearchBinding.linearEComicSearchResult.visibility = View.GONE
            } else {
                mEComicSearchBinding.linearEComicSearchResult.visibility = View.VISIBLE
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mEComicSearchBinding = FragmentEComicSearchBinding.inflate(inflater, container, false)
        mEComicSearchBinding.viewModel = mSharedViewModel
        mEComicSearchBinding.lifecycleOwner = viewLifecycleOwner

        return mEComicSearchBinding.root
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // When the fragment is detached, context is null and the click is ignored.
        context?.let {
            appNavigator.goToTitleScreen(it, id, contentType)
        }
    }

    private fun setupRecyclerView() {
        // 설정 mEComicSearchBinding.rvEComicSearch
        mEComicSearchBinding.rvEComicSearch.layoutManager = LinearLayoutManager(activity)
        mEComicSearchBinding.rvEComicSearch.setHasFixedSize(true)
        mEComicSearchBinding.rvEComicSearch.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )

        // Passing this fragment lets each RectangleTitle row report clicks to onTitleClick.
        mEComicSearchAdapter.register(RectangleTitle::class.java, RectangleSearchViewBinder(this))
        mEComicSearchBinding.rvEComicSearch.adapter = mEComicSearchAdapter
    }

    companion object {
        /**
         * Starts with an empty arguments bundle, so nothing is passed in.
         */
        fun newInstance(): EComicSearchFragment = EComicSearchFragment().apply {
            arguments = Bundle()
        }
    }
}
