/*
 * Shows nine swipeable web novel list pages with a matching row of sub tabs, opening on the tab
 * passed to newInstance. Once the view exists, initView builds one item list and gives it to both
 * the ViewPager adapter and the sub tab view, so a page index and a tab index name the same item.
 * MainWeeklyTabHelper picks the starting index. Two listeners then keep the tab and the page in
 * step. Each page is a MainListFragment built from its item's key.
 */
package com.pridalio.comico.th.ui.main.novel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.main.MainActionSubTabView;
import com.pridalio.comico.th.ui.main.MainListFragment;
import com.pridalio.comico.th.ui.main.comic.MainWebTitlePagerItem;
import com.pridalio.comico.th.ui.main.comic.MainWeeklyTabHelper;
import com.pridalio.comico.th.ui.main.comic.WeeklySelectedTab;
import com.pridalio.comico.th.utils.OnInfinitePageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class MainWebNovelFragment extends BaseFragment {
    /**
     * Argument key that newInstance writes and getCurrentSelectedTab reads back.
     */
    private static final String SELECTED_TAB_KEY = "selected_tab_key";
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.subTabLayout)
    MainActionSubTabView subTabLayout;

    /**
     * The tab goes into the fragment arguments as a Serializable, so the framework restores it if
     * the fragment is recreated.
     */
    public static MainWebNovelFragment newInstance(WeeklySelectedTab selectedTab) {
        Bundle args = new Bundle();
        MainWebNovelFragment fragment = new MainWebNovelFragment();
        args.putSerializable(SELECTED_TAB_KEY, selectedTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.main_webnovel_fragment;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initView();
    }

    /**
     * The item list is built once and shared, so the pager pages and the tab titles line up index
     * for index.
     */
    private void initView() {
        FragmentActivity context = getActivity();
        // Without an activity there is no Context to load the tab titles, so the view is left
        // without pager and tabs.
        if (context == null) return;
        WeeklySelectedTab currentSelectedTab = getCurrentSelectedTab();
        List<MainWebTitlePagerItem> mainWebComicPagerItems =  buildMainWebNovelPagerItems(context);
        MainWeeklyTabHelper mainWeeklyTabHelper = new MainWeeklyTabHelper();
        // A negative index makes both initViewPager and initSubTab skip setting the selection.
        int selectedTabIndex = mainWeeklyTabHelper.getTabIndex(mainWebComicPagerItems, currentSelectedTab);
        initViewPager(mainWebComicPagerItems,selectedTabIndex);
        initSubTab(mainWebComicPagerItems, selectedTabIndex);
        setupTabLayoutPagerListeners();
    }

    /**
     * Falls back to TOP50 when the fragment has no arguments or the key holds nothing.
     */
    private WeeklySelectedTab getCurrentSelectedTab() {
        Bundle bundle = getArguments();

        WeeklySelectedTab currentSelectedTab = null;
        if (bundle != null) {
            currentSelectedTab = (WeeklySelectedTab) bundle.getSerializable(SELECTED_TAB_KEY);
        }
        if (currentSelectedTab == null) {
            currentSelectedTab = WeeklySelectedTab.TOP50;
        }
        return currentSelectedTab;
    }

    /**
     * Titles are collected in item order. The sub tab view is not filled when the list is empty or
     * the index is negative.
     */
    private void initSubTab(List<MainWebTitlePagerItem> mainWebComicPagerItems, int selectedTabIndex) {
        List<String> titles = new ArrayList<>();
        for (MainWebTitlePagerItem item : mainWebComicPagerItems) {
           titles.add(item.getTitle());
        }
        if (!titles.isEmpty() && selectedTabIndex >= 0) {
            subTabLayout.setItem(selectedTabIndex, titles.toArray(new String[0]));
        }
    }

    /**
     * The offscreen limit equals the item count, so with nine items every page is kept alive once
     * created.
     */
    private void initViewPager(List<MainWebTitlePagerItem> mainWebComicPagerItems, int selectedTabIndex) {
        MainWebNovelPagerAdapter mainWebNovelPagerAdapter = new MainWebNovelPagerAdapter(getChildFragmentManager(), mainWebComicPagerItems);
        viewPager.setAdapter(mainWebNovelPagerAdapter);
        // This listener is added before the one in setupTabLayoutPagerListeners.
        viewPager.addOnPageChangeListener(new OnInfinitePageChangeListener(viewPager));
        viewPager.setOffscreenPageLimit(mainWebComicPagerItems.size());
        if (selectedTabIndex >= 0) {
            viewPager.setCurrentItem(selectedTabIndex);
        }
    }

    /**
     * A tab tap scrolls the pager with animation. A page change moves the tab highlight with false
     * as the second argument.
     */
    private void setupTabLayoutPagerListeners() {
        subTabLayout.setOnTabMenuListener(new MainActionSubTabView.OnTabMenuListner() {
            @Override
            public void onSelect(int index) {
                viewPager.setCurrentItem(index, true);
            }

            @Override
            public void onWatcher(CharSequence text) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                subTabLayout.setCurrentIndex(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page fragment is resumed.
     */
    private static class MainWebNovelPagerAdapter extends FragmentPagerAdapter {
        private final List<MainWebTitlePagerItem> mainWebNovelPagerItems;
        MainWebNovelPagerAdapter(FragmentManager fragmentManager, List<MainWebTitlePagerItem> mainWebNovelPagerItems) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // The list is copied, so changes the caller makes later cannot change getCount.
            this.mainWebNovelPagerItems = new ArrayList<>(mainWebNovelPagerItems);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            if (i >= 0 && i < mainWebNovelPagerItems.size()) {
                MainWebTitlePagerItem item = mainWebNovelPagerItems.get(i);
                int key = item.getKey();
                fragment = MainListFragment.newInstance(101,key);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mainWebNovelPagerItems.size();
        }

    }

    /**
     * Keys run 1 to 9 in list order, so each item's key is its position plus one.
     */
    private List<MainWebTitlePagerItem> buildMainWebNovelPagerItems(Context context){
        List<MainWebTitlePagerItem> items = new ArrayList<>();
        items.add(new MainWebTitlePagerItem(1, context.getString(R.string.top50)));
        items.add(new MainWebTitlePagerItem(2, context.getString(R.string.monday)));
        items.add(new MainWebTitlePagerItem(3, context.getString(R.string.tuesday)));
        items.add(new MainWebTitlePagerItem(4, context.getString(R.string.wednesday)));
        items.add(new MainWebTitlePagerItem(5, context.getString(R.string.thursday)));
        items.add(new MainWebTitlePagerItem(6, context.getString(R.string.friday)));
        items.add(new MainWebTitlePagerItem(7, context.getString(R.string.saturday)));
        items.add(new MainWebTitlePagerItem(8, context.getString(R.string.sunday)));
        items.add(new MainWebTitlePagerItem(9, context.getString(R.string.publish_finish)));
        return items;
    }
}
