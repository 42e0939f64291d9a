/*
 * Shows the home screen's reading history as a horizontal list inside a recommendation row. The
 * constructor attaches the layout manager. render makes the row visible, sizes it to full width
 * and content height, and passes the model's history entries to an adapter. That adapter is
 * created on the first render and reused afterwards.
 */
package com.pridalio.comico.th.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.HistoryRecommendAdapter;
import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;
import com.pridalio.comico.th.data.HomeHistoryListVO;

import java.util.List;

public class HistoryViewHolder extends BaseRecommendationViewHolder<RecommendationViewHolderModel.History> {

    LinearLayout historyLayout = itemView.findViewById(R.id.history_root);
    RecyclerView mRecyclerView = itemView.findViewById(R.id.history_layout);
    HistoryRecommendAdapter mAdapter;

    public HistoryViewHolder(ViewGroup parent) {
        super(R.layout.home_layout_history_content, parent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void render(RecommendationViewHolderModel.History viewHolderModel) {
        historyLayout.setVisibility(View.VISIBLE);
        // Layout params are reset on every render, so the row always spans the parent's width and
        // wraps its content height.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        List<HomeHistoryListVO.HistoryVO> historyVO = viewHolderModel.getHistoryVOS();
        // Later renders keep the existing adapter and hand it the new list instead of rebuilding
        // it.
        if (mAdapter == null) {
            mAdapter = new HistoryRecommendAdapter(historyVO, itemView.getContext());
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setHistoryList(historyVO);
            mAdapter.notifyDataSetChanged();
        }

    }
}
