/*
 * Shows one titled, three-column grid of recommendations for a home row, built from the model's
 * recommendation group. If the group is null, render leaves the row as it was. Otherwise it shows
 * the row, uses the group name as the title, and updates the link label, the grid and the bottom
 * spacer. The grid adapter and its spacing decoration are created for the first group and reused
 * for later ones.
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

public class RecommendationViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.Recommendation> {
    private RecommendListAdapter mAdapter;

    private Context mContext;
    private RecyclerView mRecyclerView;
    private SilapakonTextViewBold mLabelText;
    private TextView mDeepLink;

    private View vSpacingBottom;

    public RecommendationViewHolder(ViewGroup parent) {
        super(R.layout.home_layout_recommend_title_content, parent);
        mContext = itemView.getContext();
        vSpacingBottom = itemView.findViewById(R.id.vSpacingBottom);
        mLabelText = itemView.findViewById(R.id.recommend_scroll_view_title);
        mDeepLink = itemView.findViewById(R.id.recommend_deeplink);
        mRecyclerView = itemView.findViewById(R.id.recommend_title_layout);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
    }


    @Override
    public void render(RecommendationViewHolderModel.Recommendation model) {
        HomeRecListVO.HomeRecVO homeRecVO = model.getHomeRecVO();
        // A null group leaves the row untouched, whereas the refresh variant in
        // RecommendationSupportRefreshViewHolder hides its row in that case.
        if (homeRecVO != null) {
            updateData(model.getTraceEvent(), homeRecVO, model.isShowBottomSpacing());
        }
    }

    private void updateData(String traceEvent, HomeRecListVO.HomeRecVO homeRecVO, boolean isShowBottomSpacing) {
        DebugLog.d("RecViewHolder", "updateData");
        // Visibility is set on every update, so a row that was made GONE earlier appears again.
        itemView.setVisibility(View.VISIBLE);
        mLabelText.setText(homeRecVO.groupName);

        displayDeepOptionalLink(homeRecVO);

        List<HomeRecListVO.HomeRecDetailVO> listHomeRecDetailVO = homeRecVO.getListHomeRecDetailVO();
        // When there are no optional links, the thumbnail type is an empty string.
        String thumbnailName = homeRecVO.getOptionalLinks() != null
                ? homeRecVO.getOptionalLinks().getThumbnailType() : "";
        // The decoration is added once alongside the adapter, because each addItemDecoration call
        // adds another copy of the spacing.
        if (mAdapter == null) {
            DebugLog.d("RecViewHolder", "mAdapter == null");
            mAdapter = new RecommendListAdapter(listHomeRecDetailVO, homeRecVO.groupId, mContext, traceEvent, thumbnailName);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addItemDecoration(new HomeRecommendationDecorator());
            mAdapter.notifyDataSetChanged();
        } else {
            // Later groups reuse the adapter with the new list, group id, tracking event and
            // thumbnail type, followed by a full rebind.
            mAdapter.updateData(listHomeRecDetailVO, homeRecVO.groupId, traceEvent, thumbnailName);
            mAdapter.notifyDataSetChanged();
        }

        // The spacer is set in both directions each time, so a recycled row does not carry over
        // the previous group's setting.
        if (isShowBottomSpacing) {
            vSpacingBottom.setVisibility(View.VISIBLE);
        } else {
            vSpacingBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the label unless both its text and the app link are non-empty, with null counting as
     * empty. Otherwise it shows the text followed by " >" and opens the app link on tap.
     */
    private void displayDeepOptionalLink(final HomeRecListVO.HomeRecVO homeRecVO) {
        String appLink = "";
        String optLink = "";
        if (homeRecVO.getOptionalLinks() != null) {
            appLink = homeRecVO.getOptionalLinks().getAppLink();
            optLink = homeRecVO.getOptionalLinks().getOptLink();
        }

        if (TextUtils.isEmpty(optLink) || TextUtils.isEmpty(appLink)) {
            mDeepLink.setVisibility(View.GONE);
        } else {
            mDeepLink.setVisibility(View.VISIBLE);
            mDeepLink.setText(optLink.concat(" >"));
            final String link = appLink;
            mDeepLink.setOnClickListener(view -> {
                DeeplinkUtil.moveTo(mContext, link);
            });
        }
    }

    /**
     * Returns null until a non-null group has been rendered.
     */
    public RecommendListAdapter getAdapter() {
        return mAdapter;
    }
}
