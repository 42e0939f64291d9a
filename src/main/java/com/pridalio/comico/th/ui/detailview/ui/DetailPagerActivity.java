package com.pridalio.comico.th.ui.detailview.ui;

import android.os.Bundle;

/**
 * The viewer that ArticleListActivity and EventPageFragment start for chapters whose view type is
 * not 0. It reads the same extras (TitleId, articleNo, goodCount, dateUpdate, favoriteCount,
 * viewType) and shows the chapter as DetailMainActivity does; in it the joystick (page slider
 * mode) gives one scroll step. One instance at a time: the callers check instance first.
 */
public class DetailPagerActivity extends DetailMainActivity {

	public static DetailPagerActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DetailPagerActivity.instance = this;
	}

	@Override
	protected void onDestroy() {
		DetailPagerActivity.instance = null;
		super.onDestroy();
	}

	public void setAutoScroll(int speed) {
		setAutoScroll(0, speed);
	}
}
