/*
 * Builds the bookshelf screen as a four-tab pager and keeps it in step with navigation requests.
 * onCreateView inflates the binding, then onViewCreated fills the pager adapter before attaching
 * the tab layout. An activity-scoped navigation view model pushes item types. When a bookshelf
 * request arrives, its type is mapped to a pager page, that page is shown, and the type is passed
 * on to a second shared view model.
 */
package com.melralin.bookshelf.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.FragmentBookshelfBinding
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.main.ItemType
import com.melralin.navigation.main.MainBookshelfType
import com.melralin.navigation.main.MainNavigationShareViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookshelfFragment : BaseFragment() {
    private lateinit var binding: FragmentBookshelfBinding
    private var bookshelfPagerAdapter: BookshelfPagerAdapter? = null

    override fun getViewModel(): BaseViewModel? = null

    companion object {
        fun newInstance(): BookshelfFragment {
            return BookshelfFragment()
        }
    }

    /**
     * sharedViewModel resolves from the host activity, so other fragments in that activity see the
     * same instances.
     */
    private val mainNavigationShareViewModel: MainNavigationShareViewModel by sharedViewModel()
    private val bookshelfSharedViewModel: BookshelfSharedViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBookshelfBinding.inflate(inflater, container, false)
        // The view lifecycle stops bound LiveData updates once the view is destroyed, even while
        // the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // This must run before initTabLayout, because setupWithViewPager builds one tab per
        // adapter page.
        setUpViewPager()
        initTabLayout()
        // LiveData replays its latest value to a new observer, so a request made before the view
        // was recreated is applied again; other item types are ignored.
        mainNavigationShareViewModel.itemType.observe(viewLifecycleOwner, {
            if (it is ItemType.Bookshelf) {
                val bookshelfPagerItemType = mapBookshelfPagerItemType(it.mainBookshelfType)
                val index = bookshelfPagerAdapter?.getIndex(bookshelfPagerItemType)
                // Index is null when no page holds the mapped type, in which case neither the
                // pager nor the shared model changes.
                if (index != null) {
                    binding.viewPagerBookshelf.currentItem = index
                    // The original type is forwarded, even when it is null; a null type has
                    // already chosen FAVORITE at index 0.
                    bookshelfSharedViewModel.setMainBookshelfTypeSelected(it.mainBookshelfType)
                }
            }
        })
    }

    /**
     * A null type or null wrapper falls back to FAVORITE, the first tab.
     */
    private fun mapBookshelfPagerItemType(mainBookshelfType: MainBookshelfType?): BookshelfPagerAdapter.ItemType {
        return when (mainBookshelfType?.type) {
            MainBookshelfType.Type.FAVORITE -> BookshelfPagerAdapter.ItemType.FAVORITE
            MainBookshelfType.Type.HISTORY -> BookshelfPagerAdapter.ItemType.HISTORY
            MainBookshelfType.Type.RENT_BUY -> BookshelfPagerAdapter.ItemType.RENT_BUY
            MainBookshelfType.Type.DOWNLOAD -> BookshelfPagerAdapter.ItemType.DOWNLOAD
            null -> BookshelfPagerAdapter.ItemType.FAVORITE
        }
    }

    private fun setUpViewPager() {
        // Tab fragments are owned by childFragmentManager. Insertion order fixes positions:
        // FAVORITE 0, HISTORY 1, RENT_BUY 2, DOWNLOAD 3.
        bookshelfPagerAdapter = BookshelfPagerAdapter(childFragmentManager).apply {
            addPage(
                BookshelfPagerAdapter.ItemPage(
                    title = getString(R.string.tab_bookshelf_favorite),
                    itemType = BookshelfPagerAdapter.ItemType.FAVORITE
                )
            )
            addPage(
                BookshelfPagerAdapter.ItemPage(
                    title = getString(R.string.tab_bookshelf_history),
                    itemType = BookshelfPagerAdapter.ItemType.HISTORY
                )
            )
            addPage(
                BookshelfPagerAdapter.ItemPage(
                    title = getString(R.string.tab_bookshelf_rent_buy),
                    itemType = BookshelfPagerAdapter.ItemType.RENT_BUY
                )
            )
            addPage(
                BookshelfPagerAdapter.ItemPage(
                    title = getString(R.string.tab_bookshelf_download),
                    itemType = BookshelfPagerAdapter.ItemType.DOWNLOAD
                )
            )
        }
        binding.viewPagerBookshelf.adapter = bookshelfPagerAdapter
        // Keeps one neighbouring page on each side alive while swiping.
        binding.viewPagerBookshelf.offscreenPageLimit = 1
    }

    private fun initTabLayout() {
        // Tabs take their titles from getPageTitle, and every tab then gets the item_tab_bookshelf
        // custom view; getTabAt is null-checked.
        binding.tabPagerBookshelf.setupWithViewPager(binding.viewPagerBookshelf)
        (0 until binding.tabPagerBookshelf.tabCount).forEach {
            binding.tabPagerBookshelf.getTabAt(it)?.setCustomView(R.layout.item_tab_bookshelf)
        }
    }
}
