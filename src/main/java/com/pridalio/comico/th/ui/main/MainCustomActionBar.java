/*
 * A custom action bar that inflates its own layout into itself, binds five tab buttons and a
 * badge, and tracks one selected MainBarTab. A button click goes through onClick to setCurrentTab.
 * setCurrentTab stores the tab, marks only the matching button as selected, then notifies the
 * optional MainBarTabChangeEvent listener. setCurrentTabWithoutFireEvent does the same but skips
 * the notification.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.utils.FeatureUtil;

import javax.annotation.Nullable;

public class MainCustomActionBar extends LinearLayout {

	@BindView(R.id.actionbar_custom_home_button)
	View mHomeButton;

	@BindView(R.id.actionbar_custom_webtoon_button)
	View mWebtoonButton;

	@BindView(R.id.actionbar_custom_novel_button)
	View mNovelButton;

	@BindView(R.id.actionbar_custom_book_button)
	View mBookButton;

	@BindView(R.id.actionbar_custom_search_button)
	View mSearchButton;

	@BindView(R.id.actionbar_custom_book_badge)
	View mBookBadge;

	/**
	 * Holds four of the five tab buttons. The search button is not in this array, so changeTabUi's
	 * invalidate loop does not reach it.
	 */
	@BindViews({R.id.actionbar_custom_home_button,
			R.id.actionbar_custom_webtoon_button,
			R.id.actionbar_custom_novel_button,
			R.id.actionbar_custom_book_button})
	View[] mButtons;

	/**
	 * Starts as HOME, but initView applies no selection, so no button shows as selected until one
	 * of the setters runs.
	 */
	private MainBarTab currentTab = MainBarTab.HOME;
	@Nullable
	private MainBarTabChangeEvent mainBarTabChangeEvent;

	public MainCustomActionBar(Context context) {
		super(context);
		initView();
	}

	public MainCustomActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MainCustomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public MainBarTab getCurrentTab() {
		return currentTab;
	}

	public void setMainBarTabChangeEvent(@Nullable final MainBarTabChangeEvent mainBarTabChangeEvent) {
		this.mainBarTabChangeEvent = mainBarTabChangeEvent;
	}

	public void setCurrentTabWithoutFireEvent(final MainBarTab mainBarTab) {
		this.currentTab = mainBarTab;
		changeTabUi(mainBarTab);
	}

	/**
	 * The tab is stored before the listener fires, so a listener calling getCurrentTab already
	 * sees the new tab. The listener runs even when the tab did not change.
	 */
	public void setCurrentTab(final MainBarTab mainBarTab) {
		this.currentTab = mainBarTab;
		changeTabUi(mainBarTab);
		fireChangeTabEvent(mainBarTab);
	}

	/**
	 * Each button's selected state is its comparison with the given tab, so exactly one button
	 * ends up selected. A null tab leaves all five unselected.
	 */
	private void changeTabUi(MainBarTab mainBarTab) {
		mHomeButton.setSelected(MainBarTab.HOME == mainBarTab);
		mWebtoonButton.setSelected(MainBarTab.COMIC == mainBarTab);
		mNovelButton.setSelected(MainBarTab.NOVEL == mainBarTab);
		mSearchButton.setSelected(MainBarTab.SEARCH == mainBarTab);
		mBookButton.setSelected(MainBarTab.BOOKSHELF == mainBarTab);

		for(View v : mButtons) {
			v.invalidate();
		}
	}

	private void fireChangeTabEvent(MainBarTab mainBarTab) {
		if(mainBarTabChangeEvent != null) {
			mainBarTabChangeEvent.onMainBarTabChangeEvent(mainBarTab);
		}
	}

	/**
	 * Called from every constructor. Inflating with this as the root attaches the layout's
	 * children to this LinearLayout, and ButterKnife.bind must run before mNovelButton is used
	 * because bind fills the fields.
	 */
	public void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.actionbar_custom, this);
		ButterKnife.bind(this, view);

		// When FeatureUtil.isOnlyReleaseComic() returns true, the novel tab is removed from the
		// layout, not merely made invisible.
		mNovelButton.setVisibility(FeatureUtil.isOnlyReleaseComic() ? GONE : VISIBLE);
	}

	@OnClick({R.id.actionbar_custom_home_button, R.id.actionbar_custom_webtoon_button, R.id.actionbar_custom_novel_button, R.id.actionbar_custom_book_button, R.id.actionbar_custom_search_button})
	public void onClick(View view) {
		// Any id not listed here changes nothing.
		switch (view.getId()) {
			case R.id.actionbar_custom_home_button:
				setCurrentTab(MainBarTab.HOME);
				break;
			case R.id.actionbar_custom_webtoon_button:
				setCurrentTab(MainBarTab.COMIC);
				break;
			case R.id.actionbar_custom_novel_button:
				setCurrentTab(MainBarTab.NOVEL);
				break;
			case R.id.actionbar_custom_book_button:
				setCurrentTab(MainBarTab.BOOKSHELF);
				break;
			case R.id.actionbar_custom_search_button:
				setCurrentTab(MainBarTab.SEARCH);
				break;
		}
	}

	public enum MainBarTab {
		HOME,
		COMIC,
		NOVEL,
		SEARCH,
		BOOKSHELF,
	}

	interface MainBarTabChangeEvent {
		void onMainBarTabChangeEvent(MainBarTab tab);
	}
}
