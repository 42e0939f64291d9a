/*
 * Makes the footer row the zoom view of a pull-zoom list and uses the pull distance to request the
 * next page. onBind hands the root view and footer layout to the PullZoomRecyclerView. It then
 * installs a listener whose three callbacks share refreshStatus. A pull start shows the footer,
 * pulling fills the arrow progress and arms a refresh at the offset limit, and a release either
 * fires onNextPage after a delay or hides the footer.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomBaseView;
import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.pridalio.comico.th.R;

public class FooterRecyclerPullViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.footer_layout)
	RelativeLayout headerLayout;
	@BindView(R.id.progressBarArrow)
	ProgressBar arrowProgressBar;


	/**
	 * Pull distance at which a release loads the next page; at 300 the arrow progress is set to
	 * 300 / 3 = 100.
	 */
	private static final float MAX_REFRESH_OFFSET = 300;
	private static final float REFRESH_ROTATE = 180;

	enum REFRES_STATE {
		NONE, NEED_REFRESH, REFRESHING
	}

	private REFRES_STATE refreshStatus = REFRES_STATE.NONE;
	private OnDetailCellEventListener listener;
	private View rootView;

	public FooterRecyclerPullViewHolder(View rootView, final OnDetailCellEventListener listener) {
		super(rootView);
		this.rootView = rootView;
		this.listener = listener;
		ButterKnife.bind(this, rootView);
	}

	public void onBind(PullZoomRecyclerView listView) {
		if(listView == null){
			return;
		}
		listView.setZoomView(rootView);
		listView.setHeaderContainer(headerLayout);
		listView.setOnPullZoomListener(new PullZoomBaseView.OnPullZoomListener() {
			@Override
			public void onPullZooming(float newScrollValue) {
				if(refreshStatus == REFRES_STATE.NONE){
					arrowProgressBar.setProgress((int)(newScrollValue / 3));
					if(newScrollValue >= MAX_REFRESH_OFFSET){
						refreshStatus = REFRES_STATE.NEED_REFRESH;
					}
				}
			}

			@Override
			public void onPullStart() {
				if(refreshStatus == REFRES_STATE.NONE) {
					headerLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPullZoomEnd(float finalScrollValue) {
				if(refreshStatus == REFRES_STATE.NEED_REFRESH){
					if(listener != null){
						refreshStatus = REFRES_STATE.REFRESHING;
						// While REFRESHING, all three callbacks do nothing, so further pulls
						// cannot queue a second onNextPage before this delayed call resets the
						// state to NONE; new Handler() posts to the looper of the thread running
						// this callback.
						new Handler().postDelayed(() -> {
							listener.onNextPage();
                            refreshStatus = REFRES_STATE.NONE;
                        }, 300);
					}
				} else if(refreshStatus == REFRES_STATE.NONE) {
					headerLayout.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
}
