/*
 * Shows the picture area of the purchase list. That is either a promotion banner that reports taps
 * to the PurchaseEventListener, or the title thumbnail in a horizontal or a vertical image view.
 * onBind uses the banner whenever banner detail is given and falls back to the model's thumbnail
 * only otherwise. Both paths load bitmaps through Glide with a cross-fade and differ only in
 * scaling.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;
import com.pridalio.comico.th.ui.chapterViewer.fragments.purchase.PurchaseEventListener;

public class PurchaseBannerViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    PurchaseEventListener listener = null;
    @BindView(R.id.horizental_imgview)
    ImageView horizentalImageView;
    @BindView(R.id.virtical_imgview)
    ImageView verticalImageView;
    @BindView(R.id.promotion_banner_imageview)
    ImageView promotionBanner;

    public PurchaseBannerViewHolder(View root, PurchaseEventListener listener) {
        super(root);
        this.rootView = root;
        ButterKnife.bind(this, root);
        this.listener = listener;
    }

    public void onBind(PurchaseModel model, final RecommendationSolutionBannerDetailData promotionBannerDetail) {
        if (promotionBannerDetail != null) {
            loadBannerImage(promotionBannerDetail.getImageUrl(), promotionBanner);
            promotionBanner.setVisibility(View.VISIBLE);
            // The listener field is read at tap time, and the handler sends the banner's first URL
            // parameter, not its image URL.
            promotionBanner.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(promotionBannerDetail.getUrlParameter1());
                }
            });
        }
        else if (model != null) {
            // Fragment types 103 and 105 use the vertical view, every other type uses the
            // horizontal one, and the unused view is hidden. With a null model and no banner,
            // nothing changes.
            if (model.getFragmentType() == 103
                    || model.getFragmentType() == 105) {
                horizentalImageView.setVisibility(View.GONE);
                verticalImageView.setVisibility(View.VISIBLE);
                loadImage(model.getPathThumbnail(), verticalImageView);
            } else {
                horizentalImageView.setVisibility(View.VISIBLE);
                verticalImageView.setVisibility(View.GONE);
                loadImage(model.getPathThumbnail(), horizentalImageView);
            }
        }
    }

    private void loadImage(String imageUrl, ImageView imageView) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(rootView.getContext())
                .asBitmap()
                .load(imageUrl)
                .transition(BitmapTransitionOptions.withCrossFade());

        // Center-crop fills the thumbnail view and may trim its edges, while loadBannerImage below
        // uses fit-center so the whole banner stays visible.
        requestBuilder.centerCrop().into(imageView);
    }
    private void loadBannerImage(String imageUrl, ImageView imageView) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(rootView.getContext())
                .asBitmap()
                .load(imageUrl)
                .transition(BitmapTransitionOptions.withCrossFade());

        requestBuilder.fitCenter().into(imageView);
    }
}
