/*
 * Feeds a RecyclerView with bottom-recommendation titles, one BottomRecommendationTitleViewHolder
 * per item. The adapter keeps its own copy of the title list and inflates the same row layout for
 * every position. Each new holder gets the click listener and yes/no flag given at construction,
 * so every row reports taps with the same flag.
 */
package com.pridalio.comico.th.adapter.recommendation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.recommendation.BottomRecommendationTitleViewHolder;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;

import java.util.ArrayList;
import java.util.List;

public class BottomRecommendationTitleListAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<BottomRecommendationTitleViewObject> titleList;
    private BottomRecommendationTitleViewHolder.OnTitleClickListener onTitleClickListener;
    private EnumYesNo koostValue;

    public BottomRecommendationTitleListAdapter(Context context, List<BottomRecommendationTitleViewObject> titleList,
            BottomRecommendationTitleViewHolder.OnTitleClickListener onTitleClickListener,  EnumYesNo koostValue) {
        // Starting with an empty list keeps getItemCount at 0 when the constructor receives a null
        // list.
        this.titleList = new ArrayList<>();
        this.context = context;
        addTitleList(titleList);
        this.onTitleClickListener = onTitleClickListener;
        this.koostValue = koostValue;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToRoot is false because RecyclerView attaches each row itself; the parent is still
        // passed so the layout params from the XML apply.
        View view = inflater.inflate(R.layout.adapter_bottom_recommendation_title, parent, false);
        return new BottomRecommendationTitleViewHolder(view, this.onTitleClickListener, this.koostValue);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type is ever created, so this check passes for every holder built by
        // onCreateViewHolder.
        if(holder instanceof BottomRecommendationTitleViewHolder) {
            BottomRecommendationTitleViewObject object = this.titleList.get(position);
            ((BottomRecommendationTitleViewHolder)holder).bind(object);
        }
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    /**
     * Replaces the whole list rather than appending: a copy of the argument takes the old list's
     * place, so later edits to the caller's list don't show here. A null argument keeps the
     * current list. No notify call is made, so a caller changing a list that is already on screen
     * has to notify the adapter itself.
     */
    public void addTitleList(List<BottomRecommendationTitleViewObject> titleList){
        if (titleList != null){
            this.titleList = new ArrayList<BottomRecommendationTitleViewObject>(titleList);
        }
    }
}
