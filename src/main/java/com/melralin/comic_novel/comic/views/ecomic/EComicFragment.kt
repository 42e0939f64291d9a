/*
 * Shows e-comic pages in a ViewPager with a matching tab strip. On view creation it observes the
 * section LiveData of EComicViewModel, then requests the sections. Each non-empty result builds a
 * new adapter with a ranking page first and one page per section, then binds the tabs to it. Page
 * selections are forwarded to tabChangedListener, which the host sets.
 */
package com.melralin.comic_novel.comic.views.ecomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.model.EComicSectionItem
import com.melralin.comic_novel.comic.viewmodel.EComicViewModel
import com.melralin.comic_novel.comic.views.webcomic.WebComicFragment
import com.melralin.comic_novel.databinding.EComicFragmentBinding
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class EComicFragment : BaseFragment() {

    companion object {
        private const val EXTRA_COMIC_SECTION_ID = "section_id"
        /**
         * When initSectionId is null, no Bundle is attached, so arguments stays null.
         */
        fun newInstance(initSectionId: Int? = null): EComicFragment {
            val fragment = EComicFragment()
            initSectionId?.let {
                val bundle = Bundle()
                bundle.putInt(EXTRA_COMIC_SECTION_ID, it)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private val eComicViewModel: EComicViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = eComicViewModel

    private lateinit var eComicFragmentBinding: EComicFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        eComicFragmentBinding = EComicFragmentBinding.inflate(inflater, container, false)
        // Ties binding updates to the view's lifecycle, so they stop when the view is destroyed
        // while the fragment lives on.
        eComicFragmentBinding.lifecycleOwner = viewLifecycleOwner

        return eComicFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    /**
     * Assigned by the host; while it is null, page changes are not reported.
     */
    var tabChangedListener: WebComicFragment.TabChangedListener? = null

    private fun initView() {
        eComicViewModel.apply {
            // The observer is bound to viewLifecycleOwner, so it is removed with the view and
            // registered again when the view is recreated.
            eComicSectionLiveData.observe(viewLifecycleOwner) {
                // An empty section list leaves the pager and the tabs unchanged.
                if (it.items.isNotEmpty()) {
                    setUpViewPager(it.items)
                    initTabLayout()
                }
            }
        }
        eComicViewModel.getSections()
    }

    private fun setUpViewPager(items: List<EComicSectionItem.Section>) {
        // childFragmentManager is used because the page fragments are nested inside this fragment.
        val adapter = EComicPageAdapter(childFragmentManager)
        // The ranking page is always at index 0, so the section at list index i lands on page i+1.
        // For example, with sections [A, B], position 2 shows B.
        adapter.addPage(
            EComicPageAdapter.ItemPage(
                eComicType = EComicPageAdapter.EComicType.EComicRanking(resources.getString(R.string.msg_top_50))
            )
        )

        items.forEach {
            adapter.addPage(
                EComicPageAdapter.ItemPage(
                    eComicType = EComicPageAdapter.EComicType.EComicNormal(
                        it.name,
                        it.sectionId
                    )
                )
            )
        }
        eComicFragmentBinding.vpMainEComic.apply {
            // Keeps every page alive. With two sections the count is 3, so no page is destroyed
            // when swiping.
            offscreenPageLimit = adapter.count
            this.adapter = adapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // position counts the ranking page as 0.
                    tabChangedListener?.onTabChanged(position)
                }
            })
        }
    }

    private fun initTabLayout() {
        eComicFragmentBinding.tlMainEComic.apply {
            // setupWithViewPager builds the tabs from the adapter's page titles, so the custom
            // views can only be set afterwards.
            setupWithViewPager(eComicFragmentBinding.vpMainEComic)
            for (i in 0 until tabCount) {
                getTabAt(i)?.setCustomView(R.layout.item_tab_main_comic)
            }
        }
    }
}
