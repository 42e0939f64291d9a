/*
 * Serves a ViewPager from a fixed list of prebuilt GridViews, one page per grid, with optional
 * titles for the tabs. The same grid instance is attached when its page is created and detached
 * when the page is destroyed, so each page keeps its grid and that grid's adapter between visits.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;

import java.util.List;

public class GridViewPagerAdapter extends PagerAdapter {

	//---------------------
	// Member Variables
	//---------------------
	private Context mContext;
	private List<GridView> mGrids;
	private List<String> mTitles;

	//---------------------
	// Constructor
	//---------------------
	public GridViewPagerAdapter(Context ctx, List<GridView> grids, List<String> titles) {
		this.mTitles = titles;
		this.mGrids = grids;
		this.mContext = ctx;
	}
	//---------------------
	// Override Methods
	//---------------------

	@Override
	public int getCount() {
		return mGrids.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is the grid itself, so an identity comparison matches a page to its view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GridView grid = mGrids.get(position);
		container.addView(grid);
		return grid;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mGrids.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A null or empty title list gives every page an empty title; otherwise the titles must
		// cover each page index.
		if (mTitles != null && mTitles.size() > 0) {
			return mTitles.get(position);
		} else {
			return "";
		}
	}

	//------------------------------
	// Getter and Setter Methods
	//------------------------------
	public View getTabView(int position) {
		// Inflated with no parent; the caller attaches it.
		View retView = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_webtoon, null);
		SilapakonTextView customText = (SilapakonTextView) retView.findViewById(R.id.custom_text);
		customText.setText(mTitles.get(position));
		return retView;
	}
}
