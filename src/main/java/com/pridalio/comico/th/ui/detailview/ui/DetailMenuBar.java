/*
 * Builds the overlay of reader controls that sits above a comic or text viewer and animates it in
 * and out. The overlay has sliding top and bottom bars, a drop-down function menu with favorite,
 * rotation, auto-scroll, download and viewer-mode buttons, a side chapter list, and a page slider.
 * Text titles also get a settings panel of horizontal spinners and a bookmark ribbon. The
 * constructor reads title and chapter numbers from the host activity's intent, inflates the
 * layout, wires every listener and then calls show(). Most actions go to the host activity through
 * DetailViewerInterface. The flags isOpenBar, isOpenMenu and isOpenArticleList are shared state,
 * and the menu and the chapter list are kept mutually exclusive. Hide offsets are measured lazily
 * the first time they are needed and then reused as animation targets.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ArticleListVO;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.activity.ArticlePurchaseActivity;
import com.pridalio.comico.th.ui.adaptor.DetailArticleListAdapter;
import com.pridalio.comico.th.ui.comment.CommentActivity;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.HorizontalScrollView;
import com.pridalio.comico.th.widget.OnLayoutListener;
import com.pridalio.comico.th.widget.OnScrollListener;

/**
 * The host Activity acts as both the event sink and the data source, and several paths cast it to
 * concrete reader activities. The menu bar therefore only works when it is inflated inside one of
 * those activities.
 */
@SuppressLint("NewApi")
public class DetailMenuBar extends FrameLayout implements android.view.View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener {
    private static final String TAG = DetailMenuBar.class.getSimpleName();
    private static final int ANIMATION_DURATION = 200;
    /**
     * Values for the viewType given to setupProgressBar. ACTIVITY_TEXT is the value that reverses
     * the page slider, both in setupProgressBar and in the slider and setCurrentPage mappings.
     */
    private final int ACTIVITY_SCROLL = 0;
    private final int ACTIVITY_PAGER = 1;
    private final int ACTIVITY_TEXT = 2;
    private boolean isFavorite = false;
    private boolean isRotation = false;
    private boolean isJoystick = false;
    /**
     * The current viewer mode. 0 is treated as scroll mode by getBookmarkPosition and setBarOpen,
     * and the viewer-mode button toggles this value between 0 and 1.
     */
    private int mViewerMode = 0;
    /**
     * True when the current text position is bookmarked. getBookmarkPosition uses it to choose how
     * far the bookmark ribbon drops.
     */
    private boolean mBookmarkSet = false;
    // 상태들
    private boolean isOpenBar = false;
    private boolean isOpenArticleList = false;
    private boolean isOpenMenu = false;

    /* 전달 정보 */
    private int titleId = 0;
    /**
     * Set to -1 when the intent carries no "articleNo" extra. setArticleInfo later replaces it
     * when the viewer moves to another chapter.
     */
    private int articleId = 0;
    private String titleName = "";
    private String articleName = "";
    private String artistName = "";
    /**
     * Overwritten on every share click with a URL built from a string resource, so setSharePath
     * only matters until the first share.
     */
    private String shareURL = "";
    private String shareWord = "";
    private String shareImage = "";
    // ui 변수들
    // top menu
    private RelativeLayout mLayoutTop;
    // bottom begin
    private RelativeLayout mLayoutBottom;
    private RelativeLayout mLayoutMenuView;
    // bottom end
    private LinearLayout mLayoutArticleList;
    private RelativeLayout mLayoutDimbox;
    private LinearLayout mLayoutPageSlider;
    private RelativeLayout mLayoutSetting;
    private LinearLayout mButtonGoListView;
    private TextView mTextViewArticleName;
    private LinearLayout mStateMenu;
    private ImageView mButtonMenu;
    private LinearLayout mButtonMenuContainer;
    private ImageView mButtonPrev;
    private ImageView mButtonNext;
    // bottom menu
    private View mButtonComment;
    private View mButtonImageCut;
    private View mButtonShare;
    private TextView mCommentbadgeTextView;
    // 회차
    private ListView mArticleListView;
    private TextView mArticleListTitleName;
    private TextView mArticleListArtistName;
    private DetailArticleListAdapter mArticleListAdapter;
    // 중앙 메뉴
    private View mButtonFavorite;
    private View mButtonRotation;
    private View mButtonJoystick;
    private View mButtonDownload;
    private View mButtonViewerMode;
    private ImageView mStateFavorite;
    private ImageView mStateRotation;
    private ImageView mStateJoystick;
    private ImageView mStateViewerMode;
    private TextView mTitleViewerMode;
    // 글자 모드용
    private ArticleListVO mArticleListVO;
    /**
     * Fetched from the host on the first bar open for text titles. The spinner scroll listeners
     * index into its arrays, so they rely on it having been set by then.
     */
    private DetailTextViewerActivity.TextViewerSetting mTextViewerSetting;
    private boolean mNoNetwork;
    /**
     * Horizontal margin given to every settings spinner. The scroll listeners also add it to
     * scrollX before dividing by the item width.
     */
    private int mSideMargin;
    private HorizontalScrollView mSpinnerTextSize;
    private HorizontalScrollView mSpinnerLineSpace;
    private HorizontalScrollView mSpinnerTheme;
    private HorizontalScrollView mSpinnerTextColor;
    private HorizontalScrollView mSpinnerBgColor;
    private ImageView mBookmark;
    // 바텀
    private int mPageSliderHeight;

    // slide 영역
    private TextView mCurrentPage;
    private TextView mTotalPage;
    private SeekBar mPageProgress;
    /**
     * Translation values that move each panel off-screen. 0.0f means not yet computed, and each
     * value is filled in from measured sizes the first time its panel is animated.
     */
    private float twHideValueTopBar;
    private float twHideValueBottomBar;
    private float twHideValueArticleList;
    private float twHideValueMenu;
    private float twHideValueBookmark;
    private float twHideValueSetting;
    /**
     * Close-animation listeners. Each one sets its panel GONE only if the panel's flag is still
     * false when the animation ends.
     */
    private Animator.AnimatorListener mMenuEndAnimatorListener;
    private Animator.AnimatorListener mArticleEndAnimatorListener;
    private AnimationInterpolator mInterpolator;
    private int mViewType;
    private Activity mActivity;
    /**
     * 0 is the scroll viewer, 1 the page viewer and 2 the text viewer, as the cases in
     * changeViewerMode treat them.
     */
    private int titleContentType;
    /**
     * True means the auto-scroll (joystick) button is hidden.
     */
    private boolean mHideAutoScroll;
    private boolean enableStatusBar;
    private boolean isLastPosition;

    private final String TRACE_PARAM_EVENT = "CLK_AOS_CHAPTER";
    private final String TRACE_PARAM_CODE_FAVORITE = "FAVORITE";            // 즐겨찾기 온/오프
    private final String TRACE_PARAM_CODE_FUNCTION = "FUNCTION";
    private final String TRACE_PARAM_CODE_ROTATE = "ROTATE";
    private final String TRACE_PARAM_CODE_AUTOSCROLL = "AUTOSCROLL";
    private final String TRACE_PARAM_CODE_BOTTOM = "BOTTOM";
    private final String TRACE_PARAM_CODE_CAPTURE = "CAPTURE";
    private final String TRACE_PARAM_1_ON = "ON";
    private final String TRACE_PARAM_1_OFF = "OFF";
    private final String TRACE_PARAM_1_UP = "UP";
    private final String TRACE_PARAM_1_DOWN = "DOWN";
    private final String TRACE_PARAM_1_CHAPTERLIST = "CHAPTERLIST";
    private final String TRACE_PARAM_1_SHARE = "SHARE";
    private final String TRACE_PARAM_1_NEXT = "NEXT";
    private final String TRACE_PARAM_1_PREVIOUS = "PREVIOUS";
    private final String TRACE_PARAM_1_COMMENT = "COMMENT";
    /**
     * Shared by the comment, favorite and share buttons. A click on any of them blocks all three
     * for 1000 ms, measured on SystemClock.elapsedRealtime.
     */
    private long mLastClickTime = 0;
    /**
     * The page chosen while the slider is being dragged. -1 means no drag result is pending, and
     * it is reset after every release.
     */
    private int mMoveToPage = -1;
    /**
     * Spinner item size in pixels. It stays 0 unless changeViewerMode ran its text-viewer branch,
     * which is the only place these values are loaded.
     */
    private int mSpinnerItemWidth;
    private int mSpinnerItemHeight;
    // 그림
    private Bitmap mPlate;
    private Paint mPaint;


    /**
     * The constructor keeps the view GONE while it wires everything, then makes it visible and
     * opens the bars. The context must be an Activity, because it is cast directly.
     */
    public DetailMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);

        Resources r = getResources();
        mActivity = (Activity) context;
        // 컨텐츠 번호 set
        titleId = mActivity.getIntent().getIntExtra("TitleId", -1);
        articleId = mActivity.getIntent().getIntExtra("articleNo", -1);
        titleContentType = mActivity.getIntent().getIntExtra("titleContentType", 0);

        // The layout is inflated without a parent and then added as this FrameLayout's only child,
        // so each findViewById below searches that inflated tree.
        View view = View.inflate(context, R.layout.toon_viewer_bar, null);
        addView(view);
        mLayoutTop = (RelativeLayout) findViewById(R.id.toonbarTopLayout);
        mLayoutBottom = (RelativeLayout) findViewById(R.id.toonbarBottomLayout);
        mLayoutMenuView = (RelativeLayout) findViewById(R.id.toonViewerMenuLayout);
        mLayoutArticleList = (LinearLayout) findViewById(R.id.toonbarArticleListLayout);
        mLayoutDimbox = (RelativeLayout) findViewById(R.id.toonbarDimboxLayout);
        mLayoutPageSlider = (LinearLayout) findViewById(R.id.toonbarPageSliderLayout);
        mLayoutSetting = (RelativeLayout) findViewById(R.id.toonViewerSettingLayout);
        // Bottom-bar hide offsets in page mode add this page-slider height.
        mPageSliderHeight = r.getDimensionPixelSize(R.dimen.page_slider_height);

        // Touches on the dim box are handled in onTouch, which closes whichever panel is open.
        mLayoutDimbox.setOnTouchListener(this);
        mButtonGoListView = (LinearLayout) findViewById(R.id.toonbarButtonGoListView);
        mTextViewArticleName = (TextView) findViewById(R.id.toonbarArticleTextView);
        mStateMenu = (LinearLayout) findViewById(R.id.toonbarToggleMenuBackground);
        mButtonMenu = (ImageView) findViewById(R.id.toonbarButtonMenu);
        // mStateMenu and mButtonMenuContainer refer to the same view id. The clickable menu toggle
        // is therefore also the view whose background color setMenuOpen changes.
        mButtonMenuContainer = (LinearLayout) findViewById(R.id.toonbarToggleMenuBackground);
        mButtonGoListView.setOnClickListener(this);
        mButtonMenuContainer.setOnClickListener(this);

        mButtonPrev = (ImageView) findViewById(R.id.toonbarButtonPrev);
        mButtonNext = (ImageView) findViewById(R.id.toonbarButtonNext);
        mButtonComment = findViewById(R.id.toonbarButtonCommnet);
        mButtonImageCut = findViewById(R.id.toonbarButtonImageCut);
        mButtonShare = findViewById(R.id.toonbarButtonShare);
        mCommentbadgeTextView = (TextView) findViewById(R.id.toonbarCommentCountBadge);
        mButtonPrev.setOnClickListener(this);
        mButtonNext.setOnClickListener(this);
        mButtonComment.setOnClickListener(this);
        mButtonImageCut.setOnClickListener(this);
        mButtonShare.setOnClickListener(this);
        // ArticleList
        mArticleListView = (ListView) findViewById(R.id.toonbarArticleListView);
        // A transparent cache color hint keeps the list from painting a solid color behind rows
        // while it scrolls.
        mArticleListView.setCacheColorHint(0x00000000);
        mArticleListView.setOnItemClickListener(this);
        mArticleListTitleName = (TextView) findViewById(R.id.toonbarArticleListTitleName);
        mArticleListArtistName = (TextView) findViewById(R.id.toonbarArticleListArtistName);
        // The adapter is created now but attached to the ListView only when chapter data is
        // available in setArticleListOpen.
        mArticleListAdapter = new DetailArticleListAdapter(mActivity, titleContentType);

        mButtonFavorite = findViewById(R.id.toonbarMenuButtonFavorite);
        mButtonRotation = findViewById(R.id.toonbarMenuButtonRotation);
        mButtonJoystick = findViewById(R.id.toonbarMenuButtonJoystick);
        mButtonDownload = findViewById(R.id.toonbarMenuButtonDownload);
        // Placed after mButtonDownload is found and titleId and articleId are read, because
        // onResume decides the download button's visibility from them.
        onResume();
        mButtonViewerMode = findViewById(R.id.toonbarMenuButtonViewerMode);
        mStateFavorite = (ImageView) findViewById(R.id.toonbarMenuStateFavorite);
        mStateRotation = (ImageView) findViewById(R.id.toonbarMenuStateRotation);
        mStateJoystick = (ImageView) findViewById(R.id.toonbarMenuStateJoystick);
        mStateViewerMode = (ImageView) findViewById(R.id.toonbarMenuStateViewerMode);
        mTitleViewerMode = (TextView) findViewById(R.id.toonbarMenuTitleViewerMode);
        mButtonFavorite.setOnClickListener(this);
        mButtonRotation.setOnClickListener(this);
        mButtonJoystick.setOnClickListener(this);
        mButtonDownload.setOnClickListener(this);

        // 설정 레이아웃
        mSideMargin = r.getDimensionPixelSize(R.dimen.viewer_setting_list_item_horizontal_margin) + 1; // item 간여백 +1 해줌
        mSpinnerTextSize = (HorizontalScrollView) findViewById(R.id.toonViewerSettingTextSizeSpinner);
        RelativeLayout.LayoutParams textSizeParams = (RelativeLayout.LayoutParams) mSpinnerTextSize.getLayoutParams();
        textSizeParams.leftMargin = mSideMargin;
        textSizeParams.rightMargin = mSideMargin;
        mSpinnerTextSize.setLayoutParams(textSizeParams);
        mSpinnerLineSpace = (HorizontalScrollView) findViewById(R.id.toonViewerSettingLineSpaceSpinner);
        RelativeLayout.LayoutParams lineSpaceParams = (RelativeLayout.LayoutParams) mSpinnerLineSpace.getLayoutParams();
        lineSpaceParams.leftMargin = mSideMargin;
        lineSpaceParams.rightMargin = mSideMargin;
        mSpinnerLineSpace.setLayoutParams(lineSpaceParams);
        mSpinnerTheme = (HorizontalScrollView) findViewById(R.id.toonViewerSettingThemeSpinner);
        RelativeLayout.LayoutParams themeParams = (RelativeLayout.LayoutParams) mSpinnerTheme.getLayoutParams();
        themeParams.leftMargin = mSideMargin;
        themeParams.rightMargin = mSideMargin;
        mSpinnerTheme.setLayoutParams(themeParams);
        mSpinnerTextColor = (HorizontalScrollView) findViewById(R.id.toonViewerSettingTextColorSpinner);
        RelativeLayout.LayoutParams textColorParams = (RelativeLayout.LayoutParams) mSpinnerTextColor.getLayoutParams();
        textColorParams.leftMargin = mSideMargin;
        textColorParams.rightMargin = mSideMargin;
        mSpinnerTextColor.setLayoutParams(textColorParams);
        mSpinnerBgColor = (HorizontalScrollView) findViewById(R.id.toonViewerSettingBgColorSpinner);
        RelativeLayout.LayoutParams bgColorParams = (RelativeLayout.LayoutParams) mSpinnerBgColor.getLayoutParams();
        bgColorParams.leftMargin = mSideMargin;
        bgColorParams.rightMargin = mSideMargin;
        mSpinnerBgColor.setLayoutParams(bgColorParams);
        mSpinnerTextSize.setUsePaddingWithAdjust(false);
        mSpinnerLineSpace.setUsePaddingWithAdjust(false);
        mSpinnerTheme.setUsePaddingWithAdjust(false);
        mSpinnerTextColor.setUsePaddingWithAdjust(false);
        mSpinnerBgColor.setUsePaddingWithAdjust(false);
        // The five spinner listeners share one pattern. When the scroll state is 0, the settled
        // offset becomes an array index: (scrollX + mSideMargin) / mSpinnerItemWidth, truncated.
        // For example, with width 102, margin 11 and scrollX 204, the index is 215 / 102 = 2. The
        // index is forwarded to the text viewer only if it falls inside the matching array.
        mSpinnerTextSize.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onSpringBack(int direction) {
            }

            @Override
            public void onScrollStateChange(int scrollState) {
                if (scrollState == 0) {
                    int position = (mSpinnerTextSize.getScrollX() + mSideMargin) / mSpinnerItemWidth;
                    if (position >= 0 && position < mTextViewerSetting.textSizeArray.length) {
                        ((DetailTextViewerActivity) mActivity).changeTextSize(position);
                    }
                }
            }

        });

        mSpinnerLineSpace.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onSpringBack(int direction) {
            }

            @Override
            public void onScrollStateChange(int scrollState) {
                if (scrollState == 0) {
                    int position = (mSpinnerLineSpace.getScrollX() + mSideMargin) / mSpinnerItemWidth;
                    if (position >= 0 && position < mTextViewerSetting.lineSpacingArray.length) {
                        ((DetailTextViewerActivity) mActivity).changeLineSpacing(position);
                    }
                }
            }

        });

        mSpinnerTheme.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onSpringBack(int direction) {
            }

            @Override
            public void onScrollStateChange(int scrollState) {
                if (scrollState == 0) {
                    int position = (mSpinnerTheme.getScrollX() + mSideMargin) / mSpinnerItemWidth;
                    if (position >= 0 && position < mTextViewerSetting.themeArray.length) {
                        // changeTheme returns a pair of indices, text color first and background
                        // color second, or null. A non-negative entry means that spinner must
                        // follow the new theme.
                        final int[] changed = ((DetailTextViewerActivity) mActivity).changeTheme(position);
                        if (changed != null) {
                            if (changed[0] >= 0) {
                                // The scroll is posted so it runs after the current scroll
                                // callback finishes. Scrolling to index * width is the inverse of
                                // the position formula above, so the spinner then shows that
                                // index.
                                mSpinnerTextColor.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        mSpinnerTextColor.smoothScrollTo(changed[0] * mSpinnerItemWidth,
                                                mSpinnerTextColor.getScrollY());
                                        mSpinnerTextColor.invalidate();
                                    }

                                });
                            }
                            if (changed[1] >= 0) {
                                mSpinnerBgColor.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        mSpinnerBgColor.smoothScrollTo(changed[1] * mSpinnerItemWidth,
                                                mSpinnerBgColor.getScrollY());
                                        mSpinnerBgColor.invalidate();
                                    }

                                });
                            }
                        }
                    }
                }
            }

        });

        mSpinnerTextColor.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onSpringBack(int direction) {
            }

            @Override
            public void onScrollStateChange(int scrollState) {
                if (scrollState == 0) {
                    int position = (mSpinnerTextColor.getScrollX() + mSideMargin) / mSpinnerItemWidth;
                    if (position >= 0 && position < mTextViewerSetting.themeArray.length) {
                        ((DetailTextViewerActivity) mActivity).changeTextColor(position);
                    }
                }
            }

        });

        mSpinnerBgColor.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onSpringBack(int direction) {
            }

            @Override
            public void onScrollStateChange(int scrollState) {
                if (scrollState == 0) {
                    int position = (mSpinnerBgColor.getScrollX() + mSideMargin) / mSpinnerItemWidth;
                    if (position >= 0 && position < mTextViewerSetting.themeArray.length) {
                        ((DetailTextViewerActivity) mActivity).changeBackgroundColor(position);
                    }
                }
            }
        });

        // Each pair of arrow buttons moves its spinner by exactly one item width. findViewById
        // returns null when the inflated layout lacks a view, so an arrow is wired only when it
        // exists.
        ImageView textSizeLeft = (ImageView) findViewById(R.id.toonViewerSettingTextSizeLeft);
        if (textSizeLeft != null) {
            textSizeLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerTextSize.smoothScrollBy(-mSpinnerItemWidth, 0);
                }

            });
        }
        ImageView textSizeRight = (ImageView) findViewById(R.id.toonViewerSettingTextSizeRight);
        if (textSizeRight != null) {
            textSizeRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerTextSize.smoothScrollBy(mSpinnerItemWidth, 0);
                }

            });
        }

        ImageView lineSpaceLeft = (ImageView) findViewById(R.id.toonViewerSettingLineSpaceLeft);
        if (lineSpaceLeft != null) {
            lineSpaceLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerLineSpace.smoothScrollBy(-mSpinnerItemWidth, 0);
                }

            });
        }
        ImageView lineSpaceRight = (ImageView) findViewById(R.id.toonViewerSettingLineSpaceRight);
        if (lineSpaceRight != null) {
            lineSpaceRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerLineSpace.smoothScrollBy(mSpinnerItemWidth, 0);
                }

            });
        }

        ImageView themeLeft = (ImageView) findViewById(R.id.toonViewerSettingThemeLeft);
        if (themeLeft != null) {
            themeLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerTheme.smoothScrollBy(-mSpinnerItemWidth, 0);
                }

            });
        }
        ImageView themeRight = (ImageView) findViewById(R.id.toonViewerSettingThemeRight);
        if (themeRight != null) {
            themeRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerTheme.smoothScrollBy(mSpinnerItemWidth, 0);
                }

            });
        }

        ImageView textColorLeft = (ImageView) findViewById(R.id.toonViewerSettingTextColorLeft);
        if (textColorLeft != null) {
            textColorLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerTextColor.smoothScrollBy(-mSpinnerItemWidth, 0);
                }

            });
        }
        ImageView textColorRight = (ImageView) findViewById(R.id.toonViewerSettingTextColorRight);
        if (textColorRight != null) {
            textColorRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerTextColor.smoothScrollBy(mSpinnerItemWidth, 0);
                }

            });
        }

        ImageView bgColorLeft = (ImageView) findViewById(R.id.toonViewerSettingBgColorLeft);
        if (bgColorLeft != null) {
            bgColorLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerBgColor.smoothScrollBy(-mSpinnerItemWidth, 0);
                }

            });
        }
        ImageView bgColorRight = (ImageView) findViewById(R.id.toonViewerSettingBgColorRight);
        if (bgColorRight != null) {
            bgColorRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mSpinnerBgColor.smoothScrollBy(mSpinnerItemWidth, 0);
                }

            });
        }

        // Runs before the slider text views are looked up, because it only touches the page-slider
        // layout, the menu buttons and, for text titles, the bookmark.
        changeViewerMode();
        // slide bar
        // 페이지 정보
        mCurrentPage = (TextView) findViewById(R.id.toonbarPageSliderCurrentPage);
        mTotalPage = (TextView) findViewById(R.id.toonbarPageSliderTotalPage);

        mPageProgress = (SeekBar) findViewById(R.id.toonbarPageSliderProgress);
        mPageProgress.setProgress(0);

        Drawable thumb = r.getDrawable(R.drawable.view_prog_hand);
        // Half the thumb's width is used as the thumb offset, so the thumb's centre can reach both
        // ends of the track.
        int thumbOffset = thumb.getIntrinsicWidth() / 2;
        mPageProgress.setThumbOffset(thumbOffset);

        mPageProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar SB) {
                // When the drag ends, the stored page goes to the host, even if it is still -1
                // because the drag did not move. mMoveToPage is then cleared, and any exception
                // from the host call is swallowed.
                try {
                    if (mActivity instanceof DetailViewerInterface) {
                        ((DetailViewerInterface) mActivity).moveToPage(mMoveToPage);
                    }
                    mMoveToPage = -1;
                } catch (Exception e) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar SB) {
            }

            @Override
            public void onProgressChanged(SeekBar SB, int progress, boolean fromUser) {
                if (fromUser) {
                    if (mViewType == ACTIVITY_TEXT) {
                        // In text mode the slider runs right to left, so progress is mirrored.
                        // With max 10, progress 3 selects page 7.
                        mMoveToPage = mPageProgress.getMax() - progress;
                    } else {
                        mMoveToPage = progress;
                    }

                    // The page label follows the thumb during the drag, but the host moves only
                    // when the drag ends.
                    setCurrentPageText(mMoveToPage);
                }
            }
        });

        // Reads the device's auto-rotate setting. setStateRotation writes the same value back and
        // sets the rotation icon to match.
        int rotationState = Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        setStateRotation(context, rotationState == 1);
        // The joystick (auto-scroll) state comes from the global Constant flag, so it carries over
        // between viewer screens.
        setStateJoystick(Constant.isEnableJoystick);

        setFullscreen(true); // fullscreen 적용

        // 애니메이션 사용
        if (Constant.sdkVersion > 10) {
            // sdk 11 이상.
            mLayoutArticleList.setVisibility(View.INVISIBLE);
            mLayoutMenuView.setVisibility(View.INVISIBLE);
            mMenuEndAnimatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Checking the flag at the end means a panel reopened during its close
                    // animation is not hidden afterwards.
                    if (!isOpenMenu) {
                        mLayoutMenuView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            };
            mArticleEndAnimatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isOpenArticleList) {
                        mLayoutArticleList.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            };
            mInterpolator = new AnimationInterpolator();
        }
        setVisibility(View.VISIBLE);
        // isOpenBar is still false here, so this runs setBarOpen(true) and the bars start out
        // shown.
        show();
    }

    /**
     * Hides the download button when RealmController.isChapter(titleId, articleId, 0) is true, and
     * shows it otherwise. It is called from the constructor and from setArticleInfo(String, int),
     * so it follows chapter changes.
     */
    public void onResume() {
        if (RealmController.with(getContext()).isChapter(titleId, articleId, 0) && mButtonDownload != null) {
            mButtonDownload.setVisibility(View.GONE);
        } else {
            mButtonDownload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the menu for the content type. Scroll titles (0) hide the page slider. Page
     * titles (1) show it and drop the joystick and rotation buttons. Text titles (2) also show the
     * viewer-mode button, load the spinner dimensions and set up the bookmark ribbon. Any other
     * type changes nothing.
     */
    public void changeViewerMode() {
        // 스크롤 모드와 페이지모드에 따라 수행되는 항목이 다름
        if (mActivity instanceof DetailViewerInterface) {
            // The host is asked for its current mode so the viewer-mode button's label and icon
            // match it before the text branch uses it.
            mViewerMode = ((DetailViewerInterface) mActivity).getCurrentViewerMode();
        }
        switch (titleContentType) {
            case 0: {
                // 스크롤 뷰어
                mLayoutPageSlider.setVisibility(View.GONE);
                break;
            }
            case 1: {
                // 페이지 뷰어
                mLayoutPageSlider.setVisibility(View.VISIBLE);
                // 조이스틱, 로테이션 기능은 사용할 수 없음.
                mButtonJoystick.setVisibility(View.GONE);
                mButtonRotation.setVisibility(View.GONE);
                break;
            }
            case 2: {
                // 글 뷰어
                // 조이스틱, 로테이션 기능은 사용할 수 없음.
                mButtonJoystick.setVisibility(View.GONE);
                mButtonRotation.setVisibility(View.GONE);

                changeViewerModeMenu(mViewerMode);
                // 화면보기 모드 변경 버튼 생김
                mButtonViewerMode.setVisibility(View.VISIBLE);
                mButtonViewerMode.setOnClickListener(this);

                Resources r = mActivity.getResources();
                twHideValueBookmark = r.getDimensionPixelSize(R.dimen.viewer_setting_bookmark_visible_height);
                // Two pixels are added to the item width dimension. This stored width is the unit
                // for every spinner item's size and every scroll offset.
                mSpinnerItemWidth = r.getDimensionPixelSize(R.dimen.viewer_setting_spinner_item_width) + 2;
                mSpinnerItemHeight = r.getDimensionPixelSize(R.dimen.viewer_setting_spinner_item_height);

                mBookmark = (ImageView) findViewById(R.id.toonbarBookmark);
                mBookmark.setVisibility(View.VISIBLE);
                mBookmark.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The host receives the requested new state and returns whether it
                        // accepted it. Only then is the flag flipped and the ribbon animated to
                        // its new resting position.
                        if (((DetailTextViewerActivity) mActivity).onBookmarkClick(mBookmarkSet == false)) {
                            mBookmarkSet = !mBookmarkSet;
                            ObjectAnimator bookmarkAnim = ObjectAnimator.ofFloat(mBookmark, "translationY",
                                    getBookmarkPosition());
                            bookmarkAnim.setInterpolator(mInterpolator);
                            bookmarkAnim.start();
                        }
                    }

                });

                // If the bookmark has not been laid out yet, it is measured once so
                // getBookmarkPosition has a real height to work with.
                if (mBookmark.getMeasuredHeight() == 0) {
                    mBookmark.measure(ViewGroup.MeasureSpec.UNSPECIFIED, ViewGroup.MeasureSpec.UNSPECIFIED);
                }
                // Sets the starting position directly, without animation, so the ribbon does not
                // slide in when the screen opens.
                mBookmark.setTranslationY(getBookmarkPosition());

                break;
            }
        }
    }

    /**
     * For text, the right-to-left drawable is used and progress starts at max, which the mirrored
     * mapping reads as page 0. Other types use the left-to-right drawable.
     */
    public void setupProgressBar(int viewType) {
        if (viewType == ACTIVITY_TEXT) {
            mPageProgress.setProgressDrawable(getResources().getDrawable(R.drawable.page_slider_bar_rtl));
            mPageProgress.setProgress(mPageProgress.getMax());
        } else {
            mPageProgress.setProgressDrawable(getResources().getDrawable(R.drawable.page_slider_bar_ltr));
        }
        mViewType = viewType;
    }

    /**
     * Passing true hides the auto-scroll button and false shows it. The value is also kept in
     * mHideAutoScroll.
     */
    public void changeAutoScrollVisibility(boolean visible) {
        mHideAutoScroll = visible;
        if (mHideAutoScroll) {
            mButtonJoystick.setVisibility(View.GONE);
        } else {
            mButtonJoystick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-runs setBarOpen with the bar's current state so the ribbon animates to the position for
     * the new bookmark state. The bars are re-animated to where they already are, and a closed bar
     * also closes an open menu or list.
     */
    public void setBookmarkStatus(boolean set) {
        mBookmarkSet = set;
        setBarOpen(isOpenBar);
    }

    public boolean isBookmarkSet() {
        return mBookmarkSet;
    }

    /**
     * Returns the ribbon's translationY for the four cases. For example, with top bar 120, ribbon
     * 80 and visible height 30: bar open and set gives 120; open and unset gives 120 - 50 = 70;
     * closed and set gives 0; closed and unset gives -80, fully above the screen.
     */
    private float getBookmarkPosition() {
        int bookmarkHeight = mBookmark.getMeasuredHeight();
        // Computes the bar hide offsets if setBarOpen has not done so yet, unmeasured views are
        // measured first. In page mode the page slider's laid-out height is added to the bottom
        // offset.
        if (twHideValueTopBar == 0.0f && twHideValueBottomBar == 0.0f) {
            boolean scrollMode = true;
            if (mActivity instanceof DetailViewerInterface) {
                scrollMode = ((DetailViewerInterface) mActivity).getCurrentViewerMode() == 0;
            }
            if (mLayoutTop.getMeasuredHeight() == 0) {
                mLayoutTop.measure(ViewGroup.MeasureSpec.UNSPECIFIED, ViewGroup.MeasureSpec.UNSPECIFIED);
            }
            if (mLayoutBottom.getMeasuredHeight() == 0) {
                mLayoutBottom.measure(ViewGroup.MeasureSpec.UNSPECIFIED, ViewGroup.MeasureSpec.UNSPECIFIED);
            }
            twHideValueTopBar = -1.0f * mLayoutTop.getMeasuredHeight();
            twHideValueBottomBar = mLayoutBottom.getMeasuredHeight();
            if (!scrollMode) {
                twHideValueBottomBar += mLayoutPageSlider.getHeight();
            }
        }
        float result = 0;
        if (isOpenBar) {
            if (mBookmarkSet) {
                // The top hide offset is negative, so negating it gives the top bar's height, and
                // the ribbon hangs just below the open top bar.
                result = -twHideValueTopBar;
            } else {
                result = -twHideValueTopBar - (bookmarkHeight - twHideValueBookmark);
            }
        } else {
            if (mBookmarkSet) {
                result = 0;
            } else {
                result = -bookmarkHeight;
            }
        }
        return result;
    }

    /**
     * Shows or hides the host's progress dialog when the host implements DetailViewerInterface,
     * and otherwise does nothing.
     */
    private void setProgressOpen(boolean MstateProgress) {
        if (MstateProgress) {
            if (mActivity instanceof DetailViewerInterface) {
                ((DetailViewerInterface) mActivity).progressDialogShow();
            }
        } else {
            if (mActivity instanceof DetailViewerInterface) {
                ((DetailViewerInterface) mActivity).progressDialogDismiss();
            }
        }
    }

    /**
     * Each branch adds one window flag and clears the other, so FLAG_FULLSCREEN and
     * FLAG_FORCE_NOT_FULLSCREEN are never set together.
     */
    private void setFullscreen(boolean fullscreen) {

        if (!fullscreen) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    /**
     * Opens or closes the top and bottom bars. The first open of a text title pulls the viewer
     * settings from the host and fills the spinners. A close first runs onBackKeyDown so the menu
     * or chapter list does not stay visible without its bar.
     */
    private void setBarOpen(boolean MstateBar) {
        isOpenBar = MstateBar;
        if (isOpenBar) {
            if (titleContentType == 2 && mTextViewerSetting == null) {
                if (mActivity instanceof DetailViewerInterface) {
                    mTextViewerSetting = (DetailTextViewerActivity.TextViewerSetting) ((DetailViewerInterface) mActivity)
                            .getCurrentSetting();
                }
                prepareSettings();

            }
        } else {
            onBackKeyDown();
        }
        boolean scrollMode = true;
        if (mActivity instanceof DetailViewerInterface) {
            scrollMode = ((DetailViewerInterface) mActivity).getCurrentViewerMode() == 0;
        }

        // 애니메이션 사용
        if (Constant.sdkVersion > 10) {
            // sdk 11 이상.
            if (twHideValueTopBar == 0.0f && twHideValueBottomBar == 0.0f) {
                if (mLayoutTop.getMeasuredHeight() == 0) {
                    mLayoutTop.measure(ViewGroup.MeasureSpec.UNSPECIFIED, ViewGroup.MeasureSpec.UNSPECIFIED);
                }
                if (mLayoutBottom.getMeasuredHeight() == 0) {
                    mLayoutBottom.measure(ViewGroup.MeasureSpec.UNSPECIFIED, ViewGroup.MeasureSpec.UNSPECIFIED);
                }
                twHideValueTopBar = -1.0f * mLayoutTop.getMeasuredHeight();
                twHideValueBottomBar = mLayoutBottom.getMeasuredHeight();
                if (!scrollMode) {
                    twHideValueBottomBar += mPageSliderHeight;
                }
            }

            ObjectAnimator barAnim1 = ObjectAnimator.ofFloat(mLayoutTop, "translationY", (isOpenBar == true) ? 0
                    : twHideValueTopBar);

            ObjectAnimator barAnim2 = ObjectAnimator.ofFloat(mLayoutBottom, "translationY",
                    (isOpenBar == true) ? 0 : twHideValueBottomBar);

            ObjectAnimator barAnim3 = null;
            // The page slider is animated only in page mode, and it shares the bottom bar's offset
            // so the two move as one block.
            if (!scrollMode) {
                barAnim3 = ObjectAnimator.ofFloat(mLayoutPageSlider, "translationY",
                        (isOpenBar == true) ? 0 : twHideValueBottomBar);
            }

            barAnim1.setInterpolator(mInterpolator);
            barAnim2.setInterpolator(mInterpolator);
            if (!scrollMode) {
                barAnim3.setInterpolator(mInterpolator);
            }

            barAnim1.start();
            barAnim2.start();
            if (!scrollMode && barAnim3 != null) {
                barAnim3.start();
            }

            // The ribbon exists only for text titles, and it is animated to follow the bar's new
            // state.
            if (mBookmark != null) {
                ObjectAnimator barAnim = ObjectAnimator.ofFloat(mBookmark, "translationY", getBookmarkPosition());
                barAnim.setInterpolator(mInterpolator);
                barAnim.start();
            }
        } else {
            // Before API 11 there is no animation: the bars are simply shown or hidden, and the
            // slider is forced GONE in scroll mode.
            mLayoutTop.setVisibility((isOpenBar == true) ? View.VISIBLE : View.GONE);
            mLayoutBottom.setVisibility((isOpenBar == true) ? View.VISIBLE : View.GONE);
            if (!scrollMode) {
                mLayoutPageSlider.setVisibility((isOpenBar == true) ? View.VISIBLE : View.GONE);
            } else {
                mLayoutPageSlider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens or closes the function menu. isOpenMenu is set before the chapter list is closed, so
     * setArticleListOpen(false) sees the menu open, does not call back into this method, and keeps
     * the dim box on.
     */
    private void setMenuOpen(boolean MstateMenu) {
        // 자식 닫는 부분 넣기
        isOpenMenu = MstateMenu;
        if (isOpenMenu && isOpenArticleList) {
            setArticleListOpen(false);
        }
        if (isOpenMenu) {
            // The analytics code is DOWN when the menu opens and UP when it closes.
            Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_FUNCTION, TRACE_PARAM_1_DOWN, null);
        } else {
            Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_FUNCTION, TRACE_PARAM_1_UP, null);
        }

        if (Constant.sdkVersion > 10) {
            // sdk 11 이상.
            if (twHideValueMenu == 0.0f) {
                // Computed once from the menu's laid-out height. For text titles the settings
                // panel's height is subtracted as well, so both panels hide together. For example,
                // menu 200 and settings 300 give -500.
                twHideValueMenu = -1.0f * mLayoutMenuView.getHeight();

                if (titleContentType == 2) {
                    if (mLayoutSetting.getMeasuredHeight() == 0) {
                        mLayoutSetting.measure(ViewGroup.MeasureSpec.UNSPECIFIED, ViewGroup.MeasureSpec.UNSPECIFIED);
                    }

                    twHideValueMenu -= mLayoutSetting.getMeasuredHeight();
                    mLayoutSetting.setTranslationY(twHideValueMenu);
                }

                // The menu is placed at its hidden offset and made visible once, so the first open
                // slides it down instead of making it pop in.
                mLayoutMenuView.setTranslationY(twHideValueMenu);

                mLayoutMenuView.setVisibility(View.VISIBLE);
            }
            ObjectAnimator barAnim1 = ObjectAnimator.ofFloat(mLayoutMenuView, "translationY", (isOpenMenu == true) ? 0
                    : twHideValueMenu);
            // The menu arrow turns 180 degrees while the menu is open and back to 0 when it
            // closes.
            ObjectAnimator barAnim2 = ObjectAnimator.ofFloat(mButtonMenu, "rotation", (isOpenMenu == true) ? 180 : 0);

            ObjectAnimator barAnim3 = null;
            // Only the menu animation carries the end listener, and it sets the menu GONE after a
            // close that is still in effect.
            barAnim1.addListener(mMenuEndAnimatorListener);
            barAnim1.setInterpolator(mInterpolator);
            barAnim2.setInterpolator(mInterpolator);
            if (titleContentType == 2) {
                mLayoutSetting.setVisibility(View.VISIBLE);
                barAnim3 = ObjectAnimator.ofFloat(mLayoutSetting, "translationY", (isOpenMenu == true) ? 0
                        : twHideValueMenu);
                barAnim3.setInterpolator(mInterpolator);
            }
            barAnim1.start();
            barAnim2.start();

            if (barAnim3 != null) {
                barAnim3.start();
            }

            // A close animation that ended earlier may have left the menu GONE, so opening makes
            // it visible again at once.
            if (isOpenMenu == true) {
                mLayoutMenuView.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutMenuView.setVisibility((isOpenMenu == true) ? View.VISIBLE : View.GONE);
        }
        int barColor = 0;
        if (isOpenMenu == true) {
            barColor = getResources().getColor(R.color.main_menu_select_color);
        } else {
            barColor = getResources().getColor(R.color.main_menu_info_color);
        }
        mStateMenu.setBackgroundColor(barColor);
        // The dim box stays up while either panel is open.
        setDimboxOpen((isOpenMenu || isOpenArticleList));
    }

    /**
     * Opens or closes the side chapter list. It mirrors setMenuOpen: isOpenArticleList is set
     * first, so closing the menu from here does not recurse. Opening also loads the chapter list
     * data if it is not cached.
     */
    public void setArticleListOpen(boolean MstateArticleList) {
        isOpenArticleList = MstateArticleList;
        if (isOpenArticleList && isOpenMenu) {
            setMenuOpen(false);
        }
        if (isOpenArticleList) {
            Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_BOTTOM, TRACE_PARAM_1_CHAPTERLIST, null);
        }
        // 애니메이션 사용
        if (Constant.sdkVersion > 10) {
            // sdk 11 이상.
            if (twHideValueArticleList == 0.0f) {
                // The offset is the list's negative width, so the panel slides in from the left.
                // For example, a 600 px list hides at -600.
                twHideValueArticleList = -1.0f * mLayoutArticleList.getWidth();
                mLayoutArticleList.setTranslationX(twHideValueArticleList);

                mLayoutArticleList.setVisibility(View.VISIBLE);
            }

            ObjectAnimator barAnim1 = ObjectAnimator.ofFloat(mLayoutArticleList, "translationX",
                    (isOpenArticleList == true) ? 0 : twHideValueArticleList);
            barAnim1.setInterpolator(mInterpolator);

            barAnim1.addListener(mArticleEndAnimatorListener);

            barAnim1.start();

            // For page titles, opening the list calls changeViewerModeMenu(0), which hides the
            // page slider while the list is shown, and closing restores it with 1. Closing here
            // also sets the list GONE straight away rather than waiting for the end listener.
            if (titleContentType == 1) {
                if (isOpenArticleList) {
                    mLayoutArticleList.setVisibility(View.VISIBLE);
                    changeViewerModeMenu(0);
                } else {
                    mLayoutArticleList.setVisibility(View.GONE);
                    changeViewerModeMenu(1);
                }
            } else {
                // Other content types keep the list visible during its slide. After a close, the
                // end listener sets it GONE.
                mLayoutArticleList.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutArticleList.setVisibility((isOpenArticleList == true) ? View.VISIBLE : View.GONE);
            if (titleContentType == 1) {
                if (isOpenArticleList) {
                    mLayoutArticleList.setVisibility(View.VISIBLE);
                    changeViewerModeMenu(0);
                } else {
                    mLayoutArticleList.setVisibility(View.GONE);
                    changeViewerModeMenu(1);
                }
            } else {
                mLayoutArticleList.setVisibility(View.VISIBLE);
            }
        }
        int barColor = 0;
        if (isOpenArticleList == true) {
            barColor = getResources().getColor(R.color.main_menu_select_color);
        } else {
            barColor = getResources().getColor(R.color.main_menu_info_color);
        }

        mButtonGoListView.setBackgroundColor(barColor);
        setDimboxOpen((isOpenMenu || isOpenArticleList));

        if (isOpenArticleList) {
            // When no list is cached, it is fetched for titleId. The callback switches to the UI
            // thread. A response flagged as a server error and any onError call leave the list
            // empty, and the next open tries again.
            if (mArticleListVO == null) {
                DebugLog.i(TAG, "CDNC setArticleListOpen() " + MstateArticleList);
                EventListener.EventGetArticleListener listener = new EventListener.EventGetArticleListener() {

                    public void onComplete(final ArticleListVO vo) {
                        mActivity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (vo.isServerError() == false) {
                                    mArticleListVO = vo;
                                    mArticleListAdapter.setContentList(mArticleListVO, articleId);
                                    mArticleListView.setAdapter(mArticleListAdapter);
                                    // Scrolls the list to the row the adapter marks as current
                                    // after setContentList(..., articleId).
                                    mArticleListView.setSelection(mArticleListAdapter.getmCurrentPos());

                                    mArticleListTitleName.setText(titleName);
                                    mArticleListArtistName.setText(artistName);
                                }
                            }

                        });
                    }

                    public void onError(int errCode, String error) {
                    }
                };
                listener.setContentType(titleContentType);
                Utils.getArticleList(titleId, 1, listener);
            } else {
                if (mArticleListAdapter != null) {
                    mArticleListAdapter.setContentList(this.mArticleListVO, articleId);
                    mArticleListView.setAdapter(mArticleListAdapter);
                    mArticleListView.setSelection(mArticleListAdapter.getmCurrentPos());
                    mArticleListTitleName.setText(titleName);
                    mArticleListArtistName.setText(artistName);
                }
            }
        }
    }

    /**
     * Returns early when the dim box is already in the requested state, so repeated calls from
     * both panels do nothing.
     */
    private void setDimboxOpen(boolean open) {
        if ((open && mLayoutDimbox.getVisibility() == View.VISIBLE)
                || (!open && mLayoutDimbox.getVisibility() == View.GONE)) {
            return;
        }
        if (Build.VERSION.SDK_INT > 16) {
        }
        mLayoutDimbox.setVisibility(open ? View.VISIBLE : View.GONE);

    }

    /**
     * show and hide call setBarOpen only on a real state change. toggle switches between them.
     */
    public void toggle() {
        if (isOpenBar) {
            hide();
        } else {
            show();
        }
    }

    public void show() {
        if (!isOpenBar) {
            setBarOpen(true);
        }
    }

    public void hide() {
        if (isOpenBar) {
            setBarOpen(false);
        }
    }

    public void onPause() {
    }

    /**
     * Selecting the TextView is what lets a marquee-ellipsized TextView scroll its text.
     */
    public void setArticleInfo(String info) {
        mTextViewArticleName.setText(info);
        mTextViewArticleName.setSelected(true);
    }

    /**
     * Also records the new chapter id and re-checks the download button for that chapter. Unlike
     * the one-argument form, it does not select the text view.
     */
    public void setArticleInfo(String info, int articleNo) {
        mTextViewArticleName.setText(info);
        articleId = articleNo;
        onResume();
    }

    public void setTitleInfo(String info, int titleNo) {
        titleName = info;
        titleId = titleNo;
    }

    public void setArtistName(String info) {
        artistName = info;
    }

    public void setSharePath(String path) {
        shareURL = path;
    }

    public void setShareWord(String word) {
        shareWord = word;
    }

    public void setShareImage(String path) {
        shareImage = path;
    }

    /**
     * Counts above zero are shown with locale digit grouping, for example 12345 as "12,345" in an
     * English locale. Zero or negative hides the badge.
     */
    public void setCommentCount(int MCommentCount) {
        if (MCommentCount > 0) {
            mCommentbadgeTextView.setText(String.format("%,d", MCommentCount));
            mCommentbadgeTextView.setVisibility(View.VISIBLE);
        } else {
            mCommentbadgeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The icon change and the host's favorite counter update are posted to the UI thread.
     * isFavorite and the host's setFavorite are updated immediately on the calling thread. With
     * change true, the count is incremented or decremented on whichever known activity class hosts
     * the bar.
     */
    public void setStateFavorite(final boolean favorite, final boolean change) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (favorite) {
                    mStateFavorite.setBackgroundResource(R.drawable.vie_fav_icon_sel);
                    if (change) {
                        if (mActivity instanceof DetailPagerActivity) {
                            ((DetailPagerActivity) mActivity).incrFavorite();
                        }
                        if (mActivity instanceof DetailMainActivity) {
                            ((DetailMainActivity) mActivity).incrFavorite();
                        }
                    }
                } else {
                    mStateFavorite.setBackgroundResource(R.drawable.vie_fav_icon_nor);
                    if (change) {
                        if (mActivity instanceof DetailPagerActivity) {
                            ((DetailPagerActivity) mActivity).decrFavorite();
                        }
                        if (mActivity instanceof DetailMainActivity) {
                            ((DetailMainActivity) mActivity).decrFavorite();
                        }
                    }
                }
            }

        });
        isFavorite = favorite;
        if (mActivity instanceof DetailViewerInterface) {
            ((DetailViewerInterface) mActivity).setFavorite(isFavorite);
        }
    }

    /**
     * Sets the icon and writes the device-wide ACCELEROMETER_ROTATION setting, so toggling here
     * changes auto-rotate for the whole system, not only this screen.
     */
    private void setStateRotation(Context context, boolean rotate) {
        if (rotate) {
            mStateRotation.setBackgroundResource(R.drawable.vie_rot_icon_sel);
            Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        } else {
            mStateRotation.setBackgroundResource(R.drawable.vie_rot_icon_nor);
            Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        }
        isRotation = rotate;
    }

    /**
     * Shows or hides the host's joystick view, tells the host to end auto-scroll when the joystick
     * is turned off, and stores the choice in Constant so later screens start with it.
     */
    private void setStateJoystick(boolean joystick) {
        if (joystick) {
            mStateJoystick.setBackgroundResource(R.drawable.vie_scr_icon_sel);
        } else {
            mStateJoystick.setBackgroundResource(R.drawable.vie_scr_icon_nor);
        }
        isJoystick = joystick;
        if (mActivity instanceof DetailViewerInterface) {
            ((DetailViewerInterface) mActivity).joystickViewVisible(joystick);
        }
        if (!joystick) {
            if (mActivity instanceof DetailViewerInterface) {
                ((DetailViewerInterface) mActivity).setEndAutoScroll();
            }
        }
        Constant.setEnableJoystick(joystick);
    }

    /**
     * Recomputes the bar hide offsets for the given mode and sets the viewer-mode button to offer
     * the other mode. For example, bottom bar 150 and slider 90 give 240 in page mode and 150 in
     * scroll mode. Views not yet measured contribute 0.
     */
    private void changeViewerModeMenu(int viewerMode) {
        twHideValueTopBar = -1.0f * mLayoutTop.getMeasuredHeight();
        if (viewerMode == 0) {
            mLayoutPageSlider.setVisibility(View.GONE);
            twHideValueBottomBar = mLayoutBottom.getMeasuredHeight();
            mStateViewerMode.setBackgroundResource(R.drawable.vie_icon_page);
            mTitleViewerMode.setText(R.string.detail_menu_viewermode_page);
        } else {
            mLayoutPageSlider.setVisibility(View.VISIBLE);
            twHideValueBottomBar = mLayoutBottom.getMeasuredHeight() + mPageSliderHeight;
            mStateViewerMode.setBackgroundResource(R.drawable.vie_icon_scroll);
            mTitleViewerMode.setText(R.string.detail_menu_viewermode_scroll);
        }
    }

    /**
     * Updates the local mode and menu first, then asks the host to switch its viewer.
     */
    private void setStateViewerMode(int viewerMode) {
        mViewerMode = viewerMode;
        changeViewerModeMenu(viewerMode);
        if (mActivity instanceof DetailViewerInterface) {
            ((DetailViewerInterface) mActivity).changeViewerMode(viewerMode);
        }
    }

    /**
     * Enables the previous and next buttons from the chapter's index in the host's list. The
     * previous chapter is at idx + 1 and the next at idx - 1, so the list runs newest first. A
     * chapter not in the list disables both. A neighbor that is not readable keeps its button
     * enabled but shows the dimmed icon.
     */
    public void setArrowButton() {
        if (mActivity instanceof DetailViewerInterface) {
            mArticleListVO = ((DetailViewerInterface) mActivity).getCurrentArticleList();
        }
        int idx = -1;
        if (mArticleListVO != null) {
            idx = mArticleListVO.findArticleIdxById(articleId);
        }
        if (idx < 0) {
            mButtonPrev.setEnabled(false);
            mButtonPrev.setImageResource(R.drawable.viewer_prev);
            mButtonNext.setEnabled(false);
            mButtonNext.setImageResource(R.drawable.viewer_next);
        } else {
            // Example with 10 chapters: at idx 9 (the oldest) previous is disabled, and at idx 0
            // (the newest) next is disabled.
            if (idx < mArticleListVO.getArticleSize() - 1) {
                mButtonPrev.setEnabled(true);
                if (ArticlePurchaseActivity.readable(mArticleListVO.getArticleVO(idx + 1))) {
                    mButtonPrev.setImageResource(R.drawable.viewer_prev);
                } else {
                    mButtonPrev.setImageResource(R.drawable.view_bot_back_icon_dis);
                }
            } else {
                mButtonPrev.setEnabled(false);
                mButtonPrev.setImageResource(R.drawable.viewer_prev);
            }
            if (idx > 0) {
                mButtonNext.setEnabled(true);
                if (ArticlePurchaseActivity.readable(mArticleListVO.getArticleVO(idx - 1))) {
                    mButtonNext.setImageResource(R.drawable.viewer_next);
                } else {
                    mButtonNext.setImageResource(R.drawable.view_bot_fron_icon_dis);
                }
            } else {
                mButtonNext.setEnabled(false);
                mButtonNext.setImageResource(R.drawable.viewer_next);
            }
        }
    }

    public void setStateLastPosition(boolean value) {
        isLastPosition = value;
    }

    /**
     * Closes the menu first, otherwise the chapter list, and returns true when it closed one, so
     * the host can consume the back press. With nothing open it returns false.
     */
    public boolean onBackKeyDown() {
        if (isOpenMenu) {
            setMenuOpen(false);
            return true;
        } else if (isOpenArticleList) {
            setArticleListOpen(false);
            return true;
        }
        return false;
    }

    /**
     * Each click first passes a global throttle of 300 ms, or 1000 ms for capture and share, via
     * ComicoUtil.enableClickFastCheck. Comment, favorite and share add the shared 1000 ms
     * mLastClickTime check on top.
     */
    @Override
    public void onClick(View view) {
        long cTime = 300;
        if (view == mButtonImageCut || view == mButtonShare) {
            cTime = 1000;
        }
        if (!ComicoUtil.enableClickFastCheck(cTime)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toonbarButtonCommnet: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Utils.isOnline()) {
                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_BOTTOM, TRACE_PARAM_1_COMMENT, null);

                    // Any open panel is closed before leaving for comments, so it is not still
                    // open when the user returns.
                    onBackKeyDown();

                    Intent intent = new Intent(mActivity, CommentActivity.class);
                    intent.putExtra("titleNo", titleId);
                    intent.putExtra("articleNo", articleId);

                    Bundle sceneBundle = ActivityOptionsCompat.makeCustomAnimation(mActivity, R.anim.hold,
                            R.anim.slide_out_to_bottom).toBundle();
                    // The result is delivered to the host activity's onActivityResult with
                    // REQUEST_CODE_COMMENT_LIST.
                    ActivityCompat.startActivityForResult(mActivity, intent, RequestResultCode.REQUEST_CODE_COMMENT_LIST, sceneBundle);
                } else {
                    PopupUtil.showDialogNoConnectFunc(getContext());
                }
                break;
            }
            case R.id.toonbarMenuButtonFavorite: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Utils.isOnline()) {
                    // The progress dialog stays up until the favorite callback dismisses it. If
                    // the callback never fires, it stays.
                    setProgressOpen(true);
                    // nClick 추가
                    Utils.nclick("appPdtil.favorite");
                    // ga 추가
                    if (!isFavorite) {
                        Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_FAVORITE, TRACE_PARAM_1_ON, null);
                    } else {
                        Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_FAVORITE, TRACE_PARAM_1_OFF, null);
                    }

                    GaUtil.eventTrack(Constant.context, "favorite", "buttonTouch",
                            "addFavorite", 1L);
                    // Requests the opposite of the current state. The callback receives the
                    // resulting state, and only when that differs from isFavorite does the
                    // activity result carry "articleFav" and the icon and count update.
                    ComicoUtil.setStateFavorite(!isFavorite, mActivity, 0, titleId, new ComicoUtil.ReturnBooleanListener() {

                        public void returnValue(boolean favorite) {

                            // Realm 저장되어 있으면 업데이트한다.
                            if (RealmController.getInstance().isTitleID(titleId, 0)) {
                                Utils.updateFavoriteCache(titleId, favorite,
                                        DetailMainActivity.mFromArticleList,
                                        titleContentType);
                            }

                            if (isFavorite != favorite) {
                                Intent intent = new Intent();
                                intent.putExtra("articleFav", favorite);
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                setStateFavorite(favorite, true);
                            }
                            setProgressOpen(false);
                        }

                    });
                } else {
                    PopupUtil.showDialogNoConnectFunc(getContext());
                }
                break;
            }
            case R.id.toonbarMenuButtonRotation: {
                // The state is toggled first, so the analytics and toast below report the new
                // value.
                setStateRotation(getContext(), !isRotation);
                if (!isRotation) {
                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_ROTATE, TRACE_PARAM_1_OFF, null);
                } else {
                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_ROTATE, TRACE_PARAM_1_ON, null);
                }

                if (mActivity instanceof DetailViewerInterface) {
                    ((DetailViewerInterface) mActivity).rotationEnable(isRotation);
                }
                // nClick 추가
                Utils.nclick("appPdtil.rotation");

                ToastUtil.showShort(getContext(), isRotation ? R.string.toast_detail_menu_rotation_on
                        : R.string.toast_detail_menu_rotation_off);
                break;
            }
            case R.id.toonbarMenuButtonJoystick: {

                setStateJoystick(!isJoystick);
                if (!isJoystick) {
                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_AUTOSCROLL, TRACE_PARAM_1_OFF, null);
                } else {
                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_AUTOSCROLL, TRACE_PARAM_1_ON, null);
                }
                // nClick 추가
                Utils.nclick("appPdtil.joystick");

                ToastUtil.showShort(getContext(), isJoystick ? R.string.toast_detail_menu_joystick_on
                        : R.string.toast_detail_menu_joystick_off);
                break;
            }
            // Chapter download is handled entirely by the host. A host that does not implement
            // OnClickDownloadChapter ignores the button.
            case R.id.toonbarMenuButtonDownload: {
                if(mActivity instanceof OnClickDownloadChapter) {
                    ((OnClickDownloadChapter)mActivity).onClickDownloadChapter();
                }
                break;
            }
            // Switches between mode 0 and mode 1. setStateViewerMode updates this menu and the
            // host.
            case R.id.toonbarMenuButtonViewerMode: {
                if (mViewerMode == 0) {
                    setStateViewerMode(1);
                } else {
                    setStateViewerMode(0);
                }
                break;
            }
            case R.id.toonbarButtonGoListView:
                setArticleListOpen(!isOpenArticleList);
                break;
            case R.id.toonbarToggleMenuBackground:
                setMenuOpen(!isOpenMenu);
                break;

            case R.id.toonbarButtonPrev:
                // nclick 추가
                Utils.nclick("appPdtil.prv");

                Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_BOTTOM, TRACE_PARAM_1_PREVIOUS, null);

                // Panels are closed and the last-position flag cleared before the host loads the
                // neighboring chapter.
                onBackKeyDown();
                setStateLastPosition(false);
                if (mActivity instanceof DetailViewerInterface) {
                    ((DetailViewerInterface) mActivity).priviousArticleRefrehs();
                }
                break;
            case R.id.toonbarButtonNext:
                // nclick 추가
                Utils.nclick("appPdtil.nxt");

                Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_BOTTOM, TRACE_PARAM_1_NEXT, null);

                onBackKeyDown();
                setStateLastPosition(false);
                if (mActivity instanceof DetailViewerInterface) {
                    ((DetailViewerInterface) mActivity).nextArticleRefresh();
                }
                break;
            case R.id.toonbarButtonImageCut: {
                // nclick 추가
                Utils.nclick("appPdtilShr.img");

                Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_CAPTURE);

                onBackKeyDown();
                // Captures the host's current page view for sharing. No capture happens if the
                // host is not a DetailViewerInterface or returns null.
                View targetView = null;
                if (mActivity instanceof DetailViewerInterface) {
                    targetView = ((DetailViewerInterface) mActivity).getCurrentViewPage();
                }

                if (targetView != null) {
                    ComicoUtil.shareImageCut(mActivity, targetView);
                }
                break;
            }
            case R.id.toonbarButtonShare: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Utils.isOnline()) {
                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_BOTTOM, TRACE_PARAM_1_SHARE, null);
                    onBackKeyDown();

                    // The share URL is rebuilt from a string resource formatted with the title and
                    // chapter ids, replacing any value set through setSharePath.
                    shareURL = mActivity.getString(R.string.share_chapter_url, titleId, articleId);

                    ComicoUtil.showShareDialogFragment(getContext(), shareImage, titleId, titleName, "", titleContentType, articleName, shareURL, shareWord, EnumTitleType.ARTICLE,  Utils.SHARE_TAG_PREFIX_DETAILMENU /*여기서 TAGNAME 을 보내준다.*/);
                } else {
                    PopupUtil.showDialogNoConnectFunc(getContext());
                }

                break;
            }
        }
    }

    public boolean getRotationFlag() {
        return isRotation;
    }

    /**
     * Text mode mirrors the slider: with max 10, position 3 sets progress 7. The label shows
     * position + 1 in every mode.
     */
    public void setCurrentPage(int position) {
        if (mViewType == ACTIVITY_TEXT) {
            mPageProgress.setProgress(mPageProgress.getMax() - position);
        } else {
            mPageProgress.setProgress(position);
        }
        setCurrentPageText(position);
    }

    /**
     * The argument is the last zero-based page index: the slider's max is set to it and the label
     * shows it plus one, so 9 displays "10".
     */
    public void setTotalPageCount(int totalCount) {
        mPageProgress.setMax(totalCount);
        setTotalPageText(totalCount + 1);
    }

    private void setTotalPageText(int nTotalCount) {
        mTotalPage.setText(Integer.toString(nTotalCount));
    }

    private void setCurrentPageText(int nCurrentPage) {
        mCurrentPage.setText(Integer.toString(nCurrentPage + 1));
    }

    /**
     * Builds a plain spinner cell one item-width wide. Blank cells pad each strip, and labeled
     * cells hold text sizes and line spacings.
     */
    private TextView getSpinnerItem() {
        TextView tv = new TextView(mActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mSpinnerItemWidth, LinearLayout.LayoutParams.FILL_PARENT);
        tv.setLayoutParams(lp);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(
                R.dimen.text_size_small));
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);

        return tv;
    }

    /**
     * Builds a color swatch. The plate is drawn centered on a transparent bitmap, then drawColor
     * with SRC_IN tints only the plate's opaque pixels with bgColor. For example, width 102 and
     * plate width 80 give a left offset of 11.
     */
    private TextView getSpinnerItemWithBackground(Resources r, int bgColor) {
        TextView tv = new TextView(mActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mSpinnerItemWidth, mSpinnerItemHeight);
        tv.setLayoutParams(lp);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(
                R.dimen.text_size_small));
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);

        if (mPlate == null) {
            mPlate = BitmapFactory.decodeResource(r, R.drawable.view_setting_color_box);
        }
        if (mPaint == null) {
            mPaint = new Paint();
        }

        Bitmap overlay = Bitmap.createBitmap(mSpinnerItemWidth, mSpinnerItemHeight, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(overlay);
        c.drawBitmap(mPlate, (mSpinnerItemWidth - mPlate.getWidth()) / 2,
                (mSpinnerItemHeight - mPlate.getHeight()) / 2, mPaint);
        c.drawColor(bgColor, PorterDuff.Mode.SRC_IN);

        tv.setBackground(new BitmapDrawable(r, overlay));
        return tv;
    }

    /**
     * Only hides the chapter-list button. Passing false leaves it as it is.
     */
    public void setIsDownloadedView(boolean isDownLoad) {
        if (isDownLoad) {
            mButtonGoListView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the five settings spinners from mTextViewerSetting. Each strip gets two blank cells,
     * then one cell per value, then two blank cells. Because the listeners' index formula counts
     * from the first real value, index i sits at scroll offset i * mSpinnerItemWidth.
     */
    private void prepareSettings() {
        Resources r = getResources();

        if (mSpinnerTextSize != null) {
            LinearLayout textSizeContainer = (LinearLayout) mSpinnerTextSize.getChildAt(0);
            textSizeContainer.addView(getSpinnerItem());
            textSizeContainer.addView(getSpinnerItem());

            for (int i = 0; i < mTextViewerSetting.textSizeArray.length; i++) {
                TextView child = getSpinnerItem();
                child.setText(Integer.toString(mTextViewerSetting.textSizeArray[i]));
                textSizeContainer.addView(child);
            }

            textSizeContainer.addView(getSpinnerItem());
            textSizeContainer.addView(getSpinnerItem());

            // A non-zero saved choice is scrolled to on the first layout, when the strip has its
            // full width. The listener then removes itself so later layouts do not reset the
            // user's choice. Index 0 needs nothing, since the scroll starts at 0.
            if (mTextViewerSetting.currentTextSize > 0) {
                mSpinnerTextSize.setOnLayoutListener(new OnLayoutListener() {

                    @Override
                    public void onLayout() {
                        mSpinnerTextSize.setScrollX(mTextViewerSetting.currentTextSize * mSpinnerItemWidth);
                        mSpinnerTextSize.setOnLayoutListener(null);
                    }
                });
            }
        }

        if (mSpinnerLineSpace != null) {
            LinearLayout lineSpaceContainer = (LinearLayout) mSpinnerLineSpace.getChildAt(0);
            lineSpaceContainer.addView(getSpinnerItem());
            lineSpaceContainer.addView(getSpinnerItem());

            for (int i = 0; i < mTextViewerSetting.lineSpacingArray.length; i++) {
                TextView child = getSpinnerItem();
                // Line-spacing factors are shown as whole percentages, for example 1.5 as "150%".
                child.setText(Integer.toString((int) (mTextViewerSetting.lineSpacingArray[i] * 100)) + "%");
                lineSpaceContainer.addView(child);
            }

            lineSpaceContainer.addView(getSpinnerItem());
            lineSpaceContainer.addView(getSpinnerItem());

            if (mTextViewerSetting.currentLineSpacing > 0) {
                mSpinnerLineSpace.setOnLayoutListener(new OnLayoutListener() {

                    @Override
                    public void onLayout() {
                        mSpinnerLineSpace.setScrollX(mTextViewerSetting.currentLineSpacing * mSpinnerItemWidth);
                        mSpinnerLineSpace.setOnLayoutListener(null);
                    }
                });
            }
        }

        if (mSpinnerTheme != null) {
            LinearLayout themeContainer = (LinearLayout) mSpinnerTheme.getChildAt(0);
            themeContainer.addView(getSpinnerItem());
            themeContainer.addView(getSpinnerItem());

            for (int i = 0; i < mTextViewerSetting.themeArray.length; i++) {
                // Each theme entry holds the swatch background color first and the label text
                // color second. The labels are numbered from 1.
                int colors[] = mTextViewerSetting.themeArray[i];
                TextView child = getSpinnerItemWithBackground(r, colors[0]);
                child.setText(r.getString(R.string.detail_menu_setting_theme_text, i + 1));
                child.setTextColor(colors[1]);
                themeContainer.addView(child);
            }

            themeContainer.addView(getSpinnerItem());
            themeContainer.addView(getSpinnerItem());

            if (mTextViewerSetting.currentTheme > 0) {
                mSpinnerTheme.setOnLayoutListener(new OnLayoutListener() {

                    @Override
                    public void onLayout() {
                        mSpinnerTheme.setScrollX(mTextViewerSetting.currentTheme * mSpinnerItemWidth);
                        mSpinnerTheme.setOnLayoutListener(null);
                    }
                });
            }
        }

        if (mSpinnerTextColor != null) {
            LinearLayout textColorContainer = (LinearLayout) mSpinnerTextColor.getChildAt(0);
            textColorContainer.addView(getSpinnerItem());
            textColorContainer.addView(getSpinnerItem());

            for (int i = 0; i < mTextViewerSetting.textColorArray.length; i++) {
                TextView child = getSpinnerItemWithBackground(r, mTextViewerSetting.textColorArray[i]);
                textColorContainer.addView(child);
            }

            textColorContainer.addView(getSpinnerItem());
            textColorContainer.addView(getSpinnerItem());

            if (mTextViewerSetting.currentTextColor > 0) {
                mSpinnerTextColor.setOnLayoutListener(new OnLayoutListener() {

                    @Override
                    public void onLayout() {
                        mSpinnerTextColor.setScrollX(mTextViewerSetting.currentTextColor * mSpinnerItemWidth);
                        mSpinnerTextColor.setOnLayoutListener(null);
                    }
                });
            }
        }

        if (mSpinnerBgColor != null) {
            LinearLayout textColorContainer = (LinearLayout) mSpinnerBgColor.getChildAt(0);
            textColorContainer.addView(getSpinnerItem());
            textColorContainer.addView(getSpinnerItem());

            // The background-color strip is built the same way as the text-color strip, with one
            // tinted swatch per color.
            for (int i = 0; i < mTextViewerSetting.bgColorArray.length; i++) {
                TextView child = getSpinnerItemWithBackground(r, mTextViewerSetting.bgColorArray[i]);
                textColorContainer.addView(child);
            }

            textColorContainer.addView(getSpinnerItem());
            textColorContainer.addView(getSpinnerItem());

            if (mTextViewerSetting.currentBgColor > 0) {
                mSpinnerBgColor.setOnLayoutListener(new OnLayoutListener() {

                    @Override
                    public void onLayout() {
                        mSpinnerBgColor.setScrollX(mTextViewerSetting.currentBgColor * mSpinnerItemWidth);
                        mSpinnerBgColor.setOnLayoutListener(null);
                    }
                });
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mLayoutDimbox) {
            onBackKeyDown();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            ArticleVO vo = mArticleListVO.getArticleVO(position);
            ((ArticlePurchaseActivity) mActivity).openArticle(vo);
            setArticleListOpen(false);
        } catch (NullPointerException e) {

        }
    }

    /**
     * These four methods only change enabled state. The icons keep whatever setArrowButton last
     * set.
     */
    public void hideNextButton() {
        mButtonNext.setEnabled(false);
    }

    public void hidePrevButton() {
        mButtonPrev.setEnabled(false);
    }

    public void showNextButton() {
        mButtonNext.setEnabled(true);
    }

    public void showPrevButton() {
        mButtonPrev.setEnabled(true);
    }

    /**
     * The contract a host activity implements to receive menu actions and supply the current
     * viewer mode, page view, chapter list and settings. Where the host does not implement it,
     * each call above is skipped.
     */
    public interface DetailViewerInterface {

        public void joystickViewVisible(boolean visible);

        public void changeViewerMode(int viewerMode);

        public void rotationEnable(boolean enable);

        public void setEndAutoScroll();

        public int getCurrentViewerMode();

        public View getCurrentViewPage();

        public ArticleListVO getCurrentArticleList();

        public Object getCurrentSetting();

        public void progressDialogDismiss();

        public void progressDialogShow();

        public void moveToPage(int position);

        public void setFavorite(boolean isFavorite);

        public void nextArticleRefresh();

        public void priviousArticleRefrehs();

    }

    /**
     * Implemented by hosts that handle the download button. Without it, a click on download does
     * nothing.
     */
    public interface OnClickDownloadChapter {
        void onClickDownloadChapter();
    }

    /**
     * An ease-in curve of t to the fifth power. At t = 0.5 the progress is only 0.03125, so almost
     * all of the movement happens near the end, for both opening and closing slides.
     */
    private class AnimationInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float t) {
            return t * t * t * t * t;
        }
    }
}
