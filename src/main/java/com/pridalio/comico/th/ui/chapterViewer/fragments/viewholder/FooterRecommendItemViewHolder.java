/*
 * Renders one recommended title as a thumbnail, name and author, and reports a tap on the row with
 * the title and its koost value. onBind stores the item, koost value and listener in fields that
 * the click handler set up in the constructor reads later, so a tap always refers to the most
 * recently bound title.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.utils.ScreenUtils;

public class FooterRecommendItemViewHolder extends RecyclerView.ViewHolder {

    private EnumYesNo koostValue;
    private OnDetailCellEventListener listener;
    private BottomRecommendationTitleViewObject item;

    @BindView(R.id.title_thumbnail)
    ImageView titleThumbnail;

    @BindView(R.id.title_name_textView)
    TextView titleName;

    @BindView(R.id.title_author_textView)
    TextView authName;

    View rootView;

    public FooterRecommendItemViewHolder(View view) {
        super(view);
        rootView = view;
        ButterKnife.bind(this, view);

        // Before the first onBind the item is null and the tap is ignored.
        view.setOnClickListener((v) -> {
            if (item != null)
                listener.onRecommendClick(item, koostValue);
        });
    }

    public void onBind(BottomRecommendationTitleViewObject item, EnumYesNo koost, final OnDetailCellEventListener listener) {
        this.item = item;
        koostValue = koost;
        this.listener = listener;

        titleName.setText(item.getTitleName());
        authName.setText(item.getAuthorName());

        loadImage(item.getThumbnailUrl());
    }

    /**
     * Requests a bitmap decoded as RGB_565 at low priority, sized to at most the display width by
     * the thumbnail height dimension and fitted inside it with fitCenter. DiskCacheStrategy.DATA
     * keeps the downloaded source data on disk, and clearOnDetach clears the request when the
     * image view is detached from the window.
     */
    public void loadImage(String url) {
        int screenWidth = ScreenUtils.getDisplayWidth(rootView.getContext());
        int screenHeight = (int) rootView.getResources().getDimension(R.dimen.ecomic_thumbnail_height);

        Glide.with(rootView.getContext())
                .asBitmap()
                .apply(new RequestOptions().priority(Priority.LOW)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .encodeQuality(50)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .load(url)
                .fitCenter()
                .override(screenWidth, screenHeight)
                .into(titleThumbnail)
                .clearOnDetach();
    }
}
