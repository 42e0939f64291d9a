/*
 * Shows a swipeable pager of nine comic list pages (Top 50, each weekday from Monday to Sunday,
 * and finished titles) with a sub-tab strip kept in step with it. newInstance stores the requested
 * WeeklySelectedTab in the fragment arguments, and onViewCreated runs initView once the view is
 * bound. initView builds the pager items, asks MainWeeklyTabHelper which index to open on, then
 * sets up the pager, then the tab strip, and wires listeners last. Each page is a MainListFragment
 * that the adapter creates from the item's key.
 */
package com.pridalio.comico.th.ui.main.comic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pridalio.comico.th.utils.OnInfinitePageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class MainWebComicFragment extends BaseFragment{
    /**
     * Arguments key that newInstance writes the selected tab under and getCurrentSelectedTab reads
     * it from.
     */
    private static final String SELECTED_TAB_KEY = "selected_tab_key";

    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.subTabLayout) MainActionSubTabView subTabLayout;

    /**
     * Enum constants are Serializable, so the tab goes straight into the Bundle, and fragment
     * arguments are restored when Android recreates the fragment.
     */
    public static MainWebComicFragment newInstance(@NonNull WeeklySelectedTab selectedTab) {
        Bundle bundle = new Bundle();
        MainWebComicFragment fragment = new MainWebComicFragment();
        bundle.putSerializable(SELECTED_TAB_KEY, selectedTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Returns early with no activity because the tab titles need a Context. The pager's sync
     * listener is added only after setCurrentItem, so the first selection is not echoed to the tab
     * strip, which gets its start index from setItem instead.
     */
    private void initView() {
        FragmentActivity activity = getActivity();
        if(activity == null) return;
        WeeklySelectedTab currentSelectedTab = getCurrentSelectedTab();
        List<MainWebTitlePagerItem> titlePagerItems = buildMainWebComicPagerItems(activity);
        // getTabIndex returns -1 only for an empty list, so with the nine items built here
        // firstIndex is always between 0 and 8.
        int firstIndex = new MainWeeklyTabHelper().getTabIndex(titlePagerItems,
                currentSelectedTab);
        initViewPager(titlePagerItems, firstIndex);
        initSubTab(titlePagerItems,firstIndex);
        setupTabLayoutPagerListeners();
    }

    /**
     * Falls back to TOP50 when there are no arguments or no tab was stored under the key.
     */
    private WeeklySelectedTab getCurrentSelectedTab() {
        @Nullable Bundle bundle = getArguments();
        @Nullable WeeklySelectedTab selectedTab = null;
        if(bundle != null) {
            selectedTab = (WeeklySelectedTab)bundle.getSerializable(SELECTED_TAB_KEY);
        }
        if(selectedTab == null) selectedTab = WeeklySelectedTab.TOP50;
        return selectedTab;
    }

    /**
     * Titles are copied in pager order so that tab i stands for page i. Nothing is set when the
     * list is empty or the index is negative.
     */
    private void initSubTab(List<MainWebTitlePagerItem> titlePagerItems, int firstIndex) {
        List<String> tabItems = new ArrayList<>();
        for (MainWebTitlePagerItem item : titlePagerItems) {
            tabItems.add(item.getTitle());
        }
        if (!tabItems.isEmpty() && firstIndex >= 0) {
            subTabLayout.setItem(firstIndex, tabItems.toArray(new String[0]));
        }
    }

    /**
     * The adapter gets the child FragmentManager because the pages are nested in this fragment. An
     * offscreen limit equal to the item count (nine) keeps every page that has been created
     * instead of dropping distant ones.
     */
    private void initViewPager(List<MainWebTitlePagerItem> titlePagerItems, int firstIndex) {
        MainWebComicPagerAdapter adapter = new MainWebComicPagerAdapter(getChildFragmentManager(),
                titlePagerItems);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new OnInfinitePageChangeListener(viewPager));
        viewPager.setOffscreenPageLimit(titlePagerItems.size());
        if (firstIndex >= 0) {
            viewPager.setCurrentItem(firstIndex);
        }
    }

    /**
     * Two-way sync: a tab tap smooth-scrolls the pager, and a page selected by swiping moves the
     * tab strip with false as the second argument. Text from onWatcher is ignored.
     */
    private void setupTabLayoutPagerListeners() {
        subTabLayout.setOnTabMenuListener(new MainActionSubTabView.OnTabMenuListner() {
            @Override public void onSelect(int index) {
                viewPager.setCurrentItem(index,true);
            }

            @Override public void onWatcher(CharSequence s) {}
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                                                 int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                subTabLayout.setCurrentIndex(position,false);
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Keys 1 to 9 follow display order and must match the numbers in
     * MainWeeklyTabHelper.convertSelectedTabToKey. For example, MON maps to key 2, which is found
     * at index 1.
     */
    private List<MainWebTitlePagerItem> buildMainWebComicPagerItems(@NonNull Context context ) {
        @NonNull List<MainWebTitlePagerItem> pagerItems = new ArrayList<>();
        pagerItems.add(new MainWebTitlePagerItem(1,
                context.getString(R.string.top50)));

        pagerItems.add(new MainWebTitlePagerItem(2,
                context.getString(R.string.monday)));

        pagerItems.add(new MainWebTitlePagerItem(3,
                context.getString(R.string.tuesday)));

        pagerItems.add(new MainWebTitlePagerItem(
                4,
                context.getString(R.string.wednesday)));

        pagerItems.add(new MainWebTitlePagerItem(5,
                context.getString(R.string.thursday)));

        pagerItems.add(new MainWebTitlePagerItem(
                6,
                context.getString(R.string.friday)));

        pagerItems.add(new MainWebTitlePagerItem(
                7,
                context.getString(R.string.saturday)));

        pagerItems.add(new MainWebTitlePagerItem(
                8,
                context.getString(R.string.sunday)));

        pagerItems.add(new MainWebTitlePagerItem(
                9,
                context.getString(R.string.publish_finish)));
        return pagerItems;
    }

    @Override
    protected int getLayout() {
        return R.layout.main_webcomic_fragment;
    }

    /**
     * Copies the item list so later changes to the caller's list do not change getCount.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the page on screen reaches the resumed
     * state.
     */
    private static class MainWebComicPagerAdapter extends FragmentPagerAdapter {
        private final List<MainWebTitlePagerItem> mainWebTitlePagerItems;

        MainWebComicPagerAdapter(FragmentManager fm,
                                 @NonNull List<MainWebTitlePagerItem> mainWebTitlePagerItems) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mainWebTitlePagerItems = new ArrayList<>(mainWebTitlePagerItems);

        }

        /**
         * A position outside the list gives null. Otherwise a MainListFragment is built from 100
         * and the item's key, so position 3 (Wednesday) gets key 4.
         */
        @Override public Fragment getItem(int position) {
            Fragment fragment = null;
            if(position >= 0 && position < mainWebTitlePagerItems.size()) {
                fragment = MainListFragment.newInstance(100,
                        mainWebTitlePagerItems.get(position).getKey());
            }
            return fragment;
        }

        @Override public int getCount() {
            return mainWebTitlePagerItems.size();
        }
    }
}
