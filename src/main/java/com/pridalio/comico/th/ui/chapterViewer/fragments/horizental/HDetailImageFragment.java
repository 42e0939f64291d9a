/*
 * Shows one comic page image in a zoomable PhotoView inside a horizontal reader and keeps its zoom
 * in step with a parent HDetailContentFragment. newInstance packs the index, screen width, content
 * and scale into the arguments. Once the view exists, initData reads them back, shows an animated
 * progress image and asks ImageCacheManager for the bytes at the content URL. The cache answers
 * through imageReadyListener, whose callbacks move to the UI thread to show the bitmap, show a
 * retry button or return to the loading look. Zoom gestures go up to the parent through
 * onScaleChanged, and scales come back down through setScale.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.horizental;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.github.chrisbanes.photoview.PhotoView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.viewModel.ContentModel;
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity;
import com.pridalio.comico.th.ui.chapterViewer.imageCache.ImageCacheManager;
import com.pridalio.comico.th.ui.component.ComicRetryView;
import com.pridalio.comico.th.utils.DebugLog;

public class HDetailImageFragment extends Fragment {
    private static final String TAG = "HDetailImageFragment";
    /**
     * Zoom range used both for the PhotoView scale levels and for the range check in the scale
     * listener; MIN_SCALE is package-visible while the other two are private.
     */
    static final float MIN_SCALE = 1f ;
    private static final float MID_SCALE = 2.0f ;
    private static final float MAX_SCALE = 3.0f ;

    /**
     * Argument keys written by newInstance and read by getBundleData; both sides must use the same
     * constants or the read returns defaults.
     */
    private static final String INDEX_KEY = "index";
    private static final String INDEX_SCALE = "scale";
    private static final String INDEX_SCREEN_WIDTH = "screenWidth";
    private static final String INDEX_CONTENT = "content";

    /**
     * Immutable holder for the four arguments, so initData can take them from one read.
     */
    static class BundleData {
        private final int index;
        private final int screenWidth;
        private final ContentModel content;
        private final float scale;

        BundleData(int index, int screenWidth, ContentModel content, float scale) {
            this.index = index;
            this.screenWidth = screenWidth;
            this.content = content;
            this.scale = scale;
        }
    }

    /**
     * Expects the arguments Bundle that newInstance sets; a missing key yields Bundle's default of
     * 0, 0.0f or null instead of failing.
     */
    static BundleData getBundleData(HDetailImageFragment fragment){
        Bundle bundle = fragment.getArguments();
        int index = bundle.getInt(INDEX_KEY);
        int screenWidth = bundle.getInt(INDEX_SCREEN_WIDTH);
        ContentModel content = bundle.getParcelable(INDEX_CONTENT);
        float scale = bundle.getFloat(INDEX_SCALE);
        return new BundleData(index, screenWidth,content, scale);
    }

    /**
     * Everything goes into the arguments Bundle rather than into fields, so ContentModel travels
     * as a Parcelable and the values are still there when the framework re-creates the fragment.
     */
    public static HDetailImageFragment newInstance(int fragmentIndex, int screenWidth, ContentModel content, float scale){
        HDetailImageFragment fragment = new HDetailImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX_KEY, fragmentIndex);
        bundle.putInt(INDEX_SCREEN_WIDTH, screenWidth);
        bundle.putParcelable(INDEX_CONTENT, content);
        bundle.putFloat(INDEX_SCALE, scale);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Per-page state filled by initData; imageScale is also changed by zoom gestures and setScale,
     * and it is applied again when the bitmap arrives.
     */
    private int fragmentIndex;
    private float imageScale;
    private int screenWidth;
    private ContentModel contentModel;
    private String contentUrl;

    /**
     * Bound by ButterKnife in initView; these fields are null until onViewCreated, which is why
     * later methods null-check them.
     */
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.progress_bar)
    ImageView progressImage;
    @BindView(R.id.retry_button)
    ComicRetryView retryButton;

    /**
     * Each callback posts its work to the UI thread, because views may only be touched there, and
     * is dropped when the fragment has no activity.
     */
    ImageCacheManager.ImageReadyListener imageReadyListener = new ImageCacheManager.ImageReadyListener() {
        @Override
        public void imageReady(Bitmap bitmap) {
            if(getActivity() != null){
                getActivity().runOnUiThread(() -> loadImageBitmap(bitmap));
            }
        }

        @Override
        public void imageFail() {
            if(getActivity() != null){
                getActivity().runOnUiThread(() -> setRetryResource());
            }
        }

        @Override
        public void imageRetry() {
            // Signals that a download is being retried, so the page goes back to the loading look.
            if(getActivity() != null){
                getActivity().runOnUiThread(() -> downloadRetry());
            }
        }
    };

    public HDetailImageFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so its fields survive while the view
        // is rebuilt.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_photoview, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initData, because initData starts the animation on
        // progressImage.
        initView(view);
        Bundle arguments = getArguments();
        initData(arguments);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // don't save the state
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // Runs initData again with the same arguments, which starts the progress animation again
        // and issues another cache request.
        initData(arguments);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView(@NonNull View view) {
        ButterKnife.bind(this, view);

        photoView.setScaleLevels(MIN_SCALE, MID_SCALE, MAX_SCALE);

        // The parent is told only when the resulting scale lies within MIN_SCALE to MAX_SCALE;
        // inside that range the two assignments leave imageScale equal to scale, e.g. 2.4 stays
        // 2.4.
        photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
            if (getActivity() != null) {
                float scale = photoView.getScale();
                if (scale >= MIN_SCALE && scale <= MAX_SCALE) {
                    imageScale = Math.max(scale, MIN_SCALE);
                    imageScale = Math.min(scale, MAX_SCALE);

                    if (getParentFragment() != null) {
                        // The parent is cast to HDetailContentFragment, so this fragment must be
                        // hosted as a child of that class; the tap and load-result paths use the
                        // same cast.
                        HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                        detailContentFragment.onScaleChanged(fragmentIndex, imageScale);
                    }
                }
            }
        });
        /* OnPhotoTapListener -> image tab */
        /* enable the tab event */
        photoView.setOnPhotoTapListener((v, x, y) -> {
            // Taps on the image and taps on the area around it both go to the parent's onTab.
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onTab();
            }
        });

        /* OnOutsidePhotoTapListener -> image outside tab */
        photoView.setOnOutsidePhotoTapListener(imageView -> {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onTab();
            }
        });
    }

    private void initData(Bundle bundle) {
        // The bundle parameter is not read; getBundleData fetches the arguments itself. A
        // non-empty URL starts a cache load, while a null or empty URL reports onLoadingFail to
        // the parent.
        BundleData bundleData = HDetailImageFragment.getBundleData(this);
        if (bundleData != null) {
            fragmentIndex = bundleData.index;
            imageScale = bundleData.scale;
            screenWidth = bundleData.screenWidth;
            contentModel = bundleData.content;
            contentUrl = contentModel.getUrl();

            startProgressAnimation();
            if (contentUrl != null && !TextUtils.isEmpty(contentUrl)) {
                loadImage();
            } else {
                if (getParentFragment() != null) {
                    HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                    detailContentFragment.onLoadingFail();
                }
            }
        } else {
            if (getParentFragment() != null) {
                HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
                detailContentFragment.onLoadingFail();
            }
        }
    }

    /**
     * Requires the progress image's drawable to be an AnimationDrawable; any other drawable type
     * makes the cast throw ClassCastException.
     */
    private void startProgressAnimation() {
        if (progressImage != null) {
            AnimationDrawable ad = (AnimationDrawable) progressImage.getDrawable();
            progressImage.setVisibility(View.VISIBLE);
            if (ad != null) {
                ad.start();
            }
        }
    }
    private void stopProgressAnimation() {
        if(progressImage != null) {
            AnimationDrawable ad = (AnimationDrawable) progressImage.getDrawable();
            // Stops the animation only if it is running, then hides the view in either case.
            if (ad != null && ad.isRunning()) {
                ad.stop();
            }
            progressImage.setVisibility(View.GONE);
        }
    }

    /**
     * The result arrives later through imageReadyListener; an exception from the request itself is
     * printed and dropped, so the spinner stays up.
     */
    private void loadImage() {
        try {
            ImageCacheManager.Instance.getCacheByteArray(contentUrl, imageReadyListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread from imageReady. Whether or not bitmap is null, it hides the spinner
     * and the retry button, applies imageScale again and reports onLoadingSuccess to the parent.
     */
    private void loadImageBitmap(Bitmap bitmap) {
        stopProgressAnimation();
        if (photoView != null) {
            photoView.setVisibility(View.VISIBLE);
            if (bitmap != null) {
                Activity activity = getActivity();
                // Glide refuses to start a load for a destroyed activity, so the load is skipped
                // in that case.
                if (activity != null && !activity.isDestroyed()) {
                    RequestBuilder<Bitmap> requestBuilder;
                    // The bitmap is already in memory, so Glide neither writes it to disk nor
                    // keeps it in its memory cache; it only shows it with a 50 ms cross-fade, and
                    // clearOnDetach clears the request when the PhotoView is detached.
                    requestBuilder = Glide.with(activity)
                            .asBitmap()
                            .load(bitmap)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true);
                    requestBuilder
                            .transition(BitmapTransitionOptions.withCrossFade(50))
                            .into(photoView).clearOnDetach();
                }
            }
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
        // Applies the zoom after the image is set, so the page opens at the scale from newInstance
        // or from the last setScale call.
        setScale(imageScale);
        if (getParentFragment() != null) {
            HDetailContentFragment detailContentFragment = (HDetailContentFragment) getParentFragment();
            detailContentFragment.onLoadingSuccess();
        }
    }

    /**
     * Shows the retry button in place of the image and requires the host activity to be a
     * DetailActivity. A click first asks refreshChapter, and only when it returns false does it
     * retry downloads through the shared ImageCacheManager.
     */
    private void setRetryResource(){
        stopProgressAnimation();
        if (retryButton != null) {
            photoView.setVisibility(View.INVISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(view -> {
                if (getActivity() != null) {
                    DetailActivity detailActivity = (DetailActivity) getActivity();
                    boolean isRefreshingChapter = detailActivity.refreshChapter();
                    if (!isRefreshingChapter) {
                        ImageCacheManager.Instance.retryDownload();
                    }
                }
            });
        }
    }

    /**
     * Loading look for a retry: the spinner shows, the retry button is removed, and the image is
     * hidden but still laid out (INVISIBLE, not GONE).
     */
    private void downloadRetry(){
        startProgressAnimation();
        if(retryButton != null){
            retryButton.setVisibility(View.GONE);
        }
        if(photoView != null){
            photoView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the display matrix with a uniform scale, then sends a zero-offset drag through the
     * attacher. IllegalArgumentException and NullPointerException from these calls are logged to
     * both loggers instead of reaching the caller.
     */
    private void updateScale(float scale){
        try {
            Matrix matrix = getScaleMatrix(scale);
            photoView.setDisplayMatrix(matrix);
            photoView.getAttacher().onDrag(0, 0);
        } catch (IllegalArgumentException e) {
            DebugLog.d(TAG, "DetailImageFragment IllegalArgumentException " + e.getMessage());
            ToastLog.e(TAG, "DetailImageFragment IllegalArgumentException " + e.getMessage());
        } catch (NullPointerException e) {
            DebugLog.d(TAG, "DetailImageFragment NullPointerException " + e.getMessage());
            ToastLog.e(TAG, "DetailImageFragment NullPointerException " + e.getMessage());
        }
    }

    /**
     * Returns a matrix scaled uniformly by the given factor.
     */
    private Matrix getScaleMatrix(float scale) {
        Matrix matrix = new Matrix();
        matrix.reset();
        // For scale 2.0 the matrix maps the point (10, 5) to (20, 10); no translation is added, so
        // scaling is about the origin.
        matrix.postScale(scale, scale);
        return matrix;
    }

    /**
     * Does nothing while detached. Otherwise it always records the scale, but it applies the scale
     * to the view only when currentItem differs from fragmentIndex; e.g. currentItem 3 and
     * fragmentIndex 4 apply it, while 3 and 3 keep the current matrix.
     */
    void setScale(int currentItem, float scale) {
        if (getActivity() != null) {
            imageScale = scale;
            if (photoView != null) {
                /* different from current Index will update scale */
                if (currentItem != fragmentIndex) {
                    updateScale(scale);
                }
            }
        }
    }

    /**
     * Unlike the two-argument form, this applies the scale to the view whenever the fragment is
     * attached; loadImageBitmap uses it after each image load.
     */
    public void setScale(float scale) {
        if (getActivity() != null) {
            imageScale = scale;
            if (photoView != null) {
                updateScale(scale);
            }
        }
    }

    void updateScreen() {
        // Requests the page from the cache again when a URL is known; the answer goes through
        // imageReadyListener like the first load.
        if (contentUrl != null && !TextUtils.isEmpty(contentUrl)) {
            loadImage();
        }
    }
}
