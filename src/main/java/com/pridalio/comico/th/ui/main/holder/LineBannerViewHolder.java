/*
 * Holds one line-banner row in a plain RecyclerView adapter. The constructor finds the image,
 * loading view and content container, sets their starting visibility and installs a click handler
 * that reads the lineBannerVO field. setData and setLineDate fill that field. setData also decides
 * whether the whole row, the content or the loading view is shown, while setLineDate only loads
 * the image. Taps do nothing until one of them has stored a non-null banner.
 */
package com.pridalio.comico.th.ui.main.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.LineBannerVO;
import com.pridalio.comico.th.utils.Utils;

public class LineBannerViewHolder extends RecyclerView.ViewHolder {

    private GlideImageView mLineBanner;
    private LinearLayout mRecommendationLoadingView;
    private LinearLayout mContent;
    /**
     * Current banner; null until setData or setLineDate receives one, and the click handler checks
     * it on every tap.
     */
    private LineBannerVO lineBannerVO;

    public LineBannerViewHolder(final View itemView) {
        super(itemView);

        mLineBanner = (GlideImageView) itemView.findViewById(R.id.line_banner_image);
        mRecommendationLoadingView = (LinearLayout) itemView.findViewById(R.id.line_banner_loading_view);
        mContent = (LinearLayout) itemView.findViewById(R.id.banner_layout);

        if (mContent != null && mRecommendationLoadingView != null) {
            // The field is not yet assigned while the constructor runs, so this takes the else
            // branch and all three views start GONE.
            if (lineBannerVO != null) {
                mContent.setVisibility(View.VISIBLE);
                mLineBanner.setVisibility(View.VISIBLE);
                mRecommendationLoadingView.setVisibility(View.GONE);
            } else {
                mContent.setVisibility(View.GONE);
                mLineBanner.setVisibility(View.GONE);
                mRecommendationLoadingView.setVisibility(View.GONE);
            }
        }

        mLineBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from the analytics call or the navigation call is caught and
                // dropped, so a tap never propagates an error.
                try {
                    if (lineBannerVO != null) {
                        Utils.ToastAnalyticTrace("AOS_CLK_BANNER", "LINEBANNER", String.valueOf(lineBannerVO.getId()), "");
                        Utils.lineBannerOnlick(
                                lineBannerVO.getUrlTarget(),
                                lineBannerVO.getUrlParameter1(),
                                lineBannerVO.getUrlParameter2());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Unlike setData, this ignores null, leaves every visibility as it is, and only stores the
     * banner and loads its image.
     */
    public void setLineDate(LineBannerVO lineBannerVO) {
        if (lineBannerVO == null)
            return;

        this.lineBannerVO = lineBannerVO;
        mLineBanner.loadImageUrl(lineBannerVO.getImageUrl());
    }

    public void setData(LineBannerVO lineBannerVO) {
        try {
            if (lineBannerVO != null) {
                this.lineBannerVO = lineBannerVO;
                // TextUtils.isEmpty treats null and "" alike, so either one hides the whole row
                // while the inner views keep their last visibility.
                if (!TextUtils.isEmpty(lineBannerVO.getImageUrl())) {
                    this.itemView.setVisibility(View.VISIBLE);
                    mRecommendationLoadingView.setVisibility(View.GONE);
                    mContent.setVisibility(View.VISIBLE);
                    mLineBanner.setVisibility(View.VISIBLE);
                    mLineBanner.loadImageUrl(this.lineBannerVO.getImageUrl());
                } else {
                    // Hidden Banner
                    this.itemView.setVisibility(View.GONE);
                }
            } else {
                // Waiting to reload
                this.itemView.setVisibility(View.GONE);
                // A null banner hides the row but turns on the loading view inside it, so a later
                // call with an image URL must set itemView back to VISIBLE, which the branch above
                // does.
                mContent.setVisibility(View.GONE);
                mRecommendationLoadingView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Falls back to the same state as a null banner; each view is null-checked because the
            // failure may have come from a missing view.
            if (this.itemView != null) {
                this.itemView.setVisibility(View.GONE);
            }

            if (mContent != null) {
                mContent.setVisibility(View.GONE);
            }

            if (mRecommendationLoadingView != null) {
                mRecommendationLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }
}
