/*
 * Shows a paged list of comments for one title and article, with an input box to post a comment
 * and per-row actions to like, unlike, delete, report and hide. onViewCreated reads the arguments,
 * wires the views and adapter, creates the one refresh listener used for every request, and calls
 * initData. initData leads to loadComment, which issues a Utils request. The response lands in
 * EventGetCommentListenerOnRefresh, which fills the adapter and records page and total counts.
 * State shared with the host CommentActivity coordinates everything: mIsUpdating marks a list load
 * in flight, isRunning marks a like or hide call in flight, and mIsScrollToTop asks the next
 * completed load to jump to the first row. Submit, delete and hide each set mIsScrollToTop and
 * then call reload, which restarts from page 1.
 */
package com.pridalio.comico.th.ui.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.CommentListVO;
import com.pridalio.comico.th.data.CommentVO;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugMsg;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Three roles are registered here. As View.OnClickListener it handles the write button. As
 * ICommentClickListener it receives row callbacks from CommentListAdapter. As
 * View.OnFocusChangeListener it is attached to the input box through
 * setOnCommentFocusChangeListener.
 */
public class ContentListFragment extends BaseFragment implements View.OnClickListener, ICommentClickListener, View.OnFocusChangeListener {

    private static final String TAG = ContentListFragment.class.getSimpleName();

    // Start loading the next page when fewer than this many items remain below the visible ones
    private static final int COMMENT_BUFFER_COUNT = 6;

    /**
     * Only packs the three ints into the arguments Bundle; onViewCreated reads them back. A sort
     * of 0 becomes Sort.Update and any other value becomes Sort.GoodCnt, so passing 1 or 7 gives
     * the same like-count ordering.
     */
    public static ContentListFragment newInstance(int titleNo, int articleNo, int sort) {
        ContentListFragment fragment = new ContentListFragment();
        Bundle args = new Bundle();
        args.putInt("titleNo", titleNo);
        args.putInt("articleNo", articleNo);
        args.putInt("sort", sort);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks which list request loadComment sends: Update uses getCommentList and GoodCnt uses
     * getCommentGoodCntSortList. GoodCnt also makes like and unlike re-sort the adapter locally,
     * so a liked row moves without a reload.
     */
    public enum Sort {
        Update, GoodCnt
    }

    private int mTitleNo;
    private int mArticleNo;
    private Sort mSort;
    /**
     * The host activity cast to CommentActivity. Its isRunning, mIsUpdating and mIsScrollToTop
     * flags are read and written by every request callback in this fragment.
     */
    private CommentActivity mActivity;

    private CommentInputView writeBox;
    private ListView mCommentList;
    private View mLoadingProgress;
    private CommentListAdapter mCommentAdapter;
    /**
     * Copied from the last accepted response and 0 before that. Because of that 0, the scroll
     * check currentPageNo < totalPageCount (1 < 0) stays false and no paging starts before the
     * first page arrives.
     */
    private int totalPageCount;
    /**
     * Set to 1 by initData and reload, then overwritten with the page number the server reports.
     * Scroll paging therefore asks for the page after the last one received, not the last one
     * requested.
     */
    private int currentPageNo = 1;
    /**
     * Holds -1 until a response is accepted. It then takes the server total, is decremented
     * locally after a delete, and is passed to the activity through commentChanged and
     * setCommentCount.
     */
    private int mCommentTotalCnt = -1;

    /**
     * A single instance serves the first-page loads and every later paging request alike.
     */
    private EventGetCommentListenerOnRefresh mEventGetCommentListenerOnRefresh;
    /**
     * Blocks a second post while one is pending. submitComment clears it before sending, and both
     * the success and error callbacks set it back to true.
     */
    private boolean enableRequest = true;

    @Override
    protected int getLayout() {
        return R.layout.comment_list_input;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTitleNo = getArguments().getInt("titleNo");
        mArticleNo = getArguments().getInt("articleNo");
        // Maps the sort argument onto the enum; only 0 selects Update.
        int sortInt = getArguments().getInt("sort");
        if (sortInt == 0) {
            mSort = Sort.Update;
        } else {
            mSort = Sort.GoodCnt;
        }

        // The host must be a CommentActivity, otherwise this cast throws ClassCastException.
        mActivity = (CommentActivity)getActivity();

        // A retained fragment keeps this instance, with its page counters and adapter, across
        // configuration changes of the activity.
        setRetainInstance(true);

        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.comment_list_layout);
        // A touch on the layout background takes focus away from the input box. Returning false
        // leaves the event unconsumed, so normal touch handling still runs.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_MASK strips the pointer-index bits, so only the first finger going down
                // matches ACTION_DOWN.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        if (writeBox.isFocused()) {
                            writeBox.clearFocus();
                        }
                    }
                    break;
                }
                return false;
            }
        });


        TextView countOfText = (TextView) view.findViewById(R.id.countOfText);
        writeBox = (CommentInputView) view.findViewById(R.id.comment_input_box);
        // Hands the counter TextView to the input box, which owns updating it.
        writeBox.setCountOfField(countOfText);
        writeBox.setOnCommentFocusChangeListener(this);
        View writeCommentBtn = view.findViewById(R.id.writeComment);
        // 입력창은 있으나, 등록 button이 없는 경우도 있으므로 예외처리
        if (writeCommentBtn != null) {
            writeCommentBtn.setOnClickListener(this);
        }

        mLoadingProgress = view.findViewById(R.id.progress_layout);
        // The progress overlay is given a click listener even though onClick has no case for it.
        // Registering a listener makes the view clickable, so taps on the overlay are consumed
        // instead of reaching the list below.
        mLoadingProgress.setOnClickListener(this);

        mCommentList = (ListView)view.findViewById(R.id.refresh_list);
        // A cache color hint of 0 (transparent) lets the list's background show through while
        // scrolling.
        mCommentList.setCacheColorHint(0);
        mCommentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires repeatedly while the user scrolls near the bottom. Without this
                // check, each call would request the same next page again before the first request
                // returned.
                if(!mActivity.mIsUpdating) {
                    final int lastItem = firstVisibleItem + visibleItemCount;
                    // Paging fires only while lastItem is above totalItemCount -
                    // COMMENT_BUFFER_COUNT and at most totalItemCount. For example, with 40 rows,
                    // firstVisibleItem 30 and visibleItemCount 8 give lastItem 38, and 34 < 38 <=
                    // 40 requests the next page.
                    if (totalItemCount - COMMENT_BUFFER_COUNT < lastItem && lastItem <= totalItemCount
                            && currentPageNo < totalPageCount) {
                        loadComment(currentPageNo + 1, false);
                    }
                }
            }
        });

        // Same focus-clearing behaviour as the layout listener, but for touches that land on the
        // list itself.
        mCommentList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        if (writeBox.isFocused()) {
                            writeBox.clearFocus();
                        }
                    }
                    break;
                }
                return false;
            }
        });

        // The ListView shows this view whenever the adapter is empty, which includes the moment
        // reload clears it.
        mCommentList.setEmptyView(view.findViewById(R.id.no_comments));
        // Passing this as the click listener routes every row button to the ICommentClickListener
        // methods below.
        mCommentAdapter = new CommentListAdapter(getActivity(), this);
        mCommentList.setAdapter(mCommentAdapter);
        mEventGetCommentListenerOnRefresh = new EventGetCommentListenerOnRefresh();
        // Called last because the load callback needs both the adapter and the refresh listener
        // created just above.
        initData();
    }

    /**
     * A post is sent only when the user is logged in, the text is non-empty, and neither id is -1.
     * A logged-out user is sent to startDialogSNSActivity instead, whatever the text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.writeComment:
                if(Constant.isLogin()) {
                    String comment = writeBox.getText().toString();
                    if(!TextUtils.isEmpty(comment) && mTitleNo != -1 && mArticleNo != -1) {
                        submitComment(comment);
                    }
                } else {
                    ComicoUtil.startDialogSNSActivity(mActivity);
                }
                break;
        }
    }

    /**
     * Hides a comment through Utils.sendCommnetBlock. isRunning is shared with addGood and
     * removeGood, so a hide requested while any of these is pending is dropped without feedback.
     * Both callbacks clear isRunning on the UI thread. Success also shows a toast, flags
     * scroll-to-top, reloads from page 1 and logs the HIDE trace. An error shows only the
     * "already" toast.
     */
    protected void addCommentBlock(final int commentNo) {
        if (Constant.isLogin()) {
            if (!mActivity.isRunning) {
                mActivity.isRunning = true;
                Utils.sendCommnetBlock(mTitleNo, mArticleNo, commentNo, new EventListener.EventCommonListener() {

                    @Override
                    public void onComplete() {
                        // Toast, flag and reload all touch the UI, so the work is posted with
                        // runOnUiThread whatever thread the callback runs on.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(Constant.topActivity, R.string.popup_comment_invisible_complete);
                                mActivity.mIsScrollToTop = true;
                                mActivity.isRunning = false;
                                reload();

                                Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_HIDE);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(Constant.topActivity, R.string.popup_comment_invisible_already);
                                mActivity.isRunning = false;
                            }
                        });
                    }
                });
            }
        } else {
            ComicoUtil.startDialogSNSActivity(getActivity());
        }
    }

    /**
     * Deletes a comment with no isRunning gate. The UI work runs only while getActivity() is
     * non-null, so a result that arrives after the fragment is detached is dropped. An error only
     * reaches the base listener.
     */
    public void deleteComment(final int commentNo) {
        if(Constant.isLogin()) {
            Utils.removeComment(mTitleNo, mArticleNo, commentNo, new EventListener.EventCommonListener() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    Activity activity = getActivity();
                    if(activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.mIsScrollToTop = true;
                                // The total is decremented only when the adapter actually held and
                                // removed the row. The reload right after still refetches page 1
                                // and replaces the counts.
                                if (mCommentAdapter.deleteItem(commentNo)) {
                                    mCommentTotalCnt--;
                                    mCommentAdapter.notifyDataSetChanged();
                                }
                                mActivity.commentChanged(mCommentTotalCnt);
                                reload();
                                Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_DELETE);
                            }
                        });
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                }
            });
        } else {
            ComicoUtil.startDialogSNSActivity(getActivity());
        }
    }

    /**
     * URL-encodes the text as UTF-8 before sending. If encoding threw, the raw text would be sent,
     * but UTF-8 is a charset every JVM must support.
     */
    private void submitComment(String comment) {

        try {
            comment = URLEncoder.encode(comment, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if(enableRequest) {
            mLoadingProgress.setVisibility(View.VISIBLE);
            enableRequest = false;

            Utils.addComment(mTitleNo, mArticleNo, comment, new EventListener.EventCommonListener() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    ToastUtil.showShort(mActivity, R.string.commentSubmit_complete);
                    // RESULT_OK on the host tells the activity that started it that a comment was
                    // posted.
                    mActivity.setResult(Activity.RESULT_OK);
                    enableRequest = true;
                    mActivity.mIsScrollToTop = true;
                    mLoadingProgress.setVisibility(View.GONE);
                    writeBox.setText("");
                    writeBox.clearFocus();
                    reload();
                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_SUBMIT);
                }

                @Override
                public void onError(final int code, final String msg) {
                    super.onError(code, msg);
                    enableRequest = true;
                    mLoadingProgress.setVisibility(View.GONE);
                    // The input is cleared on failure as well as on success, so failed text is not
                    // kept for a retry.
                    writeBox.setText("");
                    writeBox.clearFocus();
                    final Dialog errorDialog = PopupUtil.getDialogOK(mActivity, msg,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                    // show() throws BadTokenException when the activity's window is already gone.
                    // That is logged and the dialog is skipped.
                    try {
                        errorDialog.show();
                    } catch (WindowManager.BadTokenException e) {
                        DebugLog.e("Activity not attached for dialog", e);
                    }
                }
            });
        }
    }

    /**
     * Loads page 1 with the progress overlay, but only while the host's isExit() returns true. The
     * same check decides whether EventGetCommentListenerOnRefresh applies a response.
     */
    public void initData() {
        if (mActivity.isExit()) {
            currentPageNo = 1;
            loadComment(currentPageNo, true);
        }
    }

    /**
     * The progress overlay is shown only for first-page loads from initData and reload. Scroll
     * paging passes false, so the list stays usable while later pages load.
     */
    private void loadComment(int pageNo, boolean isShowLoadingProgress) {
        if (isShowLoadingProgress)
            mLoadingProgress.setVisibility(View.VISIBLE);

        // This flag is set before the request and cleared in
        // EventGetCommentListenerOnRefresh.onComplete or onError, or the like/unlike error paths.
        // While it is set, scroll paging, addGood and removeGood are refused.
        mActivity.mIsUpdating = true;
        switch (mSort) {
            case Update:
                Utils.getCommentList(mTitleNo, mArticleNo, pageNo, mEventGetCommentListenerOnRefresh);
                break;

            case GoodCnt:
                Utils.getCommentGoodCntSortList(mTitleNo, mArticleNo, pageNo,
                        mEventGetCommentListenerOnRefresh);
                break;
        }
    }

    /**
     * Resets to page 1, starts the request, then empties the adapter and redraws. The empty view
     * and progress overlay cover the gap until setCommentList refills the list in the refresh
     * listener.
     */
    public void reload() {
        currentPageNo = 1;
        loadComment(currentPageNo, true);
        mCommentAdapter.clear();
        mCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Opens CommentReportDialogFragment with the row's nickname, text and id. Nothing happens when
     * the id is not in the adapter. A logged-out user is sent to the login dialog instead.
     */
    @Override
    public void onBadClick(int commentNo) {
        DebugLog.d("onNoticeClick", "Notice commentNo = " + commentNo);
        if (Constant.isLogin()) {
            CommentVO vo = mCommentAdapter.findCommentById(commentNo);
            if (vo != null) {
                FragmentManager fm = getActivity().getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                DialogFragment dialog = new CommentReportDialogFragment();
                Bundle args = new Bundle();
                args.putString("report_user_name", vo.nickname);
                args.putString("report_user_comment", vo.text);
                args.putInt("commentId", commentNo);
                dialog.setArguments(args);
                dialog.show(ft, CommentReportDialogFragment.FRAGMENT_TAG);
            }
        } else {
            ComicoUtil.startDialogSNSActivity(getActivity());
        }

    }

    @Override
    public void onGoodClick(int commentNo, TextView textView) {
        DebugMsg.i("onGoodClick", "Good commentNo = " + commentNo);
        addGood(commentNo, textView);
    }

    /**
     * Asks for confirmation first; only the OK button calls deleteComment. The null negative
     * listener just dismisses the dialog.
     */
    @Override
    public void onDeleteClick(final int commentNo) {
        DebugMsg.i("onDeleteClick", "Delete commentNo = " + commentNo);
        AlertDialog.Builder ab = new AlertDialog.Builder(mActivity);
        ab.setMessage(R.string.delete_comment_tips);
        ab.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteComment(commentNo);
            }
        });
        ab.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = ab.create();
        dialog.show();
    }

    /**
     * A tap on the like button of one's own comment goes through the same addGood path as any
     * other comment.
     */
    @Override
    public void onSelfCommentClick(int commentNo, TextView textView) {
        addGood(commentNo, textView);
    }

    /**
     * Tapping like on an already-liked comment takes the unlike path.
     */
    @Override
    public void onDuplicateGoodClick(int commentNo, TextView textView) {
        removeGood(commentNo, textView);
    }

    /**
     * Likes a comment. It refuses while isRunning or mIsUpdating is set, so taps during a list
     * load are ignored, and logged-out users get the login dialog. Success patches the row in
     * place instead of reloading. Error code -4001 turns into an unlike request. Any other error
     * shows a dialog and clears both flags.
     */
    private void addGood(final int commentNo, final TextView textView) {
        if(Constant.isLogin()) {
            if (!mActivity.isRunning && !mActivity.mIsUpdating) {
                mActivity.isRunning = true;
                Utils.goodComment(mTitleNo, mArticleNo, commentNo, new EventListener.EventGoodCommentListener(){
                    @Override
                    public void onComplete(final int goodCount) {
                        // commentChanged receives the comment total, not the like count, because a
                        // like does not change the number of comments.
                        mActivity.commentChanged(mCommentTotalCnt);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The row is patched only if the view still exists and no list
                                // load has started since. A load replaces the adapter contents, so
                                // a local patch would be overwritten or hit the wrong data.
                                if (getView() != null) {
                                    try {
                                        if (mActivity != null && mCommentAdapter != null && !mActivity.mIsUpdating) {
                                            // The count shown comes from the adapter's own
                                            // incremented value, not the server's goodCount. For
                                            // example, a row showing 5 becomes 6 and is marked
                                            // liked.
                                            textView.setText(getString(R.string.button_recommend_with_count, mCommentAdapter.incrCommentCountForId(commentNo)));
                                            CommentVO commentItem = mCommentAdapter.findCommentById(commentNo);
                                            if (commentItem != null) {
                                                commentItem.isLiked = true;
                                            }
                                            if(mSort == Sort.GoodCnt) {
                                                // Under GoodCnt the new count can move the row, so
                                                // the adapter is re-sorted before the redraw.
                                                mCommentAdapter.sortByGoodCount();
                                            }
                                            mCommentAdapter.notifyDataSetChanged();
                                        }
                                    } catch (NumberFormatException e) {
                                        // Falls back to the count returned by the server when the
                                        // local increment throws NumberFormatException.
                                        textView.setText(goodCount + "");
                                    }
                                }
                                // isRunning is cleared even when the view is gone, so later likes
                                // are not blocked.
                                mActivity.isRunning = false;
                                ToastUtil.showShort(Constant.topActivity, R.string.popup_comment_good);
                            }
                        });
                    }

                    @Override
                    public void onError(final int code, final String msg) {
                        if (code == -4001) {
                            // Already liked: undo the like instead
                            mActivity.isRunning = true;
                            // isRunning stays true across the nested unlike call, so no other
                            // like, unlike or hide can start in between.
                            Utils.removeGoodComment(mTitleNo, mArticleNo, commentNo, new EventListener.EventRemoveGoodCommentListener(){
                                @Override
                                public void onComplete(String msg) {
                                    mActivity.commentChanged(mCommentTotalCnt);
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (getView() != null) {
                                                try {
                                                    if (mActivity != null && mCommentAdapter != null && !mActivity.mIsUpdating) {
                                                        // Mirror of the like branch: the adapter decrements
                                                        // its count (6 becomes 5) and the row is marked not
                                                        // liked.
                                                        textView.setText(getString(R.string.button_recommend_with_count, mCommentAdapter.descrCommentCountForId(commentNo)));
                                                        CommentVO commentItem = mCommentAdapter.findCommentById(commentNo);
                                                        if (commentItem != null) {
                                                            commentItem.isLiked = false;
                                                        }
                                                        if(mSort == Sort.GoodCnt) {
                                                            mCommentAdapter.sortByGoodCount();
                                                        }
                                                        mCommentAdapter.notifyDataSetChanged();
                                                    }
                                                } catch (NumberFormatException e) {
                                                }
                                            }
                                            mActivity.isRunning = false;
                                        }
                                    });

                                }

                                @Override
                                public void onError(final int code, final String msg) {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The dialog text comes from
                                            // Utils.getErrorMessageByCode for the returned code,
                                            // not from the server message.
                                            final Dialog errorDialog = PopupUtil.getDialogOK(Constant.topActivity,
                                                    Utils.getErrorMessageByCode(mActivity, code), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });

                                            try {
                                                errorDialog.show();
                                            } catch (WindowManager.BadTokenException e) {
                                                DebugLog.e("Activity not attached for dialog", e);
                                            }
                                        }
                                    });

                                    super.onError(code, msg);
                                    // Both flags are cleared on the UI thread, after the error
                                    // dialog has been queued.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mActivity.isRunning = false;
                                            mActivity.mIsUpdating = false;
                                        }
                                    });
                                }
                            });
                        } else {
                            // Any error other than -4001 gets the same dialog and flag clearing as
                            // the nested unlike failure.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final Dialog errorDialog = PopupUtil.getDialogOK(Constant.topActivity,
                                            Utils.getErrorMessageByCode(mActivity, code), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });

                                    try {
                                        errorDialog.show();
                                    } catch (WindowManager.BadTokenException e) {
                                        DebugLog.e("Activity not attached for dialog", e);
                                    }
                                }
                            });

                            super.onError(code, msg);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.isRunning = false;
                                    mActivity.mIsUpdating = false;
                                }
                            });
                        }
                    }
                });
            }
        } else {
            ComicoUtil.startDialogSNSActivity(getActivity());
        }
    }

    /**
     * Unlikes a comment behind the same isRunning and mIsUpdating gate as addGood. When the user
     * is logged out there is no else branch here, so the call returns with no effect and no login
     * prompt.
     */
    private void removeGood(final int commentNo, final TextView textView) {
        if(Constant.isLogin()) {
            if (!mActivity.isRunning && !mActivity.mIsUpdating) {
                mActivity.isRunning = true;
                Utils.removeGoodComment(mTitleNo, mArticleNo, commentNo, new EventListener.EventRemoveGoodCommentListener(){
                    @Override
                    public void onComplete(String msg) {
                        mActivity.commentChanged(mCommentTotalCnt);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {
                                    try {
                                        if (mActivity != null && mCommentAdapter != null && !mActivity.mIsUpdating) {
                                            // Decrements the adapter's count, marks the row not
                                            // liked and re-sorts under GoodCnt, exactly as the
                                            // nested unlike inside addGood does.
                                            textView.setText(getString(R.string.button_recommend_with_count, mCommentAdapter.descrCommentCountForId(commentNo)));
                                            CommentVO commentItem = mCommentAdapter.findCommentById(commentNo);
                                            if (commentItem != null) {
                                                commentItem.isLiked = false;
                                            }
                                            if(mSort == Sort.GoodCnt) {
                                                mCommentAdapter.sortByGoodCount();
                                            }
                                            mCommentAdapter.notifyDataSetChanged();
                                        }
                                    } catch (NumberFormatException e) {
                                    }
                                }
                                mActivity.isRunning = false;
                            }
                        });

                    }

                    @Override
                    public void onError(final int code, final String msg) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final Dialog errorDialog = PopupUtil.getDialogOK(Constant.topActivity,
                                        Utils.getErrorMessageByCode(mActivity, code), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });

                                try {
                                    errorDialog.show();
                                } catch (WindowManager.BadTokenException e) {
                                    DebugLog.e("Activity not attached for dialog", e);
                                }
                            }
                        });

                        super.onError(code, msg);
                        // Clears both flags, including mIsUpdating, the same way the addGood error
                        // paths do.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.isRunning = false;
                                mActivity.mIsUpdating = false;
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void onBadInvisibleClick(int commentId) {
        // 로그인 안되었을때
        if (!Constant.isLogin()) {
            // The login-required dialog has two buttons. Confirm opens the login dialog. Cancel
            // calls dialog.cancel(), which fires the cancel listener set below.
            Dialog dialog = PopupUtil.getDialog(Constant.topActivity, R.string.popup_comment_invisible_login_needs, R.string.popup_comment_invisible_login_ok, R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ComicoUtil.startDialogSNSActivity(mActivity);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            dialog.show();
        } else {
            // A logged-in user goes straight to the hide dialog for this comment.
            popupComment(commentId);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Builds CommentCustomDialog with this fragment attached. The window width is set to
     * MATCH_PARENT before show() so the dialog spans the screen.
     */
    protected void popupComment(final int commentNo) {
        CommentCustomDialog commentCustomDialog = new CommentCustomDialog(mActivity, commentNo, ContentListFragment.this);
        WindowManager.LayoutParams lp = commentCustomDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        commentCustomDialog.getWindow().setAttributes(lp);
        commentCustomDialog.show();
    }

    /**
     * Receives the response for every page load, first page and later pages alike. onComplete
     * clears mIsUpdating before any other check, so the flag is released even when the activity is
     * exiting or the response is rejected.
     */
    private class EventGetCommentListenerOnRefresh extends EventListener.EventGetCommentListener {

        @Override
        public void onComplete(final CommentListVO vo) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mActivity.mIsUpdating = false;
                    if (mActivity.isExit()) {
                        // A response is applied only when it is non-null, not flagged as a server
                        // error, and the adapter and list still exist. Otherwise the previous
                        // counts remain.
                        if (vo != null && mCommentAdapter != null && mCommentList != null && !vo.isServerError()) {
                            mCommentAdapter.setCommentList(vo);
                            // Page numbers come from the server. With totalPageCount 3 and
                            // currentPageNo 3, scroll paging stops requesting.
                            totalPageCount = vo.getTotalPageCount();
                            currentPageNo = vo.getCurrentPageNo();
                            mCommentTotalCnt = vo.getTotalCount();
                            if (mActivity.mIsScrollToTop) {
                                mActivity.mIsScrollToTop = false;
                                // setSelection(0) is posted to the activity's handler, so it runs
                                // in a later message after notifyDataSetChanged has given the list
                                // its new rows.
                                mActivity.mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        mCommentList.setSelection(0);
                                    }
                                });
                            }
                            mCommentAdapter.notifyDataSetChanged();
                        }
                        // Reached even when the response was rejected. The activity then gets the
                        // previous total, which is -1 if no page has been accepted yet.
                        mActivity.setCommentCount(mCommentTotalCnt);
                        if (mLoadingProgress != null)
                            mLoadingProgress.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            // A failed page load also clears the flag, so paging and likes are not refused for good.
            mActivity.mIsUpdating = false;
            mLoadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Event name and action codes sent to Utils.ToastAnalyticTrace after a hide, report, delete or
     * submit succeeds.
     */
    private final String TRACE_PARAM_EVENT = "CLK_AOS_COMMENT";
    private final String TRACE_PARAM_CODE_HIDE = "HIDE";
    private final String TRACE_PARAM_CODE_REPORT = "REPORT";
    private final String TRACE_PARAM_CODE_DELETE = "DELETE";
    private final String TRACE_PARAM_CODE_SUBMIT = "SUBMMIT";

    /**
     * Marks a reported comment. The CommentVO in the adapter gets isReported set. Among the rows
     * currently on screen, the first one whose tag wrapper carries this id is updated directly
     * through setReportStatus, without notifyDataSetChanged. If no visible row matches, only the
     * data object changes.
     */
    public void onCommentReportSuccess(int commentId) {
        Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_REPORT);

        if (mCommentAdapter != null) {
            CommentVO comment = mCommentAdapter.findCommentById(commentId);
            if (comment != null) {
                comment.isReported = true;
                View commentView;
                for (int i = 0; i < mCommentList.getChildCount(); i++) {
                    commentView = mCommentList.getChildAt(i);
                    CommentListItemWrapper wrapper = (CommentListItemWrapper) commentView.getTag();
                    if (wrapper.getCommentNo() == commentId) {
                        wrapper.setReportStatus(true);
                        return;
                    }
                }

            }
        }
    }
}
