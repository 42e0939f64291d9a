/*
 * Runs the search screen for titles. With no search text it shows a grid of genres, and tapping
 * one opens that genre's title list; with text it shows a tabbed pager of result pages filtered by
 * that text. initAll takes the type and filter from the starting intent or from a bus event,
 * builds the pager and tabs, and defers initData until the top layout is first laid out. initData
 * loads the genre list, fetching it only when not cached, and intGenre builds the grid lists off
 * the UI thread before swapping them in. applyFilter switches between the two modes and rebuilds
 * the custom tab views, which calculateTabWidth then widens to fill the screen through the shared
 * widthTab and count fields.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.core.TraceConstant;
import com.pridalio.comico.th.data.Genre;
import com.pridalio.comico.th.interclass.OnTitleUpdate;
import com.pridalio.comico.th.object.bus.ToonSearchBusEvent;
import com.pridalio.comico.th.ui.adaptor.GenreGridAdapter;
import com.pridalio.comico.th.ui.adaptor.SearchPagerAdapter;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.melralin.common.extension.BoldTypefaceSpan;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.fragment.SearchPageFragment;
import com.pridalio.comico.th.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Also serves as the tab selection listener and as the OnTitleUpdate handed to SearchPagerAdapter,
 * so result pages can refresh their tab's count through updateTabTitle.
 */
public class ToonSearchActivity extends ObserBaseActivity implements TabLayout.OnTabSelectedListener,
        OnTitleUpdate {
    private static final String TAG = "ToonSearchActivity";

    /**
     * True for fragment types 101 and 105; it selects the novel title, the novel genre list and
     * the novel analytics event names.
     */
    private boolean isNovel;
    /**
     * Index of the last selected tab, set either by applyFilter's delayed default selection or by
     * the user in onTabSelected; it is used to skip logging repeated selections.
     */
    private int tabSelected;
    @BindView(R.id.main_search_view)
    RelativeLayout activityRootView;
    @BindView(R.id.rela_search)
    RelativeLayout relaSearch;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R.id.layout_search_top)
    View mLayoutTop;
    @BindView(R.id.search_input)
    EditText mSearchInput;
    @BindView(R.id.clear_search)
    ImageButton mClearSearch;
    @BindView(R.id.listGenre)
    GridView mGridGenre;
    @BindView(R.id.title_search) SilapakonTextViewBold mTitleSearch;
    @BindView(R.id.nav_search)
    TabLayout tabSearchs;
    @BindView(R.id.tvChoose)
    SilapakonTextView txtChoose;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingView;
    @BindView(R.id.view_pager_search)
    ViewPager view_pager_search;
    private InputMethodManager imm;
    private GenreGridAdapter adapter;
    private SearchPagerAdapter adapterSearch;
    private ArrayList<Genre> nameGenres;
    private ArrayList<String> imgGenres;
    /**
     * Running total of measured tab widths plus paddings, and the number of tabs measured so far.
     * applyFilter resets both before each measuring pass, and each tab's posted runnable adds to
     * them.
     */
    int widthTab = 0;
    int count = 0;

    /**
     * Set by the keyboard layout listener in initAll; applyFilter reloads the genre grid for empty
     * text only while this is false.
     */
    private boolean isShowKB;
    /**
     * Type received from the intent or bus event; it decides novel versus comic genres, the icon
     * URL base and the default tab.
     */
    private int fragmentType;
    /**
     * Current search text. When non-empty, initData applies it as a filter; clearing the search
     * resets it to empty.
     */
    private String filterStr;

    @OnClick(R.id.title_search)
    public void clickSearch() {
        // Posting defers the click on the input until the current click on the title has finished
        // dispatching.
        mSearchInput.post(new Runnable() {
            @Override
            public void run() {
                mSearchInput.performClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call and the fullscreen
        // flags come before super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Utils.ToastAnalyticTrace("AOSVIEW", "SEARCH");
        setContentView(R.layout.toon_search_activity);
        // Binding must come before initAll, which uses the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            initAll(intent.getIntExtra("TYPE_ACTIONBAR", 0),
                    intent.getStringExtra("FILTER_STRING"));
        }
        // Registered so searchOther receives ToonSearchBusEvent posts; it is unregistered in
        // onDestroy.
        ComicoApplication.registerBus(this);
    }

    /**
     * Also rerun by searchOther, so each call replaces the pager adapter and re-reads the type and
     * filter.
     */
    private void initAll(int fragmentType, String filter) {
        this.fragmentType = fragmentType;
        filterStr = filter;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (fragmentType == 101 || fragmentType == 105) {
            isNovel = true;
            mTitleSearch.setText(R.string.title_novel_search);
        } else {
            isNovel = false;
            mTitleSearch.setText(R.string.title_toon_search);
        }

        // The bold span covers the whole hint string, so the entire hint renders in the app
        // typeface.
        BoldTypefaceSpan SilapakonSpan = new BoldTypefaceSpan(ComicoApplication.typeface);
        SpannableString ssbSearch = new SpannableString(getString(R.string.hint_toon_search));
        ssbSearch.setSpan(SilapakonSpan, 0, ssbSearch.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mSearchInput.setHint(ssbSearch);

        // The adapter gets the type and filter so it can create result pages, and gets this
        // activity as the title updater so pages can refresh tab counts.
        adapterSearch = new SearchPagerAdapter(getSupportFragmentManager(), this, fragmentType, filter)
                .setTitleUpdate(this);
        // Keeps pages within three positions of the current one alive instead of recreating them
        // on swipes.
        view_pager_search.setOffscreenPageLimit(3);
        view_pager_search.setAdapter(adapterSearch);
        tabSearchs.setupWithViewPager(view_pager_search);
        tabSearchs.setOnTabSelectedListener(this);

        // A starting filter hides the search icon and fills the input; the filter itself is
        // applied later by initData.
        if (!TextUtils.isEmpty(filter)) {
            mSearchInput.setCompoundDrawables(null, null, null, null);
            mSearchInput.setText(filter);
        }

        mLayoutTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener fires only once, which makes initData run a single
                // time after mLayoutTop's first layout.
                mLayoutTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initData();
            }
        });

        // Treats a large gap between root height and visible frame as an open soft keyboard
        ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (null != activityRootView) {
                            Rect r = new Rect();
                            activityRootView
                                    .getWindowVisibleDisplayFrame(r);
                            // Example: a root of 1920 pixels with a visible frame from 0 to 1100
                            // gives a difference of 820, which counts as an open keyboard only if
                            // it exceeds the max_dif dimen.
                            int heightDiff =
                                    activityRootView.getRootView()
                                            .getHeight() - (r.bottom - r.top);
                            int MAX_DIF =
                                    getResources()
                                            .getDimensionPixelOffset(
                                                    R.dimen.max_dif_visibility_of_main_layout);
                            isShowKB = heightDiff > MAX_DIF;
                        }
                    }
                };

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                keyboardLayoutListener);

    }

    private void initData() {
        // Both branches end in intGenre; only the cached list they read and the fetch call differ.
        if (fragmentType == 101 || fragmentType == 105) {
            // The genre list is fetched only when not cached. On error the loading view is hidden
            // and the grid is left as it is.
            if (BaseVO.mGenreNovelList == null) {
                Utils.getNovelGenreList(new EventListener.BaseListener<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        mLoadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete(String s) {
                        intGenre();
                    }
                });
            } else {
                intGenre();
            }
        } else {
            if (BaseVO.mGenreList == null) {
                Utils.getGenreList(new EventListener.BaseListener<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        mLoadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete(String s) {
                        intGenre();
                    }
                });
            } else {
                intGenre();
            }
        }
        // Runs right after the genre load starts, not after it completes, so the result tabs can
        // show while genres are still loading.
        if (!TextUtils.isEmpty(filterStr)) {
            applyFilter(filterStr);
        }

    }

    public void afterTextChanged() {
    }

    /**
     * Every text change goes through applyFilter, which also handles the empty-text case.
     */
    public void textChanged(CharSequence s) {
        applyFilter(s);
    }

    @OnItemClick(R.id.listGenre)
    public void itemClick(AdapterView<?> adapterView, int position) {
        // Only the genre grid is handled; any other view id is ignored.
        switch (adapterView.getId()) {
            case R.id.listGenre:
                // nameGenres must already be set by intGenre's onPostExecute. The clicked genre's
                // name is both the extra passed to PageTitleList and the analytics label.
                String genreName = nameGenres.get(position).getName();
                Intent intent = new Intent(this,
                        PageTitleList.class);
                intent.putExtra("titleName", genreName);
                intent.putExtra("TYPE_ACTIONBAR", fragmentType);
                startActivity(intent);
                Utils.ToastAnalyticTrace(isNovel ? "AOS_CLK_SEARCH_NOVEL" : "AOS_CLK_SEARCH_COMIC",
                        "CATEGORY", "CATEGORY", genreName);
                break;
            default:
                break;
        }

    }

    @OnTouch(R.id.listGenre)
    public boolean touchGrid(final MotionEvent event) {
        // Returning true for ACTION_MOVE consumes drags so the grid does not scroll, while down
        // and up events still reach it, so taps keep working.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    @OnFocusChange(R.id.search_input)
    public void focusChange(boolean hasFocus) {
        // Focus removes the search icon, while losing focus restores it on the left only when the
        // input is empty.
        if (hasFocus) {
            mSearchInput.setCompoundDrawables(null, null, null, null);
        } else if (mSearchInput.getText().length() == 0) {
            mSearchInput.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_search_gray, 0, 0, 0);
        }
    }

    @OnClick({R.id.clear_search, R.id.layout_search_input})
    public void clickLayoutSearch(View v) {
        switch (v.getId()) {
            case R.id.clear_search:
                // filterStr is reset first so the later initData does not reapply the old filter.
                // The keyboard is then hidden and the loading view stays shown until intGenre's
                // onPostExecute hides it.
                filterStr = "";
                mSearchInput.setText("");
                mClearSearch.setVisibility(View.GONE);
                mSearchInput.clearFocus();
                imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(), 0);
                mLoadingView.setVisibility(View.VISIBLE);
                initData();
                break;
            case R.id.layout_search_input:
                // The 50 ms delay lets the click finish before focus is requested and the keyboard
                // is forced open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSearchInput.requestFocus();
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }, 50);
                break;
        }
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        finish();
    }

    private void intGenre() {

        // Read on the UI thread before the task starts, because the view is not touched from the
        // background thread.
        final int colum = mGridGenre.getNumColumns();

        // THREAD_POOL_EXECUTOR runs this task in parallel with other AsyncTasks instead of
        // queueing it on the default serial executor.
        new AsyncTask<Void, Void, Void>() {
            // Lists built by this task only; they replace the activity's lists in onPostExecute.
            private ArrayList<Genre> nameGenres;
            private ArrayList<String> imgGenres;

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                ToonSearchActivity.this.nameGenres = nameGenres;
                ToonSearchActivity.this.imgGenres = imgGenres;
                // Each run builds a new adapter from the fresh lists rather than updating the old
                // one. The loading view is hidden only here or in initData's onError callbacks.
                adapter = new GenreGridAdapter(mGridGenre,
                        getApplicationContext(), nameGenres, imgGenres, colum);
                mGridGenre.setAdapter(adapter);
                mLoadingView.setVisibility(View.GONE);
            }

            @Override
            protected Void doInBackground(Void... params) {
                // The task's own genre lists are filled here and handed to the activity only on
                // the UI thread, so lists the grid is showing are never changed in the background.
                if (nameGenres != null) {
                    nameGenres.clear();
                } else {
                    nameGenres = new ArrayList<>();
                }

                if (imgGenres != null) {
                    imgGenres.clear();
                } else {
                    imgGenres = new ArrayList<>(nameGenres.size());
                }

                if (fragmentType == 101 || fragmentType == 105) {
                    if (BaseVO.mGenreNovelList != null && BaseVO.mGenreNovelList.getData() != null) {
                        for (Genre genreNovel : BaseVO.mGenreNovelList.getData().getList()) {
                            nameGenres.add(genreNovel);
                            // The icon URL is the type's base URL, then the genre id, then the
                            // extension string; for example, base B, id 7 and extension E give
                            // B7E.
                            String iconUrl = Utils.getURLGenreIcon(fragmentType)
                                    + genreNovel.getId()
                                    + getString(R.string.extension_genre);
                            imgGenres.add(iconUrl);
                        }
                    }
                } else {
                    if (BaseVO.mGenreList != null && BaseVO.mGenreList.getData() != null && BaseVO.mGenreList.getData().getList() != null) {
                        for (Genre genre : BaseVO.mGenreList.getData().getList()) {
                            nameGenres.add(genre);
                            String iconUrl = Utils.getURLGenreIcon(fragmentType)
                                    + genre.getId()
                                    + getString(R.string.extension_genre);
                            imgGenres.add(iconUrl);
                        }
                    }
                }

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public Pages getCurrentMenu() {
        // Reports Search as the current page to the base activity.
        return Pages.Search;
    }

    /**
     * Only tabs with non-empty text are measured. If any tab's text is empty, count never reaches
     * the tab count in that pass and no tab is widened.
     */
    private void calculateTabWidth(final TabLayout.Tab tab, String message) {
        if (!TextUtils.isEmpty(message)) {
            View customView = tab.getCustomView();
            // Posting waits until the custom view has been measured, so getMeasuredWidth returns
            // its laid-out width.
            customView.post(new Runnable() {
                @Override
                public void run() {
                    widthTab += tab.getCustomView().getMeasuredWidth();
                    try {
                        // TabLayout does not expose its tab paddings, so they are read via reflection
                        Field mTabPaddingStart = TabLayout.class.getDeclaredField("mTabPaddingStart");
                        Field mTabPaddingEnd = TabLayout.class.getDeclaredField("mTabPaddingEnd");
                        mTabPaddingStart.setAccessible(true);
                        mTabPaddingEnd.setAccessible(true);
                        // If the reflection throws, the exception is printed and only the view
                        // widths are summed for this tab.
                        widthTab += mTabPaddingStart.getInt(tabSearchs) + mTabPaddingEnd.getInt(tabSearchs);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    count++;
                    // Once all tabs are measured, spread the remaining screen width evenly over them
                    if (count == tabSearchs.getTabCount()) {
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        final int width = displaymetrics.widthPixels;
                        // Example: on a 1080 pixel screen with three tabs totalling 780 pixels,
                        // 300 pixels remain, so each custom view grows by 100. With 301 left, the
                        // integer division still gives 100 and one pixel stays unused. If the tabs
                        // already fill the screen, nothing changes.
                        if (widthTab < width) {
                            int plusWith = width - widthTab;
                            plusWith /= tabSearchs.getTabCount();
                            for (int i = 0; i < tabSearchs.getTabCount(); i++) {
                                final TabLayout.Tab tab = tabSearchs.getTabAt(i);
                                if (tab.getCustomView() != null) {
                                    // Casts to LinearLayout params, so the custom view must sit in
                                    // a LinearLayout parent. Its new width is its measured width
                                    // plus the share.
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getCustomView().getLayoutParams();
                                    params.width = tab.getCustomView().getMeasuredWidth() + plusWith;
                                    tab.getCustomView().setLayoutParams(params);
                                }

                            }
                        }
                    }

                }
            });
        }
    }

    private void applyFilter(CharSequence s) {
        // Empty text shows the genre area and the choose label and hides the tabs. Non-empty text
        // hides those and shows the tabs, keeping the tab bar only when there is more than one
        // tab.
        if (TextUtils.isEmpty(s)) {
            layoutTab.setVisibility(View.VISIBLE);
        } else {
            layoutTab.setVisibility(tabSearchs.getTabCount() > 1 ? View.VISIBLE : View.GONE);
        }
        tabSearchs.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        txtChoose.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        relaSearch.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);

        // The adapter receives the new filter before the custom tab views are rebuilt from it.
        adapterSearch.setFilter(s.toString());
        tabSearchs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabSearchs.invalidate();

        // Reset before the loop because each calculateTabWidth call posts a runnable that adds to
        // these shared fields.
        widthTab = 0;
        count = 0;
        for (int i = 0; i < tabSearchs.getTabCount(); i++) {
            TabLayout.Tab tab = tabSearchs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapterSearch.getTabView(i));
                // The custom view is newly set, so the current page's tab is marked selected by
                // hand.
                if (i == view_pager_search.getCurrentItem()) {
                    final View customView = tab.getCustomView();
                    if (customView != null) {
                        customView.setSelected(true);
                    }
                }
                calculateTabWidth(tab, tab.getText().toString());
            }
        }

        // After 100 ms the default tab for the type is selected: types 100, 101 and unknown types
        // go to tab 0, types 103 and 105 to tab 1, and type 102 to tab 2. Any exception, such as
        // one from a missing tab, is caught and the selection is skipped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (fragmentType) {
                        case 100:
                            tabSelected = 0;
                            break;
                        case 101:
                            tabSelected = 0;
                            break;
                        case 102:
                            tabSelected = 2;
                            break;
                        case 103:
                            tabSelected = 1;
                            break;
                        case 105:
                            tabSelected = 1;
                            break;
                        default:
                            tabSelected = 0;
                            break;
                    }
                    tabSearchs.getTabAt(tabSelected).select();
                } catch (Exception e) {
                }
            }
        }, 100);


        // Empty text reloads the genres only while the keyboard is hidden. Otherwise, including
        // empty text while the keyboard is open, the clear button is made visible.
        if (TextUtils.isEmpty(s) && !isShowKB) {
            mSearchInput.clearFocus();
            if (mClearSearch.getVisibility() == View.VISIBLE) {
                mClearSearch.setVisibility(View.GONE);
            }
            initData();
        } else {
            if (mClearSearch.getVisibility() == View.GONE) {
                mClearSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Logs only on a change of position. applyFilter's delayed selection sets tabSelected
        // before selecting, so that selection is not logged. The position also indexes the
        // analytics tab data array.
        if (tab.getPosition() != tabSelected) {
            tabSelected = tab.getPosition();
            Utils.ToastAnalyticTrace(isNovel ? "AOS_CLK_SEARCH_NOVEL" : "AOS_CLK_SEARCH_COMIC",
                    "KEYWORD", "TAB", TraceConstant.AOS_CLK_SEARCH_COMIC_KEYWORD_TAB_DATA[tabSelected]);
        }
        // The pager is moved on every selection, whether or not the position changed.
        view_pager_search.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void updateTabTitle(int fragmentType) {
        // The parameter is used as a tab index. Indexes past the last tab are ignored, as are tabs
        // without a custom view.
        if (tabSearchs.getTabCount() > fragmentType) {
            TabLayout.Tab tab = tabSearchs.getTabAt(fragmentType);
            if (tab.getCustomView() != null) {
                TextView custom_text = tab.getCustomView().findViewById(R.id.custom_text);
                custom_text.setText(getTitle(fragmentType));
            }
        }
    }

    @Override
    protected boolean isObser() {
        return true;
    }

    public CharSequence getTitle(int position) {
        SearchPageFragment searchPageFragment = (SearchPageFragment) adapterSearch.getItem(position);
        int titleId = 0;
        switch (position) {
            case 0:
                titleId = R.string.comic_title;
                break;
            case 1:
                titleId = R.string.book_title;
                break;
            case 2:
                titleId = R.string.league_title;
                break;
            case 3:
                titleId = R.string.novel_title;
                break;
            case 4:
                titleId = R.string.e_novel_title;
                break;
        }
        // Example: position 1 whose fragment reports 12 results gives the book title followed by "
        // (12)". The adapter item at the position must be a SearchPageFragment.
        return getString(titleId) + " (" + searchPageFragment.getCount() + ")";
    }

    @Override
    protected void onDestroy() {
        // Logs the close event and leaves the bus before the base class tears down.
        Utils.ToastAnalyticTrace(isNovel ? "AOS_CLK_SEARCH_NOVEL" : "AOS_CLK_SEARCH_COMIC", "CLOSE");
        ComicoApplication.unRegisterBus(this);
        super.onDestroy();
    }

    @Subscribe
    public void searchOther(ToonSearchBusEvent eventSearch) {
        // A posted event reruns initAll with the event's type and filter, rebuilding the pager and
        // reloading genres after the next layout.
        if (eventSearch != null) {
            initAll(eventSearch.getFragmentType(), eventSearch.getFilterStr());
        }
    }


}
