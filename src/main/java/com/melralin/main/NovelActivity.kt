/*
 * Hosts two novel sections, web and E, in a single screen with two header tabs that swap a list
 * fragment into content_list_layout. The caller's "webNovel" extra picks which section shows
 * first, and isWebNovel then tracks the current section so that a tap on the active header is
 * ignored. Each switch restyles both headers, obtains a fresh fragment from the injected provider,
 * and asks the shared popups view model for banner popups, both on the switch and on later tab
 * changes inside the fragment. Navigation actions raised by hosted fragments arrive in
 * onNavigateTo and are turned into navigator calls with a matching content type.
 */
package com.melralin.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.melralin.comic_novel.comic.views.ecomic.EComicRankingFragment
import com.melralin.comic_novel.comic.views.ecomic.EComicSectionFragment
import com.melralin.comic_novel.comic.views.sale.SaleTitleFragment
import com.melralin.comic_novel.comic.views.webcomic.WebComicCompletedFragment
import com.melralin.comic_novel.comic.views.webcomic.WebComicFragment
import com.melralin.comic_novel.comic.views.webcomic.WebComicRankingFragment
import com.melralin.comic_novel.comic.views.webcomic.WebComicWeekFragment
import com.melralin.comic_novel.novel.views.enovel.ENovelFragment
import com.melralin.comic_novel.novel.views.enovel.ENovelRankingFragment
import com.melralin.comic_novel.novel.views.enovel.ENovelSectionFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelCompletedFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelRankingFragment
import com.melralin.comic_novel.novel.views.webnovel.WebNovelWeekFragment
import com.melralin.common.BaseActivity
import com.melralin.common.enums.TargetType
import com.melralin.common.extension.replaceFragment
import com.melralin.common.navigation.NavigateAction
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.domain.entities.TitleLevel
import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.PackageNavigator
import com.melralin.navigation.main.comic.MainWeekItemTab
import com.melralin.navigation.main.novel.MainNovelFragmentProvider
import com.melralin.navigation.main.popup.PopupBannerGroup
import com.melralin.navigation.main.popup.PopupRequest
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NovelActivity : BaseActivity() {

    /**
     * Koin resolves these lazily on first access, so they are only touched once onCreate has
     * started selecting a section.
     */
    private val mainNovelFragmentProvider: MainNovelFragmentProvider by inject()
    private val chapterNavigator: ChapterNavigator by inject()
    private val packageNavigator: PackageNavigator by inject()
    private val schemeManager: SchemeManager by inject()
    private val chapterDetailNavigator: ChapterDetailNavigator by inject()

    /**
     * Every popup request in this screen goes through this view model, scoped to the activity by
     * Koin's viewModel().
     */
    private val showPopupsSharedViewModel: ShowPopupsSharedViewModel by viewModel()

    private lateinit var titleHeaderW: TextView
    private lateinit var titleHeaderE: TextView
    private var eFragment: Fragment? = null
    private var webFragment: Fragment? = null
    /**
     * Written by both select methods and read by the header click handlers.
     */
    private var isWebNovel: Boolean = false

    companion object {
        /**
         * The "webNovel" key written here is the same key onCreate reads, so the two strings must
         * stay in step.
         */
        fun start(activity: Activity, webNovel: Boolean) {
            val intent = Intent(activity, NovelActivity::class.java)
            intent.putExtra("webNovel", webNovel)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_novel)
        // Android's getBoolean gives false for an absent key, and the safe call gives null when
        // the intent carries no extras at all.
        isWebNovel = intent.extras?.getBoolean("webNovel").defaultFalse()
        // Both headers must be bound before selectWeb or selectE runs, because both methods
        // restyle them.
        titleHeaderW = findViewById(R.id.titleHeaderW)
        titleHeaderE = findViewById(R.id.titleHeaderE)

        if (isWebNovel) {
            // A launch into the web section uses the default isRanking of true, so it opens the
            // ranking tab and requests the ranking popup, while a header tap below passes false.
            selectWeb()
        } else {
            selectE()
        }

        findViewById<View>(R.id.homeNovelBack).setOnClickListener {
            finish()
        }

        titleHeaderW.setOnClickListener {
            // Skipping the call when web is already active avoids rebuilding the fragment and
            // asking for the same popups again.
            if (!isWebNovel)
                selectWeb(false)
        }

        titleHeaderE.setOnClickListener {
            if (isWebNovel)
                selectE()
        }
    }

    /**
     * Highlights the web header, builds the web fragment (ranking tab or none, depending on
     * isRanking), and only places it after its tab listener is attached.
     */
    private fun selectWeb(isRanking: Boolean = true) {
        titleHeaderW.setBackgroundResource(R.drawable.bg_header_comic_novel)
        // A resource id of 0 clears the background, which removes the highlight from the E header.
        titleHeaderE.setBackgroundResource(0)
        titleHeaderW.setTextColor(Color.WHITE)
        titleHeaderE.setTextColor(Color.BLACK)

        val fragment = getWebNovelFragment(isRanking)
        isWebNovel = true
        if (isRanking) {
            showPopupsSharedViewModel.requestShowPopups(
                listOf(PopupRequest.PopupBanner(PopupBannerGroup.GROUP_RANKING))
            )
        }

        if (fragment is WebNovelFragment) {
            fragment.tabChangedListener = object :
                WebComicFragment.TabChangedListener {
                override fun onTabChanged(position: Int) {
                    // Tab positions map to popup groups: 0 asks for the ranking group, 8 asks for
                    // nothing, and any other position, for example 3, asks for
                    // GROUP_NOVEL_WEBNOVEL.
                    when (position) {
                        0 -> showPopupsSharedViewModel.requestShowPopups(listOf(PopupRequest.PopupBanner(PopupBannerGroup.GROUP_RANKING)))
                        8 -> {} // no popup for this tab
                        else -> showPopupsSharedViewModel.requestShowPopups(
                            listOf(
                                PopupRequest.PopupBanner(
                                    PopupBannerGroup.GROUP_NOVEL_WEBNOVEL
                                )
                            )
                        )
                    }
                }
            }
        }

        // By this point the listener is already attached, so tab changes raised once the fragment
        // is shown reach it.
        replaceFragment(fragment, R.id.content_list_layout)
    }

    /**
     * Unlike selectWeb, this always requests the ranking popup, and it places the fragment before
     * setting the flag and the listener.
     */
    private fun selectE() {
        titleHeaderW.setBackgroundResource(0)
        titleHeaderE.setBackgroundResource(R.drawable.bg_header_comic_novel)
        titleHeaderW.setTextColor(Color.BLACK)
        titleHeaderE.setTextColor(Color.WHITE)

        val fragment = getENovelFragment()
        replaceFragment(fragment, R.id.content_list_layout)

        isWebNovel = false
        showPopupsSharedViewModel.requestShowPopups(
            listOf(PopupRequest.PopupBanner(PopupBannerGroup.GROUP_RANKING))
        )

        if (fragment is ENovelFragment) {
            fragment.tabChangedListener = object :
                WebComicFragment.TabChangedListener {
                override fun onTabChanged(position: Int) {
                    // Only tab 0 triggers a request, and every other position is ignored here.
                    when (position) {
                        0 ->
                            showPopupsSharedViewModel.requestShowPopups(listOf(PopupRequest.PopupBanner(PopupBannerGroup.GROUP_RANKING)))
                    }
                }
            }
        }
    }

    /**
     * Each ChapterNavigateAction class maps to a fixed content type, with comic actions handled as
     * well as novel ones, and this when has no else branch, so any other action does nothing.
     */
    override fun onNavigateTo(action: NavigateAction.ToAction) {
        when (action) {
            is WebComicRankingFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.WEB_COMIC
            )

            is WebComicWeekFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.WEB_COMIC
            )

            is WebComicCompletedFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.WEB_COMIC
            )

            is EComicRankingFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.E_COMIC
            )

            is EComicSectionFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.E_COMIC
            )

            is SaleTitleFragment.ChapterNavigateAction -> when (action.titleLevel) {
                // A sale title at VOLUME level opens as E_COMIC, and every other level opens as
                // WEB_COMIC.
                TitleLevel.VOLUME -> chapterNavigator.openChapterActivity(
                    this,
                    action.titleId,
                    TitleContentType.E_COMIC
                )

                else -> chapterNavigator.openChapterActivity(
                    this,
                    action.titleId,
                    TitleContentType.WEB_COMIC
                )
            }

            is WebNovelRankingFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.WEB_NOVEL
            )

            is WebNovelWeekFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.WEB_NOVEL
            )

            is WebNovelCompletedFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.WEB_NOVEL
            )

            is ENovelRankingFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.E_NOVEL
            )

            is ENovelSectionFragment.ChapterNavigateAction -> chapterNavigator.openChapterActivity(
                this,
                action.titleId,
                TitleContentType.E_NOVEL
            )

            is ENovelSectionFragment.DeeplinkNavigateAction ->
                onWeeklyBannerClick(
                    action.target,
                    action.targetUrl,
                    action.linkUrl,
                    action.optionalParam,
                    TitleContentType.E_NOVEL
                )
        }
    }

    /**
     * Dispatches a banner tap by its target type, parsing numeric ids out of linkUrl; if parsing
     * fails, for example "12a" turns into null, the tap is silently dropped, whereas "12" opens
     * package or title 12.
     */
    private fun onWeeklyBannerClick(
        target: TargetType,
        targetUrl: String,
        linkUrl: String,
        optinalParam: String,
        contentType: TitleContentType
    ) {
        when (target) {
            TargetType.COMICPACKAGE -> linkUrl.toIntOrNull()?.let {
                packageNavigator.openPackageActivity(
                    activity = this,
                    packageId = it,
                    isComicPackage = true
                )
            }

            TargetType.NOVELPACKAGE -> linkUrl.toIntOrNull()?.let {
                packageNavigator.openPackageActivity(
                    activity = this,
                    packageId = it,
                    isComicPackage = false
                )
            }

            // DEEPLINK hands linkUrl to the scheme manager, while the fallback branch below hands
            // it targetUrl instead.
            TargetType.DEEPLINK -> schemeManager.process(this, linkUrl)
            TargetType.CHAPTER -> {
                val titleId = linkUrl.toIntOrNull()
                // The title id comes from linkUrl and the chapter id from optinalParam, and
                // nothing opens unless both parse, so "7" with "" does nothing.
                val chapterId = optinalParam.toIntOrNull()

                if (titleId != null && chapterId != null) {
                    // The FINISH back action is passed on to the chapter detail navigator.
                    chapterDetailNavigator.openChapterDetail(
                        activity = this,
                        titleId = titleId,
                        chapterId = chapterId,
                        contentType = contentType,
                        backAction = ChapterDetailNavigator.BackAction.FINISH,
                    )
                }
            }

            // The content type is the one passed in by the caller, which from onNavigateTo is
            // always E_NOVEL.
            TargetType.TITLE -> linkUrl.toIntOrNull()?.let {
                chapterNavigator.openChapterActivity(
                    activity = this,
                    titleId = it,
                    contentType = contentType
                )
            }

            else -> schemeManager.process(this, targetUrl)
        }
    }

    /**
     * Asks the provider for the web novel fragment opened on the RANKING tab, or with no tab when
     * isRanking is false. The !! throws if the provider returns null.
     */
    private fun getWebNovelFragment(isRanking: Boolean): Fragment {
        val fragment = if (isRanking)
            mainNovelFragmentProvider.getWebNovel(MainWeekItemTab.RANKING)
        else
            mainNovelFragmentProvider.getWebNovel(null)
        webFragment = fragment
        return fragment!!
    }

    /**
     * The E fragment is always requested with no tab, and the !! throws if the provider returns
     * null.
     */
    private fun getENovelFragment(): Fragment {
        val fragment = mainNovelFragmentProvider.getENovel(null)
        eFragment = fragment
        return fragment!!
    }
}
