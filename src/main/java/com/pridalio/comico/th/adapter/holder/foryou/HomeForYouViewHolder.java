/*
 * Holds the For You section of the home list: a three-column grid of titles and a see-more
 * control. The constructor builds the grid with its own HomeForYouListAdapter, which starts from
 * an empty list and forwards title clicks to the given listener. bind hides the section when there
 * is nothing to show; otherwise it hands the list to that adapter and refreshes it. See-more
 * clicks go to the SeeMoreClickListener when one was given.
 */
package com.pridalio.comico.th.adapter.holder.foryou;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.foryou.HomeForYouListAdapter;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;

import java.util.ArrayList;
import java.util.List;

public class HomeForYouViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_home_recommendation_for_you_bound)
    View viewBound;

    @BindView(R.id.adapter_home_recommendation_for_you_list)
    RecyclerView viewForYouList;

    private HomeForYouListAdapter adapter;

    private SeeMoreClickListener listener;

    public HomeForYouViewHolder(Context context, View itemView,
                                SeeMoreClickListener listener,
                                HomeForYouListViewHolder.OnHomeForYouTitleClickListener titleClickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // The grid shows three titles per row. The adapter is created once per holder and reused
        // across binds; only its list is replaced.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        viewForYouList.setLayoutManager(layoutManager);
        adapter = new HomeForYouListAdapter(context, new ArrayList<>(), titleClickListener);
        viewForYouList.setAdapter(adapter);

        this.listener = listener;
    }

    @OnClick(R.id.adapter_home_recommendation_for_you_see_more)
    public void onSeeMoreClick() {
        if (listener != null) {
            listener.onSeeMoreClick();
        }
    }
    public void bind(List<ForYouTitleVO> titleList) {
        // A null list and an empty list both hide the whole section, and the adapter keeps
        // whatever list it already had.
        if (titleList == null || titleList.isEmpty()) {
            viewBound.setVisibility(View.GONE);
        }
        else {
            viewBound.setVisibility(View.VISIBLE);

            bindTitleList(titleList);
        }
    }

    private void bindTitleList(List<ForYouTitleVO> titleList) {
        Log.d("ForYou", "[bindTitleList] size: " + titleList.size());
        this.adapter.setTitleList(titleList);
        // notifyDataSetChanged redraws every cell, because the new list can differ from the old
        // one in both size and content.
        this.adapter.notifyDataSetChanged();
    }

    public interface SeeMoreClickListener {
        void onSeeMoreClick();
    }
}
