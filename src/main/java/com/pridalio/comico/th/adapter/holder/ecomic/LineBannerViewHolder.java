/*
 * Shows one banner image row and reports taps on the image together with the bound banner. bind
 * makes the image area visible and loads the URL through GlideImageView. When the banner is null
 * or its URL is empty, all three containers are hidden instead.
 */
package com.pridalio.comico.th.adapter.holder.ecomic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.object.linebanner.LineBannerView;

public class LineBannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_line_banner_border)
    LinearLayout mBannerBorder;
    @BindView(R.id.adapter_line_banner_image_border)
    LinearLayout mBannerImageBorder;
    @BindView(R.id.adapter_line_banner_image)
    GlideImageView mBannerImage;
    @BindView(R.id.adapter_line_banner_default_image)
    LinearLayout mDefaultImage;

    private int mPosition;
    /**
     * Holds the last non-null banner passed to bind. A null bind leaves it unchanged and only
     * hides the row.
     */
    private LineBannerView mLineaBanner;
    private OnLineBannerClickListener onLineBannerClickListener;

    public LineBannerViewHolder(View view, OnLineBannerClickListener onLineBannerClickListener) {
        super(view);

        ButterKnife.bind(this, view);
        this.onLineBannerClickListener = onLineBannerClickListener;
    }

    public void bind(final LineBannerView lineBanner, int position) {
        if (lineBanner != null) {
            // Visibility is restored first, because a recycled holder may still be hidden from an
            // earlier binding.
            showBannerImage();
            mLineaBanner = lineBanner;
            mPosition = position;

            String imageUrl = lineBanner.getImageUrl();
            // An empty URL hides the row, although mLineaBanner and mPosition have already been
            // updated to this banner.
            if (!imageUrl.isEmpty()) {
                mBannerImage.loadImageUrl(imageUrl);
            } else {
                hideLineBanner();
            }
        } else {
            hideLineBanner();
        }
    }

    private void showBannerImage() {
        mBannerBorder.setVisibility(View.VISIBLE);
        mBannerImageBorder.setVisibility(View.VISIBLE);
        mDefaultImage.setVisibility(View.GONE);
    }

    private void showDefaultImage() {
        mBannerBorder.setVisibility(View.VISIBLE);
        mBannerImageBorder.setVisibility(View.GONE);
        mDefaultImage.setVisibility(View.VISIBLE);
    }

    /**
     * All three containers are set to GONE, so the row takes no space.
     */
    private void hideLineBanner() {
        mBannerBorder.setVisibility(View.GONE);
        mBannerImageBorder.setVisibility(View.GONE);
        mDefaultImage.setVisibility(View.GONE);
    }

    @OnClick(R.id.adapter_line_banner_image)
    public void onLineBannerClick() {
        if (onLineBannerClickListener != null) {
            onLineBannerClickListener.onLineBannerClick(mLineaBanner);
        }
    }

    public interface OnLineBannerClickListener {
        void onLineBannerClick(LineBannerView data);
    }
}
