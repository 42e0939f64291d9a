package com.pridalio.comico.th.recommendation_solution.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;

/**
 * Holder for one banner row. It only shows the image.
 */
public class RecommendationSolutionBannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recommendation_banner_image)
    GlideImageView recommendationBannerImage;

    public RecommendationSolutionBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Null data, or a null or empty imageUrl, clears the image, so a recycled view does not
     * keep the image it showed before.
     */
    public void bind(RecommendationSolutionBannerDetailData recommendationSolutionBannerDetailData) {
        if (recommendationSolutionBannerDetailData != null && recommendationSolutionBannerDetailData.getImageUrl() != null
                && !recommendationSolutionBannerDetailData.getImageUrl().isEmpty()) {
            recommendationBannerImage.loadImageUrl(recommendationSolutionBannerDetailData.getImageUrl());
        } else {
            // Cancels a load still running for the previous banner, which would land afterwards.
            Glide.with(recommendationBannerImage.getContext().getApplicationContext()).clear(recommendationBannerImage);
            recommendationBannerImage.setImageDrawable(null);
        }
    }
}
