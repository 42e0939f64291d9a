/*
 * Shows the detail screen for one hashtag. onCreate binds the views, initView builds the presenter
 * and the tooltip popup, and getData then reads the "hash_tag_id" extra and asks the presenter to
 * load it. The IDetailHashTagView methods implemented here switch between the loading, list, empty
 * and reload layouts. displayData fills the header and the adapter, and the favorite callbacks
 * update the button and the follow count. The favorite count and state stored by displayData are
 * the baseline that updateFollow adjusts as the button toggles. onDestroy releases the presenter
 * and dismisses the tooltip.
 */
package com.pridalio.comico.th.hashtag.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.hashtag.adapter.HashTagDetailAdapter;
import com.pridalio.comico.th.hashtag.model.DetailHashTagVO;
import com.pridalio.comico.th.hashtag.presenter.DetailHashTagPresenter;
import com.pridalio.comico.th.hashtag.view.IDetailHashTagView;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.TraceEventUtil;

import javax.annotation.Nullable;

public class DetailHashTagActivity extends AppCompatActivity implements IDetailHashTagView {

    @BindView(R.id.hash_tag_listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.menu_layout)
    RelativeLayout mMenuLayout;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    @BindView(R.id.reload_view)
    LinearLayout mReloadView;
    @BindView(R.id.collapsing_toolbar)
    Toolbar mCollapseToolbar;
    @BindView(R.id.mAppBarHashTag)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapseToolbarLayout;
    @BindView(R.id.like_count_tv)
    TextView likeCountTv;
    @BindView(R.id.titleToolbarHashTag)
    TextView titleToolbarHashTag;
    @BindView(R.id.follow_count_tv)
    TextView followCountTv;
    @BindView(R.id.hash_tag_name_tv)
    TextView hashTagNameTv;

    /**
     * Set by displayData and shown in the header, the toolbar title and the collapsing title.
     */
    private String mHashTagName;

    @Nullable
    private DetailHashTagPresenter mDetailHashTagPresenter;

    private HashTagDetailAdapter mHashTagAdapter;

    /**
     * Read from the intent in getData and sent again with each favorite request.
     */
    private int mHashTagID;

    private PopupWindow mToolTip;

    private Animation mFaceInAim;
    private Animation mFaceOutAim;

    /**
     * Favorite count, title count and favorite state as loaded by displayData; later toggles do
     * not change them.
     */
    private int mFavoriteCount;
    private int mTitleCount;
    private boolean isFavorite;

    @BindView(R.id.favorite_button_layout)
    FrameLayout mFavoriteButton;

    /**
     * The field isFavorite holds the state at load time, and the parameter holds the state to show
     * now.
     */
    public void updateFollow(boolean isFavorite) {
        // The loaded count already includes the initial state; adjust it by the change since then
        int followCount = 0;
        // Example with a loaded count of 10: if the tag was loaded as favorited, unfavoriting
        // shows 9 and refavoriting shows 10; if it was loaded as not favorited, favoriting shows
        // 11.
        if (this.isFavorite) {
            followCount = isFavorite ? mFavoriteCount : mFavoriteCount - 1;
        } else {
            followCount = isFavorite ? mFavoriteCount + 1 : mFavoriteCount;
        }
        followCountTv.setText(getString(R.string.hash_tag_detail_header_follow_count, followCount));
    }

    /**
     * Called from displayData after the fields are set; both counts are formatted through string
     * resources.
     */
    public void bindDataHeader() {
        hashTagNameTv.setText(mHashTagName);
        titleToolbarHashTag.setText(mHashTagName);
        likeCountTv.setText(getString(R.string.hash_tag_detail_header_like_count, mTitleCount));
        followCountTv.setText(getString(R.string.hash_tag_detail_header_follow_count, mFavoriteCount));
        mCollapseToolbarLayout.setTitle(mHashTagName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_hash_tag_activity);
        DisplayUtil.applyStatusBarTheme(this);
        // Binding must come before setSupportActionBar and initView, which use the bound fields,
        // and initView must run before getData, which needs the presenter.
        ButterKnife.bind(this);
        setSupportActionBar(mCollapseToolbar);
        initView();
        getData();

    }

    private void initView() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title shows only when the bar is fully collapsed, for example a range of 300
                // with an offset of -300; an offset of -299 hides it.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    titleToolbarHashTag.setVisibility(View.VISIBLE);
                } else {
                    titleToolbarHashTag.setVisibility(View.GONE);
                }
            }
        });
        // Created here, so getData can find it; if it were null, getData would show the reload
        // view instead.
        mDetailHashTagPresenter = new DetailHashTagPresenter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);

        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
         // Inflated with no parent, so the popup's size comes from the dimensions passed below,
         // not from the layout.
         View view = layoutInflater.inflate(R.layout.layout_tooltip_hashtag, null);

        mToolTip = new PopupWindow(
                view,
                getResources().getDimensionPixelSize(R.dimen.dp_100),
                getResources().getDimensionPixelSize(R.dimen.dp_50)
        );
        // PopupWindow elevation exists from API 21, and enter transitions exist from API 23, so
        // each setting is guarded by its own check.
        if (Build.VERSION.SDK_INT >= 21) {
            mToolTip.setElevation(10);
        }

        if (Build.VERSION.SDK_INT >= 23) {
            mToolTip.setEnterTransition(new Fade());
        }
    }

    /**
     * Also called by the reload button. A missing intent, a missing extra or an id of 0 or less
     * returns without a request and without an error view.
     */
    private void getData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (!intent.hasExtra("hash_tag_id")) {
            return;
        }
        mHashTagID = intent.getIntExtra("hash_tag_id", 0);
        if (mHashTagID > 0) {
            if (mDetailHashTagPresenter != null) {
                mDetailHashTagPresenter.getData(mHashTagID);
            } else {
                showError();
            }
        }
    }

    /**
     * For the favorite button, the requested state is the opposite of the button's selected state,
     * which isFavorite keeps in line with the current status.
     */
    @OnClick({R.id.close_button_img, R.id.reload_hashtag_btn, R.id.favorite_button_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button_img:
                finish();
                break;
            case R.id.reload_hashtag_btn:
                getData();
                break;
            case R.id.favorite_button_layout:
                TraceEventUtil.traceEventWithParams( "AOS_CLICK_HASHTAG", "HashTag Detail", "Favorite");
                if (mDetailHashTagPresenter != null) {
                    mDetailHashTagPresenter.favorite(!mFavoriteButton.isSelected(), mHashTagID);
                }
                break;
        }
    }

    /**
     * Each view changes only if isShown differs from the target. isShown also checks ancestors, so
     * a view under a hidden parent counts as not shown.
     */
    private void isShowLoading(boolean isActive) {
        if (isActive) {
            if (mMenuLayout != null && mMenuLayout.isShown()) {
                mMenuLayout.setVisibility(View.GONE);
            }
            if (mLoadingLayout != null && !mLoadingLayout.isShown()) {
                mLoadingLayout.setVisibility(View.VISIBLE);
            }
            if (mRecyclerView != null && mRecyclerView.isShown()) {
                mRecyclerView.setVisibility(View.GONE);
            }
            if (mReloadView != null && mReloadView.isShown()) {
                mReloadView.setVisibility(View.GONE);
            }
        } else {
            if (mLoadingLayout != null && mLoadingLayout.isShown()) {
                mLoadingLayout.setVisibility(View.GONE);
            }
            if (mRecyclerView != null && !mRecyclerView.isShown()) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            if (mMenuLayout != null && !mMenuLayout.isShown()) {
                mMenuLayout.setVisibility(View.VISIBLE);
            }
            if (mReloadView != null && mReloadView.isShown()) {
                mReloadView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the menu and the list visible and adds the empty text over them; loading and reload
     * are hidden.
     */
    private void showEmptyView() {
        if (mMenuLayout != null && !mMenuLayout.isShown()) {
            mMenuLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadingLayout != null && mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mRecyclerView != null && !mRecyclerView.isShown()) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mEmptyView != null && !mEmptyView.isShown()) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if (mReloadView != null && mReloadView.isShown()) {
            mReloadView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides everything except the reload layout, whose button calls getData again.
     */
    private void showReloadView() {
        if (mMenuLayout != null && mMenuLayout.isShown()) {
            mMenuLayout.setVisibility(View.GONE);
        }
        if (mLoadingLayout != null && mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mRecyclerView != null && mRecyclerView.isShown()) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (mEmptyView != null && mEmptyView.isShown()) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mReloadView != null && !mReloadView.isShown()) {
            mReloadView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Anchors the popup under the favorite button and dismisses it after 10000 ms. Each show posts
     * its own delayed dismiss. Showing is skipped while the activity is finishing.
     */
    private void displayToolTip(final boolean isShow) {
        if (mToolTip != null) {
            if (isShow && !isFinishing()) {
                PopupWindowCompat.showAsDropDown(mToolTip, mFavoriteButton, 0, 0, Gravity.CENTER);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mToolTip.dismiss();
                    }
                }, 10000);
            } else {
                mToolTip.dismiss();
            }
        }
    }

    @Override
    public void showLoading() {
        isShowLoading(true);
    }

    @Override
    public void hideLoading() {
        isShowLoading(false);
    }

    @Override
    public void showError() {
        showReloadView();
    }

    @Override
    public void showErrorFavorite() {
        // The listener is empty, so the OK button only closes the dialog.
        PopupUtil.getDialogOK(this, getString(R.string.hash_tag_detail_error_favorite), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showToolTip() {
        displayToolTip(true);
    }

    @Override
    public void hideToolTip() {
        displayToolTip(false);
    }

    /**
     * Unlike isFavorite alone, this also shows a toast for the new state.
     */
    @Override
    public void changeFavoriteStatus(boolean status) {
        isFavorite(status);
        if (status) {
            ToastUtil.showShort(this, getString(R.string.hash_tag_detail_favorite_mes));
        } else {
            ToastUtil.showShort(this, getString(R.string.hash_tag_detail_un_favorite_mes));
        }
    }

    @Override
    public void isFavorite(boolean status) {
        mFavoriteButton.setSelected(status);
        updateFollow(status);
    }

    @Override
    public void displayData(DetailHashTagVO data) {
        // These must be stored before bindDataHeader, which reads them, and they become the
        // baseline for updateFollow.
        mFavoriteCount = data.getFavoriteCount();
        mTitleCount = data.getTitleCount();
        isFavorite = data.isFavorite();
        mHashTagName = data.getName();
        bindDataHeader();
        // A new adapter is built on every load and replaces the previous one.
        mHashTagAdapter = new HashTagDetailAdapter(this, data);
        mRecyclerView.setAdapter(mHashTagAdapter);
    }

    /**
     * Returns RESULT_OK with NEED_UPDATE_HASH_TAG set to true, for a caller that started this
     * screen for a result.
     */
    @Override
    public void needUpdateHashTag() {
        Intent intent = new Intent();
        intent.putExtra("NEED_UPDATE_HASH_TAG", true);
        setResult(RESULT_OK, intent);
    }

    /**
     * Dismissing the popup here keeps it from outliving the window it is anchored to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDetailHashTagPresenter != null) {
            mDetailHashTagPresenter.destroy();
        }
        if (mToolTip != null) {
            mToolTip.dismiss();
        }
    }
}
