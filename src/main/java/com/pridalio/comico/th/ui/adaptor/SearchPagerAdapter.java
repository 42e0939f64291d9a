/*
 * Supplies search-result pages to a ViewPager as SearchPageFragment instances, caching one per
 * PageSearchId in an array indexed by ordinal. When fragmentType is 101 or 105, every pager
 * position is shifted by 3 so the pages start at PAGE_NOVEL; otherwise positions map straight to
 * ordinals. The constructor creates the fragments for the visible pages up front. setFilter pushes
 * a filter to every cached fragment and refreshes the pager. Tab titles combine each page's name
 * with its fragment's result count.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.interclass.OnTitleUpdate;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.fragment.SearchPageFragment;
import com.pridalio.comico.th.utils.FeatureUtil;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Has five slots, one per PageSearchId ordinal; a slot stays null until its page is created.
     */
    private SearchPageFragment[] searchPageFragments;
    private String filter;
    private Context context;
    /**
     * getPageFragment overwrites this whenever it creates a page. With 101 and two pages, it ends
     * as 105 after creating PAGE_NOVEL and then PAGE_E_NOVEL. With 100, it ends as 103 after
     * PAGE_BOOK. In both cases the shift-by-3 test gives the same answer afterwards.
     */
    private int fragmentType;

    public enum PageSearchId {
        PAGE_COMIC, PAGE_BOOK, PAGE_LEAGUE, PAGE_NOVEL, PAGE_E_NOVEL
    }

    public SearchPagerAdapter(FragmentManager fm, Context context, int fragmentType, String filter) {
        super(fm);
        this.filter = filter;
        this.context = context;
        this.fragmentType = fragmentType;
        searchPageFragments = new SearchPageFragment[PageSearchId.values().length];

        // Novel searches (101, 105) use the pages starting at PAGE_NOVEL
        for (int i = 0; i < this.getCount(); i++) {
            if (fragmentType == 101 || fragmentType == 105) {
                getPageFragment(PageSearchId.values()[i + 3]);
            } else {
                getPageFragment(PageSearchId.values()[i]);
            }

        }

        // A null or empty filter skips this step; otherwise the filter is also applied to the
        // fragments just created.
        if (!TextUtils.isEmpty(filter)) {
            setFilter(filter);
        }

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (fragmentType == 101 || fragmentType == 105) {
            fragment = getPageFragment(PageSearchId.values()[position + 3]);
        } else {
            fragment = getPageFragment(PageSearchId.values()[position]);
        }

        // The listener is attached each time the pager asks for a page, so a listener set later
        // reaches a page only when the pager next instantiates it.
        if (fragment instanceof SearchPageFragment) {
            ((SearchPageFragment) fragment).setTitleUpdate(titleUpdate);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Returns 1 or 2 pages. With the shift of 3, the highest index used is 4, the last slot of
        // the array.
        if (FeatureUtil.isOnlyReleaseComic()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns either a fragment the pager already holds or one from getItem. Storing it
        // keeps the array pointing at the instance actually in use.
        Object item = super.instantiateItem(container, position);
        if (item instanceof SearchPageFragment) {
            int index = (fragmentType == 101 || fragmentType == 105) ? position + 3 : position;
            searchPageFragments[index] = (SearchPageFragment) item;
            ((SearchPageFragment) item).setTitleUpdate(titleUpdate);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment is removed in a separate transaction before super runs. Any exception, such
        // as a fragment without a manager, is logged, and super still runs.
        // commitAllowingStateLoss lets the commit proceed even after state has been saved.
        try {
            FragmentManager manager = ((Fragment) object).getFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
            ToastLog.e("SearchPagerAdapter", "destroy fragment error " + e.getMessage());
        }
        super.destroyItem(container, position, object);
    }

    private Fragment getPageFragment(PageSearchId pageSearchId) {
        // Each slot is created once. PAGE_LEAGUE and PAGE_COMIC fall to the default type 100.
        if (searchPageFragments[pageSearchId.ordinal()] == null) {
            switch (pageSearchId) {
                case PAGE_BOOK:
                    fragmentType = 103;
                    break;
                case PAGE_NOVEL:
                    fragmentType = 101;
                    break;
                case PAGE_E_NOVEL:
                    fragmentType = 105;
                    break;
                default:
                    fragmentType = 100;
                    break;
            }
            searchPageFragments[pageSearchId.ordinal()] = SearchPageFragment.newInstance(fragmentType, filter);
        }
        return searchPageFragments[pageSearchId.ordinal()];
    }

    public void setFilter(String filter) {
        this.filter = filter;

        for (SearchPageFragment fragment : searchPageFragments) {
            if (fragment != null) {
                fragment.applyFilter(filter);
            }
        }

        // Makes the pager read the page titles, and with them the result counts, again.
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (fragmentType == 101 || fragmentType == 105) {
            return getTitle(position + 3);
        }
        return getTitle(position);
    }

    /**
     * Takes an array index, not a pager position. For example, index 3 with 12 results gives the
     * novel title followed by " (12)". A slot not yet created shows 0, and an index outside 0 to 4
     * gives an empty string.
     */
    private CharSequence getTitle(int position) {
        SearchPageFragment fragment = searchPageFragments[position];
        int totalResultCount = 0;
        if (fragment != null) {
            totalResultCount = fragment.getCount();
        }

        switch (position) {
            case 0:
                return context.getString(R.string.comic_title) + " (" + totalResultCount + ")";
            case 1:
                return context.getString(R.string.book_title) + " (" + totalResultCount + ")";
            case 2:
                return context.getString(R.string.league_title) + " (" + totalResultCount + ")";
            case 3:
                return context.getString(R.string.novel_title) + " (" + totalResultCount + ")";
            case 4:
                return context.getString(R.string.e_novel_title) + " (" + totalResultCount + ")";
            default:
                return "";
        }
    }

    /**
     * Remains null until setTitleUpdate is called.
     */
    OnTitleUpdate titleUpdate;

    /**
     * Returns the adapter so the call can be chained.
     */
    public SearchPagerAdapter setTitleUpdate(OnTitleUpdate titleUpdate) {
        this.titleUpdate = titleUpdate;
        return this;
    }

    /**
     * Inflates a new tab view on every call, using the same shifted title that getPageTitle uses.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab_webtoon, null);
        SilapakonTextView tv = (SilapakonTextView) v.findViewById(R.id.custom_text);
        if (fragmentType == 101 || fragmentType == 105) {
            tv.setText(getTitle(position + 3));
        } else {
            tv.setText(getTitle(position));
        }

        return v;
    }
}
