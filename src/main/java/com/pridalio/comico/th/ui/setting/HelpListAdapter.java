/*
 * Feeds a HelpListVO to a pinned-section list, where category rows become sticky headers and other
 * rows show entry titles. setContentList must supply data before the list asks for rows, and
 * getCount reports 0 until then. getView, getItemViewType and getItem all read the same VO by
 * position, so they stay consistent only while the VO is not swapped in the middle of a layout
 * pass.
 */
package com.pridalio.comico.th.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.HelpListVO;

import dev.dworks.libs.astickyheader.ui.PinnedSectionListView;

public class HelpListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
	private HelpListVO mConetentList;
	private Context mContext;

	public HelpListAdapter(Context context) {
		mContext = context;
	}

	public void setContentList(HelpListVO vo) {
		mConetentList = vo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpListVO.HelpVO helpVO = mConetentList.getHelpVO(position);

		// A recycled view is trusted to match this row because getItemViewType groups rows by
		// type; the tag then decides which text field is filled.
		if (convertView == null) {
			// Type 0 is a section header
			if (helpVO.type == HelpListVO.TYPE_CATEGORY) {
				convertView = View.inflate(mContext, R.layout.setting_help_section_item, null);
				convertView.setTag("section");
			} else {
				convertView = View.inflate(mContext, R.layout.notice_item_layout, null);
				convertView.setTag("item");
			}
		}

		if (convertView.getTag().equals("section")) {
			((TextView) convertView.findViewById(R.id.header_title)).setText(helpVO.category);
		} else if (convertView.getTag().equals("item")) {
			((TextView) convertView.findViewById(R.id.item_title)).setText(helpVO.title);
		}

		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		HelpListVO.HelpVO helpVO = mConetentList.getHelpVO(position);
		// The raw type is returned, so with getViewTypeCount at 2 ListView needs every HelpVO.type
		// to be 0 or 1.
		return helpVO.type;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only category rows stick to the top while the list scrolls.
		return viewType == HelpListVO.TYPE_CATEGORY;
	}

	@Override
	public int getCount() {
		if (mConetentList != null) {
			return mConetentList.getTotalCount();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mConetentList != null && mConetentList.getTotalCount() >= position) {
			return mConetentList.getHelpVO(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
