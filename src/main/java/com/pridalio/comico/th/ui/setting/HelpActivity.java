/*
 * Shows a help screen as a pinned-section list backed by a HelpListAdapter, with the list,
 * progress bar, adapter and an empty HelpListVO set up before initData shows the progress bar.
 * Tapping any row that is not a category header opens NoticeActivity in help mode with that row's
 * web URL.
 */
package com.pridalio.comico.th.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.HelpListVO;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;

import dev.dworks.libs.astickyheader.ui.PinnedSectionListView;

public class HelpActivity  extends BaseActionBarActivity implements AdapterView.OnItemClickListener {
	private PinnedSectionListView mListView;
	private View mProgress;
	private HelpListAdapter mListAdapter;
	private HelpListVO mHelpList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initView must run before initData, because initData uses mProgress, which only initView
		// looks up.
		initView();
		initData();
	}

	private void initView() {

		setContentView(R.layout.setting_help);

		mListView = (PinnedSectionListView) findViewById(R.id.section_list);
		mListView.setShadowVisible(false);
		mListView.setOnItemClickListener(this);

		mProgress = findViewById(R.id.progress_bar);

		mListAdapter = new HelpListAdapter(getApplicationContext());
		mListView.setAdapter(mListAdapter);

		mHelpList = new HelpListVO();
	}

	private void initData() {

		mProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks are ignored while the adapter has no rows, so getItem is never reached on an
		// empty list.
		if(mListAdapter != null && mListAdapter.getCount() > 0) {
			// Category header rows open nothing; any other row's item is cast to HelpVO to read
			// its URL.
			if(mListAdapter.getItemViewType(position) != HelpListVO.TYPE_CATEGORY) {
				Intent intent = new Intent(HelpActivity.this, NoticeActivity.class);
				intent.putExtra("WEB_TYPE", NoticeActivity.ACTIVITY_HELP);
				intent.putExtra("WEB_URL", ((HelpListVO.HelpVO)mListAdapter.getItem(position)).webviewURL);
				startActivity(intent);
			}
		}
	}


	@Override
	public Pages getCurrentMenu() {
		return Pages.Help;
	}
}
