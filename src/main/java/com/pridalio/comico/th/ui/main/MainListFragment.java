/*
 * Shows one tab of a weekly list of comic or novel titles: a single day, a top-50 ranking or the
 * completed titles, chosen by the fragment arguments. On the first resume after a view is created,
 * requestData shows the loader and reads a cached day response from Storo, falling back to an
 * RxJava API call. Every successful response goes through setData, which refills the shared
 * mTitleVOs list, pushes it (filtered or not) into TitleListAdapter, and then calls updateLayout
 * to show the line banner, filter button and tooltip in the list header. Filter changes arrive
 * from MainWeeklyScreenFilterEventBus for day and completed tabs and from FilterDialog for the
 * top-50 tab, while pull-to-refresh and UpdatePassEvent skip the cache and go to the network.
 * Pending requests are held in disposableManager and disposed when the view is destroyed.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.melralin.domain.enums.EnumContentType;
import com.melralin.local.service.SearchLocalService;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.squareup.otto.Subscribe;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.GenreIdMapper;
import com.pridalio.comico.th.common.cache.ExpiredCacheManagerImpl;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.LineBannerVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.interclass.ScrollToTop;
import com.pridalio.comico.th.object.CompletedData;
import com.pridalio.comico.th.object.CompletedTitleDataResponse;
import com.pridalio.comico.th.object.LineBannerRespone;
import com.pridalio.comico.th.object.NewTitleDataResponse;
import com.pridalio.comico.th.object.bus.UpdatePassEvent;
import com.pridalio.comico.th.object.ranking.RankingDataResponse;
import com.pridalio.comico.th.object.ranking.RankingResponse;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.ui.adaptor.TitleListAdapter;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.CustomSwipeRefreshLayout;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.main.eventbus.MainWeeklyScreenFilterEventBus;
import com.pridalio.comico.th.ui.main.holder.LineBannerViewHolder;
import com.pridalio.comico.th.ui.main.usecase.GetHomeLineBannerUseCase;
import com.pridalio.comico.th.utils.ArticleCachingUtil;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.FilterUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.filter.BaseFilter;
import com.pridalio.comico.th.widget.FilterDialog;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

import st.lowlevel.storo.Storo;
import st.lowlevel.storo.model.Callback;

/**
 * The fragment is itself the listener for list item clicks, list scrolling, pull-to-refresh,
 * tooltip animations and header button clicks, so each callback below is wired to this instance in
 * onCreate or initView.
 */
public class MainListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener, RecyclerRefreshLayout.OnRefreshListener, Animation.AnimationListener,
        ScrollToTop, View.OnClickListener {
    /**
     * Argument key for the tab index; onCreate copies it into both mDay and mValueIndex, so those
     * two fields always hold the same number.
     */
    public static final String VALUE = "value";
    /**
     * Argument key for the content type; the code treats 100 as comic (isComic checks and WEBCOMIC
     * analytics) and 101 as novel.
     */
    public static final String TYPE = "type";
    private static final String TAG = "MainListFragment";
    /**
     * Expiry in minutes for responses written by cachingData.
     */
    private static final long CACHING_TIME = 15L;
    @BindView(R.id.list_main_page)
    ListView mListView;
    @BindView(R.id.swipe_main_layout_list)
    CustomSwipeRefreshLayout mRefreshMainList;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingView;
    @BindView(R.id.empty_message_layout)
    View mEmptyView;

    @BindView(R.id.empty_img)
    ImageView mEmptyImgView;
    @BindView(R.id.empty_title)
    TextView mEmptyTitle;
    @BindView(R.id.empty_content)
    TextView mEmptyContent;
    /**
     * These header views are not bound by ButterKnife; initView finds them inside the inflated
     * switch banner layout, so they stay null until initView has run.
     */
    LinearLayout mSwitchLayoutItem;
    LinearLayout mLineBannerLayout;
    ViewGroup mSwitchLayout;
    TextView mSwitchNameTv;
    ImageView mToolTipSwitchImg, mFilterButton;
    /**
     * Unfiltered titles from the latest response. setData clears and refills this same list object
     * rather than replacing it, and filteringData derives the shown list from it.
     */
    private ArrayList<TitleVO> mTitleVOs;
    private TitleListAdapter mTitleListAdapter;
    private Animation mFaceInAim, mFaceOutAim;
    /**
     * Set by setData and cleared by updateLayout once it has stopped the pull-to-refresh spinner,
     * so the spinner is only stopped after real data has arrived.
     */
    private boolean isLoaded;
    /**
     * Decides whether updateLayout shows the switch tooltip; showSwitchLayout sets it back to true
     * whenever no filter is active.
     */
    private boolean isFirstLoad;
    private int mDay;
    /**
     * Built once per fragment with the shared expired-cache manager; showBannerLine runs it on
     * every updateLayout.
     */
    private final GetHomeLineBannerUseCase getHomeLineBannerUseCase =
            new GetHomeLineBannerUseCase(ExpiredCacheManagerImpl.getInstance());
    private LineBannerVO lineBannerVO;
    /**
     * Collects every Rx subscription started here; onDestroyView disposes them so late responses
     * do not touch released views.
     */
    private final DisposableManager disposableManager = new DisposableManager();
    private int mFragmentType = 0;
    private int mValueIndex = 0;
    /**
     * Gates the initial load in onResume. It is reset in onViewCreated so a recreated view loads
     * again, and filter bus events only re-filter once a load has been requested.
     */
    private boolean isRequestedData = false;
    /**
     * Created lazily on the first filter click in the top-50 tab and reused after that.
     */
    private FilterDialog mFilterDialog;

    /**
     * Check filter event top 50, weekly have install event filter
     */
    private boolean isDefaultFilterFilterTop50 = true;
    /**
     * Only created for tabs other than top 50; onDestroy unsubscribes it, pairing with its
     * creation in onCreate.
     */
    private MainWeeklyScreenFilterEventBus.Receiver filterReceiver = null;

    /*
     * Stops the refresh indicator on the UI thread
     * */
    Handler mRefreshViewHandler = new Handler();
    /**
     * Any exception is caught, including the one thrown when getActivity() returns null because
     * the fragment is no longer attached.
     */
    Runnable mRefreshViewRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mRefreshMainList != null) {
                                mRefreshMainList.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Set by onUpdatePassEvent and cleared by setData after the list has been replaced.
     */
    private boolean isUpdateEvent = false;

    public MainListFragment() {
    }

    /**
     * The selected map and count are not used here; filteringTop50Data reads the current selection
     * again from SearchLocalService and sends a new ranking request.
     */
    private FilterDialog.ResultListener mTop50FilterDialogListener = (selectedMap, count) -> {
        filteringTop50Data();
    };

    public int getFragmentType() {
        return this.mFragmentType;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isRequestedData) {
            requestData();
        }
    }

    /**
     * typeActionbar becomes the content type (TYPE) and typeName the tab index (VALUE), both read
     * back in onCreate.
     */
    public static MainListFragment newInstance(int typeActionbar, int typeName) {
        MainListFragment mainListFragment = new MainListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, typeActionbar);
        bundle.putInt(VALUE, typeName);
        mainListFragment.setArguments(bundle);
        return mainListFragment;
    }

    /**
     * Stop ProgressBar Refresh running
     */
    private void stopRefreshViewHandler() {
        try {
            mRefreshViewHandler.removeCallbacks(mRefreshViewRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isFirstLoad = true;
        if (getArguments() != null) {
            mDay = getArguments().getInt(VALUE);
        }
        Bundle b = getArguments();
        if (b != null) {
            mFragmentType = b.getInt(TYPE);
            mValueIndex = b.getInt(VALUE);
        }
        //weekly screen fragment 1 = top50, 9 = completed, others are days
        initWeeklyFilterEvent(mValueIndex == 1);
        // Initiate animation for TooTip
        mFaceInAim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_fade_in);
        mFaceInAim.setAnimationListener(this);

        mFaceOutAim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_fade_out);
        mFaceOutAim.setAnimationListener(this);
    }

    @Override
    public void onDestroy() {
        if (filterReceiver != null) {
            filterReceiver.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The bus event carries an id that is compared with mFragmentType, so only tabs of the
     * matching content type react. Both set and reset switch the filter icon and, if data was
     * already requested, re-run filteringData on the cached mTitleVOs without a network call.
     */
    private void initWeeklyFilterEvent(boolean isDayIndexTop50) {
        if (isDayIndexTop50) {
            //nothing for top50
        } else {
            DebugLog.d("");
            filterReceiver = new MainWeeklyScreenFilterEventBus.Receiver();
            filterReceiver.subscribeFilterEvent(new MainWeeklyScreenFilterEventBus.FilterEvent() {
                @Override
                public void onFilter(int id) {
                    if (mFragmentType == id) {
                        mFilterButton.setBackgroundResource(R.drawable.filter_on);
                        if (isRequestedData) {
                            filteringData();
                        }
                    }
                }

                @Override
                public void onResetFilter(int id) {
                    if (mFragmentType == id) {
                        mFilterButton.setBackgroundResource(R.drawable.filter_off);
                        if (isRequestedData) {
                            filteringData();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        isRequestedData = false;
        super.onViewCreated(view, savedInstanceState);
        initView();
        ComicoApplication.registerBus(this);
        // changeColorView ignores its argument and always gives the refresh layout a transparent
        // background.
        changeColorView(mFragmentType);
    }

    private void requestData() {
        // The flag is set before loading starts, so an onResume that arrives during the load does
        // not start a second request.
        isRequestedData = true;
        showLoading();
        // Check data from cache
        checkDataFromCache();
    }

    @Override
    protected int getLayout() {
        return R.layout.main_page_list_fragment;
    }

    @Override
    public void onDestroyView() {
        disposableManager.destroy();
        ComicoApplication.unRegisterBus(this);
        super.onDestroyView();
    }

    /**
     * Returns early when the header has not been built yet. A failed or unsuccessful banner
     * request hides the banner area instead of leaving stale content.
     */
    private void showBannerLine() {
        if (mLineBannerLayout == null) {
            return;
        }
        Disposable disposable = getHomeLineBannerUseCase.execute(new GetHomeLineBannerUseCase.Request(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LineBannerRespone respone = response.getLineBannerRespone();
                    if (response.isSuccess() && respone != null) {
                        showLineBanner(respone);
                    } else {
                        mLineBannerLayout.setVisibility(View.GONE);
                    }
                }, e -> {
                    mLineBannerLayout.setVisibility(View.GONE);
                });
        disposableManager.addDisposable(disposable);
    }

    /**
     * Chooses the banner for this content type and tab index, and falls back to the banner shared
     * by all tabs when none exists or it has no image. For content types other than 100 and 101,
     * lineBannerVO keeps whatever value it already had.
     */
    private void showLineBanner(LineBannerRespone respone) {
        LineBannerRespone.Data data = respone.getData();
        // An empty banner list hides the area and returns before any view holder is created.
        if (data.getList().isEmpty()) {
            mLineBannerLayout.setVisibility(View.GONE);
            return;
        }

        LineBannerViewHolder lineBannerViewHolder = new LineBannerViewHolder(mLineBannerLayout);

        switch (mFragmentType) {
            case 100:
                lineBannerVO = data.getLineBannerComicOfWeek(mValueIndex);
                break;
            case 101:
                lineBannerVO = data.getLineBannerNovelOfWeek(mValueIndex);
                break;
        }

        // Only the per-tab banner case applies these params: the empty view gets a top margin of
        // the banner height plus fs_40, so the empty message is placed below the header.
        RelativeLayout.LayoutParams paramsMain = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsMain.setMargins(0,
                (int) MainActivity.instance.getResources().getDimension(R.dimen.height_line_banner) +
                        (int) MainActivity.instance.getResources().getDimension(R.dimen.fs_40),
                0, 0);

        if (lineBannerVO == null || TextUtils.isEmpty(lineBannerVO.getImageUrl())) {
            if (data.getBannerDisplayAll() != null) {
                mLineBannerLayout.setVisibility(View.VISIBLE);
                lineBannerViewHolder.setData(data.getBannerDisplayAll());
            } else {
                mLineBannerLayout.setVisibility(View.GONE);
            }
        } else {
            mLineBannerLayout.setVisibility(View.VISIBLE);
            lineBannerViewHolder.setData(lineBannerVO);
            // show margin row empty
            mEmptyView.setLayoutParams(paramsMain);
        }
    }

    private void changeColorView(int typeActionbar) {
        mRefreshMainList.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @OnItemClick({R.id.list_main_page})
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The switch banner is added as a list header unless it is removed, so adapter positions
        // are lower than list positions by the header count. The header is added as not
        // selectable, so it does not reach this handler.
        TitleVO titleVO = (TitleVO) mTitleListAdapter.getItem(position - mListView.getHeaderViewsCount());
        // Content types 100 and 101 each send their own analytics event; any other type still
        // opens ChapterActivity, just without tracking.
        if (titleVO != null) {
            Intent intent = new Intent(getContext(), ChapterActivity.class);
            intent.putExtra("TYPE_ACTIONBAR", this.mFragmentType);
            intent.putExtra("TitleId", titleVO.getTitleID());
            switch (mFragmentType) {
                case 100:
                    Utils.ToastAnalyticTrace(
                            "AOS_CLK_COMIC",
                            "WEBCOMIC",
                            "TITLE",
                            String.valueOf(titleVO.getTitleID()));
                    break;
                case 101:
                    Utils.ToastAnalyticTrace(
                            "AOS_CLK_NOVEL",
                            "WEBNOVEL",
                            "TITLE",
                            String.valueOf(titleVO.getTitleID()));
                    break;
            }

            startActivity(intent);
        }
    }

    /**
     * Inflates the switch banner layout as a non-selectable list header before setAdapter is
     * called, since older ListView versions only accept headers added before the adapter. The
     * adapter and mTitleVOs survive view recreation, so a new view shows the previous list until
     * fresh data arrives.
     */
    private void initView() {
        mListView.setCacheColorHint(0);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mSwitchLayout = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.switch_banner_layout, mListView, false);
        mSwitchLayoutItem = mSwitchLayout.findViewById(R.id.switch_layout_item);
        mLineBannerLayout = mSwitchLayout.findViewById(R.id.banner_layout);

        mFilterButton = mSwitchLayout.findViewById(R.id.filter_option);
        mFilterButton.setOnClickListener(this);
        mToolTipSwitchImg = mSwitchLayout.findViewById(R.id.tool_tip_view);
        mToolTipSwitchImg.bringToFront();
        mSwitchNameTv = (SilapakonTextView) mSwitchLayout.findViewById(R.id.switch_tv);
        mListView.addHeaderView(mSwitchLayout, null, false);

        if (mTitleVOs == null) {
            mTitleVOs = new ArrayList<>();
        }

        if (mTitleListAdapter == null) {
            try {
                mTitleListAdapter = new TitleListAdapter(getContext(), mTitleVOs, mValueIndex == 1);
            } catch (Exception e) {
                mTitleListAdapter = new TitleListAdapter(getContext(), mTitleVOs, mValueIndex == 1);
            }
            mTitleListAdapter.setTypeDay(mDay);
        }
        mListView.setAdapter(mTitleListAdapter);
        mRefreshMainList.setNestedScrollingEnabled(true);
        mRefreshMainList.setOnRefreshListener(MainListFragment.this);
        // Tells the refresh layout whether the list can still scroll up; a pull only starts a
        // refresh when this returns false. When the empty view is visible its top is checked
        // instead of the first list row. For example, first visible position 0 with a top of 0 and
        // padding 0 returns false, while a top of -20 returns true. Any exception yields false.
        mRefreshMainList.setOnChildScrollUpListener(new CustomSwipeRefreshLayout.OnChildScrollUpListener() {
            @Override
            public boolean canChildScrollUp() {
                boolean canChildScrollUp = false;

                try {
                    View firstChild = mListView.getChildAt(0);
                    if (mEmptyView.getVisibility() == View.VISIBLE) {
                        firstChild = mEmptyView;
                    }

                    if (mListView.getFirstVisiblePosition() > 0
                            || firstChild == null || firstChild.getTop() < firstChild.getPaddingTop()) {
                        canChildScrollUp = true;
                    }
                } catch (Exception e) {
                }

                return canChildScrollUp;
            }
        });
    }

    /**
     * Check data from cache.
     */
    private void checkDataFromCache() {
        // The cache key is a type prefix plus the tab index, so type 100 with index 3 reads
        // "WEB_COMIC_BY_DAY_DATA_CACHE_3". Other content types load nothing here.
        switch (mFragmentType) {
            case 100:
                displayData("WEB_COMIC_BY_DAY_DATA_CACHE_" + getArguments().getInt(VALUE));
                break;
            case 101:
                displayData("WEB_NOVEL_BY_DAY_DATA_CACHE_" + getArguments().getInt(VALUE));
                break;
        }
    }

    /**
     * Display data.
     */
    private void displayData(String key) {
        // Storo delivers the cached object through an async callback, so setData is posted to the
        // UI thread and is skipped when the fragment no longer has an activity. A missing key or a
        // null result falls back to a network request.
        if (Storo.contains(key)) {
            Storo.get(key, NewTitleDataResponse.class)
                    .async(new Callback<NewTitleDataResponse>() {
                        @Override
                        public void onResult(final NewTitleDataResponse result) {
                            if (result != null) {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setData(result.getData().getTitleMap());
                                        }
                                    });
                                }
                            } else {
                                requestWeeklyDataForComicOrNovel();
                            }
                        }
                    });
        } else {
            requestWeeklyDataForComicOrNovel();
        }
    }

    /**
     * Reloads the list when a pass update event is posted.
     *
     * @param event
     */
    @Subscribe
    public void onUpdatePassEvent(UpdatePassEvent event) {
        // The flag makes setData replace the list; refreshData skips the cache and requests from
        // the network.
        isUpdateEvent = true;
        refreshData();
    }

    /**
     * Hides the empty view, then posts the visibility changes to each view's own queue so they
     * apply after pending layout work; the isShown checks avoid posting a change that would have
     * no effect.
     */
    public void showLoading() {
        showEmptyView(false);
        if (mLoadingView != null) {
            if (!mLoadingView.isShown()) {
                mLoadingView.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        if (mListView != null) {
            if (mListView.isShown()) {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        mListView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Hidden load.
     */
    public void hideLoading() {
        if (mLoadingView != null) {
            if (mLoadingView.isShown()) {
                mLoadingView.post(() -> mLoadingView.setVisibility(View.GONE));
            }
        }
        if (mListView != null) {
            if (!mListView.isShown()) {
                mListView.post(() -> mListView.setVisibility(View.VISIBLE));
            }
        }
        boolean isEmpty = false;
        if (mTitleListAdapter != null) {
            ArrayList<TitleVO> list = mTitleListAdapter.getCurrentList();
            if (list != null) {
                isEmpty = list.isEmpty();
            }
        }
        showEmptyView(isEmpty);
    }

    public void showEmptyView(final boolean enable) {
        // The image and texts are set at once but the visibility change is posted. An active
        // filter or sort switches to the filter-specific image and message.
        if (enable) {
            boolean isFilter = getSwitchType();
            mEmptyImgView.setImageResource(isFilter ? R.drawable.empty_filter : R.drawable.empty_sale);
            mEmptyTitle.setText(getString(R.string.title_empty));
            mEmptyContent.setText(getString(isFilter ? R.string.title_empty_content_filter : R.string.title_empty_content));
        }
        if (mEmptyView != null) {
            mEmptyView.post(() -> mEmptyView.setVisibility(enable ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * Stops both loading indicators directly, without posting and without changing the list or the
     * empty view.
     */
    public void showError() {
        mLoadingView.setVisibility(View.GONE);
        mRefreshMainList.setRefreshing(false);
    }

    /**
     * Reports whether a non-default filter or sort is active. The top-50 tab uses the value
     * recorded by the last requestTop50TitleList call; other tabs read the saved comic or novel
     * sort flag, depending on Utils.isWeeklyComic.
     */
    public boolean getSwitchType() {
        boolean isSwitchType = false;
        if (Utils.isWeeklyComic(mFragmentType)) {
            if (mValueIndex == 1) {
                isSwitchType = !isDefaultFilterFilterTop50;
            } else {
                isSwitchType = Utils.getIsSortComic();
            }
        } else {
            if (mValueIndex == 1) {
                isSwitchType = !isDefaultFilterFilterTop50;
            } else {
                isSwitchType = Utils.getIsSortNovel();
            }
        }
        return isSwitchType;
    }

    /**
     * show name switch button
     */
    private void showNameSwitchButton() {
        mSwitchLayoutItem.setVisibility(View.VISIBLE);
        if (mTitleListAdapter != null) {
            if (MainActivity.instance != null && mSwitchNameTv != null) {
                Utils.setTextFilter(MainActivity.instance, mFragmentType, mSwitchNameTv, mTitleListAdapter.getCurrentList());
            }
        }
        mFilterButton.setVisibility(View.VISIBLE);
        showSwitchLayout();
    }

    /**
     * Show callback switch item
     */
    private void showSwitchLayout() {
        if (getSwitchType()) {
            mFilterButton.setBackgroundResource(R.drawable.filter_on);
            mToolTipSwitchImg.setVisibility(View.GONE);
            isFirstLoad = false;
        } else {
            mFilterButton.setBackgroundResource(R.drawable.filter_off);
            isFirstLoad = true;
        }
    }

    /**
     * Single entry point for every successful response, whether from the cache or from one of the
     * three request methods. It runs on the main thread, and the list, adapter, layout and loading
     * state are updated in that order.
     */
    public void setData(final List<TitleVO> data) {
        isLoaded = true;

        /*
         * Check setTextFilter textview
         * */
        Utils.setTextFilter(MainActivity.instance, mFragmentType, mSwitchNameTv, mTitleListAdapter.getCurrentList());

        // The list is refilled in place rather than reassigned, so the reference that
        // filteringData and the adapter hold stays the same.
        if (isUpdateEvent || mTitleListAdapter != null) {
            mTitleVOs.clear();
            mTitleVOs.addAll(data);
            isUpdateEvent = false;
        } else {
            mRefreshMainList.setRefreshing(false);
        }

        // The top-50 tab shows the server order unchanged, because its filter was already sent
        // with the ranking request as filterCode.
        if (mValueIndex == 1) {
            FragmentActivity activity = getActivity();
            if (mTitleVOs == null || activity == null) {
                return;
            }
            checkShowEmptyView(mTitleVOs);
            mTitleListAdapter.setList(mTitleVOs);
            mTitleListAdapter.notifyDataSetChanged();
            updateLayout();
        } else {   // Check filter event
            filteringData();
        }

        // Runs after the adapter has its new list, so the empty-view check in hideLoading sees the
        // fresh data.
        hideLoading();
    }

    /**
     * Day and completed tabs get a copy sorted and filtered by the saved settings through
     * FilterUtil, using the comic settings for type 100 and the novel settings for every other
     * type. The top-50 tab keeps mTitleVOs as it is. It is called both when data arrives and when
     * filter bus events come in.
     */
    public void filteringData() {
        if (mTitleListAdapter == null) {
            return;
        }

        ArrayList<TitleVO> sortedList;
        if (mFragmentType == 100) {
            if (mValueIndex != 1) {
                sortedList = FilterUtil.getList(mTitleVOs, Utils.getComicSortBy(), Utils.getComicFilterBy());
            } else {
                sortedList = mTitleVOs;
            }
        } else {
            if (mValueIndex != 1) {
                sortedList = FilterUtil.getList(mTitleVOs, Utils.getNovelSortBy(), Utils.getNovelFilterBy());
            } else {
                sortedList = mTitleVOs;
            }
        }
        checkShowEmptyView(sortedList);
        mTitleListAdapter.setList(sortedList);
        mTitleListAdapter.notifyDataSetChanged();
        updateLayout();
    }

    /**
     * An empty list shows the empty view and a non-empty one hides it, so a stale empty message
     * never stays on screen.
     */
    private void checkShowEmptyView(ArrayList<TitleVO> sortedList) {
        if (sortedList.isEmpty()) {
            showEmptyView(true);
        } else {
            showEmptyView(false);
        }
    }

    /**
     * Filtering the top 50 needs a new server request with the current selection, unlike the local
     * filtering in filteringData; the Disposable is tracked so it is disposed with the view.
     */
    public void filteringTop50Data() {
        boolean isComic = mFragmentType == 100;
        ComicoService apiRequest = ApiService.instance.getClientService();
        Disposable disposable = requestTop50TitleList(isComic, apiRequest);
        disposableManager.addDisposable(disposable);
    }

    /*
     * Update layout
     * */
    public void updateLayout() {
        if (!isFirstLoad) {
            hideLoading();
        }

        if (!FeatureUtil.isHideSwitch()) {
            showBannerLine();
            showNameSwitchButton();

            // The tooltip appears only while no filter is active, and isFirstLoad is cleared so
            // this call shows it once.
            if (!getSwitchType() && isFirstLoad) {
                showToolTipSwitch();
                isFirstLoad = false;
            }
        } else {
            if (mSwitchLayout != null) {
                mListView.removeHeaderView(mSwitchLayout);
            }
        }

        if (isLoaded) {
            mRefreshMainList.setRefreshing(false);
            isLoaded = false;
        }
    }

    public void resetRefreshing() {
    }

    @Override
    public void forceScrollToTop() {
        resetRefreshing();
        if (mListView != null) {
            mListView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onRefresh() {
        mRefreshMainList.setRefreshing(true);
        try {
            this.refreshData();
            stopRefreshViewHandler();
        } catch (Exception e) {
        }
    }

    private void refreshData() {
        // Goes straight to the network; only requestData reads the cache.
        showLoading();
        requestWeeklyDataForComicOrNovel();
    }

    /**
     * Nothing is requested while mTitleVOs is null, which is the case before initView first runs.
     * Otherwise the tab index chooses the request: 1 is the ranking, 9 the completed list, and any
     * other index asks for a day list one lower, so mDay 3 requests server day 2 with offset 0 and
     * limit 1000.
     */
    public void requestWeeklyDataForComicOrNovel() {
        boolean isComic = this.mFragmentType == 100;
        boolean isRequestTitle = mTitleVOs != null && mTitleVOs.size() == 0;
        boolean isGetDataTitle = mTitleVOs != null;
        if (isRequestTitle || isGetDataTitle) {
            ComicoService apiRequest = ApiService.instance.getClientService();
            Disposable disposable;
            // Day index 1 is the top 50 list, 9 is the completed list
            switch (mDay) {
                case 1:
                    disposable = requestTop50TitleList(isComic, apiRequest);
                    break;
                case 9:
                    disposable = requestCompletedTitleList(0, 1000, isComic, apiRequest);
                    break;
                default:
                    disposable = requestTitleListByDay(mDay - 1, 0, 1000, isComic, apiRequest);
                    break;
            }
            disposableManager.addDisposable(disposable);
        }
    }

    /**
     * A successful response is shown through setData and then cached for CACHING_TIME minutes; an
     * unsuccessful header or an error only clears the loading view and the spinner, leaving the
     * current list on screen.
     */
    private Disposable requestTitleListByDay(int day, int offset, int limit, boolean isComic, ComicoService apiRequest) {
        Maybe<NewTitleDataResponse> request;
        if (isComic)
            request = apiRequest.getTitleListByDay(day, offset, limit);
        else // web novel
            request = apiRequest.getNovelTitleListByDay(day, offset, limit);

        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getHeader().isSuccessful()) {
                        setData(response.getData().getTitleMap());
                        cachingData(response);
                    } else {
                        hideLoading();
                        mRefreshMainList.setRefreshing(false);
                    }
                }, e -> {
                    hideLoading();
                    mRefreshMainList.setRefreshing(false);
                });
    }

    /*
     * Caching get data
     * */
    private void cachingData(NewTitleDataResponse response) {
        switch (mFragmentType) {
            case 100:
                Storo.put(ArticleCachingUtil.getWebComicByDayDataCache(getArguments().getInt(VALUE)), response)
                        .setExpiry(CACHING_TIME, TimeUnit.MINUTES)
                        .execute();
                break;
            case 101:
                Storo.put(ArticleCachingUtil.getWebNovelByDayDataCache(getArguments().getInt(VALUE)), response)
                        .setExpiry(CACHING_TIME, TimeUnit.MINUTES)
                        .execute();
                break;
        }
    }

    /**
     * A response with no data becomes an empty list that still goes through setData, so the empty
     * view is shown instead of the old titles.
     */
    private Disposable requestCompletedTitleList(int offset, int limit, boolean isComic, ComicoService apiRequest) {
        Maybe<CompletedTitleDataResponse> request;
        if (isComic)
            request = apiRequest.getComicCompletedTitleList(offset, limit);
        else // web novel
            request = apiRequest.getNovelCompletedTitleList(offset, limit);

        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.getHeader().isSuccessful()) {
                        CompletedData completedData = response.getData();
                        List<TitleVO> dataList = new ArrayList<>();
                        if (completedData != null) {
                            dataList.addAll(completedData.getItemList());
                        }
                        setData(dataList);
                    } else {
                        hideLoading();
                        mRefreshMainList.setRefreshing(false);
                    }
                }, e -> {
                    hideLoading();
                    mRefreshMainList.setRefreshing(false);
                });
    }

    /**
     * Reads the saved selection for the matching content type through Koin, records whether it is
     * the default (which getSwitchType and the filter icon use), and sends it as a genre code with
     * a request for 50 "all" titles.
     */
    private Disposable requestTop50TitleList(boolean isComic, ComicoService apiRequest) {
        Map<String, List<String>> filters =
                KoinJavaComponent.<SearchLocalService>get(SearchLocalService.class).getSelectionFilters();

        Maybe<RankingResponse> request;
        GenreIdMapper genreIdMapper = new GenreIdMapper();

        if (isComic) {
            List<String> comicFilters = filters.get(EnumContentType.WEBCOMIC.getValue());
            isDefaultFilterFilterTop50 = BaseFilter.isDefaultFilter(comicFilters);

            //map selection list to id: (food: 1) => list -> (1,2,3): mutable list id
            String filterCode = genreIdMapper.map(comicFilters);
            request = apiRequest.getTop50ForWebToon("all", 50, filterCode);
        } else {
            List<String> novelFilters = filters.get(EnumContentType.WEBNOVEL.getValue());
            isDefaultFilterFilterTop50 = BaseFilter.isDefaultFilter(novelFilters);

            //map selection list to id: (food: 1) => list -> (1,2,3): mutable list id
            String filterCode = genreIdMapper.map(novelFilters);
            request = apiRequest.getTop50ForNovel("all", 50, filterCode);
        }

        /*
         * Request TOP 50
         * */
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null) {
                        boolean isHeaderSuccessful = response.getHeader().isSuccessful();
                        RankingDataResponse data = response.getData();
                        if (isHeaderSuccessful && data != null) {
                            setData(data.getTitleVoList());
                        } else {
                            hideLoading();
                            mRefreshMainList.setRefreshing(false);
                        }
                    }
                }, e -> {
                    Log.d("Top50", "error " + e.getMessage());
                    hideLoading();
                    mRefreshMainList.setRefreshing(false);
                });
    }

    /**
     * Show Tool Tip.
     */
    private void showToolTipSwitch() {
        new Handler().postDelayed(() -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolTipSwitchImg.getLayoutParams();
            if (mLineBannerLayout != null && mLineBannerLayout.isShown()) {
                mToolTipSwitchImg.setImageResource(R.drawable.popup_switch);
                params.setMargins(
                        0,
                        0,
                        ComicoApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.tool_tip_margin_right),
                        ComicoApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.tool_tip_margin_bottom)
                );
            } else {
                mToolTipSwitchImg.setImageResource(R.drawable.popup_switch_hor);
                params.setMargins(
                        0,
                        0,
                        ComicoApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.tool_tip_margin_right_hor),
                        ComicoApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.tool_tip_margin_bottom_hor)
                );
            }
            mToolTipSwitchImg.setVisibility(View.VISIBLE);
            mToolTipSwitchImg.startAnimation(mFaceInAim);
        }, 0);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == mFaceInAim) {
            new Handler().postDelayed(() -> mToolTipSwitchImg.startAnimation(mFaceOutAim), Constant.timeShowToolTip);
        } else if (animation == mFaceOutAim) {
            mToolTipSwitchImg.setAlpha(0.0f);
            mToolTipSwitchImg.setVisibility(View.GONE);
            mToolTipSwitchImg.invalidate();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        ComicoUtil.enableClickFastCheck(v);
        switch (v.getId()) {
            case R.id.line_banner_image:
                try {
                    if (lineBannerVO != null) {
                        Utils.lineBannerOnlick(lineBannerVO.getUrlTarget() , lineBannerVO.getUrlParameter1() , lineBannerVO.getUrlParameter2());
                    }
                } catch (Exception e) {
                    DebugLog.e("click linebanner weekly error", e.getMessage());
                }
                break;
            case R.id.filter_option:
                FragmentActivity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    mToolTipSwitchImg.clearAnimation();
                    if (mValueIndex == 1) {
                        if (mFilterDialog == null) {
                            if (mFragmentType == 100) {
                                mFilterDialog = FilterDialog.newInstance(104);
                            } else {
                                mFilterDialog = FilterDialog.newInstance(108);
                            }
                        }
                        mFilterDialog.show(activity.getSupportFragmentManager(), "FilterDialog");
                        mFilterDialog.setOnResultListener(mTop50FilterDialogListener);
                    } else {
                        PopupUtil.showWeeklyDialogFilter(activity, mFragmentType);
                    }
                }
                break;
        }
    }

}
