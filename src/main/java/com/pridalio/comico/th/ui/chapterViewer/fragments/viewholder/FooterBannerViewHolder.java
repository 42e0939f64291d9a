/*
 * Shows the recommendation banners at the end of a chapter as a nested horizontal RecyclerView.
 * Each holder owns one BannerAdapter, created with it. onBind gives the adapter the recommendation
 * list and the screen width, and the adapter binds each row through BannerImageViewHolder. The row
 * collapses to zero height when the footer mode is FOOTER_NEXT or NONE, or when there are no
 * banners.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.chapterData.viewModel.RecommendModel;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class FooterBannerViewHolder extends RecyclerView.ViewHolder {

    View rootView;
    @BindView(R.id.recommendation_banner_recyclerView)
    RecyclerView recyclerView;
    private BannerAdapter bannerAdapter;
    private static final String TAG = "FooterBannerViewHolder";

    public FooterBannerViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // The snap helper makes scrolling settle with one banner lined up, not stopped between two
        // items.
        linearSnapHelper.attachToRecyclerView(recyclerView);
        bannerAdapter = new BannerAdapter(rootView.getContext());
        recyclerView.setAdapter(bannerAdapter);
    }

    public void onBind(int screenWidth, FooterModel footerModel, RecommendModel recommendModel) {
        try {
            if(footerModel.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_NEXT || footerModel.getFooterMode() == FooterModel.FOOTER_MODE.NONE) {
                this.rootView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
                return;
            }
            // Explicit layout params reset any zero height left from an earlier bind of this
            // recycled holder.
            rootView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ArrayList<RecommendationSolutionBannerDetailData> list = recommendModel.getRecommendBannerList();
            if (list != null && list.size() > 0) {
                // The adapter keeps this list reference and redraws every banner.
                this.bannerAdapter.addItem(list, screenWidth);
                rootView.setVisibility(View.VISIBLE);
            }else{
                // With no banners the row keeps its place in the list but takes no height.
                rootView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,0));
                DebugLog.d(TAG+ " onBind banner list is empty");
            }
        } catch(Exception e) {
            // An exception is logged, and the row stays as far as binding had got.
            Log.e(TAG, " onBind exception : " + e.getMessage());
        }
    }

    private class BannerAdapter extends RecyclerView.Adapter {
        private List<RecommendationSolutionBannerDetailData> bannerList;
        private LayoutInflater layoutInflater;
        /**
         * Width each banner is sized to; it is 0 until the first addItem.
         */
        private int screenWidth = 0;

        BannerAdapter(Context context) {
            this.layoutInflater = LayoutInflater.from(context);
        }

        void addItem(List<RecommendationSolutionBannerDetailData> list, int screenWidth) {
            this.screenWidth = screenWidth;
            this.bannerList = list;
            this.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
            // Inflating with a null parent drops the item layout's root params;
            // BannerImageViewHolder.onBind sets RecyclerView params on every bind instead.
            return new BannerImageViewHolder(this.layoutInflater.inflate(R.layout.viewholder_detail_footer_banner_image_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
            ((BannerImageViewHolder) viewHolder).onBind(bannerList.get(index).getImageUrl(), screenWidth);
        }

        @Override
        public int getItemCount() {
            // Before the first addItem, or with an empty list, the adapter shows nothing.
            if(this.bannerList != null && this.bannerList.size() > 0) {
                return this.bannerList.size();
            }
            return 0;
        }
    }
}
