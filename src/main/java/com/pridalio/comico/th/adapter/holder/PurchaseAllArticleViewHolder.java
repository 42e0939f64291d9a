/*
 * Caches the child views of one purchase-list article row in public fields, found once at
 * construction, which the binding adapter then sets directly.
 */
package com.pridalio.comico.th.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.views.LabelImageView;

public class PurchaseAllArticleViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public LabelImageView imgThumbnail;
    public TextView tvArticleName;
    public TextView tvRented;
    public View labelAdultContent;
    public View blockViewAdult;

    public PurchaseAllArticleViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the layout lacks, so any of these fields can be null
        // if the holder wraps a different layout.
        checkBox = itemView.findViewById(R.id.check_box);
        imgThumbnail = itemView.findViewById(R.id.img_thumbnail);
        tvArticleName = itemView.findViewById(R.id.tv_article_name);
        tvRented = itemView.findViewById(R.id.tv_rented);
        labelAdultContent = itemView.findViewById(R.id.purchase_item_adult_label);
        blockViewAdult = itemView.findViewById(R.id.block_view_adult);
    }
}
