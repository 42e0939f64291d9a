/*
 * Supplies a two-page comment pager for one title and article, where each page is a
 * ContentListFragment for the same title and article number with a different sort value. getItem
 * builds the fragment for a page, and getPageTitle gives the matching tab label.
 * findFragmentByPosition lets callers reach the fragment behind a page.
 */
package com.pridalio.comico.th.ui.comment;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.imbryk.viewPager.LoopViewPager;
import com.pridalio.comico.th.R;

public class CommentPagerAdapter extends FragmentPagerAdapter {
	
	public static final int PAGE_CNT = 2;
	/**
	 * These values serve both as page indices and as the sort value passed to the fragment, so
	 * page 0 sorts by update and page 1 by good count.
	 */
	private static final int UPDATE_SORTINT = 0;
	private static final int GOODCNT_SORTINT = 1;

	private int mTitleNo;
	private int mArticleNo;
	
	private Context mContext;
	
	public CommentPagerAdapter(Context context, FragmentManager fm, int titleNo, int articleNo) {
		super(fm);
		mContext = context;
		mTitleNo = titleNo;
		mArticleNo = articleNo;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentPagerAdapter#getItem(int)
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		int pageCnt = getCount();
		// The pager position is mapped back into the 0 to pageCnt-1 range before the sort is
		// chosen.
		switch(LoopViewPager.toRealPosition(position, pageCnt)) {
			case UPDATE_SORTINT:
				fragment = ContentListFragment.newInstance(mTitleNo, mArticleNo, UPDATE_SORTINT);
				break;
			case GOODCNT_SORTINT:
				fragment = ContentListFragment.newInstance(mTitleNo, mArticleNo, GOODCNT_SORTINT);
				break;
			// Any other value falls back to the update sort, so a fragment is still returned.
			default:
				fragment = ContentListFragment.newInstance(mTitleNo, mArticleNo, UPDATE_SORTINT);
				break;
		}
		return fragment;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return PAGE_CNT;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getPageTitle(int)
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		// This switch uses the raw position without mapping it, so any position other than 0 or 1
		// gets a null title.
		switch(position) {
			case UPDATE_SORTINT:
				title = mContext.getResources().getString(R.string.comment_tab_update);
				break;
			case GOODCNT_SORTINT:
				title = mContext.getResources().getString(R.string.comment_tab_good);
				break;
		}
		return title;
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // Returning POSITION_NONE makes the pager drop and rebuild every page when
	    // notifyDataSetChanged is called.
	    return POSITION_NONE;
	}
	
	public Fragment findFragmentByPosition(ViewPager viewPager, int position) {
	    // instantiateItem returns the fragment already held by the FragmentManager for this
	    // position, or creates one through getItem.
	    return (Fragment) instantiateItem(viewPager, position);
	}
}
