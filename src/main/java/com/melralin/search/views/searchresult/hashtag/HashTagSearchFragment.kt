/*
 * Shows hashtag search results in a vertical list and opens a hashtag's screen when a row is
 * tapped. The view model comes from Koin's sharedViewModel, so this fragment reads the same
 * SearchSharedViewModel instance as its host activity. onCreateView has to run first because it
 * creates the binding that onViewCreated and setupRecyclerView use. A MultiTypeAdapter renders
 * HashTag items through HashTagSearchViewBinder, which gets this fragment as its click handler.
 * Observing hashTagsLiveData only shows or hides the results container.
 */
package com.melralin.search.views.searchresult.hashtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search.databinding.FragmentHashTagSearchBinding
import com.melralin.search.models.HashTag
import com.melralin.search.views.bus.AllSearchBus
import com.melralin.search.views.searchresult.HashTagClickEvent
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HashTagSearchFragment : BaseFragment(), HashTagClickEvent {

    companion object {
        /**
         * Attaches an empty arguments Bundle, so the fragment needs no arguments to start.
         */
        fun newInstance(): HashTagSearchFragment {
            val args = Bundle()
            val fragment = HashTagSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mHashTagSearchBinding: FragmentHashTagSearchBinding
    private val mSharedViewModel: SearchSharedViewModel by sharedViewModel()

    private val mHashTagSearchAdapter = MultiTypeAdapter()

    private val appNavigator: AppNavigator by inject()

    private val allSearchBusReceiver: AllSearchBus.Receiver by inject { parametersOf(lifecycle) }

    /**
     * Called by the row binder with the tapped hashtag's id; when the fragment has no context, for
     * example after it is detached, the tap is ignored.
     */
    override fun onHashTagClick(id: Int) {
        context?.apply {
            appNavigator.goToHashTagScreen(this, id)
        }
    }

    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mHashTagSearchBinding = FragmentHashTagSearchBinding.inflate(inflater, container, false)
        // The layout's binding expressions read from the shared view model.
        mHashTagSearchBinding.viewModel = mSharedViewModel
        // Using the view lifecycle rather than the fragment's stops LiveData-driven binding
        // updates once the view is destroyed.
        mHashTagSearchBinding.lifecycleOwner = viewLifecycleOwner
        return mHashTagSearchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // A null or empty list hides the result container with GONE, so it takes no space; any
        // non-empty list makes it visible.
        mSharedViewModel.hashTagsLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                mHashTagSearchBinding.linearHashTagSearchResult.visibility = View.GONE
            } else {
                mHashTagSearchBinding.linearHashTagSearchResult.visibility = View.VISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        mHashTagSearchBinding.rvHashTagSearch.layoutManager = LinearLayoutManager(activity)
        // Tells the RecyclerView that item changes do not change its own size, which avoids a full
        // layout pass on each update.
        mHashTagSearchBinding.rvHashTagSearch.setHasFixedSize(true)
        mHashTagSearchBinding.rvHashTagSearch.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )

        // HashTag items need a registered binder before the adapter can bind them; passing this
        // fragment sends row taps back to onHashTagClick.
        mHashTagSearchAdapter.register(HashTag::class.java, HashTagSearchViewBinder(this))
        mHashTagSearchBinding.rvHashTagSearch.adapter = mHashTagSearchAdapter
    }
}
