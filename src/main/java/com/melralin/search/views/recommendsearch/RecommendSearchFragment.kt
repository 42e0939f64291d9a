/*
 * Shows recommended search results in a list. onCreateView inflates the layout, hands it the view
 * model and the view lifecycle owner. onViewCreated then subscribes to the search bus and
 * configures the RecyclerView with one binder per recommendation type. Each recommend-search event
 * empties the list and asks the view model to fetch results for that event's value. A tapped row
 * comes back through onRecommendSearchClick, which opens the matching title or hashtag screen.
 */
package com.melralin.search.views.recommendsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.navigation.AppNavigator
import com.melralin.search.databinding.FragmentRecommendSearchBinding
import com.melralin.search.models.HashTag
import com.melralin.search.models.RecommendSearchModel
import com.melralin.search.models.RectangleTitle
import com.melralin.search.models.SquareTitle
import com.melralin.search.views.bus.AllSearchBus
import com.drakeet.multitype.MultiTypeAdapter

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecommendSearchFragment : BaseFragment(), RecommendSearchClickListener {
    private lateinit var mRecommendSearchBinding: FragmentRecommendSearchBinding
    /**
     * The fragment's lifecycle is passed to the receiver when it is created, so the subscription
     * is tied to this fragment.
     */
    private val allSearchBusReceiver: AllSearchBus.Receiver by inject { parametersOf(lifecycle) }
    override fun getViewModel(): BaseViewModel = mRecommendSearchViewModel
    private val appNavigator : AppNavigator by inject()
    private val mRecommendSearchViewModel: RecommendSearchViewModel by viewModel()
    /**
     * The adapter is created with the fragment, not the view, so the same instance is reused
     * whenever the view is rebuilt.
     */
    private val mRecommendSearchAdapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mRecommendSearchBinding =
            FragmentRecommendSearchBinding.inflate(inflater, container, false)
        mRecommendSearchBinding.recommendsearchViewModel = mRecommendSearchViewModel
        // Setting the view lifecycle owner lets LiveData-backed expressions in the layout refresh
        // while the view exists.
        mRecommendSearchBinding.lifecycleOwner = viewLifecycleOwner
        return mRecommendSearchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAllSearchBusReceiverListeners()
        setupRecyclerView()
    }

    private fun setupAllSearchBusReceiverListeners() {
        allSearchBusReceiver.subscribeRecommendSearchEvent {
            // The old results are cleared right away, so rows from the previous query are not
            // shown while the new request runs.
            mRecommendSearchAdapter.notifyWithDiffUtil(arrayListOf())
            mRecommendSearchViewModel.getRecommendSearch(it)
        }
    }

    /**
     * RectangleTitle and SquareTitle both open the title screen with their id and content type,
     * and HashTag opens the hashtag screen. Any other model type does nothing. A null context, as
     * when the fragment is detached, also skips navigation.
     */
    override fun onRecommendSearchClick(title: RecommendSearchModel) {
        if (title is RectangleTitle) {
            context?.let { appNavigator.goToTitleScreen(it, title.id, title.contentType) }
        }
        if (title is SquareTitle) {
            context?.let { appNavigator.goToTitleScreen(it, title.id, title.contentType) }
        }
        if (title is HashTag) {
            context?.let { appNavigator.goToHashTagScreen(it, title.id) }
        }
    }

    private fun setupRecyclerView() {
        mRecommendSearchBinding.rvRecommendSearch.layoutManager =
            LinearLayoutManager(activity)
        // Fixed size lets RecyclerView skip re-measuring itself when item changes leave its own
        // size unaffected.
        mRecommendSearchBinding.rvRecommendSearch.setHasFixedSize(true)
        mRecommendSearchBinding.rvRecommendSearch.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        // Each model class is mapped to its binder, and the fragment is passed as the click
        // listener. The adapter picks the row layout by the runtime class of each item.
        mRecommendSearchAdapter.register(
            SquareTitle::class.java,
            RecommendSearchSquareTitleBinder(this)
        )
        mRecommendSearchAdapter.register(
            RectangleTitle::class.java,
            RecommendSearchRectangleTitleBinder(this)
        )
        mRecommendSearchAdapter.register(HashTag::class.java, RecommendSearchHashTagBinder(this))
        mRecommendSearchBinding.rvRecommendSearch.adapter = mRecommendSearchAdapter
    }
}
