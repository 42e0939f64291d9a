/*
 * Screen listing the titles contained in a gift passed in the launching intent under the
 * RENTAL_GIFT_VO key. onCreate binds the views, creates the presenter and sets a vertical layout
 * manager, and only then reads the gift, so the presenter finds a prepared list to attach its
 * adapter to. The presenter calls back through IRentalDetailView to switch between the loading
 * layout and the list. A missing intent or gift shows a network-unavailable toast and closes the
 * screen, as does any call to showError.
 */
package com.pridalio.comico.th.ui.rental;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.GiftObject;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.utils.ToastUtil;

import javax.annotation.Nullable;

public class RentalDetailActivity extends Activity implements IRentalDetailView {

    @BindView(R.id.loading_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.rental_listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.rental_detail_layout_gift_name)
    SilapakonTextViewBold viewGiftName;

    GiftObject mGiftObject;

    RentalDetailPresenter mRentalDetailPresenter;

    @Override
    protected void
    onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before binding, and binding must come before initView, which
        // uses mRecyclerView.
        setContentView(R.layout.rental_detail_layout);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        mRentalDetailPresenter = new RentalDetailPresenter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Lets the list skip relayout of itself when only its items change.
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        if (getIntent() != null) {
            // A missing extra or one of another type does not reach the presenter; a null gift
            // falls through to showError.
            mGiftObject = (GiftObject) getIntent().getSerializableExtra("RENTAL_GIFT_VO");
            if (mGiftObject != null) {
                mRentalDetailPresenter.showData(
                    mGiftObject,
                    mRecyclerView
                );
                // The name is set only after the presenter has attached the adapter.
                viewGiftName.setText(mGiftObject.getName());
            } else {
                showError();
            }
        } else {
            showError();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingLayout != null && !mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView != null && mRecyclerView.isShown()) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingLayout != null && mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mRecyclerView != null && mRecyclerView.isShown()) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        ToastUtil.showShort(
            this,
            getString(R.string.popup_network_not_available)
        );
        finish();
    }

    @Override
    public void displayData() {
        if (mRecyclerView != null && !mRecyclerView.isShown()) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound only to close_button_img, so the id check always matches when called through the
     * binding.
     */
    @OnClick(R.id.close_button_img)
    public void
    onClick(View view) {
        if (view.getId() == R.id.close_button_img) {
            finish();
        }
    }
}
