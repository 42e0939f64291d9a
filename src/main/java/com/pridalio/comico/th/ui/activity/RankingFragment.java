/*
 * Shows three ranking lists (daily, weekly, monthly) as ViewPager pages with matching tabs, for
 * the content category held in fragmentType. onViewCreated binds the views and calls initView,
 * which resets the lists, starts loading and logs a view event. setData then picks the fetch
 * method for the category. Each fetch method counts a list as done through showData, either at
 * once when its static BaseVO list is already filled or when its request succeeds or fails. When
 * the countdown reaches zero, mHandler copies the lists into three ListView pages and restyles the
 * tabs; clicks, page changes and teardown are logged.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.core.TraceConstant;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumPopupBannerDisplayType;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.ui.adaptor.ListViewPagerAdapter;
import com.pridalio.comico.th.ui.adaptor.RankingListAdapter;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * ランキングレイアウト＆動作
 */
public class RankingFragment extends BaseFragment implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
    /**
     * Category codes for fragmentType; they choose the BaseVO lists, analytics labels, popup
     * banner and tab background in each switch below.
     */
    private static final int PAGE_TYPE_RANKING = 100;
    private static final int PAGE_TYPE_RANKING_NOVEL = 101;
    private static final int PAGE_TYPE_RANKING_BOOK = 103;
    private static final int PAGE_TYPE_RANKING_E_NOVEL = 105;
    /**
     * Message code that mHandler acts on; it is sent only by showData once all three lists are
     * accounted for.
     */
    private static final int WHAT_RANKING = 17188;
    /**
     * Intent extra key under which onItemClick passes fragmentType to ChapterActivity.
     */
    private static final String TYPE_ACTIONBAR = "TYPE_ACTIONBAR";
    /**
     * Intent extra key under which onItemClick passes the clicked title's id.
     */
    private static final String TITLEID = "TitleId";

    @BindView(R.id.nav_ranking)
    TabLayout tabRanking;
    @BindView(R.id.view_pager_ranking)
    ViewPager viewPagerRanking;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingView;
    @BindView(R.id.empty_message_container)
    FrameLayout mEmptyView;
    @BindView(R.id.btCancel)
    View mButtonCancel;
    @BindView(R.id.bar_ranking)
    View mTitle;

    /**
     * Selects the category; onViewCreated sets it to PAGE_TYPE_RANKING before initView reads it.
     */
    private int fragmentType = 0;

    /**
     * Pager adapter built in onViewCreated from the listViews and groupNames lists, which
     * addGroupView later fills.
     */
    private ListViewPagerAdapter adapter;
    // Tab titles
    private List<String> groupNames;
    /**
     * One ListView per ranking page, in the order daily, weekly, monthly, so the index matches the
     * pager position.
     */
    private List<ListView> listViews;
    /**
     * Last pager position seen by onPageSelected; starts at 0 and indexes the analytics option
     * array.
     */
    private int currentPosition = 0;

    /**
     * Fragment-owned copies of the three rankings; the handler clears and refills them from
     * BaseVO, and onPageSelected reads their sizes.
     */
    private ArrayList<TitleVO> titleListDaily, titleListWeek, titleListMonth;

    // Number of ranking lists (daily, weekly, monthly) still to be loaded
    private int numberCallService = 3;
    /**
     * Category flags used to pick analytics labels; isNovel is checked first, so it wins if both
     * are true.
     */
    private boolean isNovel, isEbook;

    /**
     * Builds an empty pager with tabs bound to it before any data exists, then starts loading
     * through initView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first so that the @BindView fields used on the following lines are filled.
        ButterKnife.bind(this, view);
        fragmentType = PAGE_TYPE_RANKING;
        listViews = new ArrayList<>();
        groupNames = new ArrayList<>();
        // The adapter receives the lists while they are still empty; pages appear only after the
        // handler adds views and calls notifyDataSetChanged.
        adapter = new ListViewPagerAdapter(MainActivity.instance, listViews, groupNames);
        mButtonCancel.setVisibility(View.GONE);
        viewPagerRanking.setAdapter(adapter);
        tabRanking.setupWithViewPager(viewPagerRanking);
        // Registers this fragment so onPageSelected tracks page changes for the empty view and
        // analytics.
        viewPagerRanking.addOnPageChangeListener(this);
        mTitle.setVisibility(View.VISIBLE);
        initView();
    }

    /**
     * 画面の初期化
     */
    private void initView() {
        // Fresh lists are needed before initData, because the handler clears and fills these
        // fields when loading finishes.
        titleListDaily = new ArrayList<>();
        titleListWeek = new ArrayList<>();
        titleListMonth = new ArrayList<>();

        initData();
        changColorTab();

        // Sets the category flags and logs the initial view event with currentPosition, which is 0
        // here, so the daily option is reported.
        switch (fragmentType) {
            case PAGE_TYPE_RANKING: // webtoon
                Utils.showPopupBanner(getActivity(), EnumPopupBannerDisplayType.RANKING.getDisplay());
                Utils.ToastAnalyticTrace("AOSVIEW", "RANKING", "WEBCOMIC", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[currentPosition]);
                break;
            case PAGE_TYPE_RANKING_NOVEL: // novel
                isNovel = true;
                Utils.showPopupBanner(getActivity(), EnumPopupBannerDisplayType.WEBNOVEL_RANKING.getDisplay());
                Utils.ToastAnalyticTrace("AOSVIEW", "RANKING", "NOVEL", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[currentPosition]);
                break;
            case PAGE_TYPE_RANKING_BOOK:
                isEbook = true;
                Utils.showPopupBanner(getActivity(), EnumPopupBannerDisplayType.ECOMIC_RANKING.getDisplay());
                Utils.ToastAnalyticTrace("AOSVIEW", "RANKING", "ECOMIC", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[currentPosition]);
                break;
            case PAGE_TYPE_RANKING_E_NOVEL: // e-novel
                isNovel = true;
                Utils.ToastAnalyticTrace("AOSVIEW", "RANKING", "ENOVEL", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[currentPosition]);
                break;
            default:
                break;
        }
    }

    /**
     * タブの背景設定
     */
    private void changColorTab() {
        // Only the novel type gets the novel background; webtoon, book, e-novel and any other
        // value use the webtoon drawable. getCustomView() is dereferenced without a null check, so
        // the handler calls this again after every tab has been given a custom view.
        switch (fragmentType) {
            case PAGE_TYPE_RANKING_NOVEL:
                for (int i = 0; i < tabRanking.getTabCount(); i++) {
                    tabRanking.getTabAt(i).getCustomView().setBackground(ContextCompat.getDrawable(ComicoApplication.getInstance(), R.drawable.header_a_bar_novel));
                    tabRanking.getTabAt(i).getCustomView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                break;
            case PAGE_TYPE_RANKING:
            default:
                for (int i = 0; i < tabRanking.getTabCount(); i++) {
                    tabRanking.getTabAt(i).getCustomView().setBackground(ContextCompat.getDrawable(ComicoApplication.getInstance(), R.drawable.header_a_bar_webtoon));
                    tabRanking.getTabAt(i).getCustomView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                break;
        }
    }

    /**
     * Shows the spinner and resets the countdown to 3, one for each of the daily, weekly and
     * monthly lists.
     */
    private void initData() {
        mLoadingView.setVisibility(View.VISIBLE);
        // Each of the three lists decrements this exactly once through showData, so it must be
        // reset before setData starts any request.
        numberCallService = 3;
        setData();
    }

    /**
     * For daily, weekly and monthly in turn, a non-empty BaseVO list counts as done at once;
     * otherwise the list is requested and the listener calls showData on both success and error,
     * so a failed request still lets the countdown reach zero. For example, with daily already
     * cached the count drops 3 to 2 at once, and the weekly and monthly callbacks later bring it
     * to 1 and then 0. The handler reads the static BaseVO lists, not the json given here, which
     * is only stored in CacheManager under a key per list. Any exception thrown here is swallowed.
     */
    private void getDataGroupWebtoon() {
        try {

            if (!BaseVO.mTitleRankingDailyListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingDailyList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_daily", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
            if (!BaseVO.mTitleRankingWeeklyListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingWeeklyList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_week", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
            if (!BaseVO.mTitleRankingMonthlyListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingMonthlyList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_monthly", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same scheme as getDataGroupWebtoon, using the novel BaseVO lists and the ranking_novel cache
     * keys.
     */
    private void getDataGroupNovel() {
        try {
            // get Daily
            if (!BaseVO.mTitleRankingDailyNovelListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingDailyNovelList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_novel_daily", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
            // get Weekly
            if (!BaseVO.mTitleRankingWeeklyNovelListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingWeeklyNovelList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_novel_week", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
            // get Monthly
            if (!BaseVO.mTitleRankingMonthlyNovelListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingMonthlyNovelList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_novel_monthly", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same scheme as getDataGroupWebtoon, using the e-novel BaseVO lists and the ranking_e_novel
     * cache keys.
     */
    private void getDataGroupENovel() {
        try {
            // get Daily
            if (!BaseVO.mTitleRankingDailyENovelListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingDailyENovelList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_e_novel_daily", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
            // get Weekly
            if (!BaseVO.mTitleRankingWeeklyENovelListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingWeeklyENovelList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_e_novel_week", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
            // get Monthly
            if (!BaseVO.mTitleRankingMonthlyENovelListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingMonthlyENovelList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_e_novel_monthly", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same scheme as getDataGroupWebtoon, using the books BaseVO lists and the ranking_books cache
     * keys.
     */
    private void getDataGroupBook() {
        try {
            // get Daily
            if (!BaseVO.mTitleRankingBooksDailyListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingBooksDailyList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_books_daily", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
            // get Weekly
            if (!BaseVO.mTitleRankingBooksWeeklyListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingBooksWeeklyList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_books_week", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
            // get Monthly
            if (!BaseVO.mTitleRankingBooksMonthlyListVO.getData().getList().isEmpty()) {
                this.showData();
            } else {
                Utils.getTitleRankingBooksMonthlyList(new EventListener.BaseListener<String>() {

                    @Override
                    public void onComplete(String json) {
                        showData();
                        CacheManager.instance.put("ranking_books_monthly", json);
                    }

                    @Override
                    public void onError(int what, String msg) {
                        showData();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Dispatches to the fetch method for fragmentType; an unknown type starts no request, so the
     * countdown stays at 3 and the handler is never triggered.
     */
    private void setData() {
        switch (fragmentType) {
            case PAGE_TYPE_RANKING:
                getDataGroupWebtoon();
                break;
            case PAGE_TYPE_RANKING_NOVEL:
                getDataGroupNovel();
                break;
            case PAGE_TYPE_RANKING_BOOK:
                getDataGroupBook();
                break;
            case PAGE_TYPE_RANKING_E_NOVEL:
                getDataGroupENovel();
                break;
            default:
                break;
        }
    }

    /**
     * Add a ranking list page with its tab title
     */
    private void addGroupView(String titleTab, ArrayList<TitleVO> listTitle) {
        // Each call appends one page; the order of calls fixes the tab order and the positions
        // used in onPageSelected.
        ListView view = new ListView(MainActivity.instance);
        view.setOnItemClickListener(this);
        view.setAdapter(new RankingListAdapter(MainActivity.instance, listTitle));
        listViews.add(view);

        groupNames.add(titleTab);
    }

    /**
     * Handler that fills the ranking pages once all lists are loaded
     */
    private Handler mHandler = new Handler() {
        // Created with the no-argument constructor, so it uses the looper of the thread that
        // constructs the fragment, and handleMessage runs there.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_RANKING:
                    mLoadingView.setVisibility(View.GONE);
                    // Drops any further queued WHAT_RANKING messages so that a single pass builds
                    // the pages.
                    mHandler.removeMessages(WHAT_RANKING);
                    // Clearing first keeps the copies equal to the current BaseVO contents instead
                    // of appending to earlier results.
                    titleListDaily.clear();
                    titleListWeek.clear();
                    titleListMonth.clear();

                    switch (fragmentType) {
                        case PAGE_TYPE_RANKING: // webtoon
                            titleListDaily.addAll(BaseVO.mTitleRankingDailyListVO.getData().getList());
                            titleListWeek.addAll(BaseVO.mTitleRankingWeeklyListVO.getData().getList());
                            titleListMonth.addAll(BaseVO.mTitleRankingMonthlyListVO.getData().getList());
                            break;
                        case PAGE_TYPE_RANKING_NOVEL: // novel
                            titleListDaily.addAll(BaseVO.mTitleRankingDailyNovelListVO.getData().getList());
                            titleListWeek.addAll(BaseVO.mTitleRankingWeeklyNovelListVO.getData().getList());
                            titleListMonth.addAll(BaseVO.mTitleRankingMonthlyNovelListVO.getData().getList());
                            break;
                        case PAGE_TYPE_RANKING_BOOK:
                            titleListDaily.addAll(BaseVO.mTitleRankingBooksDailyListVO.getData().getList());
                            titleListWeek.addAll(BaseVO.mTitleRankingBooksWeeklyListVO.getData().getList());
                            titleListMonth.addAll(BaseVO.mTitleRankingBooksMonthlyListVO.getData().getList());
                            break;
                        case PAGE_TYPE_RANKING_E_NOVEL:
                            titleListDaily.addAll(BaseVO.mTitleRankingDailyENovelListVO.getData().getList());
                            titleListWeek.addAll(BaseVO.mTitleRankingWeeklyENovelListVO.getData().getList());
                            titleListMonth.addAll(BaseVO.mTitleRankingMonthlyENovelListVO.getData().getList());
                            break;
                        default:
                            break;
                    }
                    // The order daily, weekly, monthly makes page 0 daily, matching the size
                    // checks in onPageSelected.
                    addGroupView(ComicoApplication.getInstance().getResources().getString(R.string.ranking_daily), titleListDaily);
                    addGroupView(ComicoApplication.getInstance().getResources().getString(R.string.ranking_weekly), titleListWeek);
                    addGroupView(ComicoApplication.getInstance().getResources().getString(R.string.ranking_monthly), titleListMonth);

                    // Page 0 is shown first, so its list alone decides whether the empty message
                    // is visible now; onPageSelected updates it later.
                    mEmptyView.setVisibility(titleListDaily.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    // Replaces every tab with the adapter's own tab view at full size and marks
                    // tab 0 selected, then recolors the tabs; changColorTab must come after this
                    // loop because it uses each tab's custom view.
                    for (int i = 0; i < tabRanking.getTabCount(); i++) {
                        TabLayout.Tab tab = tabRanking.getTabAt(i);
                        if (tab != null) {
                            TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            adapter.getTabView(i).setLayoutParams(params);

                            tab.setCustomView(adapter.getTabView(i));

                            if (i == 0) {
                                View tabView = tab.getCustomView();
                                if (tabView != null) {
                                    tabView.setSelected(true);
                                }
                            }

                        }
                    }
                    changColorTab();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the clicked ListView's RankingListAdapter, which holds TitleVO
        // objects.
        TitleVO vo = (TitleVO) parent.getItemAtPosition(position);
        Intent intent = new Intent(MainActivity.instance, ChapterActivity.class);
        intent.putExtra(TYPE_ACTIONBAR, fragmentType);
        intent.putExtra(TITLEID, vo.getTitleID());
        // The analytics category follows the flags with novel first, and the item label is indexed
        // by the selected tab, 0 to 2.
        if (isNovel) {
            Utils.ToastAnalyticTrace("AOS_CLK_NOVEL", "WEBNOVEL RANKING", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_ITEM[tabRanking.getSelectedTabPosition()], String.valueOf(vo.getTitleID()));

        } else {
            if (isEbook) {
                Utils.ToastAnalyticTrace("AOS_CLK_COMIC", "ECOMIC RANKING", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_ITEM[tabRanking.getSelectedTabPosition()], String.valueOf(vo.getTitleID()));

            } else {
                Utils.ToastAnalyticTrace("AOS_CLK_COMIC", "WEBCOMIC RANKING", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_ITEM[tabRanking.getSelectedTabPosition()], String.valueOf(vo.getTitleID()));

            }
        }
        startActivity(intent);
    }

    /**
     * データ表示（全リストの取得完了後）
     */
    public void showData() {
        // Counts one finished list, whether cached, loaded or failed; on the third call the count
        // reaches 0 and the pages are built once.
        numberCallService--;
        if (numberCallService == 0) {
            // Posting a message defers the view work to mHandler's looper even when a callback
            // runs elsewhere.
            mHandler.sendEmptyMessage(WHAT_RANKING);
        }
    }

    /**
     * Logs a close event for the category, with the same novel-before-ebook precedence as
     * onItemClick.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isNovel) {
            Utils.ToastAnalyticTrace("AOS_CLK_NOVEL", "WEBNOVEL RANKING", "CLOSE");

        } else if (isEbook) {
            Utils.ToastAnalyticTrace("AOS_CLK_COMIC", "ECOMIC RANKING", "CLOSE");

        } else {
            Utils.ToastAnalyticTrace("AOS_CLK_COMIC", "WEBCOMIC RANKING", "CLOSE");

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only a real change updates the empty view and logs the option click; reselecting the
        // same page skips this block.
        if (currentPosition != position) {
            currentPosition = position;
            int size = 0;
            // Position 0, 1 and 2 map to daily, weekly and monthly as added by the handler; any
            // other position leaves size at 0 and shows the empty message.
            switch (position) {
                case 0:
                    size = titleListDaily.size();
                    break;
                case 1:
                    size = titleListWeek.size();
                    break;
                case 2:
                    size = titleListMonth.size();
                    break;
                default:
                    break;
            }
            mEmptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            if (isNovel) {
                Utils.ToastAnalyticTrace("AOS_CLK_NOVEL", "WEBNOVEL RANKING", "RANKING OPTION", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[tabRanking.getSelectedTabPosition()]);

            } else if (isEbook) {
                Utils.ToastAnalyticTrace("AOS_CLK_COMIC", "ECOMIC RANKING", "RANKING OPTION", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[tabRanking.getSelectedTabPosition()]);

            } else {
                Utils.ToastAnalyticTrace("AOS_CLK_COMIC", "WEBCOMIC RANKING", "RANKING OPTION", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[tabRanking.getSelectedTabPosition()]);

            }
        }
        // The view event is logged on every call, including a repeat of the current page, using
        // currentPosition as the option index.
        switch (fragmentType) {
            case PAGE_TYPE_RANKING:
                Utils.ToastAnalyticTrace("AOSVIEW", "RANKING", "WEBCOMIC", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[currentPosition]);
                break;
            case PAGE_TYPE_RANKING_NOVEL:
                Utils.ToastAnalyticTrace("AOSVIEW", "RANKING", "NOVEL", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[currentPosition]);
                break;
            case PAGE_TYPE_RANKING_BOOK:
                Utils.ToastAnalyticTrace("AOSVIEW", "RANKING", "ECOMIC", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[currentPosition]);
                break;
            case PAGE_TYPE_RANKING_E_NOVEL:
                Utils.ToastAnalyticTrace("AOSVIEW", "RANKING", "ENOVEL", TraceConstant.AOS_CLK_COMIC_COMIC_WEBCOMIC_RANKING_OPTION_DATA[currentPosition]);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayout() {
        return R.layout.ranking_page_layout;
    }
}
