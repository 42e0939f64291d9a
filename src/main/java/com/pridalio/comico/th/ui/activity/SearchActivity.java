/*
 * Shows a searchable list of every title held in BaseVO's static title lists, split into webtoon,
 * volume and novel sections with pinned headers. A tap on a title opens its chapter screen. Each
 * text change in the search box runs applyFilter, which rebuilds the combined list in that fixed
 * section order. It hands the list and per-section counts to SearchListAdapter, then derives
 * section start offsets into mSectionHeaderPosition and refreshes the floating section button.
 * SearchListAdapter pages any section with more than 20 matches and adds a see-more row; tapping
 * that row calls more() and then handleListMore to recompute the offsets. The floating button,
 * scrollListToPosition and ListMonitor share mSectionHeaderPosition and
 * mBlockAnimateButtonByScroll: a button tap blocks scroll-driven button animation until the list
 * settles on the target header or the user touches the list again.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.main.SectionListAdapter;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.OnScrollListener;
import com.pridalio.comico.th.widget.ScrollFloatingButton;

import dev.dworks.libs.astickyheader.ui.PinnedSectionListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SearchActivity extends BaseActionBarActivity implements TextWatcher, AdapterView.OnItemClickListener, View.OnClickListener {
	@SuppressWarnings("unused")
	private static final String TAG = SearchActivity.class.getSimpleName();

	/**
	 * Event name passed to every Utils.ToastAnalyticTrace call here; the second argument tells a
	 * back tap from a result tap.
	 */
	private final String TRACE_PARAM_EVENT = "CLK_AOS_SEARCH";

	/**
	 * Holds the filtered titles and their paging state; it is wrapped by mSectionAdapter, which
	 * supplies the section header rows.
	 */
	private SearchListAdapter<TitleVO> mListAdapter;
	private SectionListAdapter mSectionAdapter;
	private PinnedSectionListView mListView;
	/**
	 * Start offset of each non-empty section, counted in adapter rows without headers, in webtoon,
	 * volume, novel order. The list-view position of section i's header is that offset plus i,
	 * e.g. offsets {0, 21} put the headers at 0 and 22.
	 */
	private ArrayList<Integer> mSectionHeaderPosition = new ArrayList<Integer>();
	private EditText mSearchInput;
	private ScrollFloatingButton mFloatButton;
	/**
	 * List-view position that the latest button-driven scroll aims at, or -1 before the first one;
	 * ListMonitor compares the first visible row against it to decide whether the scroll has
	 * landed.
	 */
	private int mSpringBackListFirstVisibleItem = -1;
	/**
	 * True from a floating-button tap until the list settles on its target or the user touches the
	 * list; while it is set, further taps are ignored and onScroll does not move the button's
	 * highlighted index.
	 */
	private boolean mBlockAnimateButtonByScroll = false;
	private TextView mEmptyView;
    /**
     * Created during field initialisation on the main thread, so openVirtualKeyboard's delayed
     * task runs on the UI thread.
     */
    private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_activity);

		mEmptyView = (TextView)findViewById(R.id.empty_message);
		mListView = (PinnedSectionListView)findViewById(R.id.search_listview);
		mListView.setShadowVisible(false);
		mListView.setEmptyView(mEmptyView);
		mListView.setOnItemClickListener(this);
        // One ListMonitor serves as both the touch and the scroll listener, so touch deltas and
        // scroll state are tracked in the same object.
        ListMonitor mon = new ListMonitor();
        mListView.setOnTouchListener(mon);
        mListView.setOnScrollListener(mon);

		mSearchInput = (EditText)findViewById(R.id.search_input);
		mSearchInput.addTextChangedListener(this);
		mFloatButton = (ScrollFloatingButton)findViewById(R.id.floating_button);
		
		findViewById(R.id.search_back).setOnClickListener(this);

		// Runs after every view is looked up, because applyFilter writes to mEmptyView, mListView
		// and mFloatButton.
		init();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dismisses the soft keyboard tied to the search box whenever the activity leaves the
		// foreground.
		closeVirtualKeyboard();	
	}
	
	@Override
	public Pages getCurrentMenu() {
		return Pages.Search;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Each keystroke rebuilds the whole result list, which also resets the paging of every
		// section back to its first 20 matches.
		applyFilter(s);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// fillContent tags each row: an Integer marks a see-more row and holds its section index,
		// and a TitleVO marks a title row; any other tag, or none, is ignored.
		Object tag = view.getTag();
		
		if (tag != null) {
		    if (tag instanceof Integer) {
		        // Extends the tapped section by another 20 rows, then recomputes the section
		        // offsets and the floating button for the new row counts.
		        mListAdapter.more((Integer)tag);
		        handleListMore();
		    } else if (tag instanceof TitleVO) {
		    	// The logged value is the list-view row position.
		    	Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "SEARCH", String.valueOf(position), null);
		    	
	            Intent intent = new Intent(this, ChapterActivity.class);
                intent.putExtra("TitleId", ((TitleVO) tag).titleID);
                // isRead comes from Utils.checkReadAlreadyChapters for the same title ID.
                intent.putExtra("isRead", Utils.checkReadAlreadyChapters(((TitleVO)tag).titleID));
                startActivity(intent);
                
		    }
		}

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.search_back:
			Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, "BACK");
			finish();
			break;
		}
	}

	private void init() {
		// A null filter lists every title, and the keyboard request follows so the box is ready
		// for typing.
		applyFilter(null);
        openVirtualKeyboard();
	}

	private void applyFilter(CharSequence filter) {
		// Only the query is lowercased; getTag() is matched as returned, so a match depends on the
		// tag's own casing.
		String constraint = (filter == null)?null:filter.toString().toLowerCase();
		// Titles are appended in webtoon, volume, novel order. This order must match the index
		// order 0, 1, 2 used by the counts, the sections, the adapter paging and the
		// floating-button images.
		ArrayList<TitleVO> list = new ArrayList<TitleVO>();
		int webToonCount = 0, titleCount = 0, novelCount = 0;

		if (BaseVO.mTitleListVO != null) {
			ArrayList<TitleVO> titleList = BaseVO.mTitleListVO.getListAll();

			if (titleList != null) {
				// Webtoons rank by recent like count, while volumes and novels rank by total like
				// count; Collections.sort reorders the list returned by getListAll in place.
				Collections.sort(titleList, Utils.sRecentLikeCountComparator);
			}
			for (TitleVO title : (titleList != null) ? titleList : new ArrayList<TitleVO>()) {
				// webtoon
				if (filter == null || filter.length() == 0) {
					list.add(title);
					webToonCount++;
				} else if (title.getTag().indexOf(constraint) >= 0) {
					list.add(title);
					webToonCount++;
				}
			}
		}

		if (BaseVO.mTitleVolumeListVO != null) {
			// The volume list is copied into a new ArrayList before sorting, so its source order
			// is left unchanged.
			ArrayList<TitleVO> titleVolumeList = new ArrayList<TitleVO>(BaseVO.mTitleVolumeListVO.getListAll());

			if (titleVolumeList != null) {
				Collections.sort(titleVolumeList, Utils.sTotalLikeCountComparator);
			}
			for (TitleVO title : titleVolumeList) {
				// title
				if (filter == null || filter.length() == 0) {
					list.add(title);
					titleCount++;
				} else if (title.getTag().indexOf(constraint) >= 0) {
					list.add(title);
					titleCount++;
				}
			}
		}

		if (BaseVO.mTitleNovelListVO != null) {
			ArrayList<TitleVO> titleNovelList = BaseVO.mTitleNovelListVO.getListAll();

			if (titleNovelList != null) {
				Collections.sort(titleNovelList, Utils.sTotalLikeCountComparator);
			}
			for (TitleVO title : (titleNovelList != null) ? titleNovelList : new ArrayList<TitleVO>()) {
				// novel
				if (filter == null || filter.length() == 0) {
					list.add(title);
					novelCount++;
				} else if (title.getTag().indexOf(constraint) >= 0) {
					list.add(title);
					novelCount++;
				}
			}
		}

		// mListView also has mEmptyView registered as its empty view; here its visibility is set
		// directly from the match count.
		if (list.isEmpty()) {
			mEmptyView.setVisibility(View.VISIBLE);
		} else {
			mEmptyView.setVisibility(View.GONE);
		}

		if (mListAdapter == null) {
			mListAdapter = new SearchListAdapter<TitleVO>(SearchActivity.this);
		}
		// Counts are passed in the same order as the list. setContentList resets paging, so any
		// section with more than 20 matches starts collapsed.
		mListAdapter.setContentList(list, new int[]{webToonCount, titleCount, novelCount});
		Resources r = getResources();
		ArrayList<SectionListAdapter.ExtendedSection> sectionList = new ArrayList<SectionListAdapter.ExtendedSection>();
		int totalItemCount = 0;
		// Visible counts already include each collapsed section's see-more row, e.g. 45 webtoon
		// matches give 21 rows, so the next section starts at offset 21.
		int[] visibleCountList = mListAdapter.getVisibleCount();
		mSectionHeaderPosition.clear();

		if (webToonCount > 0) {
			mSectionHeaderPosition.add(totalItemCount);
			sectionList.add(new SectionListAdapter.ExtendedSection(totalItemCount, r.getString(R.string.title_webtoon), R.drawable.list_icon_webtoon));
			if (visibleCountList == null) {
				totalItemCount += webToonCount;
			} else {
				totalItemCount += visibleCountList[0];
			}
		}
		if (titleCount > 0) {
			mSectionHeaderPosition.add(totalItemCount);
			sectionList.add(new SectionListAdapter.ExtendedSection(totalItemCount, r.getString(R.string.title_volume), R.drawable.list_icon_book));
			if (visibleCountList == null) {
				totalItemCount += titleCount;
			} else {
				totalItemCount += visibleCountList[1];
			}
		}

		// The last section's size is not added, because no later offset depends on it.
		if (novelCount > 0) {
			mSectionHeaderPosition.add(totalItemCount);
			sectionList.add(new SectionListAdapter.ExtendedSection(totalItemCount, r.getString(R.string.title_novel), R.drawable.list_icon_novel));
		}

		SectionListAdapter.ExtendedSection[] sections = new SectionListAdapter.ExtendedSection[sectionList.size()];
		sectionList.toArray(sections);

		if (mSectionAdapter == null) {
			mSectionAdapter = new SectionListAdapter(this, mListAdapter, R.layout.section_list_item_header, R.id.section_header);
		}
		mSectionAdapter.setSections(sections);
		mListView.setAdapter(mSectionAdapter);
		// The button reflects which sections have at least one match.
		updateFloatingButton(webToonCount > 0, titleCount > 0, novelCount > 0);
	}

	/**
	 * Recomputes the section offsets from the adapter's visible counts after more().
	 * mSectionAdapter is already attached, so only its sections are replaced.
	 */
	private void handleListMore() {
		mSectionHeaderPosition.clear();
		Resources r = getResources();
		ArrayList<SectionListAdapter.ExtendedSection> sectionList = new ArrayList<SectionListAdapter.ExtendedSection>();
		int totalItemCount = 0;
		int[] visibleCountList = mListAdapter.getVisibleCount();

		// Here the visible counts decide which sections exist. A section with matches always has
		// at least one visible row, so the same sections appear as in applyFilter.
		if (visibleCountList[0] > 0) {
			mSectionHeaderPosition.add(totalItemCount);
			sectionList.add(new SectionListAdapter.ExtendedSection(totalItemCount, r.getString(R.string.title_webtoon), R.drawable.list_icon_webtoon));
			totalItemCount += visibleCountList[0];
		}

		if (visibleCountList[1] > 0) {
			mSectionHeaderPosition.add(totalItemCount);
			sectionList.add(new SectionListAdapter.ExtendedSection(totalItemCount, r.getString(R.string.title_volume), R.drawable.list_icon_book));
			totalItemCount += visibleCountList[1];
		}

		if (visibleCountList[2] > 0) {
			mSectionHeaderPosition.add(totalItemCount);
			sectionList.add(new SectionListAdapter.ExtendedSection(totalItemCount, r.getString(R.string.title_novel), R.drawable.list_icon_novel));
		}
		SectionListAdapter.ExtendedSection[] sections = new SectionListAdapter.ExtendedSection[sectionList.size()];
		sectionList.toArray(sections);
		mSectionAdapter.setSections(sections);

		updateFloatingButton(visibleCountList[0] > 0, visibleCountList[1] > 0, visibleCountList[2] > 0);
	}

	/**
	 * Builds one icon and one bubble title per non-empty section, in section order, so button
	 * index i lines up with section i in mSectionHeaderPosition.
	 */
	private void updateFloatingButton(boolean hasWebtoon, boolean hasTitle, boolean hasNovel) {
		Resources r = getResources();
		ArrayList<Integer> buttonImages = new ArrayList<Integer>();
		ArrayList<Integer> buttonTitles = new ArrayList<Integer>();
		int iconCount = 0;

		if (hasWebtoon) {
			buttonImages.add(R.drawable.floating_icon_webtoon);
			buttonTitles.add(R.drawable.floating_icon_bubble_webtoon);
			iconCount++;
		}

		if (hasTitle) {
			buttonImages.add(R.drawable.floating_icon_volume);
			buttonTitles.add(R.drawable.floating_icon_bubble_book);
			iconCount++;
		}

		if (hasNovel) {
			buttonImages.add(R.drawable.floating_icon_novel);
			buttonTitles.add(R.drawable.floating_icon_bubble_novel);
			iconCount++;
		}

		// With fewer than two sections the button is hidden, and none of its images, sizes or
		// listeners are updated.
		if (iconCount == 0 || iconCount == 1) {
			mFloatButton.setVisibility(View.GONE);
		} else {
			mFloatButton.setVisibility(View.VISIBLE);
			// Height follows the icon count: three sections use the 3x dimension and two use the
			// 2x one.
			int height = R.dimen.list_floating_button_height_3x;
			if (iconCount == 2) {
				height = R.dimen.list_floating_button_height_2x; 
			} else if (iconCount == 1) {
				height = R.dimen.list_floating_button_height_1x;
			}
			ViewGroup.LayoutParams lp = mFloatButton.getLayoutParams();
			lp.height = r.getDimensionPixelSize(height);
			mFloatButton.setLayoutParams(lp);
			ArrayList<Float> buttonAlphas = new ArrayList<Float>();
			buttonAlphas.add(1.0f);
			buttonAlphas.add(0.8f);
			buttonAlphas.add(0.5f);
			mFloatButton.setButtons(r.getDimensionPixelSize(R.dimen.list_floating_button_width),
					r.getDimensionPixelSize(R.dimen.list_floating_button_item_height),
					buttonImages);
			mFloatButton.setChildAlphaValues(buttonAlphas);
			mFloatButton.setTitles(r.getDimensionPixelSize(R.dimen.list_floating_button_width),
					r.getDimensionPixelSize(R.dimen.list_floating_button_title_height),
					buttonTitles);
			mFloatButton.setTitleOptions(r.getDimensionPixelSize(R.dimen.list_floating_button_title_margin_top));
			mFloatButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Ignores taps while an earlier jump is still settling.
					if (mBlockAnimateButtonByScroll == false) {
						Utils.nclick("floatbutton.search");

						// Setting this flag and blocking the button's touch stops onScroll from
						// re-highlighting the sections the list passes on its way to the target.
						mBlockAnimateButtonByScroll = true;
						mFloatButton.blockTouch(true);
						int index = mFloatButton.getCurrentButtonIndex();
						// Cycles to the next section and wraps around, e.g. with three sections
						// index 2 goes back to 0.
						index = (index + 1) % mSectionHeaderPosition.size();
						scrollListToPosition(index);
						mFloatButton.animateByOne(index, true);
					}
				}
			});
			mFloatButton.setOnScrollListener(new OnScrollListener() {
				@Override
				public void onScrollStateChange(int scrollState) {
				}

				@Override
				public void onSpringBack(int position) {
					// The button reports a section index here, and the list scrolls to that
					// section's header.
					SearchActivity.this.scrollListToPosition(position);
				}
			});
		}
	}

	private void scrollListToPosition(int index) {
		if (index < mSectionHeaderPosition.size()) {
			// Targets the header row of section index: its data offset plus one row for each
			// earlier header.
			mSpringBackListFirstVisibleItem = mSectionHeaderPosition.get(index) + index;
			// The sign of the target minus the first visible row gives the direction to test. If
			// the list cannot move that way, no scroll will run to end the block, so it is lifted
			// here.
			if (mListView.canScrollVertically(mSpringBackListFirstVisibleItem - mListView.getFirstVisiblePosition())) {
				// Brings the header to the top over 400 ms; ListMonitor.onScrollStateChanged lifts
				// the block once the scroll lands, or scrolls again if it stopped short.
				mListView.smoothScrollToPositionFromTop(mSpringBackListFirstVisibleItem, 0, 400);
			} else {
				mBlockAnimateButtonByScroll = false;
				mFloatButton.blockTouch(false);
			}
		}
	}

    private void openVirtualKeyboard() {
        // The request runs 500 ms later on the main thread rather than during onCreate.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as
                // closeVirtualKeyboard does on a list touch and on pause.
                imm.showSoftInput(mSearchInput, InputMethodManager.SHOW_FORCED);
            }
        }, 500);
    }
	
	private void closeVirtualKeyboard() {
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(), 0);
	}
	/**
	 * Watches the list for two jobs: hiding the floating button while the finger moves up and
	 * fading it back in, and lifting the jump block once a button-driven scroll reaches its
	 * target.
	 */
	private class ListMonitor implements View.OnTouchListener, AbsListView.OnScrollListener {
        /**
         * lastY is the anchor for the next slop check, and curX and curY hold the latest touch
         * point.
         */
        private float lastX, lastY, curX, curY;
        private int slop;
        /**
         * Last scroll state seen; it starts at 0, which is SCROLL_STATE_IDLE.
         */
        private int scrollState;

        /**
         * Copies of the last onScroll arguments, read when scrolling goes idle.
         */
        private int visibleCount = 0, totalCount = 0, firstVisiblePosition;
        /**
         * True after an upward finger move has hidden the button; mShowCmd resets it so the next
         * upward move hides the button again.
         */
        private boolean scrollUp = false;
        /**
         * Fades the button in from fully transparent over 1400 ms.
         */
        private Runnable mShowCmd = new Runnable() {
            @Override
            public void run() {
                scrollUp = false;
                mFloatButton.setVisibility(View.VISIBLE);
                mFloatButton.setAlpha(0);
                mFloatButton.animate()
                .alpha(1.0f)
                .setDuration(1400)
                .start();
            }
        };

        private void showFloatingButton() {
            // Cancels any pending or running fade, so the button appears at full opacity at once.
            mFloatButton.removeCallbacks(mShowCmd);
            mFloatButton.animate().cancel();
            mFloatButton.setVisibility(View.VISIBLE);
            mFloatButton.setAlpha(1.0f);
        }

        private void hideFloatingButton() {
            mFloatButton.removeCallbacks(mShowCmd);
            mFloatButton.setVisibility(View.INVISIBLE);
            // The fade-in starts 600 ms after the latest hide, because each hide first cancels the
            // pending one.
            mFloatButton.postDelayed(mShowCmd, 600);
        }

        private void monitorY(float dY) {
            // A negative dY means the finger moved up the screen.
            boolean goingUp = (dY < 0f);

            // Acts only on a change of direction, so repeated moves the same way do not restart
            // the hide timer.
            if (goingUp == scrollUp) {
                return;
            }
            scrollUp = goingUp;

            if (scrollUp) {
                hideFloatingButton();
            } else {
                showFloatingButton();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();

            switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                ViewConfiguration vc = ViewConfiguration.get(v.getContext());
                // Touch slop is the minimum vertical travel before a move counts, so small jitter
                // does not toggle the button.
                slop = vc.getScaledTouchSlop();

                // Any new touch ends a button-driven jump and hands control back to the user's
                // scroll.
                mBlockAnimateButtonByScroll = false;
                mFloatButton.blockTouch(false);
                closeVirtualKeyboard();
                break;
            case MotionEvent.ACTION_MOVE:
                curX = event.getX();
                curY = event.getY();
                // Moves count only while the list is scrolling, and the anchor advances each time
                // the travel reaches the slop.
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    float dY = curY - lastY;
                    if (slop <= Math.abs(dY)) {
                        lastY = curY;
                        monitorY(dY);
                    }
                }
                break;
            default:
                curX = event.getX();
                curY = event.getY();
                break;
            }
            // Returning false leaves the event to the list, so its own scrolling and item clicks
            // still work.
            return false;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // On leaving idle, the move made before scrolling started is applied, since
            // ACTION_MOVE ignores moves while the list is idle.
            if ((this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                 && (this.scrollState != scrollState)) {
                float dY = curY - lastY;
                lastY = curY;
                monitorY(dY);
            }

            this.scrollState = scrollState;

            try {
                if (this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // At the end of the list the target header may not reach the top. The scroll
                    // then counts as landed when the last child's bottom equals the list's bottom
                    // or the second child's top is 0.
                    if (firstVisiblePosition + visibleCount == totalCount) {
                    	if (view.getChildAt(visibleCount - 1).getBottom() == mListView.getBottom()) {
                            mBlockAnimateButtonByScroll = false;
                            mFloatButton.blockTouch(false);
                		} else if (view.getChildAt(1).getTop() == 0) {
                    		mBlockAnimateButtonByScroll = false;
                            mFloatButton.blockTouch(false);
                    	}
                    } else if (firstVisiblePosition == mSpringBackListFirstVisibleItem - 1) {
                    	if (view.getChildAt(1).getTop() == 0) {
                    		mBlockAnimateButtonByScroll = false;
                            mFloatButton.blockTouch(false);
                    	}
                    } else if (firstVisiblePosition == mSpringBackListFirstVisibleItem) {
                    	if (view.getChildAt(0).getTop() == 0) {
                    		mBlockAnimateButtonByScroll = false;
                            mFloatButton.blockTouch(false);
                    	}
                    } else if (mBlockAnimateButtonByScroll) {
                    	mListView.smoothScrollToPositionFromTop(mSpringBackListFirstVisibleItem, 0, 400);
                    }
                }
            } catch (NullPointerException e) {
                // Child view may be null
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Work is done only when the first visible row changes.
            if (firstVisiblePosition != firstVisibleItem) {
                if (mBlockAnimateButtonByScroll == false) {
                    int headerCount = mSectionHeaderPosition.size();
                    if (headerCount > 0) {
                        // Searches from the last section down for the first whose header position
                        // (offset + i) is at or above the first visible row. For example, offsets
                        // {0, 21} with first visible row 25 pick section 1, since 21 + 1 = 22 ≤
                        // 25.
                        int i=headerCount - 1;

                        while (i >= 0) {
                            if (mSectionHeaderPosition.get(i) + i <= firstVisibleItem) {
                                break;
                            }
                            --i;
                        }
                        // Moves the button highlight only on a change; the second argument tells
                        // forward from backward.
                        if ((i >= 0) && (i != mFloatButton.getCurrentButtonIndex())) {
                        	mFloatButton.animateByOne(i, i > mFloatButton.getCurrentButtonIndex());
                        }
                    }
                }
                firstVisiblePosition = firstVisibleItem;
            }
            // Kept for onScrollStateChanged's end-of-list and target checks.
            visibleCount = visibleItemCount;
            totalCount = totalItemCount;
        }
    }

	/****************************************************************
	 * SearchListAdapter
	 ***************************************************************/
	class SearchListAdapter<T> extends BaseAdapter {
		/**
		 * Guards changes to mList in sort, clear and setContentList.
		 */
		private final Object mLock = new Object();
		private boolean mNotifyOnChange = true;
		/**
		 * Every matched title, including rows hidden by paging, in section order; fillContent
		 * indexes it using the full totals of the earlier sections.
		 */
		private ArrayList<TitleVO> mList = new ArrayList<TitleVO>();
		private Context mContext;
		/**
		 * Match count per section: index 0 is webtoon, 1 is volume and 2 is novel.
		 */
		private int[] totalCountByType;
		/**
		 * A value of -1 means the section shows all its matches; a value n ≥ 0 means it shows (n +
		 * 1) × 20 matches plus a see-more row.
		 */
		private int[] currentChunkPositionByType;

		public SearchListAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getItemViewType(int position) {
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public int getCount() {
			// Sum of the visible counts, see-more rows included; it is 0 before any content is
			// set.
			int total = 0;

			int[] list = getVisibleCount();
			if (list != null) {
				for (int count : list) {
					total += count;
				}
			}

			return total;
		}

		@Override
		public Object getItem(int position) {
			// Here position is an index into mList, not a list row; fillContent converts rows to
			// indexes before calling.
			if (mList != null && mList.size() > position) {
				return mList.get(position);
			} else {
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each cell holds both a see-more layout and a title layout, and fillContent shows one
			// and hides the other, so a recycled view can serve either kind of row.
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.main_page_cell_layout, null);
			}

			fillContent(position, convertView);

			return convertView;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			mNotifyOnChange = true;
		}

		public void sort(Comparator<TitleVO> comparator) {
			synchronized (mLock) {
				Collections.sort(mList, comparator);
			}
			if (mNotifyOnChange) notifyDataSetChanged();
		}

		public void clear() {
			synchronized (mLock) {
				mList.clear();
			}
			if (mNotifyOnChange) notifyDataSetChanged();
		}

		public void setContentList(ArrayList<TitleVO> list, int[] countList) {
			if (list != null && countList != null) {
				// clear() notifies as well; the full list is then copied in and notified once
				// more.
				clear();
				synchronized (mLock) {
					mList.addAll(list);
				}

				totalCountByType = countList;
				int size = totalCountByType.length;
				currentChunkPositionByType = new int[size];
				for (int i=0; i<size; i++) {
					// Sections with 20 or fewer matches, or none, start fully shown. Larger ones
					// start at chunk 0, e.g. 45 matches show 20 titles plus a see-more row.
					if (totalCountByType[i] <= 20) currentChunkPositionByType[i] = -1;
				}
				notifyDataSetChanged();
			}
		}

		public void fillContent(int pos, View view) {
			ViewGroup more = (ViewGroup)view.findViewById(R.id.list_item_more);
			ViewGroup item = (ViewGroup)view.findViewById(R.id.list_item_normal);
			Resources res = getResources();
			// A result of 0 or more is the section index of a see-more row; a negative result v
			// encodes mList index −v − 1.
			int moreIndex = isMoreButton(pos);

			if (moreIndex >= 0) {
				more.setVisibility(View.VISIBLE);
				item.setVisibility(View.GONE);
				StringBuilder sb = new StringBuilder();
				sb.append("+ ");
				switch(moreIndex) {
				case 0:
					sb.append(res.getString(R.string.title_webtoon));
					break;
				case 1:
					sb.append(res.getString(R.string.title_volume));
					break;
				case 2:
					sb.append(res.getString(R.string.title_novel));
					break;
				}
				sb.append(" ");
				sb.append(res.getString(R.string.see_more));


				TextView text = (TextView)view.findViewById(R.id.list_item_more_title);
				text.setText(sb.toString());
				// onItemClick reads this section index back to page that section.
				view.setTag(new Integer(moreIndex));
			} else {
				more.setVisibility(View.GONE);
				item.setVisibility(View.VISIBLE);
				TitleVO contentItem = (TitleVO)getItem(-moreIndex - 1);

				if (contentItem != null) {
					TextView titleText = (TextView)view.findViewById(R.id.title_text_view);
					titleText.setText(contentItem.title);
					ThumbnailImageView image = (ThumbnailImageView)view.findViewById(R.id.thumbnail_image_view);
					image.setThumbnail(contentItem.getThumbnail().getTitleLargeUrl());
					ImageView country = ((ImageView)view.findViewById(R.id.thumbnail_image_country_type));
					if (country != null) {
						country.setVisibility(View.VISIBLE);
						country.setImageResource(contentItem.getFlagThumbResourceId());
					}
					TextView synopsisText = (TextView)view.findViewById(R.id.synopsis_text_view);
					synopsisText.setText(contentItem.subTitle);
					TextView hitText = (TextView)view.findViewById(R.id.title_goodcount);
					// Like count with grouping separators, e.g. 12345 becomes 12,345 in an English
					// locale.
					hitText.setText(String.format("%,d", contentItem.goodcount));
					TextView artistText = (TextView)view.findViewById(R.id.auther_text_view);
					artistText.setText(contentItem.artistName);

					// Clears any compound drawables that a reused title view may still carry.
					titleText.setCompoundDrawables(null, null, null, null);

					View packageSale = view.findViewById(R.id.package_sale);
					if (packageSale != null) {
						// The package-sale badge shows only when the title lists at least one
						// package id.
						if ((contentItem.packageIdList != null) && (contentItem.packageIdList.length != 0)) {
							packageSale.setVisibility(View.VISIBLE);
						} else {
							packageSale.setVisibility(View.GONE);
						}
					}

					// Tagged so onItemClick can open this title.
					view.setTag(contentItem);
				}
			}
		}

		public int[] getVisibleCount() {
			int[] visibleCountList = null;

			if (totalCountByType != null) {
			    int size = totalCountByType.length;

			    visibleCountList = new int[size];
			    for (int i=0; i<size; i++) {
			        if (totalCountByType[i] > 0) {
			            // For 45 matches, chunk 0 gives 21 rows and chunk 1 gives 41; once more()
			            // sets -1, all 45 rows show.
			            if (currentChunkPositionByType[i] < 0) {
			                visibleCountList[i] = totalCountByType[i];
			            } else {
			                int visibleCount = (currentChunkPositionByType[i] + 1) * 20;
			                if (totalCountByType[i] <= visibleCount) {
			                    visibleCountList[i] = totalCountByType[i];
			                } else {
			                    // The extra row is the see-more row.
			                    visibleCountList[i] = visibleCount + 1;
			                }
			            }
			        }
			    }
			}

			return visibleCountList;
		}

		public void more(int index) {
		    if (currentChunkPositionByType != null &&
		        index >= 0 && index < currentChunkPositionByType.length) {
		        // Advances one chunk of 20 and switches to -1 once the chunk would cover every
		        // match. For example, 40 matches step from chunk 0 to 1, and 40 ≤ 40 shows all 40
		        // rows with no see-more row.
		        ++currentChunkPositionByType[index];
	            if (totalCountByType[index] > 0) {
	                int visibleCount = (currentChunkPositionByType[index] + 1) * 20;

	                if (totalCountByType[index] <= visibleCount) {
	                    currentChunkPositionByType[index] = -1;
	                }
	            }
		    }
		}

        /**
         * Maps a list row, headers excluded, to either a see-more section index or an encoded
         * mList index by walking the sections in order. For example, totals {45, 3, 0} with
         * webtoons collapsed give visible counts {21, 3, 0}. Row 20 then returns 0. Row 22 skips
         * 21 webtoon rows and 45 webtoon titles and returns -(1 + 45 + 1) = -47, which is mList
         * index 46.
         */
        private int isMoreButton(int position) {
            int[] list = getVisibleCount();
            int dataIndex = position;
            int dataItemTotalIndex = 0;
            int dataIndexOffset = 0;
            int i;

            if (list != null) {
                for(i=0; i<list.length; i++) {
                    // Number of title rows in this section when it ends in a see-more row.
                    int dataCount = list[i] - 1;

                    if (currentChunkPositionByType[i] >= 0) {
                        dataItemTotalIndex += dataCount;
                        // dataItemTotalIndex is a running row count across sections, and here it
                        // lands on this section's see-more row.
                        if (dataItemTotalIndex == position) {
                            return i;
                        }
                        ++dataItemTotalIndex;
                    } else {
                        dataItemTotalIndex += ++dataCount;
                    }

                    // The row falls within this section's titles, so the walk stops and the index
                    // is decoded.
                    if (dataIndex < dataCount) {
                        break;
                    }
                    // Skips this section's visible rows in the row index and all its matches,
                    // hidden ones included, in the mList offset.
                    dataIndex -= list[i];
                    dataIndexOffset += totalCountByType[i];
                }
            }

            // With no content set, list is null and the row maps straight to mList index position.
            return -(dataIndex + dataIndexOffset + 1);
        }
	}
};
