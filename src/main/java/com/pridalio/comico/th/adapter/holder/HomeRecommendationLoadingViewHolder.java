/*
 * Wraps the loading row's view without looking up children or binding data, so the view is shown
 * as inflated.
 */
package com.pridalio.comico.th.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for Recommendation Loading Panel
 */
public class HomeRecommendationLoadingViewHolder extends RecyclerView.ViewHolder {

    public HomeRecommendationLoadingViewHolder(View itemView) {
        super(itemView);
    }
}
