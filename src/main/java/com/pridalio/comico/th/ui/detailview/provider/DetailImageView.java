/*
 * Shows one image of a comic episode in a detail viewer: it sizes its layout from the image
 * dimensions and fetches the picture through DetailImageLoader. Loads are either attached to this
 * view or run detached. Shared listeners time each attempt and retry through enableImageLoader2.
 * Once retries run out, they either show a refresh icon at once or post a delayed timeout on
 * mHandler that shows it later. The network status in mNetStatus drives the background, scale type
 * and clickability. Tapping the refresh icon restarts the load.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.AnimationContentVO;
import com.pridalio.comico.th.ui.detailview.imageloader.DetailImageLoader;
import com.pridalio.comico.th.ui.detailview.imageloader.DetailImageViewAware;
import com.pridalio.comico.th.ui.detailview.listener.ToonContentDownloadListener;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

public class DetailImageView extends ImageView implements IDetailImageView, View.OnClickListener {
    private static final String TAG = DetailImageView.class.getSimpleName();

    // Drawing state
    public static final int IMAGE_DISABLE = 0;
    public static final int IMAGE_ENABLE = 1;
    /**
     * Not a drawing state: the number of times a completed or finished load notifies the
     * surrounding layout or provider.
     */
    public static final int IMAGE_LODING_CALL_CNT = 2;

    // Image network status
    public static final int IMAGE_STATUS_NONE = 0;
    public static final int IMAGE_STATUS_FAIL = 1;
    public static final int IMAGE_STATUS_PROCESSING = 2;
    public static final int IMAGE_STATUS_CANCELED = 3;
    public static final int IMAGE_STATUS_EMPTY_URL = 4;
    /**
     * Reached on timeout, after which changeVisibility shows the refresh icon and makes the view
     * clickable.
     */
    public static final int IMAGE_STATUS_NEED_REFRESH = 5;

    // Image drawable
    private int mImageWidth = 0;
    private int mImageHeight = 0;
    private int mImagePosY = 0;
    private int mImageHeightPort = 0;
    private int mImageHeightLand = 0;
    private String mImageUrl = null;

    // Image Id
    private String mId = null;
    /**
     * Passed to every DetailImageLoader call alongside the URL; it is 0 when no id was given.
     */
    private int mIdHashcode = 0;

    // image drawable state
    private int mNetStatus = 0;
    private int mDrawingStatus = 0;

    private float mScaleFactor = 1.0f;
    /**
     * Hit radius in pixels for the refresh icon; changeVisibility sets it to the icon bitmap's
     * width.
     */
    private float mRadiusRefresh = 1.0f;

    private DetailImageViewAware mImageAware = null;
    private boolean mIsVisible = false;

    private ToonContentDownloadListener mDownloadListener;

    public int titleID = -1;
    public int chapterID = -1;
    public double fileSize = 0;

    private long tStart;
    private long tEnd;
    /**
     * Shared by every listener and by all attempts of this view, so retries already used by one
     * load path count against the others.
     */
    private int retryCount = 0;

    /**
     * Retry limit only for the listener in setImage(DetailContentsViewLayout); the other listeners
     * allow a single retry.
     */
    private static final int NUMBER_RETRY = 3;

    public DetailImageView(Context context) {
        super(context);

        setScaleType(ScaleType.FIT_XY);
    }

    public DetailImageView(Context context, int width, int height, int posY, float scaleCount, String url, String id, int titleID, int chapterID, double fileSize) {
        super(context);

        DebugLog.d("/////DetailImageView constractor", width, height, posY, scaleCount, url);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        setLayoutParams(params);

        mImageWidth = width;
        mImageHeight = height;
        mImagePosY = posY;
        mScaleFactor = scaleCount;
        mImageUrl = url;

        // Image Id
        mId = id;
        // A null id maps to 0 rather than throwing.
        mIdHashcode = (mId == null ? 0 : mId.hashCode());

        this.titleID = titleID;
        this.chapterID = chapterID;
        this.fileSize = fileSize;

        setScaleType(ScaleType.FIT_XY);
        // The click handler does nothing unless the view is in the refresh state.
        setOnClickListener(this);
    }

    public DetailImageView(Context context, AnimationContentVO vo) {
        super(context);

        // Keeps the content's own size as a fallback.
        int w = vo.getWidth();
        int h = vo.getHeight();

        try {
            // Fits the image to the screen width and scales the height in proportion, plus 1 pixel
            // to cover integer truncation. For example, 600x900 content on a 1080-wide screen
            // gives h = 900*1080/600 + 1 = 1621. If the content width is 0, the division throws
            // after w has already become the screen width, so w keeps the screen width and h keeps
            // the raw content height.
            w = DisplayUtil.getScreenWidthForPortrateLandscape(getContext());
            h = (vo.getHeight() * w) / vo.getWidth() + 1;
        } catch (ArithmeticException e) {
            // pass
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        setLayoutParams(params);
        mImageWidth = w;
        mImageHeight = h;
        mImagePosY = vo.getTotalHeight();
        mImageUrl = vo.getFullUrl();

        setScaleType(ScaleType.FIT_XY);
    }

    public void setContentDownloadListener(ToonContentDownloadListener listener) {
        mDownloadListener = listener;
    }

    /**
     * Attaches a display to this view and uses its own listener, which allows up to NUMBER_RETRY
     * retries. On success it tells the layout twice through setDetailImage before it clears any
     * pending timeout and shows the bitmap.
     */
    public void setImage(DetailContentsViewLayout contentsViewLayout) {
        mDrawingStatus = IMAGE_ENABLE;
        mImageAware = DetailImageLoader.getInstance().displayImage(mImageUrl,  mIdHashcode, this, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                tStart = System.currentTimeMillis();
                setState(IMAGE_STATUS_PROCESSING);
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                tEnd = System.currentTimeMillis();
                long tDelta = tEnd - tStart;
                // While retries remain, another attempt starts at once. After that, a load that
                // already took more than CONTENT_LOAD_TIMEOUT shows the refresh icon. A faster
                // failure is marked FAIL and a timeout is posted for the rest of the window. For
                // example, a failure 3000 ms after the start posts the message 7000 ms later, so
                // the icon appears 10 s after the start.
                if(retryCount < NUMBER_RETRY){
                    retryCount++;
                    enableImageLoader2();
                }else {
                    if (tDelta > CONTENT_LOAD_TIMEOUT) {
                        setState(IMAGE_STATUS_NEED_REFRESH);
                    } else {
                        mNetStatus = IMAGE_STATUS_FAIL;
                        mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
                        mHandler.sendEmptyMessageDelayed(MESSAGE_LOAD_TIMEOUT, CONTENT_LOAD_TIMEOUT - tDelta);
                    }
                }

                // The download listener hears only about I/O and network-denied failures, and it
                // hears them whether or not a retry was started.
                FailReason.FailType type = failReason.getType();
                if(type == FailReason.FailType.IO_ERROR || type == FailReason.FailType.NETWORK_DENIED){
                    if(mDownloadListener != null)
                        mDownloadListener.onContentDownloadFail();
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                DebugLog.d("///// onLoadingComplete", imageUri, view,loadedImage);
                for(int i=0; i<IMAGE_LODING_CALL_CNT; i++){
                    contentsViewLayout.setDetailImage();
                }
                mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
                setState(IMAGE_STATUS_NONE);
                setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

                tEnd = System.currentTimeMillis();
                long tDelta = tEnd - tStart;

                if(retryCount < NUMBER_RETRY){
                    retryCount++;
                    enableImageLoader2();
                }else{
                    // After retries, a cancel only leads to the refresh path if some status other
                    // than NONE has been recorded.
                    if (mNetStatus !=  IMAGE_STATUS_NONE) {
                        if (tDelta > CONTENT_LOAD_TIMEOUT) {
                            setState(IMAGE_STATUS_NEED_REFRESH);
                        } else {
                            mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
                            mHandler.sendEmptyMessageDelayed(MESSAGE_LOAD_TIMEOUT, CONTENT_LOAD_TIMEOUT - tDelta);
                        }
                    }
                }
            }
        });
    }

    /**
     * Updates the geometry and then loads without binding the request to this view; the listener
     * itself puts the bitmap on the view on success.
     */
    public void setImage(int width, int height, int posY, float scaleCount, String url) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        setLayoutParams(params);

        mImageWidth = width;
        mImageHeight = height;
        mImagePosY = posY;
        mScaleFactor = scaleCount;
        mImageUrl = url;

        DetailImageLoader.getInstance().loadImage(url,  mIdHashcode, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                tStart = System.currentTimeMillis();
                setState(IMAGE_STATUS_PROCESSING);
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                tEnd = System.currentTimeMillis();
                long tDelta = tEnd - tStart;
                // Allows one retry. The retry goes through enableImageLoader2, which binds the
                // request to this view and uses mLoadingListener.
                if(retryCount < 1){
                    retryCount++;
                    enableImageLoader2();
                }else{
                    if (tDelta > CONTENT_LOAD_TIMEOUT) {
                        setState(IMAGE_STATUS_NEED_REFRESH);
                    } else {
                        mNetStatus = IMAGE_STATUS_FAIL;
                        mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
                        mHandler.sendEmptyMessageDelayed(MESSAGE_LOAD_TIMEOUT, CONTENT_LOAD_TIMEOUT - tDelta);
                    }
                }
                FailReason.FailType type = failReason.getType();
                if(type == FailReason.FailType.IO_ERROR || type == FailReason.FailType.NETWORK_DENIED){
                    if(mDownloadListener != null)
                        mDownloadListener.onContentDownloadFail();
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
                setState(IMAGE_STATUS_NONE);
                setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                tEnd = System.currentTimeMillis();
                long tDelta = tEnd - tStart;
                if(retryCount < 1){
                    retryCount++;
                    enableImageLoader2();
                }else{
                    if (mNetStatus != IMAGE_STATUS_NONE) {
                        if (tDelta > CONTENT_LOAD_TIMEOUT) {
                            setState(IMAGE_STATUS_NEED_REFRESH);
                        } else {
                            mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
                            mHandler.sendEmptyMessageDelayed(MESSAGE_LOAD_TIMEOUT, CONTENT_LOAD_TIMEOUT - tDelta);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rescales position and size to a new width with integer arithmetic; mImageWidth must be
     * nonzero. The height for each orientation is computed only once, while its cache is still 0,
     * and is reused after that. Example: width 720, height 1000, posY 2000, new width 1080 gives
     * posY 3000 and portrait height 1000*1080/720 + 1 = 1501. Because the stored width is replaced
     * afterwards, the second orientation's height is derived from the already rescaled size.
     */
    public void setDisplayMode(int paramWidth, boolean isPortrate) {
        int posY = mImagePosY * paramWidth / mImageWidth;
        if (isPortrate && mImageHeightPort == 0) {
            mImageHeightPort = mImageHeight * paramWidth / mImageWidth + 1;
        } else if (!isPortrate && mImageHeightLand == 0) {
            mImageHeightLand = mImageHeight * paramWidth / mImageWidth + 1;
        }
        int height = (isPortrate) ? mImageHeightPort : mImageHeightLand;
        getLayoutParams().width = paramWidth;
        getLayoutParams().height = height;

        mImageWidth = paramWidth;
        mImageHeight = height;
        mImagePosY = posY;
    }

    /**
     * Scales only the layout params; the stored width and height stay unscaled so later calls
     * multiply from the same base. Example: 1080x1501 at 1.5 gives 1620x2251, and 2251 is
     * returned.
     */
    public int setScaleLayout(float scaleCount){
        int width;
        int height;
        mScaleFactor = scaleCount;
        width = (int) (mImageWidth * mScaleFactor);
        height = (int) (mImageHeight * mScaleFactor);
        getLayoutParams().width = width;
        getLayoutParams().height = height;

        return height;
    }

    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**********************************************************************
     *                                                                    *
     *                       Display Image View                           *
     *                                                                    *
     **********************************************************************/
    public void loadImage() {
        // Runs only when the view is not already displaying, and loads without binding to the
        // view, so it acts as a prefetch that keeps the drawing status unchanged.
        if (mDrawingStatus != IMAGE_ENABLE) {
            if(mImageUrl == null){
                mNetStatus = IMAGE_STATUS_EMPTY_URL;
            }else {
                mNetStatus = IMAGE_STATUS_NONE;
                DetailImageLoader.getInstance().loadImage(mImageUrl, mIdHashcode, mLoadingListener);
            }
        }
    }

    public void enableImageLoader() {
        // Does nothing if display is already enabled, so repeated calls do not queue duplicate
        // requests. A null URL only records EMPTY_URL.
        if (mDrawingStatus != IMAGE_ENABLE) {
            if (mImageUrl == null) {
                mNetStatus = IMAGE_STATUS_EMPTY_URL;
            } else {
                mNetStatus = IMAGE_STATUS_NONE;
                mDrawingStatus = IMAGE_ENABLE;
                mImageAware = DetailImageLoader.getInstance().displayImage(mImageUrl, mIdHashcode, this, mLoadingListener);
            }
        }
    }
    /**
     * Starts a display unconditionally, with no guard on the current state. Both retries and the
     * refresh tap use it.
     */
    public void enableImageLoader2() {
        // mNetStatus is written before setState. The posted runnable then finds the status
        // unchanged and skips changeVisibility.
        mNetStatus = IMAGE_STATUS_PROCESSING;
        setState(IMAGE_STATUS_PROCESSING);
        mDrawingStatus = IMAGE_ENABLE;
        mImageAware = DetailImageLoader.getInstance().displayImage(mImageUrl, mIdHashcode, this, mLoadingListener);
    }

    /**
     * Only changes the drawing state and the placeholder; a request that is still in flight is not
     * cancelled here.
     */
    public void disableImageLoader() {
        if (mDrawingStatus != IMAGE_DISABLE) {
            mDrawingStatus = IMAGE_DISABLE;
            clearImage();
        }
    }

    /**
     * Cancels the display task as well, but leaves mDrawingStatus as it was.
     */
    public void disableImageLoader2() {
        clearImage();
        if(mImageAware != null){
            DetailImageLoader.getInstance().cancelDisplayTask(mImageAware);
        }
    }

    public void reloadImage() {
        // Only a FAIL recorded by a listener allows a reload. It restarts in the same mode, either
        // bound to the view or detached, depending on whether display was enabled.
        if(mNetStatus == IMAGE_STATUS_FAIL){
            mNetStatus = IMAGE_STATUS_NONE;
            if (mDrawingStatus == IMAGE_ENABLE) {
                mImageAware = DetailImageLoader.getInstance().displayImage(mImageUrl, mIdHashcode, this, mLoadingListener);
            } else {
                DetailImageLoader.getInstance().loadImage(mImageUrl, mIdHashcode, mLoadingListener);
            }
        }
    }

    private void clearImage() {
        Drawable localDrawable = getDrawable();
        // Recycles the current bitmap so its memory is freed right away, then falls back to the
        // gray placeholder color.
        if ((localDrawable != null)
                && ((localDrawable instanceof BitmapDrawable))) {
            BitmapDrawable localBitmapDrawable = (BitmapDrawable) localDrawable;
            if (localBitmapDrawable != null) {
                Bitmap localBitmap = localBitmapDrawable.getBitmap();
                if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                    localBitmap.recycle();
                }
            }
        }
        setImageResource(R.color.gray_bg_detail_view);
    }

    /**********************************************************************
     *                                                                    *
     *                    Manage Drawable Position                        *
     *                                                                    *
     **********************************************************************/
    public boolean getImageVisible(int top, int lineHeightMin) {
        boolean visible = true;

        // Position and height are compared in scaled pixels, so scrolling at a zoom level is
        // matched against the zoomed layout.
        int currentPositionY = (int) (mImagePosY * mScaleFactor);
        int currentHeight = (int) (mImageHeight * mScaleFactor);

        if (Constant.sdkVersion < 14) {
            // On API levels below 14, the image counts as visible when it overlaps a window that
            // reaches one image height below the scroll top.
            if (top > currentPositionY + currentHeight || currentPositionY > top + currentHeight) {
                visible = false;
            }
        } else {
            // Otherwise the window starts one lineHeightMin above top and reaches eight of them
            // below it. Example: posY 3000, height 1500, scale 1, top 0 and lineHeightMin 500 give
            // the window -500..4000, which catches the image, so it is visible.
            if (((top - lineHeightMin) > currentPositionY + currentHeight)
                    || (currentPositionY > top + (lineHeightMin * 8))) {
                visible = false;
            }
        }

        return visible;
    }

    @Override
    public void ready(final DetailToonProvider provider) {
        try {
            DetailImageLoader.getInstance().loadImage(mImageUrl,
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {}
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            for (int i = 0; i < IMAGE_LODING_CALL_CNT; i++) {
                                provider.setAnimationDetailImage();
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                Bitmap localBitmap) {
                            for (int i = 0; i < IMAGE_LODING_CALL_CNT; i++) {
                                provider.setAnimationDetailImage();
                            }
                            if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                                localBitmap.recycle();
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            for (int i = 0; i < IMAGE_LODING_CALL_CNT; i++) {
                                provider.setAnimationDetailImage();
                            }
                        }
                    });
        } catch (java.lang.StackOverflowError e) {
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Starts or cancels the display only when visibility actually flips. A repeated request to
        // hide clears the view through destroy.
        if (visible != mIsVisible) {
            mIsVisible = visible;
            if (mIsVisible) {
                DetailImageLoader.getInstance().displayImage(mImageUrl, this);
            } else {
                DetailImageLoader.getInstance().cancelDisplayTask(this);
            }
        } else if (!visible) {
            destroy();
        }
    }

    @Override
    public void destroy() {
        Utils.clear(this);
        DetailImageLoader.getInstance().cancelDisplayTask(this);
    }

    // image drawable state
    public void setState(final int state) {
        ((Activity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mNetStatus == state)
                    return;

                mNetStatus = state;
                changeVisibility();
            }
        });
    }

    public int getState(){
        return mNetStatus;
    }

    private void changeVisibility() {

        // FAIL, CANCELED and EMPTY_URL change nothing visible. The view keeps whatever it showed
        // last.
        switch (mNetStatus) {
            case IMAGE_STATUS_NONE:
                setBackgroundResource(R.color.color_white);
                setScaleType(ScaleType.FIT_XY);
                setClickable(false);
                break;
            case IMAGE_STATUS_PROCESSING:
                setBackgroundResource(R.color.context_color_gray);
                setClickable(false);
                break;
            case IMAGE_STATUS_NEED_REFRESH:
                setBackgroundResource(R.color.gray_bg_detail_view);
                // Shows the refresh icon centered at its own size and stores its width as the tap
                // radius used in onClick.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_refresh);
                mRadiusRefresh = bitmap.getWidth();
                setImageBitmap(bitmap);
                setScaleType(ScaleType.CENTER);
                setClickable(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A click in the refresh state does not reload right away. It installs a touch listener,
        // so only a later touch near the icon retries.
        if(mNetStatus == IMAGE_STATUS_NEED_REFRESH){
            setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float centerX = v.getWidth() / 2;
                    float centerY = v.getHeight() / 2;
                    float touchX = event.getX();
                    float touchY = event.getY();
                    float radius = mRadiusRefresh;

                    // The hit test is a circle around the view's center with the icon width as
                    // radius. Example: in a 1080x1500 view with a 96-pixel icon, a touch must land
                    // within 96 pixels of (540, 750). Touches outside return true and are
                    // consumed, while touches inside return false so normal handling continues.
                    if(Math.pow(touchX - centerX, 2) + Math.pow(touchY - centerY, 2) < Math.pow(radius, 2)){
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // The listener removes itself first so that further taps cannot start
                            // more loads. It then shows the animated loading drawable and starts a
                            // new attempt.
                            setOnTouchListener(null);
                            setAdjustViewBounds(true);
                            setScaleType(ScaleType.CENTER);
                            setImageDrawable(getResources().getDrawable(R.drawable.content_viewer_loading));
                            AnimationDrawable frameAnimation = (AnimationDrawable) getDrawable();
                            frameAnimation.start();
                            enableImageLoader2();
                        }
                        return false;
                    }

                    return true;
                }
            });
        }
    }

    private final int MESSAGE_LOAD_TIMEOUT = 17188;
    /**
     * Length in milliseconds of the window before a load is treated as timed out.
     */
    private final int CONTENT_LOAD_TIMEOUT = 10000;

    /**
     * Default listener for enableImageLoader, enableImageLoader2, loadImage and reloadImage. It
     * allows one retry and otherwise follows the same timeout rules as the other listeners.
     */
    private ImageLoadingListener mLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            tStart = System.currentTimeMillis();
            setState(IMAGE_STATUS_PROCESSING);
        }
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            tEnd = System.currentTimeMillis();
            long tDelta = tEnd - tStart;
            if(retryCount < 1){
                retryCount++;
                enableImageLoader2();
            }else {

                if (tDelta > CONTENT_LOAD_TIMEOUT) {
                    setState(IMAGE_STATUS_NEED_REFRESH);
                } else {
                    mNetStatus = IMAGE_STATUS_FAIL;
                    mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_LOAD_TIMEOUT, CONTENT_LOAD_TIMEOUT - tDelta);
                }
            }
            FailReason.FailType type = failReason.getType();
            if(type == FailReason.FailType.IO_ERROR || type == FailReason.FailType.NETWORK_DENIED){
                if(mDownloadListener != null)
                    mDownloadListener.onContentDownloadFail();
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Success cancels any pending timeout so a late message cannot turn a loaded image
            // into the refresh icon.
            mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
            setState(IMAGE_STATUS_NONE);
            setImageBitmap(loadedImage);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            tEnd = System.currentTimeMillis();
            long tDelta = tEnd - tStart;
            if(retryCount < 1){
                retryCount++;
                enableImageLoader2();
            }else {
                if (mNetStatus != IMAGE_STATUS_NONE) {
                    if (tDelta > CONTENT_LOAD_TIMEOUT) {
                        setState(IMAGE_STATUS_NEED_REFRESH);
                    } else {
                        mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
                        mHandler.sendEmptyMessageDelayed(MESSAGE_LOAD_TIMEOUT, CONTENT_LOAD_TIMEOUT - tDelta);
                    }
                }
            }
        }
    };


    /**
     * The handler is bound to the looper of the thread that creates the view, so the timeout runs
     * there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_LOAD_TIMEOUT:
                    mHandler.removeMessages(MESSAGE_LOAD_TIMEOUT);
                    // While Constant.isReadDownload is set, a timeout is dropped and the refresh
                    // icon is not shown.
                    if(!Constant.isReadDownload)
                        setState(IMAGE_STATUS_NEED_REFRESH);
                    break;
            }
        }
    };
}
