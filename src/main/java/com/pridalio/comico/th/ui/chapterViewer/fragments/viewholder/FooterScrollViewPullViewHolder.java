/*
 * Drives a pull-to-load footer from scroll values pushed in through onBind, keeping refreshStatus
 * between calls. In state NONE, a value of zero or less hides the footer and resets progress. A
 * positive value shows the footer, sets progress to a third of the value and arms the refresh once
 * it reaches MAX_REFRESH_OFFSET. Once armed, the next value of zero or less moves to REFRESHING
 * and calls onNextPage.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;

public class FooterScrollViewPullViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.footer_layout)
	RelativeLayout headerLayout;
	@BindView(R.id.progressBarArrow)
	ProgressBar arrowProgressBar;

	private static final float MAX_REFRESH_OFFSET = 150;
	private static final float REFRESH_ROTATE = 180;

	enum REFRES_STATE {
		NONE, NEED_REFRESH, REFRESHING
	}

	private REFRES_STATE refreshStatus = REFRES_STATE.NONE;

	public FooterScrollViewPullViewHolder(View rootView) {
		super(rootView);

		ButterKnife.bind(this, rootView);
	}

	public void onBind(float value, final OnDetailCellEventListener listener) {

		if(refreshStatus == REFRES_STATE.NONE && value <= 0){
			headerLayout.setVisibility(View.GONE);
			arrowProgressBar.setProgress(0);
		}
		else if(refreshStatus == REFRES_STATE.NONE && value > 0){
			headerLayout.setVisibility(View.VISIBLE);
			arrowProgressBar.setProgress((int)(value / 3));
			Log.d("Alex Zoom", "" + (value/3));
			// For example, a value of 150 sets progress 50 and arms the refresh, while 120 sets
			// progress 40 and leaves the state at NONE.
			if(value >= MAX_REFRESH_OFFSET){
				refreshStatus = REFRES_STATE.NEED_REFRESH;
			}
		}
		else if(refreshStatus == REFRES_STATE.NEED_REFRESH && value <= 0){
			if(listener != null){
				refreshStatus = REFRES_STATE.REFRESHING;
				listener.onNextPage();
			}
		}
	}
}
