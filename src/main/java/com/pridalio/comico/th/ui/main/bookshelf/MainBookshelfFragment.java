/*
 * Shows the bookshelf screen: a sub tab bar with four groups (favourite, history, purchased,
 * downloaded), a row of four book-type filter buttons, and a ViewPager with one page per
 * group-and-type pair plus one downloaded page. Pager positions follow the BookshelfPage
 * declaration order, and the adapter maps each position back to its page, its tab group and the
 * list fragment to show. Tab taps, filter taps and swipes all end in a page index.
 * openTabWithPageType and the page listener then call updateTabUi so the tab, the highlighted
 * filter and the filter row's visibility match the visible page.
 */
package com.pridalio.comico.th.ui.main.bookshelf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.events.ScreenViewAnalyticEvent;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.download.fragment.ArticleListDownLoadListFragment;
import com.pridalio.comico.th.ui.main.BookType;
import com.pridalio.comico.th.ui.main.MainActionSubTabView;
import com.pridalio.comico.th.ui.main.MainBookShelfFavHistoryFragment;
import com.pridalio.comico.th.ui.main.MainPurchasedFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainBookshelfFragment extends BaseFragment {
    @BindView(R.id.subTabLayout)
    MainActionSubTabView subTabLayout;

    @BindView(R.id.viewPagerBookshelf)
    ViewPager viewPagerBookshelf;

    /**
     * The whole filter row, hidden while the downloaded page is shown because that page has no
     * book-type variants.
     */
    @BindView(R.id.filter_layout_book_shelf)
    View bookTypeFilterLayout;

    @BindView(R.id.vgFilterWebComic)
    View vgFilterWebComic;

    @BindView(R.id.vgFilterEComic)
    View vgFilterEComic;

    @BindView(R.id.vgFilterWebNovel)
    View vgFilterWebNovel;

    @BindView(R.id.vgFilterENovel)
    View vgFilterENovel;

    /**
     * Stays null until initView runs from onViewCreated; onFilterClick, openTabWithPageType and
     * the page listener return early while it is null, so initView must build it before initSubTab
     * opens the first page.
     */
    private BookshelfPagerAdapter bookshelfPagerAdapter = null;

    /**
     * Tab entries in display order, so a position in this list is the sub tab index used by
     * getTabIndex and onSelectedTab. initSubTab fills it and clears it first, so a recreated view
     * does not get duplicate entries.
     */
    private final List<BookshelfTabItem> tabItems = new ArrayList<>();

    /**
     * No arguments are put in the Bundle; it only gives the fragment a non-null argument set.
     */
    public static MainBookshelfFragment newInstance() {
        Bundle args = new Bundle();
        MainBookshelfFragment fragment = new MainBookshelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.main_bookshelf_fragment;
    }

    /**
     * Top-level tab groups; getTypeFromIndex maps each BookshelfPage to exactly one of these.
     */
    enum BookshelfTab {
        FAVOURITE, HISTORY, PURCHASED, DOWNLOADED
    }

    /**
     * Pairs a tab group with its localized title for the sub tab bar.
     */
    static class BookshelfTabItem {
        private final BookshelfTab value;
        private final String title;

        public BookshelfTabItem(BookshelfTab value, String title) {
            this.value = value;
            this.title = title;
        }

        public BookshelfTab getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Turns a filter tap into the page for the current tab group and the tapped book type; for
     * example, on the Purchased tab, tapping the E-novel filter opens PURCHASED_E_NOVEL. On the
     * downloaded page no inner case matches, so the tap does nothing, and the row is hidden there
     * anyway.
     */
    @OnClick({R.id.vgFilterWebComic, R.id.vgFilterENovel, R.id.vgFilterEComic, R.id.vgFilterWebNovel})
    void onFilterClick(View view) {
        if (bookshelfPagerAdapter == null)
            return;

        // The group comes from the visible page rather than from tabItems, so it is correct even
        // when the tab list is empty.
        BookshelfTab currentTab = bookshelfPagerAdapter.getTypeFromIndex(viewPagerBookshelf.getCurrentItem());
        switch (view.getId()) {
            case R.id.vgFilterWebComic:
                switch (currentTab) {
                    case FAVOURITE:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.FAVOURITE_WEB_COMIC);
                        break;
                    case HISTORY:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.HISTORY_WEB_COMIC);
                        break;
                    case PURCHASED:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.PURCHASED_WEB_COMIC);
                        break;
                }
                break;

            case R.id.vgFilterEComic:
                switch (currentTab) {
                    case FAVOURITE:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.FAVOURITE_E_COMIC);
                        break;
                    case HISTORY:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.HISTORY_E_COMIC);
                        break;
                    case PURCHASED:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.PURCHASED_E_COMIC);
                        break;
                }
                break;

            case R.id.vgFilterWebNovel:
                switch (currentTab) {
                    case FAVOURITE:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.FAVOURITE_WEB_NOVEL);
                        break;
                    case HISTORY:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.HISTORY_WEB_NOVEL);
                        break;
                    case PURCHASED:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.PURCHASED_WEB_NOVEL);
                        break;
                }
                break;

            case R.id.vgFilterENovel:
                switch (currentTab) {
                    case FAVOURITE:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.FAVOURITE_E_NOVEL);
                        break;
                    case HISTORY:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.HISTORY_E_NOVEL);
                        break;
                    case PURCHASED:
                        openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.PURCHASED_E_NOVEL);
                        break;
                }
                break;
        }
    }

    /**
     * Moves the pager and then refreshes the tab and filter state directly. It does not wait for
     * onPageSelected, because ViewPager does not report that when the target page is already
     * current, for example when the active filter is tapped again.
     */
    private void openTabWithPageType(BookshelfPagerAdapter.BookshelfPage pageType) {
        if (bookshelfPagerAdapter == null)
            return;

        // The index is the enum ordinal. It equals the pager position only because the adapter
        // holds BookshelfPage.values() in declaration order; for example, PURCHASED_E_NOVEL has
        // ordinal 11 and is page 11.
        int index = bookshelfPagerAdapter.getIndexFromPage(pageType);
        viewPagerBookshelf.setCurrentItem(index, true);
        updateTabUi(bookshelfPagerAdapter.getTypeFromIndex(index), bookshelfPagerAdapter.getPageTypeFromIndex(index));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Both calls run on every view creation, so the screen-view event is logged once per
        // onViewCreated, including when the view is rebuilt.
        initView();
        fireEventBookshelf();
    }

    private void fireEventBookshelf() {
        ScreenViewAnalyticEvent event = ScreenViewAnalyticEvent.createBookshelfScreenEvent();
        AppAnalytics.getInstance().logEvent(event);
    }

    private void initView() {
        // Only onPageSelected does any work: it keeps the tab bar and filter row in step when the
        // user swipes between pages.
        viewPagerBookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (bookshelfPagerAdapter == null)
                    return;

                updateTabUi(bookshelfPagerAdapter.getTypeFromIndex(position), bookshelfPagerAdapter.getPageTypeFromIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The child fragment manager makes the page fragments belong to this fragment. Passing the
        // full values() list in enum order is what makes ordinal-based indexing match pager
        // positions.
        bookshelfPagerAdapter = new BookshelfPagerAdapter(getChildFragmentManager(), Arrays.asList(BookshelfPagerAdapter.BookshelfPage.values()));
        viewPagerBookshelf.setAdapter(bookshelfPagerAdapter);

        // Tab titles need an Activity for string lookup. Without one, tabItems stays empty,
        // getTabIndex returns -1 and no first page is opened.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            initSubTab(activity);
        }
    }

    /**
     * Selects the group's tab and highlights exactly one filter, the one matching the page's book
     * type. The filter row is shown for every page except DOWNLOADED. For DOWNLOADED only the row
     * is hidden, and the filters keep their previous selection states.
     */
    private void updateTabUi(BookshelfTab tab, BookshelfPagerAdapter.BookshelfPage pageType) {
        // The index is -1 when tabItems has not been filled.
        int index = getTabIndex(tab);
        subTabLayout.setCurrentIndex(index, false);

        boolean isVisible = true;
        switch (pageType) {
            case FAVOURITE_WEB_COMIC:
            case HISTORY_WEB_COMIC:
            case PURCHASED_WEB_COMIC:
                vgFilterWebComic.setSelected(true);
                vgFilterEComic.setSelected(false);
                vgFilterENovel.setSelected(false);
                vgFilterWebNovel.setSelected(false);
                break;

            case FAVOURITE_E_COMIC:
            case HISTORY_E_COMIC:
            case PURCHASED_E_COMIC:
                vgFilterWebComic.setSelected(false);
                vgFilterEComic.setSelected(true);
                vgFilterENovel.setSelected(false);
                vgFilterWebNovel.setSelected(false);
                break;

            case FAVOURITE_WEB_NOVEL:
            case HISTORY_WEB_NOVEL:
            case PURCHASED_WEB_NOVEL:
                vgFilterWebComic.setSelected(false);
                vgFilterEComic.setSelected(false);
                vgFilterWebNovel.setSelected(true);
                vgFilterENovel.setSelected(false);
                break;

            case FAVOURITE_E_NOVEL:
            case HISTORY_E_NOVEL:
            case PURCHASED_E_NOVEL:
                vgFilterWebComic.setSelected(false);
                vgFilterEComic.setSelected(false);
                vgFilterWebNovel.setSelected(false);
                vgFilterENovel.setSelected(true);
                break;

            case DOWNLOADED:
                isVisible = false;
                break;
        }

        if (isVisible) {
            bookTypeFilterLayout.setVisibility(View.VISIBLE);
        } else {
            bookTypeFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search over tabItems; returns the first position whose value is the given tab, or -1
     * when none matches.
     */
    private int getTabIndex(BookshelfTab tab) {
        int index;
        for (index = 0; index < tabItems.size(); index++) {
            if (tab == tabItems.get(index).value) {
                return index;
            }
        }
        return -1;
    }

    /**
     * The order of the adds sets tab positions 0 to 3. onSelect reports those positions back as
     * ids, and they are used as indexes into tabItems.
     */
    private void initSubTab(final Activity activity) {
        tabItems.clear();
        tabItems.add(new BookshelfTabItem(BookshelfTab.FAVOURITE, activity.getString(R.string.tab_bookshelf_favorite)));
        tabItems.add(new BookshelfTabItem(BookshelfTab.HISTORY, activity.getString(R.string.tab_bookshelf_history)));
        tabItems.add(new BookshelfTabItem(BookshelfTab.PURCHASED, activity.getString(R.string.tab_bookshelf_purchase)));
        tabItems.add(new BookshelfTabItem(BookshelfTab.DOWNLOADED, activity.getString(R.string.download_string)));

        // Titles are passed in tabItems order, so each tab bar position lines up with the entry of
        // the same index.
        List<String> items = new ArrayList<>();
        for (BookshelfTabItem item : tabItems) {
            items.add(item.getTitle());
        }
        subTabLayout.setItem(0, false, items.toArray(new String[0]));
        subTabLayout.setOnTabMenuListener(new MainActionSubTabView.OnTabMenuListner() {
            @Override
            public void onWatcher(CharSequence text) {

            }

            @Override
            public void onSelect(int id) {
                onSelectedTab(id);
            }
        });

        // Opens the first tab's default page so the pager, tab bar and filter row agree from the
        // start.
        onSelectedTab(0);
    }

    /**
     * Ids outside tabItems are ignored. Each group opens its web-comic page first, so switching
     * tabs resets the filter to web comic; DOWNLOADED has a single page.
     */
    private void onSelectedTab(int index) {
        if (index < 0 || index >= tabItems.size())
            return;
        BookshelfTabItem item = tabItems.get(index);
        switch (item.value) {
            case FAVOURITE:
                openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.FAVOURITE_WEB_COMIC);
                break;
            case HISTORY:
                openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.HISTORY_WEB_COMIC);
                break;
            case PURCHASED:
                openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.PURCHASED_WEB_COMIC);
                break;
            case DOWNLOADED:
                openTabWithPageType(BookshelfPagerAdapter.BookshelfPage.DOWNLOADED);
                break;
        }
    }

    /**
     * Pager adapter over a fixed list of pages. It builds one fragment per position and translates
     * positions to a page and a tab group.
     */
    static class BookshelfPagerAdapter extends FragmentPagerAdapter {
        private final List<BookshelfPage> bookshelfPages;

        enum BookshelfPage {
            FAVOURITE_WEB_COMIC, FAVOURITE_E_COMIC, FAVOURITE_WEB_NOVEL, FAVOURITE_E_NOVEL,
            HISTORY_WEB_COMIC, HISTORY_E_COMIC, HISTORY_WEB_NOVEL, HISTORY_E_NOVEL,
            PURCHASED_WEB_COMIC, PURCHASED_E_COMIC, PURCHASED_WEB_NOVEL, PURCHASED_E_NOVEL,
            DOWNLOADED
        }

        public BookshelfPagerAdapter(FragmentManager fm, List<BookshelfPage> bookshelfPages) {
            // Only the visible page's fragment is moved to RESUMED; off-screen page fragments go
            // no further than STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // The list is copied so later changes to the caller's list cannot shift page
            // positions.
            this.bookshelfPages = new ArrayList<>(bookshelfPages);
        }

        /**
         * Returns the declaration position and does not search bookshelfPages. The two agree only
         * while the list holds every value in enum order.
         */
        public int getIndexFromPage(BookshelfPage bookshelfPage) {
            return bookshelfPage.ordinal();
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the list.
         */
        public BookshelfPage getPageTypeFromIndex(int index) {
            return bookshelfPages.get(index);
        }

        /**
         * Collapses the four book-type pages of each group into their tab; for example, index 5 is
         * HISTORY_E_COMIC, which gives HISTORY. The final return is reached only if the page
         * matches no case.
         */
        public BookshelfTab getTypeFromIndex(int index) {
            BookshelfPage page = getPageTypeFromIndex(index);
            switch (page) {
                case FAVOURITE_WEB_COMIC:
                case FAVOURITE_E_COMIC:
                case FAVOURITE_WEB_NOVEL:
                case FAVOURITE_E_NOVEL:
                    return BookshelfTab.FAVOURITE;

                case HISTORY_WEB_COMIC:
                case HISTORY_E_COMIC:
                case HISTORY_WEB_NOVEL:
                case HISTORY_E_NOVEL:
                    return BookshelfTab.HISTORY;

                case PURCHASED_WEB_COMIC:
                case PURCHASED_E_COMIC:
                case PURCHASED_WEB_NOVEL:
                case PURCHASED_E_NOVEL:
                    return BookshelfTab.PURCHASED;

                case DOWNLOADED:
                    return BookshelfTab.DOWNLOADED;
            }

            return BookshelfTab.FAVOURITE;
        }

        /**
         * Favourite and history pages share one fragment class. They are told apart by the first
         * argument (0 for favourite pages, 1 for history pages) together with the book type.
         * Purchased pages use their own fragment, and DOWNLOADED uses the download list.
         */
        @Override
        public Fragment getItem(int position) {
            switch (bookshelfPages.get(position)) {
                case FAVOURITE_WEB_COMIC:
                    return MainBookShelfFavHistoryFragment.newInstance(0, BookType.WEB_COMIC);

                case HISTORY_WEB_COMIC:
                    return MainBookShelfFavHistoryFragment.newInstance(1, BookType.WEB_COMIC);

                case PURCHASED_WEB_COMIC:
                    return MainPurchasedFragment.newInstance(BookType.WEB_COMIC);

                case FAVOURITE_E_COMIC:
                    return MainBookShelfFavHistoryFragment.newInstance(0, BookType.E_COMIC);

                case HISTORY_E_COMIC:
                    return MainBookShelfFavHistoryFragment.newInstance(1, BookType.E_COMIC);

                case PURCHASED_E_COMIC:
                    return MainPurchasedFragment.newInstance(BookType.E_COMIC);

                case FAVOURITE_WEB_NOVEL:
                    return MainBookShelfFavHistoryFragment.newInstance(0, BookType.WEB_NOVEL);

                case HISTORY_WEB_NOVEL:
                    return MainBookShelfFavHistoryFragment.newInstance(1, BookType.WEB_NOVEL);

                case PURCHASED_WEB_NOVEL:
                    return MainPurchasedFragment.newInstance(BookType.WEB_NOVEL);

                case FAVOURITE_E_NOVEL:
                    return MainBookShelfFavHistoryFragment.newInstance(0, BookType.E_NOVEL);

                case HISTORY_E_NOVEL:
                    return MainBookShelfFavHistoryFragment.newInstance(1, BookType.E_NOVEL);

                case PURCHASED_E_NOVEL:
                    return MainPurchasedFragment.newInstance(BookType.E_NOVEL);

                case DOWNLOADED:
                    return ArticleListDownLoadListFragment.newInstance();

            }

            return null;
        }

        /**
         * With the full enum list this is 13 pages: twelve group-and-type pages plus one
         * downloaded page.
         */
        @Override
        public int getCount() {
            return bookshelfPages.size();
        }
    }
}
