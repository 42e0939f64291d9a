/*
 * Shows the titles of one genre, named by the "titleName" extra, as swipeable list pages under a
 * tab row. initData picks novel or comic mode from the "TYPE_ACTIONBAR" extra and seeds the main
 * list from a static BaseVO list. It then runs a chain of loaders. Each loader uses a static list
 * when one is present, or fetches and caches one, and moves to the next step on both success and
 * error. The chain ends in setDataNovel or setDataComic, which add ListViews to the pager adapter
 * and call handleView to install custom tab views, widen them and select the starting tab. Tapping
 * a row opens ChapterActivity with a type code derived from the selected tab.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.core.TraceConstant;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.object.NewLeagueResponseData;
import com.pridalio.comico.th.ui.adaptor.ListViewPagerAdapter;
import com.pridalio.comico.th.ui.adaptor.TitleListAdapter;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.fragment.SearchPageFragment;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PageTitleList extends BaseActionBarActivity implements AdapterView.OnItemClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Running sum of measured tab widths plus TabLayout paddings, added to by each
     * calculateTabWidth callback and compared with the screen width once every tab has reported.
     */
    int widthTab = 0;
    /**
     * Number of calculateTabWidth callbacks that have finished; when it equals the tab count,
     * leftover width is handed out.
     */
    int count = 0;
    @BindView(R.id.img_back)
    ImageView mBackButton;
    @BindView(R.id.title)
    SilapakonTextViewBold mTitle;
    @BindView(R.id.empty_message)
    SilapakonTextView mEmptyView;
    @BindView(R.id.view_pager_page)
    ViewPager view_pager_page;
    @BindView(R.id.nav_page)
    TabLayout tabPage;
    @BindView(R.id.layout_page_tab)
    RelativeLayout layoutTab;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingView;
    private ListViewPagerAdapter adapterPage;
    /**
     * initView passes these same two list objects into ListViewPagerAdapter, so adding to them and
     * then calling notifyDataSetChanged is how pages and tab labels appear.
     */
    private List<ListView> listViews;
    private List<String> groupNames;
    /**
     * Main titles (with completed titles appended), book or e-novel titles, and league titles;
     * only the league loaders add to mLeagueVOs.
     */
    private ArrayList<TitleVO> mTitleVOs, mBookVOs, mLeagueVOs;
    private TitleListAdapter mTitleListAdapter, mBookListAdapter, mLeagueListAdapter;
    private String genreName;
    /**
     * Code read from the intent; 101 and 105 select novel mode, and updateFragmentType rewrites it
     * from the current tab before a chapter is opened.
     */
    private int fragmentType;
    private ListView listComic;
    private ListView listBook;
    /**
     * Tab index set in handleView before it selects that tab, and updated in onTabSelected, where
     * it is used to skip analytics when the same index is selected again.
     */
    private int tabSelected;
    /**
     * Chooses between the novel and comic analytics event names.
     */
    private boolean isNovel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because a
        // window feature must be requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_title_list);
        // Binding must come first, because initView and initData dereference the bound views.
        ButterKnife.bind(this);
        // initView must run before initData, since initData and its loaders add to lists owned by
        // the adapter that initView creates.
        initView();
        initData();
    }

    @Override
    public Pages getCurrentMenu() {
        // Marks this screen as the Search page for BaseActionBarActivity.
        return Pages.Search;
    }

    @OnClick({R.id.img_back})
    public void back() {
        finish();
    }

    private void initView() {
        mEmptyView.setVisibility(View.GONE);
        listViews = new ArrayList<>();
        groupNames = new ArrayList<>();
        mTitleVOs = new ArrayList<>();
        mBookVOs = new ArrayList<>();
        mLeagueVOs = new ArrayList<>();
        adapterPage = new ListViewPagerAdapter(this, listViews, groupNames);
        view_pager_page.setAdapter(adapterPage);
        // Tabs are built from the adapter's pages here; handleView later replaces their views with
        // custom ones.
        tabPage.setupWithViewPager(view_pager_page);
        tabPage.setOnTabSelectedListener(this);
    }

    private void initData() {
        genreName = getIntent().getStringExtra("titleName");
        fragmentType = getIntent().getIntExtra("TYPE_ACTIONBAR", 0);
        mTitle.setText(genreName);
        // Either 101 or 105 opens novel mode with two tab labels; any other value, including the
        // default 0, opens comic mode with three labels.
        if (fragmentType == 101 || fragmentType == 105) {
            isNovel = true;
            groupNames.add(getString(R.string.novel_title));
            groupNames.add(getString(R.string.e_novel_title));

            // When the static novel list is not loaded yet, an empty list is used so that
            // completed titles can still be appended to it.
            mTitleVOs = BaseVO.mTitleNovelListVO == null ? new ArrayList<TitleVO>() : BaseVO.mTitleNovelListVO.getTitleVOs(genreName);

            loadCompletedNovel();
        } else {
            isNovel = false;
            groupNames.add(getString(R.string.comic_title));
            groupNames.add(getString(R.string.book_title));
            groupNames.add(getString(R.string.league_title));

            mTitleVOs = BaseVO.mTitleListVO == null ? new ArrayList<TitleVO>() : BaseVO.mTitleListVO.getTitleVOs(genreName);

            loadCompletedComic();
        }
    }

    /**
     * First novel step: appends the genre's completed novels to mTitleVOs, then continues to
     * loadAllBookNovel.
     */
    private void loadCompletedNovel() {
        if (BaseVO.getmTitleCompletedListNovelVO() != null) {
            mTitleVOs.addAll(BaseVO.getmTitleCompletedListNovelVO() == null ? new ArrayList<TitleVO>() : BaseVO.getmTitleCompletedListNovelVO().getTitleVOs(genreName));
            loadAllBookNovel();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);

            // No completed list in memory, so the loading view is shown while it is fetched; both
            // callbacks continue the chain, so the pages are built even when the request fails.
            Utils.getCompletedTitleNovelList(new EventListener.BaseListener<String>() {

                @Override
                public void onComplete(String result) {
                    // The raw response is cached under its key, and titles are read back through
                    // BaseVO rather than parsed from the string; the null check covers the case
                    // where no list is available.
                    CacheManager.instance.put("date_novel_completed", result);
                    mTitleVOs.addAll(BaseVO.getmTitleCompletedListNovelVO() == null ? new ArrayList<TitleVO>() : BaseVO.getmTitleCompletedListNovelVO().getTitleVOs(genreName));
                    loadAllBookNovel();
                    mLoadingView.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String errMessage) {
                    loadAllBookNovel();
                    mLoadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Second novel step: replaces mBookVOs with the genre's e-novels, then builds the pages.
     */
    private void loadAllBookNovel() {
        if (BaseVO.getmAllENovelListVO() != null) {
            mBookVOs = BaseVO.getmAllENovelListVO().getTitleVOs(genreName);
            setDataNovel();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);

            Utils.getAllENovelList(new EventListener.BaseListener<String>() {

                @Override
                public void onComplete(String result) {
                    CacheManager.instance.put("date_e_novel", result);
                    mBookVOs = BaseVO.getmAllENovelListVO().getTitleVOs(genreName);
                    setDataNovel();
                    mLoadingView.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String errMessage) {
                    // On error mBookVOs keeps the empty list from initView, so the e-novel page is
                    // built empty.
                    setDataNovel();
                    mLoadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * First comic step: appends completed comics to mTitleVOs. When FeatureUtil.isOnlyReleaseComic
     * is true, the book step is skipped and the pages are built at once.
     */
    private void loadCompletedComic() {
        if (BaseVO.getmTitleCompletedListVO() != null) {
            mTitleVOs.addAll(BaseVO.getmTitleCompletedListVO() == null ? new ArrayList<TitleVO>() : BaseVO.getmTitleCompletedListVO().getTitleVOs(genreName));
            if (FeatureUtil.isOnlyReleaseComic()) {
                setDataComic();
            } else {
                loadAllBookComic();
            }
        } else {
            mLoadingView.setVisibility(View.VISIBLE);

            Utils.getCompletedTitleList(new EventListener.BaseListener<String>() {

                @Override
                public void onComplete(String result) {
                    CacheManager.instance.put("date_completed", result);
                    mTitleVOs.addAll(BaseVO.getmTitleCompletedListVO() == null ? new ArrayList<TitleVO>() : BaseVO.getmTitleCompletedListVO().getTitleVOs(genreName));
                    if (FeatureUtil.isOnlyReleaseComic()) {
                        setDataComic();
                    } else {
                        loadAllBookComic();
                    }
                    mLoadingView.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String errMessage) {
                    if (FeatureUtil.isOnlyReleaseComic()) {
                        setDataComic();
                    } else {
                        loadAllBookComic();
                    }
                    mLoadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Adds the tab's measured custom-view width, plus TabLayout's start and end paddings, to
     * widthTab after layout. A tab with an empty label returns before posting.
     */
    private void calculateTabWidth(final TabLayout.Tab tab, String mess) {
        if (TextUtils.isEmpty(mess)) {
            return;
        }
        // Posting defers the read until the view has been laid out, so getMeasuredWidth returns a
        // real size.
        tab.getCustomView().post(new Runnable() {
            @Override
            public void run() {
                widthTab = widthTab + tab.getCustomView().getMeasuredWidth();
                try {
                    // The paddings are private TabLayout fields read by reflection; if reading
                    // them fails, the trace is printed and only the view width is added.
                    Field startPadding = TabLayout.class.getDeclaredField("mTabPaddingStart");
                    Field endPadding = TabLayout.class.getDeclaredField("mTabPaddingEnd");
                    startPadding.setAccessible(true);
                    endPadding.setAccessible(true);
                    widthTab += startPadding.getInt(tabPage) + endPadding.getInt(tabPage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                count++;
                // Once every tab is measured, spread the leftover screen width evenly over the tabs
                if (count == tabPage.getTabCount()) {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int width = displaymetrics.widthPixels;
                    if (widthTab < width) {
                        // Example: screen 1080 px, three tabs measuring 780 px in total, gives dif
                        // 300 and itemDif 100, so each tab grows by 100 px. Integer division drops
                        // any remainder: 301 / 3 is still 100.
                        int dif = width - widthTab;
                        int itemDif = dif / tabPage.getTabCount();
                        for (int x = 0; x < tabPage.getTabCount(); x++) {
                            TabLayout.Tab tabChild = tabPage.getTabAt(x);
                            // Tabs without a custom view are skipped, but they are still counted
                            // in the divisor above.
                            if (tabChild.getCustomView() == null) {
                                continue;
                            }
                            // The cast assumes the custom view's parent supplies LinearLayout
                            // parameters.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabChild.getCustomView().getLayoutParams();
                            params.width = tabChild.getCustomView().getMeasuredWidth() + itemDif;
                            tabChild.getCustomView().setLayoutParams(params);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called at the end of setDataNovel and setDataComic once the pages have been added.
     */
    private void handleView() {
        // Scrollable mode lets each tab keep its own width, which calculateTabWidth then widens to
        // fill the screen.
        tabPage.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabPage.invalidate();
        for (int i = 0; i < tabPage.getTabCount(); i++) {
            TabLayout.Tab tab = tabPage.getTabAt(i);
            if (tab == null) {
                continue;
            }
            tab.setCustomView(adapterPage.getTabView(i));
            // The tab of the pager's current page is marked selected by hand, because its custom
            // view was just swapped in.
            if (i == view_pager_page.getCurrentItem()) {
                View tabSelect = tab.getCustomView();
                if (tabSelect != null) {
                    tabSelect.setSelected(true);
                }
            }
            // The label is passed so that tabs with empty text skip measurement.
            calculateTabWidth(tab, tab.getText().toString());
        }
        // The tab row is hidden when there is a single tab or none.
        layoutTab.setVisibility(tabPage.getTabCount() > 1 ? View.VISIBLE : View.GONE);
        // Selection is delayed 100 ms so that it runs after the tabs and pager have refreshed.
        // Example: 103 and 105 map to tab 1, 102 to tab 2, and the rest to tab 0. Because
        // tabSelected is set before select(), onTabSelected sees an equal index and logs nothing.
        // If the index has no tab, getTabAt returns null and the resulting exception is swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (fragmentType) {
                        case 100:
                        case 101:
                            tabSelected = 0;
                            break;
                        case 103:
                            tabSelected = 1;
                            break;
                        case 102:
                            tabSelected = 2;
                            break;
                        case 105:
                            tabSelected = 1;
                            break;
                        default:
                            tabSelected = 0;
                            break;
                    }
                    tabPage.getTabAt(tabSelected).select();
                } catch (Exception ignored) {

                }
            }
        }, 100);

    }

    /**
     * Second comic step: appends the genre's books to mBookVOs, then continues to loadAllLeague;
     * an error skips the books but keeps going.
     */
    private void loadAllBookComic() {
        if (BaseVO.getmAllBookListVO() != null) {
            mBookVOs.addAll(BaseVO.getmAllBookListVO().getTitleVOs(genreName));
            loadAllLeague();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);

            Utils.getAllBookList(new EventListener.BaseListener<String>() {

                @Override
                public void onComplete(String result) {
                    CacheManager.instance.put("date_all_book", result);
                    mBookVOs.addAll(BaseVO.getmAllBookListVO().getTitleVOs(genreName));
                    loadAllLeague();
                    mLoadingView.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String errMessage) {
                    loadAllLeague();
                    mLoadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Builds the comic pages directly, so on this path mLeagueVOs stays as initView left it.
     */
    private void loadAllLeague() {
        setDataComic();
    }

    /**
     * Uses the league response cached under "date_all_league_search" when its text is non-empty
     * and Gson parses it to an object; otherwise it fetches the response. Either way, loadLeagues
     * runs next.
     */
    private void oldLoadAllLeague() {
        mLoadingView.setVisibility(View.VISIBLE);

        CacheManager.FileEntry data = CacheManager.instance.get("date_all_league_search");
        boolean hasData = !TextUtils.isEmpty(data.getString());
        NewLeagueResponseData result = null;
        if (hasData) {
            result = new Gson().fromJson(data.getString(), NewLeagueResponseData.class);
        }
        if (hasData && result != null) {
            addDataAllLeague(result);
            loadLeagues();
        } else {
            loadAllLeagueFromAPI();
        }
    }

    /**
     * The raw response is cached before it is parsed. A null parse result adds nothing, but
     * loadLeagues still runs, as it also does on error.
     */
    private void loadAllLeagueFromAPI() {
        Utils.getAllLeagueList(new EventListener.BaseListener<String>() {

            @Override
            public void onComplete(String result) {
                CacheManager.instance.put("date_all_league_search", result);

                NewLeagueResponseData responseData = new Gson().fromJson(result, NewLeagueResponseData.class);
                if (responseData != null) {
                    addDataAllLeague(responseData);
                }
                mLoadingView.setVisibility(View.GONE);
                loadLeagues();
            }

            @Override
            public void onError(int code, String errMessage) {
                mLoadingView.setVisibility(View.GONE);
                loadLeagues();
            }
        });
    }

    /**
     * Flattens each league group's genre-filtered titles into mLeagueVOs; a title that appears in
     * several groups is added once per group.
     */
    private void addDataAllLeague(NewLeagueResponseData newLeagueResponseData) {
        for (NewLeagueResponseData.LeagueGroupData leagueGroupData : newLeagueResponseData.getData().getLeagueGroupDataList()) {
            mLeagueVOs.addAll(leagueGroupData.getTitleVOs(genreName));
        }
    }

    /**
     * Merges the static league list into mLeagueVOs, skipping IDs that containsId reports as
     * present, so a title from both sources appears once. It then builds the comic pages.
     */
    private void loadLeagues() {
        if (BaseVO.getmLeagueListVO() != null) {

            List<TitleVO> leagues = BaseVO.getmLeagueListVO().getTitleVOs(genreName);
            for (TitleVO league : leagues) {
                if (!SearchPageFragment.containsId(mLeagueVOs, league.getTitleID())) {
                    mLeagueVOs.add(league);
                }
            }

            setDataComic();
            mLoadingView.setVisibility(View.GONE);
        } else {
            mLoadingView.setVisibility(View.VISIBLE);

            Utils.getLeagueList(new EventListener.BaseListener<String>() {

                @Override
                public void onComplete(String result) {
                    CacheManager.instance.put("date_league", result);

                    List<TitleVO> leagues = BaseVO.getmLeagueListVO().getTitleVOs(genreName);
                    for (TitleVO league : leagues) {
                        if (!SearchPageFragment.containsId(mLeagueVOs, league.getTitleID())) {
                            mLeagueVOs.add(league);
                        }
                    }

                    setDataComic();
                    mLoadingView.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String errMessage) {
                    setDataComic();
                    mLoadingView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Adds the main page first and the e-novel page second. onTabSelected and updateFragmentType
     * map page index 0 and 1 to these lists, so the order matters.
     */
    private void setDataNovel() {
        Utils.sortData(mTitleVOs);
        mTitleListAdapter = new TitleListAdapter(this, mTitleVOs);
        listComic = new ListView(this);
        // Every page shares mEmptyView, which is why onTabSelected resets its visibility for the
        // page being shown.
        listComic.setEmptyView(mEmptyView);
        listComic.setAdapter(mTitleListAdapter);
        listComic.setOnItemClickListener(this);
        listViews.add(listComic);

        Utils.sortData(mBookVOs);
        mBookListAdapter = new TitleListAdapter(this, mBookVOs);
        listBook = new ListView(this);
        listBook.setEmptyView(mEmptyView);
        listBook.setAdapter(mBookListAdapter);
        listBook.setOnItemClickListener(this);
        listViews.add(listBook);

        adapterPage.notifyDataSetChanged();
        handleView();
    }

    /**
     * Adds the main page, plus the book page unless only-release mode is on. The league adapter is
     * created so that onTabSelected can read its count for index 2.
     */
    private void setDataComic() {
        Utils.sortData(mTitleVOs);
        mTitleListAdapter = new TitleListAdapter(this, mTitleVOs);

        Utils.sortData(mBookVOs);
        mLeagueListAdapter = new TitleListAdapter(this, mLeagueVOs);

        listComic = new ListView(this);
        listComic.setEmptyView(mEmptyView);
        listComic.setAdapter(mTitleListAdapter);
        listComic.setOnItemClickListener(this);
        listViews.add(listComic);

        if (!FeatureUtil.isOnlyReleaseComic()) {
            mBookListAdapter = new TitleListAdapter(this, mBookVOs);
            listBook = new ListView(this);
            listBook.setEmptyView(mEmptyView);
            listBook.setAdapter(mBookListAdapter);
            listBook.setOnItemClickListener(this);
            listViews.add(listBook);
        }

        adapterPage.notifyDataSetChanged();
        handleView();
    }

    /**
     * Reads the tapped TitleVO from the list that was clicked and opens ChapterActivity with that
     * title's ID and a type code, then logs the ID for analytics.
     */
    @Override
    public void onItemClick(AdapterView<?> item, View view, int position, long id) {
        TitleVO titleVO = (TitleVO) item.getItemAtPosition(position);
        Intent intent = new Intent(this, ChapterActivity.class);
        // fragmentType must be refreshed before it is put in the intent, so that ChapterActivity
        // receives the type of the list actually tapped.
        updateFragmentType();
        intent.putExtra("TYPE_ACTIONBAR", fragmentType);
        intent.putExtra("TitleId", titleVO.getTitleID());
        startActivity(intent);

        Utils.ToastAnalyticTrace(
                isNovel ? "AOS_CLK_SEARCH_NOVEL" : "AOS_CLK_SEARCH_COMIC", "CATEGORY",
                "RESULT", String.valueOf(titleVO.getTitleID()));
    }

    /**
     * Rewrites fragmentType from the selected tab. In novel mode, tab 1 gives 105 and any other
     * tab gives 101. In comic mode, tab 1 gives 103, tab 2 gives 102 and any other gives 100. This
     * is the inverse of handleView's mapping, so the same code reopens on the same tab.
     */
    private void updateFragmentType() {
        if (fragmentType == 101 ||
                fragmentType == 105) {
            if (tabPage.getSelectedTabPosition() != 1) {
                fragmentType = 101;
            } else {
                fragmentType = 105;
            }
        } else {
            switch (tabPage.getSelectedTabPosition()) {
                case 1:
                    fragmentType = 103;
                    break;
                case 2:
                    fragmentType = 102;
                    break;
                default:
                    fragmentType = 100;
                    break;
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Because all pages share one empty message, it is shown or hidden from the item count of
        // the list behind the chosen tab.
        switch (tab.getPosition()) {
            case 0:
                mEmptyView.setVisibility(mTitleListAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            case 1:
                mEmptyView.setVisibility(mBookListAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            case 2:
                mEmptyView.setVisibility(mLeagueListAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
        // Analytics fire only when the index actually changes. The trace array is indexed by tab
        // position, so it needs an entry for every tab index.
        if (tab.getPosition() != tabSelected) {
            tabSelected = tab.getPosition();

            Utils.ToastAnalyticTrace(
                    isNovel ? "AOS_CLK_SEARCH_NOVEL" : "AOS_CLK_SEARCH_COMIC", "CATEGORY", "TAB",
                    TraceConstant.AOS_CLK_SEARCH_COMIC_KEYWORD_TAB_DATA[tabSelected]);
        }

        // Moves the pager to the page of the chosen tab.
        view_pager_page.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
