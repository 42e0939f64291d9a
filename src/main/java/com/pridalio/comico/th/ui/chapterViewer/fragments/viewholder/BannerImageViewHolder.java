/*
 * Shows one recommendation banner image inside a horizontal banner list. onBind either collapses
 * the row to zero height when the URL is empty, or gives it the full screen width and a fixed
 * 200dp height and starts a Glide load sized to exactly that box, so the row height and the
 * decoded bitmap agree.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.utils.ScreenUtils;

import java.security.MessageDigest;

public class BannerImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Item root view; its layout params are replaced on every bind, so a recycled holder never
     * keeps the previous banner's height.
     */
    private View rootView;
    @BindView(R.id.recommendation_banner_imageView)
    ImageView bannerImage;

    BannerImageViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public void onBind(String bannerImageUrl, int screenWidth) {
        if (!TextUtils.isEmpty(bannerImageUrl)) {
            // The banner box is screenWidth wide and 200dp tall; on a 1080-px-wide screen where
            // 200dp is 600 px, the bitmap is requested at 1080×600.
            int height = ScreenUtils.dpToPx(
                200);
            this.loadImage(bannerImageUrl, screenWidth,
                height);
            this.rootView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                height));

        } else {
            // A zero-height row keeps the item in the list but takes no space when there is no
            // image.
            this.rootView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                0));
        }
    }

    private void loadImage(String url, final int imageWidth, final int imageHeight) {
        // Low priority and RGB_565 decoding (two bytes per pixel instead of four) keep banners
        // cheap. DATA caches the downloaded source on disk, and clearOnDetach clears the request
        // when the view leaves the window.
        Glide.with(rootView.getContext())
            .asBitmap()
            .apply(new RequestOptions()
                .priority(Priority.LOW)
                .format(DecodeFormat.PREFER_RGB_565)
                .encodeQuality(70)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(imageWidth,imageHeight))
            .transform(new BitmapTransformation() {
                // Crops the bitmap to the banner size unless the requested output already matches it
                @Override
                protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
                    if(imageWidth == outWidth && imageHeight == outHeight) {
                        return bitmap;
                    }

                    // Otherwise only the top-left imageWidth×imageHeight region of the decoded
                    // bitmap is kept.
                    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight);
                    // createBitmap can return the source bitmap itself, so the source is recycled
                    // only when a new bitmap was made and the returned one stays usable.
                    if(bitmap != resizedBitmap) bitmap.recycle();

                    return resizedBitmap;
                }

                @Override
                public void updateDiskCacheKey(MessageDigest messageDigest) {
                }
            })
            .load(url)
            .transition(BitmapTransitionOptions.withCrossFade())
            .thumbnail(0.5f)
            .fitCenter()
            .override(imageWidth, imageHeight)
            .into(bannerImage)
            .clearOnDetach();
    }

}
