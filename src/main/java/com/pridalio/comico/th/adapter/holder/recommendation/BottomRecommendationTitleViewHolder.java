/*
 * Holds one cell of the bottom recommendation list. The constructor injects the thumbnail, title
 * and author views through ButterKnife, and bind() stores an item and fills those views. A tap on
 * the cell's border view reports the last bound item to a listener, together with a yes/no flag
 * that is fixed when the holder is built, so every tap from this holder carries the same flag.
 */
package com.pridalio.comico.th.adapter.holder.recommendation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;

public class BottomRecommendationTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_bottom_recommendation_title_thumbnail)
    public GlideImageView viewThumbnail;

    @BindView(R.id.adapter_bottom_recommendation_title_name)
    public TextView viewTitleName;

    @BindView(R.id.adapter_bottom_recommendation_title_author)
    public TextView viewAuthor;

    private BottomRecommendationTitleViewObject titleItem;

    private EnumYesNo koostValue;

    private OnTitleClickListener onTitleClickListener;

    public BottomRecommendationTitleViewHolder(View itemView, OnTitleClickListener onTitleClickListener, EnumYesNo koostValue) {
        super(itemView);
        // ButterKnife.bind has to run before bind() is called, since it is what fills the three
        // view fields that bind() writes into.
        ButterKnife.bind(this, itemView);
        this.onTitleClickListener = onTitleClickListener;
        this.koostValue = koostValue;
    }

    public void bind(BottomRecommendationTitleViewObject titleItem) {
        this.titleItem = titleItem;

        // A null item is still stored, so a later tap reports null. The views keep whatever text
        // and image the previously bound item left in them.
        if (titleItem != null) {
            viewThumbnail.loadImageUrl(titleItem.getThumbnailUrl());
            viewTitleName.setText(titleItem.getTitleName());
            viewAuthor.setText(titleItem.getAuthorName());
        }
    }

    @OnClick(R.id.adapter_bottom_recommendation_title_border)
    public void onTitleClick() {
        // With no listener set, taps do nothing and no error is raised.
        if (this.onTitleClickListener != null) {
            this.onTitleClickListener.onTitleClick(this.titleItem, this.koostValue);
        }
    }

    public interface OnTitleClickListener {
        void onTitleClick(BottomRecommendationTitleViewObject item, EnumYesNo koostValue);
    }
}
