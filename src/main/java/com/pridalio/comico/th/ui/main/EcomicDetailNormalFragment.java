/*
 * Shows one group's ecomic or enovel titles as a three-column grid, with an optional line banner,
 * a filter row, a collapsible "new titles" block and an "all titles" block. The first onResume
 * after the view is created calls requestData, which starts the title request and the banner
 * request in parallel. A successful title response fills the master lists and builds the filter
 * row. updateFilterOption then reads the saved genre and sort choices, fills the curShowing lists
 * and rebuilds every adapter row through renderListItems, bindData and initDataList. The banner
 * result is kept in lineBannerView and is merged on the next rebuild. setGroup must run before the
 * first onResume, or no request is made.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.ecomic.EcomicDetailFragmentPagerAdapter;
import com.pridalio.comico.th.common.recyclerview.viewholder.ViewHolderModel;
import com.pridalio.comico.th.enums.EnumBannerTargetType;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreFilterView;
import com.pridalio.comico.th.object.ecomic.EcomicDetailGenreResponse;
import com.pridalio.comico.th.object.ecomic.EcomicDetailView;
import com.pridalio.comico.th.object.linebanner.LineBannerDataItemResponse;
import com.pridalio.comico.th.object.linebanner.LineBannerDataResponse;
import com.pridalio.comico.th.object.linebanner.LineBannerResponse;
import com.pridalio.comico.th.object.linebanner.LineBannerView;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.main.ecomicdetail.EcomicEnovelRendererViewHolder;
import com.pridalio.comico.th.ui.main.ecomicdetail.ExpandRendererViewHolder;
import com.pridalio.comico.th.ui.main.ecomicdetail.FilterRendererViewHolder;
import com.pridalio.comico.th.ui.main.ecomicdetail.HitTitleRendererViewHolder;
import com.pridalio.comico.th.ui.main.ecomicdetail.LineBannerRendererViewHolder;
import com.pridalio.comico.th.ui.main.ecomicdetail.NewTitleRendererViewHolder;
import com.pridalio.comico.th.ui.main.ecomicdetail.Space8dpViewHolder;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.filter.EcomicFilterListener;
import com.pridalio.comico.th.utils.filter.EcomicFilterUtil;
import com.pridalio.comico.th.utils.filter.FilterOptionSharedPref;
import com.pridalio.comico.th.widget.FilterDialog;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EcomicDetailNormalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EcomicDetailFragmentPagerAdapter.FilterBroadcastReceiver {
    private static final int DEFAULT_TAB_ID = -1;
    private static final String FRAGMENT_TYPE = "fragment_type";
    private static final String TAG = "EcomicDetailNormalFragment";
    /**
     * Marks a fragment type with no usable value. getFragmentType tests the fragmentType field
     * against it, and a Bundle without the argument returns it.
     */
    private static final int UNKNOWN_FRAGMENT_TYPE = -1;
    private EcomicDetailGenreFilterView ecomicDetailGenreFilterView;
    private EcomicFilterListener ecomicFilterListener;
    private int fragmentType;
    private LineBannerView lineBannerView;
    @BindView(R.id.fragment_ecomic_detail_list)
    RecyclerView mEcomicRecyclerView;
    @BindView(R.id.empty_content)
    TextView mEmptyContent;
    @BindView(R.id.empty_img)
    ImageView mEmptyImgView;
    @BindView(R.id.empty_title)
    TextView mEmptyTitle;
    @BindView(R.id.fragment_ecomic_detail_empty_message)
    View mEmptyView;
    private FilterDialog mFilterDialog;
    private EcomicDetailView mGroupItem;
    @BindView(R.id.layout_loading_with_c_logo_border)
    RelativeLayout mLoadingView;
    private RendererRecyclerViewAdapter rendererRecyclerViewAdapter;
    @BindView(R.id.fragment_ecomic_detail_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Makes onResume fetch data only once per created view. onViewCreated clears it, so a view
     * rebuilt from the back stack fetches again.
     */
    private boolean isRequestedData = false;
    /**
     * allGenreTitleList and newGenreTitleList hold the titles as received, and filters are always
     * applied to them. The curShowing lists hold the filtered result that is actually rendered.
     */
    private List<EcomicDetailGenreResponse.EcomicTitleResponse> allGenreTitleList = new ArrayList();
    private List<EcomicDetailGenreResponse.EcomicTitleResponse> newGenreTitleList = new ArrayList();
    private List<EcomicDetailGenreResponse.EcomicTitleResponse> curShowingAllGenreList = new ArrayList();
    private List<EcomicDetailGenreResponse.EcomicTitleResponse> curShowingNewGenreList = new ArrayList();
    private final DisposableManager disposableManager = new DisposableManager();
    /**
     * Ignores the genres and sort passed in. When an external listener exists, it only tells that
     * listener this fragment's type changed. Otherwise it re-reads the saved options itself
     * through updateFilterOption.
     */
    private FilterDialog.ResultListener mFilterDialogListener = new FilterDialog.ResultListener() {
        @Override
        public void onFilter(List<String> mGenreList, int sortType) {
            if (EcomicDetailNormalFragment.this.ecomicFilterListener != null) {
                EcomicDetailNormalFragment.this.ecomicFilterListener.onFilterChange(EcomicDetailNormalFragment.this.fragmentType);
            } else {
                EcomicDetailNormalFragment.this.updateFilterOption();
            }
        }
    };
    private EcomicEnovelRendererViewHolder.OnClick ecomicEnovelOnClick = model -> openDetailActivity(model.getTitleResponse());
    /**
     * The expand state and the header flag are kept as fields, so every rebuild, including one
     * caused by a banner result, keeps the current layout.
     */
    private boolean isExpandNewTitles = false;
    private boolean isShowAllGenreHeader = false;
    /**
     * The new state is the opposite of the clicked row's own state, so the row's flag and the
     * field stay in step after renderListItems rebuilds the list.
     */
    private ExpandRendererViewHolder.OnClick expandOnClick = model -> {
        this.isExpandNewTitles = !model.isExpand();
        renderListItems();
    };
    /**
     * Converts the banner's target string to an EnumBannerTargetType and passes it with both URL
     * parameters to Utils, which handles the navigation.
     */
    private LineBannerRendererViewHolder.OnClick lineBannerClick = model -> {
        LineBannerView lineBannerView = model.getLineBannerView();
        String typeBanner = lineBannerView.getUrlTarget();
        String urlParameter1 = lineBannerView.getUrlParameter1();
        String urlParameter2 = lineBannerView.getUrlParameter2();
        EnumBannerTargetType bannerTargetType = EnumBannerTargetType.getEnumByType(typeBanner);
        Utils.lineBannerOnlick(bannerTargetType, urlParameter1, urlParameter2);
    };
    private FilterRendererViewHolder.OnClick filterOnClick = new FilterRendererViewHolder.OnClick() {
        @Override
        public void onClickFilter() {
            // mFilterDialog is created only in getTitleListSuccess when at least one title list is
            // non-empty, and the filter row exists only after that point. The isAdded check stops
            // a second tap from showing the dialog twice. The tag includes the group name so
            // dialogs from different group tabs get different tags.
            if (!EcomicDetailNormalFragment.this.mFilterDialog.isAdded()) {
                EcomicDetailNormalFragment.this.mFilterDialog.show(EcomicDetailNormalFragment.this.getChildFragmentManager(), EcomicDetailNormalFragment.TAG + "_" + EcomicDetailNormalFragment.this.mGroupItem.getGroupName());
                EcomicDetailNormalFragment.this.mFilterDialog.setOnResultListener(EcomicDetailNormalFragment.this.mFilterDialogListener);
            }
        }
    };

    /**
     * The type goes into the arguments Bundle, so it survives recreation. The filter listener is
     * stored only on this instance and is not restored if the system recreates the fragment.
     */
    public static EcomicDetailNormalFragment newInstance(int type, EcomicFilterListener ecomicFilterListener) {
        EcomicDetailNormalFragment fragment = new EcomicDetailNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_TYPE, type);
        fragment.setArguments(bundle);
        fragment.ecomicFilterListener = ecomicFilterListener;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ecomic_detail_normal;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset here so the next onResume fetches again for the new view.
        this.isRequestedData = false;
        setSwipeRefreshLayout();
        // The adapter is created after the layout manager. The span lookup therefore checks for a
        // null adapter.
        GridLayoutManager gridLayoutManager = createGridLayoutManager();
        this.mEcomicRecyclerView.setLayoutManager(gridLayoutManager);
        this.mEcomicRecyclerView.setHasFixedSize(true);
        setupScrollListenerRecyclerView();
        // Every row model that initDataList can produce needs a renderer registered here. A model
        // with no registered renderer would have nothing to draw it.
        RendererRecyclerViewAdapter rendererRecyclerViewAdapter = new RendererRecyclerViewAdapter();
        this.rendererRecyclerViewAdapter = rendererRecyclerViewAdapter;
        rendererRecyclerViewAdapter.registerRenderer(new EcomicEnovelRendererViewHolder(this.ecomicEnovelOnClick).createViewBinder());
        this.rendererRecyclerViewAdapter.registerRenderer(new ExpandRendererViewHolder(this.expandOnClick).createViewBinder());
        this.rendererRecyclerViewAdapter.registerRenderer(new FilterRendererViewHolder(this.filterOnClick).createViewBinder());
        this.rendererRecyclerViewAdapter.registerRenderer(new HitTitleRendererViewHolder().createViewBinder());
        this.rendererRecyclerViewAdapter.registerRenderer(new NewTitleRendererViewHolder().createViewBinder());
        this.rendererRecyclerViewAdapter.registerRenderer(new Space8dpViewHolder().createViewBinder());
        this.rendererRecyclerViewAdapter.registerRenderer(new LineBannerRendererViewHolder(this.lineBannerClick).createViewBinder());
        this.mEcomicRecyclerView.setAdapter(this.rendererRecyclerViewAdapter);
    }

    private void renderListItems() {
        bindData(this.curShowingNewGenreList, this.curShowingAllGenreList, this.lineBannerView, this.ecomicDetailGenreFilterView, this.isExpandNewTitles, this.isShowAllGenreHeader);
    }

    private GridLayoutManager createGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Title items take one column; every other row spans the full width.
            @Override
            public int getSpanSize(int position) {
                // On a three-column grid, a title row uses one span and every other row, such as
                // the banner, filter, headers, expand and spacer, uses all three. With the adapter
                // still null every row is full width.
                return (EcomicDetailNormalFragment.this.rendererRecyclerViewAdapter == null || !(EcomicDetailNormalFragment.this.rendererRecyclerViewAdapter.getItem(position) instanceof EcomicEnovelRendererViewHolder.Model)) ? 3 : 1;
            }
        });
        return gridLayoutManager;
    }

    private void setupScrollListenerRecyclerView() {
        this.mEcomicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager is a LinearLayoutManager, so this branch runs for this
                // fragment. Pull-to-refresh is turned off after any scroll and turned back on only
                // when the first visible position is 0, or -1 when the list has no items. This
                // keeps the refresh gesture from firing in the middle of the list.
                if (layoutManager instanceof LinearLayoutManager) {
                    EcomicDetailNormalFragment.this.swipeRefreshLayout.setEnabled(false);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition == -1 || firstVisibleItemPosition == 0) {
                        EcomicDetailNormalFragment.this.swipeRefreshLayout.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against refetching on every return to the foreground.
        if (!this.isRequestedData) {
            requestData();
        }
    }

    private void requestData() {
        // The flag is set even when no group is attached. In that case nothing is requested until
        // the view is created again.
        this.isRequestedData = true;
        EcomicDetailView ecomicDetailView = this.mGroupItem;
        if (ecomicDetailView != null) {
            getTitleList(ecomicDetailView.getGroupId());
            getLineBanner();
        }
    }

    private void setSwipeRefreshLayout() {
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.primary);
    }

    public void setGroup(EcomicDetailView group) {
        this.mGroupItem = group;
    }

    /**
     * Returns -1 when no group is attached. onRefresh passes this value straight to the title
     * request.
     */
    public int getGroupId() {
        EcomicDetailView ecomicDetailView = this.mGroupItem;
        if (ecomicDetailView != null) {
            return ecomicDetailView.getGroupId();
        }
        return -1;
    }

    /**
     * Shows the loading view, picks the ecomic or enovel endpoint by type, and sends the result to
     * getTitleListSuccess or errorGetList on the main thread. Type 103 uses the ecomic request and
     * any other type uses the enovel one. Both requests are sent with the fixed arguments 0 and
     * 1000.
     */
    private void getTitleList(int groupId) {
        Maybe<EcomicDetailGenreResponse> ecomicsDefaultRequest;
        showLoading();
        hideEmptyView();
        ComicoService comicoService = ApiService.instance.getClientService();
        int fragmentType = getFragmentType();
        // Caches the type, which bindLineBannerData, updateFilterOption, the filter dialog and
        // openDetailActivity all read later.
        this.fragmentType = fragmentType;
        if (fragmentType == 103) {
            ecomicsDefaultRequest = comicoService.getEcomicTitleList(groupId, 0, 1000);
        } else {
            ecomicsDefaultRequest = comicoService.getEnovelTitleList(groupId, 0, 1000);
        }
        Disposable disposable = ecomicsDefaultRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EcomicDetailGenreResponse>() {
            @Override
            public void accept(EcomicDetailGenreResponse response) {
                EcomicDetailNormalFragment.this.getTitleListSuccess(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                EcomicDetailNormalFragment.this.errorGetList();
            }
        });
        // Kept so that onDestroyView can dispose the request before it calls back into views that
        // no longer exist.
        this.disposableManager.addDisposable(disposable);
    }

    private void getTitleListSuccess(EcomicDetailGenreResponse ecomicDetailResponse) {
        hideLoading();
        // Ends the pull-to-refresh spinner when this load came from onRefresh.
        this.swipeRefreshLayout.setRefreshing(false);
        EcomicDetailGenreResponse.EcomicGenreData data = ecomicDetailResponse.getData();
        if (data != null) {
            List<EcomicDetailGenreResponse.EcomicGenre> newTitleGenre = data.getNewTitleGenre();
            List<EcomicDetailGenreResponse.EcomicGenre> allGenre = data.getAllGenre();
            // Only the first genre entry is used, and only when its list type is "GENRE".
            // Otherwise the previous newGenreTitleList is kept. This list is stored as returned,
            // not copied.
            if (newTitleGenre != null && !newTitleGenre.isEmpty() && "GENRE".equals(newTitleGenre.get(0).getListType())) {
                this.newGenreTitleList = newTitleGenre.get(0).getTitleList();
            }
            if (allGenre != null && !allGenre.isEmpty()) {
                EcomicDetailGenreResponse.EcomicGenre dataItem = allGenre.get(0);
                // The "hit" header is shown only when the first all-genre entry has list type
                // "GENRE". Its titles are copied into a new ArrayList.
                this.isShowAllGenreHeader = "GENRE".equals(dataItem.getListType());
                this.allGenreTitleList = new ArrayList(dataItem.getTitleList());
            }
            // Both lists empty means the group has no titles at all, so the plain empty view is
            // shown, not the filter empty view.
            if (this.allGenreTitleList.isEmpty() && this.newGenreTitleList.isEmpty()) {
                showEmptyView(false);
                return;
            }
            if (this.mFilterDialog == null) {
                this.mFilterDialog = FilterDialog.newInstance(this.fragmentType);
            }
            // The filter row must exist before updateFilterOption, because filterTitleList updates
            // its size and default flag.
            initFilterOption(this.allGenreTitleList, this.newGenreTitleList);
            updateFilterOption();
            return;
        }
        showEmptyView(false);
    }

    /**
     * The arguments are the filtered lists being shown, while the fields this.newGenreTitleList
     * and this.allGenreTitleList are the unfiltered ones. Returns early if called before
     * onViewCreated has created the adapter.
     */
    private void bindData(List<EcomicDetailGenreResponse.EcomicTitleResponse> newGenreTitleList, List<EcomicDetailGenreResponse.EcomicTitleResponse> allGenreTitleList, LineBannerView lineBannerView, EcomicDetailGenreFilterView ecomicDetailGenreFilterView, boolean isExpandNewTitles, boolean isShowAllGenreHeader) {
        if (this.rendererRecyclerViewAdapter == null) {
            return;
        }
        List<ViewHolderModel> dataSourceList = initDataList(lineBannerView, newGenreTitleList, allGenreTitleList, ecomicDetailGenreFilterView, isExpandNewTitles, isShowAllGenreHeader);
        this.rendererRecyclerViewAdapter.setItems(dataSourceList);
        this.rendererRecyclerViewAdapter.notifyDataSetChanged();
        // If something passed the filter, the empty view is hidden. If nothing passed but
        // unfiltered titles exist, the filter-specific empty view is shown. If both are empty, the
        // empty view is left as it is, for example when a banner arrives before any titles.
        if (!newGenreTitleList.isEmpty() || !allGenreTitleList.isEmpty()) {
            hideEmptyView();
        } else if (!this.newGenreTitleList.isEmpty() || !this.allGenreTitleList.isEmpty()) {
            showEmptyView(true);
        }
    }

    /**
     * Creates the filter row only once, and only when the all-genre list is non-empty. totalSize
     * counts only that list. For example, 0 all-genre titles and 5 new titles create no filter
     * row, even though isShowFilter would be true.
     */
    private void initFilterOption(List allGenreTitleList, List newGenreTitleList) {
        boolean isShowFilter = false;
        int totalSize = 0;
        if (allGenreTitleList != null) {
            totalSize = 0 + allGenreTitleList.size();
            isShowFilter = !allGenreTitleList.isEmpty();
        }
        if (newGenreTitleList != null) {
            isShowFilter = isShowFilter || !newGenreTitleList.isEmpty();
        }
        if (totalSize > 0 && this.ecomicDetailGenreFilterView == null) {
            EcomicDetailGenreFilterView ecomicDetailGenreFilterView = new EcomicDetailGenreFilterView();
            this.ecomicDetailGenreFilterView = ecomicDetailGenreFilterView;
            ecomicDetailGenreFilterView.setShowFilter(isShowFilter);
            this.ecomicDetailGenreFilterView.setDefaultFilter(true);
            this.ecomicDetailGenreFilterView.setSize(totalSize);
            this.ecomicDetailGenreFilterView.setFirstTimeShowFilterTooltip(true);
        }
    }

    /**
     * Builds the rows in a fixed order: banner, filter, then the new-titles header and titles with
     * optional expand row and spacer, then the optional hit header and all-genre titles. Null or
     * empty parts are skipped.
     */
    private List<ViewHolderModel> initDataList(LineBannerView lineBannerView, List<EcomicDetailGenreResponse.EcomicTitleResponse> newGenreResponse, List<EcomicDetailGenreResponse.EcomicTitleResponse> allGenreResponse, EcomicDetailGenreFilterView ecomicDetailGenreFilterView, boolean isExpandNewTitles, boolean isShowAllGenreHeader) {
        List<ViewHolderModel> dataSourceList = new ArrayList<>();
        if (lineBannerView != null) {
            dataSourceList.add(new LineBannerRendererViewHolder.Model(lineBannerView));
        }
        if (ecomicDetailGenreFilterView != null) {
            dataSourceList.add(new FilterRendererViewHolder.Model(ecomicDetailGenreFilterView));
        }
        if (!newGenreResponse.isEmpty()) {
            // More than three new titles are collapsed to three until expanded.
            boolean isShowExpand = newGenreResponse.size() > 3;
            // For example, 5 new titles show 3 tiles plus an expand row when collapsed, and all 5
            // plus the expand row when expanded. Exactly 3 titles show no expand row.
            List<EcomicDetailGenreResponse.EcomicTitleResponse> newGenreList = (isShowExpand && !isExpandNewTitles) ? new ArrayList<>(newGenreResponse.subList(0, 3)) : new ArrayList<>(newGenreResponse);
            dataSourceList.add(new NewTitleRendererViewHolder.Model());
            for (EcomicDetailGenreResponse.EcomicTitleResponse item : newGenreList) {
                dataSourceList.add(new EcomicEnovelRendererViewHolder.Model(item));
            }
            if (isShowExpand) {
                ExpandRendererViewHolder.Model expandModel = new ExpandRendererViewHolder.Model(isExpandNewTitles);
                dataSourceList.add(expandModel);
            }
            // The spacer appears only after a non-empty new-titles block.
            dataSourceList.add(new Space8dpViewHolder.Model());
        }
        if (!allGenreResponse.isEmpty()) {
            if (isShowAllGenreHeader) {
                dataSourceList.add(new HitTitleRendererViewHolder.Model());
            }
            for (EcomicDetailGenreResponse.EcomicTitleResponse item : allGenreResponse) {
                dataSourceList.add(new EcomicEnovelRendererViewHolder.Model(item));
            }
        }
        return dataSourceList;
    }

    /**
     * Pull-to-refresh always reloads, without checking isRequestedData.
     */
    @Override
    public void onRefresh() {
        getTitleList(getGroupId());
        getLineBanner();
    }

    /**
     * A failed title request shows the plain empty view and stops both the loading view and the
     * refresh spinner.
     */
    private void errorGetList() {
        hideLoading();
        showEmptyView(false);
        hideProgressSwipeLayout();
    }

    private void showLoading() {
        // Visibility changes are posted to the view's queue and skipped once the fragment is
        // detached or the view is not bound.
        if (isAdded() && this.mLoadingView != null) {
            this.mLoadingView.post(new Runnable() {
                @Override
                public void run() {
                    EcomicDetailNormalFragment.this.mLoadingView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void hideLoading() {
        if (isAdded() && this.mLoadingView != null) {
            this.mLoadingView.post(new Runnable() {
                @Override
                public void run() {
                    EcomicDetailNormalFragment.this.mLoadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void hideProgressSwipeLayout() {
        if (this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showEmptyView(boolean isEmptyTagFilter) {
        // The image and text are set right away, even when the fragment is not added. Only the
        // visibility change is guarded and posted. true selects the "nothing matches the filter"
        // image and text, and false the "no titles" ones.
        this.mEmptyImgView.setImageResource(isEmptyTagFilter ? R.drawable.empty_filter : R.drawable.empty_sale);
        this.mEmptyContent.setText(getString(isEmptyTagFilter ? R.string.title_empty_content_filter : R.string.title_empty_content));
        if (isAdded() && this.mEmptyView != null) {
            this.mEmptyView.post(new Runnable() {
                @Override
                public void run() {
                    EcomicDetailNormalFragment.this.mEmptyView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void hideEmptyView() {
        if (isAdded() && this.mEmptyView != null) {
            this.mEmptyView.post(new Runnable() {
                @Override
                public void run() {
                    EcomicDetailNormalFragment.this.mEmptyView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void getLineBanner() {
        // A response whose header reports failure, or an error, clears the banner and rebuilds the
        // list. A successful header with null data leaves the current banner as it is.
        Disposable disposable = ApiService.instance.getClientService().getLineBanner().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LineBannerResponse>() {
            @Override
            public void accept(LineBannerResponse lineBannerResponse) {
                if (lineBannerResponse.getHeader().isSuccessful()) {
                    LineBannerDataResponse data = lineBannerResponse.getData();
                    if (data != null) {
                        EcomicDetailNormalFragment.this.bindLineBannerData(data);
                    }
                } else {
                    EcomicDetailNormalFragment.this.removeLineBanner();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.e(EcomicDetailNormalFragment.TAG, "getLineBanner error: " + throwable.getMessage());
                EcomicDetailNormalFragment.this.removeLineBanner();
            }
        });
        this.disposableManager.addDisposable(disposable);
    }

    /**
     * Type 103 looks for "ECOMIC" banners and 105 for "ENOVEL" banners. Any other type searches
     * for none. If no item matches, the previous lineBannerView stays in place and is rendered
     * again.
     */
    private void bindLineBannerData(LineBannerDataResponse data) {
        if (this.fragmentType == 103) {
            findAndSetBannerData(data, "ECOMIC");
        } else if (this.fragmentType == 105) {
            findAndSetBannerData(data, "ENOVEL");
        }
        if (this.lineBannerView != null) {
            // The empty view's top margin is the banner height plus the fs_40 dimension. For
            // example, a 60px banner with fs_40 of 40px gives a 100px margin.
            if (!this.lineBannerView.getImageUrl().isEmpty()) {
                // Push the empty view below the line banner.
                int bannerHeight = (int) MainActivity.instance.getResources().getDimension(R.dimen.height_line_banner);
                int paddingTop = (int) MainActivity.instance.getResources().getDimension(R.dimen.fs_40);
                int totalHeight = bannerHeight + paddingTop;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, totalHeight, 0, 0);
                this.mEmptyView.setLayoutParams(params);
            }
            // Rebuilds the rows so the banner appears above the current filtered titles. Before
            // the first title response, those are still the initial empty lists.
            renderListItems();
        }
    }

    /**
     * Stops at the first item that checkAndSetBanner accepts, so the earliest matching item in the
     * response wins.
     */
    private void findAndSetBannerData(LineBannerDataResponse data, String typeNeedCheckDisplay) {
        List<LineBannerDataItemResponse> dataItems = data.getDataList();
        for (LineBannerDataItemResponse item : dataItems) {
            if (checkAndSetBanner(item, item.getDisplayList(), typeNeedCheckDisplay)) {
                break;
            }
        }
    }

    /**
     * An item is accepted only when its display list contains the requested type and its line
     * position list contains "RECOMMEND". It returns true only after storing that banner.
     */
    private boolean checkAndSetBanner(LineBannerDataItemResponse item, List<String> displayList, String typeNeedCheckDisplay) {
        if (displayList.contains(typeNeedCheckDisplay)) {
            List<String> linePosition = item.getLinePostion();
            if (linePosition.contains("RECOMMEND")) {
                LineBannerView lineBannerView = new LineBannerView(item);
                setLineBannerData(lineBannerView);
                return true;
            }
            return false;
        }
        return false;
    }

    private void setLineBannerData(LineBannerView lineBannerView) {
        this.lineBannerView = lineBannerView;
    }

    /**
     * Also rebuilds the list, so the banner row disappears at once.
     */
    private void removeLineBanner() {
        setLineBannerData(null);
        renderListItems();
    }

    private void openDetailActivity(EcomicDetailGenreResponse.EcomicTitleResponse mTitleItem) {
        int titleId = mTitleItem.getId();
        Intent intent = new Intent(getContext(), ChapterActivity.class);
        // Passes this fragment's type and the title id to ChapterActivity.
        intent.putExtra("TYPE_ACTIONBAR", this.fragmentType);
        intent.putExtra("TitleId", titleId);
        startActivity(intent);
    }

    /**
     * Filters both master lists with the same genres and sort. The filter row's size counts only
     * the filtered all-genre list. Its default flag is true only when both the genre filter and
     * the sort are defaults.
     */
    private void filterTitleList(List<String> genreList, int sortType) {
        boolean isDefaultFilter = EcomicFilterUtil.isDefaultFilter(genreList);
        boolean isDefaultSort = EcomicFilterUtil.isDefaultSort(sortType);
        this.curShowingAllGenreList = EcomicFilterUtil.filterTitleList(this.allGenreTitleList, genreList, sortType);
        this.curShowingNewGenreList = EcomicFilterUtil.filterTitleList(this.newGenreTitleList, genreList, sortType);
        int totalSize = this.curShowingAllGenreList.size();
        if (this.ecomicDetailGenreFilterView != null) {
            this.ecomicDetailGenreFilterView.setSize(totalSize);
            this.ecomicDetailGenreFilterView.setDefaultFilter(isDefaultFilter && isDefaultSort);
        }
    }

    /**
     * The field starts at 0, not at UNKNOWN_FRAGMENT_TYPE, so the first call reads the argument. A
     * missing argument gives -1, which getTitleList stores, and later calls then fall back to 103.
     * When no Bundle exists, the field's current value is returned.
     */
    private int getFragmentType() {
        if (this.fragmentType != UNKNOWN_FRAGMENT_TYPE) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                return bundle.getInt(FRAGMENT_TYPE, UNKNOWN_FRAGMENT_TYPE);
            }
        }
        return this.fragmentType == UNKNOWN_FRAGMENT_TYPE ? 103 : this.fragmentType;
    }

    @Override
    public void onFilterChangeReceiver() {
        updateFilterOption();
    }

    private void updateFilterOption() {
        Context context = getContext();
        // Returns before reading preferences if the fragment is not attached.
        if (context == null) {
            return;
        }
        FilterOptionSharedPref filterOptionStorage = FilterOptionSharedPref.getInstance(context);
        List<String> mGenreList = new ArrayList<>();
        int sortFilterId = 0;
        // Type 103 uses the saved ecomic filter and sort, and type 105 the enovel ones. Any other
        // type filters with an empty genre list and sort id 0.
        switch (this.fragmentType) {
            case 103:
                mGenreList = new ArrayList<>(filterOptionStorage.getEcomicFilter());
                sortFilterId = filterOptionStorage.getEcomicSort();
                break;
            case 105:
                mGenreList = new ArrayList<>(filterOptionStorage.getEnovelFilter());
                sortFilterId = filterOptionStorage.getEnovelSort();
                break;
        }
        filterTitleList(mGenreList, sortFilterId);
        renderListItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes pending title and banner requests, so their callbacks never run against
        // released views.
        this.disposableManager.destroy();
    }
}
