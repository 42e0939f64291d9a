/*
 * Shows a ranked list of up to 50 titles for one content type in a pull-to-refresh RecyclerView,
 * with a genre filter row and a line banner row above it. Loading starts in onAttach, and starts
 * again in onResume after a view is recreated. getTitleList and getLineBanner each run one RxJava
 * request on the io scheduler and handle the result on the main thread. Both callbacks feed the
 * shared fields titleList, mFilter and mLineBanner into bindData, which rebuilds the whole adapter
 * list, so whichever request returns last sets the final list. A pull to refresh or a filter
 * result re-runs both requests, and a tap on a title opens ChapterActivity.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melralin.domain.enums.EnumContentType;
import com.melralin.local.service.SearchLocalService;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.ecomic.EcomicDetailTop50Adapter;
import com.pridalio.comico.th.adapter.holder.ecomic.EcomicFilterViewHolder;
import com.pridalio.comico.th.adapter.holder.ecomic.LineBannerViewHolder;
import com.pridalio.comico.th.adapter.holder.ecomic.top50.EcomicDetailTop50TitleViewHolder;
import com.pridalio.comico.th.adapter.util.LayoutManagerUtil;
import com.pridalio.comico.th.chapterData.serverModel.GenreIdMapper;
import com.pridalio.comico.th.enums.EnumBannerTargetType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreFilterView;
import com.pridalio.comico.th.object.ecomic.EcomicDetailTop50View;
import com.pridalio.comico.th.object.linebanner.LineBannerDataItemResponse;
import com.pridalio.comico.th.object.linebanner.LineBannerDataResponse;
import com.pridalio.comico.th.object.linebanner.LineBannerResponse;
import com.pridalio.comico.th.object.linebanner.LineBannerView;
import com.pridalio.comico.th.object.ranking.RankingDataItemResponse;
import com.pridalio.comico.th.object.ranking.RankingDataResponse;
import com.pridalio.comico.th.object.ranking.RankingResponse;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.filter.BaseFilter;
import com.pridalio.comico.th.widget.FilterDialog;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class EcomicDetailTop50Fragment extends BaseFragment {

    private final String TAG = "EcomicDetailTop50Fragment";
    /**
     * Used both as the suffix of the filter dialog's fragment tag and as the line position a
     * banner must list to be shown here.
     */
    private final String TOP50_TAG = "TOP50";

    @BindView(R.id.layout_loading_with_c_logo_border)
    RelativeLayout mLoadingView;

    @BindView(R.id.fragment_ecomic_detail_top50_empty_message)
    View mEmptyView;
    @BindView(R.id.empty_img)
    ImageView mEmptyImgView;
    @BindView(R.id.empty_title)
    TextView mEmptyTitle;
    @BindView(R.id.empty_content)
    TextView mEmptyContent;

    @BindView(R.id.fragment_ecomic_detail_top50_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.fragment_ecomic_detail_top50_list)
    RecyclerView mEcomicRecyclerView;
    private FilterDialog mFilterDialog;

    /**
     * Title rows from the last successful response; each load replaces this with a new list rather
     * than clearing it in place.
     */
    private List<EcomicDetailTop50View> titleList = new ArrayList<>();
    /**
     * Handed to the adapter's constructor, then replaced on each success, so bindData passes the
     * current list to the adapter again through updateRankingResponse.
     */
    private List<RankingDataItemResponse> listRankingResponse = new ArrayList<>();
    private EcomicDetailTop50Adapter mEcomicDetailTopAdapter;
    /**
     * mFilter and mLineBanner are single row objects created once and reused across loads;
     * bindData inserts them at the head of the adapter list.
     */
    private EcomicDetailTop50View mFilter;

    private EcomicDetailTop50View mLineBanner;

    private static final int UNKNOWN_FRAGMENT_TYPE = -1;
    private static final String FRAGMENT_TYPE = "fragment_type";
    private int fragmentType;
    private final DisposableManager disposableManager = new DisposableManager();

    /**
     * Set by requestData; onViewCreated clears it so that onResume reloads data into a recreated
     * view.
     */
    private boolean isRequestedData = false;

    /**
     * The type is kept in the arguments bundle and read back by getFragmentType; 106 selects the
     * e-comic ranking and banner, 107 the e-novel banner, and any value other than 106 the e-novel
     * ranking.
     */
    public static EcomicDetailTop50Fragment newInstance(int fragmentType) {
        EcomicDetailTop50Fragment fragment = new EcomicDetailTop50Fragment();
        Bundle args = new Bundle();
        args.putInt(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Cleared before the base class sets up the view, so the following onResume requests data
        // for this new view.
        isRequestedData = false;
        super.onViewCreated(view, savedInstanceState);
        setSwipeRefreshLayout();
        mEcomicRecyclerView.setLayoutManager(LayoutManagerUtil.createTop50LayoutManager(getContext()));
        // Starts with an empty list; rows arrive later through bindData.
        mEcomicDetailTopAdapter = new EcomicDetailTop50Adapter(getContext(), new ArrayList<>(),
                onFilterButtonClickListener, onEcomicDetailTop50TitleClickListener, listRankingResponse,onLineBannerClickListener);
        mEcomicRecyclerView.setAdapter(mEcomicDetailTopAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isRequestedData) {
            requestData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs before the view exists, so the adapter and views may still be null; bindData,
        // showLoading, hideLoading and hideEmptyView check for that and skip their work.
        requestData();
    }

    private void requestData() {
        // Set before the calls so that onResume does not issue a second request. getTitleList runs
        // first because it sets fragmentType, which the banner callback reads.
        isRequestedData = true;
        getTitleList();
        getLineBanner();
    }

    private void setSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
    }

    /**
     * A pull to refresh re-runs both requests; the spinner is turned off in getTitleListSuccess
     * and errorGetList.
     */
    SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            //获取排行榜作品列表
            getTitleList();

            //获取轮播banner
            getLineBanner();
        }
    };

    private void showLoading() {
        if (isAdded() && mLoadingView != null) {
            // Posting queues the visibility change on the view's message queue instead of applying
            // it at once.
            mLoadingView.post(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void hideLoading() {
        if (isAdded() && mLoadingView != null) {
            mLoadingView.post(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.setVisibility(View.GONE);
                }
            });
        }

    }

    private void showEmptyView(boolean filter) {
        // The flag picks the filter or the sale image and message; every call in this class passes
        // false.
        mEmptyImgView.setImageResource(filter ? R.drawable.empty_filter : R.drawable.empty_sale);
        mEmptyContent.setText(getString(filter ? R.string.title_empty_content_filter : R.string.title_empty_content));
        if (isAdded() && mEmptyView != null) {
            mEmptyView.post(() -> mEmptyView.setVisibility(View.VISIBLE));
        }
    }

    private void hideEmptyView() {
        if (isAdded() && mEmptyView != null) {
            mEmptyView.post(() -> mEmptyView.setVisibility(View.GONE));
        }
    }

    private EcomicFilterViewHolder.onFilterButtonClickListener onFilterButtonClickListener =
            new EcomicFilterViewHolder.onFilterButtonClickListener() {
                @Override
                public void onFilterButtonClick() {
                    // mFilterDialog is created in getTitleListSuccess after the first non-empty
                    // result. The isAdded check keeps a second tap from showing the same dialog
                    // instance twice.
                    if (!mFilterDialog.isAdded()) {
                        mFilterDialog.show(getChildFragmentManager(), TAG + "_" + TOP50_TAG);
                        mFilterDialog.setOnResultListener(mFilterDialogListener);
                    }
                }
            };

    /**
     * 过滤后回调
     */
    private FilterDialog.ResultListener mFilterDialogListener = new FilterDialog.ResultListener() {
        // getTitleList reads the genre selections from SearchLocalService itself, so both requests
        // simply run again.
        @Override
        public void onFilter(List<String> list, int updateFlag) {
            //获取排行榜作品列表
            getTitleList();

            //获取轮播banner
            getLineBanner();
        }
    };

    private void getTitleList() {
        // clearTitleList and initFilter run before the request, so the adapter first holds only
        // the banner and filter rows, with a filter size of 0 and showFilter false.
        showLoading();
        hideEmptyView();
        clearTitleList();
        initFilter(this.titleList);

        final ComicoService clientService = ApiService.instance.getClientService();
        SearchLocalService searchLocalService = KoinJavaComponent.get(SearchLocalService.class);
        final Map<String, List<String>> mapKeyList = searchLocalService.getSelectionFilters();
        // Stored in the field because bindLineBannerData and FilterDialog.newInstance read it
        // later.
        fragmentType = getFragmentType();
        final GenreIdMapper genreIdMapper = new GenreIdMapper();
        Maybe<RankingResponse> top50Maybe;
        // Only 106 takes the e-comic path; every other type, including the fallback 103 from
        // getFragmentType, requests the e-novel ranking.
        if (fragmentType == 106) {
            List<String> keyList = mapKeyList.get(EnumContentType.ECOMIC.getValue());
            // A missing key list leaves the earlier size in place, and on success initFilter
            // overwrites the size with the number of titles.
            mFilter.getEcomicDetailGenreFilterView().setDefaultFilter(BaseFilter.isDefaultFilter(keyList));
            if (keyList != null) {
                mFilter.getEcomicDetailGenreFilterView().setSize(keyList.size());
            }

            // Asks for 50 entries, passing "all" and the genre ids that GenreIdMapper builds from
            // the saved keys.
            top50Maybe = clientService.getTop50ForEcomic("all", 50, genreIdMapper.map(keyList))
                    .subscribeOn(Schedulers.io());
        } else { // ENovel
            List<String> keyList = mapKeyList.get(EnumContentType.ENOVEL.getValue());
            mFilter.getEcomicDetailGenreFilterView().setDefaultFilter(BaseFilter.isDefaultFilter(keyList));
            if (keyList != null) {
                mFilter.getEcomicDetailGenreFilterView().setSize(keyList.size());
            }

            top50Maybe = clientService.getTop50ForEnovel("all", 50, genreIdMapper.map(keyList))
                    .subscribeOn(Schedulers.io());
        }

        // The request runs on the io scheduler and both callbacks run on the main thread, where
        // views may be touched; the subscription goes to disposableManager, which onDestroyView
        // destroys.
        Disposable disposable = top50Maybe.observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<RankingResponse>() {
                    @Override
                    public void accept(RankingResponse comicRankingResponse)
                            throws Exception {
                        getTitleListSuccess(comicRankingResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "getTitleList error: " + throwable.getMessage());
                        errorGetList();
                    }
                });
        disposableManager.addDisposable(disposable);
    }

    private void getTitleListSuccess(RankingResponse comicRankingResponse) {
        // Loading and the refresh spinner stop on every response. A successful header with a
        // non-empty list builds the rows; an empty list or missing data shows the empty view; a
        // null list shows nothing more; a failed header is handled like a request error.
        hideLoading();
        swipeRefreshLayout.setRefreshing(false);
        if (comicRankingResponse.getHeader()
                .isSuccessful()) {
            RankingDataResponse comicRankingDataResponse = comicRankingResponse.getData();
            if (comicRankingDataResponse != null) {
                // Replaces the list given to the adapter at construction; bindData hands the new
                // one over.
                listRankingResponse = comicRankingDataResponse.getDataList();
                if (listRankingResponse != null) {
                    if (!listRankingResponse.isEmpty()) {
                        titleList = initTitleList(listRankingResponse);
                        // Created once, on the first non-empty result, for the current
                        // fragmentType.
                        if (mFilterDialog == null) mFilterDialog = FilterDialog.newInstance(fragmentType);
                        // Sets showFilter to true and the filter size to the title count, so 50
                        // rows give a size of 50.
                        initFilter(titleList);
                        bindData(titleList, mFilter, mLineBanner);
                    } else {
                        showEmptyView(false);
                    }
                }
            } else {
                showEmptyView(false);
            }
        } else {
            errorGetList();
        }
    }

    /**
     * Creates the filter row on first use and reuses its genre filter view afterwards; a new
     * filter view starts with defaultFilter true. The filter is shown only when list has items,
     * and its size is list.size().
     */
    private void initFilter(List list) {
        if (mFilter == null) mFilter = new EcomicDetailTop50View();

        mFilter.setViewType("VIEW_TYPE_FILTER");
        EcomicDetailGenreFilterView filterView = mFilter.getEcomicDetailGenreFilterView();
        if (filterView == null) {
            filterView = new EcomicDetailGenreFilterView();
            filterView.setDefaultFilter(true);
        }
        filterView.setShowFilter(!list.isEmpty());
        filterView.setSize(list.size());
        mFilter.setEcomicDetailGenreFilterView(filterView);
    }

    /**
     * Same end state as an empty result: loading and spinner off, empty view shown.
     */
    private void errorGetList() {
        hideLoading();
        swipeRefreshLayout.setRefreshing(false);
        showEmptyView(false);
    }

    /**
     * Rebuilds the adapter's full content each time. Both head rows are inserted at index 0,
     * banner last, so the order is banner, filter, titles; 3 titles with both rows give 5 items. A
     * null list gives an empty adapter list, dropping the head rows too.
     */
    private void bindData(List<EcomicDetailTop50View> list, EcomicDetailTop50View filter,
                          EcomicDetailTop50View lineBannerView) {

        // 如果没有设置Adapter，或者已经卸载，就不处理
        if (mEcomicDetailTopAdapter == null) {
            return;
        }

        List<EcomicDetailTop50View> mixedList = new ArrayList<>();
        if (list != null) {
            mixedList.addAll(list);

            if (filter != null) {
                mixedList.add(0, filter);
            }

            if (lineBannerView != null) {
                mixedList.add(0, lineBannerView);
                final LineBannerView banner = lineBannerView.getLineBanner();
                // With a banner image present, the empty view gets a top margin of the banner
                // height plus the fs_40 dimension, which places it below the banner area.
                if (banner != null && !banner.getImageUrl().isEmpty()) {
                    int bannerHeight = (int) MainActivity.instance.getResources().getDimension(R.dimen.height_line_banner) +
                            (int) MainActivity.instance.getResources().getDimension(R.dimen.fs_40);
                    RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    relativeLayoutParams.setMargins(0, bannerHeight, 0, 0);
                    mEmptyView.setLayoutParams(relativeLayoutParams);
                }

            }
        }
        // Pushes the new rows and the current ranking list to the adapter, then redraws
        // everything.
        mEcomicDetailTopAdapter.addNewTitleList(mixedList);
        mEcomicDetailTopAdapter.updateRankingResponse(listRankingResponse);
        mEcomicDetailTopAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps each ranking item in a title row, keeping the response order.
     */
    private List<EcomicDetailTop50View> initTitleList(List<RankingDataItemResponse> titleList) {
        List<EcomicDetailTop50View> list = new ArrayList<>();
        for (RankingDataItemResponse response : titleList) {
            EcomicDetailTop50View view = new EcomicDetailTop50View();
            view.setTitle(response);
            view.setViewType("VIEW_TYPE_TITLE");
            list.add(view);
        }
        return list;
    }

    private void getLineBanner() {
        // Shows a blank placeholder banner while the request runs. A failed header or request
        // leaves the banner row holding null, while missing data or no matching item keeps the
        // placeholder.
        resetLineBanner();
        Disposable disposable = ApiService.instance.getClientService()
                .getLineBanner().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LineBannerResponse>() {
                    @Override
                    public void accept(LineBannerResponse lineBannerResponse) throws Exception {
                        if (lineBannerResponse.getHeader().isSuccessful()) {
                            LineBannerDataResponse lineBannerDataResponse = lineBannerResponse.getData();
                            if (lineBannerDataResponse != null) {
                                bindLineBannerData(lineBannerDataResponse);
                            }
                        } else {
                            removeLineBanner();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "getLineBanner error: " + throwable.getMessage());
                        removeLineBanner();
                    }
                });
        disposableManager.addDisposable(disposable);
    }

    private void bindLineBannerData(LineBannerDataResponse lineBannerDataResponse) {
        // Uses the fragmentType set by getTitleList; types other than 106 and 107 search no banner
        // and keep the placeholder.
        if (fragmentType == 106) {
            findAndSetBannerData(lineBannerDataResponse, "ECOMIC");
        } else if (fragmentType == 107) {
            findAndSetBannerData(lineBannerDataResponse, "ENOVEL");
        }

        // resetLineBanner creates this row before the request, so this rebind runs on every call.
        if (mLineBanner != null) {
            bindData(titleList, mFilter, mLineBanner);
        }
    }

    /**
     * Items are checked in response order and the first one that passes checkAndSetBanner wins;
     * later matches are ignored.
     */
    private void findAndSetBannerData(LineBannerDataResponse lineBannerDataResponse, String ENUM) {
        List<LineBannerDataItemResponse> lineBannerList = lineBannerDataResponse.getDataList();
        for (LineBannerDataItemResponse line : lineBannerList) {
            List<String> displayList = line.getDisplayList();
            if (checkAndSetBanner(line, displayList, ENUM)) {
                break;
            }
        }
    }

    /**
     * Returns true and stores the banner only when the item's display list names the content type
     * and its line positions contain TOP50, such as display [ECOMIC] with positions [TOP50] on the
     * e-comic page.
     */
    private boolean checkAndSetBanner(LineBannerDataItemResponse line, List<String> displayList, String ENUM) {
        boolean isEcomicBannerViewSet = false;
        if (displayList.contains(ENUM)) {
            List<String> linePostion = line.getLinePostion();
            if (linePostion.contains(TOP50_TAG)) {
                LineBannerView lineBannerView = new LineBannerView(line);
                setLineBannerData(lineBannerView);
                isEcomicBannerViewSet = true;
            }
        }
        return isEcomicBannerViewSet;
    }

    /**
     * Keeps one banner row object and swaps its content; passing null leaves the row in the list
     * with no banner.
     */
    private void setLineBannerData(LineBannerView lineBannerView) {
        if (mLineBanner == null) {
            mLineBanner = new EcomicDetailTop50View();
            mLineBanner.setViewType("VIEW_TYPE_LINE_BANNER");
        }
        mLineBanner.setLineBanner(lineBannerView);
    }

    private void resetLineBanner() {
        setLineBannerData(new LineBannerView());
        bindData(titleList, mFilter, mLineBanner);
    }

    private void removeLineBanner() {
        setLineBannerData(null);
        bindData(titleList, mFilter, mLineBanner);
    }

    private LineBannerViewHolder.OnLineBannerClickListener onLineBannerClickListener =
            new LineBannerViewHolder.OnLineBannerClickListener() {
                @Override
                public void onLineBannerClick(LineBannerView lineBanner) {
                    if (lineBanner != null) {
                        // Opens the banner target chosen by its type, with the banner's two URL
                        // parameters.
                        Utils.lineBannerOnlick(EnumBannerTargetType.getEnumByType(lineBanner.getUrlTarget()),
                                lineBanner.getUrlParameter1(), lineBanner.getUrlParameter2());
                    }
                }
            };

    private EcomicDetailTop50TitleViewHolder.OnEcomicDetailTop50TitleClickListener onEcomicDetailTop50TitleClickListener =
            new EcomicDetailTop50TitleViewHolder.OnEcomicDetailTop50TitleClickListener() {
                @Override
                public void onEcomicDetailTop50TitleClick(RankingDataItemResponse videoPromotionViewResponse
                        , int pos) {
                    // The position is not used; only the ranking item decides what opens.
                    openDetailActivity(videoPromotionViewResponse);
                }
            };

    private void openDetailActivity(RankingDataItemResponse title) {
        Intent intent = new Intent(getContext(), ChapterActivity.class);
        // Novel-type titles get action bar type 105 and all others 103, sent along with the title
        // id.
        if (title.getType().equals(EnumTitleType.NOVEL.getTarget())) {
            intent.putExtra("TYPE_ACTIONBAR", 105);
        } else {
            intent.putExtra("TYPE_ACTIONBAR", 103);
        }
        intent.putExtra("TitleId", title.getTitleId());
        startActivity(intent);
    }

    /**
     * Resets the titles, blanks the banner row and zeroes the filter size before rebinding. On the
     * very first load mFilter is still null here, because initFilter runs only after this call.
     */
    private void clearTitleList() {
        titleList = new ArrayList<>();
        removeLineBanner();
        if (mFilter != null) {
            EcomicDetailGenreFilterView filterView = mFilter.getEcomicDetailGenreFilterView();
            if (filterView != null) {
                filterView.setSize(0);
            }
        }
        bindData(titleList, mFilter, mLineBanner);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ecomic_detail_top50;
    }

    /**
     * From the field's default of 0, the first call reads the argument, so 106 stays 106 on every
     * later call. If the argument is missing, the first call returns -1, which the caller stores,
     * and later calls return 103. With no arguments bundle, the current value is returned
     * unchanged.
     */
    private int getFragmentType() {
        if (fragmentType != UNKNOWN_FRAGMENT_TYPE) {
            Bundle bundle = getArguments();

            if (bundle != null) {
                return bundle.getInt(FRAGMENT_TYPE, UNKNOWN_FRAGMENT_TYPE);
            }
        }

        return fragmentType == UNKNOWN_FRAGMENT_TYPE ? 103 : fragmentType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is gone; destroy is called on the manager that holds each request
        // subscription added in getTitleList and getLineBanner.
        disposableManager.destroy();
    }
}
