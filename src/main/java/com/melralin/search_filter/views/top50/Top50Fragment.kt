/*
 * Top50Fragment shows a ViewPager of Top 50 pages and loads results through Top50ViewModel,
 * posting each content type's list into the activity-wide Top50SharedViewModel. It also watches
 * the view model's filter map and turns it into one "is filtered" flag per content type on the
 * shared model. Whenever the shared isShowFilter value becomes a non-empty content type, it opens
 * a bottom-sheet filter dialog whose choices go back through updateFilters. Closing the sheet
 * posts an empty string, so the next request fires the observer again.
 */
package com.melralin.search_filter.views.top50

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.domain.enums.EnumContentType
import com.melralin.search_filter.R
import com.melralin.search_filter.databinding.FragmentTop50Binding
import com.melralin.search_filter.models.FilterItem
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class Top50Fragment : BaseFragment() {

    /**
     * Assigned in onCreateView before initView runs, so every helper below can rely on it being
     * initialised.
     */
    private lateinit var mTop50Binding: FragmentTop50Binding
    /**
     * Starts from the arguments, follows page selection, and is written back to the pager after
     * every filter change so the user stays on the same tab.
     */
    private var mTabIndex: Int = 0

    override fun getViewModel(): BaseViewModel {
        return mTop50ViewModel
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * see the same LiveData.
     */
    private val mSharedViewModel: Top50SharedViewModel by sharedViewModel()
    private val mTop50ViewModel: Top50ViewModel by viewModel()
    private var mTop50PageAdapter: Top50PageAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without arguments the index stays 0, and getInt also returns 0 when the key is missing.
        arguments?.let { mTabIndex = it.getInt(TAB_INDEX) }

        mTop50Binding = FragmentTop50Binding.inflate(inflater, container, false)
        mTop50Binding.viewModel = mTop50ViewModel
        mTop50Binding.lifecycleOwner = viewLifecycleOwner

        initView()
        return mTop50Binding.root
    }

    /**
     * Non-null only while a filter sheet is open; the dismiss listener clears it.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    /**
     * One adapter is reused for every sheet opening; its items and binder are replaced each time a
     * sheet is shown.
     */
    internal val mFilterTop50Adapter = MultiTypeAdapter()

    private fun initView() {
        setUpViewPager()
        initTabLayout()
        // This label is both the "all" entry in the sheet and the marker compared against the
        // stored filter lists.
        val filterAllText = getString(R.string.filter_all)

        mTop50Binding.layoutToolbar.imgTop50Back.setOnClickListener {
            activity?.onBackPressed()
        }

        // postValue hands each list to the shared model asynchronously, so observers get it on the
        // main thread after this callback returns.
        mTop50ViewModel.resultsLiveData.observe(viewLifecycleOwner) {
            it?.let {
                mSharedViewModel.webComicsLiveData.postValue(it.webComicTitles)
                mSharedViewModel.eComicsLiveData.postValue(it.eComicTitles)
                mSharedViewModel.webNovelsLiveData.postValue(it.webNovelTitles)
                mSharedViewModel.eNovelsLiveData.postValue(it.eNovelTitles)
            }
        }

        mTop50Binding.vpTop50.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // Only records the index; the pager is moved back to it in the filter observer.
            override fun onPageSelected(position: Int) {
                mTabIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) = Unit

        })

        // A content type counts as filtered unless its only entry is the "all" filter
        mTop50ViewModel.filterLiveData.observe(viewLifecycleOwner) { filter ->
            filter?.let {
                // Example trace: a list of just the "all" label gives size 1 and contains true, so
                // the flag is false; a list with one other label gives true; a missing key or
                // empty list gives size 0, so the flag is false.
                val webComicFilter = it[EnumContentType.WEBCOMIC.value]
                val isSingleWebComic = webComicFilter?.size == 1
                val isAllWebComic =
                    isSingleWebComic && webComicFilter?.contains(filterAllText).defaultFalse()

                val eComicFilter = it[EnumContentType.ECOMIC.value]
                val isSingleEComic = eComicFilter?.size == 1
                val isAllEComic =
                    isSingleEComic && eComicFilter?.contains(filterAllText).defaultFalse()

                val webNovelFilter = it[EnumContentType.WEBNOVEL.value]
                val isSingleWebNovel = webNovelFilter?.size == 1
                val isAllWebNovel =
                    isSingleWebNovel && webNovelFilter?.contains(filterAllText).defaultFalse()

                val eNovelFilter = it[EnumContentType.ENOVEL.value]
                val isSingleENovel = eNovelFilter?.size == 1
                val isAllENovel =
                    isSingleENovel && eNovelFilter?.contains(filterAllText).defaultFalse()

                mSharedViewModel.isFilteredWebcomic.postValue(
                    webComicFilter?.size.defaultZero() > 0 && !isAllWebComic
                )
                mSharedViewModel.isFilteredEComic.postValue(
                    eComicFilter?.size.defaultZero() > 0 && !isAllEComic
                )
                mSharedViewModel.isFilteredWebNovel.postValue(
                    webNovelFilter?.size.defaultZero() > 0 && !isAllWebNovel
                )
                mSharedViewModel.isFilteredENovel.postValue(
                    eNovelFilter?.size.defaultZero() > 0 && !isAllENovel
                )

                // The filter change can follow a rebuild of page content, so the last selected tab
                // is reapplied here.
                mTop50Binding.vpTop50.currentItem = mTabIndex
            }

        }

        // Called after the observers are registered, once per view creation.
        mTop50ViewModel.getResults(filterAllText)

        mSharedViewModel.isShowFilter.observe(viewLifecycleOwner) {
            // An empty string means no sheet is requested; the dismiss listener posts it.
            if (it.isNotEmpty()) {
                showBottomSheetDialog(it, filterAllText)
            }
        }
    }

    private fun setUpViewPager() {
        val fragmentManager = childFragmentManager
        // With no context the adapter stays null and the page limit below falls back to 1.
        mTop50PageAdapter = context?.let {
            Top50PageAdapter(
                it, fragmentManager
            )
        }
        mTop50Binding.vpTop50.adapter = mTop50PageAdapter
        // Keeping every page offscreen keeps all tabs alive instead of recreating them on swipe.
        mTop50Binding.vpTop50.offscreenPageLimit = mTop50PageAdapter?.count ?: 1
    }

    private fun initTabLayout() {
        // Tabs are created from the adapter's page titles, so this must run after setUpViewPager;
        // each one then gets the custom item_tab view.
        mTop50Binding.tlTop50.setupWithViewPager(mTop50Binding.vpTop50)
        val tabsCount = mTop50Binding.tlTop50.tabCount
        for (i in 0 until tabsCount) {
            val tab = mTop50Binding.tlTop50.getTabAt(i)
            if (tab != null) {
                val textView =
                    (LayoutInflater.from(activity).inflate(R.layout.item_tab, null) as TextView)
                        .apply {
                            text = mTop50PageAdapter?.getPageTitle(i)
                        }
                tab.customView = textView
            }
        }
    }

    private fun showBottomSheetDialog(contentType: String, filterAllText: String) {
        context?.let { context ->
            val behaviour = BottomSheetBehavior.from(mTop50Binding.bottomSheet)

            // Collapses the bottom sheet in the fragment's own layout before the dialog appears
            // over it.
            if (behaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            val viewFilter = layoutInflater.inflate(R.layout.sheet_filter, null)

            // Rebuilt from the string array on every opening, so selections never carry over from
            // a previous sheet.
            val listItems: MutableList<FilterItem> = mutableListOf()
            context.resources.getStringArray(R.array.filter_item).forEach {
                listItems.add(FilterItem(it))
            }

            val filter = mTop50ViewModel.filterLiveData.value
            if (filter != null) {
                val selectedFilters = filter[contentType]
                // With no stored selection for this type, only the "all" entry starts selected.
                if (selectedFilters.isNullOrEmpty()) {
                    listItems.find { it.name == filterAllText }?.isSelected = true
                } else {
                    selectedFilters.forEach { item ->
                        listItems.find { it.name == item }?.isSelected = true
                    }
                }
            }
            val recyclerFilter = viewFilter.findViewById<RecyclerView>(R.id.recycler_filter)
            recyclerFilter.layoutManager = GridLayoutManager(activity, 2)
            recyclerFilter.setHasFixedSize(true)
            recyclerFilter.adapter = mFilterTop50Adapter

            mFilterTop50Adapter.items = listItems

            // Registering again replaces the FilterItem binder, so the listener always closes over
            // this opening's listItems.
            mFilterTop50Adapter.register(
                FilterItem::class.java,
                FilterTop50ViewBinder(object : FilterSelectEvent {
                    // Picking "all" clears every other choice. Any other pick toggles that item,
                    // and "all" stays selected only when nothing else is. Example: with only "all"
                    // selected, tapping one genre gives a count of 2, so "all" is cleared. Tapping
                    // that genre again gives a count of 0, so "all" is selected again.
                    override fun onFilterSelect(item: FilterItem, isSelectedAll: Boolean) {
                        if (isSelectedAll) {
                            listItems.filter { it.isSelected }.forEach { it.isSelected = false }

                            val filterSelect = listItems.find { it.name == item.name }
                            filterSelect?.isSelected = true
                        } else {
                            val filterSelect = listItems.find { it.name == item.name }
                            filterSelect?.isSelected = !item.isSelected

                            val selectCount = listItems.count { it.isSelected }
                            val filterAll = listItems.find { it.name == filterAllText }
                            filterAll?.isSelected = selectCount == 0
                        }
                        mFilterTop50Adapter.notifyDataSetChanged()
                    }
                })
            )

            // If "all" is among the selected names, an empty list is sent instead; an empty list
            // is what this type's "all" state looks like in the filter map.
            viewFilter.findViewById<View>(R.id.filter_confirm).setOnClickListener {
                val listSelectedString = mFilterTop50Adapter.items
                    .filter { (it as FilterItem).isSelected }
                    .map { (it as FilterItem).name }

                mTop50ViewModel.updateFilters(
                    contentType, if (listSelectedString.contains(filterAllText)) {
                        arrayListOf()
                    } else {
                        listSelectedString
                    }, filterAllText
                )
                mBottomSheetDialog?.dismiss()
            }

            // Reset stores an empty selection, the same as confirming "all", and cancels without
            // reading the checkboxes.
            viewFilter.findViewById<View>(R.id.filter_reset).setOnClickListener {
                mTop50ViewModel.updateFilters(contentType, arrayListOf(), filterAllText)
                mBottomSheetDialog?.cancel()
            }

            mBottomSheetDialog = BottomSheetDialog(context)
            mBottomSheetDialog?.setContentView(viewFilter)
            // FLAG_TRANSLUCENT_STATUS exists from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                mBottomSheetDialog?.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            (viewFilter.parent as View).setBackgroundColor(Color.TRANSPARENT)
            mBottomSheetDialog?.show()
            // Cancel also ends in dismiss, so both buttons and outside taps clear the reference
            // and reset isShowFilter to empty.
            mBottomSheetDialog?.setOnDismissListener {
                mBottomSheetDialog = null
                mSharedViewModel.isShowFilter.postValue("")
            }
        }
    }

    companion object {

        /**
         * The tab index is stored in arguments so onCreateView can read it back when the fragment
         * is recreated.
         */
        fun newInstance(tabIndex: Int) = Top50Fragment().apply {
            arguments = Bundle().apply {
                putInt(TAB_INDEX, tabIndex)
            }
        }

        private const val TAB_INDEX = "tabIndex"
    }
}
