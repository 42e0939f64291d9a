/*
 * Shows the purchased titles of one book type in a pull-to-refresh list. Purchase lists are cached
 * in BaseVO, with separate comic and novel lists. When the needed cache is null it is fetched, and
 * the fetch's completion calls filterPurchaseTitles again to render the filled cache.
 * PurchasedAdapter filters the cache and reports the result count to onFilterComplete, which stops
 * the spinner and toggles the empty view. A "responsepurchased" event also triggers a re-render.
 */
package com.pridalio.comico.th.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.PurchasedListVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.interclass.BookShelfFilterListener;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.ui.adaptor.PurchasedAdapter;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

public class MainPurchasedFragment extends BaseFragment implements EventManager.EventListener, SwipeRefreshLayout.OnRefreshListener, BookShelfFilterListener {

    @BindView(R.id.swipe_main_purchased_list)
    SwipeRefreshLayout refreshMainList;
    @BindView(R.id.empty_message_purchase)
    LinearLayout mEmptyView;
    @BindView(R.id.main_page_purchased_list)
    ListView listView;
    private PurchasedAdapter mAdapter;
    /**
     * Defaults to WEB_COMIC until onViewCreated reads the "book_type" argument.
     */
    private BookType filterType = BookType.WEB_COMIC;

    /**
     * Registration happens in the constructor, so every instance is subscribed before it is
     * attached; onDestroy removes it.
     */
    public MainPurchasedFragment() {
        EventManager.instance.addEventListener("responsepurchased", this);
    }

    public static MainPurchasedFragment newInstance(BookType type) {
        MainPurchasedFragment fragment = new MainPurchasedFragment();
        Bundle args = new Bundle();
        args.putSerializable("book_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            filterType = (BookType) args.getSerializable("book_type");
        }
        refreshMainList.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        refreshMainList.setColorSchemeResources(R.color.color_primary_webtoon);
        listView.setOnItemClickListener(mItemListener);
        refreshMainList.setOnRefreshListener(this);
        // initData must run first, because renderCacheItems calls into mAdapter.
        initData();
        filterPurchaseTitles(filterType);
    }

    @Override
    protected int getLayout() {
        return R.layout.main_page_purchased_fragment;
    }

    /**
     * Opens ChapterActivity for the clicked title, bringing an existing instance to the front.
     * TYPE_ACTIONBAR is picked by type and level: comic volume 103, other comic 100, novel volume
     * 105, other novel 101. Comics and novels also log different analytics labels.
     */
    private AdapterView.OnItemClickListener mItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
            // A NullPointerException anywhere in building the intent ends the click without
            // navigating.
            try {
                TitleVO vo = mAdapter.getItem(position);
                if (vo != null) {
                    Intent chapterIntent = new Intent(listView.getContext(), ChapterActivity.class);
                    chapterIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    chapterIntent.putExtra("TitleId", vo.getTitleID());
                    if (filterType.isComic()) {
                        Utils.ToastAnalyticTrace(
                                "AOS_CLK_BOOKSHELF",
                                "COMIC_PURCHASE",
                                String.valueOf(vo.getTitleID()));
                        if (vo.getLevel() == EnumLevelType.VOLUME)
                            chapterIntent.putExtra("TYPE_ACTIONBAR", 103);
                        else
                            chapterIntent.putExtra("TYPE_ACTIONBAR", 100);
                    } else {
                        Utils.ToastAnalyticTrace(
                                "AOS_CLK_BOOKSHELF",
                                "NOVEL_PURCHASE",
                                String.valueOf(vo.getTitleID()));
                        if (vo.getLevel() == EnumLevelType.VOLUME)
                            chapterIntent.putExtra("TYPE_ACTIONBAR", 105);
                        else
                            chapterIntent.putExtra("TYPE_ACTIONBAR", 101);
                    }
                    startActivity(chapterIntent);
                }
            } catch (NullPointerException e) {
            }
        }
    };

    /**
     * Comic types read the comic cache and all other types read the novel cache. A null cache
     * starts a fetch whose onComplete calls back into this method; the second pass finds the cache
     * filled and renders it.
     */
    void filterPurchaseTitles(BookType type) {
        if (type.isComic()) {
            PurchasedListVO listVO = BaseVO.getmPurchasedList();
            if (listVO == null) {
                getComicList();
            } else {
                renderCacheItems(type, listVO);
            }
        } else {
            PurchasedListVO listVO = BaseVO.getmPurchasedNovelList();
            if (listVO == null) {
                getNovelList();
            } else {
                renderCacheItems(type, listVO);
            }
        }
    }

    /**
     * Webtoon types filter by the WEBTOON level; every other type, comic or novel, filters by
     * VOLUME. The adapter reports back through onFilterComplete.
     */
    private void renderCacheItems(BookType type, PurchasedListVO listVO) {
        if (type.isWebToon()) {
            mAdapter.filterContent(listVO, EnumLevelType.WEBTOON, this);
        } else {
            mAdapter.filterContent(listVO, EnumLevelType.VOLUME, this);
        }
    }

    /**
     * An existing adapter is reused when the view is recreated. The empty view is shown until a
     * filter result says otherwise.
     */
    private void initData() {
        if (mAdapter == null) mAdapter = new PurchasedAdapter(getContext());
        listView.setAdapter(mAdapter);
        showEmpty(true);
        refreshMainList.setRefreshing(false);
    }

    private void getNovelList() {
        Utils.getPurchasedNovelList(new EventListener.BaseListener() {
            @Override
            public void onComplete() {
                filterPurchaseTitles(filterType);
            }

            @Override
            public void onError(int errorCode, final String errorMsg) {
                // A failed fetch only stops the spinner; the empty view keeps its current state.
                refreshMainList.setRefreshing(false);
            }
        });
    }

    private void getComicList() {
        Utils.getPurchasedList(new EventListener.BaseListener() {
            @Override
            public void onComplete() {
                filterPurchaseTitles(filterType);
            }

            @Override
            public void onError(int errorCode, final String errorMsg) {
                refreshMainList.setRefreshing(false);
            }
        });
    }

    public void showEmpty(boolean isShow) {
        if (isShow) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListener(final String type, EventManager.EventObject eventObject) {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("responsepurchased".equals(type)) {
                            filterPurchaseTitles(filterType);
                        }
                    }
                });
            }
        } catch (Exception e) {
            DebugLog.e("update data bookshelf after purchase error", e.getMessage());
        }
    }

    /**
     * Clearing the cache for the current type makes filterPurchaseTitles fetch it again rather
     * than re-render the old list.
     */
    @Override
    public void onRefresh() {
        if (filterType.isComic()) {
            BaseVO.setmPurchasedList(null);
        } else {
            BaseVO.setmPurchasedNovelList(null);
        }
        filterPurchaseTitles(filterType);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the empty view only when at least one title matched: a size of 3 hides it, a size of 0
     * shows it.
     */
    @Override
    public void onFilterComplete(int size) {
        refreshMainList.setRefreshing(false);
        if (size > 0) {
            showEmpty(false);
        } else {
            showEmpty(true);
        }
    }

    /**
     * Matches the registration in the constructor, so the event manager stops calling a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        EventManager.instance.removeEventListener("responsepurchased", this);
        super.onDestroy();
    }
}
