/*
 * Drives the sale tab screen. onViewCreated creates the presenter and sets up the list and
 * swipe-to-refresh, then shows a cached response from Storo or asks the presenter to load one. The
 * ISaleTabView callbacks switch between three exclusive states: loading, list or empty. showData
 * builds a fresh SaleTabAdapter for each non-empty response. On pull-to-refresh, the presenter
 * reloads the data while a delayed fallback runnable and two flags decide when the refresh
 * indicator is cleared.
 */
package com.pridalio.comico.th.sale_tab.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melralin.common.widget.CustomPathView;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.sale_tab.adapter.SaleTabAdapter;
import com.pridalio.comico.th.sale_tab.model.SaleTabResponse;
import com.pridalio.comico.th.sale_tab.presenter.SaleTabPresenter;
import com.pridalio.comico.th.sale_tab.view.ISaleTabView;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.CustomSwipeRefreshLayout;

import st.lowlevel.storo.Storo;

public class SaleTabFragment extends BaseFragment implements ISaleTabView, RecyclerRefreshLayout.OnRefreshListener {
    @BindView(R.id.progress_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.empty_message_sale_layout)
    View mEmptyView;
    @BindView(R.id.sale_list_view)
    RecyclerView mSaleListView;
    @BindView(R.id.swipe_refresh_layout)
    CustomSwipeRefreshLayout refreshSaleTab;
    @BindView(R.id.group_disount_name_tv)
    TextView mGroupNameTv;

    private Context mContext;
    private SaleTabPresenter mSaleTabPresenter;
    private SaleTabAdapter mAdapter;
    /**
     * EndRefresh hides the indicator only when both flags are true; onRefresh sets them to false,
     * and they return to true when the refresh ends or the fallback fires.
     */
    boolean isEndRefreshAnimation = true;
    boolean isDoSetData = true;
    /**
     * When a path animation ends, marks it done and tries to end the refresh, which still waits
     * for isDoSetData.
     */
    CustomPathView.AnimatorBuilder.ListenerEnd mListenerEndRefreshAnimation = new CustomPathView.AnimatorBuilder.ListenerEnd() {
        @Override
        public void onAnimationEnd() {
            isEndRefreshAnimation = true;
            EndRefresh();
        }
    };

    Handler mRefreshViewHandler = new Handler();
    // Fallback that stops the refresh indicator if loading takes too long
    Runnable mRefreshViewRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // getActivity() is null once the fragment is detached; the outer catch absorbs the
                // resulting exception, so a late fallback does nothing.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (refreshSaleTab != null) {
                                refreshSaleTab.setRefreshing(false);
                            }
                            // Resetting both flags lets a later EndRefresh run even when the
                            // interrupted refresh never reached its own reset.
                            isEndRefreshAnimation = true;
                            isDoSetData = true;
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

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);
        mContext = pContext;
    }

    @Override
    public void showLoading() {
        // The null checks let these callbacks run after the views are unbound; isShown is also
        // false when an ancestor is hidden, and in that case the visibility call is simply
        // repeated.
        if (mLoadingLayout != null && !mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (mSaleListView != null && mSaleListView.isShown()) {
            mSaleListView.setVisibility(View.GONE);
        }
        if (mEmptyView != null && mEmptyView.isShown()) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingLayout != null && mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mSaleListView != null && !mSaleListView.isShown()) {
            mSaleListView.setVisibility(View.VISIBLE);
        }
        if (mEmptyView != null && mEmptyView.isShown()) {
            mEmptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showData(SaleTabResponse pSaleTabResponse) {
        // A missing response or data block, or one with neither discounts nor packages, hides the
        // section header and shows the empty state.
        if (pSaleTabResponse == null || pSaleTabResponse.getData() == null) {
            mGroupNameTv.setVisibility(View.GONE);
            showEmpty();
        } else {
            if (pSaleTabResponse.getData().getDiscounts().isEmpty() &&
                    pSaleTabResponse.getData().getPackages().isEmpty()) {
                mGroupNameTv.setVisibility(View.GONE);
                showEmpty();
            } else {
                // getChildFragmentManager needs the fragment to be attached, so a response that
                // arrives after detach is dropped.
                if (isAdded()) {
                    final String groupName = pSaleTabResponse.getData().getDiscountSectionName();
                    if (groupName.isEmpty()) {
                        mGroupNameTv.setVisibility(View.GONE);
                    } else {
                        mGroupNameTv.setText(pSaleTabResponse.getData().getDiscountSectionName());
                        mGroupNameTv.setVisibility(View.VISIBLE);
                    }
                    // A new adapter for each response resets the list to the new content, and
                    // passing the child fragment manager makes fragments created under it belong
                    // to this fragment.
                    mAdapter = new SaleTabAdapter(mContext, pSaleTabResponse, getChildFragmentManager());
                    mSaleListView.setAdapter(mAdapter);
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadingLayout != null && mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mSaleListView != null && mSaleListView.isShown()) {
            mSaleListView.setVisibility(View.GONE);
        }
        if (mEmptyView != null && !mEmptyView.isShown()) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void EndRefresh() {
        // Clears the indicator 300 ms after both the animation and the data are done, and cancels
        // the 2-second fallback.
        if (isDoSetData && isEndRefreshAnimation) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshSaleTab.setRefreshing(false);
                    stopRefreshViewHandler();
                }
            }, 300);
        }
    }

    private void stopRefreshViewHandler() {
        try {
            mRefreshViewHandler.removeCallbacks(mRefreshViewRunnable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initRefreshViewHandler() {
        try {
            // Posted at the start of every refresh; if nothing cancels it within 2000 ms, it
            // clears the indicator and both flags.
            mRefreshViewHandler.postDelayed(mRefreshViewRunnable, 2000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSaleTabPresenter = new SaleTabPresenter(mContext, this);
        initView();
        initData();
    }

    private void initView() {
        mSaleListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSaleListView.setHasFixedSize(true);
        refreshSaleTab.setNestedScrollingEnabled(true);
        refreshSaleTab.setRefreshing(false);
        refreshSaleTab.setOnRefreshListener(this);
    }

    private void initData() {
        // A null result is treated like an expired entry, so a missing cache falls through to a
        // presenter load that passes false for showing the loading view.
        Boolean isExpired = Storo.hasExpired("STORO_CACHE_SALE_TAB").execute();
        if (isExpired != null && !isExpired) {
            SaleTabResponse response = Storo.get("STORO_CACHE_SALE_TAB", SaleTabResponse.class).execute();
            hideLoading();
            showData(response);
        } else {
            getData(false);
        }
    }


    private void getData(boolean isShowLoading) {
        if (mSaleTabPresenter != null) {
            mSaleTabPresenter.getData(isShowLoading);
        }
    }

    @Override
    public void onRefresh() {
        initRefreshViewHandler();
        refreshSaleTab.setRefreshing(true);
        isEndRefreshAnimation = false;
        isDoSetData = false;
        try {
            getData(true);
            // The indicator is cleared and the fallback cancelled as soon as the presenter call
            // returns; only when getData throws does the empty catch leave the fallback to reset
            // the state after 2 seconds.
            refreshSaleTab.setRefreshing(false);
            isEndRefreshAnimation = true;
            stopRefreshViewHandler();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the views it reports to.
        if (mSaleTabPresenter != null) {
            mSaleTabPresenter.destroy();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sale_tab;
    }
}
