/*
 * Shows one text chapter of a serial title, either as a single scrolling text view or split into
 * screen-sized pages in a ViewPager, followed by a tail page with counts and recommended titles.
 * On start it loads the chapter list (after the bookmark when logged in); then requestContentList
 * fetches metadata, the encrypted body and top comments, and handleComment builds
 * DetailTextViewerAdapter from makePageData and hands the start page to onDownloadComplete and
 * setVisibleData. Viewer mode, text size, line spacing and colors are indices into fixed arrays,
 * loaded from preferences in onCreate and saved in onDestroy. The current article is located in
 * mArticleList as list size minus mSequence, and articles of view type 2 show their pages in
 * reverse pager order. Dialogs raised while paused are parked in pending flags and shown by
 * onResume.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.comico.th.NPushIntentService;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ArticleListVO;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.data.CommentListVO;
import com.pridalio.comico.th.data.ContentListVO;
import com.pridalio.comico.th.data.ContentVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.database.dao.ItemDAO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.manager.RequestManager;
import com.pridalio.comico.th.security.Base64;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.activity.ArticlePurchaseActivity;
import com.pridalio.comico.th.ui.activity.popup.DeviceManageDialog;
import com.pridalio.comico.th.ui.activity.share.ShareDialogFragment;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.detailview.imageloader.DetailImageLoader;
import com.pridalio.comico.th.ui.detailview.imageloader.ListImageLoader;
import com.pridalio.comico.th.ui.detailview.listener.ToonContentDownloadListener;
import com.pridalio.comico.th.ui.detailview.listener.ToonDownloadListener;
import com.pridalio.comico.th.ui.detailview.listener.ToonEventListener;
import com.pridalio.comico.th.ui.detailview.listener.ToonScrollListener;
import com.pridalio.comico.th.ui.fragment.NeedLoginDialog;
import com.pridalio.comico.th.ui.setting.OnPaycoSimpleLoginListener;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.widget.DetailTextView;
import com.pridalio.comico.th.widget.OnLayoutListener;
import com.pridalio.comico.th.widget.VerticalScrollView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the download, scroll, event, share, login and device-dialog callback target for its
 * helpers, and as the DetailViewerInterface through which DetailMenuBar reads the settings and
 * drives mode, page, color and bookmark changes.
 */
@SuppressLint("NewApi")
public class DetailTextViewerActivity extends ArticlePurchaseActivity implements ToonDownloadListener, ToonEventListener, ToonScrollListener, EventManager.EventListener, ShareDialogFragment.FacebookHost, ToonContentDownloadListener, OnPaycoSimpleLoginListener, DeviceManageDialog.OnDeleteDeviceResultListener, DetailMenuBar.DetailViewerInterface {

    private static final String CURRENT_TEXT_STATUS = "current_text_status";

    private static final String TAG = DetailTextViewerActivity.class.getSimpleName();

    /**
     * Paragraph break marker: every occurrence in the text gets a ParagraphSpan, so the lines that
     * end a paragraph get extra space below them.
     */
    private static final String PARAGRAPH_SEPERATOR = "\n";
    /**
     * Fraction of a line's font height (descent minus ascent) added under a paragraph-ending line;
     * with ascent -30 and descent 8 it adds (int)(38 * 0.6) = 22 px.
     */
    private static float PARAGRAPH_SPACE_MULTIPLIER = 0.6f;

    /**
     * Shared images narrower or shorter than this many pixels are shared as decoded, without the
     * logo band.
     */
    private static final int MIN_CROP_ICON_SIZE = 256;

        /**
         * Title id from the intent extra TitleId, -1 when absent; together with mSequence, the
         * article number, it keys every content, bookmark, vote and favorite request.
         */
        private int mToonId;
        private int mSequence;
        private int mTitleContentType;
        private String mTitleName;
        private TitleVO mTitleVO;
        /**
         * Chapter list of the title; index 0 holds the newest article, so the current article sits
         * at getArticleSize() - mSequence, e.g. 10 articles and sequence 7 give index 3.
         */
        private ArticleListVO mArticleList;
        /**
         * Metadata, counts and comments of the article on screen; replaced on every
         * requestContentList call.
         */
        private ContentListVO mContentList;
        private int mLayoutWidth;
        private DetailViewPager mViewPager;
        /**
         * Created anew in handleComment for each loaded article and reused across mode, size and
         * spacing changes by resetting it on the pager.
         */
        private DetailTextViewerAdapter mAdapter;

        /**
         * 0 shows the whole text in one scroll view, 1 splits it into pages; the preference
         * default is 1.
         */
        private int mTextViewerMode;
        /**
         * mTextSize, mLineSpaceMultiplier, mTextColor and mBackgroundColor hold indices into the
         * arrays below, not raw values; mTheme holds a row of mThemeArray or -1 when colors were
         * picked one by one.
         */
        private int mTextSize;
        private int mLineSpaceMultiplier;
        private int mTheme;
        private int mTextColor;
        private int mBackgroundColor;

        /**
         * Text sizes in dip; the default index 4 gives 18 dip.
         */
        private int[] mTextSizeArray = new int[]{10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30};
        /**
         * Line spacing multipliers passed as the mult argument of setLineSpacing; the default
         * index 2 gives 1.4.
         */
        private float[] mLineSpaceMultiplierArray = new float[]{1.0f, 1.2f, 1.4f, 1.6f, 1.8f, 2.0f, 2.2f};
        /**
         * Packed ARGB text colors selectable by index; changeTheme maps a theme's text color back
         * to its index in this array.
         */
        private int[] mTextColorArray = new int[]{-1, -4276546, -6645095, -13358559, -13487825, -12369085, -15462637, -16777216};
        private int[] mBackgroundColorArray = new int[]{-1, -1839121, -2299443, -988975, -3224896, -6710887, -13948118, -16777216};
        /**
         * Each row is {background color, text color}; changeTheme looks both up in the color
         * arrays, so row 2 resolves to background index 2 and text index 5.
         */
        private int[][] mThemeArray = new int[][]{
            {-1, -16777216},
            {-1839121, -15462637},
            {-2299443, -12369085},
            {-988975, -13487825},
            {-3224896, -13358559},
            {-6710887, -15462637},
            {-13948118, -6645095},
            {-16777216, -4276546}
        };

        /**
         * Scroll Y range {from, to} within which the bookmarked line is on screen; {-1, -1} means
         * none, so animateBookmark hides the mark for any scroll position of zero or more.
         */
        private int[] mBookmarkVisibleScrollPosition = new int[]{-1, -1};
        /**
         * Character offset of the bookmark in mConvertedText, -1 when none. In page mode it is
         * kept at the middle of its page so getPageForOffset finds that page; the server receives
         * the page's start offset instead.
         */
        private int mBookmarkPosition = -1;

        /**
         * Given in dp and multiplied by screen density in onCreate, so at density 2.0 the 10
         * becomes 20 px.
         */
        private int mTextPaddingHorizontal = 10;
        private int mTextPaddingVertical = 10;
        /**
         * Text view of scroll mode, set in instantiateItem and reset to null when a page-mode item
         * is built; mode switches and bookmarks read its Layout.
         */
        private DetailTextView mScrollTextView;
        /**
         * Character offset saved by saveTextProperties before a text size or spacing change, used
         * to find the page to reopen after repagination.
         */
        private int mCurrentTextOffset = 0;

        /**
         * Tail content holding the tail view, the recommendation row, bottom padding and a spacer.
         * One instance is reused: appended under the text in scroll mode or served as the last
         * pager item in page mode, so it is detached from its parent before each rebuild.
         */
        private LinearLayout mLastPage;
        private DetailTailView mDetailTailView;
        private ViewGroup mRecommendContainer;
        private HorizontalScrollView mRecommendScrollView;

        /**
         * Spacer with weight 1 that fills the rest of the tail in scroll mode; hidden in page mode
         * by adjustLastPage.
         */
        private View mSpace;

        /**
         * Decrypted chapter text; every page range and bookmark offset indexes into this string.
         */
        private String mConvertedText = null;

        /**
         * Scratch rectangles reused by makePageData to read line bounds without allocating per
         * page.
         */
        private Rect mRectEnd = new Rect();
        private Rect mRectStart = new Rect();

        private GestureDetector mTapDetector;

        private DetailMenuBar mMenuView;
        private DetailJoystickView mJoystick;

        public RelativeLayout mProgressView;
        public boolean mIsFavority;

        /**
         * Arguments of the last requestContentList call, replayed by the reload button of the
         * network error dialog.
         */
        private int mLastToonId;
        private int mLastSequence;
        private int mLastDirection;

        private boolean mImageDownloadStart = false;
        /**
         * Set while a like request runs, so voteGood drops repeated taps until a callback clears
         * it.
         */
        private boolean isRunning = false;

        private boolean mIsOnGoodClickRequested = false;
        /**
         * Review counter store; onDownloadComplete increments countView each time a chapter is
         * shown.
         */
        private PreferenceManager.PreferenceObject pref = PreferenceManager.instance.pref("review.dat");

        /**
         * Set on a login or logout reload, so the recommendation callback dismisses the progress
         * overlay that onListener showed.
         */
        private boolean isRefreshByLoginFromNextOrPrev = false;

        /**
         * Logical page to reopen instead of the one passed to setVisibleData when zero or more;
         * reset to -1 after use and by next and previous navigation.
         */
        private int mTempPage = -1;

        /**
         * Pixels summed from onPageScrolled during one gesture; zero at idle after a drag means
         * the pager did not move, which triggers the first or last page toast.
         */
        private int mPageMoveOffset = 0;
        /**
         * Set once the pager settles after a drag, which suppresses the edge toast at idle.
         */
        private boolean mPageDragged = false;
        private boolean mIsPageMoving = false;

        /**
         * True between onPause and onResume; while set, errors are stored in the pending fields
         * below instead of being shown, and onResume shows at most one of them.
         */
        private boolean mPaused = true;
        private boolean mPendingShowErrorDialog = false;
        private boolean mPendingShowNetworkErrorDialog = false;
        private boolean mPendingShowDownloadFailDialog = false;
        private String mPendingShowErrorMessage = null;

        /**
         * The one open download error dialog, or null; both error dialog builders do nothing while
         * it is set, and its dismiss listener clears it.
         */
        private Dialog mContentDownloadErrorDialog = null;

        // RECOMMEND LIST
        private ArrayList<TitleVO> mRecommendList = new ArrayList<TitleVO>();
        /**
         * Shared by every recommendation cell and by the recommendation container; it tells them
         * apart by whether the clicked view carries a TitleVO tag.
         */
        private RecommendClickListener mRecommendClickListener = new RecommendClickListener();

        // AD
        private TitleVO mNativeDATitleVO = null;

    /**
     * Attached to the scroll container in scroll mode: any scroll hides the menu and shows or
     * hides the bookmark mark depending on whether the bookmarked line is on screen.
     */
    private VerticalScrollView.OnScrollListener mMenuHideListener = new VerticalScrollView.OnScrollListener() {
        @Override
        public void onScroll(int positionY) {
            onMenuHide();

            // 지정된 위치를 벗어났으면 북마크 숨기기
            animateBookmark(positionY);
        }
    };

    /**
     * Reads the saved viewer settings before initView, takes title, article number, favorite state
     * and content type from the intent, converts padding to pixels and starts getArticleList; the
     * directShow values directNew and directFirst make it open the newest or the first article
     * instead of articleNo. It also registers for login and logout events, which onDestroy
     * unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on while reading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mTextViewerMode = PreferenceManager.instance.pref("viewersetting.dat").getInt("mode", 1);
        mTextSize = PreferenceManager.instance.pref("viewersetting.dat").getInt("textsize", 4);
        mLineSpaceMultiplier = PreferenceManager.instance.pref("viewersetting.dat").getInt("linespace", 2);
        mTheme = PreferenceManager.instance.pref("viewersetting.dat").getInt("theme", -1);
        mTextColor = PreferenceManager.instance.pref("viewersetting.dat").getInt("textcolor", mTextColorArray.length - 1);
        mBackgroundColor = PreferenceManager.instance.pref("viewersetting.dat").getInt("bgcolor", 0);

        initView();

        // 이전 페이지에서 Intent로 받아와서 로컬 변수에 임시로 저장한다
        Intent intent = getIntent();
        mToonId = intent.getIntExtra( "TitleId", -1 );
        mSequence = intent.getIntExtra("articleNo", -1);
        mIsFavority = intent.getBooleanExtra( "articleFav", false );
        mTitleName = intent.getStringExtra("titleName");
        mTitleContentType = intent.getIntExtra( "titleContentType", 0 );

        // A stored theme in range is applied through changeTheme; otherwise the separate text and
        // background color indices are. Pages also read mTextColor and mBackgroundColor when the
        // adapter builds them.
        if ((mTheme >= 0) && (mTheme < mThemeArray.length)) {
            changeTheme(mTheme);
        } else {
            changeTextColor(mTextColor);
            changeBackgroundColor(mBackgroundColor);
        }

        // dp 단위 여백을 픽셀로 변환
        float scale = getResources().getDisplayMetrics().density;
        // The compound assignment truncates the float product back to int.
        mTextPaddingHorizontal *= scale;
        mTextPaddingVertical *= scale;

        // 진입 방식에 따라 보여줄 회차를 선택한다
        String articleOption = getIntent().getStringExtra("directShow");
        SelectOption sel = SelectOption.NONE;
        if (articleOption != null) {
            if ("directNew".equals(articleOption)) { //최신화 보기일 경우
                sel = SelectOption.NEWEST_ARTICLE;
            } else if ("directFirst".equals(articleOption)) { //첫회부터 보기일 경우
                sel = SelectOption.FIRST_ARTICLE;
            }
        }

        // 리스트 요청
        getArticleList(mToonId, sel);

        // The id is looked up as a title, then a volume, then a novel; the first non-null result
        // is kept for analytics.
        mTitleVO = BaseVO.findTitle(mToonId);
        if(mTitleVO == null)
            mTitleVO = BaseVO.findVolume(mToonId);
        if(mTitleVO == null)
            mTitleVO = BaseVO.findNovel(mToonId);

        if(mTitleVO != null && mSequence != -1)
            Utils.ToastAnalyticTrace("CHAPTER", mTitleVO.title, String.valueOf(mSequence), null);
        EventManager.instance.addEventListener("login", this);
        EventManager.instance.addEventListener("logout", this);
    }

    /**
     * Loads the chapter list and then the chosen article. When logged in, getBookmark runs first
     * so mBookmarkPosition is known before the list callback requests content; otherwise the list
     * is fetched directly. The listener also carries the title's content type.
     */
    private void getArticleList(final int titleId, final SelectOption selectOption) {
        //리스트 요청할 이벤트 리스너 정의
        EventListener.EventGetArticleListener listener = new EventListener.EventGetArticleListener() {
            @Override
            public void onComplete(ArticleListVO vo) {
                mArticleList = vo;
                for(int i = 0; i < mArticleList.getArticleSize(); i++) {
                    //텍스트 뷰
                    mArticleList.getArticleVO(i).setArticleViewType(1);
                }
                mIsFavority = vo.isFavorite;

                switch( selectOption ) {
                    // Index 0 is the newest article and the last index the first one, so these
                    // choices override the article number from the intent before content is
                    // requested.
                    case NEWEST_ARTICLE:
                        //최신화 리스트에서 가장 최근 에피날 받아와서 현재 회차 설정
                        mSequence = vo.getArticleVO( 0 ).no;
                        break;
                    case FIRST_ARTICLE:
                        //첫화 리스트에서 가장 첫 에피의 회차 받아와서 현재 회차 설정
                        mSequence = vo.getArticleVO( vo.getArticleSize() - 1 ).no;
                        break;
                    case NONE:
                    default:
                        break;
                }
                //현재 회차에 대한 컨텐츠를 받아옴
                requestContentList(titleId, mSequence, 0);

                //보기 요청시 읽기 아이템 데이터베이스에 저장
                setReadItem(mToonId+"-"+mSequence);

                //본 회차 상태 저장
                Constant.indexArticle = mSequence;

                // Recommendations are requested after the content request has started. A missing
                // or empty list leaves the tail without recommendations; each item is parsed into
                // a TitleVO and the cells are built on the UI thread.
                Utils.requestRecommentTitle(mToonId, new EventListener.EventGetJSONListener() {

                    @Override
                    public void onComplete(JSONObject obj) {
                        JSONObject object = obj.optJSONObject("data");
                        if(object != null) {
                            JSONArray list = object.optJSONArray("list");
                            if(list != null) {
                                int listLength = list.length();
                                if(listLength > 0) {
                                    mRecommendList.clear();
                                    for(int i = 0; i < listLength; i++) {
                                        JSONObject item = (JSONObject)list.opt(i);
                                        if(item != null) {
                                            TitleVO title = TitleVO.newInstance(item.toString());
                                            mRecommendList.add(title);
                                        }
                                    }

                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            setRecommendInfo(mRecommendList);
                                        }
                                    });
                                }
                            }
                        }

                        // Ends the progress overlay shown by onListener for a login or logout
                        // reload.
                        if(isRefreshByLoginFromNextOrPrev) {
                            isRefreshByLoginFromNextOrPrev = false;
                            progressDialogDismiss();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Error -4025 keeps the viewer open without recommendations and only
                        // relayouts the tail; any other error resets the article number and
                        // favorite state and closes the viewer.
                        if(code == -4025) {
                            if(isRefreshByLoginFromNextOrPrev) {
                                isRefreshByLoginFromNextOrPrev = false;
                                progressDialogDismiss();
                            }
                            adjustLastPage();
                        } else {
                            mSequence = -1;
                            mIsFavority = false;
                            progressDialogDismiss();
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // A failed chapter list closes the viewer after clearing the article number and
                // favorite flag.
                mSequence = -1;
                mIsFavority = false;
                progressDialogDismiss();
                finish();
            }
        };

        listener.setContentType(mTitleContentType);
        // 로그인 시, 해당 chapter list의 북마크 정보를 받아옴
        if(Constant.isLogin()) {
            getBookmark(true, titleId, 1, listener);
        } else {
            Utils.getArticleList(titleId, 1, listener);
        }
    }

    /**
     * Fetches the stored bookmark offset for mToonId and mSequence, not the titleId argument, then
     * continues to the chapter list when getArticleList is true. The list is fetched on error as
     * well, so the viewer still opens, just without a bookmark.
     */
    private void getBookmark(final boolean getArticleList, final int titleId, final int chapterId, final EventListener.EventGetArticleListener listener) {
        Utils.getBookmark( mToonId, mSequence, new EventListener.EventGetJSONListener() {

            @Override
            public void onComplete(JSONObject obj) {
                // optLong yields -1 when data is absent, which is the no-bookmark value.
                mBookmarkPosition = (int)obj.optLong("data", -1);
                if(getArticleList) {
                    Utils.getArticleList(titleId, chapterId, listener);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getArticleList) {
                    Utils.getArticleList(titleId, chapterId, listener);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        if( mArticleList != null ) {
            int changedIndex = mArticleList.getArticleSize() - mSequence;
            ArticleVO articleVO = mArticleList.getArticleVO(changedIndex);
        }
    }

    @Override
    protected void onRestoreInstanceState( Bundle savedInstanceState ) {
        super.onRestoreInstanceState( savedInstanceState );
    }

    /**
     * A rotation or other configuration change keeps the activity alive and only hides the menu
     * bar.
     */
    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        super.onConfigurationChanged( newConfig );
        mMenuView.hide();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shows one dialog that was held back while paused, in the order download failure, network
     * error, server message, then clears all pending fields so the others are dropped. The server
     * message dialog cannot be cancelled and closes the viewer on OK.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMenuView.onResume();

        mPaused = false;
        if( mPendingShowDownloadFailDialog ) {
            showDownloadFailDialog();
        } else if( mPendingShowNetworkErrorDialog ) {
            showNetworkErrorDialog();
        } else if( mPendingShowErrorDialog ) {
            Dialog dialog = PopupUtil.getDialogOK( this, mPendingShowErrorMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick( DialogInterface dialog, int which ) {
                    finish();
                }
            } );
            dialog.setCancelable( false );
            dialog.show();
        }
        mPendingShowDownloadFailDialog = false;
        mPendingShowNetworkErrorDialog = false;
        mPendingShowErrorDialog = false;
        mPendingShowErrorMessage = null;

    }

    /**
     * Marks the activity as paused so errors arriving from now on are deferred.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMenuView.onPause();
        mPaused = true;
    }

    /**
     * Unregisters the login and logout listeners, empties the detail image loader caches and
     * writes the viewer settings back under the same keys onCreate reads.
     */
    @Override
    protected void onDestroy() {

        EventManager.instance.removeEventListener("login", this);
        EventManager.instance.removeEventListener("logout", this);

        // 이미지 캐시 삭제.
        clearCache();

        // 가비지 컬렉터 실행.
        System.gc();

        PreferenceManager.instance.pref("viewersetting.dat")
        .setInt("mode", mTextViewerMode)
        .setInt("textsize", mTextSize)
        .setInt("linespace", mLineSpaceMultiplier)
        .setInt("theme", mTheme)
        .setInt("textcolor", mTextColor)
        .setInt("bgcolor", mBackgroundColor)
        .save();

        super.onDestroy();
    }

    /**
     * Every close of the viewer uses a fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * A share image result triggers the logo crop and share; a comment list result copies its
     * commentCount to the menu bar and tail view. The progress overlay is hidden for every result,
     * including cancellation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            if(requestCode == RequestResultCode.REQUEST_CODE_SHARE_IMAGE) {
                if(data != null) {
                    // The image path comes from a static capture URI, not from the result data,
                    // which only has to be non-null.
                    Uri mImageCaptureUri = ComicoUtil.mImageCaptureUri;
                    String photo_path = mImageCaptureUri.getPath();
                    cropImageWithLogo(mImageCaptureUri, photo_path);
                }
            } else if(requestCode == 11) {
            } else if(requestCode == RequestResultCode.REQUEST_CODE_COMMENT_LIST) {
                if(data != null) {
                    int commentCount = data.getIntExtra("commentCount", 0);
                    mMenuView.setCommentCount(commentCount);
                    mDetailTailView.setCommentCount(commentCount);
                }
            }
        }

        progressDialogDismiss();
    }

    /**
     * Decodes the captured image and, when both sides are at least 256 px, draws it onto a new
     * ARGB canvas with a background band stretched to its width along the bottom edge and the logo
     * drawable 10 px from the bottom-right corner. The JPEG at quality 100 overwrites the captured
     * file, which is then offered to a share chooser through the FileProvider authority package
     * name plus .provider.
     */
    private void cropImageWithLogo(Uri mImageCaptureUri, String photo_path) {
        // 보기 원본 이미지로 비트맵 객체 생성.
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        option.inJustDecodeBounds = false;
        option.inPurgeable = true;
        option.inDither = false;

        BitmapFactory.decodeFile(photo_path, option);
        Bitmap originalBitmap = BitmapFactory.decodeFile(photo_path, option);
        Bitmap newbitmap = originalBitmap;

        // 원본에서 영역을 손실받지 않고 담아내기 위해 새 캔버스 생성.
        int originalBitmapWidth = originalBitmap.getWidth();
        int originalBitmapHeight = originalBitmap.getHeight();

        // 최소 크기는 최소 사이즈 256으로 제한.
        if( originalBitmapWidth >= MIN_CROP_ICON_SIZE && originalBitmapHeight >= MIN_CROP_ICON_SIZE ) {
            // Example: a 1080x1920 capture gets the band and logo, while a 200x1920 capture is
            // shared unchanged.
            newbitmap = Bitmap.createBitmap( originalBitmapWidth, originalBitmapHeight, Bitmap.Config.ARGB_8888 );
            Canvas canvas = new Canvas( newbitmap );
            // 영역을 손실받지 않고 새 캔버스 위에 원본 이미지 출력.
            canvas.drawBitmap( originalBitmap, 0, 0, null );
            // 코믹스 로고 영역.
            Bitmap tmpComicoIconBitmap = setScaleBitmapByWidth( BitmapFactory.decodeResource( getResources(), R.drawable.crop_background ), originalBitmapWidth );
            canvas.drawBitmap( tmpComicoIconBitmap, 0, originalBitmapHeight - tmpComicoIconBitmap.getHeight(), null );
            tmpComicoIconBitmap = BitmapFactory.decodeResource( getResources(), R.drawable.crop_logo );
            // With a 1080x1920 image and a 120x40 logo, the logo is drawn at left 950 and top
            // 1870.
            int comicoLogoLeft = originalBitmapWidth - tmpComicoIconBitmap.getWidth() - 10;
            int comicoLogoTop = originalBitmapHeight - tmpComicoIconBitmap.getHeight() - 10;
            canvas.drawBitmap( tmpComicoIconBitmap, comicoLogoLeft, comicoLogoTop, null );

            tmpComicoIconBitmap.recycle();
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        newbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File f = new File(photo_path);
        FileOutputStream fo = null;
        try {
            f.createNewFile();
            fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if( fo != null ) {
                    fo.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        originalBitmap.recycle();
        newbitmap.recycle();

        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", f));

        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Stretches a bitmap horizontally to the given width and keeps its height; a 720 px wide band
     * scaled to 1080 gets an x scale of 1.5.
     */
    private Bitmap setScaleBitmapByWidth( Bitmap tmpComicoIconBitmap, int width ) {
        float scale = (float)width / tmpComicoIconBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale( scale, 1 );
        tmpComicoIconBitmap = Bitmap.createBitmap( tmpComicoIconBitmap, 0, 0, tmpComicoIconBitmap.getWidth(), tmpComicoIconBitmap.getHeight(), matrix, true );
        return tmpComicoIconBitmap;
    }

    /**
     * Which article getArticleList opens once the list arrives: the one from the intent, the
     * first, or the newest.
     */
    private enum SelectOption {
        NONE,
        FIRST_ARTICLE,
        NEWEST_ARTICLE;
    }

    /**
     * Builds the view tree: the pager, the menu bar, the joystick and the shared tail page with
     * tail view, recommendation row, bottom padding and spacer. It shows the progress overlay,
     * which stays up until content or an error arrives, and empties image caches left by earlier
     * viewers.
     */
    private void initView() {
        setContentView(R.layout.detail_textviewer_activity);

        mLayoutWidth = DisplayUtil.getScreenWidthForPortrateLandscape( DetailTextViewerActivity.this );
        mTapDetector = new GestureDetector(this, mTapListener);
        mViewPager = (DetailViewPager)findViewById(R.id.view_pager);
        // In page mode taps also reach the gesture detector for menu toggling; returning false
        // leaves the event to the pager so swiping still works.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mTextViewerMode == 1) {
                    mTapDetector.onTouchEvent(event);
                }
                return false;
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Updates the menu's page counter with the logical page and marks the bookmark as
            // shown when the selected page holds the bookmark offset. Articles of view type 2
            // count pages backwards: with 6 pager items, item 1 is logical page 4.
            @Override
            public void onPageSelected(int position) {
                if (mTextViewerMode == 1) {
                    if(mArticleList != null) {
                        int changedIndex = mArticleList.getArticleSize() - mSequence;
                        ArticleVO articleVO = mArticleList.getArticleVO(changedIndex);
                        int pos;
                        if (mAdapter != null && articleVO != null) {
                            if(articleVO.getArticleViewType() == 2) {
                                pos = mAdapter.getCount() - position - 1;
                            } else {
                                pos = position;
                            }
                            mMenuView.setCurrentPage(pos);
                            mMenuView.setBookmarkStatus(position == mAdapter.getPageForOffset(mBookmarkPosition));

                        }
                    }
                }
            }

            // Sums scroll pixels of the current gesture; the idle handler checks the sum.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (mTextViewerMode == 1) {
                    mPageMoveOffset = mPageMoveOffset + positionOffsetPixels;
                }
            }

            // Tracks one swipe in page mode: dragging resets the counters and cancels zoom drags
            // on image pages, settling decides whether the menu shows, and idle shows an edge
            // toast when the drag neither settled nor moved, as when swiping at the first or last
            // page.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (mTextViewerMode == 1) {
                    switch(state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if(!mPageDragged) {
                            if(mPageMoveOffset == 0) {
                                int changedIndex = mArticleList.getArticleSize() - mSequence;
                                int pos = -1;
                                ArticleVO articleVO = mArticleList.getArticleVO(changedIndex);
                                if(articleVO.getArticleViewType() == 2) {
                                    pos = mAdapter.getCount() - mViewPager.getCurrentItem() - 1;
                                } else {
                                    pos = mViewPager.getCurrentItem();
                                }

                                // Logical page 0 gives the first page toast and the tail page,
                                // count - 1, the last page toast.
                                if (pos == 0) {
                                    Toast.makeText(DetailTextViewerActivity.this, R.string.toast_first_page, Toast.LENGTH_SHORT).show();
                                }
                                else if (pos == mAdapter.getCount()-1) {
                                    Toast.makeText(DetailTextViewerActivity.this, R.string.toast_last_page, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        mPageDragged = false;
                        mIsPageMoving = false;
                        mPageMoveOffset = 0;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mPageDragged = false;
                        mIsPageMoving = true;
                        mPageMoveOffset = 0;

                        // 사진이 확대된 상태에서 페이지 스와이핑을 취소
                        for (int i = 0; i < mViewPager.getChildCount(); i++) {
                            // Zoomed image pages cancel their own drag so the page swipe wins.
                            View view = mViewPager.getChildAt(i);
                            if (view instanceof DetailPagerImageView) {
                                ((DetailPagerImageView)view).cancelDragging();
                            }
                        }
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        int position = mViewPager.getCurrentItem();
                        int count = mAdapter.getCount();
                        int pos = -1;
                        int changedIndex = mArticleList.getArticleSize() - mSequence;
                        ArticleVO articleVO = mArticleList.getArticleVO(changedIndex);

                        if(articleVO.getArticleViewType() == 2) {
                            pos = count - position - 1;
                        } else {
                            pos = position;
                        }

                        // Settling onto the tail page shows the menu and any other page hides it,
                        // unless the joystick is being drawn.
                        if (!mJoystick.isDrawJoystickTemp) {
                            if (pos == count-1) {
                                mMenuView.show();
                            } else {
                                mMenuView.hide();
                            }
                        }
                        mPageDragged = true;
                        mIsPageMoving = true;
                        break;
                    }
                    // The pager is told the new state after the handling above, in every case.
                    mViewPager.setScrollState(state);
                }
            }
        });

        mMenuView = (DetailMenuBar)findViewById(R.id.menu_view);
        mJoystick = (DetailJoystickView)findViewById(R.id.joystic_view);
        // The progress bar is set up from the intent's viewType, default 1, before the chapter
        // list is known.
        mMenuView.setupProgressBar(getIntent().getIntExtra("viewType", 1));

        mDetailTailView = new DetailTailView(this);
        // The tail view is set up with content type 2, full width and wrapped height; clicks on it
        // toggle the menu.
        mDetailTailView.setTitleContentType(2);
        mDetailTailView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDetailTailView.setGravity(Gravity.CENTER_VERTICAL);
        mDetailTailView.setOrientation(LinearLayout.VERTICAL);
        mDetailTailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggle();
            }
        });

        mLastPage = new LinearLayout(this);
        mLastPage.setOrientation(LinearLayout.VERTICAL);
        mLastPage.addView(mDetailTailView);

        mLastPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggle();
            }
        });

        mDetailTailView.changePadding(0, 0);

        LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View recommend = li.inflate(R.layout.recommend_title, mLastPage, false);
        View padding = li.inflate(R.layout.recommend_bottom_padding, mLastPage, false);
        mLastPage.addView(recommend);
        mLastPage.addView(padding);

        // The weighted spacer lets the tail fill the remaining height; adjustLastPage shows it
        // only in scroll mode.
        mSpace = new View(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        mSpace.setLayoutParams(lp);
        mSpace.setBackgroundColor(getResources().getColor(R.color.text_color_01));
        mLastPage.addView(mSpace);

        mRecommendContainer = (ViewGroup) mLastPage.findViewById(R.id.recommend_container);
        mRecommendScrollView = (HorizontalScrollView) mLastPage.findViewById(R.id.recommend_scrollview);

        mProgressView = (RelativeLayout) findViewById(R.id.progress_layout);
        // The empty click listener makes the overlay consume taps, so views beneath it do not
        // react while loading.
        mProgressView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        progressDialogShow();

        // Starts or stops the joystick according to the global setting.
        joystickViewVisible(Constant.isEnableJoystick);

        clearCache();
    }

    /** 읽기 아이템 요청. */
    public void setReadItem (String key) {
        // Guests only: the key, title id and article number joined by a dash such as 123-7, is
        // inserted into the local item table once, when checkItem finds no row for it.
        if(Constant.isLogin() == false && ItemDAO.checkItem(this, key, mTitleContentType) == 0) {
            ItemDAO.insertItem(this, key, mTitleContentType);
        }
    }

    /** 프로그래스 다이얼로그를 숨긴다. */
    @Override
    public void progressDialogDismiss() {
        // Posts to the UI thread because network callbacks call it; progressDialogShow does the
        // same.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressView.setVisibility(View.GONE);
            }
        });
    }

    /** 프로그래스 다이얼로그를 보여준다. */
    @Override
    public void progressDialogShow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        mIsFavority = isFavorite;
    }

    /** 광고뷰 클릭 시. */
    public void onNativeDAClick() {
    }

    /** 좋아요 버튼 클릭. */
    public void voteGood() {
        // 요청 중에는 중복 요청하지 않는다
        if(!isRunning) {
            // Claims the request flag; a second tap while a like is pending returns early. Both
            // callbacks clear the flag.
            isRunning = true;
        }else {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.voteGood(mToonId, mSequence, new EventListener.EventCommonListener() {

                    @Override
                    public void onComplete() {
                        // On success the tail count rises and goodon is put on the activity's own
                        // intent, which is returned as the result.
                        mDetailTailView.incrGoodCount();
                        isRunning = false;
                        ToastUtil.showShort(Constant.topActivity, getString(R.string.good_text_recommended_thanks));
                        setResult(Activity.RESULT_OK, getIntent().putExtra("goodon", true));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // When the server reports the chapter as already liked, the like is
                        // removed instead, so the button toggles; the tail count drops and goodoff
                        // is added to the result intent.
                        if(msg.equals("ALREADY_LIKE_CHAPTER")) {
                            Utils.removeGood(mToonId, mSequence, new EventListener.EventCommonListener() {

                                @Override
                                public void onComplete() {
                                    mDetailTailView.decrGoodCount();
                                    setResult(Activity.RESULT_OK, getIntent().putExtra("goodoff", true));
                                }
                            });
                        }
                        isRunning = false;
                    }
                });
            }
        });
    }

    /** 관심 버튼 클릭. */
    public void voteFavorite() {

        // Requests the opposite of the current favorite state; the callback reports the resulting
        // state, and only a change updates the result intent, the tail favorite count and the menu
        // bar.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.nclick("appPdtil.favorite");
                GaUtil.eventTrack(Constant.context, "favorite", "buttonTouch", "addFavorite", 1L);

                ComicoUtil.setStateFavorite(!mIsFavority, DetailTextViewerActivity.this, 0, mToonId, new ComicoUtil.ReturnBooleanListener() {
                    @Override
                    public void returnValue(boolean bl) {
                        if (mIsFavority != bl) {
                            Intent resultData = new Intent();
                            resultData.putExtra("articleFav", bl);
                            setResult(Activity.RESULT_OK, resultData);

                            if( bl ) {
                                mDetailTailView.incrFavoriteCount();
                            } else {
                                mDetailTailView.decrFavoriteCount();
                            }

                            mMenuView.setStateFavorite( bl, true );
                        }
                    }
                });
            }
        });

    }

    @Override
    public void rotationEnable(boolean rotation) {
    }

    /**
     * Starts or stops the joystick overlay; a call before the view exists is ignored.
     */
    @Override
    public void joystickViewVisible(boolean visiblity) {
        if(mJoystick != null) {
            if( visiblity ) {
                mJoystick.start();
            } else {
                mJoystick.stop();
            }
        }
    }

    /** 보여지는 자료 설정. */
    private void setVisibleData(int index) {
        // Fills the menu bar and tail view from mContentList, then turns to the start page.
        // mTempPage, when zero or more, wins over index and is reset to -1; the menu is shown only
        // when index was used. Nothing happens until a content list exists.
        if (mContentList != null) {
            mMenuView.setArticleInfo(mContentList.article, mContentList.articleNo);
            mMenuView.setTitleInfo(mContentList.title, mContentList.titleNo);
            mMenuView.setArtistName(mContentList.authorName);

            mMenuView.setSharePath(mContentList.shareUrl);
            mMenuView.setShareWord(mContentList.shareWord);
            mMenuView.setShareImage(mContentList.articleThm);

            mMenuView.setCommentCount(mContentList.commentCount);

            mMenuView.setStateFavorite( mIsFavority, false );

            mDetailTailView.setCommentCount(mContentList.commentCount);
            mDetailTailView.setInfo(mContentList, mTitleContentType, mContentList.goodcount, mIsFavority);

            int changedIndex = mArticleList.getArticleSize() - mSequence;
            int pageCount = mAdapter.getCount();
            // For view type 2 the pager item is counted back from the page count.
            if(mArticleList.getArticleVO(changedIndex).getArticleViewType() == 2) {
                if (mTempPage >= 0) {
                    mViewPager.setCurrentItem(pageCount - mTempPage);
                } else {
                    mViewPager.setCurrentItem(pageCount - index);
                }
            } else {
                if (mTempPage >= 0) {
                    mViewPager.setCurrentItem(mTempPage);
                } else {
                    mViewPager.setCurrentItem(index);
                }
            }

            if (mTempPage >= 0) {
                mMenuView.setCurrentPage( mTempPage );
            } else {
                mMenuView.setCurrentPage( index );

                mMenuView.show();
            }
            mTempPage = -1;
            sendGoogleAdsRemarketingData();
        }
    }

    /** 화수 새로고침. */
    protected void setVisibleDataRefresh (int toonId, int sequence) {
        // Loads another article of the same list in place: updates the ids, shows the overlay,
        // drops the current pages and requests content. The article must be in mArticleList,
        // because its view type is read at list size minus sequence.
        mToonId = toonId;
        mSequence = sequence;

        mTitleVO = BaseVO.findTitle(mToonId);
        if(mTitleVO == null)
            mTitleVO = BaseVO.findVolume(mToonId);
        if(mTitleVO == null)
            mTitleVO = BaseVO.findNovel(mToonId);

        if(mTitleVO != null && mSequence != -1)
            Utils.ToastAnalyticTrace("CHAPTER", mTitleVO.title, String.valueOf(mSequence), null);

        progressDialogShow();
        mViewPager.removeAllViews();

        requestContentList(mToonId, mSequence, 0);

        // 보기 요청시 읽기 아이템 데이터베이스에 저장
        setReadItem(mToonId+"-"+mSequence);

        int changedIndex = mArticleList.getArticleSize() - mSequence;
        mMenuView.setupProgressBar(mArticleList.getArticleVO(changedIndex).getArticleViewType());
        // 본 회차 상태 저장
        Constant.indexArticle = mSequence;

        Utils.lcs();
    }

    /** 다음 회수로 이동. */
    @Override
    public void nextArticleRefresh() {
        // The list runs newest first, so the next article is at the previous index; at index 0
        // there is none and nothing happens.
        mTempPage = -1;

        int articleIdx = mArticleList.findArticleIdxById(mSequence);

        if (articleIdx > 0) {
            ArticleVO article = mArticleList.getArticleVO(articleIdx-1);
            openArticle(article);
        }
    }

    /** 이전 회차로 이동. */
    @Override
    public void priviousArticleRefrehs() {
        // The previous article is at the following index; the last index, the first article, has
        // none.
        mTempPage = -1;

        int articleIdx = mArticleList.findArticleIdxById(mSequence);

        if (articleIdx < mArticleList.getArticleSize()-1) {
            ArticleVO article = mArticleList.getArticleVO(articleIdx+1);
            openArticle(article);
        }
    }

    /** 캐시 삭제. */
    private void clearCache() {
        // Empties the memory and disc caches of the detail image loader and stops it.
        DetailImageLoader localViewerImageLoader = DetailImageLoader.getInstance();
        localViewerImageLoader.clearMemoryCache();
        localViewerImageLoader.clearDiscCache();
        localViewerImageLoader.stop();
    }

    // *** ToonDownloadListener ***

    @Override
    public void onDownloadStart() {
        mImageDownloadStart = true;
    }

    @Override
    public void onDownloadComplete(int index) {

        // Runs at the end of handleComment with the logical start page: hides the overlay, shows
        // the page, counts a view for the review counter and, in the foreground, warns when
        // Utils.hasSufficientStorage reports too little room for the content's total size.
        progressDialogDismiss();

        mImageDownloadStart = false;
        setVisibleData(index);

        pref.setInt("countView", pref.getInt("countView") + 1).save(); //리뷰창 처리

        if (!mPaused) {
            if( !Utils.hasSufficientStorage( DetailTextViewerActivity.this, mContentList.getTotalContentSize() ) ) {
                PopupUtil.getDialogOK( DetailTextViewerActivity.this, getResources().getString( R.string.popup_insufficient_storage_error ), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which ) {
                    }
                } ).show();
            }
        }
    }

    @Override
    public void onDownloadFail() {
        // Network failures become the reload dialog now, or when the activity resumes.
        if(mPaused) {
            mPendingShowNetworkErrorDialog = true;
        } else {
            showNetworkErrorDialog();
        }
    }

    // *** ToonEventListener ***

    @Override
    public void onEmptyNext() {
    }

    @Override
    public void onEmptyPrivious() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onRecover() {
    }

    // *** ToonContentDownloadListener ***

    @Override
    public void onContentDownloadFail() {
        // Image load failures become the dialog whose reload retries the failed images, now or
        // when the activity resumes.
        if(mPaused) {
            mPendingShowDownloadFailDialog = true;
        } else {
            showDownloadFailDialog();
        }
    }

    // *** ToonScrollListener ***

    @Override
    public void onTop() {
        // Reaching either end of the text marks the last position and shows the menu.
        mMenuView.setStateLastPosition(true);
        mMenuView.show();
    }

    @Override
    public void onBottom() {
        mMenuView.setStateLastPosition(true);
        mMenuView.show();
    }

    @Override
    public void onMenuShow() {
        mMenuView.show();
    }

    @Override
    public void onMenuHide() {
        mMenuView.hide();
    }

    @Override
    public void onDoubleTap( float posX, float posY ) {
    }

    @Override
    public void onSingleTap() {
        toggle();
    }

    @Override
    public void onScaleBegin() {
    }

    @Override
    public void onScaleEnd( float scale ) {
    }

    @Override
    public void onSwipeToLeft() {
    }

    @Override
    public void onSwipeToRight() {
        // 조이스틱이 꺼져 있으면 메뉴와 회차 목록을 연다.
        if( !Constant.isEnableJoystick ) {
            mMenuView.show();
            mMenuView.setArticleListOpen( true );
        }
    }

    @Override
    public void moveToPage( int page ) {
        // Converts a logical page from the menu to a pager item, reversing for view type 2, and
        // jumps without animation; with 6 items, page 0 of a reversed article becomes item 5.
        int changedIndex = mArticleList.getArticleSize() - mSequence;
        int pos;
        if(mArticleList.getArticleVO(changedIndex).getArticleViewType() == 2) {
            pos = mAdapter.getCount() - page - 1;
        } else {
            pos = page;
        }
        mViewPager.setCurrentItem(pos, false);
    }

    @Override
    public int getCurrentViewerMode() {
        return mTextViewerMode;
    }

    @Override
    public void changeViewerMode(int mode) {
        changeTextViewerMode(mode);
    }

    public void setStartAutoScroll() {
    }

    public void setAutoScroll(int speed) {
    }

    @Override
    public void setEndAutoScroll() {
    }

    @Override
    public void onUpdateScrollBar( int verticalPosition, int verticalExtent ) {
    }

    @Override
    public void setScrollPosY(int position, int verticalExtent, int y) {
    }

    @Override
    public void touchEvent( MotionEvent event ) {
        // Forwards raw touches to the joystick only when it is enabled.
        if( Constant.isEnableJoystick ) {
            mJoystick.touchEvent( event );
        }
    }

    @Override
    public void onAddComplete( int command, int pos ) {
        // Called once content is shown: tells other screens the article was read, refreshes
        // reading history for logged-in users and updates the menu's arrow buttons.
        progressDialogDismiss();

        //이벤트 날리기. 상세화면 읽음 업데이트
        EventManager.instance.dispatcher("readarticle", mToonId);

        //로그인 되어있을때만 히스토리 업데이트
        if( Constant.isLogin() ) {
            RequestManager.instance.requestHistory(true);
        }
        mMenuView.setArrowButton();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // Back first goes to the menu bar; only when it does not consume the key does the activity
        // handle it.
        switch( keyCode ) {
            case KeyEvent.KEYCODE_BACK:
                if( !mMenuView.onBackKeyDown() ) {
                    return super.onKeyDown( keyCode, event );
                }
                return true;
            default:
                return super.onKeyDown( keyCode, event );
        }
    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.Detail;
    }

    @Override
    protected void onArticlePurchased(ArticleVO article) {
        // An article of view type 0 ends this viewer with directionChange in the result; any other
        // type reloads in place through setVisibleDataRefresh.
        if(article.getArticleViewType() == 0) {
            setResult( Activity.RESULT_OK, getIntent().putExtra( "directionChange", true ) );
            finish();
        } else {
            setVisibleDataRefresh(article.titleNo, article.no);
        }
    }

    @Override
    public ArticleListVO getCurrentArticleList() {
        return mArticleList;
    }

    @Override
    public View getCurrentViewPage() {
        // Finds the attached pager child whose tag equals the logical current page, since
        // instantiateItem tags each item with its logical position. Returns null before the list
        // loads or when that page is not attached.
        if(mArticleList != null){
            int changedIndex = mArticleList.getArticleSize() - mSequence;
            ArticleVO articleVO = mArticleList.getArticleVO(changedIndex);
            if (articleVO != null) {
                int currentPosition = -1;
                if (articleVO.getArticleViewType() == 2) {
                    currentPosition = mAdapter.getCount() - mViewPager.getCurrentItem() - 1;
                } else {
                    currentPosition = mViewPager.getCurrentItem();
                }

                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                    View view = mViewPager.getChildAt(i);
                    int position = (Integer) view.getTag();
                    if (position == currentPosition) {
                        return view;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Snapshot handed to the menu as an Object: the option arrays plus the current indices. The
     * arrays are the activity's own instances, not copies.
     */
    public class TextViewerSetting {
        int[] textSizeArray;
        float[] lineSpacingArray;
        int currentTextSize;
        int currentLineSpacing;
        int[][] themeArray;
        int currentTheme;
        int[] textColorArray;
        int currentTextColor;
        int[] bgColorArray;
        int currentBgColor;
    }

    @Override
    public Object getCurrentSetting() {
        TextViewerSetting setting = new TextViewerSetting();
        setting.textSizeArray = mTextSizeArray;
        setting.lineSpacingArray = mLineSpaceMultiplierArray;
        setting.themeArray = mThemeArray;
        setting.textColorArray = mTextColorArray;
        setting.bgColorArray = mBackgroundColorArray;
        setting.currentTextSize = mTextSize;
        setting.currentLineSpacing = mLineSpaceMultiplier;
        setting.currentTheme = mTheme;
        setting.currentTextColor = mTextColor;
        setting.currentBgColor = mBackgroundColor;
        return setting;
    }

    /**
     * Switches between scroll (0) and page (1) mode and keeps the reading position: it works out a
     * logical page and whether the tail was showing, rebuilds the pager with the same adapter and
     * restores that spot. A call with the current mode does nothing.
     */
    public void changeTextViewerMode(int mode) {
        if (mTextViewerMode != mode) {
            int changedIndex = mArticleList.getArticleSize() - mSequence;
            int modeBefore = mTextViewerMode;
            int position = 0;
            boolean onLastPage = false;
            // Leaving page mode: the bookmark moves to the start of its page so the scroll view
            // can restore it to a line start, and the current logical page is kept.
            if (modeBefore == 1) {
                TextPageData page = mAdapter.getDataAtPage(mAdapter.getPageForOffset(mBookmarkPosition));
                if (page != null) {
                    mBookmarkPosition = page.startOffset;
                }

                int articleViewType = mArticleList.getArticleVO(changedIndex).getArticleViewType();
                int current = mViewPager.getCurrentItem();
                if (articleViewType == 2) {
                    position = mAdapter.getCount() - current - 1;
                } else {
                    position = current;
                }

                // The tail page is pager item 0 for reversed articles and the last item otherwise.
                if ((articleViewType == 2 && current == 0) || (articleViewType == 1 && current == mAdapter.getCount() - 1)) {
                    onLastPage = true;
                }
            }

            // The mode must change before the scroll-mode branch below, because getPageForOffset
            // returns -1 whenever the mode is 0.
            mTextViewerMode = mode;
            // Leaving scroll mode: the start offset of the first visible line picks the page; -1
            // means the offset lies in no page, so the tail is restored.
            if (modeBefore == 0) {
                int scrollY = findViewById(R.id.text_scroll_container).getScrollY();
                Layout layout = mScrollTextView.getLayout();
                int line = layout.getLineForVertical(scrollY);
                int offset = layout.getLineStart(line);
                position = mAdapter.getPageForOffset(offset);
                if (position < 0) {
                    onLastPage = true;
                }
            }

            // The shared tail page may sit inside the old scroll layout, so it must leave its
            // parent before the pager rebuilds.
            ViewGroup parent = (ViewGroup)mLastPage.getParent();
            if (parent != null) {
                parent.removeView(mLastPage);
            }
            mViewPager.removeAllViews();

            // In scroll mode the position is restored lazily, through the pending fields that
            // instantiateItem reads.
            if (mTextViewerMode == 0) {
                if (onLastPage) {
                    mAdapter.setPendingLastPage();
                } else {
                    mAdapter.setPendingScrollY(position);
                }
                mViewPager.setAdapter(mAdapter);
            } else {
                mViewPager.setAdapter(mAdapter);

                mMenuView.setupProgressBar(mArticleList.getArticleVO(changedIndex).getArticleViewType());
                // The total excludes the tail page.
                mMenuView.setTotalPageCount(mAdapter.getCount() - 1);

                int pos;
                if (onLastPage) {
                    if(mArticleList.getArticleVO(changedIndex).getArticleViewType() == 2) {
                        pos = 0;
                    } else {
                        pos = mAdapter.getCount() - 1;
                    }
                } else {
                    if(mArticleList.getArticleVO(changedIndex).getArticleViewType() == 2) {
                        pos = mAdapter.getCount() - position - 1;
                    } else {
                        pos = position;
                    }
                }
                mMenuView.setCurrentPage(pos);
                mViewPager.setCurrentItem(pos);

                // The bookmark moves to the middle of its page, the form page mode keeps it in.
                TextPageData page = mAdapter.getDataAtPage(mAdapter.getPageForOffset(mBookmarkPosition));
                if (page != null) {
                    mBookmarkPosition = (page.startOffset + page.endOffset) / 2;
                }
            }

            mMenuView.changeViewerMode();
            adjustLastPage();
        }
    }

    /**
     * Loads one article: the content record gives a text URL, the body is fetched and decrypted,
     * then handleComment fetches top comments and builds the pages. The article detail request
     * runs alongside and only fills metadata of mContentList; its errors are ignored. An empty
     * record or empty URL goes to onDownloadFail.
     */
    public void requestContentList(final int toonId, final int sequence, final int direction) {
        // Saved so the reload button of the network error dialog can replay this call.
        mLastToonId = toonId;
        mLastSequence = sequence;
        mLastDirection = direction;
        Utils.getTextContentList(toonId, sequence, new EventListener.EventGetJSONListener() {

            @Override
            public void onComplete(JSONObject obj) {

                if (obj == null || obj.length() <= 0) {
                    onDownloadFail();
                    return;
                }

                // A new ContentListVO per load, filled by the detail and comment callbacks.
                mContentList = new ContentListVO();

                Utils.getArticleDetailInfo(toonId, sequence, new EventListener.EventGetJSONListener() {

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onComplete(JSONObject obj) {
                        try {
                            JSONObject json = obj.getJSONObject("data");
                            // enableSetGood is the inverse of isLike; missing optional fields
                            // default to empty strings or 0.
                            mContentList.enableSetGood = !json.getBoolean("isLike");
                            mContentList.goodcount = json.getLong("likeCount");
                            mContentList.title = json.optString("titleName", "");
                            mContentList.titleNo = json.optInt("titleId", 0);
                            mContentList.authorName = json.optString("author", "");
                            mContentList.authorComment = json.optString("authorComment");
                            mContentList.authorImageURL = json.optString("authorThumbnailImageUrl");
                            mContentList.articleNo = sequence;
                            mContentList.article = json.optString("name", "");
                            mIsFavority = json.optBoolean( "isFavorite", false );
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                String url = obj.optString("url");
                if (url != null && url.length() > 0) {
                    Utils.getTextContent(url, new EventListener.EventGetJSONListener() {

                        @Override
                        public void onError(int code, String msg) {
                            // Error -6036 shows the server message and closes the viewer on OK;
                            // other errors show the reload dialog.
                            if (code == -6036) {
                                Dialog dialog = PopupUtil.getDialogOK(DetailTextViewerActivity.this, msg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                            else {
                                onDownloadFail();
                            }
                        }

                        @Override
                        public void onComplete(String msg) {
                            // The AES key is the device identifier followed by a fixed string, cut
                            // to its first 16 characters, so the key depends on the device; the IV
                            // is a fixed string.
                            String key = new String(NetworkManager.instance.getDeviceIdentifier() + "KEY_PLACEHOLDER0");
                            key = key.substring(0, 16);
                            try {
                                SecretKey secretKey = new SecretKeySpec(key.getBytes(), "AES");
                                AlgorithmParameterSpec paramSpec = new IvParameterSpec("IV_PLACEHOLDER00".getBytes("UTF-8"));
                                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                                cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);

                                // The body is Base64 text, decoded before AES/CBC with PKCS5
                                // padding is undone, and the plaintext is read as UTF-8.
                                byte[] temp = Base64.decode(msg.getBytes());

                                byte[] decoded = cipher.doFinal(temp);
                                mConvertedText = new String(decoded, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (NoSuchPaddingException e) {
                                e.printStackTrace();
                            } catch (InvalidAlgorithmParameterException e) {
                                e.printStackTrace();
                            } catch (InvalidKeyException e) {
                                e.printStackTrace();
                            } catch (BadPaddingException e) {
                                e.printStackTrace();
                            } catch (IllegalBlockSizeException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Any exception above is printed and this still runs, with
                            // mConvertedText left as it was.
                            handleComment();
                            return;
                        }
                    });
                }
                else {
                    onDownloadFail();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Codes -1 and 0 show the reload dialog; any other code shows the server message
                // in a dialog that closes the viewer, deferred while paused.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (code == -1 || code == 0) {
                            onDownloadFail();
                        } else {
                            if(mPaused) {
                                mPendingShowErrorDialog = true;
                                mPendingShowErrorMessage = new String(msg);
                            } else {
                                Dialog dialog = PopupUtil.getDialogOK(DetailTextViewerActivity.this, msg, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                    }
                });
            }

            // Fetches the first page of comments sorted by good count, builds a new adapter from
            // makePageData and picks the start page. In scroll mode the text view restores the
            // bookmark itself; in page mode the bookmark's page becomes the start, or page 0 when
            // no page holds it.
            private void handleComment() {
                Utils.getCommentGoodCntSortList(toonId, sequence, 1, new EventListener.EventGetCommentListener() {

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onComplete(CommentListVO commentVO) {
                        // Comments are merged only when the response is not a server error; pages
                        // are built either way.
                        if (!commentVO.isServerError()) {
                            mContentList.updateComments(commentVO);
                        }

                        mAdapter = new DetailTextViewerAdapter();
                        mAdapter.setData(makePageData());

                        mViewPager.setAdapter(mAdapter);

                        int bookmarkPageIndex = 0;
                        if (mTextViewerMode == 0) {
                            // Before any scroll view exists, the bookmark restore is parked in the
                            // adapter for instantiateItem; an existing view is told directly.
                            if (mScrollTextView == null) {
                                mAdapter.setPendingBookmark();

                            }
                            else {
                                // The listener removes itself on its first call, scrolls the
                                // container to the restored line and updates the bookmark mark.
                                mScrollTextView.setOnTextChangeListener(new DetailTextView.OnTextChangeListener() {
                                    @Override
                                    public void onTextScrollPositionChanged(int positionY) {
                                        mScrollTextView.setOnTextChangeListener(null);
                                        VerticalScrollView parentView = (VerticalScrollView)findViewById(R.id.text_scroll_container);
                                        parentView.forceSetScrollY(positionY);

                                        // 북마크 지정 위치로 이동된 상태이므로 표시여부를 즉시 처리한다.
                                        animateBookmark(positionY);
                                    }
                                });
                                mScrollTextView.setRestoreTargetCharacterOffset( mBookmarkPosition );
                            }
                        } else {
                            // Example: a bookmark offset of 5400 inside a page spanning 5200 to
                            // 6100 selects that page and lights the bookmark icon.
                            if (mBookmarkPosition >= 0) {
                                bookmarkPageIndex = mAdapter.getPageForOffset(mBookmarkPosition);
                                if (bookmarkPageIndex >= 0) {
                                    mMenuView.setBookmarkStatus(true);
                                } else {
                                    bookmarkPageIndex = 0;
                                    mMenuView.setBookmarkStatus(false);
                                }
                            }
                            // The total excludes the tail page.
                            mMenuView.setTotalPageCount(mAdapter.getCount() - 1);
                        }
                        onDownloadComplete(bookmarkPageIndex);
                        onAddComplete(0, 0);
                    }
                });
            }
        });
    }

    @Override
    public void onListener( String type, EventManager.EventObject obj ) {
        // A login or logout reloads the list with the same directShow choice, since bookmarks
        // depend on the login; the flag lets the recommendation callback hide the overlay shown
        // here.
        if("login".equals(type) || "logout".equals(type)) {
            // 진입 방식에 따라 보여줄 회차를 선택한다
            String articleOption = getIntent().getStringExtra("directShow");
            SelectOption sel = SelectOption.NONE;
            if (articleOption != null) {
                if ("directNew".equals(articleOption)) { //최신화 보기일 경우
                    sel = SelectOption.NEWEST_ARTICLE;
                } else if ("directFirst".equals(articleOption)) { //첫회부터 보기일 경우
                    sel = SelectOption.FIRST_ARTICLE;
                }
            }
            isRefreshByLoginFromNextOrPrev = true;
            progressDialogShow();
            getArticleList(mToonId, sel);
        }

    }

    private void showNetworkErrorDialog() {
        // Builds the error dialog on the UI thread unless one is already open: the positive button
        // closes the viewer, the negative one replays the last requestContentList call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mContentDownloadErrorDialog == null) {
                    DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                            case Dialog.BUTTON_POSITIVE:
                                finish();
                                break;
                            case Dialog.BUTTON_NEGATIVE:
                                requestContentList(mLastToonId, mLastSequence, mLastDirection);
                                break;
                            }
                        }
                    };
                    mContentDownloadErrorDialog = PopupUtil.getDialog(DetailTextViewerActivity.this, Utils.getErrorMessageByCode(DetailTextViewerActivity.this, -200), R.string.confirm, R.string.reload, l, l);
                    mContentDownloadErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mContentDownloadErrorDialog = null;
                        }
                    });
                    mContentDownloadErrorDialog.show();
                }
            }
        });
    }

    private void showDownloadFailDialog() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Same single-dialog rule; its negative button retries only images whose cache
                // entry is marked failed, matching each URL to a ContentVO for its image hash id
                // and clearing the mark first.
                if (mContentDownloadErrorDialog == null) {
                    DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                            case Dialog.BUTTON_POSITIVE:
                                finish();
                                break;
                            case Dialog.BUTTON_NEGATIVE:
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (mContentList != null && mContentList.getContentVOAll() != null) {
                                            ContentVO[] list = mContentList.getContentVOAll();
                                            Iterator<Map.Entry<String, BitmapCache>> cacheItr = mImages.entrySet().iterator();
                                            while (cacheItr.hasNext()) {
                                                Map.Entry<String, BitmapCache> item = cacheItr.next();

                                                String url = item.getKey();
                                                BitmapCache cache = item.getValue();

                                                if (cache.failLoading) {
                                                    cache.failLoading = false;

                                                    for (ContentVO content : list) {
                                                        if (content.pathImage.equals(url)) {
                                                            DetailImageLoader.getInstance().loadImage(url, content.getImageHashId(), mLoadingListener);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                break;
                            }
                        }
                    };
                    mContentDownloadErrorDialog = PopupUtil.getDialog(DetailTextViewerActivity.this, Utils.getErrorMessageByCode(DetailTextViewerActivity.this, -200), R.string.confirm, R.string.reload, l, l);
                    mContentDownloadErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mContentDownloadErrorDialog = null;
                        }
                    });
                    mContentDownloadErrorDialog.show();
                }
            }
        });
    }

    private void sendGoogleAdsRemarketingData() {
    }

    private void setRecommendInfo(ArrayList<TitleVO> list) {
        // Fills the recommendation row: a heading with the current title name and one cell per
        // title with thumbnail, name, artist and a content type icon. Cells sit between leading
        // and trailing spaces of hPadding with hSpacing between neighbors. An empty list or a
        // missing container only relayouts the tail.
        if( mRecommendContainer != null && list.size() > 0 ) {
            mRecommendContainer.setVisibility( View.VISIBLE );
            mRecommendContainer.setOnClickListener( mRecommendClickListener );
            Resources r = getResources();
            String titleName = mTitleName;
            // Names longer than 5 characters are cut to 5, trimmed and given an ellipsis:
            // Moonlight Tales becomes Moonl…
            if( titleName != null && titleName.length() > 5 ) {
                titleName = titleName.substring( 0, 5 ).trim() + "…";
            }
            TextView recommendTitle = (TextView)mLastPage.findViewById( R.id.recommend_title );
            if( recommendTitle != null && r != null ) {
                recommendTitle.setText( r.getString( R.string.recommend_title, titleName ) );
            }
            LinearLayout container = (LinearLayout)mRecommendScrollView.getChildAt( 0 );
            LayoutInflater li = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            if( container != null && li != null ) {
                int count = list.size();
                // Without resources both spacings fall back to 0.
                int hPadding = r == null ? 0 : r.getDimensionPixelSize( R.dimen.viewer_recommend_item_horizontal_padding );
                int hSpacing = r == null ? 0 : r.getDimensionPixelSize( R.dimen.viewer_recommend_item_horizontal_spacing );
                if( count > 0 ) {
                    Space padding = new Space( this );
                    padding.setLayoutParams( new FrameLayout.LayoutParams( hPadding, FrameLayout.LayoutParams.WRAP_CONTENT ) );
                    container.addView( padding );
                }
                for( int i = 0; i < count; i++ ) {
                    TitleVO title = list.get( i );
                    View child;
                    child = li.inflate( R.layout.main_recommend_page_grid_title_cell, container, false );
                    // The TitleVO tag tells RecommendClickListener which title was tapped.
                    child.setTag( title );
                    child.findViewById( R.id.recommend_grid_cell_flag ).setVisibility( View.GONE );
                    ((TextView)child.findViewById( R.id.recommend_grid_cell_text )).setText( title.title );
                    ((TextView)child.findViewById( R.id.recommend_grid_cell_desc )).setText( title.artistName );
                    child.setOnClickListener( mRecommendClickListener );

                    ListImageLoader.getInstance().displayImage( title.getThumbnail().getTitleVerticalUrl(), (ImageView)child.findViewById( R.id.recommend_grid_cell_image ) );
                    container.addView( child );

                    ImageView typeThumb = (ImageView)child.findViewById(R.id.thumbnail_image_view_type);
                    if( typeThumb != null ) {
                        typeThumb.setVisibility( View.VISIBLE );
                        // Content types 0, 1 and 2 get their icons; other types leave the icon
                        // view as inflated.
                        switch( title.getContentType() ) {
                            case 0:
                                typeThumb.setImageResource( R.drawable.list_thum_icon_webtoon );
                                break;
                            case 1:
                                typeThumb.setImageResource( R.drawable.list_thum_icon_book );
                                break;
                            case 2:
                                typeThumb.setImageResource( R.drawable.list_thum_icon_novel );
                                break;
                        }
                    }

                    if( i < count - 1) {
                        Space padding = new Space(this);
                        padding.setLayoutParams( new ViewGroup.LayoutParams( hSpacing, ViewGroup.LayoutParams.WRAP_CONTENT ) );
                        container.addView( padding );
                    }
                }
                if( count > 0 ) {
                    Space padding = new Space(this);
                    padding.setLayoutParams( new FrameLayout.LayoutParams( hPadding, FrameLayout.LayoutParams.WRAP_CONTENT ) );
                    container.addView( padding );
                }
            }
        } else {
            adjustLastPage();
        }
    }

    private void toggle() {
        // Menu toggles are ignored while the joystick is being drawn.
        if (!mJoystick.isDrawJoystickTemp) {
            mMenuView.toggle();
        }
    }

    private void adjustLastPage() {
        // Scroll mode shows the spacer and anchors the tail at the top left; page mode hides it
        // and centers the tail vertically on its own page.
        if (mTextViewerMode == 0) {
            mSpace.setVisibility(View.VISIBLE);
            mLastPage.setGravity(Gravity.LEFT | Gravity.TOP);
        } else {
            mSpace.setVisibility(View.GONE);
            mLastPage.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Content type 1000 goes to the native ad handler, other titles open their chapter list in a
     * new task along with their read state, and taps on views without a TitleVO tag, such as the
     * container, toggle the menu.
     */
    private class RecommendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
                Object tag = v.getTag();
                if( tag != null && tag instanceof TitleVO ) {
                    TitleVO titleVO = (TitleVO)tag;
                    if( titleVO.getContentType() == 1000 ) { // 네이티브 광고일 경우.
                        onNativeDAClick();
                    } else {
                        Utils.nclick( "appPdtil.rec_" + titleVO.titleID );

                        Intent intent = new Intent(DetailTextViewerActivity.this, ChapterActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("TitleId", titleVO.titleID);
                        intent.putExtra("isRead", Utils.checkReadAlreadyChapters(titleVO.titleID));
                        startActivity(intent);
                    }
                } else {
                    toggle();
                }
        }
    }

    /**
     * Result of adding this device again after another was removed: success clears the global
     * pending flag on the UI thread, failure logs the user out.
     */
    class EventDeviceAddListener extends EventListener.EventCommonListener {
        @Override
        public void onComplete() {
            runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    NPushIntentService.sIsDeviceAddPended = false;
                    DebugLog.d( "Device added" );
                }
            } );
        }

        @Override
        public void onError(final int code, final String msg) {
            Utils.setLogout();
        }
    }

    @Override
    public void onAddDeviceError(final int code, final String msg) {
        // Error -4013 opens the device management dialog in direct delete mode with the current
        // access token, reporting back to this activity; other codes clear the stored login id,
        // show the error now or on resume, and log out.
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        boolean showDeviceChangeDialog = false;
                        if( code == -4013 ) {
                            showDeviceChangeDialog = true;
                        }
                        if( showDeviceChangeDialog ) {
                            // 기기변경.
                            FragmentManager fm = getSupportFragmentManager();
                            DeviceManageDialog d = new DeviceManageDialog();
                            Bundle args = new Bundle();
                            args.putBoolean( "direct_delete", true );
                            args.putString( "access_token", PaycoIdManager.getInstance().getAccessToken() );
                            d.setArguments( args );
                            d.setOnDeleteDeviceResultListener( DetailTextViewerActivity.this );
                            d.show( fm, "devices_dialog_tag" );
                        } else {
                            // 로그인 실패.
                            PreferenceManager.instance.pref( "login.dat" ).setString( "paycoid", "" );
                            if( mPaused ) {
                                mPendingShowErrorDialog = true;
                                mPendingShowErrorMessage = Utils.getErrorMessageByCode( DetailTextViewerActivity.this, code );
                            } else {
                                Dialog dialog = PopupUtil.getDialogOK( DetailTextViewerActivity.this, Utils.getErrorMessageByCode( DetailTextViewerActivity.this, code ), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick( DialogInterface dialog, int which ) {
                                    }
                                } );
                                dialog.show();
                            }
                            Utils.setLogout();
                        }
                        DebugLog.d( "login error msg =" + msg );
                    }
                }
        );
    }

    /** 디바이스 삭제. */
    @Override
    public void onDeleteSucceed() {
        // After a device was deleted, this device is added again without a token; the overload
        // below passes the token it received.
        Utils.addUserDevice(null, new EventDeviceAddListener());
    }

    @Override
    public void onDeleteSucceed(String accessToken) {
        Utils.addUserDevice(accessToken, new EventDeviceAddListener());
    }

    @Override
    public void onUpdateDeviceFinish() {
    }

    @Override
    public void onAddDeviceFinish() {
    }

    @Override
    public void onDeleteFailed() {
        // A failed device deletion logs the user out.
        Utils.setLogout();
    }

    @Override
    public void requestFinish() {

    }

    private void saveTextProperties() {
        // Remembers the reading position as a character offset: scroll mode takes the start of the
        // first visible line and also sets it as the view's restore target; page mode takes the
        // middle of the current page so it stays inside one page after repagination.
        if (mTextViewerMode == 0) {
            DetailTextView tv = (DetailTextView) findViewById(R.id.text_container);
            VerticalScrollView container = (VerticalScrollView) findViewById(R.id.text_scroll_container);

            if (tv != null) {
                Layout layout = tv.getLayout();
                mCurrentTextOffset = layout.getLineStart(layout.getLineForVertical(container.getScrollY()));
                tv.setRestoreTargetCharacterOffset(mCurrentTextOffset);
            }
        } else {
            int index = 0;
            int changedIndex = mArticleList.getArticleSize() - mSequence;
            if( mArticleList.getArticleVO(changedIndex).getArticleViewType() == 2) {
                index = mAdapter.getCount() - mViewPager.getCurrentItem() - 1;
            } else {
                index = mViewPager.getCurrentItem();
            }

            TextPageData page = mAdapter.getDataAtPage(index);
            if (page != null) {
                // A page spanning 1200 to 1800 stores 1500.
                mCurrentTextOffset = (page.startOffset + page.endOffset) / 2;
            }
        }
    }

    /** 텍스트 크기 변경. */
    public void changeTextSize(int size) {
        // Stores the new size index and reflows: scroll mode resizes the live text view and
        // recomputes the bookmark range after layout; page mode repaginates, finds the page
        // holding the saved offset, or page 0, and rebuilds the pager. With no text view attached
        // only the index is kept, which later pages read.
        if (mTextSize != size) {
            mTextSize = size;

            DetailTextView tv = (DetailTextView) findViewById(R.id.text_container);
            if (tv != null) {
                saveTextProperties();

                if (mTextViewerMode == 0) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeArray[mTextSize]);

                    tv.setOnLayoutListener(new OnLayoutListener() {

                        @Override
                        public void onLayout() {
                            makeBookmarkVisibleScrollPositionData();
                        }
                    });
                }
                else {
                    int pageIndex = 0;
                    ArrayList<TextPageData> pageData = makePageData();
                    for (int i = 0; i < pageData.size(); i++) {
                        TextPageData tempPage = pageData.get(i);
                        // With a saved offset of 1500, a page spanning 1400 to 1700 is picked.
                        if (tempPage.startOffset <= mCurrentTextOffset && tempPage.endOffset > mCurrentTextOffset) {
                            pageIndex = i;
                            break;
                        }
                    }

                    ViewGroup parent = (ViewGroup)mLastPage.getParent();
                    if (parent != null) {
                        parent.removeView(mLastPage);
                    }
                    mViewPager.removeAllViews();

                    mAdapter.setData(pageData);
                    mViewPager.setAdapter(mAdapter);

                    mMenuView.setTotalPageCount(mAdapter.getCount() - 1);

                    int changedIndex = mArticleList.getArticleSize() - mSequence;
                    if(mArticleList.getArticleVO(changedIndex).getArticleViewType() == 2) {
                        // The page is mirrored for view type 2 using the new count.
                        pageIndex = mAdapter.getCount() - pageIndex - 1;
                    }
                    mMenuView.setCurrentPage(pageIndex);
                    mViewPager.setCurrentItem(pageIndex);

                }
            }
        }
    }

    /** 줄 간격 변경. */
    public void changeLineSpacing(int multiplier) {
        // Same flow as changeTextSize, for the line spacing index.
        if (mLineSpaceMultiplier != multiplier) {
            mLineSpaceMultiplier = multiplier;

            DetailTextView tv = (DetailTextView) findViewById(R.id.text_container);
            if (tv != null) {
                saveTextProperties();

                if (mTextViewerMode == 0) {
                    tv.setLineSpacing(0, mLineSpaceMultiplierArray[mLineSpaceMultiplier]);

                    tv.setOnLayoutListener(new OnLayoutListener() {

                        @Override
                        public void onLayout() {
                            makeBookmarkVisibleScrollPositionData();
                        }
                    });
                } else {
                    int pageIndex = 0;
                    ArrayList<TextPageData> pageData = makePageData();
                    for (int i = 0; i < pageData.size(); i++) {
                        TextPageData tempPage = pageData.get(i);
                        if (tempPage.startOffset <= mCurrentTextOffset && tempPage.endOffset > mCurrentTextOffset) {
                            pageIndex = i;
                            break;
                        }
                    }

                    ViewGroup parent = (ViewGroup)mLastPage.getParent();
                    if (parent != null) {
                        parent.removeView(mLastPage);
                    }
                    mViewPager.removeAllViews();

                    mAdapter.setData(pageData);
                    mViewPager.setAdapter(mAdapter);

                    mMenuView.setTotalPageCount(mAdapter.getCount() - 1);

                    int changedIndex = mArticleList.getArticleSize() - mSequence ;
                    if(mArticleList.getArticleVO(changedIndex).getArticleViewType() == 2) {
                        pageIndex = mAdapter.getCount() - pageIndex - 1;
                    }
                    mMenuView.setCurrentPage(pageIndex);
                    mViewPager.setCurrentItem(pageIndex);
                }
            }
        }
    }

    /** 테마 설정. */
    public int[] changeTheme(int theme) {
        // Applies theme row theme to the attached text views and stores the matching color
        // indices, falling back to 0 when a color is not in its array. Returns {text index,
        // background index}, with -1 for a color not found, or null when the theme is already
        // current. theme must be a valid row.
        int[] colors = null;
        if (mTheme != theme) {
            mTheme = theme;

            int[] data = mThemeArray[theme];
            int textColorIndex = -1;
            int bgColorIndex = -1;
            // The loop does not break, so the last matching index wins.
            for (int i = 0; i < mTextColorArray.length; i++) {
                if (mTextColorArray[i] == data[1]) {
                    textColorIndex = i;
                }
            }
            for (int i = 0; i < mBackgroundColorArray.length; i++) {
                if (mBackgroundColorArray[i] == data[0]) {
                    bgColorIndex = i;
                }
            }

            if (mViewPager != null) {
                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                    View item = mViewPager.getChildAt(i);
                    DetailTextView tv = (DetailTextView) item.findViewById(R.id.text_container);
                    if (tv != null) {
                        tv.setTextColor(data[1]);
                        tv.setBackgroundColor(data[0]);
                    }
                }
            }

            mTextColor = textColorIndex >= 0 ? textColorIndex : 0;
            mBackgroundColor = bgColorIndex >= 0 ? bgColorIndex : 0;

            colors = new int[] {textColorIndex, bgColorIndex};
        }

        return colors;
    }

    /** 글자색 변경. */
    public void changeTextColor(int index) {
        // Picking a single color drops the theme to -1 so both colors are saved separately; only
        // attached text views are recolored, later pages read the index.
        if (mTextColor != index) {
            mTheme = -1;
            mTextColor = index;

            if (mViewPager != null) {
                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                    View item = mViewPager.getChildAt(i);
                    DetailTextView tv = (DetailTextView) item.findViewById(R.id.text_container);
                    if (tv != null) {
                        tv.setTextColor(mTextColorArray[index]);
                    }
                }
            }
        }
    }

    /** 배경색 변경. */
    public void changeBackgroundColor(int index) {
        // Mirror of changeTextColor for the background index.
        if (mBackgroundColor != index) {
            mTheme = -1;
            mBackgroundColor = index;

            if (mViewPager != null) {
                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                    View item = mViewPager.getChildAt(i);
                    DetailTextView tv = (DetailTextView) item.findViewById(R.id.text_container);
                    if (tv != null) {
                        tv.setBackgroundColor(mBackgroundColorArray[index]);
                    }
                }
            }
        }
    }

    /**
     * Sets or clears the bookmark and returns whether it was done. Guests get the login dialog,
     * replacing any one already shown under its tag, and false.
     */
    public boolean onBookmarkClick(boolean set) {
        if (!Constant.isLogin()) {
            android.app.FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment old = fm.findFragmentByTag(NeedLoginDialog.FRAGMENT_TAG);
            if (old != null) {
                ft.remove(old);
            }
            DialogFragment fr = new NeedLoginDialog();
            fr.show(ft, NeedLoginDialog.FRAGMENT_TAG);
            return false;
        }

        if (set) {
            int offset = -1;
            if (mTextViewerMode == 0) {
                // Scroll mode bookmarks the first visible line; when the scroll position lies
                // below that line's bottom, as when only the tail is on screen, nothing is saved
                // and false is returned.
                int scrollY = findViewById(R.id.text_scroll_container).getScrollY();
                Layout layout = mScrollTextView.getLayout();
                if (layout != null) {
                    int line = layout.getLineForVertical(scrollY);
                    int lineBottom = layout.getLineBottom(line);
                    if (scrollY > lineBottom) {
                        return false;
                    }
                    offset = layout.getLineStart(line);
                    mBookmarkPosition = offset;
                }
            } else {
                // Page mode sends the page's start offset to the server but keeps the page
                // midpoint locally; the tail page has no data and returns false.
                int pageIndex = 0;
                int changedIndex = mArticleList.getArticleSize() - mSequence;
                if( mArticleList.getArticleVO(changedIndex).getArticleViewType() == 2) {
                    pageIndex = mAdapter.getCount() - mViewPager.getCurrentItem() - 1;
                } else {
                    pageIndex = mViewPager.getCurrentItem();
                }

                TextPageData page = mAdapter.getDataAtPage(pageIndex);
                if (page == null) {
                    return false;
                }
                offset = page.startOffset;
                mBookmarkPosition = (page.startOffset + page.endOffset) / 2;
            }

            // Server results are not awaited; the local state is already updated.
            Utils.setBookmark( mToonId, mSequence, offset, new EventListener.EventGetJSONListener() {

                @Override
                public void onError(int code, String msg) {
                }

                @Override
                public void onComplete(JSONObject obj) {
                }
            });
        }
        else {
            // Clearing drops the local offset at once and deletes the server copy.
            mBookmarkPosition = -1;
            Utils.deleteBookmark( mToonId, mSequence, new EventListener.EventGetJSONListener() {

                @Override
                public void onError(int code, String msg) {
                }

                @Override
                public void onComplete(JSONObject obj) {
                }
            });
        }

        // Recomputes the visible range so the mark follows the new state.
        makeBookmarkVisibleScrollPositionData();
        return true;
    }

    /**
     * One page as the half-open character range [startOffset, endOffset) of mConvertedText.
     */
    private class TextPageData {
        int startOffset;
        int endOffset;

        public TextPageData(int start, int end) {
            startOffset = start;
            endOffset = end;
        }
    }

    /**
     * Adds paragraph spacing under each line whose text contains the separator; other lines keep
     * their metrics. The density variant does the work and the plain one delegates with no paint.
     */
    private class ParagraphSpan implements LineHeightSpan.WithDensity {
        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
            chooseHeight(text, start, end, spanstartv, v, fm, null);
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm, TextPaint paint) {
            String spannedText = text.subSequence(start, end).toString();
            // With ascent -30 and descent 8, 38 * 0.6 = 22.8 is truncated to 22 px and added to
            // both bottom and descent.
            int space = spannedText.contains(PARAGRAPH_SEPERATOR) ? (int) ((fm.descent - fm.ascent) * PARAGRAPH_SPACE_MULTIPLIER) : 0;
            fm.bottom += space;
            fm.descent += space;
        }
    }

    /**
     * Splits mConvertedText into pages that fit one screen. The full text is laid out once in an
     * unattached DetailTextView with the current size, spacing and paragraph spans at the screen
     * width minus padding, then cut into windows of screen height minus padding, and a line
     * crossing a window edge moves to the next page.
     */
    private ArrayList<TextPageData> makePageData() {
        ArrayList<TextPageData> data = new ArrayList<TextPageData>();

        Resources r = getResources();
        int screenWidth = r.getDisplayMetrics().widthPixels - (mTextPaddingHorizontal * 2);
        int screenHeight = r.getDisplayMetrics().heightPixels - (mTextPaddingVertical * 2);

        // Every separator gets a ParagraphSpan so line heights match the displayed pages, which
        // add the same spans.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(mConvertedText);
        int seperatorLen = PARAGRAPH_SEPERATOR.length();
        int index = 0;
        while ((index = mConvertedText.indexOf(PARAGRAPH_SEPERATOR, index)) >= 0) {
            strBuilder.setSpan(new ParagraphSpan(), index, index + seperatorLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index += seperatorLen;
        }

        DetailTextView temp = new DetailTextView(this);
        temp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeArray[mTextSize]);
        temp.setLineSpacing(0, mLineSpaceMultiplierArray[mLineSpaceMultiplier]);
        temp.setText(strBuilder);
        temp.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.EXACTLY));

        Layout tempLayout = temp.getLayout();
        int layoutHeight = tempLayout.getHeight();
        int blockHeightStart = 0;
        int blockHeightEnd = screenHeight;

        // One pass per page. heightCrossingLine is how far the window's end line overshoots a
        // multiple of the screen height, measured from the page's first line; when it is nonzero
        // the end line is dropped from this page and the next window grows by the screen height
        // minus the part of that line above the edge.
        while (blockHeightStart < layoutHeight) {
            int linePositionStart = tempLayout.getLineForVertical(blockHeightStart);
            tempLayout.getLineBounds(linePositionStart, mRectStart);
            int linePositionEnd = tempLayout.getLineForVertical(blockHeightEnd);
            tempLayout.getLineBounds(linePositionEnd, mRectEnd);
            int heightCrossingLine = (mRectEnd.bottom - mRectStart.top) % screenHeight;

            blockHeightStart = blockHeightEnd;
            if (heightCrossingLine != 0) {
                blockHeightEnd += (screenHeight - (mRectEnd.height() - heightCrossingLine));
                linePositionEnd--;
            } else { // Fit to end
                blockHeightEnd += screenHeight;
            }

            // The range runs from the start of the first line to the end of the last kept line.
            data.add(new TextPageData(tempLayout.getLineStart(linePositionStart), tempLayout.getLineEnd(linePositionEnd)));
        }

        return data;
    }

    /**
     * Computes the scroll range in which the bookmarked line is visible: from its top minus one
     * screen height, floored at 0, to its bottom. Only scroll mode with a bookmark and laid-out
     * text fills it; otherwise it stays {-1, -1}.
     */
    private void makeBookmarkVisibleScrollPositionData() {
        mBookmarkVisibleScrollPosition = new int[] {-1, -1};

        if (mBookmarkPosition < 0 || mTextViewerMode != 0 || mScrollTextView == null) {
            return;
        }

        Layout tempLayout = mScrollTextView.getLayout();
        if (tempLayout != null) {
            int line = tempLayout.getLineForOffset(mBookmarkPosition);
            if (line >= 0) {
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                // A line with top 3000 and bottom 3050 on a 1920 px screen gives the range 1080 to
                // 3050.
                int top = tempLayout.getLineTop(line) - screenHeight;

                mBookmarkVisibleScrollPosition = new int[] {
                        (top < 0 ? 0 : top), // From top padding
                        tempLayout.getLineBottom(line)
                };
            }
        }
    }

    /**
     * Posts a change to the menu's bookmark icon only when the computed visibility differs from
     * its current state.
     */
    private void animateBookmark(int positionY) {
        final boolean bookmarkShow = (positionY >= mBookmarkVisibleScrollPosition[0]) && (positionY <= mBookmarkVisibleScrollPosition[1]);

        // 북마크 상태 변경이 필요한 경우 즉시 변경하도록 애니메이션을 진행한다.
        if (mMenuView.isBookmarkSet() != bookmarkShow) {
            mMenuView.post(new Runnable() {

                @Override
                public void run() {
                    mMenuView.setBookmarkStatus(bookmarkShow);
                }
            });
        }
    }

    /**
     * Serves the pager items: in scroll mode a single item holding the whole text with the tail
     * under it, in page mode one item per TextPageData plus the tail. The pending fields tell the
     * next scroll item where to restore.
     */
    private class DetailTextViewerAdapter extends PagerAdapter {
        private ArrayList<TextPageData> mTextData;

        private int mPendingScrollY = -1;
        private boolean mPendingLastPage = false;
        private boolean mPendingBookmark = false;

        public void setData(ArrayList<TextPageData> list) {
            mTextData = list;
        }

        /**
         * Out-of-range indices, including -1 and the tail page, give null.
         */
        public TextPageData getDataAtPage(int index) {
            if (index >= 0 && mTextData.size() > index) {
                return mTextData.get(index);
            }

            return null;
        }

        /**
         * @return zero-base page index or -1 when not found
         */
        public int getPageForOffset(int offset) {
            // Scroll mode has no pages, hence -1; a negative offset matches no page either.
            if (mTextViewerMode == 0) {
                return -1;
            }

            for (int i = 0; i < mTextData.size(); i++) {
                TextPageData data = mTextData.get(i);
                if ((offset >= data.startOffset) && (offset < data.endOffset)) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * The value is a logical page index, converted to its start offset in instantiateItem; it
         * is ignored while a last-page or bookmark restore is pending.
         */
        public void setPendingScrollY(int top) {
            if (!mPendingLastPage && !mPendingBookmark) {
                mPendingScrollY = top;
            }
        }

        /**
         * Ignored while a bookmark restore is pending, which outranks it.
         */
        public void setPendingLastPage() {
            if (!mPendingBookmark) {
                mPendingLastPage = true;
                mPendingScrollY = -1;
            }
        }

        /**
         * Outranks both other restores and clears them.
         */
        public void setPendingBookmark() {
            mPendingBookmark = true;
            mPendingLastPage = false;
            mPendingScrollY = -1;
        }

        @Override
        public int getCount() {
            // Scroll mode has exactly one item; page mode has one per page plus the tail, or 0
            // before data is set.
            if (mTextViewerMode == 0) {
                return 1;
            }

            return mTextData == null ? 0 : mTextData.size() + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Items are not repositioned on notifyDataSetChanged, so rebuilding pages means
            // setting the adapter on the pager again.
            return POSITION_UNCHANGED;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the pager position to a logical page, reversing for view type 2, builds the
            // item and tags it with that logical page for getCurrentViewPage.
            int pos = 0;
            int changedIndex = mArticleList.getArticleSize() - mSequence;
            if( mArticleList.getArticleVO(changedIndex).getArticleViewType() == 2) {
                pos = getCount() - position - 1;
            } else {
                pos = position;
            }

            LayoutInflater li = LayoutInflater.from(DetailTextViewerActivity.this);
            View item = null;

            // Scroll mode builds the whole text with paragraph spans and the current settings and
            // places the shared tail under it.
            if (mTextViewerMode == 0) {
                mLastPage.findViewById(R.id.tail_view_bottom_padding).setVisibility(View.VISIBLE);

                SpannableStringBuilder strBuilder = new SpannableStringBuilder(mConvertedText);
                int seperatorLen = PARAGRAPH_SEPERATOR.length();
                int index = 0;
                while ((index = mConvertedText.indexOf(PARAGRAPH_SEPERATOR, index)) >= 0) {
                    strBuilder.setSpan(new ParagraphSpan(), index, index + seperatorLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index += seperatorLen;
                }

                item = li.inflate(R.layout.detail_textviewer_scroll, container, false /* attachToRoot */);
                DetailTextView tv = (DetailTextView) item.findViewById(R.id.text_container);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeArray[mTextSize]);
                tv.setLineSpacing(0, mLineSpaceMultiplierArray[mLineSpaceMultiplier]);
                tv.setText(strBuilder);
                tv.setTextColor(mTextColorArray[mTextColor]);
                tv.setBackgroundColor(mBackgroundColorArray[mBackgroundColor]);
                tv.setPadding(mTextPaddingHorizontal, mTextPaddingVertical, mTextPaddingHorizontal, mTextPaddingVertical);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle();
                    }
                });

                tv.setOnLayoutListener(new OnLayoutListener() {
                    @Override
                    public void onLayout() {
                        makeBookmarkVisibleScrollPositionData();
                    }
                });

                // A view can have only one parent, so the tail is detached from any previous item
                // first.
                if (mLastPage.getParent() != null) {
                    ((ViewGroup)mLastPage.getParent()).removeView(mLastPage);
                }
                ((ViewGroup)item.findViewById(R.id.text_scroll_wrapper)).addView(mLastPage);

                // Restore target in priority order: bookmark offset, end of text, start of a saved
                // page; otherwise only the scroll listener is attached. Each callback removes
                // itself through mScrollTextView, which is set to this view at the end of this
                // method.
                if (mPendingBookmark) {
                    // 저장된 텍스트 위치로 이동
                    mPendingBookmark = false;

                    tv.setOnTextChangeListener(new DetailTextView.OnTextChangeListener() {
                        @Override
                        public void onTextScrollPositionChanged(int positionY) {
                            mScrollTextView.setOnTextChangeListener(null);
                            VerticalScrollView parentView = (VerticalScrollView)findViewById(R.id.text_scroll_container);
                            parentView.forceSetScrollY(positionY);

                            // 북마크 지정 위치로 이동된 상태이므로 표시여부를 즉시 처리한다.
                            animateBookmark(positionY);
                        }
                    });
    
                    tv.setRestoreTargetCharacterOffset( mBookmarkPosition );
                }
                else if (mPendingLastPage) {
                    tv.setOnTextChangeListener(new DetailTextView.OnTextChangeListener() {
                        @Override
                        public void onTextScrollPositionChanged(int positionY) {
                            mScrollTextView.setOnTextChangeListener(null);
                            View parentView = findViewById(R.id.text_scroll_container);
                            ((VerticalScrollView)parentView).forceSetScrollY(positionY);
                            ((VerticalScrollView)parentView).setOnScrollListener( mMenuHideListener );
                        }
                    });

                    tv.setRestoreTargetToLast();
                    mPendingLastPage = false;
                }
                else if (mPendingScrollY >= 0) {
                    tv.setOnTextChangeListener(new DetailTextView.OnTextChangeListener() {
                        @Override
                        public void onTextScrollPositionChanged(int positionY) {
                            mScrollTextView.setOnTextChangeListener(null);
                            View parentView = findViewById(R.id.text_scroll_container);
                            ((VerticalScrollView)parentView).forceSetScrollY(positionY);
                            ((VerticalScrollView)parentView).setOnScrollListener( mMenuHideListener );
                        }
                    });
                    // A page index past the page list gets the listener but no restore target.
                    if( mPendingScrollY < mTextData.size() ) {
                        tv.setRestoreTargetCharacterOffset( mTextData.get(mPendingScrollY).startOffset );
                    }
                    mPendingScrollY = -1;
                } else {
                    ((VerticalScrollView)item.findViewById(R.id.text_scroll_container)).setOnScrollListener( mMenuHideListener );
                }

                mScrollTextView = tv;

            } else {
                mScrollTextView = null;
                mLastPage.findViewById(R.id.tail_view_bottom_padding).setVisibility(View.GONE);
                // The tail is the last logical page.
                boolean isTail = (pos == getCount() - 1);

                if (isTail) {
                    item = mLastPage;
                } else {
                    item = li.inflate(R.layout.detail_textviewer_page, container, false /* attachToRoot */);

                    TextPageData page = mTextData.get(pos);
                    if (page != null) {
                        // Page text is cut from the full text by its offsets; the page layout's
                        // root is the DetailTextView itself.
                        String tempString = mConvertedText.substring(page.startOffset, page.endOffset);
                        SpannableStringBuilder strBuilder = new SpannableStringBuilder(tempString);
                        int seperatorLen = PARAGRAPH_SEPERATOR.length();
                        int index = 0;

                        int length = tempString.length();
                        while ((index = tempString.indexOf(PARAGRAPH_SEPERATOR, index)) >= 0) {
                            strBuilder.setSpan(new ParagraphSpan(), index, index + seperatorLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            index += seperatorLen;
                        }

                        DetailTextView tv = (DetailTextView) item;
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeArray[mTextSize]);
                        tv.setLineSpacing(0, mLineSpaceMultiplierArray[mLineSpaceMultiplier]);
                        tv.setText(strBuilder);
                        tv.setTextColor(mTextColorArray[mTextColor]);
                        tv.setBackgroundColor(mBackgroundColorArray[mBackgroundColor]);
                        tv.setPadding(mTextPaddingHorizontal, mTextPaddingVertical, mTextPaddingHorizontal, mTextPaddingVertical);
                    }
                }
            }

            if (item != null) {
                item.setTag(Integer.valueOf(pos));
                container.addView(item);
            }

            // Lets the menu bar refresh for the current mode each time an item is built.
            mMenuView.changeViewerMode();
            return item;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }

    /**
     * Per-URL image state: the loaded bitmap, views waiting for it, and a failure mark used by the
     * reload button.
     */
    private class BitmapCache {
        ArrayList<ImageView> pendingUpdate = new ArrayList<ImageView>();
        boolean failLoading = false;
        Bitmap image = null;
    }

    /**
     * Keyed by image URL and filled by mLoadingListener.
     */
    private HashMap<String, BitmapCache> mImages = new HashMap<String, BitmapCache>();

    /**
     * Single taps confirmed as not part of a double tap toggle the menu.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            toggle();
            return true;
        }
    }

    private TapListener mTapListener = new TapListener();

    /**
     * Tracks image loads in mImages: a start creates an entry, an IO or network-denied failure
     * marks it and raises the download fail dialog, and completion stores the bitmap and hands it
     * to waiting views. Other failure types are ignored.
     */
    private ImageLoadingListener mLoadingListener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            if (!mImages.containsKey(imageUri)) {
                BitmapCache cache = new BitmapCache();
                mImages.put(imageUri, cache);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            FailReason.FailType type = failReason.getType();
            if (type == FailReason.FailType.IO_ERROR || type == FailReason.FailType.NETWORK_DENIED) {
                BitmapCache item = mImages.get(imageUri);
                if (item != null) {
                    item.failLoading = true;
                }

                onContentDownloadFail();
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
            BitmapCache item = mImages.get(imageUri);
            if (item == null) {
                BitmapCache cache = new BitmapCache();
                cache.image = loadedImage;
                mImages.put(imageUri, cache);
            }
            else {
                item.image = loadedImage;
                // Views that asked before the image arrived get it now, and the waiting list is
                // emptied.
                for (ImageView updateView : item.pendingUpdate) {
                    updateView.setImageBitmap(loadedImage);
                }
                item.pendingUpdate.clear();
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    };
}
