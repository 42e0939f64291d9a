/*
 * A vertical LinearLayout that turns one DetailImageProvider's image list into stacked
 * DetailImageView children, each as wide as the screen times the current scale. setDetailImage
 * starts image requests, moving one index forward per call and asking only the first five views to
 * load. loadImageOnScroll later enables or disables loading by scroll position, or toggles
 * visibility for effect views. setScale and setChangeViewMode resize the layout and pass the new
 * scale, or width and orientation, to the children. clearImageViewAll removes the children and
 * resets the scale and the cached orientation heights.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.pridalio.comico.th.ui.detailview.listener.ToonContentDownloadListener;
import com.pridalio.comico.th.ui.detailview.listener.ToonScrollListener;
import com.pridalio.comico.th.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailContentsViewLayout extends LinearLayout {
    private static final String TAG = DetailContentsViewLayout.class.getSimpleName();

    /**
     * Starts at 1200 but is replaced by the screen height in updateLayout, which both constructors
     * call; it is the height passed to getImageVisible.
     */
    private int mMinHeight = 1200;

    private int mLayoutWidth = 0;
    private int mLayoutHeight = 0;
    /**
     * Cached layout heights per orientation, filled by the first setChangeViewMode after a reset;
     * 0 means not yet worked out.
     */
    private int mPortrateHeight = 0;
    private int mLandscapeHeight = 0;

    private float mScaleCount = 1.0f;

    private List<DetailImage> mDetailImageList;
    private List<DetailImageView> mDetailImageViewList;

    private int mCurrentIndex = 0;

    /** 이미지 로드 기준 - 이 수치 보다 작을때 호출 */
    private static final int MAX_IMAGE_DOWNLOAD = 5;

    private ToonScrollListener mScrollListener;
    private ToonContentDownloadListener mDownloadListener;

    /**
     * Starts at -1, so the first scroll at any non-negative position counts as moving down.
     */
    private int mLastScrollY = -1;

    /**
     * 0 takes the image-loader path in loadImageOnScroll; any other value takes the visibility
     * path for IDetailImageView children.
     */
    private int mCurrentContentType = 0;

    public DetailContentsViewLayout(Context context) {
        super(context);
        initView();
        updateLayout();
    }


    public DetailContentsViewLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
        updateLayout();
    }

    public void setCurrentContentType(final int contentType) {
        mCurrentContentType = contentType;
    }

    /***
     * 화면 사이즈 업데이트
     *
     */
    public void updateLayout() {
        // The height is taken from the screen only while it is unset, so a height set by
        // addImageView or setChangeViewMode is kept; width and minimum height are refreshed on
        // every call.
        if ( mLayoutHeight == 0 ) {
            mLayoutHeight = DisplayUtil.getScreenHeightForPortrateLandscape(getContext());
        }
        mLayoutWidth = DisplayUtil.getScreenWidthForPortrateLandscape(getContext());
        mMinHeight = DisplayUtil.getScreenHeightForPortrateLandscape(getContext());
    }

    /***
     * 화면 기초 설정
     *
     */
    private void initView() {
        final LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lParams);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /***
     * 변화 감지 이벤트 설정
     *
     * @param listener
     */
    public void setListener(final ToonScrollListener listener) {
        mScrollListener = listener;
    }

    /***
     * 로드 실패 시 이벤트
     *
     * @param listener
     */
    public void setContentListener(final ToonContentDownloadListener listener) {
        mDownloadListener = listener;
    }

    /**
     * 화면 방향에 맞춰 레이아웃 크기 변경
     *
     * @return 변경된 높이
     */
    public int setChangeViewMode() {
        // 화면 너비 업데이트 함
        int width = DisplayUtil.getScreenWidthForPortrateLandscape(getContext());
        int height = 0;
        boolean isPortrait = true;

        // 높이 = 비교 값
        // if 세로 > 가로
        int panelHeight = DisplayUtil.getDisplayHeight(getContext());
        int panelWidth = DisplayUtil.getDisplayWidth(getContext());
        // The orientation is decided from the display size, not from this layout's size.
        if ( panelHeight > panelWidth ) {
            isPortrait = true;
            // On the first call after a reset, the current orientation's height keeps the layout's
            // aspect ratio at the new width, and the other orientation's height is the current
            // measured height divided by the scale. The scale cancels out: width 1920, stored
            // height 5000 and stored width 1080 give 1920 * 5000 / 1080 = 8888.
            if ( mPortrateHeight == 0 ) {
                mPortrateHeight = (int) (width * (mLayoutHeight / mScaleCount) / (mLayoutWidth / mScaleCount));
                mLandscapeHeight = getHeight();
                mLandscapeHeight = (int) (mLandscapeHeight / mScaleCount);
            }
            height = mPortrateHeight;
        } else {
            isPortrait = false;
            if ( mPortrateHeight == 0 ) {
                mPortrateHeight = getHeight();
                mPortrateHeight = (int) (mPortrateHeight / mScaleCount);
                mLandscapeHeight = (int) (width * (mLayoutHeight / mScaleCount) / (mLayoutWidth / mScaleCount));
            }
            height = mLandscapeHeight;

        }
        // Layout params take the scaled sizes, while mLayoutWidth and mLayoutHeight keep the
        // unscaled ones returned by getOriginalWidth and getOriginalHeight.
        getLayoutParams().width = (int) (width * mScaleCount);
        getLayoutParams().height = (int) (height * mScaleCount);
        mLayoutWidth = width;
        mLayoutHeight = height;

        if ( mScaleCount > 0 ) {
            if ( getChildCount() >= 0 ) {
                for ( int i = 0; i < getChildCount(); i ++ ) {
                    final View view = getChildAt(i);
                    if ( view instanceof DetailImageView ) {
                        ((DetailImageView)view).setDisplayMode(mLayoutWidth, isPortrait);
                    }
                }
            }
        }
        return mLayoutHeight;
    }

    /***
     * Scale 사이즈 변경 동작
     *
     * @param width
     * @param height
     * @param scaleCount
     */
    public void setScale(int width, int height, float scaleCount) {
        mScaleCount = scaleCount;
        // The given width and height go straight into the layout params, and the stored unscaled
        // sizes are left unchanged.
        getLayoutParams().width = width;
        getLayoutParams().height = height;
        if ( mScaleCount > 0 ) {
            if ( getChildCount() >= 0 ) {
                for ( int i = 0; i < getChildCount(); i ++ ) {
                    View view = getChildAt(i);
                    if ( view instanceof DetailImageView ) {
                        ((DetailImageView)view).setScaleLayout(mScaleCount);
                    }
                }
            }
        }
    }

    public int getOriginalHeight() {
        return mLayoutHeight;
    }
    
    public int getOriginalWidth() {
        return mLayoutWidth;
    }


    /***
     * 이미지 뷰 생성
     *
     * @param provider
     */
    public void addImageView(DetailImageProvider provider) {
        if ( provider == null ) return;


        // The view list is replaced while the new views are appended to any existing children, so
        // setDetailImage and its index cover only this provider's images.
        mDetailImageList = provider.getImageList();

        int imageWidth = (int) (DisplayUtil.getScreenWidthForPortrateLandscape(getContext()) * mScaleCount);
        int yPos = 0;

        mDetailImageViewList = new ArrayList<DetailImageView>();

        for ( int i = 0; i < mDetailImageList.size(); i ++ ) {
            DetailImage detailImage = mDetailImageList.get(i);

            // Each height keeps the image's aspect ratio at the scaled width with integer
            // division, so the image width must be nonzero; an 800 x 1200 image at width 1080 gets
            // 1200 * 1080 / 800 = 1620.
            int imageHeight = detailImage.height * imageWidth / detailImage.width;
            // yPos grows before the view is built, so each view receives its bottom edge; heights
            // 1620 and 900 give 1620 and 2520.
            yPos += imageHeight;

            DetailImageView imageView = new DetailImageView(getContext(), imageWidth, imageHeight, yPos, mScaleCount, detailImage.getImageUrl(),
                                                            detailImage.getHashKey(), detailImage.titleID, detailImage.chapterID, detailImage.fileSize);
            imageView.setContentDownloadListener(mDownloadListener);
            
            addView(imageView, LayoutParams.MATCH_PARENT);
            mDetailImageViewList.add(imageView);
        }

        // The index restarts at 0, so the following call requests view 0; mLayoutHeight becomes
        // the total stacked height, 2520 in the example, only after that call.
        mCurrentIndex = 0;
        // 이미지 다운로드 개수 로드
        setDetailImage();
        
        mLayoutHeight = yPos;
    }
    
    /**
     * 다음 이미지 뷰에 이미지 로드 요청
     */
    public void setDetailImage() {
        // On the call where the index is 1, the scroll listener gets onAddComplete(2, current
        // layout height) before view 1 is handled.
        if ( mCurrentIndex == 1 ) {
            if ( mScrollListener != null ) {
                mScrollListener.onAddComplete(2, mLayoutHeight);
            }
        }
        if ( mCurrentIndex < mDetailImageViewList.size() ) {
            final DetailImageView view = mDetailImageViewList.get(mCurrentIndex);
            // Views at index 5 and above are skipped here although the index still moves forward;
            // their loading is left to loadImageOnScroll.
            if ( mCurrentIndex < MAX_IMAGE_DOWNLOAD ) {
                view.setImage(this);
            }
            mCurrentIndex++;
        }
    }

    /***
     * WebToon 상태가 Loading Failed or Loading이 Canceled 였을 경우
     * 동작
     *
     */
    public void reloadFailedImages() {
        if ( getChildCount() >= 0 ) {
            // Posted to the view's message queue, so the children are reloaded on the UI thread
            // after the current work finishes.
            post(new Runnable() {
                @Override
                public void run() {
                    for ( int i = 0; i < getChildCount(); i ++ ) {
                        View view = getChildAt(i);
                        if ( view instanceof DetailImageView ) {
                            // 로드 실패시 LoadImage
                            ((DetailImageView)view).reloadImage();
                        }
                    }
                }
            });
        }
    }

    /***
     * 스크롤 요청 시
     *
     * @param scrollY
     */
    public void loadImageOnScroll(final int scrollY) {
        if ( getChildCount() >= 0 ) {
            post(new Runnable() {
                @Override
                public void run() {
                    // For effect views the window runs from one layout height above scrollY to two
                    // below it: with mLayoutHeight 1000 and scrollY 5000, top is 4000 and bottom
                    // is 7000.
                    final int heightGap = mLayoutHeight;
                    final int top =  scrollY - heightGap;
                    final int bottom = scrollY + mLayoutHeight + heightGap;

                    boolean isUnder = false;
                    // Equal scroll positions count as moving up.
                    if ( mLastScrollY < scrollY ) {
                        isUnder = true;
                    }
                    for ( int i = 0; i < getChildCount(); i ++ ) {
                        View view = getChildAt(i);
                        if ( mCurrentContentType == 0 ) {
                            // This path casts every child to DetailImageView without a check, so
                            // content type 0 requires that all children are DetailImageView; views
                            // whose state is 5 are left untouched.
                            if ( ((DetailImageView)view).getState() != 5 ) {
                                // 최고 최저 Point 연산하여 영역에 들지 않을경우 해당 사항 삭제
                                final boolean isView = ((DetailImageView)view).getImageVisible(scrollY, mMinHeight);
                                if ( isView ) {
                                    ((DetailImageView)view).enableImageLoader();
                                } else {
                                    ((DetailImageView)view).disableImageLoader();
                                }
                            }
                        } else {
                            // Animation + Sound 처리 부분
                            if ((top > view.getBottom() && isUnder)
                                || (bottom < view.getTop() && !isUnder)) {

                                ((IDetailImageView) view).setVisible(false);
                            }

                            // A view is shown when it overlaps the window widened by one more
                            // layout height on each side, 3000 to 8000 in the example, so the view
                            // with bottom 2500 stays hidden.
                            if ((top - heightGap < view.getBottom())
                                && (bottom + heightGap > view.getTop())) {

                                ((IDetailImageView) view).setVisible(true);
                            }
                        }
                    }
                    // Kept so the next call can tell the scroll direction.
                    mLastScrollY = scrollY;
                }
            });
        }
    }

    /**
     * Each image view's loader is disabled before the views are removed; the params, scale and
     * both orientation heights are then reset so setChangeViewMode works them out again, while
     * mLayoutWidth and mLayoutHeight keep their values.
     */
    public void clearImageViewAll() {
        for ( int i = 0; i < getChildCount(); i ++ ) {
            View view = getChildAt(i);
            if ( view instanceof DetailImageView ) {
                ((DetailImageView)view).disableImageLoader2();
            }
        }
        removeAllViews();
        final LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lParams);
        mScaleCount = 1.0f;
        mPortrateHeight = 0;
        mLandscapeHeight = 0;
    }

}
