/*
 * Shows one recommended title in the For You grid: its thumbnail, title name and author, taken
 * from a ForYouTitleVO. bind stores the title, so that a later click on the bound area can hand it
 * to OnHomeForYouTitleClickListener.onTitleClick.
 */
package com.pridalio.comico.th.adapter.holder.foryou;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;

public class HomeForYouListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_home_for_you_list_thumbnail)
    GlideImageView viewThumbnail;

    @BindView(R.id.adapter_home_for_you_list_title_name)
    SilapakonTextViewBold viewTitleName;

    @BindView(R.id.adapter_home_for_you_list_author_name)
    SilapakonTextView viewAuthorName;

    private OnHomeForYouTitleClickListener listener;
    private ForYouTitleVO title;

    public HomeForYouListViewHolder(View itemView, OnHomeForYouTitleClickListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;
    }

    public void bind(ForYouTitleVO title) {
        // A null title leaves the views and the stored title from the previous bind unchanged, so
        // a click would still report that earlier title.
        if (title == null) {
            return;
        }
        // The whole title is logged through toString on every bind.
        Log.d("ForYou", "[bind] title list: " + title.toString());
        this.title = title;
        viewThumbnail.loadImageUrl(title.getThumbnailUrl());
        viewTitleName.setText(title.getTitleName());
        viewAuthorName.setText(title.getAuthor());
    }

    @OnClick(R.id.adapter_home_for_you_list_bound)
    public void onItemClick() {
        // Before any bind, title is still null, and that null is what gets passed to the listener.
        if (listener != null) {
            listener.onTitleClick(title);
        }
    }

    public interface OnHomeForYouTitleClickListener {
        void onTitleClick(ForYouTitleVO title);
    }
}
