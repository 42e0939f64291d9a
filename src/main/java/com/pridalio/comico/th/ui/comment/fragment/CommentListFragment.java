/*
 * Shows the comments of one episode or event in a paged list with an input box, and sends add,
 * delete, like, unlike and hide requests through Utils helpers chosen by title type (101/105, 102,
 * 110 or any other). Page loads go through loadComment into the shared listener
 * mBaseListenerOnRefresh, which fills the adapter and the paging fields on the UI thread. Flags on
 * the host CommentActivity tie the steps together: mIsUpdating is set while a page loads and holds
 * back scroll prefetch and like toggles, isRunning holds back a second like or hide until the
 * server answers, and mIsScrollToTop makes the next finished load jump to the first row. After a
 * write, reload starts again from page 1 and empties the adapter.
 */
package com.pridalio.comico.th.ui.comment.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.melralin.navigation.login.LoginManager;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.data.CommentListVO;
import com.pridalio.comico.th.data.CommentVO;
import com.pridalio.comico.th.purchase.presenter.PurchaseUtil;
import com.pridalio.comico.th.ui.comment.CommentActivity;
import com.pridalio.comico.th.ui.comment.CommentInputView;
import com.pridalio.comico.th.ui.comment.ICommentClickListener;
import com.pridalio.comico.th.ui.comment.adapter.CommentListAdapter;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.melralin.common.extension.BoldTypefaceSpan;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.ConfirmDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Serves as the adapter's click listener for report, like, unlike, delete and hide actions, and as
 * the input box's focus listener, although its onFocusChange does nothing.
 */
public class CommentListFragment extends BaseFragment implements ICommentClickListener, View.OnFocusChangeListener {
    /**
     * Update is chosen when the "sort" argument is 1 and GoodCnt for any other value. The choice
     * selects which list endpoints loadComment calls and whether a local like change resorts the
     * adapter.
     */
    private enum Sort {
        Update,
        GoodCnt;
    }

    private CommentListAdapter mCommentAdapter;
    private CommentActivity mActivity;
    private int mTitleNo;
    private int mArticleNo;
    private BoldTypefaceSpan hintSpan;
    private Sort mSort;
    /**
     * Page number last reported by the server. It starts at 1, initData and reload set it back to
     * 1, and the scroll listener asks for currentPageNo + 1 while it is below totalPageCount.
     */
    private int currentPageNo = 1;
    /**
     * Stays 0 until the first successful load, so no prefetch can start before then, because
     * currentPageNo (1) is not below 0.
     */
    private int totalPageCount;
    /**
     * -1 until a load succeeds. deleteComment lowers it locally, each successful page load
     * overwrites it with the server total, and a value of exactly 0 shows the empty-state text.
     */
    private int mCommentTotalCnt = -1;
    /**
     * Compared against 101/105, 102 and 110 in every request dispatch below, and any other value
     * takes the plain endpoints.
     */
    private int mTitleType;
    private int eventId;
    /**
     * Guard for submitComment. It is cleared before a post is sent and set again in both
     * callbacks, so a second tap while a post is pending sends nothing.
     */
    private boolean enableRequest = true;
    /**
     * When true, the input footer is hidden, and the flag is also passed to the adapter.
     */
    private boolean isOutOfContract;
    /**
     * Resolved through Koin when the fragment object is built. Every write action checks isLogged
     * before sending.
     */
    private LoginManager loginManager = KoinJavaComponent.get(LoginManager.class);

    @BindView(R.id.refresh_list)
    ListView mCommentList;

    @BindView(R.id.writeComment)
    SilapakonTextView mWriteComment;

    @BindView(R.id.progress_layout)
    View mLoadingProgress;

    @BindView(R.id.no_comments)
    SilapakonTextView mNoComment;

    @BindView(R.id.comment_input_box)
    CommentInputView writeBox;

    @BindView(R.id.commentFooter)
    View viewCommentInput;

    @BindView(R.id.activity_comment_disable_layout)
    FrameLayout mDisableLayout;

    /**
     * Packs the arguments into the bundle that onViewCreated reads back, so the keys here must
     * match those reads. A sort of 1 becomes Sort.Update and any other value becomes Sort.GoodCnt.
     */
    public static CommentListFragment newInstance(int titleNo, int articleNo, int sort, int type, boolean isOutOfContract, int eventId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("titleNo", titleNo);
        bundle.putInt("eventId", eventId);
        bundle.putInt("articleNo", articleNo);
        bundle.putInt("sort", sort);
        bundle.putInt("mTitleType", type);
        bundle.putBoolean("isOutOfContract", isOutOfContract);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading getArguments() here assumes the fragment came from newInstance. Without a
        // bundle, getArguments() returns null and these reads throw.
        mTitleNo = getArguments().getInt("titleNo");
        eventId = getArguments().getInt("eventId");
        mArticleNo = getArguments().getInt("articleNo");
        int sort = getArguments().getInt("sort");
        mTitleType = getArguments().getInt("mTitleType");
        isOutOfContract = getArguments().getBoolean("isOutOfContract");
        if (sort == 1) {
            mSort = Sort.Update;
        } else {
            mSort = Sort.GoodCnt;
        }
        // The cast makes CommentActivity the required host, and a different activity throws
        // ClassCastException. Many later steps read and write the flags of this activity.
        mActivity = (CommentActivity) getActivity();
        hintSpan = new BoldTypefaceSpan(ComicoApplication.typeface);

        SpannableString span = new SpannableString(getString(R.string.comment_hint));
        // Applies the bold typeface span to the whole hint, from 0 to its length.
        span.setSpan(hintSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        writeBox.setHint(span);

        // Retaining the instance keeps fields such as currentPageNo and mCommentTotalCnt across
        // activity recreation. The views are still bound again each time onViewCreated runs.
        setRetainInstance(true);
        RelativeLayout commentListLayout = (RelativeLayout) view.findViewById(R.id.comment_list_layout);
        commentListLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch-down anywhere on the list layout takes focus away from the input box.
                // Returning false lets the same touch still reach child views and the list.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    if(writeBox.isFocused()) {
                        writeBox.clearFocus();
                    }
                }
                return false;
            }
        });
        SilapakonTextView countText = view.findViewById(R.id.countOfText);
        // Gives the input box the counter view it updates while text is typed.
        writeBox.setCountOfField(countText);
        writeBox.setOnCommentFocusChangeListener(this);
        // A cache color hint of 0 makes the list's scrolling cache transparent.
        mCommentList.setCacheColorHint(0);
        mCommentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips prefetch while a load is pending, so the many onScroll calls of one fling
                // cannot each request the same next page.
                if (!mActivity.mIsUpdating) {
                    int lastVisibleItem = firstVisibleItem + visibleItemCount;
                    int lastEndVisibleItem = totalItemCount - 6;
                    // Prefetches the next page once the visible window ends within the last 6
                    // rows, the very end included. Example: 40 rows, first visible 30, 6 visible
                    // gives 36, which is above 34 and at most 40, so page currentPageNo + 1 is
                    // requested.
                    if ((lastEndVisibleItem < lastVisibleItem) &&
                            (lastVisibleItem <= totalItemCount) &&
                            (currentPageNo < totalPageCount)) {
                        loadComment(currentPageNo + 1, false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        // The adapter is told whether the list is sorted by like count.
        mCommentAdapter = new CommentListAdapter(mSort == Sort.GoodCnt, getActivity(), this, isOutOfContract);
        mCommentList.setAdapter(mCommentAdapter);
        // For a non-event screen (eventId <= 0), the article detail is fetched first and its
        // readability decides whether commenting is enabled. Event comments are enabled at once.
        if (eventId <= 0) {
            getArticleDetail(mTitleNo, mArticleNo);
        } else {
            enableCommentFunc(true);
        }
        // initData loads page 1, but only when mActivity.isExit() returns true.
        initData();
        // Contract-ended titles lose the input footer, so no new comments can be typed.
        if(isOutOfContract) {
            viewCommentInput.setVisibility(View.GONE);
        }else{
            viewCommentInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the same focus drop for the parent layout, bound through ButterKnife. Returning false
     * leaves the touch unconsumed.
     */
    @OnTouch(R.id.parentLayout)
    public boolean onTouch(MotionEvent event) {
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            if(writeBox.isFocused()) {
                writeBox.clearFocus();
            }
        }
        return false;
    }

    /**
     * Both ids are bound, but only the write button acts. A click on the input box itself falls
     * through with no effect.
     */
    @OnClick({R.id.writeComment, R.id.comment_input_box})
    public void onClick(View v) {
        if (v.getId() == R.id.writeComment) {
            // A logged-out user gets the SNS login dialog instead of a post.
            if (!loginManager.isLogged()) {
                ComicoUtil.startDialogSNSActivity(mActivity);
            } else {
                final String content = writeBox.getText().toString().trim();
                // A post needs trimmed, non-empty text and a valid target, meaning both title and
                // article numbers not -1, or an event id of at least 1. Because && binds tighter
                // than ||, mTitleNo 5, mArticleNo -1 and eventId 0 fails, while mTitleNo -1 with
                // eventId 3 passes.
                if (!TextUtils.isEmpty(content) && (mTitleNo != -1 && mArticleNo != -1 || eventId >= 1)) {
                    submitComment(content);
                }
            }
        }
    }

    /**
     * Runs after a report succeeds. It sends the same block request as addCommentBlock, but
     * without the isRunning guard, and on success it calls the activity's initView on the UI
     * thread. Errors are ignored.
     */
    private void afterDone(int commentId) {

        final EventListener.BaseListener listener = new EventListener.BaseListener() {
            @Override
            public void onComplete() {
                // request()로 부터 응답을 받으면 호출되는 콜백.
                try {
                    if (mActivity != null) {
                        mActivity.runOnUiThread(() -> mActivity.initView());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                // request()로부터 에러를 받으면 호출되는 콜백.
            }

        };
        // title types: 101/105 novel, 102 league, 110 event, others webtoon
        if(mTitleType == 101 || mTitleType == 105){
            Utils.sendCommentBlockNovel(mTitleNo, mArticleNo, commentId, listener);
        }else if(mTitleType == 102){
            Utils.sendCommentBlockLeague(mTitleNo, mArticleNo, commentId, listener);
        }else if(mTitleType == 110){
            Utils.sendCommentBlockEvent(eventId, commentId, listener);
        }else{
            Utils.sendCommentBlock(mTitleNo, mArticleNo, commentId, listener);
        }
    }

    /**
     * Hides a comment for the current user after the popupComment confirmation. isRunning makes a
     * repeat tap a no-op until one of the callbacks releases it.
     */
    protected void addCommentBlock(final int commentId) {
        if (loginManager.isLogged()) {
            if (mActivity.isRunning) {
                // In this case, blocks the event processing.
                // this flag only release when server response.
                return;
            }

            // Set before the request is dispatched and cleared on the UI thread in both onComplete
            // and onError, so a failed request still releases the guard.
            mActivity.isRunning = true;
            final EventListener.BaseListener listener = new EventListener.BaseListener() {

                @Override
                public void onComplete() {
                    // request()로 부터 응답을 받으면 호출되는 콜백.
                    mActivity.runOnUiThread(() -> {
                        ToastUtil.showShort(Constant.topActivity, R.string.popup_comment_invisible_complete);
                        // Makes the reload below scroll back to the first row once its data
                        // arrives.
                        mActivity.mIsScrollToTop = true;
                        mActivity.isRunning = false;
                        reload();
                        Utils.ToastAnalyticTrace("AOS_CLK_COMMENT", "FUNCTION", "HIDE");
                    });
                }

                @Override
                public void onError(final int code, final String message) {
                    // request()로부터 에러를 받으면 호출되는 콜백.
                    mActivity.runOnUiThread(() -> {
                        // Any error code is reported with the "already hidden" message.
                        ToastUtil.showShort(Constant.topActivity, R.string.popup_comment_invisible_already);
                        mActivity.isRunning = false;
                    });
                }
            };

            if(mTitleType == 101 || mTitleType == 105){
                Utils.sendCommentBlockNovel(mTitleNo, mArticleNo, commentId, listener);
            }else if(mTitleType == 102){
                Utils.sendCommentBlockLeague(mTitleNo, mArticleNo, commentId, listener);
            }else if(mTitleType == 110){
                Utils.sendCommentBlockEvent(eventId, commentId, listener);
            }else{
                Utils.sendCommentBlock(mTitleNo, mArticleNo, commentId, listener);
            }
        } else {
            ComicoUtil.startDialogSNSActivity(getActivity());
        }
    }

    @Override
    public void deleteComment(final int commentId) {
        if (loginManager.isLogged()) {
            final EventListener.BaseListener listener = new EventListener.BaseListener() {
                @Override
                public void onComplete() {
                    // request()로부터 응답을 받으면 호출되는 콜백.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            mActivity.mIsScrollToTop = true;
                            Utils.ToastAnalyticTrace("AOS_CLK_COMMENT", "FUNCTION", "DELETE");
                            // The count is lowered only when the adapter really removed the item.
                            // The reload that follows replaces the list and resets the count from
                            // the server total anyway.
                            if (mCommentAdapter.deleteItem(commentId)) {
                                mCommentTotalCnt--;
                                mCommentAdapter.notifyDataSetChanged();
                            }
                            // This call runs inside the posted runnable, after the count is lowered.
                            mActivity.commentChanged(mCommentTotalCnt);
                            reload();
                        });
                    }
                }
            };
            if(mTitleType == 101 || mTitleType == 105){
                Utils.removeCommentNovel(mTitleNo, mArticleNo, commentId, listener);
            }else if(mTitleType == 102){
                Utils.removeCommentLeague(mTitleNo, mArticleNo, commentId, listener);
            }else if(mTitleType == 110){
                Utils.removeCommentEvent(eventId, commentId, listener);
            }else{
                Utils.removeComment(mTitleNo, mArticleNo, commentId, listener);
            }
        } else {
            ComicoUtil.startDialogSNSActivity(getActivity());
        }
    }

    /**
     * The text is URL-encoded as UTF-8 before dispatch. If encoding threw, the catch only logs it,
     * and the text would be sent as typed.
     */
    private void submitComment(String content) {
        try {
            content = URLEncoder.encode(content, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A second tap while a post is pending passes this check as false and returns silently.
        if (enableRequest) {
            mLoadingProgress.setVisibility(View.VISIBLE);
            enableRequest = false;
            final EventListener.BaseListener listener = new EventListener.BaseListener() {

                @Override
                public void onComplete() {
                    // request()로부터 응답을 받으면 호출되는 콜백.
                    mActivity.runOnUiThread(() -> {
                        // The host result is set to RESULT_OK, and the input is emptied and
                        // unfocused before the list is reloaded from page 1 with scroll-to-top.
                        ToastUtil.showShort(mActivity, R.string.commentSubmit_complete);
                        mActivity.setResult(Activity.RESULT_OK);
                        enableRequest = true;
                        mActivity.mIsScrollToTop = true;
                        mLoadingProgress.setVisibility(View.GONE);
                        writeBox.setText("");
                        writeBox.clearFocus();
                        reload();
                        Utils.ToastAnalyticTrace("AOS_CLK_COMMENT", "SUBMMIT");

                        // An account whose guest status contains "G" sees an extra notice after a
                        // successful post.
                        if (BaseVO.mUserStateVO != null && BaseVO.mUserStateVO.getGuestStatus().contains("G")) {
                            PopupUtil.getDialogOK(mActivity, R.string.guest_account_alert_comment, null);
                        }
                    });
                }

                @Override
                public void onError(int code, String message) {
                    // The guard is released and the spinner hidden, and the input is cleared here
                    // as on success before the server message is shown.
                    enableRequest = true;
                    mLoadingProgress.setVisibility(View.GONE);

                    writeBox.setText("");
                    writeBox.clearFocus();
                    Dialog alertDialog = PopupUtil.getDialogOK(mActivity, message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // BadTokenException, raised when the activity window is gone, is caught and
                    // logged so the failed dialog does not crash.
                    try {
                        alertDialog.show();
                    } catch (WindowManager.BadTokenException e) {
                        DebugLog.e("Activity not attached for dialog", e);
                    }
                }
            };
            if(mTitleType == 101 || mTitleType == 105){
                Utils.addCommentNovel(mTitleNo, mArticleNo, content, listener);
            }else if(mTitleType == 102){
                Utils.addCommentLeague(mTitleNo, mArticleNo, content, listener);
            }else if(mTitleType == 110){
                Utils.addCommentEvent(eventId, content, listener);
            }else{
                Utils.addComment(mTitleNo, mArticleNo, content, listener);
            }
        }
    }

    /**
     * Resets paging and loads page 1 with the spinner, but only when mActivity.isExit() is true.
     * Otherwise nothing is requested.
     */
    public void initData() {
        if (!mActivity.isExit()) {
            return;
        }
        currentPageNo = 1;
        loadComment(1, true);
    }

    /**
     * Sets mIsUpdating, then picks the endpoint by sort and title type. Every result, whatever the
     * page, goes to mBaseListenerOnRefresh.
     */
    private void loadComment(int page, boolean isLoadingProgress) {
        if (isLoadingProgress) {
            if (mLoadingProgress != null) {
                mLoadingProgress.setVisibility(View.VISIBLE);
            }
        }
        // Both callbacks of mBaseListenerOnRefresh clear this flag. Until then, the scroll
        // prefetch and addGood and removeGood do nothing.
        mActivity.mIsUpdating = true;
        switch (mSort) {
            case Update:
                if(mTitleType == 101 || mTitleType == 105){
                    Utils.getCommentListNovel(mTitleNo, mArticleNo, page, mBaseListenerOnRefresh);
                }else if(mTitleType == 102){
                    Utils.getCommentListLeague(mTitleNo, mArticleNo, page, mBaseListenerOnRefresh);
                }else if(mTitleType == 110){
                    Utils.getCommentListEvent(eventId, page, mBaseListenerOnRefresh);
                }else{
                    Utils.getCommentList(mTitleNo, mArticleNo, page, mBaseListenerOnRefresh);
                }
                break;

            case GoodCnt:
                if(mTitleType == 101 || mTitleType == 105){
                    Utils.getCommentGoodCntSortListNovel(mTitleNo, mArticleNo, page, mBaseListenerOnRefresh);
                }else if(mTitleType == 102){
                    Utils.getCommentGoodCntSortListLeague(mTitleNo, mArticleNo, page, mBaseListenerOnRefresh);
                }else if(mTitleType == 110){
                    Utils.getCommentGoodCntSortListEvent(eventId, page, mBaseListenerOnRefresh);
                }else{
                    Utils.getCommentGoodCntSortList(mTitleNo, mArticleNo, page, mBaseListenerOnRefresh);
                }

                break;
        }
    }

    /**
     * One listener shared by every page request. Each successful response goes to the adapter's
     * setCommentList, and the paging fields come from the response, not from the page that was
     * asked for.
     */
    EventListener.BaseListener<CommentListVO> mBaseListenerOnRefresh = new EventListener.BaseListener<CommentListVO>() {
        @Override
        public void onComplete(final CommentListVO data) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is cleared before the isExit check, so a response that is dropped
                    // here still unblocks paging and like toggles.
                    mActivity.mIsUpdating = false;
                    if (!mActivity.isExit()) {
                        return;
                    }
                    if (mActivity != null) {
                        mActivity.updateActionbarTitle(data.getTotalCount());
                    }
                    if (data != null && mCommentAdapter != null && mCommentList != null) {
                        if (!data.isServerError()) {
                            mCommentAdapter.setCommentList(data);
                            totalPageCount = data.getTotalPageCount();
                            // The server's page number drives the next prefetch. Example: a
                            // response for page 3 of 5 sets currentPageNo 3 and totalPageCount 5,
                            // so scrolling near the end asks for page 4, and page 5 stops it.
                            currentPageNo = data.getCurrentPageNo();
                            mCommentTotalCnt = data.getTotalCount();

                            // One-shot flag: it is cleared before the scroll is posted through
                            // mActivity.mHandler, so later page loads keep the scroll position.
                            if (mActivity.mIsScrollToTop) {
                                mActivity.mIsScrollToTop = false;
                                mActivity.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCommentList.setSelection(0);
                                    }
                                });
                            }
                            mCommentAdapter.notifyDataSetChanged();
                        }
                    }

                    // The empty text shows only for a count of exactly 0. A count of -1 from a
                    // failed first load keeps it hidden.
                    mNoComment.setVisibility(View.GONE);
                    if (mCommentTotalCnt == 0) {
                        mNoComment.setVisibility(View.VISIBLE);
                    }

                    // The activity gets the count even when the response was a server error, and
                    // the spinner is hidden in every case.
                    mActivity.setCommentCount(mCommentTotalCnt);

                    if (mLoadingProgress != null) {
                        mLoadingProgress.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Hides the spinner and clears mIsUpdating so paging and likes are unblocked.
        @Override
        public void onError(int errorCode, String message) {
            super.onError(errorCode, message);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    mActivity.mIsUpdating = false;
                    mLoadingProgress.setVisibility(View.GONE);
                });
            }

        }
    };

    /**
     * loadComment sets the spinner and mIsUpdating before the request leaves. The adapter is
     * emptied within this same call, while the page 1 data comes later through
     * mBaseListenerOnRefresh.
     */
    public void reload() {
        // 지정받은 최신 page 수를 reset 시킨다.
        currentPageNo = 1;
        //  load 시작시 Progress 가 보이도록...
        loadComment(1, true);
        // 읽혀온 데이터가 붙고 있으므로 데이터를 삭제해야 한다.
        mCommentAdapter.clear();
        mCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the report dialog with the comment's nickname, text and id. Nothing happens when the
     * adapter has no comment with that id.
     */
    @Override
    public void onBadClick(int commentId) {
        DebugLog.d("onNoticeClick", "Notice commentNo = " + commentId);
        if (loginManager.isLogged()) {
            CommentVO comment = mCommentAdapter.findCommentById(commentId);
            if (comment != null) {
                // Uses getActivity() directly, so this runs only while the fragment is attached.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                DialogFragment dialogFragment = new CommentReportDialogFragment();
                Bundle commentData = new Bundle();
                commentData.putString("report_user_name", comment.nickname);
                commentData.putString("report_user_comment", comment.text);
                commentData.putInt("commentId", commentId);
                dialogFragment.setArguments(commentData);
                dialogFragment.show(transaction, CommentReportDialogFragment.FRAGMENT_TAG);
            }
        } else {
            ComicoUtil.startDialogSNSActivity(getActivity());
        }
    }

    /**
     * Both onGoodClick and onSelfCommentClick call addGood, and onDuplicateGoodClick calls
     * removeGood. The TextView argument is passed on but unused there.
     */
    @Override
    public void onGoodClick(int id, TextView textView) {
        addGood(id, textView);
    }

    @Override
    public void onDeleteClick(final int id) {
        Activity activity = getActivity();
        // Returns early when the activity is gone or finishing, so no dialog is attached to a
        // closing window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The delete request is sent only from the dialog's positive callback.
        PopupUtil.showDialog(getActivity(), "delete_comment", 0, "", v -> deleteComment(id), null);
    }

    @Override
    public void onSelfCommentClick(final int id, final TextView goodCount) {
        addGood(id, goodCount);
    }

    @Override
    public void onDuplicateGoodClick(final int id, final TextView goodCount) {
        removeGood(id, goodCount);
    }

    /**
     * Likes a comment. It does nothing while a toggle or a page load is pending. On success, it
     * updates the matching adapter item in place instead of reloading the list.
     */
    private void addGood(final int commentNo, TextView goodCount) {
        if (loginManager.isLogged()) {
            if (mActivity.isRunning || mActivity.mIsUpdating) {
                return;
            }

            // Cleared on every exit path below: after a success, after a failed unlike fallback,
            // and after any other error.
            mActivity.isRunning = true;

            final EventListener.BaseListener listener = new EventListener.BaseListener<Integer>() {

                @Override
                public void onComplete(final Integer data) {
                    // Runs on the callback's thread before the UI work is posted, and passes the
                    // current total comment count, not the like count.
                    mActivity.commentChanged(mCommentTotalCnt);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("wtf", "count: " + String.valueOf(data));
                            if (getView() != null) {
                                try {
                                    // The local change is skipped if a new page load started
                                    // meanwhile, because that load replaces the adapter data.
                                    if (mActivity != null && mCommentAdapter != null && !mActivity.mIsUpdating) {
                                        CommentVO commentVO = mCommentAdapter.findCommentById(commentNo);
                                        if (commentVO != null) {
                                            commentVO.isLiked = true;
                                            // Example: a comment with 4 likes becomes 5 and is
                                            // marked liked.
                                            commentVO.goodCount = commentVO.goodCount + 1;
                                        }
                                        // Under GoodCnt, the adapter is resorted so the newly
                                        // liked comment can move up.
                                        if (mSort == Sort.GoodCnt) {
                                            mCommentAdapter.sortByGoodCount();
                                        }

                                        mCommentAdapter.notifyDataSetChanged();
                                    }
                                } catch (NumberFormatException e) {
                                }
                            }
                            // Released outside the getView() check, so a detached view still frees
                            // the guard.
                            mActivity.isRunning = false;
                            ToastUtil.showShort(Constant.topActivity, R.string.popup_comment_good);
                        }
                    });
                }

                @Override
                public void onError(final int code, String message) {
                    // request()로부터 에러를 받으면 호출되는 콜백.
                    // -4001: the comment is already liked, so the like is removed instead
                    if (code == -4001) {
                        // isRunning stays set while the fallback unlike request runs, and its own
                        // callbacks clear it.
                        mActivity.isRunning = true;
                        final EventListener.BaseListener removeListener = new EventListener.BaseListener<String>() {

                            @Override
                            public void onComplete(String data) {
                                mActivity.commentChanged(mCommentTotalCnt);
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getView() != null) {
                                            try {
                                                if (mActivity != null && mCommentAdapter != null && !mActivity.mIsUpdating) {
                                                    CommentVO commentVO = mCommentAdapter.findCommentById(commentNo);


                                                    if (commentVO != null) {
                                                        commentVO.isLiked = false;
                                                        // The count is kept at 0 or above: 3 becomes 2, and
                                                        // 0 stays 0.
                                                        int count = commentVO.goodCount - 1;
                                                        commentVO.goodCount = ((count < 0) ? 0 : count);
                                                    }
                                                    if (mSort == Sort.GoodCnt) {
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
                            public void onError(final int code, String message) {
                                // 댓글 추천 해제에 실패...
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final Dialog alertDialog = PopupUtil.getDialogOK(Constant.topActivity, Utils.getErrorMessageByCode(code), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                                        try {
                                            alertDialog.show();
                                        } catch (WindowManager.BadTokenException e) {
                                            DebugLog.e("Activity not attached for dialog", e);
                                        }
                                    }
                                });
                                // After the error dialog is posted, both isRunning and mIsUpdating
                                // are cleared on the UI thread.
                                super.onError(code, message);
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mActivity.isRunning = false;
                                        mActivity.mIsUpdating = false;
                                    }
                                });
                            }
                        };

                        if(mTitleType == 101 || mTitleType == 105){
                            Utils.removeGoodCommentNovel(mTitleNo, mArticleNo, commentNo, removeListener);
                        }else if(mTitleType == 102){
                            Utils.removeGoodCommentLeague(mTitleNo, mArticleNo, commentNo, removeListener);
                        }else if(mTitleType == 110){
                            Utils.removeGoodCommentEvent(eventId, commentNo, removeListener);
                        }else{
                            Utils.removeGoodComment(mTitleNo, mArticleNo, commentNo, removeListener);
                        }
                    } else {
                        // Any other error code shows the message from Utils.getErrorMessageByCode,
                        // then releases both flags.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final Dialog alertDialog = PopupUtil.getDialogOK(Constant.topActivity, Utils.getErrorMessageByCode(code), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                try {
                                    alertDialog.show();

                                } catch (WindowManager.BadTokenException e) {
                                    DebugLog.e("Activity not attached for dialog", e);
                                }
                            }
                        });
                        super.onError(code, message);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.isRunning = false;
                                mActivity.mIsUpdating = false;
                            }
                        });
                    }
                }
            };

            if(mTitleType == 101 || mTitleType == 105){
                Utils.goodCommentNovel(mTitleNo, mArticleNo, commentNo, listener);
            }else if(mTitleType == 102){
                Utils.goodCommentLeague(mTitleNo, mArticleNo, commentNo, listener);
            }else if(mTitleType == 110){
                Utils.goodCommentEvent(eventId, commentNo, listener);
            }else{
                Utils.goodComment(mTitleNo, mArticleNo, commentNo, listener);
            }
        } else {
            ComicoUtil.startDialogSNSActivity(getActivity());
        }
    }

    /**
     * Removes a like, with the same guards as addGood. When logged out it does nothing, and shows
     * no login dialog.
     */
    private void removeGood(final int commentNo, TextView goodCount) {
        if (loginManager.isLogged()) {
            if (mActivity.isRunning || mActivity.mIsUpdating) {
                return;
            }

            mActivity.isRunning = true;

            final EventListener.BaseListener listener = new EventListener.BaseListener<String>() {

                @Override
                public void onComplete(String data) {
                    mActivity.commentChanged(mCommentTotalCnt);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                try {
                                    if (mActivity != null && mCommentAdapter != null && !mActivity.mIsUpdating) {
                                        CommentVO commentVO = mCommentAdapter.findCommentById(commentNo);


                                        if (commentVO != null) {
                                            commentVO.isLiked = false;
                                            // The count is kept at 0 or above, so an item already
                                            // at 0 stays 0.
                                            int count = commentVO.goodCount - 1;
                                            commentVO.goodCount = ((count < 0) ? 0 : count);
                                        }

                                        if (mSort == Sort.GoodCnt) {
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
                public void onError(final int code, String message) {
                    // 댓글 추천 해제에 실패...
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Dialog alertDialog = PopupUtil.getDialogOK(Constant.topActivity, Utils.getErrorMessageByCode(code), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            try {
                                alertDialog.show();
                            } catch (WindowManager.BadTokenException e) {
                                DebugLog.e("Activity not attached for dialog", e);
                            }
                        }
                    });
                    // Both flags are cleared after the error dialog is posted, so later toggles
                    // and page loads can run.
                    super.onError(code, message);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.isRunning = false;
                            mActivity.mIsUpdating = false;
                        }
                    });
                }
            };
            if(mTitleType == 101 || mTitleType == 105){
                Utils.removeGoodCommentNovel(mTitleNo, mArticleNo, commentNo, listener);
            }else if(mTitleType == 102){
                Utils.removeGoodCommentLeague(mTitleNo, mArticleNo, commentNo, listener);
            }else if(mTitleType == 110){
                Utils.removeGoodCommentEvent(eventId, commentNo, listener);
            }else{
                Utils.removeGoodComment(mTitleNo, mArticleNo, commentNo, listener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A logged-out user gets a dialog whose positive button opens the SNS login. A logged-in user
     * goes straight to the hide confirmation.
     */
    @Override
    public void onBadInvisibleClick(int commentId) {
        if (!loginManager.isLogged()) {
            Dialog dialog = PopupUtil.getDialog(Constant.topActivity, R.string.popup_comment_invisible_login_needs, R.string.popup_comment_invisible_login_ok,
                    R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ComicoUtil.startDialogSNSActivity(mActivity);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button cancels the dialog, and the cancel listener set
                            // below does nothing.
                            if (dialog != null) {
                                dialog.cancel();
                            }
                        }
                    });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            dialog.show();
        } else {
            popupComment(commentId);
        }
    }

    /**
     * Builds the hide confirmation. Its positive button calls addCommentBlock, and its negative
     * button has no callback.
     */
    protected void popupComment(final int commentId) {
        ConfirmDialog confirmDialog = ConfirmDialog.init().setTextColor(getResources().getColor(R.color.c_007aff)).setDescription(getResources().getString(R.string.comment_invisible)).
                setFootNote(getResources().getString(R.string.popup_comment_description)).
                setPositive(getResources().getString(R.string.popup_comment_invisible), new ConfirmDialog.ICallback() {
                    @Override
                    public void onCallback() {
                        addCommentBlock(commentId);
                    }
                }).setNegative(getResources().getString(R.string.cancel), null);

        confirmDialog.show(getFragmentManager(), confirmDialog.getTag());
    }

    /**
     * Hands off to afterDone, which sends the block request for the given comment and refreshes
     * the activity view.
     */
    public void onCommentReportSuccess(int commentId) {
        afterDone(commentId);
    }

    /**
     * Decides whether commenting is enabled, from PurchaseUtil.readable on the ArticleVO parsed
     * from the response's "data" string. A JSON failure disables commenting. An error response, a
     * null result or a detached fragment leaves the controls as they are.
     */
    private void getArticleDetail(int titleNo, int articleNo) {
        final EventListener.BaseListener listener = new EventListener.BaseListener<JSONObject>() {

            @Override
            public void onComplete(JSONObject data) {
                // request()로부터 응답을 받으면 호출되는 콜백.
                if (data != null && isAdded() && !(getActivity() == null)) {
                    try {
                        boolean isCanRead = PurchaseUtil.readable(ArticleVO.newInstance(data.getString("data")));
                        if (isCanRead) {
                            enableCommentFunc(true);
                        } else {
                            enableCommentFunc(false);
                        }
                    } catch (JSONException e) {
                        enableCommentFunc(false);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // request()로부터 에러를 받으면 호출되는 콜백.
            }
        };

        // Picks the endpoint from the activity's title type, not from mTitleType. Types 101 and
        // 105 ask for e-novel chapter info, and all others ask for article detail.
        if ((mActivity != null && mActivity.getTitleType() == 101) || mActivity.getTitleType() == 105) {
            Utils.getEnovelChapterInfo(titleNo, articleNo, listener);
        } else {
            Utils.getArticleDetailInfo(titleNo, articleNo, listener);
        }

    }

    /**
     * Posted to the UI thread because getArticleDetail calls it from a network callback. When
     * disabled, the overlay is shown and both the write button and the input box are turned off.
     */
    private void enableCommentFunc(boolean enable) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDisableLayout.setVisibility(enable ? View.GONE : View.VISIBLE);
                mWriteComment.setEnabled(enable);
                writeBox.setEnabled(enable);
            }
        });
    }

    /**
     * Layout inflated by BaseFragment for this screen, holding the list, the input footer and the
     * disable overlay.
     */
    @Override
    protected int getLayout() {
        return R.layout.comment_list_input;
    }

    /**
     * Registered on the input box in onViewCreated, but the body is empty, so focus changes have
     * no effect here.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
    }

}
