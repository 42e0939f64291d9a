/*
 * Shows one searchable list of titles for the integer type passed in the arguments (100, 101, 102,
 * 103 or 105), filtered by a text string. onViewCreated reads the arguments and calls initData,
 * which picks a load chain for that type. Each chain either fetches through Utils and stores the
 * raw response in CacheManager, or uses lists already held in BaseVO static fields. On success the
 * chain ends in setData, which builds the list, sorts it, gives it to the adapter and applies the
 * current filter; on failure showEmptyView is called instead. The host can refilter through
 * applyFilter and is told through OnTitleUpdate when a page has loaded.
 */
package com.pridalio.comico.th.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.RecommendVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.interclass.OnTitleUpdate;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.object.NewLeagueResponseData;
import com.pridalio.comico.th.object.NewTitleRespone;
import com.pridalio.comico.th.object.bus.ToonSearchBusEvent;
import com.pridalio.comico.th.ui.adaptor.SearchPagerAdapter;
import com.pridalio.comico.th.ui.adaptor.TitleListAdapter;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.SilapakonButton;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//CHECKSTYLE:OFF
public class SearchPageFragment extends BaseFragment {

    @BindView(R.id.list_search_book)
    ListView listSearch;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyView;
    @BindView(R.id.empty_layout_indo)
    RelativeLayout empty_layout_indo;
    @BindView(R.id.title_search_other)
    SilapakonTextView mTitle;
    @BindView(R.id.btn_search_other)
    SilapakonButton mButtonSearch;

    /**
     * Optional callback from the host; setData passes it the ordinal of the page that just loaded
     * when it is set.
     */
    OnTitleUpdate titleUpdate;

    /**
     * Replaced by setData for every page except PAGE_LEAGUE, which appends to the list that
     * initData created and addDataAllLeague filled for type 102.
     */
    private ArrayList<TitleVO> list;

    private TitleListAdapter adapter;

    public ArrayList<TitleVO> getList() {
        return list;
    }

    /**
     * Current search text, used by applyFilter and setData, and sent with analytics and the bus
     * event.
     */
    private String filterStr;

    /**
     * Taken from the arguments in onViewCreated; searchOther overwrites it with the other search
     * type.
     */
    private int fragmentType;

    /**
     * True for types 101 and 105, false for 100, 102 and 103; any other type keeps the default
     * false. Only the analytics labels read it.
     */
    private boolean isNovel;

    /**
     * Type and filter go into the arguments bundle, which the framework restores when it recreates
     * the fragment; onViewCreated reads them back under the same keys.
     */
    public static SearchPageFragment newInstance(int type, String filter) {
        SearchPageFragment fragment = new SearchPageFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("filter", filter);

        fragment.setArguments(bundle);

        return fragment;
    }

    @OnClick(R.id.btn_search_other)
    public void searchOther() {
        // novel pages (101, 105) switch to the comic search, all others to the novel search
        if (fragmentType == 101 || fragmentType == 105) {
            // This fragment's own type changes too, but isNovel is not updated, so the analytics
            // label below still reflects the type the fragment was opened with.
            fragmentType = 100;
        } else {
            fragmentType = 101;
        }
        // The event carries the new type and the current filter; what subscribers do with it is
        // handled elsewhere.
        ToonSearchBusEvent event = new ToonSearchBusEvent();
        event.setFragmentType(fragmentType);
        event.setFilterStr(filterStr);
        ComicoApplication.postBus(event);
        Utils.ToastAnalyticTrace(isNovel ? "AOS_CLK_SEARCH_NOVEL" : "AOS_CLK_SEARCH_COMIC", "KEYWORD", "NORESULT");
    }

    /**
     * Opens the chapter screen for the title at the clicked position and logs the keyword with the
     * title id.
     */
    @OnItemClick(R.id.list_search_book)
    public void itemClick(int pos) {
        Utils.sendCollectingDataSearch(getContext(), filterStr);
        TitleVO item = (TitleVO) adapter.getItem(pos);
        Intent intent = new Intent(getActivity(), ChapterActivity.class);
        intent.putExtra("TitleId", item.getTitleID());
        // Types 100 to 103 and 105 forward the same number as TYPE_ACTIONBAR (for example, 102
        // gives 102); any other type sends no such extra.
        switch (fragmentType) {
            case 100:
                intent.putExtra("TYPE_ACTIONBAR", 100);
                break;
            case 101:
                intent.putExtra("TYPE_ACTIONBAR", 101);
                break;
            case 102:
                intent.putExtra("TYPE_ACTIONBAR", 102);
                break;
            case 103:
                intent.putExtra("TYPE_ACTIONBAR", 103);
                break;
            case 105:
                intent.putExtra("TYPE_ACTIONBAR", 105);
                break;
            default:
                break;
        }

        startActivity(intent);
        Utils.ToastAnalyticTrace(isNovel ? "AOS_CLK_SEARCH_NOVEL" : "AOS_CLK_SEARCH_COMIC", "KEYWORD", "RESULT", String.valueOf(item.getTitleID()));
    }

    @Override
    protected int getLayout() {
        return R.layout.search_page_fragment;
    }

    /**
     * The order matters. fragmentType must be set before initData switches on it. filterStr must
     * be set before initData, because setData can run at once when the lists are already in
     * BaseVO, and it applies filterStr.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the fragment to have been built through newInstance; the bundle is used without
        // a null check.
        Bundle bundle = getArguments();
        fragmentType = bundle.getInt("type");
        switch (fragmentType) {
            case 100:
            case 102:
            case 103:
                isNovel = false;
                break;
            case 101:
            case 105:
                isNovel = true;
                break;

            default:
                break;
        }
        filterStr = bundle.getString("filter");
        // The ListView shows mEmptyView by itself whenever its adapter holds no rows.
        listSearch.setEmptyView(mEmptyView);
        initData();
        // If setData already ran synchronously, this refilters and updates the empty view; if data
        // is still loading, the adapter is null and this only stores the filter for setData to
        // use.
        applyFilter(filterStr);
    }

    /**
     * Safe to call before data arrives: with a null adapter only the string is kept. With the
     * release-comic-only feature on, the empty view stays hidden even when nothing matches.
     */
    public void applyFilter(String filterStr) {
        this.filterStr = filterStr;
        if (adapter != null) {
            adapter.applyFilter(filterStr);
            if (!FeatureUtil.isOnlyReleaseComic()) {
                mEmptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    private void initData() {
        // Types 101 and 105 get the comic-search texts and all others the novel-search texts,
        // mirroring the switch in searchOther.
        mButtonSearch.setText(getString(fragmentType == 101 || fragmentType == 105 ?
                R.string.title_button_search_toon_search : R.string.title_button_search_novel_other));
        mTitle.setText(getString(fragmentType == 101 || fragmentType == 105 ?
                R.string.title_toon_search_other : R.string.title_novel_search_other));
        // Comic (100) and novel (101) load the main list and then a completed list. E-novel (105)
        // loads one list. Book (103) checks the all-book list, then the recommended book list.
        // League (102) starts from a cached JSON copy of all leagues.
        switch (fragmentType) {
            case 100:
                if (BaseVO.mTitleListVO == null) {
                    Utils.getTitleList(new EventListener.BaseListener<String>() {
                        @Override
                        public void onComplete(String response) {
                            CacheManager.instance.put("date", response);
                            loadCompletedTitle();
                        }

                        @Override
                        public void onError(int code, String message) {
                            showEmptyView();
                        }
                    });
                } else loadCompletedTitle();
                break;
            case 101:
                if (BaseVO.mTitleNovelListVO == null) {
                    Utils.getTitleNovelList(new EventListener.BaseListener<String>() {
                        @Override
                        public void onComplete(String response) {
                            CacheManager.instance.put("date_novel", response);
                            loadCompletedNovel();
                        }

                        @Override
                        public void onError(int code, String message) {
                            showEmptyView();
                        }
                    });
                } else loadCompletedNovel();
                break;
            case 105:
                // A cached response whose data or list is null or empty counts as missing, so it
                // is fetched again.
                if(needGetAllEnovelData(BaseVO.getmAllENovelListVO())) {
                    Utils.getAllENovelList(new EventListener.BaseListener<String>() {
                        @Override
                        public void onComplete(String msg) {
                            CacheManager.instance.put("date_all_e_novel", msg);
                            setData(SearchPagerAdapter.PageSearchId.PAGE_E_NOVEL);
                        }

                        @Override
                        public void onError(int code, String message) {
                            showEmptyView();
                        }
                    });
                } else {
                    setData(SearchPagerAdapter.PageSearchId.PAGE_E_NOVEL);
                }

                break;
            case 103:
                if (BaseVO.getmAllBookListVO() == null) {
                    Utils.getAllBookList(new EventListener.BaseListener<String>() {
                        @Override
                        public void onComplete(String result) {
                            CacheManager.instance.put("date_all_book", result);
                            loadRecomendBook();
                        }

                        @Override
                        public void onError(int code, String message) {
                            showEmptyView();
                        }
                    });
                } else loadRecomendBook();
                break;
            case 102:
                // Created here because addDataAllLeague and setData's PAGE_LEAGUE case both append
                // to this list instead of replacing it.
                list = new ArrayList<>();
                CacheManager.FileEntry fileEntryLeagueSearch = CacheManager.instance.get("date_all_league_search");
                boolean hasAllLeagueCaching = !TextUtils.isEmpty(fileEntryLeagueSearch.getString());
                NewLeagueResponseData allLeaguesCachingData = null;
                if (hasAllLeagueCaching) {
                    allLeaguesCachingData = new Gson().fromJson(fileEntryLeagueSearch.getString(), NewLeagueResponseData.class);
                }
                // Falls back to the network when the cache is empty or parses to null.
                if (!hasAllLeagueCaching || allLeaguesCachingData == null) {
                    loadAllLeagueFromAPI();
                } else {
                    addDataAllLeague(allLeaguesCachingData);
                    loadRecommendLeague();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Either way the chain goes on to the recommended leagues: a failed or null all-league
     * response just leaves those entries out of the list.
     */
    private void loadAllLeagueFromAPI() {
        Utils.getAllLeagueList(new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(String msg) {
                CacheManager.instance.put("date_all_league_search", msg);
                NewLeagueResponseData allLeaguesCachingData = new Gson().fromJson(msg, NewLeagueResponseData.class);
                if (allLeaguesCachingData != null) {
                   addDataAllLeague(allLeaguesCachingData);
                }
                loadRecommendLeague();
            }

            @Override
            public void onError(int code, String message) {
                loadRecommendLeague();
            }
        });
    }

    /**
     * Flattens every league group into list in group order; list must already exist, which the
     * type 102 branch of initData ensures.
     */
    private void addDataAllLeague(NewLeagueResponseData allLeaguesCaching) {
        NewLeagueResponseData newLeagueResponseData = allLeaguesCaching;
        for (NewLeagueResponseData.LeagueGroupData leagueGroupData : newLeagueResponseData.getData().getLeagueGroupDataList()) {
            list.addAll(leagueGroupData.getList());
        }
    }

    /**
     * Callbacks can arrive after the fragment has left its activity; the getActivity check keeps
     * it from reading resources through a null context.
     */
    private void showEmptyView() {
        if (getActivity() != null) {
            boolean isComicoONLY = this.getContext().getResources().getBoolean(R.bool.ONLY_RELEASE_COMIC);
            if (!isComicoONLY) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Second step of the comic chain: the ongoing list is already in place, and setData merges
     * this completed list into it.
     */
    private void loadCompletedTitle() {
        if (BaseVO.getmTitleCompletedListVO() == null) {
            Utils.getCompletedTitleList(new EventListener.BaseListener<String>() {
                @Override
                public void onComplete(String result) {
                    super.onComplete(result);
                    CacheManager.instance.put("date_completed", result);
                    setData(SearchPagerAdapter.PageSearchId.PAGE_COMIC);
                }

                @Override
                public void onError(int code, String message) {
                    showEmptyView();
                }
            });
        } else setData(SearchPagerAdapter.PageSearchId.PAGE_COMIC);
    }

    private void loadCompletedNovel() {
        if (BaseVO.getmTitleCompletedListNovelVO() == null) {
            Utils.getCompletedTitleNovelList(new EventListener.BaseListener<String>() {
                @Override
                public void onComplete(String msg) {
                    super.onComplete(msg);
                    CacheManager.instance.put("date_novel_completed", msg);
                    setData(SearchPagerAdapter.PageSearchId.PAGE_NOVEL);
                }

                @Override
                public void onError(int code, String message) {
                    showEmptyView();
                }
            });
        } else setData(SearchPagerAdapter.PageSearchId.PAGE_NOVEL);
    }

    /**
     * Last step for leagues; setData combines the all-league list with the recommended groups.
     */
    private void loadRecommendLeague() {
        if (BaseVO.getmLeagueListVO() == null) {
            Utils.getLeagueList(new EventListener.BaseListener<String>() {
                @Override
                public void onComplete(String result) {
                    CacheManager.instance.put("date_league", result);
                    setData(SearchPagerAdapter.PageSearchId.PAGE_LEAGUE);
                    super.onComplete(result);
                }

                @Override
                public void onError(int code, String message) {
                    showEmptyView();
                    super.onError(code, message);
                }
            });
        } else setData(SearchPagerAdapter.PageSearchId.PAGE_LEAGUE);
    }

    /**
     * Last step for books; setData itself builds the rows from the all-book list.
     */
    private void loadRecomendBook() {
        if (BaseVO.getmBookListVO() == null) {
            Utils.getBookList(new EventListener.BaseListener<String>() {
                @Override
                public void onComplete(String result) {
                    CacheManager.instance.put("date_book", result);
                    setData(SearchPagerAdapter.PageSearchId.PAGE_BOOK);
                    super.onComplete(result);
                }

                @Override
                public void onError(int code, String message) {
                    showEmptyView();
                }
            });
        } else setData(SearchPagerAdapter.PageSearchId.PAGE_BOOK);
    }

    private void setData(SearchPagerAdapter.PageSearchId pageSearch) {
        // PAGE_COMIC takes the title map's values, then adds each completed title whose id is not
        // yet present. For example, a map with ids 1 and 2 plus completed ids 2 and 3 gives 1, 2,
        // 3.
        switch (pageSearch) {
            case PAGE_COMIC:
                list = new ArrayList<>(BaseVO.mTitleListVO.getData().getTitleMap().values());
                for (TitleVO title : BaseVO.getmTitleCompletedListVO().getData().getList()) {
                    if (!containsTitleVO(list, title.getTitleID()))
                        list.add(title);
                }
                break;
            case PAGE_NOVEL:
                list = new ArrayList<>(BaseVO.mTitleNovelListVO.getData().getTitleMap().values());
                break;
            case PAGE_BOOK:
                list = new ArrayList<>();
                list.addAll(BaseVO.getmAllBookListVO().getData().getList());
                break;
            case PAGE_LEAGUE:
                // No reset here: entries are added after whatever addDataAllLeague already put in,
                // and then each recommended title is added only if its id is not in the list.
                list.addAll(BaseVO.getmAllLeagueListVO().getData().getList());
                for (RecommendVO.GroupRecommendVO titleVO : BaseVO.getmLeagueListVO().getData().getList()) {
                    for (TitleVO title : titleVO.getList()) {
                        if (!containsId(list, title.getTitleID()))
                            list.add(title);
                    }
                }
                break;
            case PAGE_E_NOVEL: {
                list = new ArrayList<>();
                NewTitleRespone newTitleRespone = BaseVO.getmAllENovelListVO();
                list.addAll(newTitleRespone.getData().getList());
                break;
            }
            default:
                break;
        }
        // Sorted by Utils.sortData before any adapter sees it.
        Utils.sortData(list);

        // The first load creates the adapter and later loads swap its list; it is set on the
        // ListView and refiltered each time, so new rows follow the current search text.
        if (adapter == null) adapter = new TitleListAdapter(getActivity(), list);
        else adapter.setList(list);
        listSearch.setAdapter(adapter);
        adapter.applyFilter(filterStr);

        if (titleUpdate != null) titleUpdate.updateTabTitle(pageSearch.ordinal());
    }

    /**
     * Orders by goodcount, highest first. Collections.sort is stable, so equal counts keep their
     * order; for example, counts 5, 9, 5 become 9, 5, 5.
     */
    private void sortGoodCount(ArrayList<TitleVO> list) {
        Collections.sort(list, new Comparator<TitleVO>() {
            @Override
            public int compare(final TitleVO object1, final TitleVO object2) {
                if (object1.goodcount == object2.goodcount) return 0;
                return object1.goodcount > object2.goodcount ? -1 : 1;
            }
        });
    }

    /**
     * Linear scan, so the dedup loops in setData rescan the list for every title added.
     */
    public static boolean containsId(List<TitleVO> list, long titleID) {
        for (TitleVO object : list) {
            if (object.getTitleID() == titleID) return true;
        }
        return false;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    /**
     * Returns 0 until setData has created the adapter.
     */
    public int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    public OnTitleUpdate getTitleUpdate() {
        return titleUpdate;
    }

    public void setTitleUpdate(OnTitleUpdate titleUpdate) {
        this.titleUpdate = titleUpdate;
    }

    /**
     * Same scan as containsId but skips null entries and takes an int id.
     */
    private static boolean containsTitleVO(Collection<TitleVO> c, int titleID) {
        for (TitleVO o : c) {
            if (o != null && o.getTitleID() == titleID) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only when the response, its data and its list are all non-null and the list
     * has at least one entry.
     */
    private boolean needGetAllEnovelData(NewTitleRespone allENovelRespone){
        boolean needToGetData = true;

        if(allENovelRespone != null){
            NewTitleRespone.NData data = allENovelRespone.getData();
            if(data != null){
                ArrayList<TitleVO> titleList = data.getList();
                if(titleList != null && !titleList.isEmpty()){
                    needToGetData = false;
                }
            }
        }

        return needToGetData;
    }
}
//CHECKSTYLE:ON
