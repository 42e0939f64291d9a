/*
 * Displays a single tappable banner image in a home recommendation row. render stores the model's
 * banner data in a field and shows the image. The click listener set in the constructor reads that
 * same field, so a tap acts on the most recently rendered banner. Until banner data arrives, the
 * row shows its loading view.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.data.LineBannerVO;
import com.pridalio.comico.th.utils.Utils;

public class LineBannerViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.LineBanner> {

    private GlideImageView mLineBanner = itemView.findViewById(R.id.line_banner_image);
    private LinearLayout mRecommendationLoadingView = itemView.findViewById(R.id.line_banner_loading_view);
    private LinearLayout mContent = itemView.findViewById(R.id.banner_layout);
    /**
     * Set by render and read by the click listener; while it is null, taps do nothing.
     */
    private LineBannerVO lineBannerVO;

    public LineBannerViewHolder(ViewGroup parent) {
        super(R.layout.line_banner_layout, parent);
        mContent.setVisibility(View.GONE);
        mRecommendationLoadingView.setVisibility(View.VISIBLE);

        mLineBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from tracing or from handling the banner target is caught here, so
                // a tap never propagates an error.
                try {
                    if (lineBannerVO != null) {
                        Utils.ToastAnalyticTrace("AOS_CLK_BANNER", "LINEBANNER", String.valueOf(lineBannerVO.getId()), "");
                        Utils.lineBannerOnlick(lineBannerVO.getUrlTarget(), lineBannerVO.getUrlParameter1(), lineBannerVO.getUrlParameter2());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void render(RecommendationViewHolderModel.LineBanner viewHolderModel) {
        lineBannerVO = viewHolderModel.getLineBannerVO();
        try {
            if (lineBannerVO != null) {
                mContent.setVisibility(View.VISIBLE);
                mRecommendationLoadingView.setVisibility(View.GONE);
                // Banner data without an image URL hides the whole item rather than showing an
                // empty frame.
                if (!TextUtils.isEmpty(lineBannerVO.getImageUrl())) {
                    itemView.setVisibility(View.VISIBLE);
                    mLineBanner.loadImageUrl(lineBannerVO.getImageUrl());
                } else {
                    itemView.setVisibility(View.GONE);
                }
            } else {
                // With no banner data, the item is hidden and its inner views are left in the
                // loading state.
                itemView.setVisibility(View.GONE);
                mContent.setVisibility(View.GONE);
                mRecommendationLoadingView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // On any failure the holder falls back to the same hidden, loading state it uses when
            // no data is present.
            itemView.setVisibility(View.GONE);
            if (mContent != null)
                mContent.setVisibility(View.GONE);
            if (mRecommendationLoadingView != null)
                mRecommendationLoadingView.setVisibility(View.VISIBLE);
        }

    }


}
