/*
 * Backs a comment list view with an in-memory list of comment records that grows page by page:
 * setCommentList appends each comment of a fetched page whose commentNo is not already held, clear
 * empties the list, and sortByGoodCount reorders it by like count. getView reuses a row view or
 * inflates a new one carrying a CommentListItemWrapper as its tag, then fillComment pushes one
 * record's fields into that wrapper. deleteItem and findCommentById locate a comment by its number
 * with a linear scan. The popular-tab and out-of-contract flags fixed at construction shape every
 * row: the first three rows of the popular tab get the best icon, and the inverse of the
 * out-of-contract flag goes to the hide, report, delete and like button toggles.
 */
package com.pridalio.comico.th.ui.comment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.CommentListVO;
import com.pridalio.comico.th.data.CommentVO;
import com.pridalio.comico.th.ui.comment.CommentListItemWrapper;
import com.pridalio.comico.th.ui.comment.fragment.CommentListFragment;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {
    private Context mContext;
    private CommentListFragment mFragment;
    private List<CommentVO> items;
    /**
     * Set once in the constructor; when true, positions 0 to 2 show the best icon.
     */
    boolean isPopularTab;
    boolean isOutOfContract;
    public CommentListAdapter(boolean isPopularTab, Context context, CommentListFragment fragment, boolean isOutOfContract){
        mContext = context;
        items = new ArrayList<>();
        mFragment = fragment;
        this.isPopularTab = isPopularTab;
        this.isOutOfContract = isOutOfContract;
    }

    public void setCommentList(CommentListVO list) {
        if (list == null) {
            return;
        }

        // Duplicates are found by commentNo against every held item, so a comment already present
        // keeps its old data and position rather than being refreshed. Example: holding 1, 2, 3
        // and receiving a page with 3 and 4 appends only 4.
        for (int i=0; i<list.getCurrentPageCount(); i++) {
            CommentVO item = list.getCommentVO(i);
            boolean isSame = false;

            for (CommentVO cVO : items) {
                if (cVO.commentNo == item.commentNo) {
                    isSame = true;
                    break;
                }
            }

            if (!isSame) {
                items.add(item);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        // A null view means there is no recycled row; the wrapper stored as the tag is what
        // fillComment reads back, so no row may reach fillComment without it.
        if (view == null) {
            view = View.inflate(mContext.getApplicationContext(), R.layout.comment_cell, null);
            CommentListItemWrapper item = new CommentListItemWrapper(view, mContext);
            item.setNotice(mFragment);
            view.setTag(item);
            view.setClickable(false);
        }

        // An exception while filling is printed and the row is still returned, keeping whatever it
        // showed before the failed step.
        try {
            fillComment(pos, view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    private void fillComment(int pos, View view) {
        CommentListItemWrapper wrapper = (CommentListItemWrapper) view.getTag();
        CommentVO item = (CommentVO) getItem(pos);

        wrapper.setCommentNo(item.commentNo);
        wrapper.setNickname(item.nickname);
        String strBefor = mContext.getResources().getString(R.string.modify_date_befor);
        String strAfter = mContext.getResources().getString(R.string.modify_date_after);
        wrapper.setModifyDate(Utils.getDateString(item.modifyDate, strBefor, strAfter));
        wrapper.setComment(item.text);
        wrapper.setGoodCount(item.goodCount);
        wrapper.setThumbnail(item.pathThumbnail);
        wrapper.setShowDelete(item.isSelf);
        wrapper.setReportStatus(item.isReported);
        wrapper.setSelfComment(item.isSelf);
        wrapper.setNoticeVisible(!item.isSelf);
        wrapper.setGoodClicked(item.isLiked);
        // Position-based, so the icon follows the current order of items: after sortByGoodCount
        // the three highest like counts carry it.
        wrapper.setShowBestIcon(pos < 3 && isPopularTab);
        wrapper.toggleHideCommentButton(!isOutOfContract);
        wrapper.toggleReportCommentButton(!isOutOfContract);
        wrapper.toggleDeleteCommentButton(!isOutOfContract);
        wrapper.toggleLikeButton(!isOutOfContract);
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public void sortByGoodCount() {
        Collections.sort(items, sCompareGoodCount);
    }

    private static final Comparator<CommentVO> sCompareGoodCount = new Comparator<CommentVO>() {
        @Override
        public int compare(CommentVO left, CommentVO right) {
            // Descending by goodCount: left 5 and right 9 give 4, so the 9-like comment sorts
            // first. Collections.sort is stable, so equal counts keep their prior order.
            return right.goodCount - left.goodCount;
        }
    };

    public boolean deleteItem(int commentNo) {
        boolean isDeleted = false;

        if (items != null) {
            for (CommentVO item: items) {
                if (item.commentNo == commentNo) {
                    // Breaking right after remove keeps the for-each loop from stepping on through
                    // the changed list; only the first match is removed.
                    items.remove(item);
                    isDeleted = true;

                    break;
                }
            }
        }

        return isDeleted;
    }

    /**
     * Returns null when no held comment has that number.
     */
    public CommentVO findCommentById(int id) {
        CommentVO commentItem = null;

        for (CommentVO item : items) {
            if (item.commentNo == id) {
                commentItem = item;
                break;
            }
        }

        return commentItem;
    }
}
