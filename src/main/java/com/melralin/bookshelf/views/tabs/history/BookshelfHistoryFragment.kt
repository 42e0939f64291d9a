/*
 * Shows a pager of reading-history sub tabs, with one page per book item type, and a tab strip
 * above it whose tabs use a custom view. `onCreateView` inflates the binding, and `onViewCreated`
 * then fills the adapter with four pages before tying the tab layout to the pager. The fragment
 * also watches the shared view model's selected main bookshelf type. When that type is HISTORY, it
 * maps the sub type to an item type and moves the pager to the page holding it.
 */
package com.melralin.bookshelf.views.tabs.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.FragmentBookshelfHistoryBinding
import com.melralin.bookshelf.mapper.BookshelfItemTypeMapper
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.BookshelfSharedViewModel
import com.melralin.bookshelf.views.widgets.SubTabBookshelfView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.main.MainBookshelfType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookshelfHistoryFragment: BaseFragment() {
    private lateinit var binding: FragmentBookshelfHistoryBinding

    private var bookshelfHistoryPagerAdapter: BookshelfHistoryPagerAdapter? = null
    private val bookshelfSharedViewModel: BookshelfSharedViewModel by sharedViewModel()
    private val bookshelfItemTypeMapper: BookshelfItemTypeMapper by inject()


    /**
     * No view model of its own is supplied; the state this fragment reacts to comes from the
     * activity-scoped `bookshelfSharedViewModel`.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBookshelfHistoryBinding.inflate(inflater, container, false)
        // Ties data binding updates to the view's lifecycle rather than the fragment's, so
        // observers stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        // The adapter must be attached before `setupWithViewPager`, since tabs are created from
        // its page titles; reversed, `tabCount` would be 0 and no custom tab views would be set.
        setUpViewPager()
        initTabLayout()

        // Switch to the matching sub tab when the history tab is selected elsewhere
        bookshelfSharedViewModel.mainBookshelfTypeSelected.observe(viewLifecycleOwner) { type ->
            if (type?.type == MainBookshelfType.Type.HISTORY) {
                // If no page holds the mapped type, `getIndex` yields null and the pager stays
                // where it is.
                val selectedType = bookshelfItemTypeMapper.map(type.subType)
                bookshelfHistoryPagerAdapter?.getIndex(selectedType)?.let {
                    binding.viewPagerHistoryBookshelf.currentItem = it
                }
            }
        }
    }

    private fun setUpViewPager() {
        // `childFragmentManager` nests the page fragments under this fragment's lifecycle.
        bookshelfHistoryPagerAdapter = BookshelfHistoryPagerAdapter(childFragmentManager)
        // Adding order fixes page indices: web comic 0, e-comic 1, web novel 2, e-novel 3; so
        // `getIndex(E_NOVEL)` returns 3.
        bookshelfHistoryPagerAdapter?.addPage(BookshelfHistoryPagerAdapter.ItemPage(getString(R.string.sub_tab_bookshelf_web_comic), BookshelfItemType.WEB_COMIC))
        bookshelfHistoryPagerAdapter?.addPage(BookshelfHistoryPagerAdapter.ItemPage(getString(R.string.sub_tab_bookshelf_e_comic), BookshelfItemType.E_COMIC))
        bookshelfHistoryPagerAdapter?.addPage(BookshelfHistoryPagerAdapter.ItemPage(getString(R.string.sub_tab_bookshelf_web_novel), BookshelfItemType.WEB_NOVEL))
        bookshelfHistoryPagerAdapter?.addPage(BookshelfHistoryPagerAdapter.ItemPage(getString(R.string.sub_tab_bookshelf_e_novel), BookshelfItemType.E_NOVEL))

        binding.viewPagerHistoryBookshelf.adapter = bookshelfHistoryPagerAdapter
        // Keeps one neighbouring page on each side alive while swiping.
        binding.viewPagerHistoryBookshelf.offscreenPageLimit = 1
    }

    private fun initTabLayout() {
        binding.tabPagerHistoryBookshelf.setupWithViewPager(binding.viewPagerHistoryBookshelf)
        // Gives each tab created by `setupWithViewPager` a `SubTabBookshelfView`; tabs are left
        // plain when the fragment has no context.
        for (i in 0 until binding.tabPagerHistoryBookshelf.tabCount) {
            val tab = binding.tabPagerHistoryBookshelf.getTabAt(i)
            context?.let { context -> tab?.customView = SubTabBookshelfView(context) }
        }
    }

    companion object {
        fun newInstance() = BookshelfHistoryFragment()
    }
}
