/*
 * Shows a horizontal ranking list in a home row and keeps the whole row hidden until the model
 * carries a ranking response. The constructor wires the see-all tap, sets the list's layout and
 * spacing, and starts with the row GONE and the loading container visible. render either reveals
 * the content and fills a lazily created adapter, or returns to the hidden loading state when the
 * response is null.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.HomeRankingAdapter;
import com.pridalio.comico.th.adapter.decorator.HomeRankingDecorator;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.object.RankingResponse;
import com.pridalio.comico.th.ui.main.MainActivity;

public class RankingViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.Ranking> {

    private LinearLayout mContent;
    private RecyclerView mRecyclerView;
    private HomeRankingAdapter mAdapter;
    private LinearLayout mSeeAllView;
    private LinearLayout mRecommendationLoadingView;

    public RankingViewHolder(ViewGroup parent) {
        super(R.layout.home_layout_ranking_content, parent);
        mContent = itemView.findViewById(R.id.ranking_adapter_content);
        mSeeAllView = itemView.findViewById(R.id.linearAllView);
        mRecommendationLoadingView = itemView.findViewById(R.id.ranking_adapter_loading_container);
        // Opens the top-50 screen through the static MainActivity instance. The tap does nothing
        // while that instance is null.
        mSeeAllView.setOnClickListener(view -> {
            if (MainActivity.instance != null) {
                MainActivity.instance.attachTop50Screen(0);
            }
        });

        // Because the row itself starts GONE, the loading container set visible here is not on
        // screen until render shows the row.
        itemView.setVisibility(View.GONE);
        mContent.setVisibility(View.GONE);
        mRecommendationLoadingView.setVisibility(View.VISIBLE);


        mRecyclerView = itemView.findViewById(R.id.ranking_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(),
                RecyclerView.HORIZONTAL, false));

        // The casts truncate the float pixel values, which the decorator uses as the left edge,
        // gap and right edge.
        int leftPadding = (int) itemView.getContext().getResources().getDimension(R.dimen.home_ranking_left_padding);
        int space =  (int) itemView.getContext().getResources().getDimension(R.dimen.home_ranking_space);
        int rightPadding = (int) itemView.getContext().getResources().getDimension(R.dimen.home_ranking_right_padding);

        mRecyclerView.addItemDecoration(new HomeRankingDecorator(
                leftPadding, space, rightPadding
        ));

        // With nested scrolling turned off, the horizontal list does not take part in the parent's
        // nested scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void render(RecommendationViewHolderModel.Ranking model) {
        RankingResponse ranking = model.getRankingResponse();
        if (ranking != null) {
            itemView.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.VISIBLE);
            mRecommendationLoadingView.setVisibility(View.GONE);
            // The adapter is built on the first response. Later responses go through update and
            // are followed by a full rebind.
            if (mAdapter == null) {
                mAdapter = new HomeRankingAdapter(ranking, itemView.getContext());
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.update(ranking);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A null response collapses the row again, even if an earlier render had shown it.
            itemView.setVisibility(View.GONE);
            mContent.setVisibility(View.GONE);
            mRecommendationLoadingView.setVisibility(View.VISIBLE);
        }
    }
}
