/*
 * Shows the "all" search results as a vertical list whose layout is bound to the search view model
 * shared through Koin's sharedViewModel, so sibling fragments resolving it from the same owner see
 * the same data. onCreateView must run before onViewCreated, because the latter uses the lateinit
 * binding. The list's MultiTypeAdapter maps five Model classes to their binders, and each binder
 * receives the shared view model and this fragment as its click listener. Title and hashtag clicks
 * then come back to this fragment, which forwards them to AppNavigator.
 */
package com.melralin.search.views.searchresult.all

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search.databinding.FragmentAllSearchBinding
import com.melralin.search.views.searchresult.HashTagClickEvent
import com.melralin.search.views.searchresult.SearchSharedViewModel
import com.melralin.search.views.searchresult.TitleClickEvent
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AllSearchFragment : BaseFragment(), TitleClickEvent, HashTagClickEvent {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAllSearchBinding: FragmentAllSearchBinding

    private val mSharedViewModel: SearchSharedViewModel by sharedViewModel()

    /**
     * Created once with the fragment rather than with its view, so one adapter instance is
     * attached each time the view is set up.
     */
    private val mAllSearchAdapter: MultiTypeAdapter = MultiTypeAdapter()

    private val appNavigator: AppNavigator by inject()

    companion object {
        // Attaches an empty Bundle, so arguments is non-null even though nothing is read from it
        // here.
        fun newInstance(): AllSearchFragment {
            val args = Bundle()
            val fragment = AllSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * context is null once the fragment is detached, and a click arriving then is dropped instead
     * of navigating.
     */
    override fun onTitleClick(id: Int, contentType: String) {
        context?.let {
            appNavigator.goToTitleScreen(it, id, contentType)
        }
    }

    override fun onHashTagClick(id: Int) {
        context?.let {
            appNavigator.goToHashTagScreen(it, id)
        }
    }

    /**
     * Hands the shared model to BaseFragment, so the base class works on the same instance that
     * the layout and the row binders use.
     */
    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mAllSearchBinding = FragmentAllSearchBinding.inflate(inflater, container, false)
        mAllSearchBinding.viewModel = mSharedViewModel
        // Uses the view's lifecycle, not the fragment's, so LiveData bound in the layout stops
        // updating when the view is destroyed.
        mAllSearchBinding.lifecycleOwner = this.viewLifecycleOwner

        return mAllSearchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // The result container is hidden only for a non-null value with totalSize 0; a null value
        // or totalSize 3 both leave it VISIBLE.
        mSharedViewModel.allSearchesLiveData.observe(viewLifecycleOwner) {
            if (it != null && it.totalSize == 0) {
                mAllSearchBinding.linearAllSearchResult.visibility = View.GONE
            } else {
                mAllSearchBinding.linearAllSearchResult.visibility = View.VISIBLE
            }
        }
        Log.e("fragment", "${parentFragment}")
    }

    private fun setupRecyclerView() {
        // No orientation is given, so rows stack vertically, and each one is split from the next
        // by a vertical divider.
        mAllSearchBinding.rvAllSearch.layoutManager = LinearLayoutManager(activity)
        mAllSearchBinding.rvAllSearch.setHasFixedSize(true)
        mAllSearchBinding.rvAllSearch.addItemDecoration(
            DividerItemDecoration(
                activity, DividerItemDecoration.VERTICAL
            )
        )

        // Every registered binder gets this fragment as both TitleClickEvent and
        // HashTagClickEvent, which routes every row's clicks to onTitleClick or onHashTagClick.
        mAllSearchAdapter.register(
            AllSearchWebComicViewBinder.Model::class.java,
            AllSearchWebComicViewBinder(mSharedViewModel, this)
        )
        mAllSearchAdapter.register(
            AllSearchEComicViewBinder.Model::class.java,
            AllSearchEComicViewBinder(mSharedViewModel, this)
        )
        mAllSearchAdapter.register(
            AllSearchWebNovelViewBinder.Model::class.java,
            AllSearchWebNovelViewBinder(mSharedViewModel, this)
        )
        mAllSearchAdapter.register(
            AllSearchENovelViewBinder.Model::class.java,
            AllSearchENovelViewBinder(mSharedViewModel, this)
        )
        mAllSearchAdapter.register(
            AllSearchHashTagViewBinder.Model::class.java,
            AllSearchHashTagViewBinder(mSharedViewModel, this)
        )

        // The adapter is attached only after all five types are registered, so no row is bound
        // before its class has a binder.
        mAllSearchBinding.rvAllSearch.adapter = mAllSearchAdapter
    }
}
