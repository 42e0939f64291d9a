/*
 * Supplies the two pages of the hash tag screen to a pager: page 0 is the hash tag list and page 1
 * the favorites, each built as a new fragment when the pager asks for it. The filtering
 * constructor lets page 0 open with the age and gender filters taken from a given hash tag. Page
 * titles come from string resources, and getTabView puts a title into an inflated custom tab view.
 */
package com.pridalio.comico.th.hashtag.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.hashtag.fragment.HashTagFavoriteFragment;
import com.pridalio.comico.th.hashtag.fragment.HashTagListFragment;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.utils.TraceEventUtil;

public class HashTagPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private static final int HASHTAG_LIST = 0;
    private static final int HASHTAG_FAVORITE = 1;
    /**
     * Must match the two position constants; getItem and getPageTitle return null for any other
     * position.
     */
    private static int NUM_ITEMS = 2;
    private boolean isFilter = false;
    private HashTagVO hashTagVO;

    public HashTagPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    public HashTagPagerAdapter(FragmentManager fm, Context context, boolean isFilter, HashTagVO value) {
        super(fm);
        mContext = context;
        this.isFilter = isFilter;
        this.hashTagVO = value;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case HASHTAG_LIST:
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position yet, so this event records page creation, not every visit to the tab.
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "TOP MENU", "HashTag List");
                // Both are required: the flag with a null hash tag falls back to an unfiltered
                // list.
                if (this.isFilter && hashTagVO != null) {
                    return HashTagListFragment.newInstance(hashTagVO);
                } else {
                    return new HashTagListFragment();
                }
            case HASHTAG_FAVORITE:
                TraceEventUtil.traceEventWithParams("AOS_CLICK_HASHTAG", "TOP MENU", "Favorite List");
                return new HashTagFavoriteFragment();
            default:
                return null;
        }
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case HASHTAG_LIST:
                return this.mContext.getString(R.string.title_hashtag_list);
            case HASHTAG_FAVORITE:
                return this.mContext.getString(R.string.title_hashtag_favorite);
            default:
                return null;
        }
    }

    // Returns the tab item's view
    public View getTabView(int position) {
        View tab = LayoutInflater.from(this.mContext)
                .inflate(R.layout.custom_tab_webtoon, null);
        SilapakonTextView tv = (SilapakonTextView) tab.findViewById(R.id.custom_text);
        // Reuses getPageTitle, so tab text and page titles stay the same for each position.
        tv.setText(this.getPageTitle(position));
        return tab;
    }
}
