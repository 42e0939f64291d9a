/*
 * Shows one titled, three-column grid of recommendations whose page can be switched by a refresh
 * control. render stores the model and draws the page the model currently returns. A refresh tap
 * asks that same model for its next page and renders again, so the paging state lives in the model
 * and this holder only mirrors it. The grid adapter and its spacing decoration are created on the
 * first non-null page and then reused. The link label and bottom spacer are set again for every
 * page.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.RecommendListAdapter;
import com.pridalio.comico.th.adapter.decorator.HomeRecommendationDecorator;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.data.HomeRecListVO;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.utils.DeeplinkUtil;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.List;

public class RecommendationSupportRefreshViewHolder extends BaseRecommendationViewHolder<
        RecommendationViewHolderModel.RecommendationSupportRefreshModel> {
    private RecommendListAdapter mAdapter;

    private Context mContext;
    private RecyclerView mRecyclerView;
    private SilapakonTextViewBold mLabelText;
    private TextView mDeepLink;
    /**
     * This is the last rendered model, kept so that a refresh tap can page it. It stays null until
     * the first render.
     */
    private RecommendationViewHolderModel.RecommendationSupportRefreshModel model;
    private View vSpacingBottom;

    public RecommendationSupportRefreshViewHolder(ViewGroup parent) {
        super(R.layout.home_layout_recommendation_support_refresh_title_content, parent);
        mContext = itemView.getContext();
        vSpacingBottom = itemView.findViewById(R.id.vSpacingBottom);
        mLabelText = itemView.findViewById(R.id.recommend_scroll_view_title);
        mDeepLink = itemView.findViewById(R.id.recommend_deeplink);
        mRecyclerView = itemView.findViewById(R.id.recommend_title_layout);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        itemView.findViewById(R.id.vRefreshHotHit).setOnClickListener(view -> {
            onRefreshClick();
        });
    }

    /**
     * Advances the model before redrawing, so render picks up the new page from
     * getCurrentPageData. Before any render has happened this does nothing.
     */
    private void onRefreshClick() {
        if (model != null) {
            model.requestNextPage();
            render(model);
        }
    }

    @Override
    public void render(RecommendationViewHolderModel.RecommendationSupportRefreshModel model) {
        this.model = model;
        HomeRecListVO.HomeRecVO homeRecVO = model.getCurrentPageData();
        if (homeRecVO != null) {
            updateData(model.getTraceEvent(), homeRecVO, model.isShowBottomSpacing(),
                    model.getOverflowIcon(), model.getTitleText());
        } else {
            // With no current page the row is hidden, and the adapter keeps its last list.
            itemView.setVisibility(View.GONE);
        }
    }

    private void updateData(String traceEvent,
                            HomeRecListVO.HomeRecVO homeRecVO, boolean isShowBottomSpacing, int overflowIcon, String titleText) {
        DebugLog.d("RecViewHolder", "updateData");
        List<HomeRecListVO.HomeRecDetailVO> listHomeRecDetailVO = homeRecVO.getListHomeRecDetailVO();
        itemView.setVisibility(View.VISIBLE);
        mLabelText.setText(titleText);
        displayDeepOptionalLink(homeRecVO);

        // Without optional links, an empty thumbnail type is passed to the adapter.
        String thumbnailName = homeRecVO.getOptionalLinks() != null
                ? homeRecVO.getOptionalLinks().getThumbnailType() : "";
        // The decoration is added only together with the first adapter, because every
        // addItemDecoration call stacks one more decoration.
        if (mAdapter == null) {
            DebugLog.d("RecViewHolder", "mAdapter == null");
            mAdapter = new RecommendListAdapter(listHomeRecDetailVO, homeRecVO.groupId, mContext, traceEvent, thumbnailName);
            mAdapter.setIconOverflow(overflowIcon);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addItemDecoration(new HomeRecommendationDecorator());
            mAdapter.notifyDataSetChanged();
        } else {
            // The overflow icon is set before the new list is handed over, so the rebind below
            // draws with it.
            mAdapter.setIconOverflow(overflowIcon);
            mAdapter.updateData(listHomeRecDetailVO, homeRecVO.groupId, traceEvent, thumbnailName);
            mAdapter.notifyDataSetChanged();
        }

        // The spacer is set in both directions on each update, so a recycled row does not keep the
        // previous page's state.
        if (isShowBottomSpacing) {
            vSpacingBottom.setVisibility(View.VISIBLE);
        } else {
            vSpacingBottom.setVisibility(View.GONE);
        }
    }

    private void displayDeepOptionalLink(final HomeRecListVO.HomeRecVO homeRecVO) {
        String appLink = "";
        String optLink = "";
        if (homeRecVO.getOptionalLinks() != null) {
            appLink = homeRecVO.getOptionalLinks().getAppLink();
            optLink = homeRecVO.getOptionalLinks().getOptLink();
        }

        // TextUtils.isEmpty treats null as empty, so the label shows only when both the label text
        // and the app link are present.
        if (TextUtils.isEmpty(optLink) || TextUtils.isEmpty(appLink)) {
            mDeepLink.setVisibility(View.GONE);
        } else {
            mDeepLink.setVisibility(View.VISIBLE);
            // The label text gets " >" appended, so "More" becomes "More >".
            mDeepLink.setText(optLink.concat(" >"));
            // The value is copied into a final local for the lambda. The listener is replaced on
            // every update, so a tap opens the link from the latest page.
            final String link = appLink;
            mDeepLink.setOnClickListener(view -> {
                DeeplinkUtil.moveTo(mContext, link);
            });
        }
    }

    /**
     * Returns null until the first page has been rendered.
     */
    public RecommendListAdapter getAdapter() {
        return mAdapter;
    }
}
