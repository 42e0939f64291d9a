/*
 * Renders one entry of a ranked For You list in one of two states, chosen from the ForYouTitleVO.
 * A hidden title shows only an undo container; any other title shows rank, texts, images and an
 * options spinner. Clicks and spinner choices go to a TitleForYouListener set through setListener.
 * Its callbacks carry no title or position, so the caller has to know which entry each listener
 * belongs to.
 */
package com.pridalio.comico.th.adapter.holder.foryou;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.ForYouOptionAdapter;
import com.pridalio.comico.th.adapter.foryou.listener.TitleForYouListener;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;
import com.pridalio.comico.th.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.vwTitleContainer)
    View vwTitleContainer;

    @BindView(R.id.tv_rank)
    TextView tvRank;

    @BindView(R.id.tv_short_description)
    TextView tvShortDescription;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tv_author)
    TextView tvAuthor;

    @BindView(R.id.tv_genre)
    TextView tvGenre;

    @BindView(R.id.img_cover)
    GlideImageView imgCover;

    @BindView(R.id.img_background)
    GlideImageView imgBackground;

    @BindView(R.id.spinner_for_you_option)
    Spinner spinnerOptions;

    @BindView(R.id.vwUndoContainer)
    View vwUndoContainer;

    @BindView(R.id.tv_undo)
    TextView tvUndo;

    /**
     * May be null. Every callback checks it first, so a holder without a listener still shows
     * content but reacts to nothing.
     */
    TitleForYouListener listener;

    public TitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final ForYouTitleVO title, int rank) {
        // Both containers are hidden first so that a recycled holder never keeps the state from
        // its previous bind; exactly one is made visible below.
        vwTitleContainer.setVisibility(View.GONE);
        vwUndoContainer.setVisibility(View.GONE);

        // For a hidden title, none of the content views are updated, and only the undo text gets
        // this holder as its click listener.
        if (title.isHided()) {
            vwUndoContainer.setVisibility(View.VISIBLE);
            tvUndo.setOnClickListener(this);
        }

        else {
            vwTitleContainer.setVisibility(View.VISIBLE);

            tvRank.setText(String.valueOf(rank));

            tvShortDescription.setText(title.getShortDescription());

            tvTitleName.setText(title.getTitleName());
            tvAuthor.setText(title.getAuthor());
            // Genres are joined with a comma and no space, so genres A and B show as "A,B".
            tvGenre.setText(TextUtils.join(",", title.getGenreNameWithWhiteList()));

            // img
            final Context context = imgCover.getContext();
            // Fragment types 103 and 105 show the thumbnail as the cover and use a blurred copy of
            // it as the background. Every other type hides the cover and loads the cover URL
            // directly into the background.
            switch (title.getFragmentType()) {
                case 103:
                case 105:
                    imgCover.setVisibility(View.VISIBLE);
                    imgCover.loadImageUrl(title.getThumbnailUrl(), new ImageLoader.ImageLoaderListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // The background is set only from this success callback, after the
                            // thumbnail has loaded.
                            Bitmap blurBitmap = DisplayUtil.blur(context, bitmap);
                            BitmapDrawable background = new BitmapDrawable(context.getResources(), blurBitmap);
                            imgBackground.setImageDrawable(background);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                    break;
                default:
                    imgCover.setVisibility(View.GONE);
                    imgBackground.loadImageUrl(title.getCoverUrl());
                    break;
            }

            // set configuration spinner model -----------------------------------------------------
            displayOptionMenu(title);

            // click listener
            imgCover.setOnClickListener(this);
            imgBackground.setOnClickListener(this);
            tvShortDescription.setOnClickListener(this);
        }

    }

    /**
     * Rebuilds the spinner entries on each bind. The favorite entry with a star icon is added only
     * when the title is not yet a favorite, and the hide entry with a trash icon always comes
     * last. Labels and icons are added in the same order, so each label lines up with its icon.
     */
    private void displayOptionMenu(final ForYouTitleVO title) {
        // With no context or resources, the spinner keeps its previous adapter.
        if(itemView.getContext() != null && itemView.getContext().getResources() != null) {
            Resources res = itemView.getContext().getResources();
            List<String> menus = new ArrayList<>();
            List<Drawable> menuIcons = new ArrayList<>();
            if (!title.isFavorite()) {
                menus.add(res.getString(R.string.item_for_you_favorite));
                menuIcons.add(ResourcesCompat.getDrawable(res, R.drawable.ic_star, null));
            }
            menus.add(res.getString(R.string.item_for_you_hide));
            menuIcons.add(ResourcesCompat.getDrawable(res, R.drawable.ic_trash, null));

            ForYouOptionAdapter adapter = new ForYouOptionAdapter(menus, menuIcons);
            spinnerOptions.setAdapter(adapter);

            adapter.setListener(new ForYouOptionAdapter.OnForYouMenuClickListener() {
                @Override
                public void onHide() {
                    if (listener != null) {
                        listener.onHidedRequest();
                    }
                }

                @Override
                public void onFavorite() {
                    if (listener != null) {
                        listener.onFavoriteRequest();
                    }
                }
            });
        }

    }

    public void setListener(TitleForYouListener listener) {
        this.listener = listener;
    }

    /**
     * Undo asks for the title to be shown again. Cover, background and short description all lead
     * to the title detail, and other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_undo:
                listener.onShowTitleRequest();
                break;
            case R.id.img_cover:
            case R.id.img_background:
            case R.id.tv_short_description:
                listener.onNavigateTitleDetail();
                break;
        }
    }
}
