/*
 * Runs a keyword search and shows the results in a tab bar over a view pager, one tab per result
 * group. A search event from the bus calls exeSearch, which marks every group empty, sets loading
 * and asks the fragment's view model for results. When resultsLiveData emits, each group is sorted
 * by relevancy and pushed into the activity-scoped shared view model, and the tabs are rebuilt
 * with item counts. Group click events on the bus switch the pager to that group's page, using the
 * same index order as the tab counts.
 */
package com.melralin.search.views.searchresult

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.search.R
import com.melralin.search.databinding.FragmentSearchResultBinding
import com.melralin.search.models.AllSearch
import com.melralin.search.views.bus.AllSearchBus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SearchResultFragment : BaseFragment() {

    private val mSearchResultViewModel: SearchResultViewModel by viewModel()
    override fun getViewModel(): BaseViewModel? = mSearchResultViewModel
    /**
     * Scoped to the host activity, so other fragments resolving it from the same activity share
     * these lists and flags; the activity must be non-null when this is first read.
     */
    private val mSharedViewModel: SearchSharedViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    private val allSearchBusReceiver: AllSearchBus.Receiver by inject { parametersOf(lifecycle) }
    private val allSearchBusSender: AllSearchBus.Sender by inject { parametersOf(lifecycle) }

    /**
     * Assigned in onCreateView before initView runs; any earlier access throws.
     */
    private lateinit var mSearchResultBinding: FragmentSearchResultBinding
    /**
     * Stays null if the fragment has no context when the pager is set up.
     */
    private var mSearchResultPageAdapter: SearchResultPageAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        mSearchResultBinding = FragmentSearchResultBinding.inflate(inflater, container, false)

        // Ties bound data to the view lifecycle, so binding updates stop when the view is
        // destroyed while the fragment lives on.
        mSearchResultBinding.lifecycleOwner = viewLifecycleOwner

        // Must follow inflation because every setup step reads the binding.
        initView()

        return mSearchResultBinding.root
    }


    private fun initView() {

        setUpViewPager()
        setupAllSearchBusReceiverListeners()

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, and a
        // new view registers a fresh one; null results are skipped.
        mSearchResultViewModel.resultsLiveData.observe(viewLifecycleOwner, Observer {
            // Tabs are built from the unsorted result, which gives the same counts because sorting
            // keeps each list's size.
            it?.let { result ->
                initTabLayout(it)

                // Each group is ordered by relevancy, highest first
                val sortedWebComics = result.webComicTitles.sortedByDescending { i -> i.relavancy }
                val sortedEComics = result.eComicTitles.sortedByDescending { i -> i.relavancy }
                val sortedWebNovels = result.webNovelTitles.sortedByDescending { i -> i.relavancy }
                val sortedENovels = result.eNovelTitles.sortedByDescending { i -> i.relavancy }
                val sortedHashTags = result.hashTags.sortedByDescending { i -> i.relavancy }

                val allSearch = AllSearch(
                    sortedWebComics,
                    sortedEComics,
                    sortedWebNovels,
                    sortedENovels,
                    sortedHashTags
                )
                // postValue delivers the lists later on the main thread, while the ObservableField
                // flags change at once, so a flag can update before its list arrives.
                mSharedViewModel.allSearchesLiveData.postValue(allSearch)
                mSharedViewModel.isAllSearchNoData.set(allSearch.totalSize == 0)

                mSharedViewModel.webComicsLiveData.postValue(sortedWebComics)
                mSharedViewModel.isWebComicNoData.set(sortedWebComics.isEmpty())
                mSharedViewModel.eComicsLiveData.postValue(sortedEComics)
                mSharedViewModel.isEComicNoData.set(sortedEComics.isEmpty())

                mSharedViewModel.webNovelsLiveData.postValue(sortedWebNovels)
                mSharedViewModel.isWebNovelNoData.set(sortedWebNovels.isEmpty())
                mSharedViewModel.eNovelsLiveData.postValue(sortedENovels)
                mSharedViewModel.isENovelNoData.set(sortedENovels.isEmpty())

                mSharedViewModel.hashTagsLiveData.postValue(sortedHashTags)
                mSharedViewModel.isHashTagNoData.set(sortedHashTags.isEmpty())

                // Loading is cleared only after every group is published; a null result leaves it
                // set.
                mSharedViewModel.isLoading.set(false)
            }

        })

    }

    private fun setUpViewPager() {
        // Without a context no adapter is created and the pager stays empty.
        mSearchResultPageAdapter = context?.let { SearchResultPageAdapter(it, childFragmentManager) }
        mSearchResultBinding.vpSearchResult.adapter = mSearchResultPageAdapter
        // Keeping as many pages off screen as the adapter has means no page is destroyed when the
        // user switches tabs; with no adapter the limit falls back to 1.
        mSearchResultBinding.vpSearchResult.offscreenPageLimit = mSearchResultPageAdapter?.count ?: 1
    }

    private fun setupAllSearchBusReceiverListeners() {
        // Page 0 is the combined list, so the groups start at index 1. These indexes must match
        // the adapter's page order and getTabTitleCountByIndex.
        allSearchBusReceiver.subscribeGroupWebComicClickEvent {
            mSearchResultBinding.vpSearchResult.currentItem = 1
        }

        allSearchBusReceiver.subscribeGroupEComicClickEvent {
            mSearchResultBinding.vpSearchResult.currentItem = 2
        }

        allSearchBusReceiver.subscribeGroupWebNovelClickEvent {
            mSearchResultBinding.vpSearchResult.currentItem = 3
        }

        allSearchBusReceiver.subscribeGroupENovelClickEvent {
            mSearchResultBinding.vpSearchResult.currentItem = 4
        }

        allSearchBusReceiver.subscribeGroupHashTagClickEvent {
            mSearchResultBinding.vpSearchResult.currentItem = 5
        }

        allSearchBusReceiver.subscribeSearchEvent {
            Log.d("ABC", "subscribeSearchEvent")
            exeSearch(it)
        }
    }

    /**
     * Every no-data flag is set to true before the request so earlier results don't show as
     * current; the new data comes back through resultsLiveData.
     */
    private fun exeSearch(keyword: String) {
        mSearchResultViewModel.sendKoostData(keyword)
        mSharedViewModel.isLoading.set(true)

        mSharedViewModel.isAllSearchNoData.set(true)
        mSharedViewModel.isWebComicNoData.set(true)
        mSharedViewModel.isWebNovelNoData.set(true)
        mSharedViewModel.isEComicNoData.set(true)
        mSharedViewModel.isENovelNoData.set(true)
        mSharedViewModel.isHashTagNoData.set(true)

        mSearchResultViewModel.getResults(keyword)
    }


    private fun initTabLayout(allSearch: AllSearch) {
        // Rebuilding from the pager drops earlier tabs and their custom views, so each result
        // inflates them again.
        mSearchResultBinding.tlSearchResult.setupWithViewPager(mSearchResultBinding.vpSearchResult)

        for (i in 0 until mSearchResultBinding.tlSearchResult.tabCount) {
            val tab = mSearchResultBinding.tlSearchResult.getTabAt(i)

            if (tab != null) {
                // Inflated without a parent, and the layout's root must be a TextView or the cast
                // throws.
                tab.customView =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.item_tab_search_result, null) as TextView
                (tab.customView as TextView).text =
                    mSearchResultPageAdapter?.getPageTitle(i)
                        .toString() + getTabTitleCountByIndex(i, allSearch)
            }
        }

    }

    /**
     * Indexes 0 to 4 map to the combined list and four groups; any other index, 5 and above
     * included, falls through to the hashtag count.
     */
    private fun getTabTitleCountByIndex(index: Int, allSearch: AllSearch): String {
        when (index) {
            0 -> {
                return "(${allSearch.totalSize})"
            }
            1 -> {
                return "(${allSearch.webComicTitles.size})"
            }
            2 -> {
                return "(${allSearch.eComicTitles.size})"
            }
            3 -> {
                return "(${allSearch.webNovelTitles.size})"
            }
            4 -> {
                return "(${allSearch.eNovelTitles.size})"
            }
            else -> {
                return "(${allSearch.hashTags.size})"
            }
        }
    }

}
