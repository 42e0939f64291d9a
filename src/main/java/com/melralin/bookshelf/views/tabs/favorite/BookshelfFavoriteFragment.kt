/*
 * Shows the favorite bookshelf screen: a pager with four sub-tabs, one per item type, and a banner
 * that asks the user to turn notifications back on. When the view is created, the pager is filled,
 * the tab strip is bound to it, and two shared view models are observed. One supplies the
 * empty-list flag that feeds the banner check. The other supplies the bookshelf selection, which
 * can move the pager to a sub-tab. Whether the banner shows depends on the system notification
 * state, that flag and this fragment's own view model, which also records a dismissal.
 */
package com.melralin.bookshelf.views.tabs.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.FragmentBookshelfFavoriteBinding
import com.melralin.bookshelf.mapper.BookshelfItemTypeMapper
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.views.BookshelfSharedViewModel
import com.melralin.bookshelf.views.widgets.SubTabBookshelfView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.gone
import com.melralin.common.extension.goToNotificationSetting
import com.melralin.common.extension.isNotificationsEnabled
import com.melralin.common.extension.visible
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.navigation.main.MainBookshelfType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookshelfFavoriteFragment : BaseFragment() {
    private lateinit var binding: FragmentBookshelfFavoriteBinding
    /**
     * Obtained through sharedViewModel, so this instance is scoped to the activity and shared with
     * other fragments there; the empty-list flag is set outside this fragment.
     */
    private val bookshelfFavoriteSharedViewModel: BookshelfFavoriteSharedViewModel by sharedViewModel()
    private val bookshelfSharedViewModel: BookshelfSharedViewModel by sharedViewModel()
    private val bookshelfFavoriteViewModel: BookshelfFavoriteViewModel by viewModel()
    private val bookshelfItemTypeMapper: BookshelfItemTypeMapper by inject()

    /**
     * Stays null until setUpViewPager runs from onViewCreated, which is why the selection observer
     * reaches it through safe calls.
     */
    private var bookshelfFavoritePagerAdapter: BookshelfFavoritePagerAdapter? = null

    companion object {
        fun newInstance() = BookshelfFavoriteFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookshelfFavoriteBinding.inflate(inflater, container, false)
        // Ties data-bound expressions to the view lifecycle, so they stop updating once the view
        // is destroyed, even while the fragment object lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun getViewModel(): BaseViewModel? = null

    /**
     * Rechecks on every resume, so the banner updates after the user returns from the system
     * notification settings opened by the OK button. The empty flag is taken from the shared view
     * model's latest value, defaulting to false when none is set yet.
     */
    override fun onResume() {
        super.onResume()
        showNotificationOffLayout(defaultFalse(bookshelfFavoriteSharedViewModel.isCurrentFavoriteListEmpty.value))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The pager has to get its adapter before initTabLayout, because setupWithViewPager builds
        // the tabs from the adapter's pages; otherwise the loop there would find no tabs to
        // customise.
        setUpViewPager()
        initTabLayout()

        with(binding) {
            btnNotificationOffOk.setOnClickListener {
                // This only opens system settings; the banner is re-evaluated by onResume when the
                // user comes back.
                activity?.goToNotificationSetting()
            }
            btnNotificationOffCancel.setOnClickListener {
                hideNotificationOffLayout()
            }
        }
        bookshelfFavoriteSharedViewModel.isCurrentFavoriteListEmpty.observe(viewLifecycleOwner) {
            showNotificationOffLayout(it)
        }
        // Only selections whose type is FAVORITE are acted on. The sub type is mapped to a
        // BookshelfItemType and looked up in the adapter; if getIndex returns null, the current
        // page is left unchanged.
        bookshelfSharedViewModel.mainBookshelfTypeSelected.observe(viewLifecycleOwner) { type ->
            if (type?.type == MainBookshelfType.Type.FAVORITE) {
                val mappedSubType = bookshelfItemTypeMapper.map(type.subType)
                bookshelfFavoritePagerAdapter?.getIndex(mappedSubType)?.let {
                    binding.viewPagerFavoriteBookshelf.currentItem = it
                }
            }
        }
    }

    private fun setUpViewPager() {
        bookshelfFavoritePagerAdapter = BookshelfFavoritePagerAdapter(childFragmentManager)
        bookshelfFavoritePagerAdapter?.addPage(
            BookshelfFavoritePagerAdapter.ItemPage(
                title = getString(R.string.sub_tab_bookshelf_web_comic),
                itemType = BookshelfItemType.WEB_COMIC
            )
        )
        bookshelfFavoritePagerAdapter?.addPage(
            BookshelfFavoritePagerAdapter.ItemPage(
                title = getString(R.string.sub_tab_bookshelf_e_comic),
                itemType = BookshelfItemType.E_COMIC
            )
        )
        bookshelfFavoritePagerAdapter?.addPage(
            BookshelfFavoritePagerAdapter.ItemPage(
                title = getString(R.string.sub_tab_bookshelf_web_novel),
                itemType = BookshelfItemType.WEB_NOVEL
            )
        )
        bookshelfFavoritePagerAdapter?.addPage(
            BookshelfFavoritePagerAdapter.ItemPage(
                title = getString(R.string.sub_tab_bookshelf_e_novel),
                itemType = BookshelfItemType.E_NOVEL
            )
        )
        binding.viewPagerFavoriteBookshelf.adapter = bookshelfFavoritePagerAdapter
        // Keeps one page on each side of the current one retained alongside it.
        binding.viewPagerFavoriteBookshelf.offscreenPageLimit = 1
    }

    // Shown only when notifications are off, the favorite list has items and the view model allows it
    private fun showNotificationOffLayout(isCurrentFavoriteListEmpty: Boolean = false) {
        // Any one true condition hides the banner. For example, notifications off, a non-empty
        // list and a view model that allows it make all three false, so it becomes visible. A null
        // result from a missing activity becomes false, so it does not hide the banner.
        if (defaultFalse(activity?.isNotificationsEnabled())
            || isCurrentFavoriteListEmpty
            || bookshelfFavoriteViewModel.shouldShowNotificationOff().not()
        ) {
            binding.layoutNotificationOff.gone()
        } else {
            binding.layoutNotificationOff.visible()
        }
    }

    private fun hideNotificationOffLayout() {
        binding.layoutNotificationOff.gone()
        // Hides the banner now and stores the dismissal time through the view model; later checks
        // still go through shouldShowNotificationOff.
        bookshelfFavoriteViewModel.setLastTimeNotificationOffShowed()
    }

    private fun initTabLayout() {
        with(binding) {
            tabPagerFavoriteBookshelf.setupWithViewPager(viewPagerFavoriteBookshelf)

            // Swaps each tab's view for a SubTabBookshelfView, one per added page. Tabs are left
            // unchanged when no context is available.
            for (i in 0 until tabPagerFavoriteBookshelf.tabCount) {
                val tab = tabPagerFavoriteBookshelf.getTabAt(i)
                context?.also { context ->
                    tab?.customView = SubTabBookshelfView(context)
                }
            }
        }
    }
}
