/*
 * Runs the app's main screen: a custom bottom bar, a top bar with sub-tabs, a main fragment area,
 * an overlay content area and a settings drawer. Every page change, whether from bottom-bar taps,
 * sub-tab clicks, ranking-tab events or activity results, ends in onTabChangeEvent, where
 * changeViewFromPageId records currentPageId, swaps the fragment and reshapes the top bar. A popup
 * chain then runs in order: a device check and banner fetch on home, then showPopupBanner, the
 * gift-coin query, coupon handling and a recharge check whose LiveData reply may open a reward
 * dialog on home. Event-bus receivers and EventManager listeners are registered during setup and
 * released in onDestroy.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melralin.common.dialog.RedButtonDialogHelper;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common.utils.DeviceUtil;
import com.melralin.common_jvm.extension.date.DateExtensionKt;
import com.melralin.domain.entities.home.HomeCheckCouponEntity;
import com.melralin.navigation.AdManagement;
import com.melralin.navigation.scheme.SchemeManager;
import com.melralin.profile.views.RechargeEventDialogFragment;
import com.melralin.search.SearchActivity;
import com.melralin.search_filter.views.main.HomeSearchFragment;
import com.melralin.search_filter.views.newrelease.NewReleaseFragment;
import com.melralin.search_filter.views.top50.Top50Fragment;
import com.melralin.topup.TopupActivity;
import com.melralin.topup.UnconsumeChecker;
import com.nhncloud.android.iap.IapPurchase;
import com.nhncloud.android.iap.NhnCloudIap;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.ScreenViewAnalyticEvent;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.BannerPopupVO;
import com.pridalio.comico.th.data.CoinProduct;
import com.pridalio.comico.th.data.EventCoinConsumeVO;
import com.pridalio.comico.th.data.FreeCoinConsumeVO;
import com.pridalio.comico.th.data.UserGroupResponseData;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.enums.EnumPopupBannerDisplayType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.enums.PageGroup;
import com.pridalio.comico.th.enums.PageId;
import com.pridalio.comico.th.event_coin_gift.model.models.EventGiftCoinVO;
import com.pridalio.comico.th.event_coin_gift.model.models.GiftCoinVO;
import com.pridalio.comico.th.event_coin_gift.model.object.GiftCoinResponse;
import com.pridalio.comico.th.hashtag.activity.HashTagFragment;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.notification.PushTokenRegister;
import com.pridalio.comico.th.presenter.MainActivityContractor;
import com.pridalio.comico.th.presenter.MainActivityPresenterImpl;
import com.pridalio.comico.th.sale_tab.fragment.SaleTabFragment;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.activity.ArticlePurchaseActivity;
import com.pridalio.comico.th.ui.activity.popup.DeviceManageDialog;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.event.fragment.GiftBoxFragment;
import com.pridalio.comico.th.ui.fragment.UserManagerFragment;
import com.pridalio.comico.th.ui.fragment.UserProfileFragment;
import com.pridalio.comico.th.ui.fragment.UserSettingFragment;
import com.pridalio.comico.th.ui.main.bookshelf.MainBookshelfFragment;
import com.pridalio.comico.th.ui.main.comic.MainWebComicFragment;
import com.pridalio.comico.th.ui.main.comic.WeeklySelectedTab;
import com.melralin.domain.entities.home.CheckCouponHolder;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenChangeCouponVisibleEventBus;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenChangeTabEventBus;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenNewHomeBadgeEventBus;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenProfileEventBus;
import com.pridalio.comico.th.ui.main.eventbus.RankingTop50TabEventBus;
import com.pridalio.comico.th.ui.main.novel.MainWebNovelFragment;
import com.pridalio.comico.th.ui.packages.PackageListFragment;
import com.pridalio.comico.th.ui.subscription.SubscriptionItem;
import com.pridalio.comico.th.ui.subscription.ToastConsumeProvider;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.TraceEventUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.widget.VerticalScrollView;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * This activity contains:
 * 1. bottom menu main bar
 * 2. action bar
 * 3. main fragments
 */
public class MainActivity extends ArticlePurchaseActivity implements EventManager.EventListener, DeviceManageDialog.OnDeleteDeviceResultListener, VerticalScrollView.OnScrollListener, MainActivityContractor.MainActivityView, ToastConsumeProvider {
    public static final int REQUEST_LOGIN = 2;
    public static final String EXTRA_CHILD_SCREEN = "mainChildScreen";
    /**
     * Static handle assigned in onCreate before the rest of setup. The hashtag, top-50 and
     * new-release attach methods only commit their fragment when it is non-null.
     */
    public static MainActivity instance;
    /**
     * Intent extra key read by getDeepLinkUrl at creation and in onNewIntent. A non-empty value is
     * handed to schemeManager.
     */
    public final static String EXTRA_DEEP_LINK_URL = "deep_link_url";
    /**
     * The key is built from the simple class name, so it reads "MainActivity.OpenTab"; the next
     * key follows the same pattern with ".OpenPage".
     */
    public static final String EXTRA_OPEN_TAB = MainActivity.class.getSimpleName() + ".OpenTab";
    public static final String EXTRA_OPEN_PAGE = MainActivity.class.getSimpleName() + ".OpenPage";
    private static final String TAG = "MainActivity";
    /**
     * This class only empties the list, in both onStop and onDestroy, so entries do not survive
     * the activity leaving the foreground.
     */
    public List<String> runningBillIds = new ArrayList<>();
    /**
     * Created and added to vgAppBar in initView. getCurrentMainTab reports HOME while it is still
     * null.
     */
    public MainCustomActionBar mActionCustomBar;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.vgWallet)
    ViewGroup vgWallet;
    /**
     * Resolved from Koin when the field is initialised, which happens before onCreate runs. It
     * processes deep-link URLs and push notice URLs.
     */
    SchemeManager schemeManager = KoinJavaComponent.get(SchemeManager.class);
    @BindView(R.id.vgTabViewComicNovel)
    ViewGroup vgTabViewComicNovel;
    @BindView(R.id.fm_content)
    public View fm_content;
    @BindView(R.id.vgAppBar)
    public ViewGroup vgAppBar;
    @BindView(R.id.tvMainStatusBarTitle)
    public TextView mBookShelfTitle;
    @BindView(R.id.main_status_layout)
    public RelativeLayout mMainStatusLayout;
    @BindView(R.id.vgMainStatusBarTitle)
    public ViewGroup vgMainStatusBarTitle;
    @BindView(R.id.vgMainStatusBarForHome)
    public ViewGroup vgMainStatusBarForHome;
    @BindView(R.id.vgSearchLayout)
    public ViewGroup vgSearchLayout;
    @BindView(R.id.viewNewGift)
    public View mViewMenuNewBadge;
    @BindView(R.id.main_activity_ebook_tab_title)
    SilapakonTextViewBold mEbookTabTitle;
    @BindView(R.id.main_activity_web_toon_tab_title)
    SilapakonTextViewBold mWebToonTabTitle;
    @BindView(R.id.main_activity_challenge_tab_title)
    SilapakonTextViewBold mChallengeTabTitle;
    /**
     * Cached by showPopupBanner from the global banner list and read by isPromotionCanDisplay;
     * only the first element is ever inspected.
     */
    private BannerPopupVO[] bannerPopupPromotions;
    /**
     * Result holder for isPromotionCanDisplay. It is reset to false at the start of each call and
     * can also be cleared later by that method's user-state callback.
     */
    private boolean isCanDisplay;
    /**
     * Opaque saved state for the home page, kept here through the getter and setter; this class
     * only stores it.
     */
    private Parcelable mHomeState;
    /**
     * Zero means no pending error. onResume shows a dialog for any non-zero code and then sets it
     * back to 0, so each code is shown once.
     */
    private int mPendingErrorDialogCode = 0;
    /**
     * Consumed by onResume, which shows the logout dialog when set and resets the flag whether or
     * not it was set.
     */
    private boolean mPendingShowDeviceLogoutDialog = false;
    private MainActivityContractor.MainActivityPresenter mMainActivityPresenter;
    private List<SubscriptionItem> subscriptionItems;
    // EventBus
    private final MainScreenChangeTabEventBus.Receiver changeTabEventReceiver = new MainScreenChangeTabEventBus.Receiver();
    private final RankingTop50TabEventBus.Receiver changeRankingTabEventReceiver = new RankingTop50TabEventBus.Receiver();
    private final MainScreenProfileEventBus.Receiver changeProfileReceiver = new MainScreenProfileEventBus.Receiver();
    /**
     * Used only after the coupon popup closes, to ask listeners to refresh coupon visibility.
     */
    private final MainScreenChangeCouponVisibleEventBus.Sender changeCouponVisibleSender = new MainScreenChangeCouponVisibleEventBus.Sender();
    private final MainScreenNewHomeBadgeEventBus.Receiver changeNewGiftReceiver = new MainScreenNewHomeBadgeEventBus.Receiver();

    public Parcelable getHomeState() {
        return mHomeState;
    }

    public void setHomeState(Parcelable mHomeState) {
        this.mHomeState = mHomeState;
    }

    /**
     * Adjusts the wallet button and the sub-tab highlight for a page. Home, comic, novel and sale
     * pages show the wallet, while bookshelf and search pages hide it. The first argument passed
     * to setStateText is the one that looks selected: e-comic, challenge and e-novel highlight the
     * ebook title, every webtoon or webnovel day, rank or completed page highlights the webtoon
     * title, and the sale tab highlights the challenge title. Page ids not listed leave every view
     * as it was.
     */
    public void setStateView(PageId mPageId) {
        switch (mPageId) {
            case PAGE_HOME:
                vgWallet.setVisibility(View.VISIBLE);
                break;
            case PAGE_COMIC_ECOMIC:
            case PAGE_COMIC_CHALLENGE:
            case PAGE_NOVEL_ENOVEL:
                setStateText(mEbookTabTitle, mWebToonTabTitle, mChallengeTabTitle);
                vgWallet.setVisibility(View.VISIBLE);
                break;
            case PAGE_COMIC_WEBTOON:
            case PAGE_COMIC_WEBTOON_TOP50:
            case PAGE_COMIC_WEBTOON_MON:
            case PAGE_COMIC_WEBTOON_TUE:
            case PAGE_COMIC_WEBTOON_WED:
            case PAGE_COMIC_WEBTOON_THU:
            case PAGE_COMIC_WEBTOON_FRI:
            case PAGE_COMIC_WEBTOON_SAT:
            case PAGE_COMIC_WEBTOON_SUN:
            case PAGE_COMIC_WEBTOON_COMPLETED:
            case PAGE_NOVEL_WEBNOVEL:
            case PAGE_NOVEL_WEBNOVEL_TOP50:
            case PAGE_NOVEL_WEBNOVEL_MON:
            case PAGE_NOVEL_WEBNOVEL_TUE:
            case PAGE_NOVEL_WEBNOVEL_WED:
            case PAGE_NOVEL_WEBNOVEL_THU:
            case PAGE_NOVEL_WEBNOVEL_FRI:
            case PAGE_NOVEL_WEBNOVEL_SAT:
            case PAGE_NOVEL_WEBNOVEL_SUN:
            case PAGE_NOVEL_WEBNOVEL_COMPLETED:
                setStateText(mWebToonTabTitle, mEbookTabTitle, mChallengeTabTitle);
                vgWallet.setVisibility(View.VISIBLE);
                break;
            case PAGE_BOOKSHELF:
            case PAGE_BOOKSHELF_PURCHASED:
                vgWallet.setVisibility(View.GONE);
                break;
            case PAGE_SEARCH:
                vgWallet.setVisibility(View.GONE);
                break;
            case PAGE_SALE_TAB:
                setStateText(mChallengeTabTitle, mEbookTabTitle, mWebToonTabTitle);
                vgWallet.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Gives the selected tab white text on the rounded button shape and the other two black text
     * on a transparent background. Argument order alone decides which tab looks selected.
     */
    private void setStateText(SilapakonTextViewBold selectedTab, SilapakonTextViewBold firstOtherTab, SilapakonTextViewBold secondOtherTab) {
        selectedTab.setTextColor(Color.WHITE);
        selectedTab.setBackgroundResource(R.drawable.home_top_menu_button_shape);
        firstOtherTab.setTextColor(Color.BLACK);
        firstOtherTab.setBackgroundResource(R.color.transparent);
        secondOtherTab.setTextColor(Color.BLACK);
        secondOtherTab.setBackgroundResource(R.color.transparent);
    }


    /**
     * Records two analytics traces for the coin menu before opening the top-up screen.
     */
    private void openCoinActivity() {
        Utils.ToastAnalyticTrace("AOS_CLK_MORE", "MENU", "COIN");
        Utils.ToastAnalyticTrace("AOSVIEW", "MORE", "COIN");
        Intent intentCoin = new Intent(MainActivity.this, TopupActivity.class);
        startActivity(intentCoin);
    }

    /**
     * Shared click handler for the three sub-tab titles, the search title, the wallet, the home
     * button and one more view bound by numeric id. setTabColor runs first for every click. Views
     * without a case below, including the numeric-id one, end in default and do nothing more here.
     */
    @OnClick({R.id.main_activity_ebook_tab_title, R.id.main_activity_web_toon_tab_title, R.id.main_activity_challenge_tab_title,
                    R.id.home_search_title, R.id.vgWallet, R.id.vgHome, 2131362826})
    public void onClick(View view) {
        setTabColor(view.getId());
        MainCustomActionBar.MainBarTab currentTab = getCurrentMainTab();
        // A fresh sender is created per click. Page events sent through it come back to
        // onTabChangeEvent through the receiver subscribed in initEvent.
        MainScreenChangeTabEventBus.Sender tabSender = new MainScreenChangeTabEventBus.Sender();
        switch (view.getId()) {
            case R.id.main_activity_ebook_tab_title:
                // The page depends on the current bottom tab: on COMIC the ebook title leads to
                // PAGE_COMIC_ECOMIC and on NOVEL to PAGE_NOVEL_ENOVEL. On any other bottom tab no
                // event is sent.
                if (currentTab == MainCustomActionBar.MainBarTab.COMIC) {
                    tabSender.sendTabChangeEvent(PageId.PAGE_COMIC_ECOMIC);
                } else if (currentTab == MainCustomActionBar.MainBarTab.NOVEL) {
                    tabSender.sendTabChangeEvent(PageId.PAGE_NOVEL_ENOVEL);
                }
                break;
            case R.id.main_activity_web_toon_tab_title:
                if (currentTab == MainCustomActionBar.MainBarTab.COMIC) {
                    tabSender.sendTabChangeEvent(PageId.PAGE_COMIC_WEBTOON);
                } else if (currentTab == MainCustomActionBar.MainBarTab.NOVEL) {
                    tabSender.sendTabChangeEvent(PageId.PAGE_NOVEL_WEBNOVEL);
                }
                break;
            // Unlike the other two titles, the challenge title goes to the sale tab whatever the
            // current bottom tab is.
            case R.id.main_activity_challenge_tab_title:
                tabSender.sendTabChangeEvent(PageId.PAGE_SALE_TAB);
                break;
            case R.id.home_search_title:
                Intent intentSearch = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.vgWallet:
                openCoinActivity();
                break;
            case R.id.vgHome:
                showDrawerSetting();
                break;
            default:
                break;
        }
    }


    /**
     * Refreshes the logged-in state of the settings fragment before the drawer slides in, so the
     * drawer does not open showing stale data.
     */
    private void showDrawerSetting() {
        requestUpdateSettingInfo();
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Coupon step of the popup chain; it leads to checkRecharge. Without a cached coupon-check
     * entity it goes straight to checkRecharge. With one, home pages get the unseen-coupon badge
     * flag. If cached new coupons exist, the popup is shown only on home, and its close action
     * clears the holder, requests a coupon refresh and then runs checkRecharge. If coupons exist
     * while another page is current, nothing further runs, and checkRecharge is not reached from
     * here.
     */
    private void handleShowNewCoupon() {
        HomeCheckCouponEntity check = CheckCouponHolder.getInstance().getHomeCheckCouponEntity();
        if (check != null) {
            boolean isNewCoupon = check.isHasUnSeenCoupon();
            if (currentPageId == PageId.PAGE_HOME) {
                new MainScreenNewHomeBadgeEventBus.Sender().sendIsNewEvent(isNewCoupon, MainScreenNewHomeBadgeEventBus.HomeBadgeType.COUPON);
            }
            List couponList = CheckCouponHolder.getInstance().
                    getCacheNewCoupon();
            Log.d("CheckCouponHolder", "showPopUp = " + couponList.size());
            // An empty cache skips the popup and continues the chain with the recharge check.
            if (!couponList.isEmpty()) {
                if (currentPageId == PageId.PAGE_HOME) {
                    PopupUtil.showCouponPopUp(MainActivity.this, couponList, ComicoApplication.boldTypeface, () -> {
                        CheckCouponHolder.getInstance().clear();
                        changeCouponVisibleSender.sendCouponNeedUpdateEvent();
                        checkRecharge();
                    });
                }
            } else {
                checkRecharge();
            }
        } else {
            checkRecharge();
        }
    }


    /**
     * Sends the device UUID to the view model; the answer arrives through the recharge LiveData
     * observed in onCreate.
     */
    private void checkRecharge() {
        mainViewModel.checkRecharge(DeviceUtil.Companion.getUUID(this));
    }

    /**
     * Paints the clicked sub-tab title in the c_F40009 colour and the other two black. Ids other
     * than the three titles leave every colour unchanged.
     */
    private void setTabColor(int viewId) {
        switch (viewId) {
            case R.id.main_activity_ebook_tab_title:
                mEbookTabTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.c_F40009));
                mWebToonTabTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                mChallengeTabTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case R.id.main_activity_web_toon_tab_title:
                mWebToonTabTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.c_F40009));
                mEbookTabTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                mChallengeTabTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
            case R.id.main_activity_challenge_tab_title:
                mChallengeTabTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.c_F40009));
                mWebToonTabTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                mEbookTabTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }
    }

    /**
     * Sends an AOSVIEW/HOME trace whose value is the group result code on success, for example "3"
     * for result code 3, or "0" on failure. Null data or missing group data sends nothing.
     */
    @Override
    public void updateUserGroup(UserGroupResponseData data) {
        if (data != null && data.getUserGroupData() != null) {
            if (data.getUserGroupData().isSuccess()) {
                TraceEventUtil.traceEventWithParams(
                        "AOSVIEW",
                        "HOME",
                        String.valueOf(data.getUserGroupData().getResultCode()));
            } else {
                TraceEventUtil.traceEventWithParams(
                        "AOSVIEW",
                        "HOME",
                        String.valueOf(0));
            }

        }
    }

    /**
     * Shows a single-button notice only when the flag is true: positive button only, with no
     * negative button, spacer or title. Any exception while building or showing the dialog is
     * swallowed, so the user simply sees no dialog.
     */
    @Override
    public void showFadedOutPayCo(boolean isFadedOutPayCo) {
        if (isFadedOutPayCo) {
            try {
                RedButtonDialogHelper dialogHelper = new RedButtonDialogHelper(this);
                dialogHelper.getPositive().setVisibility(View.VISIBLE);
                dialogHelper.getNegitive().setVisibility(View.GONE);
                dialogHelper.getSpace().setVisibility(View.GONE);
                dialogHelper.getTitle().setVisibility(View.GONE);
                dialogHelper.getMessageTv().setText(getString(R.string.fade_out_payco_notice_dialog));
                dialogHelper.getPositive().setText(getString(R.string.ok_th));
                AlertDialog dialog = dialogHelper.getBuilder().create();
                dialog.show();
                // The click listener is attached after create() because it needs the dialog
                // instance in order to dismiss it.
                dialogHelper.getPositive().setOnClickListener(view -> {
                    dialog.dismiss();
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Resets the stored bookshelf tooltip flag to false; it runs on every initMainConfig.
     */
    public void clearFilterBookshelf() {
        com.pridalio.comico.th.utils.Utils.setFirstShowTooltip(false);
    }

    /* -------------------------------------------------
     *
     * activity life cycle
     *
     * -------------------------------------------------- */

    private UnconsumeChecker unconsumeChecker;

    /**
     * Scoped to this activity through ViewModelProvider; it carries the recharge check and its
     * LiveData result.
     */
    private MainViewModel mainViewModel;

    /**
     * Instance field, so it starts false for every new activity. It stops the faded-out check from
     * repeating within the same instance.
     */
    private boolean isCheckedFadedOutPayCo;

    /**
     * Order matters here. The layout must be set before ButterKnife binds views, and binding must
     * happen before initMainConfig, because initView touches the bound views. The presenter must
     * exist before initMainConfig, which asks it for the user group only when it is non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("Tiencheck","MainActivity - onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        unconsumeChecker = new UnconsumeChecker(this);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        DisplayUtil.applyStatusBarTheme(this);
        ButterKnife.bind(this);
        // Assigned before initMainConfig so any attach method reached during setup, for example
        // through a deep link, passes its instance check.
        instance = this;
        mMainActivityPresenter = new MainActivityPresenterImpl(this);

        if (!isCheckedFadedOutPayCo) {
            Log.d("Tiencheck","MainActivity - checkFadedOutPayCo");
            mMainActivityPresenter.checkFadedOutPayCo(Utils.getAccessToken());
            isCheckedFadedOutPayCo = true;
        }

        initMainConfig();
        initSingular();

        // Observed for the activity lifecycle. A reward dialog opens only when the entity is
        // non-null, the current page is home and the entity asks for the reward event. The expiry
        // text is formatted when a date is present and is an empty string otherwise.
        // resetRechargeReward is called before the dialog is shown.
        mainViewModel.getRechargeEventLiveData().observe(this, rechargeEntity -> {
            if (rechargeEntity != null && currentPageId == PageId.PAGE_HOME && rechargeEntity.getShowRewardEvent()) {
                String dateExpired = (rechargeEntity.getRewardEventExpiredDate() != null) ?
                        DateExtensionKt.formatDateExpired(rechargeEntity.getRewardEventExpiredDate()) :
                        "";
                mainViewModel.resetRechargeReward();
                showRechargeDialog(rechargeEntity.getSubject(), rechargeEntity.getRewardEventCoin(), dateExpired);
            }
        });
        // Ad management is initialised last, after views, events and the first page are in place.
        AdManagement adManagement = KoinJavaComponent.inject(AdManagement.class).getValue();
        adManagement.initialize(this);
    }

    /**
     * The dialog cannot be cancelled by tapping outside it or pressing back. Its action opens the
     * settings drawer.
     */
    private void showRechargeDialog(String subject, int rewardCoin, String expiredDate) {
        RechargeEventDialogFragment dialogFragment = RechargeEventDialogFragment.Companion.newInstance(rewardCoin, expiredDate, subject);
        dialogFragment.setActionCallback(() -> {
            showDrawerSetting();
            // The callback is a Kotlin function type, so the Java lambda has to return a value,
            // and null fills that role.
            return null;
        });
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "RechargeEventDialogFragment");
    }

    /**
     * Only sets the first-open flag when it is not yet set; it does no other work here.
     */
    private void initSingular() {
        if (!com.pridalio.comico.th.utils.Utils.getTheFirstOpenApp()) {
            com.pridalio.comico.th.utils.Utils.setTheFirstOpenApp(true);
        }
    }

    /**
     * Runs from onCreate and again when request code 1012 returns RESULT_OK; a second run repeats
     * every step below. It subscribes event receivers, builds the views and the home tab, handles
     * push extras, registers the push token, requests the user group, starts the one-time tutorial
     * and finally processes any deep link.
     */
    private void initMainConfig() {
        initEvent();
        String token = com.pridalio.comico.th.utils.Utils.getAccessToken();
        // With no access token, the sign-in dialog activity is started, but the rest of setup
        // still continues underneath it.
        if (TextUtils.isEmpty(token))
            ComicoUtil.startDialogSNSActivity(this);
        clearFilterBookshelf();
        initView();

        // The expired-local flag is checked first, so when both push flags are set only the drawer
        // opens and fromPush does not run.
        boolean isFromPush = getIntent().getBooleanExtra("nni_push", false);
        if (getIntent().getBooleanExtra("nni_push_expired_local", false)) {
            showDrawerSetting();
        } else if (isFromPush) {
            fromPush(getIntent().getStringExtra("nni_push_event_code")
                    , getIntent().getStringExtra("nni_push_message_no"));
        }
        registerPushToken();

        if (mMainActivityPresenter != null) {
            mMainActivityPresenter.getUserGroup();
        }

        // The tutorial starts once at step 1, and the flag stored right after it stops it from
        // starting again on later launches.
        if (!com.pridalio.comico.th.utils.Utils.getQuickTutorialHome()) {
            com.pridalio.comico.th.utils.Utils.startQuickTutorial(getApplicationContext(), 1);
            com.pridalio.comico.th.utils.Utils.setQuickTutorialHome(true);
        }
        // The deep link is processed last, after the tab bar and the first page exist, so a scheme
        // that switches pages has views to act on.
        String deepLinkUrl = getDeepLinkUrl();
        if (!TextUtils.isEmpty(deepLinkUrl)) {
            schemeManager.process(this, deepLinkUrl);
        }
    }

    /**
     * Used only when home is opened. A network error still requests the banner, and a reply
     * requests it only when its "data" boolean is true. A reply with false, without "data", or
     * that fails to parse ends the popup chain here, so no banner, gift-coin or coupon step
     * follows.
     */
    private void checkDeviceAndBanner() {
        com.pridalio.comico.th.utils.Utils.checkUserDevice(new EventListener.BaseListener<JSONObject>() {

            @Override
            public void onError(int errorCode, String errorMessage) {
                requestPopupBanner();
            }

            @Override
            public void onComplete(JSONObject response) {
                try {
                    if (response.has("data")) {
                        boolean exceed = response.getBoolean("data");
                        if (exceed) {
                            requestPopupBanner();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the four event-bus receivers to this activity's handlers; removeEventReceiver undoes
     * each one.
     */
    private void initEvent() {
        changeTabEventReceiver.subscribeTabChangeEvent(this::onTabChangeEvent);
        changeRankingTabEventReceiver.subscribeTabChangeEvent(this::onTabRankingChangeEvent);
        changeNewGiftReceiver.subscribeNewGiftOrCouponEvent(this::onMenuNewBadge);
        changeProfileReceiver.subscribeProfileEvent(this::onProfileEvent);
    }

    /**
     * Single entry point for page changes. changeViewFromPageId stores the new page in
     * currentPageId first, so showPopupBanner sees the page being opened. Home starts with the
     * device check and a fresh banner fetch, while other pages evaluate the already cached banner
     * list.
     */
    private void onTabChangeEvent(PageId pageId) {
        changeViewFromPageId(pageId);
        if (pageId == PageId.PAGE_HOME) {
            checkDeviceAndBanner();
        } else {
            showPopupBanner(currentPageId);
        }
    }

    /**
     * Maps ranking tab indexes to pages: 0 to webtoon top-50, 1 to e-comic, 2 to webnovel top-50
     * and 3 to e-novel; other indexes are ignored. For example, index 2 sends
     * PAGE_NOVEL_WEBNOVEL_TOP50, which selects the NOVEL bottom tab and a webnovel fragment on its
     * TOP50 tab.
     */
    private void onTabRankingChangeEvent(int tabIndex) {
        MainScreenChangeTabEventBus.Sender tabSender = new MainScreenChangeTabEventBus.Sender();
        switch (tabIndex) {
            case 0:
                tabSender.sendTabChangeEvent(PageId.PAGE_COMIC_WEBTOON_TOP50);
                break;
            case 1:
                tabSender.sendTabChangeEvent(PageId.PAGE_COMIC_ECOMIC);
                break;
            case 2:
                tabSender.sendTabChangeEvent(PageId.PAGE_NOVEL_WEBNOVEL_TOP50);
                break;
            case 3:
                tabSender.sendTabChangeEvent(PageId.PAGE_NOVEL_ENOVEL);
                break;
        }
    }

    /**
     * Shows or hides the menu badge from the event flag. Gift-type events are also re-dispatched
     * as "response_gift_new" with an empty payload through EventManager.
     */
    private void onMenuNewBadge(MainScreenNewHomeBadgeEventBus.EventData data) {
        mViewMenuNewBadge.setVisibility(data.isNeedShown() ? View.VISIBLE : View.GONE);
        if (data.getHomeBadgeType() == MainScreenNewHomeBadgeEventBus.HomeBadgeType.GIFT) {
            EventManager.instance.dispatcher("response_gift_new", "");
        }
    }

    /**
     * Opens the user profile overlay whatever the event data contains.
     */
    private void onProfileEvent(MainScreenProfileEventBus.EventData data) {
        attachManagerFragmentUserProfile();
    }

    /**
     * Writes into UserSettingFragment's static views on the UI thread: the near-expiry count, a
     * fixed label and the formatted expiry date, plus the reward coin balance from the cached user
     * state, which is 0 when the state is missing. The label ends in a space and the format adds
     * another, so two spaces come before the date.
     */
    public void updateTitleEventCoinInUserSetting(final EventCoinConsumeVO event_coin_consume) {
        if (event_coin_consume != null) {
            // Returns early when the object's string form is "null", so such a value updates
            // neither the views nor Constant.
            if (event_coin_consume.toString().equals("null")) {
                return;
            }
            runOnUiThread(() -> {
                String coin_expired = event_coin_consume.getNearbalance() + " Coins หมดอายุ " + String.format(" %s", com.pridalio.comico.th.utils.Utils.getFullDate(event_coin_consume.getExpiredate()));
                UserSettingFragment.event_coin_expired.setText(coin_expired);
                UserSettingFragment.event_coin_expired.setVisibility(View.VISIBLE);
                UserStateVO userStateVO = BaseVO.getmUserStateVO();
                int rewardedCoin = 0;
                if (userStateVO != null) {
                    rewardedCoin = userStateVO.getRewardCoin();
                }
                String currentPayCoin = rewardedCoin + "";
                UserSettingFragment.reward_coin_balance.setText(currentPayCoin);
            });
            // Assigned straight away on the calling thread, before the posted UI work may have
            // run; it stores the full balance rather than the near-expiry amount.
            Constant.currentEventCoin = event_coin_consume.getBalance();

        }
    }

    /**
     * Same pattern as the event-coin method. The expiry label is filled and shown only when the
     * near-expiry balance is non-zero; for zero it keeps whatever it showed before. The coin
     * balance text is empty when no user state is cached.
     */
    public void updateTitleFreeCoinInUserSetting(final FreeCoinConsumeVO freeCoinConsume) {
        if (freeCoinConsume != null) {
            if (freeCoinConsume.toString().equals("null")) {
                return;
            }
            runOnUiThread(() -> {
                boolean isEmpty = freeCoinConsume.getNearlyExpireBalance() == 0;
                if (!isEmpty) {
                    String free_coin_expired = freeCoinConsume.getNearlyExpireBalance() +
                            " Coins หมดอายุ " + String.format(" %s", com.pridalio.comico.th.utils.Utils.getFullDate(freeCoinConsume.getNearlyExpireDate()));
                    UserSettingFragment.free_coin_expired.setVisibility(View.VISIBLE);
                    UserSettingFragment.free_coin_expired.setText(free_coin_expired);
                }
                UserStateVO userStateVO = BaseVO.getmUserStateVO();
                String currentFreeCoin = "";
                if (userStateVO != null) {
                    currentFreeCoin += userStateVO.getCoin();
                }
                UserSettingFragment.coin_balance.setText(currentFreeCoin);
            });
            // The current coin value is read from the cached user state rather than from the
            // argument.
            Constant.currentCoin = BaseVO.getmUserStateVO().getCoin();
        }
    }

    /**
     * Gift-coin step of the popup chain. A null data object ends the chain, and a failed request
     * moves on to coupon handling. When gift entries exist, they are sorted so larger type strings
     * come first, and the first entry picks the dialog. Without entries, a free-coin-expires-today
     * dialog appears at most once per calendar day, and otherwise coupon handling runs directly.
     */
    public void getInfoGiftCoinGift() {
        com.pridalio.comico.th.utils.Utils.getGiftCoinGift(new EventListener.BaseListener<GiftCoinResponse>() {
            @Override
            public void onComplete(final GiftCoinResponse respone) {
                if (respone.getData() != null) {
                    GiftCoinVO giftCoinVO = respone.getData();
                    if (giftCoinVO.getGiftCoinInfoList() != null && giftCoinVO.getGiftCoinInfoList().size() > 0) {
                        final List<EventGiftCoinVO> eventGiftCoinVOList = giftCoinVO.getGiftCoinInfoList();
                        // The sort is descending on the type string and reorders the response list
                        // in place. Because "FREE_COIN" sorts after "EVENT_COIN" alphabetically,
                        // it lands first, so with both types present the free-coin dialog opens
                        // with the whole list.
                        Collections.sort(eventGiftCoinVOList, (o1, o2) -> o2.getEventCoinType().compareTo(o1.getEventCoinType()));
                        // If the first type is neither known value, no dialog opens and coupon
                        // handling is not started here, though the user info is still refreshed.
                        if (eventGiftCoinVOList.get(0).getEventCoinType().equals("FREE_COIN")) {
                            PopupUtil.showDialogFreeCoinGift(MainActivity.this, 0, eventGiftCoinVOList, () -> {
                                showDrawerSetting();
                                handleShowNewCoupon();
                            }, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    handleShowNewCoupon();
                                }
                            });
                        } else if (eventGiftCoinVOList.get(0).getEventCoinType().equals("EVENT_COIN")) {
                            PopupUtil.showDialogEventCoinGift(MainActivity.this, 0, eventGiftCoinVOList, () -> {
                                showDrawerSetting();
                                handleShowNewCoupon();
                            }, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    handleShowNewCoupon();
                                }
                            });
                        }
                        // Balances change after gifts are granted, so the user state is fetched
                        // again to refresh the drawer texts.
                        updateUserInfo();
                    } else {
                        boolean hasToday = giftCoinVO.isHasExpireFreeCoinOnToday();
                        boolean isChecked = hasExpireTodayChecked();
                        if (hasToday && !isChecked) {
                            // Dismissing the expiry dialog continues the chain with coupon
                            // handling.
                            PopupUtil.showDialogFreeCoinExpireDate(MainActivity.this, dialog -> {
                                handleShowNewCoupon();
                            });
                            updateUserInfo();
                            com.pridalio.comico.th.utils.Utils.updateCurrentDateTime();
                        } else {
                            handleShowNewCoupon();
                        }
                    }
                }
            }

            // Even on failure the chain continues, so later coupon and recharge steps are not
            // lost.
            @Override
            public void onError(int errorCode, String errorMessage) {
                handleShowNewCoupon();
                super.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Compares calendar days rather than elapsed time: the stored and current times are formatted
     * as MM/dd/yyyy in the default time zone. For example, a stored time of 23:50 and a current
     * time of 00:10 the next day give different strings, so the method returns false.
     */
    private boolean hasExpireTodayChecked() {
        long lastTime = com.pridalio.comico.th.utils.Utils.getUpdatedDateTime();
        long currentTime = System.currentTimeMillis();
        String pattern = "MM/dd/yyyy";
        String strLast = new SimpleDateFormat(pattern, Locale.US).format(new Date(lastTime));
        String strCurrent = new SimpleDateFormat(pattern, Locale.US).format(new Date(currentTime));
        return strLast.equals(strCurrent);
    }

    /**
     * Fetches the user state and, when the request completes, refreshes the coin texts and the
     * bookshelf title from the new cache.
     */
    private void updateUserInfo() {
        com.pridalio.comico.th.utils.Utils.getUserState(new EventListener.BaseListener() {
            @Override
            public void onComplete(Object response) {
                updateUserData();
            }
        });
    }

    /**
     * Does nothing while no user state is cached. Otherwise it updates both drawer coin rows and
     * the bookshelf title.
     */
    private void updateUserData() {
        UserStateVO userStateVO = BaseVO.getmUserStateVO();
        if (userStateVO != null) {
            updateTitleEventCoinInUserSetting(userStateVO.getEventCoinConsume());
            updateTitleFreeCoinInUserSetting(userStateVO.getFreeCoinComsume());

            // The nickname is inserted into the bookshelf_title_format string resource.
            String bookShelfTitle = getString(R.string.bookshelf_title_format, userStateVO.getNickname());
            mBookShelfTitle.setText(bookShelfTitle);
        }
    }

    /**
     * Places a hashtag screen in the overlay container on the back stack, named by its class, so
     * back returns to the previous overlay. fm_content is made visible because the overlay area
     * may be hidden.
     */
    public void attachHashTagList(boolean isFilterTag, HashTagVO mHashTagVO) {
        if (instance != null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.fm_content, HashTagFragment.newInstance(isFilterTag, mHashTagVO));
            mFragmentTransaction.addToBackStack(HashTagFragment.class.getName());
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved, instead of throwing, at the cost of the change possibly not being restored.
            mFragmentTransaction.commitAllowingStateLoss();
            fm_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same overlay pattern as the hashtag screen, passing the ranking type through to the top-50
     * fragment.
     */
    public void attachTop50Screen(int type) {
        if (instance != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.fm_content, Top50Fragment.Companion.newInstance(type));
            mFragmentTransaction.addToBackStack(Top50Fragment.class.getName());
            mFragmentTransaction.commitAllowingStateLoss();
            fm_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same overlay pattern for the new-release list.
     */
    public void attachNewReleaseScreen() {
        if (instance != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.fm_content, new NewReleaseFragment());
            mFragmentTransaction.addToBackStack(NewReleaseFragment.class.getName());
            mFragmentTransaction.commitAllowingStateLoss();
            fm_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the drawer first so the gift box is not covered, then adds the fragment with an
     * unnamed back-stack entry. Unlike the methods above, it does not check instance.
     */
    public void attachGiftBox() {
        hideDrawerSetting();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fm_content, new GiftBoxFragment());
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
        fm_content.setVisibility(View.VISIBLE);
    }

    /**
     * Closes every drawer in the layout, not only the settings drawer.
     */
    public void hideDrawerSetting() {
        drawerLayout.closeDrawers();

    }

    /**
     * Returns a boxed Boolean built from the primitive drawer check, so it is not null.
     */
    public Boolean isShowDrawerSetting() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Passes the user state to the manager fragment as a Serializable argument under "USER" and
     * closes the drawer before showing it.
     */
    public void attachManagerFragment(UserStateVO mUserStateVO) {
        hideDrawerSetting();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        UserManagerFragment mFragmentManage = new UserManagerFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("USER", mUserStateVO);

        mFragmentManage.setArguments(mBundle);

        mFragmentTransaction.replace(R.id.fm_content, mFragmentManage);
        mFragmentTransaction.addToBackStack(UserManagerFragment.class.getName());
        mFragmentTransaction.commitAllowingStateLoss();
        fm_content.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the profile overlay with a back-stack entry named by its class; the drawer is left as
     * it is.
     */
    public void attachManagerFragmentUserProfile() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        UserProfileFragment mFragmentManage = new UserProfileFragment();
        mFragmentTransaction.replace(R.id.fm_content, mFragmentManage);
        mFragmentTransaction.addToBackStack(UserProfileFragment.class.getName());
        mFragmentTransaction.commitAllowingStateLoss();
        fm_content.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the package list overlay with an unnamed back-stack entry.
     */
    public void attachPackageList() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        PackageListFragment mFragment = new PackageListFragment();
        mFragmentTransaction.replace(R.id.fm_content, mFragment);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
        fm_content.setVisibility(View.VISIBLE);
    }

    /**
     * Stops at the first settings fragment found; with none attached nothing happens.
     */
    private void requestUpdateSettingInfo() {
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof UserSettingFragment) {
                UserSettingFragment userSettingFragment = (UserSettingFragment) fragment;
                userSettingFragment.updateLoggedInState();
                return;
            }
        }
    }

    /**
     * Confirming starts the sign-in dialog activity. Cancel has an empty handler, so the button
     * only closes the dialog.
     */
    private void showDeviceLogoutDialog() {
        // set dialog
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.comicoDialog_Alert);
        builder.setMessage(getResources().getString(R.string.device_man_need_register));
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            // logout and redirect to sign up screen
            ComicoUtil.startDialogSNSActivity(MainActivity.this);
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });

        // create and show the alert dialog
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /* -------------------------------------------------
     *
     * activity state callback
     *
     * -------------------------------------------------- */

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come before getDeepLinkUrl, which reads getIntent, or the old intent's
        // link would be processed. Unlike onCreate, plain push extras are not handled here; only
        // deep links and the expired-local flag are.
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            String deepLinkUrl = getDeepLinkUrl();
            if (!TextUtils.isEmpty(deepLinkUrl)) {
                schemeManager.process(this, deepLinkUrl);
            }

            if (intent.getBooleanExtra("nni_push_expired_local", false)) {
                showDrawerSetting();
            }
        }
    }

    /**
     * Bill ids are dropped whenever the activity stops.
     */
    @Override
    protected void onStop() {
        runningBillIds.clear();
        super.onStop();
    }


    /**
     * Releases everything registered during setup: the event-bus receivers and the three
     * EventManager types added in initView. It also stores the ranking preference and destroys the
     * presenter before calling super.
     */
    @Override
    protected void onDestroy() {
        runningBillIds.clear();
        removeEventReceiver();
        EventManager.instance.removeEventListener("login", this);
        EventManager.instance.removeEventListener("badgepush", this);
        EventManager.instance.removeEventListener("openprofile", this);
        com.pridalio.comico.th.utils.Utils.updateMainRankingTypePreference();
        if (mMainActivityPresenter != null) {
            mMainActivityPresenter.destroy();
        }
        super.onDestroy();
    }

    private void removeEventReceiver() {
        changeTabEventReceiver.unsubscribe();
        changeRankingTabEventReceiver.unsubscribe();
        changeNewGiftReceiver.unsubscribe();
        changeProfileReceiver.unsubscribe();
    }

    /* -------------------------------------------------
     *
     * initializing
     *
     * -------------------------------------------------- */

    private void initView() {
        // The platform action bar is hidden because the custom bar below replaces it.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mActionCustomBar = new MainCustomActionBar(this);
        mActionCustomBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Clearing first means a repeated setup replaces the bar instead of stacking a second one.
        vgAppBar.removeAllViews();
        vgAppBar.addView(mActionCustomBar);

        // Bottom-bar taps reach onMainBarTabChange, which converts the tab to a page and follows
        // the shared onTabChangeEvent path.
        mActionCustomBar.setMainBarTabChangeEvent(this::onMainBarTabChange);
        // add event listener.
        EventManager.instance.addEventListener("login", this);
        EventManager.instance.addEventListener("badgepush", this);
        EventManager.instance.addEventListener("openprofile", this);

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        // The settings fragment sits in the drawer without a back-stack entry, so pressing back
        // does not remove it.
        mTransaction.replace(R.id.vgSettingDrawer, new UserSettingFragment());
        mTransaction.commitAllowingStateLoss();
        // default change to home tab
        mActionCustomBar.setCurrentTab(MainCustomActionBar.MainBarTab.HOME);

        // Of the four drawer callbacks, only opening does work, logging a profile screen-view
        // event.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                fireEventProfile();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    private void fireEventProfile() {
        ScreenViewAnalyticEvent event = ScreenViewAnalyticEvent.createProfileScreenEvent();
        AppAnalytics.getInstance().logEvent(event);
    }

    /**
     * Bottom-bar changes share onTabChangeEvent with event-bus changes, so the popup chain runs
     * for either source.
     */
    private void onMainBarTabChange(MainCustomActionBar.MainBarTab mainBarTab) {
        PageId pageId = convertPageId(mainBarTab);
        onTabChangeEvent(pageId);
    }


    /**
     * COMIC opens webtoons and NOVEL opens webnovels, both on the current weekday tab through
     * changeMainFragment. SEARCH and BOOKSHELF map directly, and HOME or any other tab falls back
     * to PAGE_HOME.
     */
    private PageId convertPageId(MainCustomActionBar.MainBarTab mainBarTab) {
        PageId pageId = PageId.PAGE_HOME;
        switch (mainBarTab) {
            case COMIC:
                pageId = PageId.PAGE_COMIC_WEBTOON;
                break;
            case NOVEL:
                pageId = PageId.PAGE_NOVEL_WEBNOVEL;
                break;
            case SEARCH:
                pageId = PageId.PAGE_SEARCH;
                break;
            case BOOKSHELF:
                pageId = PageId.PAGE_BOOKSHELF;
                break;
        }
        return pageId;
    }

    // notification
    private void fromPush(String eventcode, String messageno) {
        // Logs a push-open event with the notification number, which is 0 when the extra is
        // missing.
        int pushNo = getIntent().getIntExtra("NOTIFICATION_PUSH_NO", 0);
        GaUtil.eventTrack(this, "pushNotify", "bunnerPress", "addBunner_" + pushNo, 1L);

        try {
            // An "AD" event code logs an ad activation and any other code logs an update
            // activation. A null code throws inside the try and is only logged.
            if (eventcode.equals("AD")) {
                Utils.ToastAnalyticTrace("Pushnotification", "AD_Activate", String.valueOf(messageno), null);
            } else {
                Utils.ToastAnalyticTrace("Pushnotification", "UPDATE_Activate", String.valueOf(messageno), null);
            }
        } catch (Exception e) {
            DebugLog.e("push receive error", e);
        }

        // A notice push with a URL other than the empty string is handed to the scheme manager,
        // which opens the target.
        boolean isNotice = getIntent().getBooleanExtra("NOTIFICATION_NOTICE", false);
        String url = getIntent().getStringExtra("NOTIFICATION_NOTICE_URL");
        DebugLog.v("trace from push", pushNo, eventcode, messageno, isNotice, url);
        if (isNotice && !"".equals(url)) {
            DebugLog.v("NPushIntentService NNI_PUSH_NOTICE_URL fromPush isNotice WEBTYPE2");
            DebugLog.v("NPushIntentService NNI_PUSH_NOTICE_URL fromPush isNotice url" + url);
            schemeManager.process(this, url);
        }
    }

    /**
     * Maps the bottom tab to a Pages value. SEARCH and any unlisted tab report Home.
     */
    @Override
    public Pages getCurrentMenu() {
        MainCustomActionBar.MainBarTab mainTab = getCurrentMainTab();
        Pages result = null;
        switch (mainTab) {
            case HOME:
                result = Pages.Home;
                break;
            case COMIC:
                result = Pages.Webtoon;
                break;
            case NOVEL:
                result = Pages.Novel;
                break;
            case BOOKSHELF:
                result = Pages.Bookshlef;
                break;
            default:
                result = Pages.Home;
                break;
        }
        return result;
    }

    /**
     * "login" reloads home history and refreshes user data, and "openprofile" opens the settings
     * drawer. "badgepush" is registered but has no branch here.
     */
    @Override
    public void onListener(String type, EventManager.EventObject eventObject) {
        if (type.equals("login")) {
            RequestManager.instance.requestHomeHistory();
            updateUserData();
        } else if (type.equals("openprofile")) {
            showDrawerSetting();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Checks for unconsumed purchases on every start, choosing the checker path from
     * ComicoApplication's device check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The device check on ComicoApplication selects which unconsume routine runs.
        if (ComicoApplication.getInstance().isHuaweiDevice()) {
            unconsumeChecker.unconsumeHuaweiPurchase();
        } else {
            unconsumeChecker.unconsumedIAPPurchase();
        }
    }


    /**
     * Work runs before super.onResume: a network warning toast, one pending error dialog, one
     * pending logout dialog and the review prompt.
     */
    @Override
    protected void onResume() {
        if (!NetworkManager.hasInternetConnection()) {
            Toast.makeText(this, R.string.popup_network_not_available, Toast.LENGTH_LONG).show();
        }

        // The code is cleared right after the dialog is shown, so it appears once.
        if (mPendingErrorDialogCode != 0) {
            String errorMessage = com.pridalio.comico.th.utils.Utils.getErrorMessageByCode(mPendingErrorDialogCode);
            PopupUtil.getDialogOK(this, errorMessage, null).show();
            mPendingErrorDialogCode = 0;
        }

        if (mPendingShowDeviceLogoutDialog) {
            showDeviceLogoutDialog();
        }
        // Reset outside the if, so the flag is consumed on every resume.
        mPendingShowDeviceLogoutDialog = false;
        com.pridalio.comico.th.utils.Utils.showReviewPopup(this);
        super.onResume();
    }

    /**
     * The result is forwarded only to a profile fragment at the top of the overlay container, and
     * only while it is added; other fragments there do not receive it here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // findFragmentById returns the fragment currently shown in the overlay container, or null
        // when none is.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fm_content);

        if (currentFragment instanceof BaseFragment) {
            final BaseFragment baseFragment = (BaseFragment) currentFragment;
            if (baseFragment instanceof UserProfileFragment) {
                if (baseFragment.isAdded()) {
                    baseFragment.onActivityResult(requestCode, resultCode, data);
                }

            }
        }

        Intent extraData;
        switch (requestCode) {
            // RESULT_CODE_POPUP: when the result carries the banner-promotion flag, banner data is
            // fetched again with empty callbacks. The gift-coin step runs either way.
            case RequestResultCode.RESULT_CODE_POPUP:
                extraData = data;
                if (extraData != null && extraData.getBooleanExtra("isBannerPromotion", false)) {
                    com.pridalio.comico.th.utils.Utils.getBannerPopup(new EventListener.BaseListener<JSONObject>() {

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                        }
                    });
                }
                getInfoGiftCoinGift();
                break;
            // REQUEST_DETAIL_PACKAGE: the already-bought flag switches the main page to the
            // purchased bookshelf.
            case RequestResultCode.REQUEST_DETAIL_PACKAGE:
                if (data != null && data.getBooleanExtra("KEY_BUY_ALREADY", false)) {
                    MainScreenChangeTabEventBus.Sender tabSender = new MainScreenChangeTabEventBus.Sender();
                    tabSender.sendTabChangeEvent(PageId.PAGE_BOOKSHELF_PURCHASED);
                }
                break;
            // On RESULT_OK for this request code the whole main setup runs again, for example
            // after signing in. Other result codes are ignored.
            case 1012:
                if (resultCode == RESULT_OK) {
                    initMainConfig();
                }

                break;
        }

    }

    /**
     * Opens the share dialog with empty text, zero ids and the ALL title type after the parent's
     * share handling.
     */
    @Override
    protected void popupShare() {
        super.popupShare();
        ComicoUtil.showShareDialogFragment(this, "", 0, "", "", "", "", EnumTitleType.ALL, false);
    }

    /* -------------------------------------------------
     *
     * main process
     *
     * -------------------------------------------------- */

    ///////////////////////////////////////////////////////////////////////////////
    //
    //    Page Switching
    //
    ///////////////////////////////////////////////////////////////////////////////
    private PageId currentPageId = null;

    /**
     * currentPageId starts as null, so the home checks in the coupon step and the recharge
     * observer fail until the first page change. The bar is updated without firing its event,
     * which would otherwise loop back through onMainBarTabChange. Then the page is recorded, the
     * fragment swapped and the top bar reshaped.
     */
    private void changeViewFromPageId(final PageId pageId) {
        TraceEventUtil.traceEvent(pageId);
        setCurrentTabWithoutFireEvent(pageId);
        currentPageId = pageId;
        changeMainFragment(pageId);
        changeActionBar(Constant.context, pageId);

        // A referral reward is requested on home only once the quick-tutorial flag has been
        // stored.
        boolean isFirstGetMission = com.pridalio.comico.th.utils.Utils.getQuickTutorialHome();
        if (pageId == PageId.PAGE_HOME && isFirstGetMission) {
            com.pridalio.comico.th.utils.Utils.getRewardReferral();
        }
    }

    /**
     * Moves the bottom-bar selection to match the page without triggering the tab-change callback.
     */
    private void setCurrentTabWithoutFireEvent(PageId pageId) {
        MainCustomActionBar.MainBarTab mainBarTab = convertMainTab(pageId);
        mActionCustomBar.setCurrentTabWithoutFireEvent(mainBarTab);
    }

    private MainCustomActionBar.MainBarTab getCurrentMainTab() {
        if (mActionCustomBar != null) {
            return mActionCustomBar.getCurrentTab();
        } else {
            return MainCustomActionBar.MainBarTab.HOME;
        }
    }

    /**
     * Groups page ids under bottom tabs. Every webtoon day, rank and completed page, plus e-comic,
     * challenge and the sale tab, maps to COMIC, and every novel page maps to NOVEL. Unlisted
     * pages stay HOME. For example, PAGE_SALE_TAB maps to COMIC, so the comic sub-tab bar is shown
     * for it.
     */
    private MainCustomActionBar.MainBarTab convertMainTab(PageId pageId) {
        MainCustomActionBar.MainBarTab mainTab = MainCustomActionBar.MainBarTab.HOME;
        switch (pageId) {
            case PAGE_HOME:
                mainTab = MainCustomActionBar.MainBarTab.HOME;
                break;

            case PAGE_COMIC_ECOMIC:
            case PAGE_COMIC_CHALLENGE:
            case PAGE_COMIC_WEBTOON:
            case PAGE_COMIC_WEBTOON_TOP50:
            case PAGE_COMIC_WEBTOON_MON:
            case PAGE_COMIC_WEBTOON_TUE:
            case PAGE_COMIC_WEBTOON_WED:
            case PAGE_COMIC_WEBTOON_THU:
            case PAGE_COMIC_WEBTOON_FRI:
            case PAGE_COMIC_WEBTOON_SAT:
            case PAGE_COMIC_WEBTOON_SUN:
            case PAGE_COMIC_WEBTOON_COMPLETED:
            case PAGE_SALE_TAB:
                mainTab = MainCustomActionBar.MainBarTab.COMIC;
                break;

            case PAGE_NOVEL_ENOVEL:
            case PAGE_NOVEL_WEBNOVEL:
            case PAGE_NOVEL_WEBNOVEL_TOP50:
            case PAGE_NOVEL_WEBNOVEL_MON:
            case PAGE_NOVEL_WEBNOVEL_TUE:
            case PAGE_NOVEL_WEBNOVEL_WED:
            case PAGE_NOVEL_WEBNOVEL_THU:
            case PAGE_NOVEL_WEBNOVEL_FRI:
            case PAGE_NOVEL_WEBNOVEL_SAT:
            case PAGE_NOVEL_WEBNOVEL_SUN:
            case PAGE_NOVEL_WEBNOVEL_COMPLETED:
                mainTab = MainCustomActionBar.MainBarTab.NOVEL;
                break;

            case PAGE_BOOKSHELF:
            case PAGE_BOOKSHELF_PURCHASED:
                mainTab = MainCustomActionBar.MainBarTab.BOOKSHELF;
                break;

            case PAGE_SEARCH:
                mainTab = MainCustomActionBar.MainBarTab.SEARCH;
                break;
            default:
                break;
        }
        return mainTab;
    }

    /**
     * Builds a new fragment for every change, so a page's state is not kept between switches.
     * Pages without a case, such as PAGE_COMIC_CHALLENGE or PAGE_BOOKSHELF_PURCHASED, leave the
     * current fragment in place even though the bar and top layout have already moved.
     */
    private void changeMainFragment(PageId pageId) {
        Fragment fragment = null;
        switch (pageId) {
            case PAGE_HOME:
                fragment = RecommendPageFragment.newInstance();
                break;

            case PAGE_COMIC_ECOMIC:
                fragment = MainEComicFragment.newInstance();
                break;

            case PAGE_NOVEL_ENOVEL:
                fragment = MainENovelFragment.newInstance();
                break;

            case PAGE_COMIC_WEBTOON:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.CURRENT_WEEKDAY);
                break;
            case PAGE_COMIC_WEBTOON_TOP50:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.TOP50);
                break;
            case PAGE_COMIC_WEBTOON_MON:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.MON);
                break;
            case PAGE_COMIC_WEBTOON_TUE:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.TUE);
                break;
            case PAGE_COMIC_WEBTOON_WED:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.WED);
                break;
            case PAGE_COMIC_WEBTOON_THU:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.THU);
                break;
            case PAGE_COMIC_WEBTOON_FRI:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.FRI);
                break;
            case PAGE_COMIC_WEBTOON_SAT:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.SAT);
                break;
            case PAGE_COMIC_WEBTOON_SUN:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.SUN);
                break;
            case PAGE_COMIC_WEBTOON_COMPLETED:
                fragment = MainWebComicFragment.newInstance(WeeklySelectedTab.COMPLETED);
                break;

            case PAGE_NOVEL_WEBNOVEL:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.CURRENT_WEEKDAY);
                break;
            case PAGE_NOVEL_WEBNOVEL_TOP50:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.TOP50);
                break;
            case PAGE_NOVEL_WEBNOVEL_MON:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.MON);
                break;
            case PAGE_NOVEL_WEBNOVEL_TUE:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.TUE);
                break;
            case PAGE_NOVEL_WEBNOVEL_WED:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.WED);
                break;
            case PAGE_NOVEL_WEBNOVEL_THU:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.THU);
                break;
            case PAGE_NOVEL_WEBNOVEL_FRI:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.FRI);
                break;
            case PAGE_NOVEL_WEBNOVEL_SAT:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.SAT);
                break;
            case PAGE_NOVEL_WEBNOVEL_SUN:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.SUN);
                break;
            case PAGE_NOVEL_WEBNOVEL_COMPLETED:
                fragment = MainWebNovelFragment.newInstance(WeeklySelectedTab.COMPLETED);
                break;

            case PAGE_BOOKSHELF:
                fragment = MainBookshelfFragment.newInstance();
                break;
            case PAGE_SALE_TAB:
                fragment = new SaleTabFragment();
                break;

            case PAGE_SEARCH:
                fragment = new HomeSearchFragment();
                break;
        }
        // A null fragment means the page has no main screen of its own, so the container keeps its
        // current content.
        if (fragment != null)
            replaceFragment(this, R.id.vg_main_fragment, fragment);
    }

    /**
     * Replaces without a back-stack entry, so back does not return to the previous main page.
     * Exceptions from the transaction are logged rather than thrown.
     */
    public void replaceFragment(@NonNull final AppCompatActivity activity, @IdRes final int id, final Fragment fragment) {
        if (fragment != null)
            try {
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(id, fragment);
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                ToastLog.e("fragment", " replaceFragment exception" + e.getMessage());
            }
    }

    /**
     * Chooses one of four top layouts from the bottom tab: the home bar, the bookshelf title, the
     * search layout, or the comic/novel sub-tabs. It then fills the sub-tab texts and finally
     * applies setStateView so the highlight and wallet match the exact page.
     */
    public void changeActionBar(Context pContext, PageId pageId) {
        MainCustomActionBar.MainBarTab mainBarTab = convertMainTab(pageId);
        if (mainBarTab == MainCustomActionBar.MainBarTab.HOME) {
            mMainStatusLayout.setVisibility(View.VISIBLE);
            vgMainStatusBarTitle.setVisibility(View.GONE);
            vgTabViewComicNovel.setVisibility(View.GONE);
            vgMainStatusBarForHome.setVisibility(View.VISIBLE);
            vgSearchLayout.setVisibility(View.GONE);
        } else if (mainBarTab == MainCustomActionBar.MainBarTab.BOOKSHELF) {
            mMainStatusLayout.setVisibility(View.VISIBLE);
            vgMainStatusBarTitle.setVisibility(View.VISIBLE);
            vgTabViewComicNovel.setVisibility(View.GONE);
            vgMainStatusBarForHome.setVisibility(View.GONE);
            vgSearchLayout.setVisibility(View.GONE);
        } else if (mainBarTab == MainCustomActionBar.MainBarTab.SEARCH) {
            vgMainStatusBarForHome.setVisibility(View.GONE);
            vgMainStatusBarTitle.setVisibility(View.GONE);
            vgTabViewComicNovel.setVisibility(View.GONE);
            mMainStatusLayout.setVisibility(View.VISIBLE);
            vgSearchLayout.setVisibility(View.VISIBLE);
        } else {
            vgMainStatusBarForHome.setVisibility(View.GONE);
            vgMainStatusBarTitle.setVisibility(View.GONE);
            vgTabViewComicNovel.setVisibility(View.VISIBLE);
            mMainStatusLayout.setVisibility(View.VISIBLE);
            vgSearchLayout.setVisibility(View.GONE);
        }

        // The novel tab shows two sub-tabs and hides the challenge tab. The comic tab hides both
        // the ebook and challenge tabs when the only-release-comic feature flag is on.
        if (mainBarTab == MainCustomActionBar.MainBarTab.COMIC || mainBarTab == MainCustomActionBar.MainBarTab.NOVEL) {
            if (mainBarTab == MainCustomActionBar.MainBarTab.NOVEL) {
                setTextSubTabView(pContext.getString(R.string.novel_title),
                        pContext.getString(R.string.e_novel_title));
                mChallengeTabTitle.setVisibility(View.GONE);
            } else {
                setTextSubTabView(pContext.getString(R.string.comic_title),
                        pContext.getString(R.string.book_title));
                mEbookTabTitle.setVisibility(FeatureUtil.isOnlyReleaseComic() ? View.GONE : View.VISIBLE);
                mChallengeTabTitle.setVisibility(FeatureUtil.isOnlyReleaseComic() ? View.GONE : View.VISIBLE);
            }

        } else if (mainBarTab == MainCustomActionBar.MainBarTab.BOOKSHELF) {
            // With the only-release-comic flag on, the whole status layout is hidden for the
            // bookshelf.
            mMainStatusLayout.setVisibility(FeatureUtil.isOnlyReleaseComic() ? View.GONE : View.VISIBLE);
            setTextSubTabView(pContext.getString(R.string.webtoon_bookshelf_title),
                    pContext.getString(R.string.novel_bookshelf_title));
            mEbookTabTitle.setVisibility(FeatureUtil.isOnlyReleaseComic() ? View.GONE : View.VISIBLE);
            mChallengeTabTitle.setVisibility(View.GONE);
        }
        // Runs last so the selection styling applies after the texts and visibility are set.
        setStateView(pageId);
    }

    private void setTextSubTabView(String webToonTabText, String ebookTabText) {
        mWebToonTabTitle.setText(webToonTabText);
        mEbookTabTitle.setText(ebookTabText);
    }

    @Override
    public void onDeleteSucceed(String accessToken) {

    }

    /**
     * A failed device deletion logs the user out.
     */
    @Override
    public void onDeleteFailed() {
        com.pridalio.comico.th.utils.Utils.setLogout();
    }

    /**
     * Banner step of the popup chain. A successful fetch evaluates banners for the page current at
     * that moment, and an error skips straight to the gift-coin step.
     */
    public void requestPopupBanner() {
        com.pridalio.comico.th.utils.Utils.getBannerPopup(new EventListener.BaseListener<JSONObject>() {

            @Override
            public void onComplete() {
                showPopupBanner(currentPageId);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                getInfoGiftCoinGift();
            }
        });
    }

    /**
     * Picks at most one popup for the page. The daily blacklist is reset when the stored banner
     * date is not today. A promotion banner wins when it is not blacklisted and passes
     * isPromotionCanDisplay. Otherwise a banner-set entry is tried, then the plain list. Every
     * path that shows nothing, including a missing list or any exception, continues with
     * getInfoGiftCoinGift.
     */
    public void showPopupBanner(PageId pageId) {
        final PageGroup pageGroup = new PageIdGroupMapper().map(pageId);
        try {
            if (BaseVO.mPopupBannerListVO != null) {
                String currentDate = com.pridalio.comico.th.utils.Utils.getDateCurrent();

                // When the day changes, the blacklist is emptied so banners dismissed yesterday
                // can appear again.
                if (!currentDate.equals(com.pridalio.comico.th.utils.Utils.getDateBanner())) {
                    com.pridalio.comico.th.utils.Utils.setDateBanner(currentDate);
                    com.pridalio.comico.th.utils.Utils.setBlackListBanner("");
                }


                bannerPopupPromotions = BaseVO.mPopupBannerListVO.getListBannerSetPromotion();
                boolean isPromotionBanner = false;
                if (bannerPopupPromotions != null && bannerPopupPromotions.length != 0) {
                    BannerPopupVO promotionVO = bannerPopupPromotions[0];
                    // The blacklist is a comma-separated id list. For example, "12,40" with
                    // promotion id 40 hides the promotion for the rest of the day.
                    String[] splitData = com.pridalio.comico.th.utils.Utils.getBlackListBanner().split(",");
                    int promotionId = promotionVO.getID();
                    boolean isCanShow = true;
                    for (String splitDatum : splitData) {
                        if (splitDatum.equals(String.valueOf(promotionId))) {
                            isCanShow = false;
                            break;
                        }
                    }
                    // The promotion redirect uses index -1 with the promotion flag set, so the
                    // index is not used to pick an entry.
                    if (isCanShow && isPromotionCanDisplay(pageGroup)) {
                        com.pridalio.comico.th.utils.Utils.redirectPopupBanner(this, -1, false, true);
                        isPromotionBanner = true;
                    }
                }

                if (!isPromotionBanner) {
                    boolean isBannerSet = BaseVO.mPopupBannerListVO.isBannerSet();

                    int bannerID = -1;
                    // When no banner-set index fits the page, the plain list is searched and
                    // isBannerSet is cleared so the display lookup below reads the plain list.
                    if (isBannerSet) {
                        bannerID = checkTypeBannerShow(pageGroup, true);
                        if (bannerID == -1) {
                            bannerID = checkTypeBannerShow(pageGroup, false);
                            isBannerSet = false;
                        }
                    } else {
                        bannerID = checkTypeBannerShow(pageGroup, false);
                    }

                    // A found banner whose display flag is off is treated like no banner and
                    // continues with the gift-coin step.
                    if (bannerID != -1) {
                        boolean isDisplay;
                        if (isBannerSet) {

                            isDisplay = BaseVO.mPopupBannerListVO.getListPopupBannerSet()[bannerID].isDisplay();

                        } else {
                            isDisplay = BaseVO.mPopupBannerListVO.getListPopupBanner()[bannerID].isDisplay();
                        }
                        if (isDisplay) {
                            com.pridalio.comico.th.utils.Utils.redirectPopupBanner(this, bannerID, isBannerSet);
                        } else {
                            getInfoGiftCoinGift();
                        }

                    } else {
                        getInfoGiftCoinGift();
                    }
                }

            } else {
                getInfoGiftCoinGift();
            }
        } catch (Exception e) {
            getInfoGiftCoinGift();
        }
    }

    /**
     * Holds the product id parsed from the promotion URL. It keeps its previous value, initially
     * -1, when the last path segment is not a number.
     */
    private int idProduct = -1;

    /**
     * A promotion shows when one of its display tokens fits the page group: ALL fits any page,
     * HOME fits home, WEEK fits webtoon and webnovel, and ECOMIC fits e-comic. It also needs the
     * first cached promotion product to have the id parsed from the URL. If not, the user state is
     * fetched, and its callback clears isCanDisplay when the refreshed list still does not start
     * with that product.
     */
    private boolean isPromotionCanDisplay(PageGroup pageGroup) {
        isCanDisplay = false;
        if (bannerPopupPromotions != null && bannerPopupPromotions.length != 0) {
            // The id is the last path segment, for example "product/305" gives 305; a URL without
            // "/" is parsed whole.
            String[] splitId = bannerPopupPromotions[0].getUrlParameter1().split("/");
            try {
                idProduct = Integer.parseInt(splitId[splitId.length - 1]);
            } catch (NumberFormatException ignored) {
            }

            for (String s : bannerPopupPromotions[0].getDisplay()) {
                if (s.equals(EnumPopupBannerDisplayType.ALL.getDisplay())) {
                    isCanDisplay = true;
                } else {
                    if (pageGroup.equals(PageGroup.GROUP_HOME)) {
                        if (s.equals(EnumPopupBannerDisplayType.HOME.getDisplay())) {
                            isCanDisplay = true;
                        }
                    } else if (pageGroup.equals(PageGroup.GROUP_COMIC_WEBTOON) ||
                            pageGroup.equals(PageGroup.GROUP_NOVEL_WEBNOVEL)) {
                        if (s.equals(EnumPopupBannerDisplayType.WEEK.getDisplay())) {
                            isCanDisplay = true;
                        }
                    } else if (pageGroup.equals(PageGroup.GROUP_COMIC_ECOMIC)) {
                        if (s.equals(EnumPopupBannerDisplayType.ECOMIC.getDisplay())) {
                            isCanDisplay = true;
                        }
                    }
                }
            }
        }

        if (isCanDisplay) {
            List<CoinProduct> productList = null;

            if (BaseVO.mUserStateVO != null) {
                productList = BaseVO.mUserStateVO.getmProductPromotionList();
            }
            // A missing list, an empty list or a different first product triggers a fresh
            // user-state fetch.
            if (productList == null || productList.isEmpty() || productList.get(0).getId() != idProduct) {
                com.pridalio.comico.th.utils.Utils.getUserState(new EventListener.BaseListener() {
                    @Override
                    public void onComplete(Object response) {
                        List<CoinProduct> pps = null;
                        if (BaseVO.mUserStateVO != null) {
                            pps = BaseVO.mUserStateVO.getmProductPromotionList();
                        }
                        if (pps == null || pps.isEmpty() || pps.get(0).getId() != idProduct) {
                            isCanDisplay = false;
                        }
                    }
                });

            }
        }
        return isCanDisplay;
    }

    /**
     * Returns an index into the banner-set list or the plain popup list for the page group, or -1
     * when nothing fits. For the webnovel group only banner sets are searched, and for e-comic the
     * plain list yields -1. Example: home with a plain HOME banner id 7 and blacklist "7" falls
     * back to the ALL banner; if that banner's id 9 is not blacklisted, its index is returned.
     */
    public int checkTypeBannerShow(PageGroup pageGroup, boolean isBannerSet) {
        int bannerDisplayDataIndex = -1;
        String[] listBlackList = new String[0];
        String blackListBanner = com.pridalio.comico.th.utils.Utils.getBlackListBanner();
        if (!TextUtils.isEmpty(blackListBanner)) {
            listBlackList = blackListBanner.split(",");
        }
        // when true, a blacklisted banner is not replaced by the "all screens" banner
        boolean isBannerAll = false;

        // Every banner-set match in the home, week and e-comic branches sets isBannerAll, so a
        // blacklisted banner-set pick returns -1 at once.
        if (pageGroup.equals(PageGroup.GROUP_HOME)) {
            if (isBannerSet) {
                if (BaseVO.mPopupBannerListVO.containsDisplayScreenBannerSet(EnumPopupBannerDisplayType.HOME.getDisplay())) {
                    bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreenBannerSet(EnumPopupBannerDisplayType.HOME.getDisplay());
                    isBannerAll = true;
                }
            } else {
                if (BaseVO.mPopupBannerListVO.containsDisplayScreen(EnumPopupBannerDisplayType.HOME.getDisplay())) {
                    bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreen(EnumPopupBannerDisplayType.HOME.getDisplay());
                } else if (BaseVO.mPopupBannerListVO.containsDisplayScreen(EnumPopupBannerDisplayType.ALL.getDisplay())) {
                    bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreen(EnumPopupBannerDisplayType.ALL.getDisplay());
                    isBannerAll = true;
                }
            }
        } else if (pageGroup.equals(PageGroup.GROUP_COMIC_WEBTOON) || pageGroup.equals(PageGroup.GROUP_NOVEL_WEBNOVEL)) {
            if (isBannerSet) {
                if (pageGroup.equals(PageGroup.GROUP_COMIC_WEBTOON)) {
                    if (BaseVO.mPopupBannerListVO.containsDisplayScreenBannerSet(EnumPopupBannerDisplayType.WEEK.getDisplay())) {
                        bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreenBannerSet(EnumPopupBannerDisplayType.WEEK.getDisplay());
                        isBannerAll = true;
                    }
                } else {
                    if (BaseVO.mPopupBannerListVO.containsDisplayScreenBannerSet(EnumPopupBannerDisplayType.WEBNOVEL_WEEK.getDisplay())) {
                        bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreenBannerSet(EnumPopupBannerDisplayType.WEBNOVEL_WEEK.getDisplay());
                        isBannerAll = true;
                    }

                }
            } else {
                // Plain-list lookup for week pages prefers the WEEK banner and falls back to ALL.
                if (pageGroup.equals(PageGroup.GROUP_COMIC_WEBTOON)) {
                    if (BaseVO.mPopupBannerListVO.containsDisplayScreen(EnumPopupBannerDisplayType.WEEK.getDisplay())) {
                        bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreen(EnumPopupBannerDisplayType.WEEK.getDisplay());
                    } else if (BaseVO.mPopupBannerListVO.containsDisplayScreen(EnumPopupBannerDisplayType.ALL.getDisplay())) {
                        bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreen(EnumPopupBannerDisplayType.ALL.getDisplay());
                        isBannerAll = true;
                    }
                }
            }
        } else if (pageGroup.equals(PageGroup.GROUP_COMIC_ECOMIC)) {
            if (isBannerSet) {
                if (BaseVO.mPopupBannerListVO.containsDisplayScreenBannerSet(EnumPopupBannerDisplayType.ECOMIC.getDisplay())) {
                    bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreenBannerSet(EnumPopupBannerDisplayType.ECOMIC.getDisplay());
                    isBannerAll = true;
                }
            }
        } else if (pageGroup.equals(PageGroup.GROUP_SETTING)) {
            if (BaseVO.mPopupBannerListVO.containsDisplayScreen(EnumPopupBannerDisplayType.PROFILE.getDisplay())) {
                bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreen(EnumPopupBannerDisplayType.PROFILE.getDisplay());
            } else if (BaseVO.mPopupBannerListVO.containsDisplayScreen(EnumPopupBannerDisplayType.ALL.getDisplay())) {
                bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreen(EnumPopupBannerDisplayType.ALL.getDisplay());
                isBannerAll = true;
            }
        }

        // The blacklist check runs only when there is both a list and a pick. Entries are parsed
        // as integers, so a non-numeric entry throws and showPopupBanner's catch continues with
        // the gift-coin step.
        if (listBlackList.length > 0 && bannerDisplayDataIndex != -1) {
            for (String splitDatum : listBlackList) {
                int id = isBannerSet ? BaseVO.mPopupBannerListVO.getBannerSetVO(bannerDisplayDataIndex).getID()
                        : BaseVO.mPopupBannerListVO.getBannerPopupVO(bannerDisplayDataIndex).getID();
                if (Integer.parseInt(splitDatum) == id) {
                    if (isBannerAll) {
                        return -1;
                    } else {
                        // For a non-ALL pick that is blacklisted, the ALL banner is tried instead,
                        // and -1 is returned when no ALL banner exists or it is blacklisted too.
                        if (isBannerSet) {
                            if (BaseVO.mPopupBannerListVO.containsDisplayScreenBannerSet(EnumPopupBannerDisplayType.ALL.getDisplay())) {
                                bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreen(EnumPopupBannerDisplayType.ALL.getDisplay());
                                for (String s : listBlackList) {
                                    int idAll = BaseVO.mPopupBannerListVO.getBannerSetVO(bannerDisplayDataIndex).getID();
                                    if (Integer.parseInt(s) == idAll) {
                                        return -1;
                                    }
                                }
                            } else {
                                return -1;
                            }
                        } else {
                            if (BaseVO.mPopupBannerListVO.containsDisplayScreen(EnumPopupBannerDisplayType.ALL.getDisplay())) {
                                bannerDisplayDataIndex = BaseVO.mPopupBannerListVO.getDisplayScreen(EnumPopupBannerDisplayType.ALL.getDisplay());
                                for (String s : listBlackList) {
                                    int idAll = BaseVO.mPopupBannerListVO.getBannerPopupVO(bannerDisplayDataIndex).getID();
                                    if (Integer.parseInt(s) == idAll) {
                                        return -1;
                                    }
                                }
                            } else {
                                return -1;
                            }
                        }
                    }
                    // Only the first matching blacklist entry matters; after handling it, the loop
                    // ends and the possibly replaced index is returned.
                    break;
                }
            }
        }
        return bannerDisplayDataIndex;
    }


    /**
     * Time of the last back press that showed the exit toast; 0 lets the first press show it.
     */
    private long backKeyPressedTime = 0;

    /**
     * Back steps in order: pop an overlay, close the drawer, then exit on a second press within
     * 2000 ms. For example, a toast at t=10000 followed by a press at t=11500 finishes the
     * activity, while a press at t=12500 shows the toast again and restarts the window.
     */
    @Override
    public void onBackPressed() {

        // The pop is posted to a Handler and checked against finishing or a destroyed manager, and
        // an IllegalStateException from it is ignored.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            new Handler().post(() -> {
                try {
                    if (!isFinishing() && !getSupportFragmentManager().isDestroyed()) {
                        getSupportFragmentManager().popBackStack();
                    }
                } catch (final IllegalStateException ignored) {
                }
            });
        } else if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            hideDrawerSetting();
        } else if (System.currentTimeMillis() > backKeyPressedTime + 2000L) {
            backKeyPressedTime = System.currentTimeMillis();
            ToastUtil.showShort(this, R.string.back_close_toast);
        } else if (System.currentTimeMillis() <= backKeyPressedTime + 2000L) {
            finish();
        }
    }


    /**
     * Registers the push token with the server under the stored user number.
     */
    private void registerPushToken() {
        PushTokenRegister.instance.registerTokenByServer(this, com.pridalio.comico.th.utils.Utils.getUserNo());
    }

    @Override
    public void onScroll(int y) {

    }

    /**
     * Wraps the library's callback query in an Observable that emits the purchase list once and
     * completes, or errors with the result's cause. Because Observable.create is cold, each
     * subscription starts a new query.
     */
    @Override
    public Observable<List<IapPurchase>> queryConsumePurchases() {
        Observable<List<IapPurchase>> observable = Observable.create(emitter ->
                        NhnCloudIap.queryConsumablePurchases(MainActivity.this, (result, purchases) -> {
                            if (result.isSuccess()) {
                                emitter.onNext(purchases);
                                emitter.onComplete();
                            } else {
                                emitter.onError(result.getCause());
                            }
                        })
        );
        return observable;
    }

    /**
     * Reads the current intent's extras and returns an empty string when the intent, its extras or
     * the key is missing.
     */
    private String getDeepLinkUrl() {
        Intent intent = getIntent();
        String deeplinkUrl = "";
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                deeplinkUrl = bundle.getString(EXTRA_DEEP_LINK_URL, "");
            }
        }
        return deeplinkUrl;
    }

}
