/*
 * Shows new releases as tabs over a ViewPager of child pages, with a toolbar back arrow. The
 * fragment's own view model fetches the results. An observer splits each result into four LiveData
 * lists on a model shared with the host activity and then calls sortData.
 */
package com.melralin.search_filter.views.newrelease

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.search_filter.R
import com.melralin.search_filter.databinding.FragmentNewReleaseBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewReleaseFragment : BaseFragment() {

    private val mNewReleaseViewModel: NewReleaseViewModel by viewModel()
    /**
     * Scoped to the activity's ViewModelStore, so this instance outlives the fragment and is
     * shared with anything requesting it from that activity.
     */
    private val mSharedViewModel: NewReleaseSharedViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    private lateinit var mNewReleaseBinding: FragmentNewReleaseBinding

    //for view pager
    private var mNewReleasePageAdapter: NewReleasePageAdapter? = null

    override fun getViewModel(): BaseViewModel {
        return mNewReleaseViewModel
    }

    companion object {
        fun newInstance(): NewReleaseFragment {
            val args = Bundle()
            val fragment = NewReleaseFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mNewReleaseBinding = FragmentNewReleaseBinding.inflate(inflater, container, false)
        mNewReleaseBinding.viewModel = mNewReleaseViewModel
        mNewReleaseBinding.lifecycleOwner = viewLifecycleOwner
        initView()
        return mNewReleaseBinding.root
    }

    private fun initView() {
        mNewReleaseBinding.layoutToolbar.imgBack.setOnClickListener { activity?.onBackPressed() }
        setUpViewPager()
        initTabLayout()
        // Runs before the observer is attached and before getResults, so old shared data is
        // cleared ahead of the new results.
        mSharedViewModel.clear()

        //handle result getting
        mNewReleaseViewModel.resultsLiveData.observe(viewLifecycleOwner) { results ->
            results?.let {
                mSharedViewModel.webComicsLiveData.postValue(it.webComicTitles)
                mSharedViewModel.eComicsLiveData.postValue(it.eComicTitles)
                mSharedViewModel.webNovelsLiveData.postValue(it.webNovelTitles)
                mSharedViewModel.eNovelsLiveData.postValue(it.eNovelTitles)
                mSharedViewModel.sortData()
            }
        }
        // Runs on every onCreateView, so a view recreated from the back stack fetches again.
        mNewReleaseViewModel.getResults(20)
    }

    private fun setUpViewPager() {
        // With no context the adapter stays null and the pager gets none. childFragmentManager
        // makes the pages children of this fragment.
        mNewReleasePageAdapter = context?.let {
            NewReleasePageAdapter(
                it,
                childFragmentManager
            )
        }
        mNewReleaseBinding.vpNewRelease.adapter = mNewReleasePageAdapter
        // The page count becomes the off-screen limit so all pages stay alive; for example, three
        // pages give a limit of 3.
        mNewReleaseBinding.vpNewRelease.offscreenPageLimit = mNewReleasePageAdapter?.count ?: 1
    }

    private fun initTabLayout() {
        // Tabs are built from the adapter, so this must follow setUpViewPager or tabCount is 0.
        mNewReleaseBinding.tlNewRelease.setupWithViewPager(mNewReleaseBinding.vpNewRelease)
        val tabCount: Int = mNewReleaseBinding.tlNewRelease.tabCount
        //setting custom title for item Tab
        for (i in 0 until tabCount) {
            val tab = mNewReleaseBinding.tlNewRelease.getTabAt(i)
            tab?.let {
                    val title = LayoutInflater.from(activity as Context).inflate(R.layout.item_tab, null) as TextView
                    title.text = mNewReleasePageAdapter?.getPageTitle(i)
                    it.customView = title
            }
        }
    }
}
