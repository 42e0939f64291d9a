/*
 * Hosts a ViewPager of nine web novel pages with a TabLayout linked to it. newInstance stores the
 * requested MainWeekItemTab in the arguments, converted to a WebNovelItemTab. onCreate reads it
 * back, then onViewCreated builds the pager and then the tabs. The pager opens on the requested
 * page, or on today's weekday when none was given. Each page selection is passed to
 * tabChangedListener as a position.
 */
package com.melralin.comic_novel.novel.views.webnovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.views.webcomic.WebComicFragment
import com.melralin.comic_novel.databinding.WebNovelFragmentBinding
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.main.comic.MainWeekItemTab

class WebNovelFragment : BaseFragment() {
    /**
     * Set in onCreate from the arguments. It is null when no tab was passed, and the pager then
     * opens on today's weekday.
     */
    private var itemCurrentDefault: WebNovelItemTab? = null
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var webNovelFragmentBinding: WebNovelFragmentBinding
    /**
     * Receives each selected page position. While it is null, selections are not reported.
     */
    var tabChangedListener: WebComicFragment.TabChangedListener? = null

    companion object {
        private const val ITEM_CURRENT_DEFAULT = "item_current_default"
        /**
         * A null itemType leaves the bundle empty, so getItemCurrentDefault later returns null.
         */
        fun newInstance(itemType: MainWeekItemTab?): WebNovelFragment {
            val fragment = WebNovelFragment()
            // Supply the default tab as an argument.
            val bundle = Bundle()
            itemType?.let { bundle.putSerializable(ITEM_CURRENT_DEFAULT, mapToWebNovelItemTab(it)) }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Returns null when there are no arguments, the key is missing, or the stored value is not
         * a WebNovelItemTab.
         */
        fun getItemCurrentDefault(fragment: WebNovelFragment): WebNovelItemTab? {
            if (fragment.arguments != null && fragment.arguments!!.containsKey(ITEM_CURRENT_DEFAULT)) {
                val itemType = fragment.arguments!!.get(ITEM_CURRENT_DEFAULT)
                return if (itemType is WebNovelItemTab) {
                    itemType
                } else {
                    null
                }
            }
            return null
        }

        /**
         * Maps each constant to the one with the same name, e.g. MainWeekItemTab.WED becomes
         * WebNovelItemTab.WED. A null input falls back to RANKING.
         */
        private fun mapToWebNovelItemTab(itemType: MainWeekItemTab?): WebNovelItemTab {
            return when (itemType ?: MainWeekItemTab.RANKING) {
                MainWeekItemTab.RANKING -> WebNovelItemTab.RANKING
                MainWeekItemTab.MON -> WebNovelItemTab.MON
                MainWeekItemTab.TUE -> WebNovelItemTab.TUE
                MainWeekItemTab.WED -> WebNovelItemTab.WED
                MainWeekItemTab.THU -> WebNovelItemTab.THU
                MainWeekItemTab.FRI -> WebNovelItemTab.FRI
                MainWeekItemTab.SAT -> WebNovelItemTab.SAT
                MainWeekItemTab.SUN -> WebNovelItemTab.SUN
                MainWeekItemTab.COMPLETED -> WebNovelItemTab.COMPLETED
            }
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the value is ready before onViewCreated calls setUpViewPager.
        itemCurrentDefault = getItemCurrentDefault(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        webNovelFragmentBinding = WebNovelFragmentBinding.inflate(inflater, container, false).also {
            // Ties the binding's LiveData observation to the view's lifetime rather than the
            // fragment's.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return webNovelFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The pager must come first, because setupWithViewPager builds the tabs from the adapter's
        // page titles.
        setUpViewPager()
        initTabLayout()
    }

    private fun setUpViewPager() {
        // Insertion order sets the page indices: RANKING is 0, MON to SUN are 1 to 7, and
        // COMPLETED is 8. The index lookups below depend on this order.
        val adapter = WebNovelPageAdapter(childFragmentManager).apply {
            addPage(
                WebNovelPageAdapter.ItemPage(
                    getString(R.string.web_comic_top50),
                    WebNovelItemTab.RANKING
                )
            )
            addPage(
                WebNovelPageAdapter.ItemPage(
                    getString(R.string.web_comic_mon),
                    WebNovelItemTab.MON
                )
            )
            addPage(
                WebNovelPageAdapter.ItemPage(
                    getString(R.string.web_comic_tue),
                    WebNovelItemTab.TUE
                )
            )
            addPage(
                WebNovelPageAdapter.ItemPage(
                    getString(R.string.web_comic_wed),
                    WebNovelItemTab.WED
                )
            )
            addPage(
                WebNovelPageAdapter.ItemPage(
                    getString(R.string.web_comic_thur),
                    WebNovelItemTab.THU
                )
            )
            addPage(
                WebNovelPageAdapter.ItemPage(
                    getString(R.string.web_comic_fri),
                    WebNovelItemTab.FRI
                )
            )
            addPage(
                WebNovelPageAdapter.ItemPage(
                    getString(R.string.web_comic_sat),
                    WebNovelItemTab.SAT
                )
            )
            addPage(
                WebNovelPageAdapter.ItemPage(
                    getString(R.string.web_comic_sun),
                    WebNovelItemTab.SUN
                )
            )
            addPage(
                WebNovelPageAdapter.ItemPage(
                    getString(R.string.web_comic_completed),
                    WebNovelItemTab.COMPLETED
                )
            )
        }
        webNovelFragmentBinding.vpMainWebNovel.apply {
            // Sets the limit to the page count, 9 here, so every page stays alive and switching
            // pages never recreates its neighbours.
            offscreenPageLimit = adapter.count
            this.adapter = adapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Passes the raw position, not the tab type; for example, 0 means RANKING.
                    tabChangedListener?.onTabChanged(position)
                }
            })
        }
        // Example: on a Wednesday with no default the index is 3, but a COMPLETED default
        // overrides it to 8.
        var indexCurrent: Int? = adapter.getIndexByToDay()
        itemCurrentDefault?.let {
            indexCurrent = adapter.getIndexByItemType(it)
        }
        // A null index leaves the pager on its first page, RANKING.
        indexCurrent?.let {
            webNovelFragmentBinding.vpMainWebNovel.currentItem = it
        }
    }

    private fun initTabLayout() {
        webNovelFragmentBinding.tlMainWebNovel.apply {
            setupWithViewPager(webNovelFragmentBinding.vpMainWebNovel)
        }

        // Runs after setupWithViewPager so the tabs already exist, one per page.
        for (i in 0 until webNovelFragmentBinding.tlMainWebNovel.tabCount) {
            val tab = webNovelFragmentBinding.tlMainWebNovel.getTabAt(i)
            // A null tab is skipped by the safe call.
            tab?.setCustomView(R.layout.item_tab_main_novel)
        }
    }
}
