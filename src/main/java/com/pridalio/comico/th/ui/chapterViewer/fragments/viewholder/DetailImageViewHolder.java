/*
 * Shows one chapter image cell. onBind sizes the image and retry views from the content model's
 * aspect ratio and asks the shared ImageCacheManager for the image at that URL. The cache answers
 * through imageListener with ready, fail or retry, and each answer is posted to the view so the UI
 * switches between the progress animation, the image and the retry view. The progress animation
 * runs from construction until an image or a failure arrives, and each image delivery reports
 * onLoadingComplete to the cell listener.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.ContentModel;
import com.pridalio.comico.th.imageLoader.GlideRequest;
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity;
import com.pridalio.comico.th.ui.chapterViewer.imageCache.ImageCacheManager;
import com.pridalio.comico.th.ui.component.ComicRetryView;

public class DetailImageViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    @BindView(R.id.photo_view)
    ImageView photoView;
    @BindView(R.id.retry_button)
    ComicRetryView retryButton;
    @BindView(R.id.progress_bar)
    ImageView progressView;
    private OnDetailCellEventListener listener;
    private GlideRequest<Bitmap> imageLoader;
    private ContentModel contentModel;
    private int screenWidth;
    /**
     * One listener per holder, reused across binds; View.post runs each callback on the UI thread,
     * so view changes happen there whatever thread the cache calls from.
     */
    private final ImageCacheManager.ImageReadyListener imageListener = new ImageCacheManager.ImageReadyListener() {
        @Override
        public void imageReady(final Bitmap bitmapImage) {
            rootView.post(() -> loadImageBitmap(bitmapImage));
        }

        @Override
        public void imageFail() {
            rootView.post(() -> setRetryResource());
        }

        @Override
        public void imageRetry() {
            rootView.post(() -> downloadRetry());
        }
    };

    public DetailImageViewHolder(
        View itemView,
        OnDetailCellEventListener listener,
        GlideRequest<Bitmap> imageLoader) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, itemView);
        // Progress shows as soon as the cell is created, before any bind.
        startProgressAnimation();
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    public void onBind(int screenWidth, ContentModel contentModel) {
        this.screenWidth = screenWidth;
        this.contentModel = contentModel;
        // The height keeps the source aspect ratio at full screen width: an 800×1200 image on a
        // 1080-px screen gives 1080 × 1.5 = 1620 px. The float cast keeps the ratio from being
        // truncated by integer division.
        int imageHeight = (int)(screenWidth * (contentModel.getHeight() / (float) contentModel.getWidth()));

        // Views are resized only for positive sizes; otherwise they keep their current layout
        // params.
        if(screenWidth > 0 && imageHeight > 0) {
            this.retryButton.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, imageHeight));
            this.photoView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, imageHeight));
        }

        this.loadImage(contentModel.getUrl());
    }

    private void startProgressAnimation() {
        if (this.progressView != null) {
            // The progress image's drawable must be an AnimationDrawable, or this cast throws.
            AnimationDrawable animation = (AnimationDrawable) this.progressView.getDrawable();
            this.progressView.setVisibility(View.VISIBLE);
            if (animation != null) {
                animation.start();
            }
        }
    }

    private void stopProgressAnimation() {
        if (this.progressView != null) {
            AnimationDrawable animation = (AnimationDrawable) this.progressView.getDrawable();
            if (animation != null && animation.isRunning()) {
                animation.stop();
            }
            // GONE removes the spinner from layout so the image takes its place.
            this.progressView.setVisibility(View.GONE);
        }
    }
    private void loadImage(String url){
        ImageCacheManager.Instance.getCacheByteArray(url, imageListener);
    }
    private void loadImageBitmap(Bitmap bitmapImage){
        this.stopProgressAnimation();

        if (this.retryButton != null) {
            this.retryButton.setVisibility(View.GONE);
        }

        if (this.photoView != null) {
            this.photoView.setVisibility(View.VISIBLE);
            this.retryButton.setVisibility(View.GONE);

            if (bitmapImage != null && imageLoader != null) {
                // The height is recomputed from the decoded bitmap, which may differ from the
                // model's declared size; a layout pass is requested only when the height actually
                // changes.
                final float oriImageRatio = bitmapImage.getHeight() / (float) bitmapImage.getWidth();
                final int imageHeight = (int)(screenWidth * oriImageRatio);
                if(this.photoView.getLayoutParams().height != imageHeight) {
                    this.photoView.getLayoutParams().width = screenWidth;
                    this.photoView.getLayoutParams().height = imageHeight;
                    rootView.requestLayout();
                }
                // The bitmap goes through the GlideRequest passed in at construction, and the
                // request is cleared when the view detaches.
                imageLoader.load(bitmapImage).into(this.photoView).clearOnDetach();
            }
        }

        // This runs even when the bitmap is null, so the listener always learns that this cell
        // finished.
        if (listener != null) {
            listener.onLoadingComplete();
        }
    }
    private void setRetryResource() {
        this.stopProgressAnimation();

        if (this.retryButton != null) {
            this.retryButton.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the image's space, so the retry view covers a box of the same size.
            this.photoView.setVisibility(View.INVISIBLE);
            this.retryButton.setOnClickListener(v -> {
                // The item's context must be a DetailActivity. The activity first tries to recover
                // by refreshing the chapter; only when refreshChapter returns false does the cache
                // manager retry its download.
                if(rootView.getContext() != null && !((DetailActivity) rootView.getContext()).refreshChapter()) {
                    ImageCacheManager.Instance.retryDownload();
                }
            });
        }
    }

    /**
     * Runs when the cache restarts a download: the cell returns to the loading state, and the
     * image stays hidden but keeps its space.
     */
    private void downloadRetry() {
        this.startProgressAnimation();

        if (this.retryButton != null) {
            this.retryButton.setVisibility(View.GONE);
        }

        if (this.photoView != null) {
            this.photoView.setVisibility(View.INVISIBLE);
        }
    }
}
