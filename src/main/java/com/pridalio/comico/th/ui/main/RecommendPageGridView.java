/*
 * Shows one home-screen recommendation group as a titled grid and opens the matching screen when a
 * cell is tapped. initView inflates the layout and wires the grid, initData puts a group's name
 * and items into an inner adapter, and validCheck compares a new group with what is shown.
 * onItemClick reads the tapped item back from that same adapter. Because validCheck and
 * onItemClick use the adapter that initData creates, initData must run before either of them.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.HomeRecListVO;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.view.ComicoGridView;
import com.pridalio.comico.th.ui.detailview.imageloader.ListImageLoader;
import com.pridalio.comico.th.ui.detailview.ui.DetailMainActivity;
import com.pridalio.comico.th.utils.Utils;

import java.util.List;

public class RecommendPageGridView extends LinearLayout implements AdapterView.OnItemClickListener {

	private static final String TAG = RecommendPageGridView.class.getSimpleName();

	private TextView mGridTitle;	
	private ComicoGridView mGridView;		
	/**
	 * Grid index used in the click tag; stays 0 when the view is built from XML attributes.
	 */
	private int mPosition;		
	private RecommendPageGridItemAdapter mGridItemAdapter;
	
	public RecommendPageGridView(Context context, int position) {
		super(context);
		mPosition = position;
		initView();		
	}

	/**
	 * Leaves mPosition at its default of 0, so click tags from this view read
	 * "home_rec.grid_0_...".
	 */
	public RecommendPageGridView(Context context, AttributeSet attrs){
		super(context, attrs);
		initView();
	}
	
	public void initView() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated children directly to this LinearLayout.
		View view = layoutInflater.inflate(R.layout.main_recommend_page_grid_view, this);
		
		mGridTitle = (TextView) view.findViewById(R.id.recommend_grid_view_title);
		mGridView = (ComicoGridView) view.findViewById(R.id.recommend_grid_view_grid);
		
		mGridView.setOnItemClickListener(this);
		// Expanded mode and no focus let the grid sit inside an outer scrolling list without
		// taking focus from it.
		mGridView.setExpanded(true);
		mGridView.setFocusable(false);
	}
	
	public void initData(HomeRecListVO.HomeRecVO recVO) {
		mGridTitle.setText(recVO.groupName);
		// A new adapter is built on each call, so the list passed in is what getCount and getView
		// read from then on.
		mGridItemAdapter = new RecommendPageGridItemAdapter(getContext(), recVO.getListHomeRecDetailVO());
		mGridView.setAdapter(mGridItemAdapter);
		mGridItemAdapter.notifyDataSetChanged();
	}
	
	public boolean validCheck(HomeRecListVO.HomeRecVO recVO) {
		// Needs initData to have run, because it reads the adapter; returns true only when the
		// group name matches the shown title and every item matches by title number.
		if (recVO.groupName.equals(mGridTitle.getText().toString()) && mGridItemAdapter.validCheck(recVO.getListHomeRecDetailVO())) {
			return true;
		}
		
		return false;
	}	
	
	private class RecommendPageGridItemAdapter extends BaseAdapter {

		private Context mContext;
		private List<HomeRecListVO.HomeRecDetailVO> mList;

		public RecommendPageGridItemAdapter(Context context, List<HomeRecListVO.HomeRecDetailVO> gridList) {
			mContext = context;
			mList = gridList;
		}

		@Override
		public int getCount() {
			// Both branches of getView and the click handler index mList with positions below this
			// count.
			int totalCount = mList.size();
			PreferenceManager.instance.pref("device.dat").getString("tablet");
			int columnCount = getResources().getInteger(R.integer.recommend_columns);
			
			// Trim the last incomplete row
			if (totalCount > columnCount) {
				totalCount = totalCount - (totalCount % columnCount);
			}
			
			return totalCount;
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The title-cell or plain-cell layout is picked only when a new cell is inflated; a
			// recycled cell keeps the layout it was inflated with.
			if(convertView == null) {
				HomeRecListVO.HomeRecDetailVO item = mList.get(position);
				if(item.isTitleCellView()){
					convertView = View.inflate(mContext, R.layout.main_recommend_page_grid_title_cell, null);
				}else{
					convertView = View.inflate(mContext, R.layout.main_recommend_page_grid_cell, null);
				}
			}
			// Any exception while filling is printed, and the cell is still returned.
			try {
				fillContent(position, convertView);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		/**
		 * Title cells show the description and the vertical thumbnail. All other cells show the
		 * description and the thumbnail.
		 */
		public void fillContent(int position, View cell) {
			HomeRecListVO.HomeRecDetailVO item = mList.get(position);
			
			TextView title = (TextView)cell.findViewById(R.id.recommend_grid_cell_text);
			title.setText(item.getSubject());
			
			if(item.isTitleCellView()){
				TextView desc = (TextView)cell.findViewById(R.id.recommend_grid_cell_desc);
				desc.setText(item.getDescription());
				
				ListImageLoader.getInstance().displayImage(item.getThumbnailVertical(), (ImageView)cell.findViewById(R.id.recommend_grid_cell_image));
			}else{
				TextView desc = (TextView)cell.findViewById(R.id.recommend_grid_cell_desc);
				desc.setText(item.getDescription());
				
				ListImageLoader.getInstance().displayImage(item.getThumbnail(), (ImageView)cell.findViewById(R.id.recommend_grid_cell_image));
			}
			
			ImageView recommend_grid_cell_flag = (ImageView)cell.findViewById(R.id.recommend_grid_cell_flag);
			
			// Only "new" and "end" set a tag image; an empty or null icon hides the flag.
			if(item.icon != null && !item.icon.equals("")){
				
				if(item.icon.equals("new")){
					/* Set new tag to image */
					recommend_grid_cell_flag.setImageDrawable(Constant.context.getResources().getDrawable(R.drawable.list_new_tag));
					recommend_grid_cell_flag.setVisibility(View.VISIBLE);
				} else if(item.icon.equals("end")){
					/* Set end tag to image */
					recommend_grid_cell_flag.setImageDrawable(Constant.context.getResources().getDrawable(R.drawable.list_end_tag));
					recommend_grid_cell_flag.setVisibility(View.VISIBLE);
				}
				
			} else {
				recommend_grid_cell_flag.setVisibility(View.GONE);
			}
		}
		
		public boolean validCheck(List<HomeRecListVO.HomeRecDetailVO> data) {
			// The lists must have the same size and the same title number at each index. For
			// example, [5, 9] against [5, 9] gives true, while [5, 9] against [9, 5] gives false.
			if (data.size() == mList.size()) {
				for (int i = 0; i < data.size(); i++) {
					HomeRecListVO.HomeRecDetailVO item = data.get(i);
					
					if (mList.get(i).getTitleno() != item.getTitleno()) {
						return false;
					}				
				}
				
				return true;
			}
			
			return false;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The shared Constant.indexTitle is set to the tapped title only for the nclick call and
		// restored right after it. The catch block restores it too, in case the cast or the call
		// throws.
		int indexTitleBackup = Constant.indexTitle;
		try {
			Constant.indexTitle = ((HomeRecListVO.HomeRecDetailVO) mGridItemAdapter.getItem(position)).getTitleno();
			// For example, grid 1 and cell 4 produce the tag "home_rec.grid_1_4".
			Utils.nclick("home_rec.grid_" + mPosition + "_" + position);
			Constant.indexTitle = indexTitleBackup;
			
			HomeRecListVO.HomeRecDetailVO item = ((HomeRecListVO.HomeRecDetailVO) mGridItemAdapter.getItem(position));
			
			if(item.isTitleCellView()){
				
				if (item.getTitleVO() != null) {
					// The new-task flag is added because getContext() may not be an Activity.
					Intent listIntent = new Intent(getContext(), ChapterActivity.class);
					listIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					listIntent.putExtra("TitleId", item.getTitleVO().titleID);
					listIntent.putExtra("isRead", Utils.checkReadAlreadyChapters(item.getTitleVO().titleID));
					getContext().startActivity(listIntent);
				}
			}else if(!item.isTitleCellView()){				
				item.getArticleVO();
				
				// The detail screen is started only when no DetailMainActivity instance is
				// recorded, so a second tap does not open another one.
				if (item.getArticleVO() != null && DetailMainActivity.instance == null) {
					
					Intent intent = new Intent(getContext(), DetailMainActivity.class);
					intent.putExtra("goodCount", item.getArticleVO().goodcount);
					intent.putExtra("TitleId", item.getArticleVO().titleNo);
					intent.putExtra("articleNo", item.getArticleVO().no);
					getContext().startActivity(intent);
				}	
			}
		} catch (Exception e) {
			Constant.indexTitle = indexTitleBackup;
			e.printStackTrace();
		}
	}	
	
}
