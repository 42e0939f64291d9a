/*
 * Shows e-novel search results in a vertical list and opens a title's screen when one is tapped.
 * The fragment inflates its binding in onCreateView and fills in the list in onViewCreated, so the
 * binding must exist before onViewCreated runs. Search state comes from a view model shared with
 * the host activity. The fragment hides the whole result section whenever that view model's
 * e-novel list is null or empty. Each list row is drawn by a RectangleSearchViewBinder, which
 * reports taps back through this fragment's onTitleClick.
 */
package com.melralin.search.views.searchresult.enovel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search.databinding.FragmentENovelSearchBinding
import com.melralin.search.models.RectangleTitle
import com.melralin.search.views.bus.AllSearchBus
import com.melralin.search.views.searchresult.RectangleSearchViewBinder
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class ENovelSearchFragment : BaseFragment(), TitleClickEvent {

    private lateinit var mENovelSearchBinding : FragmentENovelSearchBinding
    /**
     * Scoped to the host activity, so other fragments of the same activity read and write the same
     * search state.
     */
    private val mSharedViewModel by sharedViewModel<SearchSharedViewModel>()
    private val mENovelSearchAdapter = MultiTypeAdapter()

    private val appNavigator : AppNavigator by inject()
    private val allSearchBusReceiver: AllSearchBus.Receiver by inject { parametersOf(lifecycle) }

    /**
     * Called by the row binder, which receives this fragment in setupRecyclerView; if the fragment
     * is detached, the context is null and the tap is dropped.
     */
    override fun onTitleClick(id: Int,contentType: String) {
        this.context?.let { appNavigator.goToTitleScreen(it,id,contentType) }
    }

    companion object {
        fun newInstance() =
            ENovelSearchFragment().apply {
                arguments = Bundle().apply {}
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Until this assignment runs, reading the lateinit binding throws.
        mENovelSearchBinding = FragmentENovelSearchBinding.inflate(inflater, container, false)
        mENovelSearchBinding.viewModel = mSharedViewModel
        // Ties the layout's bindings to the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment is kept.
        mENovelSearchBinding.lifecycleOwner = viewLifecycleOwner
        return mENovelSearchBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // Hide the result section when there are no e-novel results
        mSharedViewModel.eNovelsLiveData.observe(viewLifecycleOwner) {
            mENovelSearchBinding.linearENovelSearchResult.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    }

    private fun setupRecyclerView() {
        mENovelSearchBinding.rvENovelSearch.layoutManager = LinearLayoutManager(activity)
        // Lets RecyclerView skip re-measuring itself when items change.
        mENovelSearchBinding.rvENovelSearch.setHasFixedSize(true)
        mENovelSearchBinding.rvENovelSearch.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        // Maps RectangleTitle items to their binder, passing this fragment as the click handler.
        mENovelSearchAdapter.register(RectangleTitle::class.java, RectangleSearchViewBinder(this))
        mENovelSearchBinding.rvENovelSearch.adapter = mENovelSearchAdapter
    }

}
