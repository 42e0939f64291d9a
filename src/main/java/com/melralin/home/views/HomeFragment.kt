/*
 * Builds the Home tab's list and routes its taps. setUpRecyclerView registers one binder per row
 * model on a MultiTypeAdapter and observes each binder's click LiveData. Each tap goes through
 * click(), keyed by a name, into a small callback object. The callback usually logs through
 * sendHomeGa4Event, then calls one of the public on...Click methods here. Those methods open a
 * chapter, a navigator screen, a scheme link or a navigateTo action. homeBinding is filled in
 * onCreateView, so initView, requestHome and every method that touches the list must run after it;
 * the companion's flags are shared by every instance.
 */
package com.melralin.home.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.bus.HomeBadgeNewBus
import com.melralin.common.enums.TargetType
import com.melralin.common.extension.applyToggleFloatingBanner
import com.melralin.common.extension.dpToPx
import com.melralin.common.log.AnalyticsLogBody
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.widget.ComicoRefreshView
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.utils.DoubleClickPrevent
import com.melralin.home.databinding.HomeFragmentBinding
import com.melralin.home.model.ShareType
import com.melralin.home.viewbinder.actions.HomeActionsViewBinder
import com.melralin.home.viewbinder.banner.HomeFakeFloatingBannerViewBinder
import com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder
import com.melralin.home.viewbinder.banner.ICouponClick
import com.melralin.home.viewbinder.events.EnumEventType
import com.melralin.home.viewbinder.events.HomeEventListItemViewBinder
import com.melralin.home.viewbinder.events.HomeEventsViewBinder
import com.melralin.home.viewbinder.foryou.HomeForYouViewBinder
import com.melralin.home.viewbinder.hashtag.HomeHashTagListItemViewBinder
import com.melralin.home.viewbinder.hashtag.HomeHashTagViewBinder
import com.melralin.home.viewbinder.history.HomeHistoriesViewBinder
import com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder
import com.melralin.home.viewbinder.latest.HomeLatestViewBinder
import com.melralin.home.viewbinder.latest.ItemLatestModel
import com.melralin.home.viewbinder.line_banner.HomeLineBannerViewBinder
import com.melralin.home.viewbinder.ranking.HomeRankingListItemViewBinder
import com.melralin.home.viewbinder.ranking.HomeRankingOtmViewBinder
import com.melralin.home.viewbinder.ranking.HomeRankingViewBinder
import com.melralin.home.viewbinder.recommendation.HomeRecommendationRectangleViewBinder
import com.melralin.home.viewbinder.recommendation.HomeRecommendationRefreshViewBinder
import com.melralin.home.viewbinder.recommendation.HomeRecommendationSquareViewBinder
import com.melralin.home.viewbinder.recommendation.HomeRecommendationTitleViewBinder
import com.melralin.home.viewbinder.related.HomeRelatedListItemViewBinder
import com.melralin.home.viewbinder.related.HomeRelatedTitlesViewBinder
import com.melralin.home.viewbinder.share.HomeShareViewBinder
import com.melralin.home.viewbinder.video_title.HomeVideoTitleItemViewBinder
import com.melralin.home.viewbinder.video_title.HomeVideoTitleViewBinder
import com.melralin.home.viewbinder.wish.HomeWishItemViewBinder
import com.melralin.home.viewbinder.wish.HomeWishViewBinder
import com.melralin.navigation.ComicoShareNavigator
import com.melralin.navigation.HashTagNavigator
import com.melralin.navigation.StoryNavigator
import com.melralin.navigation.TutorialNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The Home tab. The list is built by the layout's itemsHome binding from HomeViewModel's model; this
 * fragment registers the row binders and turns their taps into navigation.
 */
class HomeFragment : BaseFragment() {

    /**
     * These fields live on the class, not the instance, so they outlast the fragment's view and
     * are shared by every HomeFragment. Of them, only wishRefresh is written in this class: the
     * refresh listener sets it true and the list's next ACTION_DOWN sets it false.
     */
    companion object {
        // Scroll positions of the history and wish strips, kept while their rows are rebound.
        var historyCurrentPos = intArrayOf(0, 0)
        var wishCurrentPos = intArrayOf(0, 0)

        // True from a pull-to-refresh until the next touch on the list: the strips go back to their
        // first item instead of their saved position.
        var wishRefresh = false

        fun newInstance() = HomeFragment()
    }

    /**
     * Destinations without arguments are singleton objects. The two with arguments are data
     * classes, so actions built from equal arguments compare equal.
     */
    object ProfileLinkAccountsNavigateAction : NavigateAction.ToAction()
    object RankingWebComicNavigateAction : NavigateAction.ToAction()
    object RankingWebNovelNavigateAction : NavigateAction.ToAction()
    object RankingEComicNavigateAction : NavigateAction.ToAction()
    object RankingENovelNavigateAction : NavigateAction.ToAction()
    object SaleTitleNavigateAction : NavigateAction.ToAction()
    object RankingTop50NavigateAction : NavigateAction.ToAction()
    object HomeLatestNavigateAction : NavigateAction.ToAction()
    object ForYouNavigateAction : NavigateAction.ToAction()
    data class ChapterNavigateAction(val titleId: Int, val contentType: TitleContentType) : NavigateAction.ToAction()
    data class StoryNavigateAction(val titles: List<StoryNavigator.Title>, val titleId: Int) : NavigateAction.ToAction()

    /**
     * Created on first access. The provider's result is cast to HomeViewModel, so any other type
     * throws ClassCastException here. It is public, like schemeManager, because the click
     * callbacks in this package read it directly.
     */
    val mHomeViewModel by lazy { HomeFragmentHomeViewModelProvider(this, null, null)() as HomeViewModel }
    val schemeManager by lazy(InjectSchemeManager(this, null, null))
    val hashTagListNavigator by lazy(HomeFragmentHashTagListNavigatorInjector(this, null, null))
    /**
     * Each of these delegates resolves its dependency on first use, not when the fragment is
     * constructed.
     */
    private val analyticsLog by lazy(InjectAnalyticsLog(this, null, null))
    private val chapterNavigator by lazy(InjectChapterNavigator(this, null, null))
    private val couponNavigator by lazy(InjectCouponNavigator(this, null, null))
    private val loginManager by lazy(InjectLoginManager(this, null, null))
    private val tutorialNavigator by lazy(InjectTutorialNavigator(this, null, null))
    private val homeBadgeNewBusSender by lazy(InjectHomeBadgeNewBusSender(this, null, null))
    /**
     * The receiver is built with the fragment's own lifecycle, passed in as an injection
     * parameter, rather than the view's lifecycle.
     */
    private val couponBusReceiver by lazy(InjectCouponBusReceiver(this, null) { parametersOf(lifecycle) })
    private val giftListNavigator by lazy(HomeFragmentGiftListNavigatorInjector(this, null, null))
    private val gachaNavigator by lazy(HomeFragmentGachaNavigatorInjector(this, null, null))
    private val attendanceNavigator by lazy(HomeFragmentAttendanceNavigatorInjector(this, null, null))
    private val packageNavigator by lazy(HomeFragmentPackageNavigatorInjector(this, null, null))
    private val homeContentListNavigator by lazy(HomeFragmentHomeContentListNavigatorInjector(this, null, null))
    /**
     * Koin's inject() is lazy too, so these are resolved on first call.
     */
    private val hashTagNavigator: HashTagNavigator by inject()
    private val comicoShareNavigator: ComicoShareNavigator by inject()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var homeBinding: HomeFragmentBinding
    /**
     * Belongs to the fragment instance, not its view. The span lookup reads its items to size each
     * row, so item order decides the grid layout.
     */
    private val homeAdapter = MultiTypeAdapter()
    /**
     * One guard for every row. Taps are told apart only by the name passed to click().
     */
    private val doubleClickPrevent = DoubleClickPrevent()

    override fun getViewModel(): BaseViewModel = mHomeViewModel

    /**
     * Setting viewLifecycleOwner lets the layout's LiveData bindings stop when the view is
     * destroyed, even while the fragment lives on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        homeBinding = HomeFragmentBinding.inflate(inflater, container, false)
        homeBinding.viewModel = mHomeViewModel
        homeBinding.lifecycleOwner = viewLifecycleOwner
        return homeBinding.root
    }

    /**
     * initView runs before requestHome, so the binders, adapter and observers are in place before
     * the first load is asked for. The tutorial request is made on every view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        requestHome()
        activity?.let { tutorialNavigator.openTutorial(it, TutorialNavigator.TutorialType.HOME) }
    }

    private fun initView() {
        setUpRecyclerView()
        // The refresh indicator is a 40 × 40 dp view floating over the list.
        homeBinding.swipeRefreshHome.setRefreshView(
            activity?.let { ComicoRefreshView(it) },
            ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
        )
        homeBinding.swipeRefreshHome.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
        // The flag is raised before the reload, so the strips rebound by that load start from
        // their first item.
        homeBinding.swipeRefreshHome.setOnRefreshListener {
            wishRefresh = true
            requestHome()
        }
        // A new callback is built on each tap, so it reads the view model's current banner. These
        // two taps bypass click() and are not debounced.
        homeBinding.imgFloatingBanner.setOnClickListener { FloatingBannerClickCallback(this)() }
        homeBinding.imgCloseFloatingBanner.setOnClickListener { FloatingBannerCloseClickCallback(this)() }
        // Each load or dismissal of the floating banner decides again whether scrolling hides it.
        mHomeViewModel.floatingBannerRefresh.observe(viewLifecycleOwner) {
            // A banner counts as valid only when its imageUrl is non-empty; a null entity or a
            // null url both count as empty.
            val isValidFloatBanner = mHomeViewModel.homeModel.floatingBannerEntity?.imageUrl.defaultEmpty().isNotEmpty()
            homeBinding.rvHome.applyToggleFloatingBanner(
                homeBinding.root as ViewGroup,
                homeBinding.layoutFloatingBanner,
                ShouldDisplayFloatingBannerCallback(isValidFloatBanner)
            )
        }
        // Each new gift flag is forwarded to the bus as a GIFT badge.
        mHomeViewModel.isHasNewGift.observe(viewLifecycleOwner) {
            homeBadgeNewBusSender.sendIsNew(it, HomeBadgeNewBus.HomeBadgeType.GIFT)
        }
        // The coupon icon state goes to the view model. A holder update only clears the shared
        // CheckCouponHolder.
        couponBusReceiver.subscribeShowHomeCouponIconEvent { mHomeViewModel.updateHasCoupon(it) }
        couponBusReceiver.subscribeCouponHolderUpdate(ClearCouponHolderCallback)
    }

    private fun setUpRecyclerView() {
        // Recommendations sit three to a row; every other row takes the whole width.
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // getOrNull makes a position beyond the items list take the full width instead of
            // throwing. For example, three square models in a row take 1 span each and fill the
            // 3-span row, while a ranking model takes all 3.
            override fun getSpanSize(position: Int): Int = when (homeAdapter.items.getOrNull(position)) {
                is HomeRecommendationSquareViewBinder.RecommendationSquareModel,
                is HomeRecommendationRectangleViewBinder.RecommendationRectangleModel -> 1
                else -> 3
            }
        }
        homeBinding.rvHome.layoutManager = gridLayoutManager
        // The listener never consumes touches, since it always returns false. It only watches for
        // ACTION_DOWN to end the refresh-reset period.
        homeBinding.rvHome.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) wishRefresh = false
                return false
            }
        })
        // Every binder's LiveData below is observed with the view's lifecycle. Its observers are
        // therefore removed with the view and added again the next time the view is created.
        val owner = viewLifecycleOwner

        // The coupon tap is handled directly by this listener, not through click(), so it has no
        // debounce.
        val topBannerViewBinder = HomeTopBannerSlideViewBinder(object : ICouponClick {
            override fun onCouponClick() {
                activity?.let {
                    // Guests link an account first; the coupon screen answers MainActivity's
                    // premium gacha request code.
                    if (loginManager.isGuest) navigateTo(ProfileLinkAccountsNavigateAction)
                    else couponNavigator.openCouponForResult(it)
                }
            }
        })
        // Row binders follow one pattern: the binder emits the tapped item through LiveData, and
        // the observer wraps a callback in click() under a name. Square and rectangle
        // recommendations both use the name "recommendation".
        topBannerViewBinder.itemClickLiveData.observe(owner) { click("topBanner", TopBannerClickCallback(it, this)) }
        homeAdapter.register(HomeTopBannerSlideViewBinder.BannersModel::class.java, topBannerViewBinder)

        val actionsViewBinder = HomeActionsViewBinder(owner)
        actionsViewBinder.itemClickLiveData.observe(owner) { click("action", ActionClickCallback(this, it)) }
        homeAdapter.register(HomeActionsViewBinder.HomeActionModel::class.java, actionsViewBinder)

        val wishViewBinder = HomeWishViewBinder(owner)
        wishViewBinder.itemClickLiveData.observe(owner) { click("wish", WishClickCallback(it, this)) }
        homeAdapter.register(HomeWishViewBinder.ViewBinderModel::class.java, wishViewBinder)

        val historiesViewBinder = HomeHistoriesViewBinder(owner, null)
        historiesViewBinder.itemClickLiveData.observe(owner) { click("history", HistoryClickCallback(it, this)) }
        historiesViewBinder.itemFavoriteClickLiveData.observe(owner) { click("historyFavorite", HistoryFavoriteClickCallback(this, it)) }
        homeAdapter.register(HomeHistoriesViewBinder.ViewBinderModel::class.java, historiesViewBinder)

        // "More" taps arrive through a listener interface rather than LiveData and are not passed
        // through click().
        val rankingOtmViewBinder = HomeRankingOtmViewBinder(owner, object : HomeRankingOtmViewBinder.IClickOtmMore {
            override fun onClickEventMore() = RankingOtmMoreCallback(this@HomeFragment)()
        })
        rankingOtmViewBinder.itemClickLiveData.observe(owner) { click("rankingOtm", RankingOtmClickCallback(it, this)) }
        homeAdapter.register(HomeRankingOtmViewBinder.ViewBinderModel::class.java, rankingOtmViewBinder)

        val recommendationTitleViewBinder = HomeRecommendationTitleViewBinder()
        recommendationTitleViewBinder.optionalLinkClickLiveData.observe(owner) { click("optionalLink", OptionalLinkClickCallback(this, it)) }
        homeAdapter.register(HomeRecommendationTitleViewBinder.TitleModel::class.java, recommendationTitleViewBinder)

        val recommendationRefreshViewBinder = HomeRecommendationRefreshViewBinder()
        recommendationRefreshViewBinder.refreshClickLiveData.observe(owner) { click("refresh", RecommendationRefreshClickCallback(it, this)) }
        homeAdapter.register(HomeRecommendationRefreshViewBinder.TitleModel::class.java, recommendationRefreshViewBinder)

        val squareViewBinder = HomeRecommendationSquareViewBinder()
        squareViewBinder.itemClickLiveData.observe(owner) { click("recommendation", SquareRecommendationClickCallback(it, this)) }
        homeAdapter.register(HomeRecommendationSquareViewBinder.RecommendationSquareModel::class.java, squareViewBinder)

        val rectangleViewBinder = HomeRecommendationRectangleViewBinder()
        rectangleViewBinder.itemClickLiveData.observe(owner) { click("recommendation", RectangleRecommendationClickCallback(it, this)) }
        homeAdapter.register(HomeRecommendationRectangleViewBinder.RecommendationRectangleModel::class.java, rectangleViewBinder)

        val relatedViewBinder = HomeRelatedTitlesViewBinder(owner)
        relatedViewBinder.itemClickLiveData.observe(owner) { click("related", RelatedTitleClickCallback(it, this)) }
        homeAdapter.register(HomeRelatedTitlesViewBinder.ViewBinderModel::class.java, relatedViewBinder)

        val forYouViewBinder = HomeForYouViewBinder(owner, object : HomeForYouViewBinder.IClickForYouMore {
            override fun onClickEventMore() = ForYouMoreCallback(this@HomeFragment)()
        })
        forYouViewBinder.itemClickLiveData.observe(owner) { click("forYou", ForYouClickCallback(it, this)) }
        homeAdapter.register(HomeForYouViewBinder.ViewBinderModel::class.java, forYouViewBinder)

        val rankingViewBinder = HomeRankingViewBinder(object : HomeRankingViewBinder.IClickRankingMore {
            override fun onClickEventMore() = RankingMoreCallback(this@HomeFragment)()
        })
        rankingViewBinder.itemClickLiveData.observe(owner) { click("ranking", RankingClickCallback(it, this)) }
        rankingViewBinder.itemClickMoreLiveData.observe(owner) { click("rankingType", RankingTypeClickCallback(this, it)) }
        homeAdapter.register(HomeRankingViewBinder.RankingModel::class.java, rankingViewBinder)

        val latestViewBinder = HomeLatestViewBinder(object : HomeLatestViewBinder.IClickLatestMore {
            override fun onClickEventMore() = LatestMoreCallback(this@HomeFragment)()
        })
        latestViewBinder.itemClickLiveData.observe(owner) { click("latest", LatestClickCallback(it, this)) }
        homeAdapter.register(HomeLatestViewBinder.LatestModel::class.java, latestViewBinder)

        val hashTagViewBinder = HomeHashTagViewBinder(owner, object : HomeHashTagViewBinder.IClickHashTagMore {
            override fun onClickEventMore() = HashTagMoreCallback(this@HomeFragment)()
        })
        hashTagViewBinder.itemClickLiveData.observe(owner) { click("hashTag", HashTagClickCallback(this, it)) }
        homeAdapter.register(HomeHashTagViewBinder.ViewBinderModel::class.java, hashTagViewBinder)

        val eventsViewBinder = HomeEventsViewBinder(owner)
        eventsViewBinder.itemClickLiveData.observe(owner) { click("event", EventClickCallback(it, this)) }
        homeAdapter.register(HomeEventsViewBinder.ViewBinderModel::class.java, eventsViewBinder)

        val videoTitleViewBinder = HomeVideoTitleViewBinder(owner)
        videoTitleViewBinder.itemClickLiveData.observe(owner) { click("videoTitle", VideoTitleClickCallback(it, this)) }
        homeAdapter.register(HomeVideoTitleViewBinder.ViewBinderModel::class.java, videoTitleViewBinder)

        val lineBannerViewBinder = HomeLineBannerViewBinder()
        // The line banner is handled inline. It sends no analytics event and only hands the
        // banner's deepLink to the scheme manager.
        lineBannerViewBinder.itemClickLiveData.observe(owner) { banner ->
            click("lineBanner") { activity?.let { schemeManager.process(it, banner.deepLink) } }
        }
        homeAdapter.register(HomeLineBannerViewBinder.ItemBannerModel::class.java, lineBannerViewBinder)

        val shareViewBinder = HomeShareViewBinder(owner)
        shareViewBinder.itemClickLiveData.observe(owner) { click("share", ShareClickCallback(this, it)) }
        homeAdapter.register(HomeShareViewBinder.ViewBinderModel::class.java, shareViewBinder)

        // The fake floating banner has no click observer, so its row only takes up space.
        homeAdapter.register(HomeFakeFloatingBannerViewBinder.FakeBannerModel::class.java, HomeFakeFloatingBannerViewBinder())
        // The adapter is attached only after every model class is registered.
        homeBinding.rvHome.adapter = homeAdapter
    }

    /** For You follows the title last read, as the reader keeps it. */
    private fun requestHome() {
        // Falls back to id 0 and an empty type when the preferences hold no For You entry.
        val pref = requireContext().getSharedPreferences("PREFERENCE_KEY_FOR_YOU", Context.MODE_PRIVATE)
        mHomeViewModel.requestHome(pref.getLong("PREFERENCE_KEY_FOR_YOU_TITLE_ID", 0L), pref.getString("PREFERENCE_KEY_FOR_YOU_TYPE", "").defaultEmpty())
    }

    /**
     * Runs block through doubleClickPrevent under name. Rows that pass the same name are therefore
     * checked under one key.
     */
    private fun click(name: String, block: () -> Unit) = doubleClickPrevent.checkAndRun(name, block = block)

    /**
     * Jumps to the first row without animation.
     */
    fun scrollToTop() {
        homeBinding.rvHome.scrollToPosition(0)
    }

    /**
     * Logs a "CTL" event whose area is "home_" plus source: source "latest" gives "home_latest".
     * titleName may be empty, as EventClickCallback passes "".
     */
    fun sendHomeGa4Event(titleId: String, titleType: String, titleName: String, source: String) {
        val logBody = AnalyticsLogBody("CTL")
        logBody.addParameter("ctl_area", "home_$source")
        logBody.addParameter("title_identity", titleId)
        logBody.addParameter("works_type", titleType)
        logBody.addParameter("works_name", titleName)
        analyticsLog.logEvent(logBody)
    }

    /**
     * Used when there is no title id. It sends the link as ctl_title instead of the title fields.
     */
    fun sendHomeGa4Event(link: String, source: String) {
        val logBody = AnalyticsLogBody("CTL")
        logBody.addParameter("ctl_area", "home_$source")
        logBody.addParameter("ctl_title", link)
        analyticsLog.logEvent(logBody)
    }

    /**
     * Gives the enum constant's name, for example "WEB_NOVEL".
     */
    fun getTitleTypeString(contentType: TitleContentType): String = contentType.name

    /**
     * Unlike the other overloads, this returns the target's typeName as it is, without mapping it
     * to a TitleContentType.
     */
    fun getTitleTypeString(target: TargetType): String = target.typeName

    /**
     * The ranking type is first mapped to a content type. RankingType.WEBNOVEL gives "WEBNOVEL",
     * then WEB_NOVEL, then "WEB_NOVEL"; WEBCOMIC falls to the default and gives "WEB_COMIC".
     */
    fun getTitleTypeString(rankingType: HomeRankingViewBinder.RankingType): String = getTitleTypeString(rankingType.toContentType())

    /**
     * Accepts both the underscored and the joined spelling of each type. Any other value falls back
     * to WEB_COMIC.
     */
    fun mapTitleType(type: String): TitleContentType = when (type) {
        "WEB_NOVEL", "WEBNOVEL" -> TitleContentType.WEB_NOVEL
        "E_COMIC", "ECOMIC" -> TitleContentType.E_COMIC
        "E_NOVEL", "ENOVEL" -> TitleContentType.E_NOVEL
        else -> TitleContentType.WEB_COMIC
    }

    /**
     * Relies on each RankingType name matching a spelling that mapTitleType accepts. A name it
     * does not accept becomes WEB_COMIC.
     */
    private fun HomeRankingViewBinder.RankingType.toContentType() = mapTitleType(name)

    /**
     * Does nothing once the fragment is detached, because activity is then null. The id is not
     * checked here.
     */
    private fun openChapter(titleId: Int, contentType: TitleContentType) {
        activity?.let { chapterNavigator.openChapterActivity(it, titleId, contentType) }
    }

    /**
     * Opens what a banner or recommendation points at: a title, a package, a content list or a
     * link. A link target goes to the scheme manager.
     */
    private fun openTarget(target: TargetType, titleId: Int, packageId: Int, contentListId: Int, link: String) {
        // Title targets open only for titleId > 0, and their typeName goes through mapTitleType,
        // so an unknown spelling opens as WEB_COMIC. Package targets need packageId > 0;
        // COMICPACKAGE passes true, NOVELPACKAGE false. PACKAGELIST and CONTENTSLIST are not
        // guarded. Every other target, DEEPLINK included, opens the link only when it is
        // non-empty.
        val activity = activity ?: return
        when (target) {
            TargetType.WEBCOMIC, TargetType.ECOMIC, TargetType.WEBNOVEL, TargetType.ENOVEL, TargetType.TITLE ->
                if (titleId > 0) openChapter(titleId, mapTitleType(target.typeName))
            TargetType.COMICPACKAGE, TargetType.NOVELPACKAGE ->
                if (packageId > 0) packageNavigator.openPackageActivity(activity, packageId, target == TargetType.COMICPACKAGE)
            TargetType.PACKAGELIST -> packageNavigator.openPackageListActivity(activity)
            TargetType.CONTENTSLIST -> homeContentListNavigator.openRecommendContent(activity, contentListId)
            else -> if (link.isNotEmpty()) schemeManager.process(activity, link)
        }
    }

    /**
     * GiftAction is matched by type and the other two by identity. A detached fragment ignores the
     * tap.
     */
    fun onActionClick(action: HomeActionsViewBinder.Action) {
        val activity = activity ?: return
        when (action) {
            is HomeActionsViewBinder.Action.GiftAction -> giftListNavigator.openGiftListActivity(activity)
            HomeActionsViewBinder.Action.GachaAction -> gachaNavigator.openGachaActivity(activity)
            HomeActionsViewBinder.Action.AttendanceAction -> attendanceNavigator.openWeeklyAttendance(activity)
        }
    }

    /**
     * Only DEEPLINK banners use targetLink; all others pass targetUrl. The content list id is
     * always 0, so a CONTENTSLIST banner opens list 0.
     */
    fun onTopBannerClick(banner: HomeTopBannerSlideViewBinder.Banner) =
        openTarget(banner.target, banner.titleId, banner.packageID, 0,
            if (banner.target == TargetType.DEEPLINK) banner.targetLink else banner.targetUrl)

    /**
     * Square and rectangle items take the same route. Both pass their own contentListId and
     * targetUrl.
     */
    fun onERecommendationClick(item: HomeRecommendationSquareViewBinder.RecommendationSquareModel) =
        openTarget(item.target, item.titleID, item.packageID, item.contentListId, item.targetUrl)

    fun onWRecommendationClick(item: HomeRecommendationRectangleViewBinder.RecommendationRectangleModel) =
        openTarget(item.target, item.titleID, item.packageID, item.contentListId, item.targetUrl)

    /**
     * The TITLE case calls openChapter with no id check. DEEPLINK opens targetLink; PACKAGELIST
     * opens the package list; every other type opens nextUrl. Neither link is checked for
     * emptiness.
     */
    fun onEventClick(event: HomeEventListItemViewBinder.EventItemModel) {
        val activity = activity ?: return
        when (event.type) {
            EnumEventType.TITLE -> openChapter(event.titleId, mapTitleType(event.target))
            EnumEventType.PACKAGELIST -> packageNavigator.openPackageListActivity(activity)
            EnumEventType.DEEPLINK -> schemeManager.process(activity, event.targetLink)
            else -> schemeManager.process(activity, event.nextUrl)
        }
    }

    fun onHistoryClick(history: HomeHistoryListItemViewBinder.HistoryItemModel) = openChapter(history.titleId, history.contentType)

    /**
     * The view model is told to reset this history item before the title is favorited. Both calls
     * receive the same item.
     */
    fun onHistoryFavoriteClick(history: HomeHistoryListItemViewBinder.HistoryItemModel) {
        mHomeViewModel.resetItemOfHomeListHistory(history)
        mHomeViewModel.favoriteTitleForHistory(history)
    }

    fun homeWishClick(wishItem: HomeWishItemViewBinder.WishItemModel) = openChapter(wishItem.titleId, wishItem.contentType)

    /**
     * The story screen gets the view model's whole list of video titles, plus the id of the one
     * tapped.
     */
    fun homeVideoTitleClick(videoTitle: HomeVideoTitleItemViewBinder.VideoTitleItemModel) =
        navigateTo(StoryNavigateAction(mHomeViewModel.getListVideoTitle(), videoTitle.titleId))

    /**
     * The latest item's contentType is a string, so it is mapped with mapTitleType before opening.
     */
    fun onLatestClick(latest: ItemLatestModel) = openChapter(latest.titleId, mapTitleType(latest.contentType))

    /**
     * The ranking item's type is converted through toContentType, following the same mapping as
     * getTitleTypeString.
     */
    fun onRankingClick(ranking: HomeRankingListItemViewBinder.ItemRankingModel) =
        openChapter(ranking.titleId, ranking.contentType.toContentType())

    /**
     * This is a when expression with no else branch, so these four branches cover every
     * RankingType. A new value will not compile until it gets a branch here.
     */
    fun onRankingTypeClick(rankingType: HomeRankingViewBinder.RankingType) = navigateTo(
        when (rankingType) {
            HomeRankingViewBinder.RankingType.WEBCOMIC -> RankingWebComicNavigateAction
            HomeRankingViewBinder.RankingType.ECOMIC -> RankingEComicNavigateAction
            HomeRankingViewBinder.RankingType.WEBNOVEL -> RankingWebNovelNavigateAction
            HomeRankingViewBinder.RankingType.ENOVEL -> RankingENovelNavigateAction
        }
    )

    /**
     * Only the hashtag's id is passed on, and only while the fragment is attached.
     */
    fun onHashTagClick(hashTag: HomeHashTagListItemViewBinder.HashTagItemModel) {
        activity?.let { hashTagNavigator.openHashTag(it, hashTag.id) }
    }

    fun onShareClick(share: ShareType) {
        activity?.let { comicoShareNavigator.openShare(it) }
    }

    fun onRelatedTitleClick(relatedTitle: HomeRelatedListItemViewBinder.RelatedItemModel) =
        openChapter(relatedTitle.titleId, relatedTitle.contentType)
}
