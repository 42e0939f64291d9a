/*
 * Shows one bookshelf tab, favorites or reading history, chosen by the "type" argument that
 * newInstance stores and onViewCreated reads back. onViewCreated builds the matching list adapter,
 * registers five EventManager events and fills the list only when logged in; onListener then
 * reacts to login, logout, data responses and main-scroll drags on the UI thread, and
 * onDestroyView removes the same five registrations. List content comes from static data on BaseVO
 * (mFavorite, mHistory, mFavoriteAllList), which initData copies into the adapter and onItemClick
 * indexes by row. Favorites also has an edit mode, switched by changeMode, in which checked titles
 * are removed through removeItem.
 */
package com.pridalio.comico.th.ui.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ArticleListVO;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.ui.activity.ArticlePurchaseActivity;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.bookshelf.FavorityListAdapter;
import com.pridalio.comico.th.ui.bookshelf.HistoryListAdapter;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

/**
 * Implements EventManager.EventListener so that the event names registered in onViewCreated are
 * delivered to onListener.
 */
public class MainBookShelfFragment extends BaseFragment implements EventManager.EventListener {
    private static final String TAG = MainBookShelfFragment.class.getSimpleName();

    /**
     * These fields are filled by MainBookShelfFragment_ViewBinding from the inflated layout and
     * set back to null by its unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.bookshelf_list_view)
    ListView mListView;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.user_login_button)
    View mLoginButtonPayco;
    @BindView(R.id.fb_login_button)
    View mLoginFBButton;
    @BindView(R.id.gg_login_button)
    View mLoginGGButton;
    @BindView(R.id.tw_login_button)
    View mLoginTWButton;
    @BindView(R.id.empty_message)
    TextView mEmptyMessage;
    @BindView(R.id.boolself_footer_menu_layout)
    LinearLayout mFooterMenuLayout;
    @BindView(R.id.boolself_footer_edit_layout)
    LinearLayout mFooterEditLayout;
    @BindView(R.id.bookshelf_footer_layout)
    RelativeLayout mFooterLayerLayout;
    @BindView(R.id.delete_button)
    View mButtonDelete;
    @BindView(R.id.delete_all_button)
    View mButtonDeleteAll;
    @BindView(R.id.cancel_button)
    View mButtonCancel;
    @BindView(R.id.edit_button)
    View mButtonEdit;
    @BindView(R.id.progress_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.bookshelf_list_layout)
    RelativeLayout layoutList;

    /**
     * Set once per view in onViewCreated, to a FavorityListAdapter or a HistoryListAdapter.
     * initData casts it to BaseAdapter to attach it to mListView, so whatever is assigned here
     * must also be one.
     */
    private MainBookShelfFavHistoryFragment.IBookShelfAdapter mAdapter;

    /**
     * Values of the "type" argument. They select the adapter, the empty-list text, what a row tap
     * does and which response event triggers a reload.
     */
    public static final int BOOKSHELF_FAVORITE = 0;
    public static final int BOOKSHELF_HISTORY = 2;

    /**
     * Stays at BOOKSHELF_FAVORITE until onViewCreated reads the real value from the arguments.
     */
    private int fragmentType = 0;

    /**
     * Event name and per-tab codes passed to Utils.ToastAnalyticTrace on a row tap, together with
     * the 1-based row number.
     */
    private final String TRACE_PARAM_EVENT = "CLK_AOS_LIBRARY";
    private final String TRACE_PARAM_CODE_FAVORITE = "FAVORITE";
    private final String TRACE_PARAM_CODE_HISTORY = "HISTORY";

    /**
     * Contract for a bookshelf list adapter with a check-box edit mode: row access by position or
     * id, checking all rows, showing the boxes, counting checked rows and copying checked ids into
     * a caller-sized array, and replacing or clearing the content.
     */
    public interface IBookShelfAdapter {
        Object getItem(int position);

        Object getItemById(int id);

        View getView(int position, View convertView, ViewGroup parent);

        int getCount();

        long getItemId(int position);

        void setAllChecked(boolean checked);

        void setCheckVisible(boolean visible);

        boolean isCheckVisible();

        int getCheckedCount();

        void getCheckedTitleList(int[] ids);

        void getCheckedArticleList(int[] ids);

        void getCheckedList(int[] ids);

        void setContentList(BaseVO vo);

        void setContentListAll(ArrayList<BaseVO> vo);

        void notifyDataSetChanged();

        void clear();
    }

    /**
     * Use this instead of the constructor, because onViewCreated reads "type" from the arguments.
     * Only BOOKSHELF_FAVORITE and BOOKSHELF_HISTORY get an adapter there.
     */
    public static MainBookShelfFragment newInstance(int type) {

        MainBookShelfFragment fragment = new MainBookShelfFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.main_page_book_fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        fragmentType = getArguments().getInt("type");

        // The root view must be focusable to receive key events. A back press in favorites edit
        // mode is consumed to leave edit mode. Every other key, and back outside edit mode,
        // returns false and passes on to the activity.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (fragmentType == BOOKSHELF_FAVORITE
                                    && mAdapter.isCheckVisible()) {
                                changeMode(false);
                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // While the adapter reports no rows, the ListView shows mEmptyMessage in place of the
        // list.
        mListView.setCacheColorHint(0);
        mListView.setEmptyView(mEmptyMessage);

        // These names must match the strings compared in onListener and the removals in
        // onDestroyView.
        EventManager.instance.addEventListener("login", this);
        EventManager.instance.addEventListener("logout", this);
        EventManager.instance.addEventListener("responsefavirite", this);
        EventManager.instance.addEventListener("responsehistory", this);
        EventManager.instance.addEventListener("mainscrollstatedragging", this);
        // Starts outside edit mode: the footer shown only in edit mode is hidden and the other is
        // visible, the same state changeMode(false) sets.
        mFooterMenuLayout.setVisibility(View.GONE);
        mFooterEditLayout.setVisibility(View.VISIBLE);

        // History has no edit mode, so its footer stays hidden.
        if (fragmentType == BOOKSHELF_HISTORY) {
            mFooterLayerLayout.setVisibility(View.GONE);
        }
        switch (fragmentType) {
            case BOOKSHELF_FAVORITE:
                // The favorites adapter receives the delete button and the counter text view as
                // TextViews, so both must be TextViews in the layout. Clicking select-all checks
                // or unchecks every row through mAdapter, and the box itself is also handed to the
                // adapter.
                FavorityListAdapter adapter = new FavorityListAdapter(getActivity(), (TextView) mButtonDelete, (TextView) view.findViewById(R.id.check_total_number));
                CheckBox cb = (CheckBox) view.findViewById(R.id.check_select_all);
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckBox cb = (CheckBox) view;
                        mAdapter.setAllChecked(cb.isChecked());
                    }
                });
                adapter.setSelectAllView(cb);
                mAdapter = adapter;
                // Both tabs share the empty_message view and only change its text.
                TextView tv = (TextView) view.findViewById(R.id.empty_message);
                tv.setText(R.string.favorite_empty_message);
                break;
            case BOOKSHELF_HISTORY:
                mAdapter = new HistoryListAdapter(getActivity());
                TextView tve = (TextView) view.findViewById(R.id.empty_message);
                tve.setText(R.string.history_empty_message);
                break;
        }

        // Logged-out users see the login layout set by changeView. The list is filled later, when
        // a response event reaches initData through onListener.
        if (Constant.isLogin()) {
            initData();
        }
        changeView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so fragmentType and mAdapter, across configuration changes. The
        // view is still recreated, which is why onViewCreated reassigns every view-related field
        // and listener.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // Matches the five registrations in onViewCreated, so the listener only stays registered
        // while this instance has a view.
        EventManager.instance.removeEventListener("login", this);
        EventManager.instance.removeEventListener("logout", this);
        EventManager.instance.removeEventListener("responsefavirite", this);
        EventManager.instance.removeEventListener("responsehistory", this);
        EventManager.instance.removeEventListener("mainscrollstatedragging", this);
        super.onDestroyView();
    }

    @OnClick({R.id.user_login_button, R.id.fb_login_button, R.id.gg_login_button, R.id.tw_login_button,
            R.id.delete_button, R.id.delete_all_button, R.id.cancel_button, R.id.edit_button})
    public void itemClick(View view) {
        // The four login buttons differ only in the code string passed to
        // ComicoUtil.startLoginActivity.
        switch (view.getId()) {
            case R.id.user_login_button:
                ComicoUtil.startLoginActivity(getActivity(), 5, "NE");
                break;
            case R.id.fb_login_button:
                ComicoUtil.startLoginActivity(getActivity(), 5, "FB");
                break;
            case R.id.gg_login_button:
                ComicoUtil.startLoginActivity(getActivity(), 5, "GG");
                break;
            case R.id.tw_login_button:
                ComicoUtil.startLoginActivity(getActivity(), 5, "TW");
                break;

            case R.id.delete_button:
                removeItem();
                break;
            case R.id.delete_all_button:
                // Delete-all asks for confirmation first. On confirm, favorites checks every row
                // so that removeItem sends every id. History is not checked here, and removeItem
                // has no history branch.
                PopupUtil.getDialog(Constant.topActivity, R.string.popup_all_delete, R.string.delete_all, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (fragmentType) {
                            case BOOKSHELF_FAVORITE:
                                mAdapter.setAllChecked(true);
                                break;
                        }
                        removeItem();

                    }
                }, null).show();
                break;
            case R.id.cancel_button:
                changeMode(false);
                break;
            case R.id.edit_button:
                changeMode(true);
                break;
        }
    }

    @OnItemClick(R.id.bookshelf_list_view)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the adapter is empty, and also on header rows, whose adjusted
        // index is negative.
        if (mAdapter != null && mAdapter.getCount() > 0) {

            int headerCount = mListView.getHeaderViewsCount();
            // Example: with one header view, position 3 maps to index 2 in the data lists.
            int index = position - headerCount;

            if (position - headerCount <= -1) {
                return;
            }
            Intent intent = null;
            switch (fragmentType) {
                case BOOKSHELF_FAVORITE:
                    try {
                        // Any analytics failure is swallowed so that it cannot stop the navigation
                        // below.
                        Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_FAVORITE, String.valueOf(index + 1), null);
                    } catch (Exception e) {
                    }
                    // Indexes BaseVO.mFavoriteAllList, the list initData gave to the adapter, so a
                    // row and its title line up as long as that list has not been replaced since.
                    TitleVO titleVo = (TitleVO) BaseVO.mFavoriteAllList.get(index);
                    intent = new Intent(getActivity(), ChapterActivity.class);
                    intent.putExtra("TitleId", titleVo.titleID);
                    // isRead tells ChapterActivity whether Utils.checkReadAlreadyChapters finds
                    // chapters of this title already read.
                    boolean bIsRead = Utils.checkReadAlreadyChapters(titleVo.titleID);
                    intent.putExtra("isRead", bIsRead);
                    break;
                case BOOKSHELF_HISTORY:
                    try {
                        Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_HISTORY, String.valueOf(index + 1), null);
                    } catch (Exception e) {
                    }
                    // History rows start no activity here. The page of the title's article list
                    // that holds this article is fetched. If that page contains the same article
                    // number, it is opened through the hosting ArticlePurchaseActivity. Errors are
                    // only logged.
                    ArticleVO myArticle = BaseVO.mHistory.getHistoryArticle(index);
                    EventListener.EventGetArticleListener listener = new EventListener.EventGetArticleListener() {
                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            DebugLog.e(TAG, "CDNC onError() " + errorCode + ": " + errorMessage);
                        }

                        @Override
                        public void onComplete(ArticleListVO vo) {
                            // Runs after the request returns, when the fragment may be detached
                            // and getActivity() null. In that case the instanceof check fails and
                            // nothing opens.
                            ArticleVO article = vo.findArticle(myArticle.no);
                            if (null != article) {
                                if (getActivity() instanceof ArticlePurchaseActivity) {
                                    ((ArticlePurchaseActivity) getActivity()).openArticle(article);
                                }
                            }
                        }
                    };
                    listener.setContentType(myArticle.getTitleContentType());
                    // article lists are paged by 1000 entries
                    int page = (myArticle.no + 1000 - 1) / 1000;
                    Utils.getArticleList(myArticle.titleNo, page, listener);
                    break;

            }
            // Only the favorites branch sets intent; a history article opens later, from the
            // callback above.
            if (intent != null) {
                startActivity(intent);
            }
        }

    }

    @Override
    public void onListener(final String type, EventManager.EventObject obj) {
        // Posts the work with runOnUiThread because it changes views. An event that arrives while
        // the fragment has no activity is dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without a view there is nothing to update; onViewCreated rebuilds the screen.
                    if (getView() == null) {
                        return;
                    }
                    // Login and logout only show the loading state and switch between the login
                    // layout and the list. The data is refilled by the matching response event,
                    // and a response for the other tab is ignored.
                    if (type == "login" || type == "logout") {
                        showLoading();
                        changeView();
                    } else if ((type == "responsefavirite" && fragmentType == BOOKSHELF_FAVORITE) ||
                            (type == "responsehistory" && fragmentType == BOOKSHELF_HISTORY)) {
                        initData();
                    } else if (type == "mainscrollstatedragging") {
                        // A drag on the main scroll leaves edit mode and clears all checks.
                        changeMode(false);
                    }
                }
            });
        }
    }

    /**
     * Sends the checked favorite ids to Utils.removeFavorite. With nothing checked, it shows an
     * error popup instead. History has no branch here.
     */
    private void removeItem() {
        int count = mAdapter.getCheckedCount();
        if (count > 0) {
            switch (fragmentType) {
                case BOOKSHELF_FAVORITE:

                    // The array is sized from getCheckedCount, so getCheckedList can fill it in
                    // place with exactly that many ids.
                    final int[] checkedId = new int[count];
                    mAdapter.getCheckedList(checkedId);

                    Utils.removeFavorite(checkedId, new EventListener.EventCommonListener() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            int[] arg = checkedId;
                            for (int id : arg) {
                                Utils.updateFavoriteCache(id, false, false, ((TitleVO) mAdapter.getItemById(id)).getContentType());
                            }
                            EventManager.instance.dispatcher("requestfavirite");
                            ToastUtil.showShort(Constant.topActivity, R.string.toast_remove_favorite_bookmarkpage);
                            changeMode(false);
                            RequestManager.instance.requestFavorite(true);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            // On failure, the list is left as it was; only edit mode is left and
                            // an error toast shown.
                            super.onError(errorCode, message);
                            ToastUtil.showShort(Constant.topActivity, R.string.error_default);
                            changeMode(false);
                        }
                    });

                    break;
            }
        } else {
            PopupUtil.getDialogOK(Constant.topActivity, Constant.topActivity.getString(R.string.popup_bookmark_nochoice_error), null).show();
        }
    }

    /**
     * Switches the row check boxes and swaps the two footers. Leaving edit mode also unchecks
     * every row and the select-all box, so the next edit starts with nothing selected. The
     * select-all views are only touched while getView() is non-null, because the removal callbacks
     * can call this after the view is gone.
     */
    private void changeMode(boolean isEditMode) {
        mAdapter.setCheckVisible(isEditMode);
        final int visibleType = (isEditMode) ? View.VISIBLE : View.GONE;
        View root = getView();
        if (root != null) {
            View selectAll = root.findViewById(R.id.layout_select_all);
            selectAll.setVisibility(visibleType);
            if (!isEditMode) {
                mAdapter.setAllChecked(false);
                CheckBox cb = (CheckBox) root.findViewById(R.id.check_select_all);
                cb.setChecked(false);
            }
        }
        mFooterMenuLayout.setVisibility(visibleType);
        mFooterEditLayout.setVisibility((!isEditMode) ? View.VISIBLE : View.GONE);

    }

    /**
     * Exactly one of the two is visible: the list area when logged in, the login buttons
     * otherwise.
     */
    private void changeView() {
        layoutList.setVisibility(Constant.isLogin() ? View.VISIBLE : View.GONE);
        layoutLogin.setVisibility(Constant.isLogin() ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the adapter from this tab's BaseVO data. While that data is still null it shows the
     * loading state, and a later response event calls this method again through onListener.
     */
    public void initData() {
        if ((BaseVO.mFavorite != null && fragmentType == BOOKSHELF_FAVORITE) ||
                (BaseVO.mHistory != null && fragmentType == BOOKSHELF_HISTORY)) {
            mAdapter.clear();
            BaseVO vo = null;
            ArrayList<BaseVO> voiList = new ArrayList<BaseVO>();
            switch (fragmentType) {
                case BOOKSHELF_FAVORITE:
                    // A new list on each call, so mFavoriteAllList is a fresh copy of mFavorite.
                    // Attaching the adapter again keeps row positions aligned with the indexes
                    // onItemClick uses.
                    BaseVO.mFavoriteAllList = new ArrayList<BaseVO>();
                    if (BaseVO.mFavorite != null) {
                        BaseVO.mFavoriteAllList.addAll(BaseVO.mFavorite.getListAll());
                    }
                    voiList = BaseVO.mFavoriteAllList;
                    mAdapter.setContentListAll(voiList);
                    mListView.setAdapter((BaseAdapter) (mAdapter));
                    mAdapter.notifyDataSetChanged();
                    mEmptyMessage.setVisibility(BaseVO.mFavoriteAllList.size() == 0 ? View.VISIBLE : View.GONE);
                    // The footer is hidden for an empty favorites list, since there is nothing to
                    // edit.
                    mFooterLayerLayout.setVisibility(BaseVO.mFavoriteAllList.size() == 0 ? View.GONE : View.VISIBLE);

                    break;
                case BOOKSHELF_HISTORY:
                    vo = BaseVO.mHistory;
                    // The adapter gets a copy of mHistory's list, while emptiness is judged from
                    // getTotalCount rather than from that copy's size.
                    mAdapter.setContentListAll(new ArrayList<BaseVO>(BaseVO.mHistory.getList()));
                    mListView.setAdapter((BaseAdapter) (mAdapter));
                    mAdapter.notifyDataSetChanged();
                    mEmptyMessage.setVisibility(BaseVO.mHistory.getTotalCount() == 0 ? View.VISIBLE : View.GONE);
                    break;
            }

            // Hides the progress layout once either tab's data has been set.
            mLoadingLayout.setVisibility(View.GONE);
        } else {
            showLoading();
        }
    }

    /**
     * Hides the list, the footer and the empty text behind the progress layout. Any exception from
     * these calls is swallowed.
     */
    private void showLoading() {
        try {
            mFooterLayerLayout.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.VISIBLE);
            mEmptyMessage.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }
}
