/*
 * Shows a downloaded chapter as a vertical list of page images read from local files, followed by
 * a footer with counts and author details. onCreate reads the intent extras and loads the title's
 * ordered chapter ids. initData then collects page file paths and parses the cached article and
 * title records, and initView builds the list, adapter and menu bar from them. Next and previous
 * actions move mChapId along mListChapter and rerun initData and initView. Scrolls, taps and
 * clicks toggle the menu bar through hideController, and the class also stamps and shares a
 * captured image and sends like and favourite requests, each guarded by a busy flag.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ArticleListVO;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.ui.activity.constants.RequestResultCode;
import com.pridalio.comico.th.ui.activity.ArticlePurchaseActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.detailview.imageloader.DetailImageLoader;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.ComicoUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.GaUtil;
import com.pridalio.comico.th.utils.ProfilingUtils;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the list's scroll and item click listener, the menu bar's viewer callback and a click
 * listener; several viewer callbacks here have empty bodies or return null or 0.
 */
@SuppressWarnings("deprecation")
public class DetailMainDownloadActivity extends ArticlePurchaseActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, DetailMenuBar.DetailViewerInterface, View.OnClickListener {

    /**
     * Put in front of each absolute page path in onBindViewHolder to form the location string
     * handed to the image loader.
     */
    public final static String LOAD_FROM_SD_CARD = "file:///";
    /**
     * initData skips any file whose name contains this text, so the article record kept in the
     * chapter folder is not listed as a page.
     */
    public static final String ARTICLE_NAME = ".article";

    /**
     * Assigned only in onCreate, so it points at the most recently created screen.
     */
    @SuppressLint("StaticFieldLeak")
    public static DetailMainDownloadActivity instance;
    private static final String TITLE_NAME = ".title";
    public static final String WEBTOON_NAME = "webtoon";

    private ZoomListView mListView;
    private ImageListAdapter listAdapter;

    /**
     * Chapter ids for the title in reading order; a chapter's index in this list decides which
     * chapters count as previous and next and which buttons applyButton hides.
     */
    private List<Integer> mListChapter;
    private TitleVO mTitleVO;
    private ArticleVO articleVO;

    public RelativeLayout mProgressView;
    /**
     * Absolute paths of the current chapter's page files, kept in listFiles order; the adapter
     * uses this same list object as its uriImages.
     */
    private ArrayList<String> arrString;

    private int mToonId;
    private int mChapId;
    private int mContentType;
    /**
     * True while the menu bar is shown, so hideController(openMenu) hides an open menu and shows a
     * closed one.
     */
    private boolean openMenu;
    private boolean mIsFavority;
    /**
     * When this is false, initView puts the menu bar into its downloaded view mode.
     */
    private boolean mFromArticleList;

    private DetailMenuBar mMenuView;
    private DetailJoystickView mJoystick;

    /**
     * Event, code and on/off values passed to the analytics trace calls in voteGood and
     * voteFavorite.
     */
    private final String TRACE_PARAM_EVENT = "CLK_AOS_CHAPTER";
    private final String TRACE_PARAM_CODE_TIDTAM_LIKE = "TIDTAM_LIKE";
    private final String TRACE_PARAM_CODE_TIDTAM_FAVORITE = "TIDTAM_FAVORITE";
    private final String TRACE_PARAM_1_ON = "ON";
    private final String TRACE_PARAM_1_OFF = "OFF";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProfilingUtils.log("DetailMailActivity onCreate begins");
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the user reads.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A system auto-rotate value of 1 lets the sensor choose the orientation; any other value,
        // or a missing setting that reads as 0, locks the screen to portrait.
        int state = Settings.System.getInt(getContentResolver(),
                android.provider.Settings.System.ACCELEROMETER_ROTATION, 0);
        if (state == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        instance = this;
        Intent intent = getIntent();
        mToonId = intent.getIntExtra("TitleId", -1);
        mChapId = intent.getIntExtra("articleNo", -1);
        mContentType = intent.getIntExtra("contentType", 0);
        // The same extra is read a second time with a default of -1. Without the extra,
        // mContentType is 0 and contentType is -1, so both end in the rotation branch; only an
        // explicit 1 forces portrait.
        int contentType = intent.getIntExtra("contentType", -1);
        mFromArticleList = intent.getBooleanExtra("FROM_ARTICLE_LIST", false);
        if (contentType == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            state = Settings.System.getInt(getContentResolver(),
                    android.provider.Settings.System.ACCELEROMETER_ROTATION, 0);
            if (state == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Loaded before initData and initView because applyButton reads this list.
        mListChapter = RealmController.with(this).getListChapterId(mToonId);
        // Must run before initView, since initView reads arrString and articleVO; the check below
        // depends on initData having tried to parse the article.
        initData(mToonId, mChapId);
        if (articleVO == null) {
            finish();
            return;
        }
        initView();
    }

    private void initData(int mTitleId, int mChapterId) {
        // A new list on each call, so after a chapter change the adapter built by initView holds
        // only the new chapter's pages.
        arrString = new ArrayList<String>();
        String readPath = Utils.getPathChapterId(mTitleId, mChapterId, mContentType);
        File dir = new File(readPath);

        // Keeps regular files whose names parse as non-negative integers, such as "0" and "12"; a
        // name that does not parse as a number makes parseInt throw NumberFormatException out of
        // this method.
        for (File f : dir.listFiles()) {
            if (f.isFile() && !f.getName().contains(
                    ARTICLE_NAME)
                    && Integer.parseInt(f.getName()) >= 0) {
                arrString.add(f.getAbsolutePath());
            }

        }

        // Uses the fields rather than the parameters; each call in this class passes mToonId and
        // mChapId, so the values match.
        String articlePath = Utils.getPathArticleFile(mToonId, mChapId, mContentType);
        File article = new File(articlePath);
        // A failed read is only logged and leaves articleVO as it was, which is null on first
        // load; onCreate then closes the screen instead of calling initView.
        try {
            String temp = CacheManager.read(article);
            articleVO = ArticleVO.newInstance(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String titlePath = Utils.getPathTitleFile(mToonId, mContentType);
        File title = new File(titlePath);
        // If reading or parsing fails, mTitleVO stays as it was (null on first load) and
        // mIsFavority keeps its value; createFooterView checks mTitleVO for null.
        try {
            String temp = CacheManager.read(title);
            mTitleVO = TitleVO.newInstance(temp);
            mIsFavority = mTitleVO.isFavorite();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        // Runs on every chapter change, replacing the layout, list, joystick, menu bar and adapter
        // with new instances.
        setContentView(R.layout.detail_main_download_activity);
        mListView = (ZoomListView) findViewById(R.id.list_detail);
        mJoystick = (DetailJoystickView) findViewById(R.id.joystic_view);
        mMenuView = (DetailMenuBar) findViewById(R.id.menu_view);

        listAdapter = new ImageListAdapter(arrString);

        mListView.setLayoutManager(
                new LinearLayoutManager(getApplicationContext()));
        mListView.setAdapter(listAdapter);
        // Every scroll state change, including the return to idle, hides the menu bar.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                hideController(true);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        // onCreate only reaches initView once articleVO has been parsed.
        mMenuView.setCommentCount(articleVO.commentCount);
        mMenuView.setArticleInfo(articleVO.title, mChapId);
        mMenuView.setActivated(false);
        mMenuView.setIsDownloadedView(!mFromArticleList);
        mMenuView.setStateFavorite(mIsFavority, false);
        applyButton();
    }

    /**
     * Hides navigation at the ends of the chapter list. With ids [5, 7, 9], chapter 5 (index 0)
     * hides previous, 9 (index 2) hides next, and 7 hides neither. An id not in the list gives
     * index -1 and hides nothing, and a one-chapter list hides both buttons.
     */
    private void applyButton() {
        if (mListChapter.size() == 1) {
            mMenuView.hideNextButton();
            mMenuView.hidePrevButton();
        } else {
            int chapterIndex = mListChapter.indexOf(mChapId);
            int lastIndex = mListChapter.size() - 1;

            if (chapterIndex == 0) {
                mMenuView.hidePrevButton();
            }else if(chapterIndex == lastIndex){
                mMenuView.hideNextButton();
            }

        }
    }

    /**
     * Set when the adapter creates its footer holder; voteGood updates the good count through this
     * field.
     */
    private DetailTailView footerView;

    /**
     * Called from onCreateViewHolder for the footer view type. Title-based values are set only
     * when mTitleVO parsed, and the artist name falls back to an empty string.
     */
    private View createFooterView() {
        footerView = new DetailTailView(this);
        footerView.setTitleContentType(3);
        footerView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setOrientation(LinearLayout.VERTICAL);
        footerView.setGravity(Gravity.CENTER_VERTICAL);
        footerView.setCommentCount(articleVO.commentCount);
        if (mTitleVO != null) {
            footerView.setFavoriteCount(mTitleVO.favoritecount);
        }
        footerView.setGoodCount(articleVO.goodcount);
        footerView.setGoodButton(true);
        footerView.setFavoriteButton(mIsFavority);
        footerView.setAuthorInfo(mTitleVO != null ? mTitleVO.artistName : "", articleVO.authorComment,
                articleVO.authorThumbnailImageUrl, mToonId, mChapId, 3);
        if (mTitleVO != null) {
            footerView.setDateUpdate(mTitleVO.publishDayText);
        }

        return footerView;
    }

    /**
     * Left empty; this screen takes no action after a purchase.
     */
    @Override
    protected void onArticlePurchased(ArticleVO vo) {

    }

    @Override
    public Pages getCurrentMenu() {
        return Pages.Detail;
    }

    /**
     * List-view style scroll callback that hides the menu bar, as the RecyclerView listener in
     * initView also does.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        hideController(true);
    }

    /**
     * Does nothing, and leaves openMenu unchanged, while the joystick's isDrawJoystickTemp flag is
     * set. Otherwise openMenu becomes !isHide: passing true hides the bar and clears openMenu,
     * passing false shows it and sets openMenu.
     */
    private void hideController(boolean isHide) {
        if (!mJoystick.isDrawJoystickTemp) {
            openMenu = !isHide;
            if (isHide) {
                mMenuView.hide();
            } else {
                mMenuView.show();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        hideController(openMenu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ProfilingUtils.log("DetailMailActivity onActivityResult begins");
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful share-image request is handled; progressDialogDismiss runs for every
        // result, although it is empty in this class.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // camera capture result
                case RequestResultCode.REQUEST_CODE_SHARE_IMAGE:
                    if (data != null) {
                        try {
                            // Uses the static capture Uri in ComicoUtil; a NullPointerException
                            // from it or from the image work is caught and ends the share with
                            // nothing sent.
                            Uri mImageCaptureUri = ComicoUtil.mImageCaptureUri;
                            String photo_path = mImageCaptureUri.getPath();
                            cropImageWithLogo(mImageCaptureUri, photo_path);
                        } catch (NullPointerException e) {
                        }
                    }
                    break;
            }
            ProfilingUtils.log("DetailMailDownloadActivity onActivityResult ends");
        }
        progressDialogDismiss();
    }

    /**
     * Images narrower or shorter than this many pixels are shared without the background strip and
     * logo.
     */
    private static final int MIN_CROP_ICON_SIZE = 256;

    /**
     * Decodes the image at photo_path and, if it is large enough, draws a full-width strip along
     * the bottom and a logo in the bottom-right corner. It then rewrites the file as JPEG and
     * opens a share chooser with a FileProvider Uri for it.
     */
    private void cropImageWithLogo(Uri mImageCaptureUri, String photo_path) {

        BitmapFactory.Options option;
        final byte[] jpegData;

        option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;

        // With inJustDecodeBounds false, each decodeFile call below returns a full pixel bitmap.
        option.inJustDecodeBounds = false;

        option.inPurgeable = true;
        option.inDither = false;

        BitmapFactory.decodeFile(photo_path, option);
        Bitmap bitmap = BitmapFactory.decodeFile(photo_path, option);
        Bitmap newBitmap = bitmap;
        int originalBitmapWidth = bitmap.getWidth();
        int originalBitmapHeight = bitmap.getHeight();

        Bitmap comicoIconBitmap = null;
        Bitmap tmpComicoIconBitmap = null;
        if (originalBitmapWidth >= MIN_CROP_ICON_SIZE && originalBitmapHeight >= MIN_CROP_ICON_SIZE) {
            // Drawing goes onto a new ARGB_8888 copy because a Canvas needs a mutable bitmap, and
            // decodeFile does not return one unless inMutable is set.
            newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas grabbedCanvas = new Canvas(newBitmap);
            grabbedCanvas.drawBitmap(bitmap, 0, 0, null);

            tmpComicoIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crop_background);
            // Stretches the strip to the image width. For a 1080-pixel-wide image and a 540-pixel
            // strip the ratio is 2.0; the top is image height minus strip height, so the strip
            // sits on the bottom edge.
            tmpComicoIconBitmap = setScaleBitmapByWidth(tmpComicoIconBitmap,
                    originalBitmapWidth);
            grabbedCanvas.drawBitmap(tmpComicoIconBitmap, 0,
                    originalBitmapHeight - tmpComicoIconBitmap.getHeight(),
                    null);

            comicoIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crop_logo);

            // Sets a 10-pixel margin from the right and bottom edges. For a 1080x1920 image and a
            // 200x80 logo, left is 870 and top is 1830.
            int comicoLogoLeft = originalBitmapWidth - comicoIconBitmap.getWidth() - 10;
            int comicoLogoTop = originalBitmapHeight - comicoIconBitmap.getHeight() - 10;

            grabbedCanvas.drawBitmap(comicoIconBitmap, comicoLogoLeft, comicoLogoTop, null);
            comicoIconBitmap.recycle();
        }
        Intent shareAct = new Intent(Intent.ACTION_SEND);
        shareAct.setType("image/jpeg");
        ByteArrayOutputStream fin = new ByteArrayOutputStream();

        // Quality 100 is the highest JPEG setting. When the image was too small to stamp,
        // newBitmap is the decoded bitmap itself.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fin);
        jpegData = fin.toByteArray();

        // Overwrites the captured file in place. A write failure is only logged, and the chooser
        // still opens with whatever is in the file.
        File f = new File(photo_path);
        FileOutputStream fo = null;
        try {
            f.createNewFile();
            fo = new FileOutputStream(f);
            fo.write(jpegData);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fo != null) {
                try {
                    fo.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        bitmap.recycle();
        newBitmap.recycle();

        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for the app.
        shareAct.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", f));

        startActivity(Intent.createChooser(shareAct, "Share Image"));
    }

    /**
     * Scales only horizontally (y factor 1) with filtering. A 540x120 strip scaled to width 1080
     * becomes 1080x120.
     */
    private Bitmap setScaleBitmapByWidth(Bitmap tmpComicoIconBitmap, int width) {
        float factorRatio = (float) width / tmpComicoIconBitmap.getWidth();

        Matrix matrix = new Matrix();
        matrix.postScale(factorRatio, 1);
        return Bitmap.createBitmap(tmpComicoIconBitmap, 0, 0,
                tmpComicoIconBitmap.getWidth(), tmpComicoIconBitmap.getHeight(),
                matrix, true);
    }

    /**
     * Moves to the next chapter id, sets the buttons, then reloads page paths and records.
     * initView then replaces the layout, list, adapter and menu bar and runs applyButton for the
     * new position. With ids [5, 7, 9] and chapter 7, mChapId becomes 9 and canNextArtice(9) is
     * false.
     */
    @Override
    public void nextArticleRefresh() {
        mChapId = nextArticle(mChapId);
        if (canNextArtice(mChapId)) {
            mMenuView.showPrevButton();
            mMenuView.showNextButton();
        } else {
            mMenuView.hideNextButton();
        }
        initData(mToonId, mChapId);
        initView();
        listAdapter.notifyDataSetChanged();
        mMenuView.setArticleInfo(articleVO.title, mChapId);
    }

    /**
     * True when the chapter's index is before the last one. An id not in the list gives -1, which
     * is true for any non-empty list.
     */
    private boolean canNextArtice(int chapter) {
        boolean result = false;
        int position = mListChapter.indexOf(chapter);
        if (position < mListChapter.size() - 1) {
            result = true;
        }
        return result;
    }

    /**
     * Returns the following id, or the same id at the last position. An id not in the list has
     * index -1, so the first id, get(0), is returned.
     */
    private int nextArticle(int chapter) {
        int result = chapter;
        int position = mListChapter.indexOf(chapter);
        if (position < mListChapter.size() - 1) {
            result = mListChapter.get(position + 1);
        }
        return result;
    }

    @Override
    public void progressDialogShow() {

    }

    @Override
    public void progressDialogDismiss() {

    }

    /**
     * Only stores the flag; the menu bar and footer are not updated here.
     */
    @Override
    public void setFavorite(boolean isFavority) {
        this.mIsFavority = isFavority;
    }

    @Override
    public void joystickViewVisible(boolean isVisible) {

        if (mJoystick != null) {
            if (isVisible) {
                mJoystick.start();
            } else {
                mJoystick.stop();
            }
        }

    }

    /**
     * The null checks cover calls made before initView has found the list view.
     */
    public void setStartAutoScroll() {
        if (mListView != null) {
            mListView.startAutoScroll();
        }
    }

    public void setAutoScroll(int mLevel, int mTime) {
        if (mListView != null) {
            mListView.setAutoScroll(mLevel, mTime);
        }
    }

    @Override
    public void setEndAutoScroll() {
        if (mListView != null) {
            mListView.endAutoScroll();
        }
    }

    @Override
    public ArticleListVO getCurrentArticleList() {
        return null;
    }

    @Override
    public void rotationEnable(boolean isEnable) {

    }

    /**
     * Mirror of nextArticleRefresh. With ids [5, 7, 9] and chapter 7, mChapId becomes 5,
     * canPrevArtice(5) is false and the previous button is hidden.
     */
    @Override
    public void priviousArticleRefrehs() {
        mChapId = prevArticle(mChapId);
        if (canPrevArtice(mChapId)) {
            mMenuView.showPrevButton();
            mMenuView.showNextButton();
        } else {
            mMenuView.hidePrevButton();
        }
        initData(mToonId, mChapId);
        initView();
        listAdapter.notifyDataSetChanged();
        mMenuView.setArticleInfo(articleVO.title, mChapId);
    }

    /**
     * True only when the chapter has a predecessor; index 0, or -1 for an unknown id, gives false.
     */
    private boolean canPrevArtice(int chapter) {
        boolean result = false;
        int position = mListChapter.indexOf(chapter);
        if (position > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Returns the preceding id, or the same id at the first position or when the id is not in the
     * list.
     */
    private int prevArticle(int chapter) {
        int result = chapter;
        int position = mListChapter.indexOf(chapter);
        if (position > 0) {
            result = mListChapter.get(position - 1);
        }
        return result;
    }

    @Override
    public View getCurrentViewPage() {
        return mListView;
    }

    @Override
    public void moveToPage(int position) {

    }

    @Override
    public int getCurrentViewerMode() {
        return 0;
    }

    @Override
    public void changeViewerMode(int mode) {

    }

    @Override
    public Object getCurrentSetting() {
        return null;
    }

    /**
     * Shows one row per page path plus a single footer row at the end. With three pages it reports
     * four items: positions 0 to 2 are images and position 3 is the footer.
     */
    private class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Differs from the 0 that the base getItemViewType returns, which lets onCreateViewHolder
         * tell the footer from page rows.
         */
        private static final int FOOTER_VIEW = 1;
        private List<String> uriImages;

        ImageListAdapter(List<String> personUtils) {
            this.uriImages = personUtils;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == FOOTER_VIEW) {
                // Each footer holder created replaces the footerView field, so voteGood acts on
                // the footer created most recently.
                View v = createFooterView();
                FooterViewHolder footerViewHolder = new FooterViewHolder(v);
                holder = footerViewHolder;
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false);
                NormalViewHolder normalViewHolder = new NormalViewHolder(v);
                holder = normalViewHolder;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Skips the footer position. Loader exceptions are caught silently and leave the row's
            // image unchanged.
            if (position < uriImages.size()) {
                final String uriFile = uriImages.get(position);
                DebugLog.d("url image", uriImages.get(position));
                try {
                    DetailImageLoader.getInstance().displayImage(LOAD_FROM_SD_CARD + uriFile, ((MyViewHolder) holder).img);
                } catch (Exception e) {
                }
            }

        }

        @Override
        public int getItemCount() {
            return uriImages != null ? uriImages.size() + 1 : 1;
        }


        @Override
        public int getItemViewType(int position) {
            int viewType = super.getItemViewType(position);
            // Only the position one past the last page path is the footer.
            if (position == uriImages.size()) {
                viewType = FOOTER_VIEW;
            }
            return viewType;
        }

        /**
         * Caches the row's ImageView so binding does not search the view tree again.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView img;

            MyViewHolder(View view) {
                super(view);
                img = (ImageView) view.findViewById(R.id.image_detail);
            }
        }

        class NormalViewHolder extends MyViewHolder {

            NormalViewHolder(View itemView) {
                super(itemView);
                // Tapping a page row toggles the menu bar.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideController(openMenu);
                    }
                });
            }
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {
            FooterViewHolder(View itemView) {
                super(itemView);
                // Tapping the footer toggles the menu bar as well.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideController(openMenu);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        hideController(openMenu);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the joystick is enabled it sees every touch first; the event is still dispatched
        // normally afterwards.
        if (Constant.isEnableJoystick) {
            mJoystick.touchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Blocks a second favourite request until the callback from the current one clears it.
     */
    private boolean isRunningFav;

    /**
     * Sends a like when none is pending. On success it increments the footer count, shows a toast
     * and sets the result extra "goodon". For either of the two checked error codes it removes the
     * like instead, decrementing the count and setting "goodoff". The busy flag clears as soon as
     * onError runs, before the removal completes.
     */
    public void voteGood() {
        if (!isRunning) {
            isRunning = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.voteGood(mToonId, mChapId,
                            new EventListener.EventCommonListener() {
                                @Override
                                public void onComplete() {
                                    footerView.incrGoodCount();
                                    isRunning = false;
                                    ToastUtil.showShort(DetailMainDownloadActivity.this,
                                            getString(R.string.good_text_recommended_thanks));
                                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_TIDTAM_LIKE,
                                            TRACE_PARAM_1_ON, null);

                                    // Adds the extra to the launching intent and returns it as the
                                    // result, so the caller can tell that a like was made.
                                    setResult(RESULT_OK, getIntent().putExtra("goodon", true));
                                }

                                @Override
                                public void onError(int code, String message) {
                                    if (code == -4030 || code == -4029) {
                                        Utils.removeGood(mToonId, mChapId, new EventListener.EventCommonListener() {
                                            @Override
                                            public void onComplete() {
                                                footerView.decrGoodCount();
                                                Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_TIDTAM_LIKE,
                                                        TRACE_PARAM_1_OFF, null);
                                                setResult(RESULT_OK, getIntent().putExtra("goodoff", true));
                                            }
                                        });
                                    }
                                    isRunning = false;
                                }
                            });
                }
            });
        }
    }

    /**
     * Asks for the opposite of mIsFavority. The callback acts only when the returned state
     * differs: it sets the "articleFav" result, records the trace and updates the menu bar.
     * mIsFavority itself changes only in initData and setFavorite.
     */
    public void voteFavorite() {
        if (!isRunningFav) {
            isRunningFav = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.nclick("appPdtil.favorite");
                    GaUtil.eventTrack(Constant.context, "favorite", "buttonTouch", "addFavorite", 1L);

                    // The 0 argument is passed through unchanged to ComicoUtil.setStateFavorite.
                    ComicoUtil.setStateFavorite(!mIsFavority, DetailMainDownloadActivity.this, 0, mToonId, new ComicoUtil.ReturnBooleanListener() {
                        @Override
                        public void returnValue(boolean favorite) {
                            if (mIsFavority != favorite) {
                                Intent mIntent = new Intent();
                                mIntent.putExtra("articleFav", favorite);
                                setResult(RESULT_OK, mIntent);
                                if (favorite) {
                                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_TIDTAM_FAVORITE,
                                            TRACE_PARAM_1_ON, null);
                                } else {
                                    Utils.ToastAnalyticTrace(TRACE_PARAM_EVENT, TRACE_PARAM_CODE_TIDTAM_FAVORITE,
                                            TRACE_PARAM_1_OFF, null);
                                }
                                mMenuView.setStateFavorite(favorite, true);
                            }
                            // Cleared whether or not the state changed, so a later tap can send
                            // another request.
                            isRunningFav = false;
                        }
                    });
                }
            });
        }
    }


}
