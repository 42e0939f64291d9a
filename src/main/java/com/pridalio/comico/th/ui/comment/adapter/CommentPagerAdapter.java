/*
 * Supplies the two tabs of the comment pager, each a CommentListFragment for the same title,
 * article, type, contract flag and event, differing only in sort code: position 0 uses code 0 with
 * the good-count tab title, position 1 uses code 1 with the update tab title. getItem first folds
 * the pager position through LoopViewPager.toRealPosition so a looping pager maps onto the two
 * pages.
 */
package com.pridalio.comico.th.ui.comment.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.imbryk.viewPager.LoopViewPager;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.comment.fragment.CommentListFragment;

public class CommentPagerAdapter extends FragmentPagerAdapter {
    private static final int PAGE_CNT = 2;
    private static final int GOODCNT_SORTINT = 0;
    private static final int UPDATE_SORTINT = 1;

    private Context mContext;
    private int mArticleNo;
    private int mTitleNo;
    private int type;
    private boolean isOutOfContract;
    private int eventId;

    public CommentPagerAdapter(Context context, FragmentManager fm, int titleNo, int articleNo, int type, boolean isOutOfContract, int eventId) {
        super(fm);
        mContext = context;
        mTitleNo = titleNo;
        this.eventId = eventId;
        mArticleNo = articleNo;
        this.type = type;
        this.isOutOfContract = isOutOfContract;
    }

    @Override
    public int getCount() {
        return PAGE_CNT;
    }

    @Override
    public Fragment getItem(int position) {
        position = LoopViewPager.toRealPosition(position, getCount());
        Fragment fragment = null;

        // Any real position other than 1 falls to the default branch and gets the good-count
        // fragment.
        switch (position) {
            case 1:
                fragment = CommentListFragment.newInstance(mTitleNo, mArticleNo, UPDATE_SORTINT, type, isOutOfContract, eventId);
                break;
            case 0:
            default:
                fragment = CommentListFragment.newInstance(mTitleNo, mArticleNo, GOODCNT_SORTINT, type, isOutOfContract, eventId);
                break;
        }

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat no page as unchanged on
        // notifyDataSetChanged, so every page's item is instantiated again.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;

        // Uses the raw position without folding; any position other than 0 or 1 yields a null
        // title.
        switch (position) {
            case 1:
                title = mContext.getResources().getString(R.string.comment_tab_update);
                break;
            case 0:
                title = mContext.getResources().getString(R.string.comment_tab_good);
                break;
        }

        return title;
    }

    /**
     * instantiateItem hands back the fragment already held by the fragment manager for that
     * position when there is one, else one made by getItem, letting callers reach a live tab
     * fragment by index.
     */
    public Fragment findFragmentByPosition(ViewPager viewPager, int position) {
        return (Fragment) instantiateItem(viewPager, position);
    }
}
