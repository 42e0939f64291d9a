/*
 * Shows the rent/buy bookshelf as a pager of sub-tabs, one per item type, with a tab strip bound
 * to it. After the view is created, the adapter is built and attached first, the tabs are then
 * built from it, and last the fragment starts observing the activity-shared view model. When that
 * model selects the rent/buy bookshelf, its subtype is mapped to an item type and the pager jumps
 * to that type's page.
 */
package com.melralin.bookshelf.views.tabs.rent_buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.FragmentBookshelfRentBuyBinding
import com.melralin.bookshelf.mapper.BookshelfItemTypeMapper
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.BookshelfSharedViewModel
import com.melralin.bookshelf.views.widgets.SubTabBookshelfView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.main.MainBookshelfType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookshelfRentBuyFragment : BaseFragment() {
    private lateinit var binding: FragmentBookshelfRentBuyBinding

    /**
     * Null until setUpViewPager runs; the observer reads it with ?., so a null adapter just skips
     * the page change.
     */
    private var bookshelfRentBuyPagerAdapter: BookshelfRentBuyPagerAdapter? = null

    /**
     * Koin's sharedViewModel returns the instance scoped to the host activity, so a selection made
     * elsewhere in that activity reaches this fragment.
     */
    private val bookshelfSharedViewModel by sharedViewModel<BookshelfSharedViewModel>()

    private val bookshelfItemTypeMapper: BookshelfItemTypeMapper by inject()

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookshelfRentBuyBinding.inflate(inflater, container, false)

        // Binds the layout's LiveData updates to the view's lifecycle, which is shorter than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        // The adapter must be on the pager before the tab layout is bound, because the tabs are
        // built from the pager's pages.
        setUpViewPager()

        initTabLayout()

        bookshelfSharedViewModel.mainBookshelfTypeSelected.observe(viewLifecycleOwner) {
            // Null values and selections for other bookshelf types are ignored.
            if (it?.type == MainBookshelfType.Type.RENT_BUY) {
                // If the adapter yields no index for the mapped type, the current page stays.
                bookshelfItemTypeMapper.map(it.subType).also { bookshelfItemType ->
                    bookshelfRentBuyPagerAdapter?.getIndex(bookshelfItemType)?.let { index ->
                        binding.viewPagerRentBuyBookshelf.currentItem = index
                    }
                }
            }
        }
    }

    private fun setUpViewPager() {
        // The child fragment manager nests the page fragments under this fragment.
        BookshelfRentBuyPagerAdapter(childFragmentManager).also {
            bookshelfRentBuyPagerAdapter = it

            it.addPage(
                BookshelfRentBuyPagerAdapter.ItemPage(
                    getString(R.string.sub_tab_bookshelf_web_comic),
                    BookshelfItemType.WEB_COMIC
                )
            )

            bookshelfRentBuyPagerAdapter?.addPage(
                BookshelfRentBuyPagerAdapter.ItemPage(
                    getString(R.string.sub_tab_bookshelf_e_comic),
                    BookshelfItemType.E_COMIC
                )
            )

            bookshelfRentBuyPagerAdapter?.addPage(
                BookshelfRentBuyPagerAdapter.ItemPage(
                    getString(R.string.sub_tab_bookshelf_web_novel),
                    BookshelfItemType.WEB_NOVEL
                )
            )

            bookshelfRentBuyPagerAdapter?.addPage(
                BookshelfRentBuyPagerAdapter.ItemPage(
                    getString(R.string.sub_tab_bookshelf_e_novel),
                    BookshelfItemType.E_NOVEL
                )
            )
        }

        binding.viewPagerRentBuyBookshelf
            .also {
                it.adapter = bookshelfRentBuyPagerAdapter
                // Keeps one page on each side of the visible one alive; at position 1, positions 0
                // and 2 stay loaded.
                it.offscreenPageLimit = 1
            }
    }

    private fun initTabLayout() {
        binding.tabPagerRentBuyBookshelf
            .also { tabLayout ->
                tabLayout.setupWithViewPager(binding.viewPagerRentBuyBookshelf)

                for (i in 0 until tabLayout.tabCount) {
                    // setupWithViewPager has just made one tab per page; each gets a
                    // SubTabBookshelfView only while a context is attached, otherwise it keeps its
                    // default view.
                    binding.tabPagerRentBuyBookshelf.getTabAt(i).let { tab ->
                        context?.let { nonNullContext ->
                            tab?.customView = SubTabBookshelfView(nonNullContext)
                        }
                    }
                }
            }
    }

    companion object {
        fun newInstance() =
            BookshelfRentBuyFragment()
    }
}
