/*
 * Hosts a two-tab comment pager for one article. It reads title, article, title-type and event
 * identifiers from the launching Intent and logs an analytics screen name chosen by title type. It
 * then builds a CommentPagerAdapter from those values. A tab tap moves the MainViewPager, and each
 * page change syncs the tab strip back and reloads the CommentListFragment on that page.
 * setCommentCount and commentChanged record values that finish returns as result extras.
 * requestReportComment picks a send routine by title type and, on success, notifies the fragment
 * at the stored position.
 */
package com.pridalio.comico.th.ui.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.ui.comment.adapter.CommentPagerAdapter;
import com.pridalio.comico.th.ui.comment.fragment.CommentListFragment;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.main.MainActionSubTabView;
import com.pridalio.comico.th.ui.main.MainViewPager;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

public class CommentActivity extends BaseActionBarActivity implements ViewPager.OnPageChangeListener, MainActionSubTabView.OnTabMenuListner{
    /**
     * Page index whose fragment requestReportComment notifies after a successful report; the
     * onPageSelected parameter of the same name shadows it rather than setting it.
     */
    public int position = 0;
    public boolean mIsUpdating = false;
    public boolean mIsScrollToTop = false;
    
    private int mTitleNo;
    private int mArticleNo;
    private int mTitleType;
    private int eventId;
    private boolean isOutOfContract;
    /**
     * Stays -1 unless setCommentCount or commentChanged runs; finish returns it unchanged under
     * "commentCount".
     */
    private int mCommentCount = -1;
    private boolean mCommentChanged = false;
    /**
     * onResume shows a dialog only when this flag is true and mPendingShowErrorString is non-null,
     * then clears both.
     */
    private boolean mPendingShowErrorDialog = false;

    private String mPendingShowErrorString = null;
    private MainViewPager mViewPager;
    private CommentPagerAdapter mCommentPagerAdapter;
    private MainActionSubTabView mSubTabView;
    @BindView(R.id.actionbar_title)
    TextView mTitle;

    public Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);

        DisplayUtil.applyStatusBarTheme(this);

        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because setCustomActionBar writes to the bound mTitle.
        setCustomActionBar();
        initView();
    }

    private void setCustomActionBar() {
        mTitle.setTextColor(Color.BLACK);
        // The title shows a count of zero until updateActionbarTitle is called with a real count.
        updateActionbarTitle(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPendingShowErrorDialog && mPendingShowErrorString != null) {
            PopupUtil.getDialogOK(CommentActivity.this, mPendingShowErrorString, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
        // Both fields are cleared whether or not the dialog was shown, so one message is shown at
        // most once across resumes.
        mPendingShowErrorDialog = false;
        mPendingShowErrorString = null;
    }

    @OnClick(R.id.actionbar_back)
    public void onClick (View v) {
        ComicoUtil.enableClickFastCheck(v);
        switch (v.getId()) {

            case R.id.actionbar_back:
                finish();
                break;
        }
    }


    public void initView(){
        // Must run before the adapter is built, since the adapter takes these fields; without
        // extras they keep Java defaults (0 and false), not -1.
        getDataFromIntent();

        findViewById(R.id.comment_subtab_layout).setVisibility(View.VISIBLE);
        
        mCommentPagerAdapter = new CommentPagerAdapter(this, getSupportFragmentManager(), mTitleNo, mArticleNo, mTitleType, isOutOfContract, eventId);
        
        mViewPager = (MainViewPager)findViewById(R.id.comment_activity_pager);
        mViewPager.setAdapter(mCommentPagerAdapter);
        // Page changes arrive in onPageSelected, which syncs the tab strip and reloads that page's
        // fragment.
        mViewPager.setOnPageChangeListener(this);
        
        
        mSubTabView = (MainActionSubTabView)findViewById(R.id.comment_activity_tab);
        mSubTabView.setOnTabMenuListener(this);
        // Tab index 0 starts selected; the labels are two string resources in this order.
        mSubTabView.setItem(0, new String[]{getString(R.string.comment_tab_good), getString(R.string.comment_tab_update)});
    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.Comment;
    }

    private void getDataFromIntent() {
        Bundle data = getIntent().getExtras();
        if(data != null) {
            // Each missing key falls back to -1, or false for isOutOfContract.
            mTitleNo = data.getInt("TitleId", -1);
            eventId = data.getInt("eventId", -1);
            mArticleNo = data.getInt("articleNo", -1);
            mTitleType = data.getInt("titleType", -1);
            isOutOfContract = data.getBoolean("isOutOfContract", false);
            String titleName = data.getString("titleName");

            // Any title type not in the switch keeps "ECOMMENT", including -1; for example, 100
            // and 110 both log "WCOMMENT".
            String screeName = "ECOMMENT";

            // Screen name for analytics depends on the title type
            switch (mTitleType) {
            case 100:
                screeName = "WCOMMENT";
                break;
            case 101:
                screeName = "WNCOMMENT";
                break;
            case 110:
                screeName = "WCOMMENT";
                break;
            case 102:
                screeName = "LCOMMENT";
                break;
            case 105:
                screeName = "ENCOMMENT";
                break;
            }
            Utils.ToastAnalyticTrace("AOSVIEW", screeName, titleName, String.valueOf(mArticleNo));
        }
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK; commentChanged is false unless commentChanged(int) ran
        // during this visit.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("commentCount", mCommentCount);
        bundle.putBoolean("commentChanged", mCommentChanged);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSelect(int position) {
        // A smooth scroll in the pager leads ViewPager to call onPageSelected, which handles tab
        // sync and reload.
        mViewPager.setCurrentItem(position, true);
    }

    @Override
    public void onWatcher(CharSequence text) {

    }

    @Override
    public void onPageSelected(final int position) {
        if(position == 0) {
            Utils.ToastAnalyticTrace("AOS_CLK_COMMENT", "TAB", "UPDATE" );
        } else {
            Utils.ToastAnalyticTrace("AOS_CLK_COMMENT", "TAB", "LIKE" );
        }

        mViewPager.setCurrentItem(position);
        // Syncs the tab strip, then calls reload on the fragment at this position; the cast
        // assumes every page is a CommentListFragment.
        mSubTabView.setCurrentIndex(position, false);
        ((CommentListFragment)mCommentPagerAdapter.findFragmentByPosition(mViewPager, position)).reload();
    }
    public void setCommentCount(int count) {
        mCommentCount = count;
    }
    /**
     * Once set, the flag is never cleared, so finish reports a change even if later counts match
     * the original.
     */
    public void commentChanged(int count) {
        mCommentChanged = true;
        mCommentCount = count;
    }

    /**
     * Sends a report for comment id. On success it shows the server message and tells the
     * current-position fragment to mark id as reported. On error it only shows the error message.
     */
    public void requestReportComment(final int id, String reportId, String reason) {
        final int _id = id;
        final EventListener.BaseListener<String> reportListener = new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(String resultMsg) {
                new AlertDialog.Builder(CommentActivity.this, R.style.AlertDialogTheme)
                    .setMessage(resultMsg)
                    .setPositiveButton(CommentActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
                // The fragment lookup and update are posted to the UI thread, while the dialog
                // above is built directly in the callback.
                CommentActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommentListFragment _commentListFragment = (CommentListFragment)mCommentPagerAdapter.findFragmentByPosition(mViewPager, CommentActivity.this.position);
                        // The adapter may not have created a fragment for that position, so null
                        // means nothing is updated.
                        if(_commentListFragment != null) {
                            _commentListFragment.onCommentReportSuccess(_id);
                        }
                    }
                });
            }
            @Override
            public void onError(int errorCode, String errorMsg) {
                new AlertDialog.Builder(CommentActivity.this, R.style.AlertDialogTheme)
                        .setMessage(errorMsg)
                        .setPositiveButton(CommentActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        };

        // Routing by title type: 101 and 105 use the novel sender, 110 sends eventId instead of
        // title and article, 102 uses the league sender, and all others (100, -1, and so on) use
        // the default.
        switch(mTitleType) {
            case 101:
            case 105:
                Utils.sendCommentReportNovel(mTitleNo, mArticleNo, id, reportId, reason, reportListener);
                break;
            case 110:
                Utils.sendCommentReportEvent(eventId, id, reportId, reason, reportListener);
                break;
            case 102:
                Utils.sendCommentReportLeague(mTitleNo, mArticleNo, id, reportId, reason, reportListener);
                break;
            default:
                Utils.sendCommentReport(mTitleNo, mArticleNo, id, reportId, reason, reportListener);
                break;
        }
    }

    public int getTitleType() {
        return mTitleType;
    }

    public void updateActionbarTitle(final int commentCount) {
        // Guards calls made before ButterKnife has bound mTitle.
        if (mTitle != null){
            StringBuilder mBuilder = new StringBuilder();
            mBuilder.append(getResources().getString(R.string.comment_title)).append("(")
                    .append(String.format("%1$,d", commentCount)).append(")");
            mTitle.setText(mBuilder);
        }
    }
}
