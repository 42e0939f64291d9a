/*
 * Holds the row view only; it looks up no child views and binds no data, so the row appears as
 * inflated.
 */
package com.pridalio.comico.th.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for Recommendation For You
 */
public class HomeRecommendationForYouViewHolder extends RecyclerView.ViewHolder {

    public HomeRecommendationForYouViewHolder(View itemView) {
        super(itemView);
    }
}
