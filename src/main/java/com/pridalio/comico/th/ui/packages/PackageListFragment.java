/*
 * Shows packages in up to two groups, comic and novel, as tabs over a ViewPager whose pages are
 * ListViews built in code. On view creation it sends two list requests through Utils, and each
 * reply, success or error, calls showData to lower numberCallService. When that count reaches 0, a
 * handler message builds one page per non-empty list held in BaseVO, hides the loading view and
 * ends any pull-to-refresh. A pull starts the same two-request cycle only when no reply is
 * pending. Tapping a row opens PackageDetailActivity, and its result updates that row or moves the
 * main screen to the purchased bookshelf tab.
 */
package com.pridalio.comico.th.ui.packages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melralin.common.widget.CustomPathView;
import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.enums.PageId;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.adaptor.ListViewPagerAdapter;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.CustomSwipeRefreshLayout;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenChangeTabEventBus;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class PackageListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.package_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.package_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingView;
    @BindView(R.id.empty_message_container)
    LinearLayout mEmptyView;
    @BindView(R.id.swipe_refresh_layout)
    CustomSwipeRefreshLayout refreshMain;
    @BindView(R.id.view2)
    View mLineView;
    /**
     * Index of the selected page, set by onPageSelected and reapplied after each rebuild; empty
     * groups get no page, so the index does not fix the group on its own.
     */
    private int mPositionPackageType;
    private List<ListView> listViews;
    private List<String> groupNames;
    private ListViewPagerAdapter adapter;
    /**
     * Replies still awaited; starts at 2 because initData sends two requests, and showData builds
     * the pages once it falls to 0. onRefresh only starts a cycle when it is not above 0.
     */
    private int numberCallService = 2;
    /**
     * Lock that stops a second tap from opening another detail screen; onResume clears it, and so
     * does a launch that throws.
     */
    private boolean isClick = false;
    /**
     * EndRefresh needs both flags true; onRefresh clears both, and the page build, the animation
     * listener or the 2-second fallback sets them again.
     */
    boolean isEndRefreshAnimation = true;
    boolean isDoSetData = true;

    /**
     * Hides the spinner 300 ms after both flags are true and removes the pending 2-second fallback
     * so it cannot run later.
     */
    private void EndRefresh() {
        if (isDoSetData && isEndRefreshAnimation) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshMain != null) {
                        refreshMain.setRefreshing(false);
                    }
                    stopRefreshViewHandler();
                }
            }, 300);
        }
    }


    /**
     * Marks the refresh animation as done, but EndRefresh only acts if the data has also been set.
     */
    CustomPathView.AnimatorBuilder.ListenerEnd mListenerEndRefreshAnimation = new CustomPathView.AnimatorBuilder.ListenerEnd() {
        @Override
        public void onAnimationEnd() {
            isEndRefreshAnimation = true;
            EndRefresh();
        }
    };

    Handler mRefreshViewHandler = new Handler();
    /**
     * Fallback posted 2000 ms after each pull: hides the spinner and sets both flags even if the
     * data or animation never report. With no activity attached, getActivity() returns null and
     * the outer catch absorbs the exception.
     */
    Runnable mRefreshViewRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if (refreshMain != null) {
                                refreshMain.setRefreshing(false);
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

    private void stopRefreshViewHandler() {
        try {
            mRefreshViewHandler.removeCallbacks(mRefreshViewRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRefreshViewHandler() {
        try {
            // Posted again on every pull; EndRefresh removes it through stopRefreshViewHandler.
            mRefreshViewHandler.postDelayed(mRefreshViewRunnable, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * fragment; showData posts to it, so the views are built on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 17188:
                    mLoadingView.setVisibility(View.GONE);
                    // Clears any copy of the same message still queued, so one build runs per
                    // message handled.
                    mHandler.removeMessages(17188);
                    mTabLayout.setVisibility(View.VISIBLE);
                    Activity act = getActivity();
                    if (act != null) {
                        // A null list adds no page; addGroupView also skips a list with no items.
                        if (BaseVO.mPackageListVO != null)
                            addGroupView(act.getResources().getString(R.string.package_comic_list), BaseVO.mPackageListVO.getPackageList());
                        if (BaseVO.mNovelPackageListVO != null)
                            addGroupView(act.getResources().getString(R.string.package_novel_list), BaseVO.mNovelPackageListVO.getPackageList());

                        // The empty message shows when both lists are loaded and both are empty,
                        // or when no group has any item to show.
                        if (BaseVO.mPackageListVO != null && BaseVO.mNovelPackageListVO != null) {
                            if (BaseVO.mPackageListVO.getPackageList().isEmpty() && BaseVO.mNovelPackageListVO.getPackageList().isEmpty()) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mLineView.setVisibility(View.GONE);
                            } else {
                                mEmptyView.setVisibility(View.GONE);
                                mLineView.setVisibility(View.VISIBLE);
                            }
                        }
                        if (listViews.isEmpty()) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mLineView.setVisibility(View.GONE);
                        }
                        // Indices of listViews and groupNames match page and tab indices;
                        // onRefresh replaces both lists before the next build.
                        adapter = new ListViewPagerAdapter(act, listViews, groupNames);
                        mViewPager.setAdapter(adapter);
                        mTabLayout.setupWithViewPager(mViewPager);
                        adapter.notifyDataSetChanged();
                        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                            //set my custom layout for each Tab
                            TabLayout.Tab tab = mTabLayout.getTabAt(i);
                            if (tab != null) {
                                // Both MATCH_PARENT constants come from ViewGroup.LayoutParams, so
                                // each custom tab view fills its tab.
                                TableLayout.LayoutParams params = new TableLayout.LayoutParams(TabLayout.LayoutParams.MATCH_PARENT,
                                        TabLayout.LayoutParams.MATCH_PARENT);
                                adapter.getTabView(i).setLayoutParams(params);
                                tab.setCustomView(adapter.getTabView(i));
                                // Only the first tab view is marked selected, since the pager sits
                                // on page 0 right after setAdapter.
                                if (i == 0) {
                                    final View customView = tab.getCustomView();
                                    if (customView != null)
                                        customView.setSelected(true);
                                }
                            }
                        }
                        // Returns to the page chosen before a refresh; ViewPager clamps an index
                        // beyond the page count to the last page.
                        mViewPager.setCurrentItem(mPositionPackageType, true);
                        // With one group or none there is nothing to switch between, so the tab
                        // strip is hidden.
                        mTabLayout.setVisibility(mTabLayout.getTabCount() > 1 ? View.VISIBLE : View.GONE);
                    }
                    // Data is set and the animation is treated as finished, so EndRefresh hides
                    // any spinner after 300 ms.
                    isDoSetData = true;
                    isEndRefreshAnimation = true;
                    EndRefresh();
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.package_list_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fresh lists for each new view; the page build appends to them.
        listViews = new ArrayList<>();
        groupNames = new ArrayList<>();
        // With at most two groups, both pages stay attached whichever is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
        refreshMain.setNestedScrollingEnabled(true);
        refreshMain.setRefreshing(false);
        refreshMain.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The fallback is posted before the early return below, so a pull made while
                // replies are pending still ends within about 2 seconds.
                initRefreshViewHandler();
                refreshMain.setRefreshing(true);
                // Clearing both flags holds the spinner until the rebuild and the animation both
                // report.
                isEndRefreshAnimation = false;
                isDoSetData = false;
                try {
                    // A load still in flight will rebuild the lists and end this refresh.
                    if (numberCallService > 0) return;
                    // Old pages are dropped and the counter set to 2 before the two requests, so
                    // showData counts exactly these two replies before building.
                    adapter = null;
                    listViews = new ArrayList<>();
                    groupNames = new ArrayList<>();
                    numberCallService = 2;
                    callAPIgetPackageList();
                    callAPIgetNovelPackageList();
                } catch (Exception e) {

                }
            }
        });
        refreshMain.setOnChildScrollUpListener(new CustomSwipeRefreshLayout.OnChildScrollUpListener() {
            @Override
            public boolean canChildScrollUp() {
                boolean canScrollUp = false;
                try {
                    // The current page index is also the list index; with no pages, get throws,
                    // the catch returns false and the pull may start.
                    final ListView mListViewMain = listViews.get(mViewPager.getCurrentItem());
                    View view = mListViewMain.getChildAt(0);
                    // the list is at its very top only when the first child is fully shown
                    if (mListViewMain.getFirstVisiblePosition() <= 0 && view != null && view.getTop() >= view.getPaddingTop()) {
                        return canScrollUp;
                    }
                    canScrollUp = true;
                } catch (Exception e) {
                    // DO NOTHING
                }
                return canScrollUp;
            }
        });
        initData();
    }

    public void callAPIgetPackageList() {
        // Success and error both count as a reply, so one failed request does not stop the pages
        // from being built.
        Utils.getPackageList(new EventListener.BaseListener<String>() {
            @Override
            public void onComplete() {
                showData();
            }

            @Override
            public void onError(int statusCode, String content) {
                showData();
            }
        });
    }

    public void callAPIgetNovelPackageList() {
        // Same pattern as the comic request; either reply goes to showData.
        Utils.getNovelPackageList(new EventListener.BaseListener<String>() {
            @Override
            public void onComplete() {
                showData();
            }

            @Override
            public void onError(int statusCode, String content) {
                showData();
            }
        });
    }

    /**
     * Tabs and the empty message stay hidden and the loading view shows until the first build
     * replaces it.
     */
    private void initData() {
        mTabLayout.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        setData();
    }

    private void setData() {
        callAPIgetPackageList();
        callAPIgetNovelPackageList();
    }

    public void showData() {
        // Decrement first, then compare: from 2, the first reply leaves 1 and the second reaches 0
        // and sends the build message.
        --numberCallService;
        if (numberCallService == 0) {
            mHandler.sendEmptyMessage(17188);
        }
    }

    private void addGroupView(String titleTab, ArrayList<PackageVO> listPackage) {
        FragmentActivity act = getActivity();
        // A detached fragment or an empty list adds no page, so later tab positions shift down
        // over skipped groups.
        if (listPackage.size() > 0 && act != null) {
            ListView mListView = new ListView(act);
            mListView.setOnItemClickListener(this);
            mListView.setFastScrollEnabled(false);
            mListView.setVerticalScrollBarEnabled(false);
            // set adapter
            PackageListAdapter mAdapter = new PackageListAdapter(act, listPackage);
            mListView.setAdapter(mAdapter);
            listViews.add(mListView);
            groupNames.add(titleTab);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Any sideways drag between pages disables pull-to-refresh; the next scroll state change
        // turns it back on.
        if (positionOffset != 0) {
            refreshMain.setEnabled(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mPositionPackageType = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        refreshMain.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the detail screen allows taps again.
        isClick = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (!isClick) {
                isClick = true;
                PackageVO mPackageVo = (PackageVO) parent.getItemAtPosition(position);
                FragmentActivity act = getActivity();
                if (act != null) {
                    Intent intent = new Intent(act, PackageDetailActivity.class);
                    intent.putExtra("packageID", mPackageVo.getId());
                    // Page 0 holds comics only when the comic list has items; otherwise novels
                    // took page 0. Any later page is the novel group.
                    if (mPositionPackageType == 0) {
                        if (BaseVO.mPackageListVO != null && !BaseVO.mPackageListVO.getPackageList().isEmpty()) {
                            intent.putExtra("packageType", EnumPackageType.COMIC.isValue());
                        } else {
                            intent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
                        }
                    } else {
                        intent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
                    }
                    // The detail result returns to onActivityResult under this same request code.
                    startActivityForResult(intent, RequestResultCode.REQUEST_DETAIL_PACKAGE);
                }
            }
        } catch (Exception e) {
            // A failed launch releases the lock so the next tap can try again.
            isClick = false;
            DebugLog.v("package click", e);
        }
    }

    @OnClick(R.id.back_btn)
    public void onClick(View view) {
        // Only the back button is bound to this handler; it hands off to the host activity's back
        // handling.
        switch (view.getId()) {
            case R.id.back_btn:
                Activity act = getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestResultCode.REQUEST_DETAIL_PACKAGE && data != null) {
            boolean isPurchased = data.getBooleanExtra("KEY_PURCHASE_PACKAGE", false);
            boolean isGoToBookshelfPurchased = data.getBooleanExtra("KEY_BUY_ALREADY", false);
            String expiredDate = data.getStringExtra("KEY_EXPIRE_DATE");
            int packageID = data.getIntExtra("KEY_PACKAGE_ID", -1);
            data.getIntExtra("PACKAGE_TYPE", EnumPackageType.COMIC.isValue());
            try {
                // The selected tab index picks the list; with no pages or a non-matching adapter,
                // the exception is swallowed and no row changes.
                ListView mListViewMain = listViews.get(mTabLayout.getSelectedTabPosition());
                PackageListAdapter adapterPackage = (PackageListAdapter) mListViewMain.getAdapter();
                adapterPackage.updateItem(packageID, isPurchased, expiredDate);
            } catch (Exception e) {
                // DO NOTHING
            }
            // A true KEY_BUY_ALREADY extra sends the main screen to the purchased bookshelf tab
            // through onBack.
            if (isGoToBookshelfPurchased) {
                onBack();
            }
        }
    }

    /**
     * Posts a tab change event for the main screen; this fragment itself is not closed here.
     */
    public void onBack() {
        MainScreenChangeTabEventBus.Sender sender = new MainScreenChangeTabEventBus.Sender();
        sender.sendTabChangeEvent(PageId.PAGE_BOOKSHELF_PURCHASED);
    }
}
