package com.pridalio.comico.th.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.adapter.vo.RecommendationViewHolderModel;

/**
 * Home section row: inflates its layout into the list and renders the section's model.
 */
public abstract class BaseRecommendationViewHolder<T extends RecommendationViewHolderModel> extends RecyclerView.ViewHolder {

    public BaseRecommendationViewHolder(@LayoutRes int layoutId, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public abstract void render(T model);
}
