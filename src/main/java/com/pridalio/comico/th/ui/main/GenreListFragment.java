/*
 * Shows a genre filter panel above a list of titles grouped into volume, novel and webtoon
 * sections, and keeps the panel, the list and a floating section-jump button in step. Data comes
 * from the BaseVO title lists. initData builds the first unfiltered list and the panel, and each
 * panel tap runs updateGenreChange, which filters by an AND of the selected genres, recounts every
 * genre and rebuilds the sections. ListAdapter pages each type in chunks of 20 with a trailing
 * "more" row, and handleListMore recomputes section starts after a chunk opens. While the list
 * scrolls, the pre-draw listener slides the panel and moves the floating button to the section on
 * screen; mOnPanelAnimation and mBlockAnimateButtonByScroll suppress that until an animator or the
 * list's return to idle clears them.
 */
package com.pridalio.comico.th.ui.main;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.main.SectionListAdapter.ExtendedSection;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.EnumeratePanelView;
import com.pridalio.comico.th.widget.GenreListView;
import com.pridalio.comico.th.widget.OnScrollListener;
import com.pridalio.comico.th.widget.ScrollFloatingButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives list item clicks, EventManager events, panel actions and the floating button's
 * animation callback, and all of them share the scroll and animation flags below.
 */
public class GenreListFragment extends BaseFragment implements AdapterView.OnItemClickListener, EventManager.EventListener, EnumeratePanelView.OnPanelActionListener, ScrollFloatingButton.OnAnimateListener {
	private static final String TAG = GenreListFragment.class.getSimpleName();
	private GenreListView mListView;
	private View mEmptyView;
	private ScrollFloatingButton mFloatButton;
	private EnumeratePanelView mPanel;

	private ListAdapter mListAdapter;
	private SectionListAdapter mSectionAdapter;
	private ArrayList<Genre> mGenres;
	/**
	 * Start positions of the visible sections in ListAdapter row numbering, in volume, novel,
	 * webtoon order, so index i here matches floating button index i; rebuilt by initData,
	 * handleListMore and updateGenreChange.
	 */
	private ArrayList<Integer> mSectionHeaderPosition = new ArrayList<Integer>();
	/**
	 * Rows handed to ListAdapter: an empty TitleVO as row 0 under the panel, then volumes, novels
	 * and webtoons; updateGenreChange drops the empty first row when mLessThanScreenHeight is
	 * true.
	 */
	private ArrayList<TitleVO> mTitleList = new ArrayList<TitleVO>();
	private ListMonitor mListMonitor;
	private ListDrawListener mListDrawListener = new ListDrawListener();

	/**
	 * Title counts per content type after filtering, passed to ListAdapter as its per-type totals
	 * in the order volume, novel, webtoon; each nonzero count yields a section and a floating
	 * button entry.
	 */
	private int mHasWebtoon = 0;
	private int mHasVolume = 0;
	private int mHasNovel = 0;

	/**
	 * True while the panel animates or a section jump is pending; onListPreDraw then stops moving
	 * the panel with the scroll and onHandleClick ignores taps until an animator listener or
	 * clearPanelAnimation resets it.
	 */
	private boolean mOnPanelAnimation = false;
	/**
	 * Set by a floating button tap so scroll-driven button animation in onListPreDraw does not
	 * compete with the jump; cleared by clearPanelAnimation.
	 */
	private boolean mBlockAnimateButtonByScroll = false;
	/**
	 * Number of selected genres, not counting the "all" entry at index 0.
	 */
	private int mSelectedGenreCount = 0;
	/**
	 * List scroll position seen at the previous pre-draw; the difference to the current one moves
	 * the panel.
	 */
	private int mLastScrollY = 0;
	private int mPanelHeight = 0;
	private int mListItemHeight = 0;
	private int mListSectionHeaderHeight = 0;
	/**
	 * Adapter position the list is smooth-scrolling to for a section jump, or -1;
	 * onScrollStateChanged compares the first visible row with it to decide whether the jump has
	 * landed.
	 */
	private int mSpringBackHeaderIndex = -1;
	private int mFirstVisibleItem = -1;
	/**
	 * Measured height of the fragment view, read on the first panel tap and used only in the
	 * fits-on-screen test.
	 */
	private int mHeight = 0;
	/**
	 * True when the panel plus all headers and rows fit into the view height; then there is no
	 * empty first row, sections start at 0 and the list is translated together with the panel
	 * instead of scrolling under it.
	 */
	private boolean mLessThanScreenHeight = false;
	private final String TRACE_PARAM_EVENT = "CLK_AOS_GENRE";

	@Override
    protected int getLayout() {		
	    return R.layout.genre_page_list_fragment;
    }

	@Override
	public void onViewCreated(View view , @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mListView = (GenreListView) view.findViewById(R.id.genre_page_list_fragment_listview);
		mListView.setOnListDrawListener(mListDrawListener);
		mEmptyView = view.findViewById(R.id.empty_message_container);
		mFloatButton = (ScrollFloatingButton) view.findViewById(R.id.floating_button);
		mPanel = (EnumeratePanelView) view.findViewById(R.id.genre_panel);

		// On SDK 10 and lower, while the flag is unset, this creation only subscribes to
		// "mainpageselected" instead of building the list; otherwise the flag is cleared and the
		// list is built right away.
		if (Constant.sdkVersion <= 10 && !Constant.gingerbreadInitViewCheck) {
			EventManager.instance.addEventListener("mainpageselected", this);
		} else {
			Constant.gingerbreadInitViewCheck = false;
			initView();
		}
	}

	/**
	 * Removes both listeners, because onViewCreated may have reset the flag it branched on.
	 */
	@Override
	public void onDestroyView() {
		EventManager.instance.removeEventListener("mainpageselected", this);
		EventManager.instance.removeEventListener("responsegenre", this);

		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// fillContent tags "more" rows with the Integer type index and title rows with their
			// TitleVO; a row without a tag does nothing.
			Object tag = view.getTag();
			if (tag != null) {
				if (tag instanceof Integer) {
					int index = ((Integer) tag).intValue();
					// Opening the next chunk changes the visible row counts, so section starts
					// must be recomputed right after it.
					mListAdapter.more(index);
					handleListMore();
					Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "MORE");
				} else if (tag instanceof TitleVO) {
					// The logged position is adjusted for rows in front of the title: unchanged
					// when the list fits on screen, otherwise lowered by 2 for content type 0 and
					// by 1 for other types.
					if (mLessThanScreenHeight) {
						// ListAdapter.getCount 함수 참조
						Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "LIST", String.valueOf(position), null);
					} else {
						if (((TitleVO)tag).getContentType() == 0)
							Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "LIST", String.valueOf(position - 2), null);
						else
							Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "LIST", String.valueOf(position - 1), null);
					}

					Intent intent = new Intent(getActivity(), ChapterActivity.class);
			    	intent.putExtra("TitleId", ((TitleVO) tag).titleID);
			    	intent.putExtra("isRead", Utils.checkReadAlreadyChapters(((TitleVO) tag).titleID));
			    	startActivity(intent);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onListener(String type, EventManager.EventObject obj) {
		// A "responsegenre" event rebuilds everything through initData, queued through Utils.post
		// rather than run inside the event dispatch; other event types are ignored.
		if ("responsegenre".equals(type)) {
			Utils.post(new Runnable() {
				@Override
				public void run() {
					initData();
				}
			});
		}
	}

	@Override
	public void onPanelSizeChanged(int width, int height) {
		// Stored even before the adapter exists; the item and header heights are only read once
		// mSectionAdapter is set, so until then they stay 0 in updateGenreChange's fits-on-screen
		// test.
		mPanelHeight = height;

		if (mSectionAdapter != null) {
			Resources r = getResources();
			mListItemHeight = r.getDimensionPixelSize(R.dimen.list_item_height);
			mListSectionHeaderHeight = r.getDimensionPixelSize(R.dimen.list_section_header_height);
			mSectionAdapter.setLocalHeaderViewHeight(mPanelHeight, mListSectionHeaderHeight, ViewGroup.LayoutParams.WRAP_CONTENT);

			// Half the panel height of top padding pushes the empty message below the panel.
			if (mEmptyView != null)
				mEmptyView.setPadding(0, (mPanelHeight / 2), 0, 0);
		}
	}

	@Override
	public void onPanelItemClicked(int index, boolean isSelected) {
		// Read lazily here because updateGenreChange's fits-on-screen test needs a measured view,
		// which exists by the time the panel is tapped.
		if (mHeight <= 0) {
			mHeight = getView().getMeasuredHeight();
		}

		mGenres.get(index).mSelected = isSelected;

		// Other indexes toggle one genre and keep mSelectedGenreCount in step, logging "ALL" when
		// the last selected genre is cleared.
		if (index > 0) { // normal case - select or deselect item
			if (isSelected) {
				Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "GENRE", String.valueOf(mGenres.get(index).mName), null);
				++mSelectedGenreCount;
			} else {
				--mSelectedGenreCount;

				if (mSelectedGenreCount == 0)
					Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "GENRE", "ALL", null);
			}

			updateGenreChange();
		} else { // all title
			if (index == 0) {
				Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "GENRE", "ALL", null);
			}

			// Choosing "all" only does work if some genre was selected: it clears every flag,
			// marks only entry 0 in the panel and refilters, so repeated taps on "all" change
			// nothing.
			if (mSelectedGenreCount > 0) {
				mSelectedGenreCount = 0;

				for (Genre g : mGenres) {
					g.mSelected = false;
				}
				ArrayList<Integer> list = new ArrayList<Integer>();
				list.add(Integer.valueOf(0));
				mPanel.applySelect(list);

				updateGenreChange();
			}
		}

		// update translationY of listview
		if (mLessThanScreenHeight) {
			mListView.setTranslationY(mPanelHeight + (int) mPanel.getTranslationY());
		} else {
			mListView.setTranslationY(0);
		}
	}

	@Override
	public void onHandleClick() {
		// Panel translation runs from 0 (fully shown) to -mPanelHeight (fully hidden); a handle
		// tap opens a hidden panel and hides any other.
		if (mOnPanelAnimation == false && mPanel != null) {
			float transY = mPanel.getTranslationY();

			// Opening moves the panel down by -transY to 0, and in fit mode moves the list down by
			// the same amount; both interpolators grow the list's extra padding from 0 to that
			// distance so the content follows the panel.
			if (-transY >= mPanelHeight) {
				mOnPanelAnimation = true;
				// Touches stay blocked until mAnimatorListener, attached only to the panel
				// animator, reports end or cancel.
				mListView.blockTouchEvent(true);

				ViewPropertyAnimator animator;
				ViewPropertyAnimator listAnimator = null;

				if (mLessThanScreenHeight) { // listview is sliding by moving panel
					float listTransY = mPanel.getTranslationY();
					listAnimator = mListView.animate();
					listAnimator.setDuration(400L);
					listAnimator.setInterpolator(new PanelInterpolator(0, (int) -listTransY));
					listAnimator.translationYBy(-listTransY);
				}

				animator = mPanel.animate();
				animator.setDuration(400L);
				animator.setInterpolator(new PanelInterpolator(0, (int) -transY));
				animator.translationYBy(-transY);
				animator.setListener(mAnimatorListener);
				animator.start();

				if (listAnimator != null) {
					listAnimator.start();
				}

				if (mLessThanScreenHeight == false)
					mListView.smoothScrollBy((int) transY, 400); // panel opend passively, so we must scroll smoothly
			} else {
				// Hiding goes through springBackPanel; if the list is scrolled less than the panel
				// height it scrolls the rest, e.g. scrollY 100 with a 300 panel scrolls 200 more.
				mOnPanelAnimation = springBackPanel(true);
				int scrollY = mListView.getScrollPositionY();

				if (scrollY < mPanelHeight) {
					mListView.smoothScrollBy((mPanelHeight - scrollY), 400);
				}
			}
		}
	}

	@Override
	public void finishAnimate() {
		// Callback of ScrollFloatingButton.OnAnimateListener; clears the jump state and unblocks
		// touches through clearPanelAnimation.
		mListMonitor.clearPanelAnimation();
	}

	private void initView() {
		mListView.setCacheColorHint(Color.TRANSPARENT);
		mListView.setOnItemClickListener(this);

		// One ListMonitor serves as touch listener and scroll delegate, so its drag tracking and
		// the first visible row it stores come from the same list.
		mListMonitor = new ListMonitor(getActivity());
		mListView.setOnTouchListener(mListMonitor);
		mListView.setOnScrollDelegate(mListMonitor);

		if (Constant.sdkVersion < 11) {
			mListView.setSelector(R.color.transparent);
		}

		// Registered before initData so later genre responses rebuild the list; onDestroyView
		// removes it.
		EventManager.instance.addEventListener("responsegenre", GenreListFragment.this);

		initData();
	}

	/**
	 * Builds the unfiltered list and the panel from scratch, resetting every type count, and ends
	 * by replacing the list's adapter with a new SectionListAdapter.
	 */
	private void initData() {
		Resources r = getResources();

		if (mListAdapter == null) {
			mListAdapter = new ListAdapter(mListView.getContext());
		}

		ArrayList<ExtendedSection> sectionList = new ArrayList<ExtendedSection>();
		ArrayList<String> listGenreNames;

		if (BaseVO.mGenreList == null) {
			listGenreNames = new ArrayList<String>();
		} else {
			listGenreNames = new ArrayList<String>();
			for (com.pridalio.comico.th.data.Genre genre : BaseVO.mGenreList.getData().getList()) {
				listGenreNames.add(genre.getName());
			}
		}

		mGenres = new ArrayList<Genre>();
		String all = getString(R.string.all_title);

		// make default list
		mTitleList.clear();
		mSectionHeaderPosition.clear();
		mHasVolume = 0;
		mHasNovel = 0;
		mHasWebtoon = 0;
		// The empty TitleVO at index 0 is the row under the panel, so real titles start at index
		// 1.
		TitleVO header = new TitleVO();
		mTitleList.add(header);

		if (BaseVO.mTitleVolumeListVO != null) {
			ArrayList<TitleVO> tmp = new ArrayList<TitleVO>(BaseVO.mTitleVolumeListVO.getListAll());
			// Volumes are ordered by total likes and webtoons by recent likes, volumes first;
			// updateGenreChange uses the same comparators.
			Collections.sort(tmp, Utils.sTotalLikeCountComparator);

			int listSize = tmp.size();

			if (listSize > 0) {
				mHasVolume += listSize;
				mTitleList.addAll(tmp);
			}
		}

		if (BaseVO.mTitleListVO != null) {
			ArrayList<TitleVO> tmp = new ArrayList<TitleVO>(BaseVO.mTitleListVO.getListAll());
			Collections.sort(tmp, Utils.sRecentLikeCountComparator);

			int listSize = tmp.size();

			if (listSize > 0) {
				mHasWebtoon += listSize;
				mTitleList.addAll(tmp);
			}
		}

		// The "all" entry's count leaves out the empty first row, and it starts selected while
		// every other genre starts unselected.
		Genre g = new Genre(all, mTitleList.size() - 1);
		g.mSelected = true;
		mGenres.add(g);

		// loop - genre
		int cnt = 0;
		ArrayList<TitleVO> tmpVolumeList;
		ArrayList<TitleVO> tmpWebtoonList;

		// Each genre's count adds its webtoon and volume lists, so a title listed under several
		// genres counts in each.
		for (String genre : listGenreNames) {
			cnt = 0;
			tmpWebtoonList = null;
			tmpVolumeList = null;

			if (BaseVO.mTitleListVO != null) {
				tmpWebtoonList = BaseVO.mTitleListVO.getTitleVOs(genre);
			}

			if (BaseVO.mTitleVolumeListVO != null) {
				tmpVolumeList = BaseVO.mTitleVolumeListVO.getTitleVOs(genre);
			}

			if (tmpWebtoonList != null)
				cnt += tmpWebtoonList.size();

			if (tmpVolumeList != null)
				cnt += tmpVolumeList.size();

			mGenres.add(new Genre(genre, cnt));
		}

		// set genre information to panel
		int size = mGenres.size();
		String[] names = new String[size];
		int[] counts = new int[size];
		boolean[] selects = new boolean[size];
		Genre genre;

		for (int i = 0; i < size; i++) {
			genre = mGenres.get(i);
			names[i] = genre.mName;
			counts[i] = genre.mCount;
			selects[i] = genre.mSelected;
		}

		// Names, counts and selection flags are index-aligned with mGenres, so a panel index maps
		// straight back to a Genre.
		mPanel.setItems(names, counts, selects);
		mPanel.setTextSize(r.getDimensionPixelSize(R.dimen.text_size_medium), r.getDimensionPixelSize(R.dimen.text_size_small));
		mPanel.setTextColor(r.getColorStateList(R.color.genre_panel_title), r.getColorStateList(R.color.genre_panel_count));
		mPanel.setBackgroundColor(r.getColor(R.color.color_white));
		mPanel.setItemBackground(R.drawable.gen_bt_nor, R.drawable.gen_bt_sel);
		mPanel.setItemHandle(r.getDimensionPixelSize(R.dimen.genre_panel_handle_height), R.drawable.gen_bg);
		mPanel.setOnPanelActionListener(this);
		mPanel.applyChange();

		// apply content list to listadapter
		mListAdapter.setContentList(mTitleList, new int[] {mHasVolume, mHasNovel, mHasWebtoon});
		// Sections start after the empty first row and each advances by the rows it shows, "more"
		// row included; e.g. 25 volumes and 10 webtoons give visible counts 21 and 10 and section
		// starts 1 and 22.
		int start = 1;
		int[] visibleCounts = mListAdapter.getVisibleCount();

		if (mHasVolume > 0) {
			mSectionHeaderPosition.add(Integer.valueOf(start));
			sectionList.add(new ExtendedSection(start, r.getString(R.string.title_volume), R.drawable.list_icon_book));

			if (visibleCounts == null)
				start += mHasVolume;
			else
				start += visibleCounts[0];
		}

		if (mHasNovel > 0) {
			mSectionHeaderPosition.add(Integer.valueOf(start));
			sectionList.add(new ExtendedSection(start, r.getString(R.string.title_novel), R.drawable.list_icon_novel));

			if (visibleCounts == null)
				start += mHasNovel;
			else
				start += visibleCounts[1];
		}

		if (mHasWebtoon > 0) {
			mSectionHeaderPosition.add(Integer.valueOf(start));
			sectionList.add(new ExtendedSection(start, r.getString(R.string.title_webtoon), R.drawable.list_icon_webtoon));
		}

		ExtendedSection dummy[] = new ExtendedSection[sectionList.size()];
		sectionList.toArray(dummy);

		// A new SectionListAdapter wraps the kept ListAdapter on every call and replaces the
		// list's adapter.
		mSectionAdapter = new SectionListAdapter(getActivity(), mListAdapter, R.layout.section_list_item_header, R.id.section_header);
		mSectionAdapter.useLocalHeader(mLessThanScreenHeight == false);
		mSectionAdapter.setSections(dummy);
		mListView.setAdapter(mSectionAdapter);

		updateFloatingButton(true);
	}

	private int convertItemIndex(int pos) {
		int size = mSectionHeaderPosition.size();

		if (size > 0) {
			for (int i = size - 1; i >= 0; --i) {
				if (pos > mSectionHeaderPosition.get(i).intValue()) {
					pos = pos - (i + 1) - 1;
					break;
				}
			}
		}

		return pos;
	}

	/**
	 * Recomputes section starts from the current visible counts after a "more" row opened a chunk,
	 * starting at 0 in fit mode and at 1 otherwise; unlike updateGenreChange it keeps the adapter
	 * and only swaps the sections.
	 */
	private void handleListMore() {
		mSectionHeaderPosition.clear();
		Resources r = getResources();
		ArrayList<ExtendedSection> sectionList = new ArrayList<ExtendedSection>();
		int start;

		if (mLessThanScreenHeight) {
			start = 0;
		} else {
			start = 1; // dummy header!
		}

		int[] visibleCounts = mListAdapter.getVisibleCount();

		if (visibleCounts[0] > 0) {
			mSectionHeaderPosition.add(Integer.valueOf(start));
			sectionList.add(new ExtendedSection(start, r.getString(R.string.title_volume), R.drawable.list_icon_book));
			start += visibleCounts[0];
		}

		if (visibleCounts[1] > 0) {
			mSectionHeaderPosition.add(Integer.valueOf(start));
			sectionList.add(new ExtendedSection(start, r.getString(R.string.title_novel), R.drawable.list_icon_novel));
			start += visibleCounts[1];
		}

		if (visibleCounts[2] > 0) {
			mSectionHeaderPosition.add(Integer.valueOf(start));
			sectionList.add(new ExtendedSection(start, r.getString(R.string.title_webtoon), R.drawable.list_icon_webtoon));
		}

		ExtendedSection dummy[] = new ExtendedSection[sectionList.size()];
		sectionList.toArray(dummy);

		mSectionAdapter.setSections(dummy);
	}

	/**
	 * Rebuilds the floating button with one icon and bubble per nonempty type, in the same volume,
	 * novel, webtoon order as the sections; with bShow false or no types it is hidden.
	 */
	private void updateFloatingButton(boolean bShow) {
		Resources r = getResources();
		int itemCount = 0;
		int height;
		ArrayList<Integer> resIconIds = new ArrayList<Integer>();
		ArrayList<Integer> resTitleIds = new ArrayList<Integer>();

		if (mHasVolume > 0) {
			resIconIds.add(Integer.valueOf(R.drawable.floating_icon_volume));
			resTitleIds.add(Integer.valueOf(R.drawable.floating_icon_bubble_book));
			itemCount++;
		}

		if (mHasNovel > 0) {
			resIconIds.add(Integer.valueOf(R.drawable.floating_icon_novel));
			resTitleIds.add(Integer.valueOf(R.drawable.floating_icon_bubble_novel));
			itemCount++;
		}

		if (mHasWebtoon > 0) {
			resIconIds.add(Integer.valueOf(R.drawable.floating_icon_webtoon));
			resTitleIds.add(Integer.valueOf(R.drawable.floating_icon_bubble_webtoon));
			itemCount++;
		}

		if (bShow) {
			if (itemCount == 0) {
				mFloatButton.setVisibility(View.GONE);
			} else {
				mFloatButton.setVisibility(View.VISIBLE);
				// Picks the 3x, 2x or 1x height dimension for three, two or one entries.
				height = R.dimen.list_floating_button_height_3x;

				if (itemCount == 2) {
					height = R.dimen.list_floating_button_height_2x;
				} else if (itemCount == 1) {
					height = R.dimen.list_floating_button_height_1x;
				}

				ViewGroup.LayoutParams lp = mFloatButton.getLayoutParams();
				lp.height = r.getDimensionPixelSize(height);
				mFloatButton.setLayoutParams(lp);

				ArrayList<Float> alphas = new ArrayList<Float>();
				alphas.add(1f);
				alphas.add(0.8f);
				alphas.add(0.5f);

				mFloatButton.setButtons(r.getDimensionPixelSize(R.dimen.list_floating_button_width), r.getDimensionPixelSize(R.dimen.list_floating_button_item_height), resIconIds);
				mFloatButton.setChildAlphaValues(alphas);
				mFloatButton.setTitles(r.getDimensionPixelSize(R.dimen.list_floating_button_width), r.getDimensionPixelSize(R.dimen.list_floating_button_title_height), resTitleIds);
				mFloatButton.setTitleOptions(r.getDimensionPixelSize(R.dimen.list_floating_button_title_margin_top));
				mFloatButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mBlockAnimateButtonByScroll == false) {
							Utils.nclick("floatbutton.genrelist");
							mBlockAnimateButtonByScroll = true;
							mFloatButton.blockTouch(true);

							// A tap cycles to the next section and wraps around: with three
							// sections, index 2 goes to 0.
							int pos = mFloatButton.getCurrentButtonIndex();
							pos = (pos + 1) % mSectionHeaderPosition.size();

							// In fit mode there is nothing to scroll, so only the button animates,
							// with this fragment as its listener; otherwise, when
							// scrollListToPosition starts a scroll, the button animates without a
							// listener and onScrollStateChanged clears the block once the list
							// settles.
							if (mLessThanScreenHeight) {
								mFloatButton.animateByOne(GenreListFragment.this, pos, true);
							} else {
								if (scrollListToPosition(pos)) {
									mFloatButton.animateByOne(pos, true);
								} else {
									mFloatButton.animateByOne(GenreListFragment.this, pos, true);
								}
							}
						}
					}
				});
				mFloatButton.setOnScrollListener(new OnScrollListener() {
					@Override
					public void onScrollStateChange(int state) {
					}

					@Override
					public void onSpringBack(int pos) {
						// When the button springs back to an entry, the list follows to that
						// section.
						scrollListToPosition(pos);
					}
				});
			}
		} else {
			mFloatButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true only when a smooth scroll to the section was started.
	 */
	private boolean scrollListToPosition(int pos) {
		boolean bAnimated = false;

		if (pos < mSectionHeaderPosition.size()) {
			boolean bSmooth = true;

			// The target is the stored start plus the section index, e.g. starts [1, 22] and pos 1
			// give 23.
			mSpringBackHeaderIndex = mSectionHeaderPosition.get(pos).intValue() + pos;

			// Already at the target with its top flush means no smooth animation is needed.
			if (mListView.getFirstVisiblePosition() == mSpringBackHeaderIndex
					&& mListView.getChildAt(0).getTop() == 0) {
				bSmooth = false;
			}

			int topPos = mListView.getFirstVisiblePosition();

			// The sign of the distance gives canScrollVertically its direction; if the list can
			// move, the panel is hidden and the target is scrolled to the top, with a panel
			// listener only in the already-aligned case.
			if (mListView.canScrollVertically(mSpringBackHeaderIndex - topPos)) {
				mOnPanelAnimation = springBackPanel(bSmooth == false);
				mListView.smoothScrollToPositionFromTop(mSpringBackHeaderIndex, 0, 400);
				bAnimated = true;
			} else {
				// If the list cannot move but the target is already first, the gap between the
				// header height and the second child's top is scrolled away in 200 ms.
				if (mSpringBackHeaderIndex == topPos) {
					int panelPos = mListSectionHeaderHeight - mListView.getChildAt(1).getTop();
					if (panelPos != 0) {
						mOnPanelAnimation = springBackPanel(false);
						mListView.smoothScrollBy(-panelPos, 200); // panel opend passively, so we must scroll smoothly
					}
				}
			}
		}

		return bAnimated;
	}

	/**
	 * Hides the panel by moving it to -mPanelHeight over 400 ms, e.g. translation -100 with a 300
	 * panel moves by -200; in fit mode the list moves up by the same amount, from 200 to 0.
	 */
	private boolean springBackPanel(boolean bWithListener) {
		boolean bAnimated = false;

		if (mPanel != null) {
			float transY = mPanel.getTranslationY();

			if (-transY < mPanelHeight) {
				bAnimated = true;

				mListView.blockTouchEvent(true);

				ViewPropertyAnimator animator;
				ViewPropertyAnimator listAnimator = null;
				float currentY;

				if (mLessThanScreenHeight) { // listview is sliding by moving panel
					float listTransY = mPanel.getTranslationY();
					listAnimator = mListView.animate();
					listAnimator.setDuration(400L);

					currentY = mPanelHeight + listTransY;
					// The interpolator shrinks the list's extra padding from the visible panel
					// height to 0 along the animation curve.
					listAnimator.setInterpolator(new PanelInterpolator((int) currentY, (int) -currentY));
					listAnimator.translationYBy(-currentY);
				}

				animator = mPanel.animate();
				animator.setDuration(400L);

				currentY = mPanelHeight + transY;
				animator.setInterpolator(new PanelInterpolator((int) currentY, (int) -currentY));
				animator.translationYBy(-currentY);

				if (bWithListener)
					animator.setListener(mAnimatorListener);

				animator.start();

				if (listAnimator != null) {
					listAnimator.start();
				}
			}

			// The scroll baseline is set to the hidden-panel value whether or not an animation
			// started.
			mLastScrollY = -mPanelHeight;
			// With no listener the result is forced to true, so callers that store it in
			// mOnPanelAnimation keep panel tracking off until clearPanelAnimation runs.
			bAnimated |= (bWithListener == false);
		}

		return bAnimated;
	}

	/**
	 * Refilters titles by the selected genres, recounts every genre, decides fit mode, then
	 * rebuilds rows, sections, panel counts, floating button and empty message in that order.
	 */
	private void updateGenreChange() {
		// Bit (id - 1) is set for each selected genre id, e.g. ids 2 and 5 give binary 10010 = 18;
		// a mask of 0 means no genre filter.
		long selectedGenreInfo = 0;

		// set categogy info
		for (int i = 1; i < mGenres.size(); ++i) {
			Genre g = mGenres.get(i);
			if (g.mSelected) {
				int genreNo = 0;

				try {
					genreNo = BaseVO.mTitleListVO.getGenreId(g.mName);
				} catch (NullPointerException e) {
					genreNo = 0;
				}

				if (genreNo > 0)
					selectedGenreInfo |= (1 << (genreNo - 1));
				else {
					try {
						genreNo = BaseVO.mTitleListVO.getGenreId(g.mName);
						if (genreNo > 0)
							selectedGenreInfo |= (1 << (genreNo - 1));
					} catch (Exception e) {
						selectedGenreInfo = 0;
					}
				}
			}
		}

		// The "all" entry counts as selected exactly when no genre bit was set.
		mGenres.get(0).mSelected = (selectedGenreInfo == 0);
		mHasWebtoon = 0;
		mHasVolume = 0;
		mHasNovel = 0;
		ArrayList<TitleVO> tmpVolumeList = new ArrayList<TitleVO>();
		ArrayList<TitleVO> tmpNovelList = new ArrayList<TitleVO>();
		ArrayList<TitleVO> tmpWebtoonList = new ArrayList<TitleVO>();

		mTitleList.clear();
		TitleVO header = new TitleVO();
		mTitleList.add(header);
		mSectionHeaderPosition.clear();

		// loop - category
		for (int i = 1; i < mGenres.size(); ++i) {
			Genre g = mGenres.get(i);
			int cnt = 0;

			if (BaseVO.mTitleVolumeListVO != null) {
				ArrayList<TitleVO> list = BaseVO.mTitleVolumeListVO.getTitleVOs(g.mName);

				if (list != null && list.size() > 0) {
					for (TitleVO tvo : list) {
						// A title passes only if its tag holds every selected bit: with mask 18,
						// tag 26 passes and tag 2 fails; with mask 0 every title passes.
						if (selectedGenreInfo == (tvo.getGenreNoTag() & selectedGenreInfo)) { // tag : AND condition
							// The contains check keeps a title found under several genres from
							// being listed twice, while each matching genre still counts it.
							if (tmpVolumeList.contains(tvo) == false) {
								tmpVolumeList.add(tvo);
								++mHasVolume;
							}

							++cnt;
						}
					}
				}
			}

			if (BaseVO.mTitleListVO != null) {
				ArrayList<TitleVO> list = BaseVO.mTitleListVO.getTitleVOs(g.mName);

				if (list != null && list.size() > 0) {
					for (TitleVO tvo : list) {
						if (selectedGenreInfo == (tvo.getGenreNoTag() & selectedGenreInfo)) { // tag : AND condition
							if (tmpWebtoonList.contains(tvo) == false) {
								tmpWebtoonList.add(tvo);
								++mHasWebtoon;
							}

							++cnt;
						}
					}
				}
			}

			g.mCount = cnt;
		}

		Collections.sort(tmpVolumeList, Utils.sTotalLikeCountComparator);
		Collections.sort(tmpNovelList, Utils.sTotalLikeCountComparator);
		Collections.sort(tmpWebtoonList, Utils.sRecentLikeCountComparator);

		mTitleList.addAll(tmpVolumeList);
		mTitleList.addAll(tmpNovelList);
		mTitleList.addAll(tmpWebtoonList);
		// Number of nonempty types, which is also the number of section headers.
		int typeCount = (mHasVolume > 0 ? 1 : 0) + (mHasNovel > 0 ? 1 : 0) + (mHasWebtoon > 0 ? 1 : 0);

		// The test runs with the empty first row still in the list: e.g. height 1000 and panel 300
		// against 2 headers of 50 and 6 rows of 200 gives 1300 >= 1300, so fit mode is on and that
		// row is removed next.
		mLessThanScreenHeight = ((mHeight + mPanelHeight) >= (mListSectionHeaderHeight * typeCount + mTitleList.size() * mListItemHeight));

		if (mLessThanScreenHeight)
			mTitleList.remove(0);

		mListAdapter.setContentList(mTitleList, new int[] {mHasVolume, mHasNovel, mHasWebtoon});
		Resources r = getResources();
		ArrayList<ExtendedSection> sectionList = new ArrayList<ExtendedSection>();
		int start;
		int[] visibleCounts = mListAdapter.getVisibleCount();

		if (mLessThanScreenHeight)
			start = 0;
		else
			start = 1;

		if (mHasVolume > 0) {
			mSectionHeaderPosition.add(Integer.valueOf(start));
			sectionList.add(new ExtendedSection(start, r.getString(R.string.title_volume), R.drawable.list_icon_book));

			if (visibleCounts == null)
				start += mHasVolume;
			else
				start += visibleCounts[0];
		}

		if (mHasNovel > 0) {
			mSectionHeaderPosition.add(Integer.valueOf(start));
			sectionList.add(new ExtendedSection(start, r.getString(R.string.title_novel), R.drawable.list_icon_novel));

			if (visibleCounts == null)
				start += mHasNovel;
			else
				start += visibleCounts[1];
		}

		if (mHasWebtoon > 0) {
			mSectionHeaderPosition.add(Integer.valueOf(start));
			sectionList.add(new ExtendedSection(start, r.getString(R.string.title_webtoon), R.drawable.list_icon_webtoon));

			if (visibleCounts == null)
				start += mHasWebtoon;
			else
				start += visibleCounts[2];
		}

		ExtendedSection dummy[] = new ExtendedSection[sectionList.size()];
		sectionList.toArray(dummy);

		mSectionAdapter.useLocalHeader((mLessThanScreenHeight == false));
		mSectionAdapter.setSections(dummy);
		updateGenreItemAtPanel();

		// A single type needs no section switching, so the button is hidden.
		if (typeCount == 1)
			updateFloatingButton(false);
		else
			updateFloatingButton(true);

		// start only moved past its initial value if some section was added.
		updateEmptyView(start);
	}

	/**
	 * Shows the empty message when start never moved past 0 in fit mode or 1 otherwise, meaning no
	 * type has titles.
	 */
	private void updateEmptyView(int start) {
		if (start > (mLessThanScreenHeight ? 0 : 1))
			mEmptyView.setVisibility(View.GONE);
		else
			mEmptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * Pushes new counts and selection flags to the panel without resetting names or styling.
	 */
	private void updateGenreItemAtPanel() {
		int size = mGenres.size();
		int[] counts = new int[size];
		boolean[] selects = new boolean[size];
		Genre genre;

		for (int i = 0; i < size; i++) {
			genre = mGenres.get(i);
			counts[i] = genre.mCount;
			selects[i] = genre.mSelected;
		}

		mPanel.updateItems(counts, selects);
	}

	/**
	 * Holds the flat title rows and pages each type by 20 titles: totalCountByType is the full
	 * count per type, and currentChunkPositionByType is the last opened chunk, or -1 once all of
	 * that type shows.
	 */
	class ListAdapter extends ArrayAdapter<TitleVO> {
		private int[] totalCountByType;
		private int[] currentChunkPositionByType;

		@SuppressLint("UseSparseArrays")
		public ListAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getCount() {
			// The row count is the empty first row (absent in fit mode) plus each type's visible
			// rows, "more" rows included.
			int count = 0;

			if (mLessThanScreenHeight == false)
				count = 1; // for header section

			int[] visibleCounts = getVisibleCount();

			if (visibleCounts != null) {
				for (int cnt : visibleCounts)
					count += cnt;
			}

			return count;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View mainChildView;

			if (convertView == null) {
				mainChildView = View.inflate(getContext(), R.layout.main_page_cell_layout, null);
			} else {
				mainChildView = convertView;
			}

			((ThumbnailImageView) mainChildView.findViewById(R.id.thumbnail_image_view)).setThumbnailBackground(R.drawable.noimg_article);

			fillContent(position, mainChildView);
			return mainChildView;
		}

		/**
		 * A type shows all titles when its chunk is -1 or its total fits the window, else the
		 * window plus one "more" row; e.g. 45 titles show 21 at chunk 0, 41 at chunk 1 and 45 once
		 * done. Returns null before the first setContentList.
		 */
		public int[] getVisibleCount() {
			int[] counts = null;

			if (totalCountByType == null)
				return counts;

			int size = totalCountByType.length;
			counts = new int[size];
			int cnt;
			int pos;

			for (int i = 0; i < size; ++i) {
				cnt = totalCountByType[i];

				if (cnt <= 0) continue;

				pos = currentChunkPositionByType[i];

				if (pos < 0) {
					counts[i] = cnt; // page done
				} else {
					int max = (pos + 1) * 20;

					if (cnt <= max)
						counts[i] = cnt;
					else
						counts[i] = max + 1; // for more button
				}
			}

			return counts;
		}

		/**
		 * Types with at most 20 titles start done (-1), the others at chunk 0; a null list leaves
		 * the previous content in place.
		 */
		public void setContentList(List<TitleVO> list, int[] totalCount) {
			if (list != null) {
				totalCountByType = totalCount;

				int size = totalCountByType.length;
				currentChunkPositionByType = new int[size];

				for (int i = 0; i < size; ++i) {
					if (totalCountByType[i] <= 20)
						currentChunkPositionByType[i] = -1;
				}

				this.clear();
				this.addAll(list);
				this.notifyDataSetChanged();
			}
		}

		public void fillContent(int position, View convertView) {
			ViewGroup moreView = (ViewGroup) convertView.findViewById(R.id.list_item_more);
	    	ViewGroup normalView = (ViewGroup) convertView.findViewById(R.id.list_item_normal);
			// A result of 0 or more is the type index of a "more" row; a negative result encodes
			// the item index as -on - 1.
			int on = isMoreButton(position);
			Resources res = getResources();

			if (on >= 0) {
	    		moreView.setVisibility(View.VISIBLE);
	    		normalView.setVisibility(View.GONE);

	    		StringBuilder more = new StringBuilder();
	    		more.append("+ ");

	    		switch (on) {
	    		case 0:
	    			more.append(res.getString(R.string.title_volume));
	    			break;

	    		case 1:
	    			more.append(res.getString(R.string.title_novel));
	    			break;

	    		case 2:
	    			more.append(res.getString(R.string.title_webtoon));
	    			break;

	    		default:
	    			break;
	    		}

	    		more.append(" ");
	    		more.append(res.getString(R.string.see_more));

	    		((TextView) convertView.findViewById(R.id.list_item_more_title)).setText(more.toString());
	    		convertView.setTag(new Integer(on));
			} else {
				moreView.setVisibility(View.GONE);
				normalView.setVisibility(View.VISIBLE);
	    		// Item indexes follow mTitleList, so titles hidden beyond a chunk still occupy
	    		// indexes, which isMoreButton skips.
	    		TitleVO item = getItem(-on - 1);

	    		if (item != null) {
	    			TextView titleView = (TextView) convertView.findViewById(R.id.title_text_view);
	    			titleView.setText(item.title);

	    			ThumbnailImageView thumbnailImageView = (ThumbnailImageView) convertView.findViewById(R.id.thumbnail_image_view);
	    			thumbnailImageView.setThumbnail(item.getThumbnail().getTitleLargeUrl());

					ImageView thumbnailBookInfo = (ImageView) convertView.findViewById(R.id.thumbnail_image_country_type);
					if (thumbnailBookInfo != null){
						thumbnailBookInfo.setVisibility(View.VISIBLE);
						thumbnailBookInfo.setImageResource(item.getFlagThumbResourceId());
					}

	    			((TextView) convertView.findViewById(R.id.synopsis_text_view)).setText(item.subTitle);
	    			((TextView) convertView.findViewById(R.id.title_goodcount)).setText(String.format("%,d", item.goodcount));
	    			((TextView) convertView.findViewById(R.id.auther_text_view)).setText(item.artistName);
	    			titleView.setCompoundDrawables(null, null, null, null);

	    			View pca = convertView.findViewById(R.id.package_sale);
					if (pca != null) {
						// The package sale marker shows only for a non-empty packageIdList.
						if (item.packageIdList != null && item.packageIdList.length != 0)
							pca.setVisibility(View.VISIBLE);
						else
							pca.setVisibility(View.GONE);
					}

					convertView.setTag(item);
	    		}
			}
		}

		/**
		 * Opens the next chunk for one type and marks it done once the window covers the total;
		 * e.g. 45 titles go from chunk 0 to 1 (window 40), then to -1. Out-of-range indexes and
		 * calls before setContentList are ignored.
		 */
		public void more(int index) {
			if (currentChunkPositionByType == null) return;
			if (index < 0 || index >= currentChunkPositionByType.length) return;

			currentChunkPositionByType[index]++;

			int cnt = totalCountByType[index];

			if (cnt > 0) {
				int max = (currentChunkPositionByType[index] + 1) * 20;

				if (cnt <= max) {
					currentChunkPositionByType[index] = -1; // page done
				}
			}
		}

		// returns the type index for a "more" row, otherwise -(data index + 1)
		private int isMoreButton(int position) {
			int on;

			// Position 0 maps to item 0: the empty first row, or the first title in fit mode.
			if (position == 0) {
				on = -1;
			} else {
				int offset = position;
				int otherCount = 0;
				int[] visibleCount = getVisibleCount();

				if (visibleCount != null) {
					int subTotalCount;
					int restCount;

					if (mLessThanScreenHeight)
						subTotalCount = 0;
					else
						subTotalCount = 1;

					// A type with an open chunk has its "more" row at the end of its visible rows;
					// when the position lies past a type, offset drops that type's visible rows
					// while otherCount adds its full total, so hidden titles are skipped.
					for (int i = 0; i < visibleCount.length; ++i) {
						restCount = visibleCount[i] - 1;

						if (currentChunkPositionByType[i] >= 0) {
							subTotalCount += restCount;

							if (subTotalCount == position) {
								return i;
							}

							++subTotalCount;
						} else {
							++restCount;
							subTotalCount += restCount;
						}

						if (offset - 1 < restCount) {
							break;
						}

						offset -= visibleCount[i];
						otherCount += totalCountByType[i];
					}
				}

				// Example outside fit mode, 25 volumes shown as 21 rows and 10 webtoons: position
				// 21 returns 0, the volume "more" row; position 22 leaves offset 1 and otherCount
				// 25, giving -27, item 26, the first webtoon after the empty row and all 25
				// volumes.
				on = -(offset + otherCount + 1);
			}

			return on;
		}
	}

	/**
	 * Panel entry whose mCount is the number shown beside the name, recomputed on every filter
	 * change.
	 */
	private class Genre {
		String mName;
		int mCount;
		boolean mSelected;

		Genre(String name, int cnt) {
			mName = name;
			mCount = cnt;
			mSelected = false;
		}
	}

	/**
	 * Runs before each list draw to keep panel position, list padding and floating button in step
	 * with the scroll.
	 */
	private class ListDrawListener implements GenreListView.OnListDrawListener {
		@Override
		public void onListPreDraw(Canvas canvas) {
			// In fit mode the fling Scroller is advanced from here on each draw.
			if (mLessThanScreenHeight)
				mListMonitor.checkScreenTranslation();

			if (mOnPanelAnimation == false) {
				int scrollY = mListView.getScrollPositionY();

				// The panel moves only while scrolling down or while the scroll lies within the
				// panel height.
				if (scrollY > mLastScrollY || scrollY <= mPanelHeight) {
					if (mPanel != null) {
						float lastY = mPanel.getTranslationY();
						int diffY = (scrollY - mLastScrollY);
						// Scrolling down, the panel rises by the scroll but at most by its visible
						// part: a 300 panel at -100 with diff 50 goes to -150; scrolling up, min
						// picks the negative diff and the panel drops, capped at 0.
						int maxDiffY = (int) Math.min(mPanelHeight + lastY, diffY);

						if (diffY > 0) {
							if (maxDiffY != 0) {
								mPanel.setTranslationY((lastY - maxDiffY));
							}
						} else if (diffY < 0) {
							if (maxDiffY != 0) {
								mPanel.setTranslationY(Math.min(0, lastY - maxDiffY));
							}
						}

						updatePanelHandleClose();
					}
				}

				mLastScrollY = scrollY;
			}

			// Extra padding follows the panel's bottom edge: the translation alone in fit mode,
			// where the list itself is also translated, otherwise panel height plus translation.
			if (mLessThanScreenHeight) {
				mListView.setExtraPaddingY((int) mPanel.getTranslationY());
			} else {
				mListView.setExtraPaddingY(mPanelHeight + (int) mPanel.getTranslationY());
			}

			int firstPos = mListMonitor.getCurrentFirstVisibleItem();

			// Floating button sync is recomputed only when the first visible row changes.
			if (firstPos != mFirstVisibleItem) {
				mFirstVisibleItem = firstPos;

				int size = mSectionHeaderPosition.size();

				if (size > 0) {
					int childCount = mListView.getChildCount();
					int onScreenTopItem = childCount;
					// Finds the first child whose bottom lies below the panel's bottom edge, the
					// top row not covered by the panel.
					for (int i = 0; i < childCount; ++i) {
						View v = mListView.getChildAt(i);

						if (v.getBottom() > (int) (mPanelHeight + mPanel.getTranslationY())) {
							onScreenTopItem = i;
							break;
						}
					}

					int currentPos = 0;

					// Picks the last section whose start, raised by one when above 1, is at or
					// before that row.
					for (currentPos = size - 1; currentPos >= 0; --currentPos) {
						int pos = mSectionHeaderPosition.get(currentPos).intValue();

						if (pos > 1) {
							pos++;
						}

						if (pos <= (firstPos + onScreenTopItem)) {
							break;
						}
					}

					// The button animates in the scroll direction unless a tap-driven jump is in
					// progress.
					if (mBlockAnimateButtonByScroll == false && currentPos >= 0) {
						if (currentPos != mFloatButton.getCurrentButtonIndex()) {
							// and animate floating button
							mFloatButton.animateByOne(currentPos, (currentPos > mFloatButton.getCurrentButtonIndex()));
						}
					}
				}
			}
		}

		@Override
		public void onListDraw(Canvas canvas) {
		}
	}

	/**
	 * Tracks touches and scroll state: stores the first visible row for onListPreDraw, drags and
	 * flings the list with the panel in fit mode, and clears the jump state once the list settles.
	 */
	private class ListMonitor implements View.OnTouchListener, AbsListView.OnScrollListener {
		private int firstItem = -1;
		private int visibleCount = 0;
		private int totalCount = 0;
		private boolean scrollUp = false;
		private int slop;
		private float downY;
		private float lastX;
		private float lastY;
		private float curX;
		private float curY;

		/**
		 * Fades the floating button back in over 1400 ms.
		 */
		private Runnable mShowCmd = new Runnable() {
			@Override
			public void run() {
				scrollUp = false;
				mFloatButton.setVisibility(View.VISIBLE);
				mFloatButton.setAlpha(0);
				mFloatButton.animate().alpha(1).setDuration(1400).start();
			}
		};

		public ListMonitor(Context context) {
			ViewConfiguration vc = ViewConfiguration.get(context);
			slop = vc.getScaledTouchSlop();
			maximumVelocity = vc.getScaledMaximumFlingVelocity();
			minimumVelocity = vc.getScaledMinimumFlingVelocity();

			mScroller = new Scroller(context);
		}

		private void showFloatingButton() {
			mFloatButton.removeCallbacks(mShowCmd);
			mFloatButton.animate().cancel();
			mFloatButton.setVisibility(View.VISIBLE);
			mFloatButton.setAlpha(1);
		}

		private void hideFloatingButton() {
			mFloatButton.removeCallbacks(mShowCmd);
			mFloatButton.setVisibility(View.INVISIBLE);
			mFloatButton.postDelayed(mShowCmd, 600);
		}

		private void monitorY(float dy) {
		}

		/**
		 * Resets row tracking and every jump and animation flag and unblocks both views;
		 * mFirstVisibleItem at -1 makes the next pre-draw resync the button.
		 */
		void clearPanelAnimation() {
			firstItem = -1;
			mFirstVisibleItem = -1;
			visibleCount = 0;
			totalCount = 0;
			mSpringBackHeaderIndex = -1;
			mOnPanelAnimation = false;
			mBlockAnimateButtonByScroll = false;

			mFloatButton.blockTouch(false);
			mListView.blockTouchEvent(false);
		}

		/**
		 * Drives the list translation after a fling.
		 */
		private Scroller mScroller;

		/**
		 * Determines speed during touch scrolling.
		 */
		private VelocityTracker mVelocityTracker;

		/**
		 * Minimum velocity that starts a fling.
		 */
		private int minimumVelocity;

		/**
		 * Maximum fling velocity.
		 */
		private int maximumVelocity;

		private float transYValue;
		private boolean isBeingDragged;

		/**
		 * Targets the open position (list at mPanelHeight) for a downward fling and 0 otherwise,
		 * over 200 ms; checkScreenTranslation applies the values during the draws that invalidate
		 * triggers.
		 */
		private void fling(int yVelocity) {
			int screenY = (int) mListView.getTranslationY();
			int dy;

			if (yVelocity > 0) {
				dy = mPanelHeight - screenY;
			} else {
				dy = -screenY;
			}

			 mScroller.startScroll(0, (int) mListView.getTranslationY(), 0, dy, 200);
			 mListView.invalidate();
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (mVelocityTracker == null) {
					mVelocityTracker = VelocityTracker.obtain();
			}

			mVelocityTracker.addMovement(event);
			VelocityTracker velocityTracker = null;

			int action = event.getAction();

			switch (action) {
				case MotionEvent.ACTION_DOWN:
					lastX = event.getRawX();
					downY = lastY = event.getRawY();
					transYValue = 0;
					isBeingDragged = false;

					// A new touch cancels any pending jump or panel animation state.
					clearPanelAnimation();
					break;

				case MotionEvent.ACTION_MOVE:
					curX = event.getRawX();
					curY = event.getRawY();
					float diff = lastY - curY;

					// In fit mode a drag keeps the list within 0..mPanelHeight and the panel at
					// list translation minus mPanelHeight, so the panel's bottom stays on the
					// list's top edge.
					if (isBeingDragged && mLessThanScreenHeight) {
						float oldY = mListView.getTranslationY();

						if (diff > 0) {
							transYValue = Math.max((oldY - diff), 0);
						} else {
							transYValue = Math.min((oldY - diff), mPanelHeight);
						}

						mListView.setTranslationY(transYValue);
						mPanel.setTranslationY(transYValue - mPanelHeight);
					}

					// A drag starts only while the list is scrolling and the finger has moved at
					// least the touch slop since the last reference point.
					if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && slop <= Math.abs(curY - downY)) {
						downY = curY;
						isBeingDragged = true;
						monitorY(-diff);
					}
					lastY = curY;
					break;

				case MotionEvent.ACTION_UP:
					if (isBeingDragged && mLessThanScreenHeight) {
						velocityTracker = mVelocityTracker;
						// Velocity is in pixels per second, capped at the maximum fling velocity;
						// only speeds above the minimum start a fling.
						velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
						int initialVelocity = (int) velocityTracker.getYVelocity();

						if (Math.abs(initialVelocity) > minimumVelocity) {
							fling(initialVelocity);
						}

						isBeingDragged = false;
					}

					if (mVelocityTracker != null) {
						mVelocityTracker.recycle();
					}

					mVelocityTracker = null;
					break;

				default:
					curX = event.getRawX();
					curY = event.getRawY();
					break;
			}

			// tell the listview not to consume our events..
			return false;
		}

		/**
		 * Current scroll state of the list view.
		 */
		private int scrollState;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			try {
				if (this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (this.scrollState != scrollState) {
						float diff = curY - lastY;
						lastY = curY;
						monitorY(diff);
					}
				}
			} catch (NullPointerException e) { }

			this.scrollState = scrollState;

			// While a jump or panel animation is pending, reaching idle ends it if the list hit
			// its end or the target row sits at the top; if not, a running button jump issues the
			// scroll toward the target again.
			if (mOnPanelAnimation == true || mBlockAnimateButtonByScroll == true) {
				if (this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (firstItem + visibleCount == totalCount) {
						View topView = view.getChildAt(1);
						View bottomView = view.getChildAt(visibleCount - 1);

						if (bottomView.getBottom() == mListView.getBottom()) {
							clearPanelAnimation();
						} else if (topView != null && topView.getTop() == 0) {
							clearPanelAnimation();
						}
					} else if (firstItem == mSpringBackHeaderIndex - 1) {
						View topView = view.getChildAt(1);

						if (topView.getTop() == 0) {
							clearPanelAnimation();
						}
					} else if (firstItem == mSpringBackHeaderIndex) {
						View topView = view.getChildAt(0);

						if (topView.getTop() == 0) {
							clearPanelAnimation();
						}
					} else if (mBlockAnimateButtonByScroll == true) {
						mListView.smoothScrollToPositionFromTop(mSpringBackHeaderIndex, 0, 400);
					}
				}
			}
		}

		public int getCurrentFirstVisibleItem() {
			return firstItem;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			firstItem = firstVisibleItem;
			visibleCount = visibleItemCount;
			totalCount = totalItemCount;
		}

		/**
		 * Applies the fling's current value to the list and, offset by mPanelHeight, to the panel,
		 * and invalidates so the next draw continues until the scroll finishes.
		 */
		public void checkScreenTranslation() {
			if (mScroller.computeScrollOffset()) {
				int y = mScroller.getCurrY();
				mListView.setTranslationY(y);
				mPanel.setTranslationY(y - mPanelHeight);

				mListView.invalidate();
			}
		}
	}

	/**
	 * Accelerate curve that also sets the list's extra padding from mStart to mStart + mOffset as
	 * the animation runs, so padding follows the animated view; e.g. start 200 and offset -200
	 * give 100 where the curve reads 0.5.
	 */
	private class PanelInterpolator extends AccelerateInterpolator {
		private int mStart;
		private int mOffset;

		public PanelInterpolator(int start, int diff) {
			mStart = start;
			mOffset = diff;
		}

		@Override
		public float getInterpolation(float input) {
			float v = super.getInterpolation(input);
			mListView.setExtraPaddingY(mStart + (int) (mOffset * v));
			mListView.invalidate();

			return v;
		}
	}

	/**
	 * Attached only to panel animators that need it; end and cancel both clear the flag, unblock
	 * touches and refresh the handle.
	 */
	private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animation) {
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			mOnPanelAnimation = false;

			mListView.blockTouchEvent(false);
			updatePanelHandleClose();
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			mOnPanelAnimation = false;

			mListView.blockTouchEvent(false);
			updatePanelHandleClose();
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}
	};

	/**
	 * The handle shows closed only when the panel sits exactly at -mPanelHeight after truncation
	 * to int.
	 */
	private void updatePanelHandleClose() {
		if ((int) -mPanel.getTranslationY() == mPanelHeight) {
			mPanel.setHandleClose(true);
		} else {
			mPanel.setHandleClose(false);
		}
	}
}
