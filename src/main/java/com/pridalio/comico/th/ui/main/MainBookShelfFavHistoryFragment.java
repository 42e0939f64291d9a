/*
 * Shows one bookshelf list, either favorite titles or reading history, chosen by the "type"
 * argument and narrowed by a BookType filter. Loading starts in onFilter. For favorites it runs a
 * comic or novel fetch whose list is read back from the shared BaseVO caches; for history it runs
 * an RxJava request. Results go into an IBookShelfAdapter, whose filtering calls back
 * onFilterComplete to toggle the empty-state views. Favorites support an edit mode, driven by
 * changeMode, in which rows are checked and removed through Utils calls, while EventManager events
 * trigger reloads or leave edit mode.
 */
package com.pridalio.comico.th.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.FavoriteListVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.enums.EnumTypeTitle;
import com.pridalio.comico.th.enums.PageId;
import com.pridalio.comico.th.hashtag.presenter.ApiInteractor;
import com.pridalio.comico.th.hashtag.presenter.IDataListener;
import com.pridalio.comico.th.interclass.BookShelfFilterListener;
import com.pridalio.comico.th.interclass.ScrollToTop;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.object.BookshelfTitleHistoryViewItem;
import com.pridalio.comico.th.object.HistoryRespone;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.ui.bookshelf.FavorityListAdapter;
import com.pridalio.comico.th.ui.bookshelf.HistoryListAdapter;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenChangeTabEventBus;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.widget.notificationoff.NotificationOffBottom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One class serves both list kinds; it listens for named EventManager events, swipe-to-refresh,
 * the shared scroll-to-top hook and the adapter's filter callback, and fragmentType fixes its
 * behaviour once the view is created.
 */
public class MainBookShelfFavHistoryFragment extends BaseFragment implements EventManager.EventListener, SwipeRefreshLayout.OnRefreshListener, ScrollToTop, BookShelfFilterListener {

    /**
     * Values for fragmentType and the "type" argument; setAdapter builds an adapter only for these
     * two.
     */
    public static final int BOOKSHELF_FAVORITE = 0;
    public static final int BOOKSHELF_HISTORY = 1;
    private static final String TAG = "MainBookShelfFavHistoryFragment";
    @BindView(R.id.swipe_main_bookshelf_list)
    SwipeRefreshLayout refreshMainList;
    @BindView(R.id.bookshelf_list_view)
    ListView mListView;

    @BindView(R.id.empty_message_favorite)
    ViewGroup empty_message_favorite;

    @BindView(R.id.empty_message_history)
    ViewGroup empty_message_history;

    @BindView(R.id.progress_layout)
    ViewGroup mProgressLayout;


    @BindView(R.id.bookshelf_footer_layout)
    ViewGroup mFooterLayerLayout;

    @BindView(R.id.boolself_footer_menu_layout)
    ViewGroup mFooterMenuLayout;

    @BindView(R.id.bt_go_to_comic)
    TextView bt_go_to_comic;

    @BindView(R.id.bt_go_to_novel)
    TextView bt_go_to_novel;

    @BindView(R.id.check_total_number)
    TextView check_number;
    @BindView(R.id.delete_button)
    TextView delete_button;

    @BindView(R.id.check_select_all)
    CheckBox mCheckBoxAll;

    @BindView(R.id.boolself_footer_edit_layout)
    ViewGroup mFooterEditLayout;

    @BindView(R.id.notificationOffBottom)
    NotificationOffBottom notificationOffBottom;
    @BindView(R.id.rlMainBookShelf)
    ViewGroup rlMainBookShelf;
    /**
     * Either a FavorityListAdapter or a HistoryListAdapter, chosen by setAdapter; it is cast to
     * BaseAdapter when attached to mListView.
     */
    private IBookShelfAdapter mAdapter;
    /**
     * Set by changeMode; checkbox visibility itself is read back from the adapter through
     * isCheckVisible.
     */
    private boolean isEditMode;
    /**
     * Replaced by the "book_type" argument in onViewCreated; it decides comic versus novel
     * fetches, the history title type code and the level type passed to the favorite filter.
     */
    private BookType filterType = BookType.WEB_COMIC;
    /**
     * Stays BOOKSHELF_FAVORITE until onViewCreated reads the "type" argument.
     */
    private int fragmentType = 0;


    /**
     * Swipe-to-refresh always does a full reload.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Leaves edit mode first so checkboxes and the footer menu reset. For favorites it then nulls
     * the shared BaseVO caches, which the favorite fetch callbacks read instead of their response
     * argument, before clearing and reloading.
     */
    private void refreshData() {
        changeMode(false);
        if (fragmentType == BOOKSHELF_FAVORITE) {
            BaseVO.mFavorite = null;
            BaseVO.mNovelFavorite = null;
        }
        if (mAdapter != null) {
            mAdapter.clear();
        }
        onFilter();
    }

    /**
     * Shows the notification-off bottom banner only when system notifications are off and the
     * server reports at least one favorite title. Every other outcome, including a failed check,
     * hides it, and nothing happens while detached from an activity.
     */
    private void checkToShowNotificationOffDialog() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            boolean notificationOff = NotificationSettingUtil.isNotificationOff(activity);
            if (notificationOff) {
                ApiInteractor apiInteractor = new ApiInteractor();
                apiInteractor.checkHasFavTitle(new IDataListener<Boolean>() {
                    @Override
                    public void onComplete(Boolean hasTitleFav) {
                        if (hasTitleFav) {
                            notificationOffBottom.show();
                        } else {
                            notificationOffBottom.hide();
                        }
                    }

                    @Override
                    public void onError() {
                        notificationOffBottom.hide();
                    }
                });
            } else {
                notificationOffBottom.hide();
            }
        }
    }

    /**
     * Lets the host jump to the first row; the null check covers calls made before the views are
     * bound.
     */
    @Override
    public void forceScrollToTop() {
        if (mListView != null) {
            mListView.smoothScrollToPosition(0);
        }
    }

    /**
     * Callback from the adapter's filter methods, which receive this fragment as their
     * BookShelfFilterListener; a filtered size of zero shows the empty-state view.
     */
    @Override
    public void onFilterComplete(int listSize) {
        showEmptyMessageView(listSize == 0);
    }

    /**
     * Routes to the empty-state view for the current list kind; no other fragmentType has one.
     */
    private void showEmptyMessageView(boolean isShow) {
        switch (fragmentType) {
            case BOOKSHELF_FAVORITE:
                showEmtyMessageFavorite(isShow);
                break;
            case BOOKSHELF_HISTORY:
                showEmptyMessageHistory(isShow);
                break;
        }
    }


    /**
     * Stores the list kind and BookType in the arguments so they survive recreation; onViewCreated
     * reads them back.
     */
    public static MainBookShelfFavHistoryFragment newInstance(int id, BookType filterType) {
        MainBookShelfFavHistoryFragment fragment = new MainBookShelfFavHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", id);
        args.putSerializable("book_type", filterType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.main_page_book_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments override the field defaults; with no arguments the fragment stays a web comic
        // favorites list.
        Bundle arg = getArguments();
        if (arg != null) {
            fragmentType = arg.getInt("type");
            filterType = (BookType) arg.getSerializable("book_type");
        }

        // The root view must be focusable in touch mode to receive key events. A back key-down
        // then closes favorite edit mode and is consumed, while any other key or state is passed
        // on.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (fragmentType == BOOKSHELF_FAVORITE && mAdapter != null && mAdapter.isCheckVisible()) {
                            changeMode(false);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // The adapter must exist before onFilter runs below, since onFilter calls
        // mAdapter.clear().
        setAdapter();

        mListView.setCacheColorHint(0);

        // Starts outside edit mode, with the edit bar shown and the delete menu hidden. History
        // has no footer, so that footer is hidden and the swipe layout is asked to lay out again.
        mFooterMenuLayout.setVisibility(View.GONE);
        mFooterEditLayout.setVisibility(View.VISIBLE);
        if (fragmentType == BOOKSHELF_HISTORY) {
            mFooterLayerLayout.setVisibility(View.GONE);
            refreshMainList.requestLayout();
        } else {
            mFooterLayerLayout.setVisibility(View.VISIBLE);
        }
        refreshMainList.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        refreshMainList.setColorSchemeResources(R.color.color_primary_webtoon);
        refreshMainList.setOnRefreshListener(this);

        // Each list kind subscribes only to the events that change its own data, and every kind
        // takes the drag event, which just ends edit mode; onDestroy removes all four names
        // regardless of kind.
        if (fragmentType == BOOKSHELF_HISTORY) {
            EventManager.instance.addEventListener("readarticle", this);
        }

        if (fragmentType == BOOKSHELF_FAVORITE) {
            EventManager.instance.addEventListener("requestfavirite", this);
            EventManager.instance.addEventListener("responsenovelfavirite", this);
        }
        EventManager.instance.addEventListener("mainscrollstatedragging", this);
        onFilter();

        // Favorites check the notification banner on creation, and onResume checks it again.
        if (fragmentType == BOOKSHELF_FAVORITE) {
            checkToShowNotificationOffDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes, so fields such as filterType, mAdapter
        // and compositeDisposable persist while the view is rebuilt and onViewCreated runs again.
        setRetainInstance(true);
    }

    /**
     * Handles footer and empty-state buttons. The two go-to buttons switch the main tab through
     * the event bus. Delete-all asks for confirmation: for favorites it checks every row and then
     * reuses removeItem, and for history it calls removeItem with whatever is already checked.
     */
    @OnClick({R.id.bt_go_to_comic, R.id.bt_go_to_novel, R.id.cancel_button, R.id.delete_button, R.id.edit_button, R.id.delete_all_button})
    public void onItemClick(View view) {
        MainScreenChangeTabEventBus.Sender sender = new MainScreenChangeTabEventBus.Sender();

        switch (view.getId()) {
            case R.id.bt_go_to_comic:
                sender.sendTabChangeEvent(PageId.PAGE_COMIC_WEBTOON);
                break;
            case R.id.bt_go_to_novel:
                sender.sendTabChangeEvent(PageId.PAGE_NOVEL_WEBNOVEL);
                break;
            case R.id.cancel_button:
                changeMode(false);
                break;
            case R.id.delete_button:
                removeItem();
                break;
            case R.id.edit_button:
                changeMode(true);
                break;
            case R.id.delete_all_button:
                PopupUtil.getDialog(Constant.topActivity,
                        R.string.popup_all_delete,
                        R.string.delete_all,
                        R.string.cancel,
                        (dialog, which) -> {
                            if (fragmentType == BOOKSHELF_FAVORITE) {
                                mAdapter.setAllChecked(true);
                            }
                            removeItem();
                        },
                        null).show();
                break;
        }
    }

    /**
     * Common reload path: it empties the adapter, hides the progress layout, then starts the fetch
     * for the current kind, and that fetch shows the progress layout again. Favorites pick the
     * comic or novel fetch by filterType; history always sends one request whose title type comes
     * from getTitleType. The list is then made visible and the spinner stopped without waiting for
     * the result.
     */
    private void onFilter() {
        mAdapter.clear();
        hideLoading();
        switch (fragmentType) {
            case BOOKSHELF_FAVORITE: {
                if (filterType.isComic()) {
                    getFavoriteListFromAPI();
                } else {
                    getNovelFavoriteListFromAPI();
                }
                break;
            }
            case BOOKSHELF_HISTORY:
                getHistoryListFromAPI();
                break;
        }

        mListView.setVisibility(View.VISIBLE);
        refreshMainList.setRefreshing(false);
    }

    @OnItemClick(R.id.bookshelf_list_view)
    void onItemClick(int position) {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            try {
                int pos = position - mListView.getHeaderViewsCount();
                if (pos > -1) {
                    switch (fragmentType) {
                        case BOOKSHELF_FAVORITE: {
                            // Logs an analytics trace labelled by the comic or novel filter with
                            // the title id, then hands the title to Utils.redirectTitle.
                            TitleVO ttile = (TitleVO) mAdapter.getItem(pos);
                            if (ttile != null) {
                                if (this.filterType.isComic()) {
                                    Utils.ToastAnalyticTrace("AOS_CLK_BOOKSHELF", "COMIC_FAVORITE", String.valueOf(ttile.getTitleID()));
                                } else {
                                    Utils.ToastAnalyticTrace("AOS_CLK_BOOKSHELF", "NOVEL_FAVORITE", String.valueOf(ttile.getTitleID()));
                                }
                                Utils.redirectTitle(ttile);
                            }
                        }
                        break;
                        case BOOKSHELF_HISTORY: {
                            BookshelfTitleHistoryViewItem title = (BookshelfTitleHistoryViewItem) mAdapter.getItem(pos);
                            // History rows open the chapter screen scrolled to the last read
                            // chapter. TYPE_ACTIONBAR comes from the row's title type: NOVEL,
                            // ENOVEL and ECOMIC each have their own code, and any other type gets
                            // 100.
                            Intent intent = new Intent(getActivity(), ChapterActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("TitleId", (int) title.getTitleId());
                            intent.putExtra("SCROLL_TO_LAST_READ_CHAPTER", true);
                            if (title.getTitleType() == EnumTypeTitle.NOVEL.getValue()) {
                                intent.putExtra("TYPE_ACTIONBAR", 101);
                            } else if (title.getTitleType() == EnumTypeTitle.ENOVEL.getValue()) {
                                intent.putExtra("TYPE_ACTIONBAR", 105);
                            } else if (title.getTitleType() == EnumTypeTitle.ECOMIC.getValue()) {
                                intent.putExtra("TYPE_ACTIONBAR", 103);
                            } else {
                                intent.putExtra("TYPE_ACTIONBAR", 100);
                            }
                            getActivity().startActivity(intent);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onListener(final String type, EventManager.EventObject object) {
        try {
            final Activity act = getActivity();
            if (act != null) {
                act.runOnUiThread(() -> {
                    if ("mainscrollstatedragging".equals(type)) {
                        changeMode(false);
                    } else if ("readarticle".equals(type) ||
                            "responsenovelfavirite".equals(type) ||
                            "requestfavirite".equals(type)) {
                        changeMode(false);
                        onFilter();
                    }
                });
            }
        } catch (Exception e) {
            DebugLog.e("update data bookshelf after action " + type, e.getMessage());
        }
    }

    /**
     * Deletes checked favorites. With nothing checked it shows an error dialog and returns. There
     * is no history branch, so for history nothing else happens.
     */
    private void removeItem() {
        final int checks = mAdapter.getCheckedCount();
        if (checks <= 0) {
            PopupUtil.getDialogOK(Constant.topActivity, Constant.topActivity.getString(R.string.popup_bookmark_nochoice_error),
                    null).show();
        } else {
            if (fragmentType == BOOKSHELF_FAVORITE) {
                if (filterType.isComic()) {
                    // getCheckedList fills the array sized by getCheckedCount, and each value is
                    // then used as a title id, both for getItemById and for the removal requests.
                    final int[] checkedPosition = new int[checks];
                    mAdapter.getCheckedList(checkedPosition);
                    final List<Integer> checkedId = new ArrayList<>();
                    final List<Integer> checkedIdLeague = new ArrayList<>();

                    // Titles of type CHALLENGE go through a separate league removal. One delete
                    // can therefore send two requests, each with its own success toast,
                    // removeItems call and favorite refresh.
                    for (int i = 0; i < checks; i++) {
                        int titleId = checkedPosition[i];
                        TitleVO title = (TitleVO) mAdapter.getItemById(titleId);
                        if (title.get_type().equals(EnumTitleType.CHALLENGE)) {
                            checkedIdLeague.add(titleId);
                        } else {
                            checkedId.add(titleId);
                        }
                    }

                    if (!checkedId.isEmpty()) {
                        Utils.removeFavorite(Utils.toIntArray(checkedId), new EventListener.BaseListener() {
                            @Override
                            public void onComplete() {
                                // On success, titles that the local Realm store also holds at the
                                // webtoon level get their cached favorite flag cleared. The
                                // adapter then drops the checked rows and the favorite list is
                                // requested again.
                                for (int titleID : checkedId) {
                                    if (RealmController.with(MainBookShelfFavHistoryFragment.this).isTitleID(titleID, EnumLevelType.WEBTOON.getId())) {
                                        Utils.updateFavoriteCache(titleID, false, false, 100);
                                    }
                                }
                                ToastUtil.showShort(Constant.topActivity, R.string.toast_remove_favorite_comic_bookshelf);
                                mAdapter.removeItems();
                                RequestManager.instance.requestFavorite();
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                // On failure the rows stay, but edit mode is left, which unchecks
                                // everything.
                                ToastUtil.showShort(Constant.topActivity, R.string.error_default);
                                changeMode(false);
                            }
                        });
                    }

                    if (checkedIdLeague.size() > 0) {
                        Utils.removeFavoriteLeague(Utils.toIntArray(checkedIdLeague), new EventListener.BaseListener() {
                            @Override
                            public void onComplete() {
                                for (int titleID : checkedIdLeague) {
                                    if (RealmController.with(MainBookShelfFavHistoryFragment.this).isTitleID(titleID, EnumLevelType.WEBTOON.getId())) {
                                        Utils.updateFavoriteCache(titleID, false, false, 100);
                                    }
                                }
                                ToastUtil.showShort(Constant.topActivity, R.string.toast_remove_favorite_comic_bookshelf);
                                mAdapter.removeItems();
                                RequestManager.instance.requestFavorite();
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                ToastUtil.showShort(Constant.topActivity, R.string.error_default);
                                changeMode(false);
                            }
                        });
                    }
                } else { // Novel
                    // Novel favorites need no split, so every checked value goes into one request.
                    final int[] checkedPosition = new int[checks];
                    mAdapter.getCheckedList(checkedPosition);
                    final List<Integer> checkedId = new ArrayList<>();

                    for (int i = 0; i < checks; i++) {
                        checkedId.add(checkedPosition[i]);
                    }

                    if (checkedId.size() > 0) {
                        Utils.removeFavoriteNovel(Utils.toIntArray(checkedId), new EventListener.BaseListener() {
                            @Override
                            public void onComplete() {

                                // Dispatching requestfavirite reaches this fragment's own
                                // listener, which leaves edit mode and reloads through onFilter.
                                EventManager.instance.dispatcher("requestfavirite");
                                ToastUtil.showShort(Constant.topActivity, R.string.toast_remove_favorite_novel_bookshelf);
                                mAdapter.removeItems();
                                changeMode(false);
                                RequestManager.instance.requestNovelFavorite();
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                ToastUtil.showShort(Constant.topActivity, R.string.error_default);
                                changeMode(false);
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * Central switch for edit mode, also used to reset the footer and empty state after events and
     * errors. It returns early when detached or before an adapter exists.
     */
    private void changeMode(boolean mode) {
        if (getActivity() == null)
            return;
        if (mAdapter == null)
            return;
        isEditMode = mode;
        mAdapter.setCheckVisible(mode);
        // The delete button, which the favorite adapter also holds, is disabled and dimmed to half
        // opacity on entering edit mode and restored on leaving it.
        delete_button.setEnabled(!mode);
        delete_button.setAlpha(!mode ? 1.0f : 0.5f);

        View rootWithNowTab = getView();
        if (rootWithNowTab != null) {
            rootWithNowTab.findViewById(R.id.layout_select_all).setVisibility(mode ? View.VISIBLE : View.GONE);
            // Leaving edit mode unchecks every row and the select-all box, so the next edit starts
            // from zero checked.
            if (!mode) {
                mAdapter.setAllChecked(false);
                ((CheckBox) rootWithNowTab.findViewById(R.id.check_select_all)).setChecked(false);
            }
        }
        mFooterMenuLayout.setVisibility(mode ? View.VISIBLE : View.GONE);

        // Shows checked over total; for example, with 2 of 7 rows checked the string is formatted
        // with 2 and 7.
        check_number.setText(getString(R.string.number_per_total_favorite, mAdapter.getCheckedCount(), mAdapter.getCount()));

        // The edit bar appears only outside edit mode and only when there are rows; an empty list
        // hides it in both modes.
        if (mAdapter.getCount() > 0)
            mFooterEditLayout.setVisibility(!mode ? View.VISIBLE : View.GONE);
        else
            mFooterEditLayout.setVisibility(View.GONE);

        showEmptyMessageView(mAdapter.getCount() == 0);
    }

    private void getHistoryListFromAPI() {
        showLoading();
        // Runs the request on the IO scheduler and handles the result on the main thread. Any
        // error becomes a null response, which reaches the adapter as a null list. The
        // subscription is kept so onDestroy can dispose it.
        Disposable disposable = ApiService.instance.getClientService()
                .getHistoryList(0, 100, getTitleType(fragmentType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::updateHistoryResponseData, e -> {
                            updateHistoryResponseData(null);
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Hides the footer, empty view and list while the progress layout shows; exceptions, for
     * example from unbound views, are swallowed.
     */
    private void showLoading(){
        try {
            mFooterLayerLayout.setVisibility(View.GONE);
            showEmptyMessageView(false);
            mListView.setVisibility(View.GONE);
            mProgressLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    private void hideLoading() {
        mProgressLayout.setVisibility(View.GONE);
    }

    /**
     * Error path of both favorite fetches; it posts through MainActivity.instance to the UI
     * thread, stops the spinner and shows the empty-state view.
     */
    private void hideLoadingError() {
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                refreshMainList.setRefreshing(false);
                showEmptyMessageView(true);
            }
        });
    }

    /**
     * Copies the titles into a fresh list, treating null as empty, and lets the adapter filter
     * them by novel flag and level type; the filter reports back through onFilterComplete. The
     * adapter is re-attached on every load, then the empty view, progress layout, spinner and
     * notification banner are refreshed.
     */
    private void updateFavListItems(ArrayList<TitleVO> titles, boolean isNovel, EnumLevelType enumLevelType) {
        List<TitleVO> titlevos = new ArrayList<>();
        if (titles != null) {
            titlevos.addAll(titles);
        }
        mAdapter.filterFavoriteContent(titlevos, isNovel, enumLevelType, this);
        mListView.setAdapter((BaseAdapter) mAdapter);
        showEmptyMessageView(mAdapter.getCount() == 0);
        hideLoading();
        refreshMainList.setRefreshing(false);
        checkToShowNotificationOffDialog();
    }

    private void updateHistoryListItems(List<HistoryRespone.Data> response) {
        // Maps the BookType filter to the title type the history adapter filters on. A filterType
        // outside these four cases skips filtering, leaving the adapter as onFilter cleared it.
        // This method does not set the empty view itself; that comes only through
        // onFilterComplete.
        switch (filterType) {
            case WEB_COMIC:
                mAdapter.filterHistoryContent(EnumTypeTitle.WEBCOMIC, this, response);
                break;
            case WEB_NOVEL:
                mAdapter.filterHistoryContent(EnumTypeTitle.NOVEL, this, response);
                break;
            case E_COMIC:
                mAdapter.filterHistoryContent(EnumTypeTitle.ECOMIC, this, response);
                break;
            case E_NOVEL:
                mAdapter.filterHistoryContent(EnumTypeTitle.ENOVEL, this, response);
                break;
        }

        mListView.setAdapter((BaseAdapter) mAdapter);

        hideLoading();
        refreshMainList.setRefreshing(false);
    }

    private void getNovelFavoriteListFromAPI() {
        showLoading();
        // The response argument is ignored and the list is read from BaseVO.mNovelFavorite; if
        // that is still null, nothing updates and the progress layout stays shown.
        Utils.getNovelFavoriteList(new EventListener.BaseListener<FavoriteListVO>() {

            @Override
            public void onComplete(FavoriteListVO response) {

                if (BaseVO.mNovelFavorite != null)
                    updateFavListItems(BaseVO.mNovelFavorite.getListAll(), filterType.isNovel(), getCurrentEnumLevelType());
            }

            @Override
            public void onError(int id, final String msg) {
                hideLoadingError();
            }
        });
    }

    private void getFavoriteListFromAPI() {
        showLoading();
        // Like the novel fetch, this ignores the response and reads BaseVO.mFavorite, skipping the
        // update when it is null.
        Utils.getFavoriteList(new EventListener.BaseListener<FavoriteListVO>() {

            @Override
            public void onComplete(FavoriteListVO response) {
                if (BaseVO.mFavorite != null)
                    updateFavListItems(BaseVO.mFavorite.getListAll(), filterType.isNovel(), getCurrentEnumLevelType());

            }

            @Override
            public void onError(int id, final String msg) {
                hideLoadingError();
            }
        });
    }

    /**
     * Webtoon filters map to WEBTOON and all others to VOLUME; the result is passed to the
     * adapter's favorite filter.
     */
    private EnumLevelType getCurrentEnumLevelType() {
        return filterType.isWebToon() ? EnumLevelType.WEBTOON : EnumLevelType.VOLUME;
    }

    private void showEmtyMessageFavorite(boolean isShow) {
        DebugLog.v("Alex", "showEmtyMessageFavorite", isShow);
        // For favorites the footer and the empty message are never shown together.
        empty_message_favorite.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mFooterLayerLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void showEmptyMessageHistory(boolean isShow) {
        DebugLog.v("Alex", "showEmptyMessageHistory", isShow);
        // History never shows the footer. When the list is empty, the whole swipe layout is hidden
        // and only the go-to button that matches the comic or novel filter is offered.
        mFooterLayerLayout.setVisibility(View.GONE);
        refreshMainList.setVisibility(isShow ? View.GONE : View.VISIBLE);
        empty_message_history.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (filterType.isComic()) {
            bt_go_to_comic.setVisibility(isShow ? View.VISIBLE : View.GONE);
            bt_go_to_novel.setVisibility(View.GONE);
        } else {
            bt_go_to_novel.setVisibility(isShow ? View.VISIBLE : View.GONE);
            bt_go_to_comic.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // Removes all four event names, whichever were registered, and disposes pending Rx
        // requests. Because the instance is retained, this does not run on configuration changes.
        EventManager.instance.removeEventListener("mainscrollstatedragging", this);
        EventManager.instance.removeEventListener("readarticle", this);
        EventManager.instance.removeEventListener("responsenovelfavirite", this);
        EventManager.instance.removeEventListener("requestfavirite", this);
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Builds the title type code for the history request: a novel webtoon filter gives "N", other
     * novels "EN", a comic webtoon filter "C" and other comics "E". Favorites and any other kind
     * get an empty string.
     */
    private String getTitleType(int fragmentType) {
        String titleType = "";
        switch (fragmentType) {
            case BOOKSHELF_FAVORITE:
                break;
            case BOOKSHELF_HISTORY: {
                if (filterType.isNovel()) {
                    if (filterType.isWebToon()) {
                        titleType = "N";
                    } else {
                        titleType = "EN";
                    }
                } else {
                    if (filterType.isWebToon()) {
                        titleType = "C";
                    } else {
                        titleType = "E";
                    }
                }
            }
            break;
        }
        return titleType;
    }

    /**
     * Collects Rx subscriptions from history requests; it is created once per retained instance
     * and disposed in onDestroy.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    private void setAdapter() {
        // History uses a plain HistoryListAdapter, while favorites need the extra wiring in
        // setFavoriteAdapter.
        switch (fragmentType) {
            case BOOKSHELF_FAVORITE:
                setFavoriteAdapter();
                break;
            case BOOKSHELF_HISTORY:
                mAdapter = new HistoryListAdapter(getActivity());
                break;
        }
    }

    private void setFavoriteAdapter() {
        // The favorite adapter receives the delete button, the count label and the select-all box
        // so it can update them as rows are checked, and clicking select-all checks or unchecks
        // every row. It also starts with the current notification-off state.
        FavorityListAdapter adapter = new FavorityListAdapter(getActivity(), delete_button, check_number);

        mCheckBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                mAdapter.setAllChecked(cb.isChecked());
            }
        });

        adapter.setSelectAllView(mCheckBoxAll);
        adapter.setNotificationOff(NotificationSettingUtil.isNotificationOff(getContext()));
        mAdapter = adapter;
    }

    private void updateHistoryResponseData(HistoryRespone historyRespone) {
        // A null response, or one whose header is not successful, is handled as a null list.
        if (historyRespone != null && historyRespone.getHeader().isSuccessful()) {
            updateHistoryListItems(new ArrayList<>(historyRespone.getData()));
        } else {
            updateHistoryListItems(null);
        }
    }

    @Override
    public void onResume() {
        // Notification settings may have changed while the screen was away, so favorites re-check
        // the banner and push the new state into the adapter, redrawing only when it differs.
        super.onResume();
        boolean isFavoriteFragment = fragmentType == BOOKSHELF_FAVORITE;
        if (isFavoriteFragment){
            checkToShowNotificationOffDialog();
            boolean notificationOff = NotificationSettingUtil.isNotificationOff(getContext());
            if(mAdapter instanceof FavorityListAdapter){
                FavorityListAdapter favorityListAdapter = (FavorityListAdapter) mAdapter;
                if(favorityListAdapter.isNotificationOff() != notificationOff){
                    favorityListAdapter.setNotificationOff(notificationOff);
                    favorityListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Contract shared by both adapters. Implementations must also extend BaseAdapter, since the
     * fragment casts mAdapter to BaseAdapter for the ListView.
     */
    public interface IBookShelfAdapter {
        void notifyDataSetChanged();

        Object getItem(int position);

        void clear();

        long getItemId(int position);

        int getCount();

        int getCheckedCount();

        /**
         * Fills a caller-sized array whose length comes from getCheckedCount; removeItem treats
         * the values as title ids.
         */
        void getCheckedList(int[] pos);

        void removeItems();

        void setCheckVisible(boolean visiblle);

        View getView(int position, View convertView, ViewGroup parent);

        /**
         * Looks up a loaded item by title id, which the favorite delete uses to split league
         * titles from others.
         */
        Object getItemById(int titleId);

        boolean isCheckVisible();

        void setAllChecked(boolean checked);

        void setContentListAll(ArrayList<BaseVO> baseVOS);

        /**
         * Both filter methods report the resulting list size through the listener's
         * onFilterComplete.
         */
        void filterFavoriteContent(List<TitleVO> listContent, boolean isNovel, EnumLevelType enumLevelType, BookShelfFilterListener filterListener);

        void filterHistoryContent(EnumTypeTitle enumTypeTitle, BookShelfFilterListener filterListener, List<HistoryRespone.Data> listContent);

    }
}
