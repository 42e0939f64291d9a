/*
 * Shows the web comic pages in a ViewPager with a matching TabLayout, one page per
 * WebComicItemTab. newInstance maps an optional MainWeekItemTab into the arguments Bundle.
 * onViewCreated reads it back, and setUpViewPager opens that page, or today's weekday page when no
 * tab was given. Page selections are passed on to tabChangedListener by position. The pager must
 * be set up before initTabLayout, because the tab layout builds its tabs from the pager's adapter.
 */
package com.melralin.comic_novel.comic.views.webcomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.views.webcomic.WebComicItemTab.*
import com.melralin.comic_novel.databinding.WebComicFragmentBinding
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.main.comic.MainWeekItemTab

class WebComicFragment: BaseFragment() {
    companion object {
        private const val ITEM_CURRENT_DEFAULT = "item_current_default"

        /**
         * Returns null when there are no arguments, the key is absent, or the stored value is not
         * a WebComicItemTab.
         */
        fun getItemCurrentDefault(fragment: WebComicFragment): WebComicItemTab? {
            fragment.arguments?.let {
                if (it.containsKey(ITEM_CURRENT_DEFAULT)) {
                    val itemType = it.get(ITEM_CURRENT_DEFAULT)
                    if (itemType is WebComicItemTab) {
                        return itemType
                    }
                }
            }
            return null
        }

        /**
         * A null itemType leaves the Bundle without the key, so the fragment later opens today's
         * page rather than RANKING.
         */
        fun newInstance(itemType: MainWeekItemTab?): WebComicFragment {
            val fragment = WebComicFragment()
            val bundle = Bundle()

            itemType?.let {
                bundle.putSerializable(ITEM_CURRENT_DEFAULT, mapToWebComicItemTab(itemType))
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Maps each MainWeekItemTab onto the WebComicItemTab of the same name, and maps null to
         * RANKING.
         */
        private fun mapToWebComicItemTab(type: MainWeekItemTab?): WebComicItemTab {
            return when(type) {
                null, MainWeekItemTab.RANKING -> WebComicItemTab.RANKING
                MainWeekItemTab.MON -> WebComicItemTab.MON
                MainWeekItemTab.TUE -> WebComicItemTab.TUE
                MainWeekItemTab.WED -> WebComicItemTab.WED
                MainWeekItemTab.THU -> WebComicItemTab.THU
                MainWeekItemTab.FRI -> WebComicItemTab.FRI
                MainWeekItemTab.SAT -> WebComicItemTab.SAT
                MainWeekItemTab.SUN -> WebComicItemTab.SUN
                MainWeekItemTab.COMPLETED -> WebComicItemTab.COMPLETED
            }
        }
    }

    interface TabChangedListener {
        fun onTabChanged(position: Int)
    }

    /**
     * Receives the ViewPager position, not a WebComicItemTab. Following the addPage order,
     * position 0 is RANKING and 8 is COMPLETED.
     */
    var tabChangedListener: TabChangedListener? = null
    private var itemCurrentDefault: WebComicItemTab? = null

    private lateinit var webComicFragmentBinding: WebComicFragmentBinding

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        webComicFragmentBinding = WebComicFragmentBinding.inflate(inflater, container, false)
            .apply {
                // Ties data-binding observers to the view's lifecycle, so they stop when the view
                // is destroyed even if the fragment survives.
                this.lifecycleOwner = this@WebComicFragment.viewLifecycleOwner
            }
        return webComicFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before initView, which reads it to pick the starting page.
        itemCurrentDefault = getItemCurrentDefault(this)

        initView()
    }

    private fun initView() {
        setUpViewPager()

        initTabLayout()
    }

    private fun setUpViewPager() {
        // childFragmentManager makes the page fragments children of this fragment. The order of
        // the addPage calls fixes each page's position.
        val webComicPageAdapter = WebComicPageAdapter(childFragmentManager).apply {
            addPage(WebComicPageAdapter.ItemPage(getString(R.string.web_comic_top50), RANKING))
            addPage(WebComicPageAdapter.ItemPage(getString(R.string.web_comic_mon), MON))
            addPage(WebComicPageAdapter.ItemPage(getString(R.string.web_comic_tue), TUE))
            addPage(WebComicPageAdapter.ItemPage(getString(R.string.web_comic_wed), WED))
            addPage(WebComicPageAdapter.ItemPage(getString(R.string.web_comic_thur), THU))
            addPage(WebComicPageAdapter.ItemPage(getString(R.string.web_comic_fri), FRI))
            addPage(WebComicPageAdapter.ItemPage(getString(R.string.web_comic_sat), SAT))
            addPage(WebComicPageAdapter.ItemPage(getString(R.string.web_comic_sun), SUN))
            addPage(WebComicPageAdapter.ItemPage(getString(R.string.web_comic_completed), COMPLETED))
        }

        webComicFragmentBinding.vpMainWebComic.apply {
            // Keeps all nine pages alive offscreen, so swiping does not destroy and rebuild their
            // views.
            offscreenPageLimit = webComicPageAdapter.count
            adapter = webComicPageAdapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    tabChangedListener?.onTabChanged(position)
                }
            })
        }

        // Starts from today's page, and an explicit tab overrides it. For example, on a Wednesday
        // with no argument, indexToday is 3 (WED). If the lookup yields null, currentItem is left
        // unset and the pager stays on page 0.
        var indexToday = webComicPageAdapter.indexByToDay
        itemCurrentDefault?.let { itemType ->
            indexToday = webComicPageAdapter.getIndexByItemType(itemType)
        }
        indexToday?.let { indexViewPager ->
            webComicFragmentBinding.vpMainWebComic.currentItem = indexViewPager
        }
    }

    private fun initTabLayout() {
        webComicFragmentBinding.tlMainWebComic.apply {
            // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, so the
            // adapter must already be attached.
            setupWithViewPager(webComicFragmentBinding.vpMainWebComic)
        }

        for (i in 0 until webComicFragmentBinding.tlMainWebComic.tabCount) {
            // Replaces each tab's default view with the custom layout. This only works after
            // setupWithViewPager has created the tabs.
            webComicFragmentBinding.tlMainWebComic.getTabAt(i)?.setCustomView(R.layout.item_tab_main_comic)
        }
    }
}
