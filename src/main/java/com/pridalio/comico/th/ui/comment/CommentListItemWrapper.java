/*
 * Holds the views of one comment row, found once by id in the constructor, and exposes setters
 * that refill them for each comment shown. Clicks on like, delete, notice and report are forwarded
 * with the stored commentNo to an ICommentClickListener; with no listener set they do nothing.
 * Report-button visibility combines the mSelf and mReported flags. A like click disables the like
 * views until setGoodClicked runs again, and goodClicked chooses between the first-like and
 * duplicate-like callbacks.
 */
package com.pridalio.comico.th.ui.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class CommentListItemWrapper implements View.OnClickListener {
    private SilapakonTextView mCommentText;
    private SilapakonTextView mModifyDate;
    private SilapakonTextViewBold mNickname;
    private ImageView mThumbnail;
    private SilapakonTextView mReportBtn;
    private SilapakonTextView mNoticBtn;
    private View dividerLineReport;
    private ImageView imgBest;
    private SilapakonTextView viewLikeButtonText;
    private ImageView viewLikeButtonIcon;
    private View viewLikeButtonBound;
    private SilapakonTextView mDeleteBtn;

    private boolean mReported;
    private boolean mSelf;

    private ICommentClickListener listener;
    
    private boolean goodClicked = false;

    private int commentNo;
    public CommentListItemWrapper(View view, Context context) {
        mCommentText = (SilapakonTextView)view.findViewById(R.id.comment_text_view);
        mModifyDate = (SilapakonTextView)view.findViewById(R.id.modify_text_view);
        mNickname = (SilapakonTextViewBold)view.findViewById(R.id.nickname_text_view);
        mThumbnail = (ImageView)view.findViewById(R.id.profile_image_view);
        imgBest = (ImageView)view.findViewById(R.id.img_best);
        mDeleteBtn = (SilapakonTextView) view.findViewById(R.id.commentDeleteBtn);
        mNoticBtn = (SilapakonTextView) view.findViewById(R.id.notice_button);
        mReportBtn = (SilapakonTextView) view.findViewById(R.id.report_button);
        dividerLineReport = view.findViewById(R.id.divider_line_report);

        viewLikeButtonBound = view.findViewById(R.id.layout_like_comment);
        viewLikeButtonIcon = (ImageView) view.findViewById(R.id.like_btn);
        viewLikeButtonText = (SilapakonTextView) view.findViewById(R.id.goodText);

        // Only these four views route taps to onClick.
        mNoticBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mReportBtn.setOnClickListener(this);
        viewLikeButtonBound.setOnClickListener(this);
    }

    public void setThumbnail(final String thumbnailUrl) {
        // A null or empty URL clears mThumbnail and stops any load still running for it, so a
        // reused row shows no image of the comment it showed before.
        if(thumbnailUrl != null && thumbnailUrl.length() > 0) {
            ImageLoader.getInstance().load(thumbnailUrl, mThumbnail);
        } else {
            Glide.with(mThumbnail.getContext().getApplicationContext()).clear(mThumbnail);
        }
    }

    public void setComment(String text) {
        mCommentText.setText(text);
    }

    public void setModifyDate(String text) {
        mModifyDate.setText(text);
    }

    public void setNickname(String text) {
        mNickname.setText(text);
    }

    public void setGoodCount(int count) {
        // Formats with grouping, so 1234 shows as "1,234".
        viewLikeButtonText.setText(String.format("%1$,d", count));
    }

    public void setReportStatus(boolean reported) {
        mReported = reported;
        changeReportButtonVisibility();
    }

    /**
     * Does not refresh report visibility itself, so call it before setReportStatus or
     * setNoticeVisible for mSelf to take effect.
     */
    public void setSelfComment(boolean self) {
        mSelf = self;
    }
    
    public void setNoticeVisible(boolean visible) {
        // Passing true shows the button again, so a reused row reflects the current comment.
        if(!visible) {
            mNoticBtn.setVisibility(View.GONE);
        } else {
            mNoticBtn.setVisibility(View.VISIBLE);
        }
        // Recomputes report visibility from the current mSelf and mReported.
        changeReportButtonVisibility();
    }

    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }

    public int getCommentNo() {
        return this.commentNo;
    }

    /**
     * Stores the listener every click case forwards to; while it is null, taps do nothing.
     */
    public void setNotice(ICommentClickListener listener) {
        this.listener = listener;
    }

    public void setShowDelete(boolean show) {
        if(show) {
            mDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            mDeleteBtn.setVisibility(View.GONE);
        }
    }
    
    /**
     * Sets the liked state and re-enables the like views that onClick disabled.
     */
    public void setGoodClicked(boolean clicked) {
        goodClicked = clicked;
        setSelectLikeButton(clicked);
        toggleLikeButton(true);
    }

    public void setShowBestIcon(boolean isBest) {
        imgBest.setVisibility(isBest ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.layout_like_comment:
                if(listener != null) {
                    // Disables the like views before dispatch, so repeat taps are ignored until
                    // setGoodClicked runs; goodClicked itself is not changed here.
                    toggleLikeButton(false);
                    if(goodClicked) {
                        listener.onDuplicateGoodClick(commentNo, viewLikeButtonText);
                    }
                    else {
                        listener.onGoodClick(commentNo, viewLikeButtonText);
                    }
                }
                break;
            case R.id.commentDeleteBtn:
                if(listener != null) {
                    listener.onDeleteClick(commentNo);
                }
                break;
            case R.id.notice_button:
                if(listener != null) {
                    // The notice button maps to onBadInvisibleClick, and the report button maps to
                    // onBadClick.
                    listener.onBadInvisibleClick(commentNo);
                }
                break;
            case R.id.report_button:
                if(listener != null) {
                    listener.onBadClick(commentNo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Own or already-reported comments hide the report button and divider. Other comments show
     * both.
     */
    private void changeReportButtonVisibility() {
        if(mSelf) {
            mReportBtn.setVisibility(View.GONE);
            dividerLineReport.setVisibility(View.GONE);
        } else {
            if(mReported) {
                mReportBtn.setVisibility(View.GONE);
                dividerLineReport.setVisibility(View.GONE);
            }else {
                mReportBtn.setVisibility(View.VISIBLE);
                dividerLineReport.setVisibility(View.VISIBLE);
            }
        }
    }

    public void toggleHideCommentButton(boolean bEnable) {
        mNoticBtn.setEnabled(bEnable);
    }

    public void toggleReportCommentButton(boolean bEnable) {
        mReportBtn.setEnabled(bEnable);
    }

    public void toggleDeleteCommentButton(boolean bEnable) {
        mDeleteBtn.setEnabled(bEnable);
    }

    /**
     * Enables or disables all three like views together.
     */
    public void toggleLikeButton(boolean bEnable){
        viewLikeButtonBound.setEnabled(bEnable);
        viewLikeButtonIcon.setEnabled(bEnable);
        viewLikeButtonText.setEnabled(bEnable);
    }

    /**
     * Sets the same selected state on all three like views.
     */
    public void setSelectLikeButton(boolean bSelected){
        viewLikeButtonBound.setSelected(bSelected);
        viewLikeButtonIcon.setSelected(bSelected);
        viewLikeButtonText.setSelected(bSelected);
    }
}
