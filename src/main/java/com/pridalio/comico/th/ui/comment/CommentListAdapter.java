/*
 * Keeps comments in a list that backs a ListView and binds each row through a
 * CommentListItemWrapper stored as the row view's tag. setCommentList merges each fetched page
 * into the list and skips any commentNo already held, so repeated or overlapping pages add no
 * duplicates. getView reuses recycled rows and calls fillComment to bind the data. The like-count
 * helpers change goodCount in place on the stored item and log an analytics event only when the
 * comment number is found.
 */
package com.pridalio.comico.th.ui.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.CommentListVO;
import com.pridalio.comico.th.data.CommentVO;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {

	private Context mContext;
	private List<CommentVO> items;
	private ContentListFragment mFragment;

	/**
	 * Sorts by goodCount, highest first: with lhs 3 and rhs 7 the result is 4, so the comment with
	 * 7 likes comes first.
	 */
	private static final Comparator<CommentVO> sCompareGoodCount = new Comparator<CommentVO>() {
		@Override
		public int compare(CommentVO lhs, CommentVO rhs) {
			return rhs.goodCount - lhs.goodCount;
		}
	};

	private final String TRACE_PARAM_EVENT = "CLK_AOS_COMMENT";
	private final String TRACE_PARAM_CODE_LIKE = "LIKE";
	private final String TRACE_PARAM_1_ON = "ON";
	private final String TRACE_PARAM_1_OFF = "OFF";

	public CommentListAdapter(Context c, ContentListFragment fg) {
		mContext = c;
		items = new ArrayList<CommentVO>();
		mFragment = fg;
	}

	public void setCommentList(CommentListVO commentList) {
		if (commentList == null)
			return;

		// Each new item is checked against every held item, and arrival order is kept. The first
		// copy of a commentNo stays and later copies are dropped.
		for (int i = 0; i < commentList.getCurrentPageCount(); i++) {
			CommentVO newItem = commentList.getCommentVO(i);
			boolean isAlreadyExist = false;

			for (CommentVO item : items) {
				if (item.commentNo == newItem.commentNo) {
					isAlreadyExist = true;
					break;
				}
			}
			if (isAlreadyExist == false) {
				items.add(newItem);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A wrapper is created and tagged only when a fresh cell is inflated. Recycled views
		// already carry theirs, which fillComment reads back.
		if (convertView == null) {
			convertView = View.inflate(mContext.getApplicationContext(), R.layout.comment_cell, null);
			CommentListItemWrapper wrapper = new CommentListItemWrapper(convertView, mContext);
			wrapper.setNotice(mFragment);
			convertView.setTag(wrapper);
			convertView.setClickable(false);
		}
		// A binding failure is printed and swallowed, so the row is still returned and may show
		// the data left over from its previous use.
		try {
			fillComment(position, convertView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	public void fillComment(int pos, View theView) {
		CommentListItemWrapper CommentView = (CommentListItemWrapper) theView.getTag();
		CommentVO commentItem = (CommentVO) getItem(pos);
		CommentView.setCommentNo(commentItem.commentNo);
		CommentView.setNickname(commentItem.nickname);
		String nowFormat = mContext.getResources().getString(R.string.modify_date_befor);
		String returnFormat = mContext.getResources().getString(R.string.modify_date_after);
		CommentView.setModifyDate(Utils.getDateString(commentItem.modifyDate, nowFormat, returnFormat));
		CommentView.setComment(commentItem.text);
		CommentView.setGoodCount(commentItem.goodCount);
		CommentView.setThumbnail(commentItem.pathThumbnail);

		CommentView.setShowDelete(commentItem.isSelf);
		// The like button is toggled for the user's own comments as well as liked ones. The
		// non-short-circuit | gives the same result as || on booleans.
		CommentView.toggleLikeButton(commentItem.isSelf | commentItem.isLiked);
		CommentView.setReportStatus(commentItem.isReported);
		CommentView.setSelfComment(commentItem.isSelf);
		CommentView.setNoticeVisible(!commentItem.isSelf);
		CommentView.setGoodClicked(commentItem.isLiked);		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0.
		return 0;
	}

	public void clear() {
		if (items != null) {
			items.clear();
		}
	}

	public void sortByGoodCount() {
		Collections.sort(items, sCompareGoodCount);
	}
	
	public boolean deleteItem(int commentNo) {
		boolean isSuccess = false;
		if (items != null) {
			for (CommentVO item : items) {
				if (item.commentNo == commentNo) {
					// Removing inside the for-each loop works only because the loop breaks right
					// after. Continuing to iterate could raise ConcurrentModificationException.
					items.remove(item);
					isSuccess = true;
					break;
				}
			}
		}
		return isSuccess;
	}

	/**
	 * Returns the new count, or 0 when no item has this id. A caller cannot tell that 0 apart from
	 * a count that really is 0.
	 */
	public int incrCommentCountForId(int id) {
		for (CommentVO item : items) {
			if (item.commentNo == id) {
				Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_LIKE, TRACE_PARAM_1_ON, null);
				return ++item.goodCount;
			}
		}
		return 0;
	}
	
	public int descrCommentCountForId(int id) {
		for (CommentVO item : items) {
			if (item.commentNo == id) {
				Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_LIKE, TRACE_PARAM_1_OFF, null);
				return --item.goodCount;
			}
		}
		return 0;
	}

	/**
	 * Returns null when no comment has this id.
	 */
	public CommentVO findCommentById(int id) {
		for (CommentVO item : items) {
			if (item.commentNo == id)
				return item;
		}
		return null;
	}
}
