/*
 * Shows novel sections as swipeable tabs. Once the view exists, it observes the section list from
 * ENovelViewModel and asks the view model to load it. When a non-empty list arrives, it builds a
 * pager with a fixed ranking page first and one page per section. It then links the tab strip to
 * that pager and gives each tab a custom layout. Page selections are passed on to
 * tabChangedListener, which a parent can set.
 */
package com.melralin.comic_novel.novel.views.enovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.views.webcomic.WebComicFragment
import com.melralin.comic_novel.databinding.ENovelFragmentBinding
import com.melralin.comic_novel.novel.model.ENovelSectionItem
import com.melralin.comic_novel.novel.viewmodel.ENovelViewModel
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ENovelFragment : BaseFragment() {
    private lateinit var eNovelFragmentBinding: ENovelFragmentBinding
    /**
     * Optional callback that receives the new page index each time a page is selected; while it is
     * null, selections are not reported.
     */
    var tabChangedListener: WebComicFragment.TabChangedListener? = null

    companion object{
        fun newInstance() : ENovelFragment{
            return ENovelFragment()
        }
    }
    override fun getViewModel(): BaseViewModel {
        return eNovelViewModel
    }

    private val eNovelViewModel : ENovelViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        eNovelFragmentBinding =
            ENovelFragmentBinding.inflate(
                inflater, container, false
            )

        // Ties the layout's data binding to the view's lifecycle rather than the fragment's, so
        // updates stop once the view is destroyed.
        eNovelFragmentBinding.lifecycleOwner = viewLifecycleOwner
        return eNovelFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // An empty section list leaves the pager and tabs untouched, so no ranking page appears
        // either.
        eNovelViewModel.eNovelSectionLiveData.observe(viewLifecycleOwner) {
            if (it.items.isNotEmpty()) {
                setUpViewPager(it.items)
                // Must run after the adapter is set, because setupWithViewPager builds the tabs
                // from the adapter's page titles.
                initTabLayout()
            }
        }
        eNovelViewModel.getSections()
    }

    private fun setUpViewPager(items: List<ENovelSectionItem.Section>) {
        val eNovelPageAdapter = ENovelPageAdapter(childFragmentManager)

        val rankingTitle = resources.getString(R.string.msg_top_50)

        eNovelPageAdapter.addPage(
            ENovelPageAdapter.ItemPage(
                eNovelType = ENovelPageAdapter.ENovelType.ENovelRanking(
                    title = rankingTitle
                )
            )
        )

        items.forEach { item ->
            eNovelPageAdapter.addPage(
                ENovelPageAdapter.ItemPage(
                    eNovelType = ENovelPageAdapter.ENovelType.ENovelNormal(item.name, item.sectionId)
                )
            )
        }

        // Keeps every page alive offscreen so pages are not torn down when switching tabs; for
        // example, 1 ranking page plus 5 sections gives a limit of 6.
        eNovelFragmentBinding.vpMainENovel.offscreenPageLimit = eNovelPageAdapter.count
        eNovelFragmentBinding.vpMainENovel.adapter = eNovelPageAdapter

        eNovelFragmentBinding.vpMainENovel.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                tabChangedListener?.onTabChanged(position)
            }
        })
    }

    private fun initTabLayout() {
        eNovelFragmentBinding.tlMainENovel.setupWithViewPager(eNovelFragmentBinding.vpMainENovel)

        // Tab indices match pager positions, so tab 0 is the ranking page.
        for (position in 0 until eNovelFragmentBinding.tlMainENovel.tabCount) {
            eNovelFragmentBinding.tlMainENovel.getTabAt(position)
                ?.setCustomView(R.layout.item_tab_main_comic)
        }
    }
}
