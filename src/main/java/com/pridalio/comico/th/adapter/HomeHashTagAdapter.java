/*
 * Lists hash tags as tappable text rows; a tap records a home-screen trace event and asks the main
 * activity to open the list for that tag. Views are bound through ButterKnife, so each holder's
 * text field is filled by the generated binding class during construction.
 */
package com.pridalio.comico.th.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.hashtag.model.HashTagVO;
import com.pridalio.comico.th.ui.main.MainActivity;
import com.pridalio.comico.th.utils.TraceEventUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeHashTagAdapter extends RecyclerView.Adapter<HomeHashTagAdapter.HashTagViewHolder> {
	private final ArrayList<HashTagVO> mHashTagList;
	
	public HomeHashTagAdapter(List<HashTagVO> pArticleList) {
		// Copied from the caller's list, so later changes to that list do not reach the adapter.
		mHashTagList = new ArrayList<>(pArticleList);
	}
	
	@Override
	public HashTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View mHashTagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_hash_tag_item, parent, false);
		return new HashTagViewHolder(mHashTagView);
	}
	
	@Override
	public void onBindViewHolder(HashTagViewHolder holder, final int position) {
		holder.setData(position);
	}
	
	@Override
	public int getItemCount() {
		return mHashTagList.size();
	}
	
	class HashTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		
		@BindView(R.id.hash_tag_tv) SilapakonTextView mHashTagName;
		
		HashTagViewHolder(View view) {
			super(view);
			// Must run before the listener is set, since mHashTagName stays null until the binding
			// fills it.
			ButterKnife.bind(this, view);
			mHashTagName.setOnClickListener(this);
		}
		
		public void setData(final int position) {
			HashTagVO hashTagVO = mHashTagList.get(position);
			if (hashTagVO != null) {
				// Pads the name with one space on each side, so comedy becomes " comedy ".
				mHashTagName.setText(String.format(" %s ", hashTagVO.getName()));
			}
		}
		
		@Override
		public void onClick(View view) {
			int mPosition = getLayoutPosition();
			HashTagVO hashTagVO = mHashTagList.get(mPosition);
			// Nothing happens when the main activity's static instance is not set.
			if (hashTagVO != null && MainActivity.instance != null) {
				TraceEventUtil.traceEventWithParams("AOS_CLK_HOME", "Hashtag", "Tag Category");
				MainActivity.instance.attachHashTagList(true, hashTagVO);
			}
		}
	}
}
