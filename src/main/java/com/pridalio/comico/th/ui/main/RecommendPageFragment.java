/*
 * Builds the home recommendation screen as one RecyclerView whose rows come from a
 * RecommendModelProvider. Each data source runs on its own: recommendations, banners, new titles,
 * ranking, line banner, hashtags, reading history, for-you titles, attendance, gacha and new-gift
 * flags. Each wraps its result in a RecommendationViewHolderModel, hands it to the provider on the
 * UI thread, and calls notifyItemsChange, which rebuilds the visible list and refreshes the
 * adapter. initData shows a loading layout, and the first source that answers hides it.
 * Pull-to-refresh uses two flags and a delayed fallback runnable, and a floating bottom banner
 * hides and shows with the scroll state. Scroll position is stored on MainActivity, and every Rx
 * subscription and event listener is released in onDestroyView.
 */
package com.pridalio.comico.th.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melralin.common.widget.CustomPathView;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.RecommendModelProvider;
import com.pridalio.comico.th.adapter.RecommendRecyclerViewAdapter;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.adapter.vo.RelatedTitleModel;
import com.pridalio.comico.th.common.cache.ExpiredCacheManagerImpl;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.EventPageListVO;
import com.pridalio.comico.th.data.HomeHistoryListVO;
import com.pridalio.comico.th.data.HomeRecGroupVO;
import com.pridalio.comico.th.data.HomeRecListVO;
import com.pridalio.comico.th.data.LineBannerVO;
import com.pridalio.comico.th.data.calendar.MonthGift;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.enums.EnumHomeRecommendationPosition;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.object.GachaResponse;
import com.pridalio.comico.th.object.LineBannerRespone;
import com.pridalio.comico.th.object.NewTitleRespone;
import com.pridalio.comico.th.object.RankingResponse;
import com.pridalio.comico.th.object.calendar.MonthResponse;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;
import com.pridalio.comico.th.object.recommend.RelatedTitleGroup;
import com.pridalio.comico.th.object.recommend.ThumbnailUrl;
import com.pridalio.comico.th.object.recommend.TitleList;
import com.pridalio.comico.th.parser.GiftEventParser;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.event.CalendarActivity;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenChangeCouponVisibleEventBus;
import com.pridalio.comico.th.ui.main.holder.LineBannerViewHolder;
import com.pridalio.comico.th.ui.main.usecase.GetHomeEventBannerUseCase;
import com.pridalio.comico.th.ui.main.usecase.GetHomeHashTagUseCase;
import com.pridalio.comico.th.ui.main.usecase.GetHomeLineBannerUseCase;
import com.pridalio.comico.th.ui.main.usecase.GetHomeNewTitlesUseCase;
import com.pridalio.comico.th.ui.main.usecase.GetHomeRankingUseCase;
import com.pridalio.comico.th.ui.main.usecase.GetHomeRecommendationsUseCase;
import com.pridalio.comico.th.ui.main.usecase.GetHomeTopBannerUseCase;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

/**
 * Registered with EventManager for the two home event types, which arrive through onListener; any
 * other type passed in is ignored by its switch.
 */
public class RecommendPageFragment extends BaseFragment implements EventManager.EventListener {
    /**
     * Shared static holder, so its flags are common to every instance of this fragment and survive
     * when the view or the fragment is rebuilt within the same process.
     */
    private AppTimeConfig appTimeConfig = AppTimeConfig.getInstance();
    /**
     * Set true only by initFloatBanner once the floating banner is actually shown, and false again
     * by the close button; while true, the scroll listener animates the banner and initFloatBanner
     * returns early.
     */
    private boolean showFloatHomeLineBanner = false;

    /**
     * Created on first use in requestForYouData and reused afterwards; onDestroyView cancels its
     * requests when it exists.
     */
    private IForYouPresenter forYouPresenter;

    @BindView(R.id.progress_layout)
    RelativeLayout mLoadingLayout;

    @BindView(R.id.giftbox_icon)
    ImageView mGiftBoxButton;

    @BindView(R.id.recommend_recycler_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_main_layout)
    RecyclerRefreshLayout mRecyclerRefreshLayout;

    /**
     * Created in onViewCreated; onResume and onViewStateRestored read it to restore the scroll
     * position, and saveStateOfScreen checks it for null before saving.
     */
    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.float_banner_layout)
    RelativeLayout mFloatBannerLayout;
    @BindView(R.id.banner_layout)
    LinearLayout mFloatBannerView;

    /**
     * Both refresh flags are true while idle; a pull-to-refresh sets both false, and EndRefresh
     * acts only when both are true again.
     */
    private boolean isEndRefreshAnimation = true;
    private boolean isDoSetData = true;
    /**
     * Stays null until initAdapter runs, so notifyItemsChange and the coupon observer do nothing
     * before the first view is set up.
     */
    private RecommendRecyclerViewAdapter recommendRecyclerViewAdapter;
    private MainViewModel mainViewModel;
    /**
     * Makes checkAttendance send its requests once per fragment instance, unless
     * Constant.isFromBackground is set.
     */
    private boolean isInitialize = false;

    /**
     * Subscribed in onCreate and unsubscribed in onDestroy, so coupon events follow the fragment's
     * lifetime rather than its view's.
     */
    private final MainScreenChangeCouponVisibleEventBus.Receiver changeCouponVisibleReceiver =
            new MainScreenChangeCouponVisibleEventBus.Receiver();

    /**
     * Holds the latest model for each section. As a field of a retained instance it outlives the
     * view, which lets initAdapter show stored models at once on a new view.
     */
    private RecommendModelProvider recommendModelProvider = new RecommendModelProvider();

    /**
     * Every use case shares the ExpiredCacheManagerImpl singleton; the isUseCached flag in each
     * Request chooses between cached and fresh data.
     */
    private final GetHomeRecommendationsUseCase getHomeRecommendationsUseCase =
            new GetHomeRecommendationsUseCase(ExpiredCacheManagerImpl.getInstance());
    private final GetHomeTopBannerUseCase getHomeTopBannerUseCase = new GetHomeTopBannerUseCase(
            ExpiredCacheManagerImpl.getInstance());
    private final GetHomeEventBannerUseCase getHomeEventBannerUseCase =
            new GetHomeEventBannerUseCase(ExpiredCacheManagerImpl.getInstance());
    private final GetHomeNewTitlesUseCase getHomeNewTitlesUseCase =
            new GetHomeNewTitlesUseCase(ExpiredCacheManagerImpl.getInstance());
    private final GetHomeRankingUseCase getHomeRankingUseCase =
            new GetHomeRankingUseCase(ExpiredCacheManagerImpl.getInstance());
    private final GetHomeLineBannerUseCase getHomeLineBannerUseCase =
            new GetHomeLineBannerUseCase(ExpiredCacheManagerImpl.getInstance());
    private final GetHomeHashTagUseCase getHomeHashTagUseCase =
            new GetHomeHashTagUseCase(ExpiredCacheManagerImpl.getInstance());
    /**
     * Collects the Disposable of each use-case subscription so onDestroyView can dispose all of
     * them together.
     */
    private final DisposableManager disposableManager = new DisposableManager();

    /**
     * Callback for ForYouPresenter: a successful list hides the loading layout and refreshes the
     * for-you row, while a failure leaves the provider's existing for-you model untouched.
     */
    private IForYouView forYouView = new IForYouView() {
        @Override
        public void onGetForYouListSuccess(List<ForYouTitleVO> titleList) {
            hideLoadingLayout();
            updateForYouItem(titleList);
        }

        @Override
        public void onGetForYouListFail() {
        }
    };

    /**
     * Marks the refresh animation as finished and tries EndRefresh, which stops the indicator only
     * when isDoSetData is also true.
     */
    CustomPathView.AnimatorBuilder.ListenerEnd mListenerEndRefreshAnimation =
            new CustomPathView.AnimatorBuilder.ListenerEnd() {
                @Override
                public void onAnimationEnd() {
                    isEndRefreshAnimation = true;
                    EndRefresh();
                }
            };

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back in this
     * class.
     */
    public static RecommendPageFragment newInstance() {
        Bundle args = new Bundle();
        RecommendPageFragment fragment = new RecommendPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reduces the list to at most three random titles before building the model; only the provider
     * update and the adapter refresh are moved onto the UI thread.
     */
    private void updateForYouItem(List<ForYouTitleVO> titleList) {
        List<ForYouTitleVO> forYouList = randomForYouList(titleList);
        RecommendationViewHolderModel.ForYou model = new RecommendationViewHolderModel.ForYou();
        model.setForYouTitleVOS(forYouList);
        runOnUiThread(() -> {
            recommendModelProvider.updateForYouModel(model);
            notifyItemsChange();
        });
    }

    /**
     * Does nothing while either flag is false. Otherwise, 300 ms later on the looper of the
     * calling thread, it hides the indicator and removes any pending 2-second fallback runnable so
     * that it cannot fire afterwards.
     */
    private void EndRefresh() {
        if (isDoSetData && isEndRefreshAnimation) {
            // Stop the refresh indicator after 300 ms
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerRefreshLayout.setRefreshing(false);
                    stopRefreshViewHandler();
                }
            }, 300);
        }
    }

    /**
     * Runs the refresh fallback posted by initRefreshViewHandler. It switches to the UI thread,
     * hides the indicator and sets both refresh flags true, which ends a refresh even when
     * EndRefresh never fired. If the fragment is detached, getActivity() returns null and the
     * exception is caught and printed by the outer try.
     */
    Handler mRefreshViewHandler = new Handler();
    Runnable mRefreshViewRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mRecyclerRefreshLayout != null) {
                                mRecyclerRefreshLayout.setRefreshing(false);
                            }
                            isEndRefreshAnimation = true;
                            isDoSetData = true;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Removes every pending copy of the fallback runnable; this has no effect when none is queued.
     */
    private void stopRefreshViewHandler() {
        try {
            mRefreshViewHandler.removeCallbacks(mRefreshViewRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Silently drops the runnable when the fragment has no activity. Activity.runOnUiThread runs
     * it straight away when already on the UI thread, so the Rx callbacks that observe on the main
     * thread apply their updates synchronously.
     */
    public void runOnUiThread(Runnable runnable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Rebuilds the whole visible list from the provider on every call, not per item. The list is
     * always handed to the adapter, but notifyDataSetChanged is skipped while the RecyclerView is
     * computing a layout, because notifying during layout is rejected; the next call then
     * refreshes everything.
     */
    private void notifyItemsChange() {
        if (recommendRecyclerViewAdapter != null) {
            List<RecommendationViewHolderModel> visibleItems =
                    this.recommendModelProvider.buildVisibleItems();
            recommendRecyclerViewAdapter.setVisibleItems(visibleItems);
            if (!mRecyclerView.isComputingLayout()) {
                recommendRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModelProvider is scoped to this fragment, not to the activity. The observer is
        // bound to the view lifecycle, so it is removed with the view and added again on the next
        // onViewCreated.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.getHomeShowCouponLiveData().observe(getViewLifecycleOwner(), show -> {
            if (recommendRecyclerViewAdapter != null) {
                recommendModelProvider.updateBannerCouponModel(show);
                notifyItemsChange();
            }
        });

        // These registrations are matched by the removals in onDestroyView, so each view registers
        // this fragment once for each event type.
        EventManager.instance.addEventListener("response_home_history", this);
        EventManager.instance.addEventListener("response_gift_new", this);

        // Nested scrolling is enabled on the refresh layout but disabled on the RecyclerView
        // further down.
        mRecyclerRefreshLayout.setNestedScrollingEnabled(true);
        mRecyclerRefreshLayout.setRefreshing(false);
        // The flags are cleared before reloadData. reloadData only subscribes to the requests and
        // returns, so the fallback runnable clears the indicator once the data has had time to
        // arrive.
        mRecyclerRefreshLayout.setOnRefreshListener(() -> {
            // The 2-second fallback is queued before the reload, so the indicator still stops if
            // no success path ends the refresh.
            initRefreshViewHandler();
            mRecyclerRefreshLayout.setRefreshing(true);
            isEndRefreshAnimation = false;
            isDoSetData = false;
            // If reloadData throws while subscribing, the refresh is rolled back at once: the
            // indicator is hidden, both flags return to idle, and the queued fallback is
            // cancelled.
            try {
                reloadData();
            } catch (Exception e) {
                mRecyclerRefreshLayout.setRefreshing(false);
                isEndRefreshAnimation = true;
                isDoSetData = true;
                stopRefreshViewHandler();
                e.printStackTrace();
            }
        });

        // Vertical, non-reversed list.
        mLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        // Declares that adapter changes do not alter the RecyclerView's own size; up to 30
        // off-screen item views stay bound, so scrolling back does not rebind them.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(30);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setLayoutManager(mLayoutManager);
        // Only used while the floating banner is active: it shrinks away when a drag starts and
        // grows back once scrolling is idle. The settling state between them changes nothing.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (showFloatHomeLineBanner) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideFloatBanner();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        showFloatBanner();
                    }
                }
            }
        });
        // Runs last, after the refresh layout and the RecyclerView are fully configured, because
        // initData attaches the adapter to mRecyclerView.
        initData();
    }

    /**
     * Each refresh queues another copy of the runnable 2000 ms ahead; stopRefreshViewHandler
     * removes every queued copy at once.
     */
    private void initRefreshViewHandler() {
        try {
            mRefreshViewHandler.postDelayed(mRefreshViewRunnable, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pending subscriptions are disposed and listeners removed before the views go away, so later
     * results cannot update destroyed views. The provider and its models are kept for the next
     * view.
     */
    @Override
    public void onDestroyView() {
        disposableManager.destroy();
        EventManager.instance.removeEventListener("response_home_history", this);
        EventManager.instance.removeEventListener("response_gift_new", this);
        if (forYouPresenter != null) {
            forYouPresenter.clearAllRequest();
        }
        super.onDestroyView();
    }

    /**
     * Counterpart of the subscription made in onCreate.
     */
    @Override
    public void onDestroy() {
        changeCouponVisibleReceiver.unsubscribe();
        super.onDestroy();
    }

    /**
     * setRetainInstance(true) keeps this instance across configuration changes, so the provider,
     * flags and presenter survive while the views are rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeCouponVisibleReceiver.subscribeCouponVisibleUpdateEvent(
                this::onCouponVisibleUpdateEvent);
        setRetainInstance(true);
    }

    /**
     * Asks the view model to recheck coupons; the event is ignored before onViewCreated has
     * created mainViewModel.
     */
    private void onCouponVisibleUpdateEvent(
            MainScreenChangeCouponVisibleEventBus.EventData eventData) {
        if (mainViewModel != null) {
            mainViewModel.checkCoupon();
        }
    }

    /**
     * Both handlers move onto the UI thread themselves, so this callback may arrive on any thread.
     */
    @Override
    public void onListener(String type, EventManager.EventObject obj) {
        switch (type) {
            case "response_home_history":
                updateHistory();
                break;
            case "response_gift_new":
                updateGiftItemByNewGiftFlag();
                break;
        }
    }

    /**
     * All sections are updated first and notified once at the end, so the list is rebuilt a single
     * time for the whole recommendation response.
     */
    private void updateRecommendationItems(HomeRecGroupVO mHomeRecGroupVO) {
        runOnUiThread(() -> {
            // Recommendation Top
            updateRecommendationGroup(mHomeRecGroupVO,
                    EnumHomeRecommendationPosition.RECOMMENDATION_1);

            // Recommendation Middle
            updateRecommendationGroup(mHomeRecGroupVO,
                    EnumHomeRecommendationPosition.RECOMMENDATION_2);

            // Recommendation Bottom
            updateRecommendationGroup(mHomeRecGroupVO,
                    EnumHomeRecommendationPosition.RECOMMENDATION_3);

            // Hot Hit
            updateHotHitSection(mHomeRecGroupVO.getHotHit());

            // Reward Coin
            updateRewardCoinSection(mHomeRecGroupVO.getRewardCoin());

            // The first related group goes to section 1, the remaining groups to section 2
            List<RelatedTitleGroup> relatedTitleGroups = mHomeRecGroupVO.getRelatedTitleGroups();
            // Example: groups [A, B, C] give first [A] and last [B, C]; [A] gives first [A] and
            // last null. A null list, or an empty one, leaves both null. Both slices are subList
            // views of the response list.
            List<RelatedTitleGroup> firstRelatedTitleGroups = null;
            List<RelatedTitleGroup> lastRelatedTitleGroups = null;
            if (relatedTitleGroups != null && !relatedTitleGroups.isEmpty()) {
                firstRelatedTitleGroups = relatedTitleGroups.subList(0, 1);
                if (relatedTitleGroups.size() >= 2) {
                    lastRelatedTitleGroups = relatedTitleGroups.subList(1,
                            relatedTitleGroups.size());
                }
            }

            // Related Titles
            updateRelatedTitle1sSection(firstRelatedTitleGroups);

            // Related Titles
            updateRelatedTitle2sSection(lastRelatedTitleGroups);

            notifyItemsChange();
        });
    }

    /**
     * The hot-hit entry is passed on as received from the response, with a fixed title, icon and
     * bottom spacing.
     */
    private void updateHotHitSection(HomeRecListVO.HomeRecVO homeRecVO) {
        RecommendationViewHolderModel.HotHitSection hotHitSection =
                new RecommendationViewHolderModel.HotHitSection();
        hotHitSection.setTitleText(getString(R.string.home_hot_hit_title));
        hotHitSection.setOverflowIcon(R.drawable.ic_hot_hit);
        hotHitSection.setShowBottomSpacing(true);
        hotHitSection.setAllPageHomeRecVO(homeRecVO);
        this.recommendModelProvider.updateHotHitSectionModel(hotHitSection);
    }

    /**
     * Built the same way as the hot-hit section, with the reward-coin title and icon.
     */
    private void updateRewardCoinSection(HomeRecListVO.HomeRecVO homeRecVO) {
        RecommendationViewHolderModel.RewardCoinSection rewardCoinSection =
                new RecommendationViewHolderModel.RewardCoinSection();
        rewardCoinSection.setTitleText(getString(R.string.home_reward_coin_title));
        rewardCoinSection.setOverflowIcon(R.drawable.ic_home_reward);
        rewardCoinSection.setShowBottomSpacing(true);
        rewardCoinSection.setAllPageHomeRecVO(homeRecVO);
        this.recommendModelProvider.updateRewardCoinSectionModel(rewardCoinSection);
    }

    /**
     * A null argument returns before the provider is touched, so the stored section-1 models stay
     * as they were. The last-group flag is set from the position in the input list before models
     * without data are filtered out.
     */
    private void updateRelatedTitle1sSection(List<RelatedTitleGroup> relatedTitleGroups) {
        if (relatedTitleGroups == null) {
            return;
        }

        int total = relatedTitleGroups.size();
        List<RecommendationViewHolderModel.RelatedTitlesSection1> relatedTitlesModel =
                new ArrayList<>();
        for (int i = 0; i < total; i++) {
            RelatedTitleGroup relatedTitleGroup = relatedTitleGroups.get(i);
            RecommendationViewHolderModel.RelatedTitlesSection1 model =
                    new RecommendationViewHolderModel.RelatedTitlesSection1();
            model.setRelatedTitleModel(new RelatedTitleModel(
                    String.format(getString(R.string.format_relate_title),
                            relatedTitleGroup.getSessionName()),
                    mapRelatedTitleModels(relatedTitleGroup.getTitleList()),
                    i == (total - 1)
            ));
            if (model.isHaveData()) {
                relatedTitlesModel.add(model);
            }
        }

        this.recommendModelProvider.updateRelatedTitle1sSectionModel(relatedTitlesModel);
    }

    /**
     * Same as section 1 but for the remaining groups. Example: [B, C] gives B with the last flag
     * false and C with it true. When only one group came back, this receives null and the previous
     * section-2 models are kept.
     */
    private void updateRelatedTitle2sSection(List<RelatedTitleGroup> relatedTitleGroups) {
        if (relatedTitleGroups == null) {
            return;
        }

        int total = relatedTitleGroups.size();
        List<RecommendationViewHolderModel.RelatedTitlesSection2> relatedTitlesModel =
                new ArrayList<>();
        for (int i = 0; i < total; i++) {
            RelatedTitleGroup relatedTitleGroup = relatedTitleGroups.get(i);
            RecommendationViewHolderModel.RelatedTitlesSection2 model =
                    new RecommendationViewHolderModel.RelatedTitlesSection2();
            model.setRelatedTitleModel(new RelatedTitleModel(
                    String.format(getString(R.string.format_relate_title),
                            relatedTitleGroup.getSessionName()),
                    mapRelatedTitleModels(relatedTitleGroup.getTitleList()),
                    i == (total - 1)
            ));
            if (model.isHaveData()) {
                relatedTitlesModel.add(model);
            }
        }

        this.recommendModelProvider.updateRelatedTitle2sSectionModel(relatedTitlesModel);
    }

    /**
     * Produces one TitleModel per title, in the same order. A title without a ThumbnailUrl gets
     * null for both image URLs. The list must not be null, because the for-each loop would throw.
     */
    private List<RelatedTitleModel.TitleModel> mapRelatedTitleModels(List<TitleList> titleLists) {
        List<RelatedTitleModel.TitleModel> models = new ArrayList<>();
        for (TitleList title : titleLists) {
            ThumbnailUrl thumbnailUrl = title.getThumbnailUrl();
            models.add(new RelatedTitleModel.TitleModel(
                    title.getId(),
                    title.getName(),
                    title.getLevel(),
                    title.getType(),
                    title.getAuthor(),
                    title.getCopy(),
                    thumbnailUrl != null ? thumbnailUrl.getTitleSquareUrl() : null,
                    thumbnailUrl != null ? thumbnailUrl.getTitleVerticalUrl() : null
            ));
        }
        return models;
    }

    /**
     * Maps RECOMMENDATION_1, 2 and 3 to indexes 0, 1 and 2; any other constant falls back to 0.
     */
    private int getGroupPosition(EnumHomeRecommendationPosition enumType) {
        int position = 0;
        switch (enumType) {
            case RECOMMENDATION_1:
                position = 0;
                break;
            case RECOMMENDATION_2:
                position = 1;
                break;
            case RECOMMENDATION_3:
                position = 2;
                break;
        }
        return position;
    }


    /**
     * Returns without touching the provider when the group is null or holds fewer than three
     * lists. For example, a response with two lists updates none of the three recommendation rows,
     * so their earlier models stay.
     */
    private void updateRecommendationGroup(HomeRecGroupVO recGroupVO,
                                           EnumHomeRecommendationPosition enumType) {
        int position = getGroupPosition(enumType);
        if (recGroupVO == null) {
            return;
        }

        ArrayList<HomeRecListVO> arrHomeRecListVO = recGroupVO.getRecList();

        if (arrHomeRecListVO == null || arrHomeRecListVO.size() < 3) {
            return;
        }

        HomeRecListVO homeRecListVO = recGroupVO.getRecListAtPos(position);

        if (enumType == EnumHomeRecommendationPosition.RECOMMENDATION_1) {
            updateRecommendationIndex1(homeRecListVO);
        } else if (enumType == EnumHomeRecommendationPosition.RECOMMENDATION_2) {
            updateRecommendationIndex2(homeRecListVO);
        } else if (enumType == EnumHomeRecommendationPosition.RECOMMENDATION_3) {
            updateRecommendationIndex3(homeRecListVO);
        }
    }

    /**
     * Loops to getTotalCount and keeps only entries that are non-null and hold more than two
     * detail items. Example: detail sizes [5, 2, 3] keep entries 0 and 2. Only the last kept model
     * gets bottom spacing, and an empty result still replaces the stored list.
     */
    private void updateRecommendationIndex1(HomeRecListVO homeRecListVO) {
        int total = homeRecListVO.getTotalCount();
        List<RecommendationViewHolderModel.RecommendationIndex1> models = new ArrayList<>();
        RecommendationViewHolderModel.RecommendationIndex1 recommendationIndex1 = null;
        for (int i = 0; i < total; i++) {
            HomeRecListVO.HomeRecVO homeRecVO = homeRecListVO.getHomeRecVO(i);
            if (homeRecVO != null
                    && homeRecVO.getListHomeRecDetailVO() != null
                    && homeRecVO.getListHomeRecDetailVO().size() > 2) {
                recommendationIndex1 =
                        new RecommendationViewHolderModel.RecommendationIndex1();
                recommendationIndex1.setHomeRecVO(homeRecVO);
                recommendationIndex1.setTraceEvent("RECOMMENDATION_TOP");
                models.add(recommendationIndex1);

            }
        }

        if (recommendationIndex1 != null) {
            recommendationIndex1.setShowBottomSpacing(true);
        }

        this.recommendModelProvider.updateRecommendationIndex1Models(models);
    }

    /**
     * Same filtering as the top group, tagged with the middle trace event; for example, detail
     * sizes [3, 3] keep both entries and give bottom spacing to the second.
     */
    private void updateRecommendationIndex2(HomeRecListVO homeRecListVO) {
        int total = homeRecListVO.getTotalCount();
        List<RecommendationViewHolderModel.RecommendationIndex2> models = new ArrayList<>();
        RecommendationViewHolderModel.RecommendationIndex2 recommendationIndex2 = null;
        for (int i = 0; i < total; i++) {
            HomeRecListVO.HomeRecVO homeRecVO = homeRecListVO.getHomeRecVO(i);
            if (homeRecVO != null
                    && homeRecVO.getListHomeRecDetailVO() != null
                    && homeRecVO.getListHomeRecDetailVO().size() > 2) {
                recommendationIndex2 =
                        new RecommendationViewHolderModel.RecommendationIndex2();
                recommendationIndex2.setHomeRecVO(homeRecVO);
                recommendationIndex2.setTraceEvent("RECOMMENDATION_MIDDLE");
                models.add(recommendationIndex2);
            }
        }
        if (recommendationIndex2 != null) {
            recommendationIndex2.setShowBottomSpacing(true);
        }
        this.recommendModelProvider.updateRecommendationIndex2Models(models);
    }

    /**
     * Same filtering as the top group, tagged with the bottom trace event; when no entry passes,
     * an empty list replaces the stored one and no spacing is set.
     */
    private void updateRecommendationIndex3(HomeRecListVO homeRecListVO) {
        int total = homeRecListVO.getTotalCount();
        List<RecommendationViewHolderModel.RecommendationIndex3> models = new ArrayList<>();

        RecommendationViewHolderModel.RecommendationIndex3 recommendationIndex3 = null;
        for (int i = 0; i < total; i++) {
            HomeRecListVO.HomeRecVO homeRecVO = homeRecListVO.getHomeRecVO(i);
            if (homeRecVO != null &&
                    homeRecVO.getListHomeRecDetailVO() != null
                    && homeRecVO.getListHomeRecDetailVO().size() > 2) {
                recommendationIndex3 =
                        new RecommendationViewHolderModel.RecommendationIndex3();
                recommendationIndex3.setHomeRecVO(homeRecVO);
                recommendationIndex3.setTraceEvent("RECOMMENDATION_BOTTOM");
                models.add(recommendationIndex3);
            }
        }

        if (recommendationIndex3 != null) {
            recommendationIndex3.setShowBottomSpacing(true);
        }
        this.recommendModelProvider.updateRecommendationIndex3Models(models);
    }

    /**
     * The flag is read on the calling thread and is true only when the new-gift flag is set and
     * the gift count is above zero.
     */
    private void updateGiftItemByNewGiftFlag() {
        boolean isNewGift = Utils.getIsNewGift() && Utils.getGiftCount() > 0;
        runOnUiThread(() -> {
            this.recommendModelProvider.updateGiftModel(isNewGift);
            notifyItemsChange();
        });
    }

    /**
     * Unlike the other sources, the success path of the new-titles request reaches here without
     * hiding the loading layout itself.
     */
    private void updateNewContentItem(NewTitleRespone newTitleResponse) {
        RecommendationViewHolderModel.NewContent newContent =
                new RecommendationViewHolderModel.NewContent();
        newContent.setNewTitleRespone(newTitleResponse);
        runOnUiThread(() -> {
            this.recommendModelProvider.updateNewContentModel(newContent);
            notifyItemsChange();
        });
    }

    /**
     * The top banner is copied into a list; a null array gives an empty list, so the banner model
     * is replaced rather than skipped.
     */
    private void updateBannerItem(EventPageListVO eventPageListVO) {
        List<EventPageListVO.EventPageVO> eventPageVOS = new ArrayList<>();
        EventPageListVO.EventPageVO[] eventPageVOArray = eventPageListVO.getListVO();
        if (eventPageVOArray != null) {
            eventPageVOS.addAll(Arrays.asList(eventPageVOArray));
        }

        RecommendationViewHolderModel.Banner bannerModel =
                new RecommendationViewHolderModel.Banner();
        bannerModel.setEventPageVOS(eventPageVOS);
        runOnUiThread(() -> {
            this.recommendModelProvider.updateBannerModel(bannerModel);
            notifyItemsChange();
            DebugLog.d("RecommendPageFragment", "mRecyclerView.smoothScrollBy 0 0");
            // Requests a zero-distance scroll on the list right after the banner model is applied.
            mRecyclerView.scrollBy(0, 0);
        });
    }

    private void updateHashtagItem(HashTagResponse hashTagResponse) {
        RecommendationViewHolderModel.Hashtag hashtag =
                new RecommendationViewHolderModel.Hashtag();
        hashtag.setHashTagVOS(hashTagResponse);
        runOnUiThread(() -> {
            this.recommendModelProvider.updateHashtagModel(hashtag);
            notifyItemsChange();
        });
    }

    /**
     * Shows the progress layout and hides both the refresh layout and the list; does nothing when
     * detached.
     */
    private void showLoadingLayout() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                mLoadingLayout.setVisibility(View.VISIBLE);
                mRecyclerRefreshLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Reverses showLoadingLayout. Every source calls it on completion, success or failure, so
     * repeat calls are expected and only set the same visibilities again.
     */
    private void hideLoadingLayout() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Log.d("Recommendation", "hideLoadingLayout");
                mLoadingLayout.setVisibility(View.GONE);
                mRecyclerRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Pull-to-refresh always bypasses the cache.
     */
    private void reloadData() {
        requestAllHomeData(false);
    }

    /**
     * The first call in the process fetches fresh data, and later calls, such as after the view is
     * rebuilt, accept cached data. The adapter is attached before any request, so early results
     * have somewhere to go.
     */
    public void initData() {
        showLoadingLayout();
        initAdapter();
        if (appTimeConfig.isFirstOpenPage) {
            appTimeConfig.isFirstOpenPage = false;
            requestAllHomeData(false);
        } else {
            requestAllHomeData(true);
        }
    }

    /**
     * Starts every request without waiting for any of them, so results arrive in any order and
     * each updates only its own section. Reading history and for-you data take no cache flag.
     */
    private void requestAllHomeData(boolean isUseCached) {
        DebugLog.d("requestAllHomeData isUseCached: " + isUseCached);
        requestHomeRecommendationData(isUseCached);
        requestDataForTopBanner(isUseCached);
        requestDataForEventBanner(isUseCached);
        requestDataForNewTitle(isUseCached);
        requestDataForHomeRanking(isUseCached);
        requestDataForLineBanner(isUseCached);
        requestDataForReadingHistory();
        requestDataForHashTag(isUseCached);

        requestForYouData();
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread; the loading layout is hidden
     * whether the request succeeds, returns no data or fails.
     */
    private void requestDataForHashTag(boolean isUseCached) {
        Disposable disposable =
                getHomeHashTagUseCase.execute(new GetHomeHashTagUseCase.Request(isUseCached))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            HashTagResponse hashTagResponse = result.getHashTagResponse();
                            if (result.isSuccess() && hashTagResponse != null) {
                                hideLoadingLayout();
                                updateHashtagItem(hashTagResponse);
                            } else {
                                hideLoadingLayout();
                            }
                        }, throwable -> {
                            hideLoadingLayout();
                        });
        disposableManager.addDisposable(disposable);
    }

    /**
     * An empty shared history list triggers a request whose response arrives later as the
     * "response_home_history" event and is applied by updateHistory. Otherwise the history is
     * already held and only the loading layout is hidden.
     */
    private void requestDataForReadingHistory() {
        if (BaseVO.mHomeHistory.getData().getHistoryList().isEmpty()) {
            RequestManager.instance.requestHomeHistory();
        } else {
            if (BaseVO.mHomeHistory.getData().getHistoryList().isEmpty()) {
                Utils.setNoHistory(true);
            }
            hideLoadingLayout();
        }
    }

    /**
     * A successful response feeds both the in-list line banner and the floating banner.
     */
    private void requestDataForLineBanner(boolean isUseCached) {
        Disposable disposable =
                getHomeLineBannerUseCase.execute(new GetHomeLineBannerUseCase.Request(isUseCached))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            LineBannerRespone response = result.getLineBannerRespone();
                            if (result.isSuccess() && response != null) {
                                hideLoadingLayout();
                                updateLineBannerItem(response);
                                initFloatBanner(response);
                            } else {
                                hideLoadingLayout();
                            }
                        }, throwable -> {
                            hideLoadingLayout();
                        });
        disposableManager.addDisposable(disposable);
    }

    /**
     * The row is updated only when the banner list is non-empty and a home banner exists;
     * otherwise the provider's earlier line-banner model is left as it was.
     */
    private void updateLineBannerItem(LineBannerRespone lineBannerRespone) {
        boolean shouldShow = !lineBannerRespone.getData().getList().isEmpty()
                && lineBannerRespone.getData().getHomeBanner() != null;
        if (shouldShow) {
            LineBannerVO lineBannerVO = lineBannerRespone.getData().getHomeBanner();
            RecommendationViewHolderModel.LineBanner lineBanner =
                    new RecommendationViewHolderModel.LineBanner();
            lineBanner.setLineBannerVO(lineBannerVO);
            runOnUiThread(() -> {
                this.recommendModelProvider.updateLineBannerModel(lineBanner);
                notifyItemsChange();
            });
        }
    }

    /**
     * The loading layout is hidden on every outcome; only a successful response with a body
     * updates the ranking row.
     */
    private void requestDataForHomeRanking(boolean isUseCached) {
        Disposable disposable =
                getHomeRankingUseCase.execute(new GetHomeRankingUseCase.Request(isUseCached))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            RankingResponse rankingResponse = result.getRankingResponse();
                            if (result.isSuccess() && rankingResponse != null) {
                                hideLoadingLayout();
                                updateRankingItem(rankingResponse);
                            } else {
                                hideLoadingLayout();
                            }
                        }, throwable -> {
                            hideLoadingLayout();
                        });
        disposableManager.addDisposable(disposable);
    }

    /**
     * Wraps the whole ranking response in one model and applies it on the UI thread.
     */
    private void updateRankingItem(RankingResponse rankingResponse) {
        RecommendationViewHolderModel.Ranking ranking =
                new RecommendationViewHolderModel.Ranking();
        ranking.setRankingResponse(rankingResponse);
        runOnUiThread(() -> {
            this.recommendModelProvider.updateRankingModel(ranking);
            notifyItemsChange();
        });
    }

    /**
     * Only the failure paths hide the loading layout here; a successful response goes straight to
     * updateNewContentItem.
     */
    private void requestDataForNewTitle(boolean isUseCached) {
        Disposable disposable =
                getHomeNewTitlesUseCase.execute(new GetHomeNewTitlesUseCase.Request(isUseCached))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            NewTitleRespone newTitleRespone = result.getNewTitleRespone();
                            if (result.isSuccess() && newTitleRespone != null) {
                                updateNewContentItem(newTitleRespone);
                            } else {
                                hideLoadingLayout();
                            }
                        }, throwable -> {
                            hideLoadingLayout();
                        });
        disposableManager.addDisposable(disposable);
    }

    /**
     * Event banners feed the notice row, while top banners in requestDataForTopBanner feed the
     * banner row.
     */
    private void requestDataForEventBanner(boolean isUseCached) {
        Disposable disposable =
                getHomeEventBannerUseCase.execute(new GetHomeEventBannerUseCase.Request(isUseCached))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            EventPageListVO eventPageListVO = result.getEventPageListVO();
                            if (result.isSuccess() && eventPageListVO != null) {
                                hideLoadingLayout();
                                updateNoticeBannerItem(eventPageListVO);
                            } else {
                                hideLoadingLayout();
                            }
                        }, throwable -> {
                            hideLoadingLayout();
                        });
        disposableManager.addDisposable(disposable);
    }

    /**
     * Unlike updateBannerItem, this reads the list through getList and passes it on as it is.
     */
    private void updateNoticeBannerItem(EventPageListVO eventPageListVO) {
        RecommendationViewHolderModel.Notice notice =
                new RecommendationViewHolderModel.Notice();
        notice.setEventPageVOS(eventPageListVO.getList());
        runOnUiThread(() -> {
            this.recommendModelProvider.updateNoticeModel(notice);
            notifyItemsChange();
        });
    }

    /**
     * A successful response becomes the banner row through updateBannerItem, which also nudges the
     * list scroll.
     */
    private void requestDataForTopBanner(boolean isUseCached) {
        Disposable disposable =
                getHomeTopBannerUseCase.execute(new GetHomeTopBannerUseCase.Request(isUseCached))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            EventPageListVO eventPageListVO = result.getEventPageListVO();
                            if (result.isSuccess() && eventPageListVO != null) {
                                hideLoadingLayout();
                                updateBannerItem(eventPageListVO);
                            } else {
                                hideLoadingLayout();
                            }
                        }, throwable -> {
                            hideLoadingLayout();
                        });
        disposableManager.addDisposable(disposable);
    }

    /**
     * Shown only when not already shown, the float config exists with a true status, the user has
     * not closed it in this process, and its image URL is non-empty. A missing config runs the
     * hide animation; a present but inactive config changes nothing.
     */
    private void initFloatBanner(LineBannerRespone mLineBannerVO) {
        if (showFloatHomeLineBanner) {
            return;
        }
        if (mLineBannerVO.getData().getBannerDislayHomeFloat() != null) {
            if (mLineBannerVO.getData().getBannerDislayHomeFloat().isStatus()) {
                // The holder binds the banner data into mFloatBannerView, the view already inside
                // the float layout.
                LineBannerViewHolder lineBannerViewHolder = new LineBannerViewHolder(mFloatBannerView);
                LineBannerVO lineBannerVO = mLineBannerVO.getData().getBannerDislayHomeFloat();
                if (!appTimeConfig.isUserCloseFloatBanner) {
                    if (lineBannerVO != null && !TextUtils.isEmpty(lineBannerVO.getImageUrl())) {
                        showFloatingBottomBanner();
                        lineBannerViewHolder.setLineDate(lineBannerVO);
                        showFloatHomeLineBanner = true;
                    }
                }
            }
        } else {
            hideFloatBanner();
        }
    }

    /**
     * Hides the layout immediately, without animation, and tells the share row to stop reserving
     * room for the banner.
     */
    private void hideFloatingBottomBanner() {
        mFloatBannerLayout.setVisibility(View.GONE);
        updateShareItemByFlag(false);
    }

    /**
     * The flag is true while the floating banner is shown and false once it is closed; it is
     * stored on a new Share model and applied on the UI thread.
     */
    private void updateShareItemByFlag(boolean isShowSpaceLine) {
        RecommendationViewHolderModel.Share share = new RecommendationViewHolderModel.Share();
        share.setShowFakeBanner(isShowSpaceLine);
        runOnUiThread(() -> {
            this.recommendModelProvider.updateShareModel(share);
            notifyItemsChange();
        });
    }

    /**
     * Makes the banner visible at once and tells the share row to reserve room for it; it assumes
     * scale and alpha are still at 1.
     */
    private void showFloatingBottomBanner() {
        mFloatBannerLayout.setVisibility(View.VISIBLE);
        updateShareItemByFlag(true);
    }

    /**
     * Stores the scroll position on MainActivity each time the page pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveStateOfScreen();
    }

    /**
     * Each resume rechecks coupons, reapplies history, checks attendance, requests the new-gift
     * state unless gifts are hidden, and restores the saved scroll position.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mainViewModel != null) {
            Log.d("CheckCouponHolder", "Home page onResume");
            mainViewModel.checkCoupon();
        }

        updateHistory();
        checkAttendance();

        if (!FeatureUtil.isHideGift()) {
            updateGift();
        }

        if (getmState() != null) {
            mLayoutManager.onRestoreInstanceState(getmState());
        }
    }

    /**
     * Reads the shared BaseVO history list directly; the history model takes it as it is, even
     * when empty.
     */
    private void updateHistory() {
        ArrayList<HomeHistoryListVO.HistoryVO> listHistory =
                BaseVO.mHomeHistory.getData().getHistoryList();
        RecommendationViewHolderModel.History history =
                new RecommendationViewHolderModel.History();
        history.setHistoryVOS(listHistory);
        runOnUiThread(() -> {
            this.recommendModelProvider.updateHistoryModel(history);
            notifyItemsChange();
        });
    }

    /**
     * Only sends the request; this method does not process the response.
     */
    private void updateGift() {
        RequestManager.instance.requestNewGift();
    }

    /**
     * Nothing happens without an access token. Otherwise the attendance, gacha and, unless gifts
     * are hidden, new-gift requests run on the first call per instance or whenever
     * Constant.isFromBackground is set.
     */
    public void checkAttendance() {
        if (TextUtils.isEmpty(Utils.getAccessToken())) return;
        if (!isInitialize || Constant.isFromBackground) {
            isInitialize = true;
            Utils.getAttendanceList(new EventListener.BaseListener<MonthResponse>() {
                @Override
                public void onComplete(MonthResponse result) {
                    // A null result or empty data returns early and leaves the gift model
                    // unchanged.
                    if (result == null || result.getData().isEmpty()) return;
                    boolean hasMonthGift = false;
                    boolean hasWeekGift = false;
                    MonthGift monthGift;
                    MonthGift weekGift;
                    RecommendationViewHolderModel.Gift gift =
                            new RecommendationViewHolderModel.Gift();
                    monthGift = null;
                    weekGift = null;

                    // When several entries share a type, the last one wins; types other than WEEK
                    // and MONTH are ignored.
                    for (MonthGift attendanceGift : result.getData()) {
                        switch (attendanceGift.getType()) {
                            case WEEK:
                                weekGift = attendanceGift;
                                break;
                            case MONTH:
                                monthGift = attendanceGift;
                                break;
                        }
                    }

                    if (monthGift != null) {
                        hasMonthGift = true;
                    }

                    if (weekGift != null) {
                        hasWeekGift = true;
                    }
                    // Final copies are needed because lambdas can capture only effectively final
                    // locals.
                    boolean finalHasMonthGift = hasMonthGift;
                    boolean finalHasWeekGift = hasWeekGift;
                    RecommendPageFragment.this.runOnUiThread(() -> {
                        recommendModelProvider.updateGiftModel(finalHasMonthGift,
                                finalHasWeekGift);
                        notifyItemsChange();
                    });
                }
            });
            // The gacha info is stored globally in BaseVO before the gift model is updated; errors
            // are ignored and leave the model as it was.
            Utils.getGachaInfo(new EventListener.BaseListener<GachaResponse>() {
                @Override
                public void onComplete(GachaResponse result) {
                    if (result != null) {
                        BaseVO.setGachaVO(result);
                        RecommendPageFragment.this.runOnUiThread(() -> {
                            recommendModelProvider.updateGiftModel(result);
                            notifyItemsChange();
                        });
                    }
                }

                @Override
                public void onError(int errorCode, String msgError) {

                }
            });

            if (!FeatureUtil.isHideGift()) {
                // When the parser reports a new gift, the event goes to every registered listener
                // of that type, including this fragment while its view exists, and the flag is
                // also applied directly. JSON errors are swallowed.
                Utils.checkNewGift(new EventListener.BaseListener<String>() {
                    @Override
                    public void onComplete(String result) {
                        try {
                            if (GiftEventParser.parseGiftEvent(result)) {
                                EventManager.instance.dispatcher("response_gift_new",
                                        result);
                                updateGiftItemByNewGiftFlag();
                            }
                        } catch (JSONException ex) {
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msgError) {
                    }
                });
            }
        }
    }

    private void initAdapter() {
        // A new adapter is built for each view, so it binds to the current activity and list.
        // The provider's stored models are handed to it straight away.
        recommendRecyclerViewAdapter = new RecommendRecyclerViewAdapter(
                getChildFragmentManager(),
                getActivity(),
                enable -> mRecyclerRefreshLayout.setEnabled(enable));
        mRecyclerView.setAdapter(recommendRecyclerViewAdapter);
        // Pushes whatever models the provider already holds, so a rebuilt view shows earlier data
        // before new responses arrive.
        notifyItemsChange();
        DebugLog.d("RecommendPageFragment",
                "recommendRecyclerViewAdapter " + recommendRecyclerViewAdapter);
        DebugLog.d("RecommendPageFragment", "mRecyclerView " + mRecyclerView);
    }

    /**
     * The scroll state is stored on MainActivity, not in the outState bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateOfScreen();
    }

    /**
     * Saves into the static MainActivity.instance, which must exist whenever the layout manager
     * does.
     */
    private void saveStateOfScreen() {
        if (mLayoutManager != null) {
            MainActivity.instance.setHomeState(mLayoutManager.onSaveInstanceState());
        }
    }

    /**
     * Restores the scroll position kept on MainActivity, as onResume also does.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (getmState() != null) {
            mLayoutManager.onRestoreInstanceState(getmState());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.main_recommend_page_view;
    }

    /**
     * The gift box opens the calendar on its monthly view and logs an analytics event. The close
     * button hides the floating banner and records the close in the shared config, so
     * initFloatBanner will not show it again during this process.
     */
    @OnClick({
            R.id.giftbox_icon,
            R.id.close_btn
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.giftbox_icon:
                Intent intent = new Intent(MainActivity.instance, CalendarActivity.class);
                intent.putExtra("CALENDAR_TYPE_KEY", EnumAttendanceType.MONTH);
                Utils.ToastAnalyticTrace("AOS_CLK_GMENU", "GIFTBOX");
                startActivity(intent);
                break;
            case R.id.close_btn:
                hideFloatingBottomBanner();
                showFloatHomeLineBanner = false;
                appTimeConfig.isUserCloseFloatBanner = true;
                break;
        }
    }

    /**
     * Reads the saved scroll state from MainActivity; it is null until saveStateOfScreen has
     * stored one.
     */
    public Parcelable getmState() {
        return MainActivity.instance.getHomeState();
    }

    /**
     * Shrinks and fades the layout to zero over 200 ms and marks it GONE only when the animation
     * ends.
     */
    private void hideFloatBanner() {
        mFloatBannerLayout.animate()
                .scaleX(0).scaleY(0).alpha(0)
                .setDuration(200)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mFloatBannerLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Marks the layout VISIBLE when the animation starts, so it can grow back to full scale and
     * opacity over 200 ms.
     */
    private void showFloatBanner() {
        mFloatBannerLayout.animate()
                .scaleX(1).scaleY(1).alpha(1)
                .setDuration(200)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mFloatBannerLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    // Use use case - start

    private void requestHomeRecommendationData(boolean isUseCached) {
        // A successful response with a group is shown through displayRecommendationData; any other
        // outcome only hides the loading layout.
        Disposable disposable =
                getHomeRecommendationsUseCase.execute(
                        new GetHomeRecommendationsUseCase.Request(isUseCached))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            if (result.isSuccess()
                                    && result.getHomeRecGroupVO() != null) {
                                displayRecommendationData(result.getHomeRecGroupVO());
                            } else {
                                hideLoadingLayout();
                            }
                        }, throwable -> {
                            hideLoadingLayout();
                        });
        disposableManager.addDisposable(disposable);
    }

    /**
     * Hides the loading layout first, then fills all recommendation sections in one UI-thread
     * pass.
     */
    private void displayRecommendationData(HomeRecGroupVO data) {
        hideLoadingLayout();
        updateRecommendationItems(data);
    }

    // Use use case - end

    private void requestForYouData() {
        // The presenter is created once and reused on later refreshes. The for-you list is
        // requested only when a title id above zero and a non-empty type are saved in preferences;
        // otherwise the for-you row is not updated.
        if (forYouPresenter == null) {
            forYouPresenter = new ForYouPresenter(forYouView);
        }
        PreferenceManager.PreferenceObject pref =
                PreferenceManager.instance.pref("PREFERENCE_KEY_FOR_YOU");
        long titleId = pref.getLong("PREFERENCE_KEY_FOR_YOU_TITLE_ID");
        String type = pref.getString("PREFERENCE_KEY_FOR_YOU_TYPE");
        Log.d("ForYou", "[requestForYouData] titleId: " + titleId + "|type: " + type);
        if (titleId > 0 && !type.isEmpty()) {
            forYouPresenter.getForYouList(titleId, type);
        }
    }

    /**
     * Draws up to three distinct titles at random from a copy, leaving the input list untouched.
     * Example: five titles give three in random order, two give both shuffled, and an empty list
     * gives an empty result.
     */
    private List<ForYouTitleVO> randomForYouList(List<ForYouTitleVO> response) {
        List<ForYouTitleVO> result = new ArrayList<>();
        List<ForYouTitleVO> clone = new ArrayList<>(response);
        Random random = new Random();
        while (result.size() < 3 && !clone.isEmpty()) {
            int index = random.nextInt(clone.size());
            result.add(clone.get(index));
            clone.remove(index);
        }
        return result;
    }

    /**
     * One eagerly created instance per process. isFirstOpenPage lets only the first initData skip
     * the cache, and isUserCloseFloatBanner keeps a closed floating banner hidden for every later
     * view.
     */
    private static class AppTimeConfig {
        private static AppTimeConfig appTimeConfig = new AppTimeConfig();
        private boolean isFirstOpenPage = true;
        private boolean isUserCloseFloatBanner = false;

        public static AppTimeConfig getInstance() {
            return appTimeConfig;
        }
    }
}
