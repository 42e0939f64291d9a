/*
 * Downloads a chosen set of chapters of one title one after another and shows the progress as a
 * ring around the chapter thumbnail. Each chapter goes through three chained steps: fetch its
 * content list, fetch its detail JSON, then run DownloadFileAsync to save the thumbnail and every
 * content image in the background. When a chapter finishes, the task stores a download record and
 * the article and title data in the disk cache, advances currentArticleCount and starts the next
 * chapter. A failure at any step goes through showRetryDialog, which records the step in
 * currentStepDownload and can replay it after a delay. Cancelling sets a result, deletes the data
 * of the chapter in progress and finishes the activity.
 */
package com.pridalio.comico.th.ui.download.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melralin.local.dao.DownloadDao;
import com.melralin.local.entities.DownloadDBO;
import com.google.gson.GsonBuilder;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.common.ShareModelIPC;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.BaseActivity;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.data.ContentListVO;
import com.pridalio.comico.th.data.ContentVO;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.manager.ContentDownloadManager;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.ui.download.data.CacheDeleteChapterAsync;
import com.pridalio.comico.th.ui.download.data.DeleteListObject;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.DiskLruCache;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.NetworkStater;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;

import javax.annotation.Nullable;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class ArticleListDownloadingActivity extends BaseActivity implements View.OnClickListener, EventManager.EventListener {

    private ImageView mThumnail;
    private TextView mProgressTxt;
    private TextView mArticleNameTxt;
    private TextView mNowLoadingTxt;
    private TextView mDownloadCanceltext;
    private Handler mHandler;

    private DownloadFileAsync task;

    /**
     * Set on the UI thread by onDestroy and onCancelled, and polled by doInBackground before each
     * image and in its pause wait; once true the task returns 99998.
     */
    private boolean mIsCanceled = false;
    /**
     * True while the cancel confirmation dialog is open. Only the wait after the last image checks
     * it, so a chapter whose images are all fetched is not saved until the user answers.
     */
    private boolean mIsPaused = false;
    /**
     * True once a retry dialog has been shown for the step in currentStepDownload; the next
     * failure of that same step then gets the error dialog, which only offers cancelling.
     */
    private boolean wasShowRetryDialog;

    /**
     * Number of chapters selected, and the loop bound for downloadNextArticle.
     */
    private int lenghtArticleCount = 0;
    /**
     * Count of finished chapters, which is also the index into chapterIds of the chapter being
     * downloaded now.
     */
    private int currentArticleCount = 0;

    /**
     * Image count of the current chapter; it is the bound of the image loop and the divisor in
     * ProgressView.downloadContent.
     */
    private int lenghtContentCount = 0;
    private int currentContentCount = 0;

    /**
     * Resolved through Koin the first time getValue is called; that happens on the insert thread
     * in saveChapterToRealm.
     */
    private Lazy<DownloadDao> downloadDao = KoinJavaComponent.inject(DownloadDao.class);

    /**
     * Name of the first chapter that completes. It stays null until then and is passed to every
     * dialog and returned in the cancel result.
     */
    private String mChapterNameShowDialog;

    private ProgressView progressView;

    // save current data
    private JSONObject contentObj;
    /**
     * Together with contentObj, this keeps the inputs of the last step so that a delayed retry can
     * call the same step again.
     */
    private ContentListVO contentListVO;
    private BundleData bundleData;

    // step using for retry
    private int currentStepDownload;
    /**
     * currentStepDownload holds -1 when no step has failed, or one of these three values when a
     * step has; the retry runnable switches on it.
     */
    private static final int STEP_DOWNLOAD_CONTENT = 0x00;
    private static final int STEP_DOWNLOAD_CHAPTER_DETAIL = 0x01;
    private static final int STEP_DOWNLOAD_CHAPTER_IMAGES = 0x02;

    /**
     * Delay in milliseconds before a retried step runs.
     */
    final private static int TIME_DELAY_REFRESH = 2000;


    /**
     * Builds an intent with no extras. The title, the checked chapter ids and the favourite flag
     * travel through the ShareModelIPC store instead, so this must be used to start the activity
     * or getDataFromIntent will find nothing.
     */
    public static Intent createActivityIntent(Context packageContext, TitleDetail titleDetail, int[] checkedId, boolean isFavorite) {
        BundleData bundleData = new BundleData(
                titleDetail,
                checkedId,
                isFavorite
        );

        ShareModelIPC.getInstance().put(ShareModelIPC.ShareModelKey.ARTICLE_LIST_DOWNLOADING, bundleData);

        return new Intent(packageContext, ArticleListDownloadingActivity.class);
    }

    /**
     * @param activity which activity will get the data.
     * @return {@link BundleData} which contain data from {@link #createActivityIntent(Context, TitleDetail, int[], boolean)}
     */
    @Nullable
    public static BundleData getDataFromActivity(ArticleListDownloadingActivity activity) {
        return (BundleData) ShareModelIPC.getInstance()
                .getOrNull(ShareModelIPC.ShareModelKey.ARTICLE_LIST_DOWNLOADING);
    }

    @Override
    public void onClick(View v) {
        if (mDownloadCanceltext == v) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May call finish, but onCreate goes on, so the null check below keeps the views and the
        // download from starting.
        getDataFromIntent();

        mHandler = new Handler();

        if (bundleData != null) {
            // Sorts the array held by the bundle in place, so chapters download in ascending id
            // order and currentArticleCount indexes that order.
            Arrays.sort(bundleData.chapterIds);
            lenghtArticleCount = bundleData.chapterIds.length;

            // initView must run after lenghtArticleCount is set, because the ProgressView
            // constructor divides by it.
            initView();

            downloadNextArticle();
        }
    }

    private void getDataFromIntent() {
        bundleData = getDataFromActivity(this);

        if (bundleData == null) {
            ToastUtil.showShort(this, getString(R.string.error_default));

            finish();
        }
    }

    private void initView() {
        setContentView(R.layout.article_download_ing_layout);
        DisplayUtil.applyStatusBarTheme(this);

        RelativeLayout layout = findViewById(R.id.downloading_progress_layout);

        progressView = new ProgressView(this);

        layout.addView(progressView);

        mThumnail = findViewById(R.id.downloading_img);

        // Volume-level titles get the e-comic list thumbnail size instead of the layout default.
        if (DetailTypeUtil.getLevelType(bundleData.titleDetail.getLevel()) == EnumLevelType.VOLUME) {
            mThumnail.getLayoutParams().width = (int) getResources().getDimension(R.dimen.with_e_comic_list);
            mThumnail.getLayoutParams().height = (int) getResources().getDimension(R.dimen.height_e_comic_list);
        }

        mProgressTxt = findViewById(R.id.downloading_text);
        mArticleNameTxt = findViewById(R.id.article_name_text);
        mNowLoadingTxt = findViewById(R.id.downloading_now_text);
        mDownloadCanceltext = findViewById(R.id.download_cancel_text);
        mDownloadCanceltext.setOnClickListener(this);

        // Starts the counter at 0 of the total; downloadChapterImages updates it at the start of
        // each chapter.
        mProgressTxt.setText(getResources().getString(R.string.download_progress_text, 0, lenghtArticleCount));
    }

    /**
     * Looks in Realm for a record with the same user, title, chapter and content type. Only when
     * none exists does it build a DownloadDBO and insert it through DownloadDao on a new thread,
     * so downloading a chapter again adds no second row.
     */
    private void saveChapterToRealm(final int titleId, final String titleName, final int chapterId, final String mChapterName, final String mThumbnailChapterImageUrl, final String viewType, final int contentType, final int downloadDuration) {
        if (RealmController.getInstance().queryDownloadItem(Utils.getUserNo(), titleId, chapterId, contentType).size() <= 0) {
            new Thread(new Runnable() { //データベースの挿入はメインスレッド以外のスレッドで行う
                @Override
                public void run() {
                    // The id joins the three numbers as text; for titleId 12, chapterId 3 and
                    // contentType 1 it is "1231".
                    DownloadDBO dbo = new DownloadDBO(String.valueOf(titleId) + String.valueOf(chapterId) + contentType,
                            Utils.getUserNo(),
                            titleId,
                            titleName,
                            chapterId,
                            mChapterName,
                            mThumbnailChapterImageUrl,
                            viewType,
                            new Date(),
                            downloadDuration,
                            contentType,
                            false);

                    downloadDao.getValue().insertDownload(dbo);
                }
            }).start();
        }
    }

    /**
     * Called once from onCreate and then after each chapter is saved. With three chapters, indexes
     * 0, 1 and 2 are downloaded; when currentArticleCount reaches 3 the ring is filled and the
     * success dialog is shown.
     */
    private void downloadNextArticle() {
        if (lenghtArticleCount > currentArticleCount) {//Downloading . . .
            // Resets the retry state so that the first failure in a new chapter always offers a
            // retry.
            currentStepDownload = -1;
            downloadContentList();
        } else {//Download done
            mNowLoadingTxt.setVisibility(View.INVISIBLE);

            progressView.downloadComplete();

            PopupUtil.showDialog(ArticleListDownloadingActivity.this,
                    "download_success",
                    bundleData.chapterIds.length,
                    mChapterNameShowDialog,
                    view -> {
                        // RESULT_OK is set only from this success dialog; every cancel path sets
                        // RESULT_CANCELED or RESULT_FIRST_USER.
                        setResult(Activity.RESULT_OK);
                        finish();
                    });
        }
    }

    /**
     * Step one. If the device is offline or the title is missing, it fails with
     * STEP_DOWNLOAD_CONTENT; otherwise it requests the content list for the current chapter, and
     * the callback moves on to the detail step.
     */
    private void downloadContentList() {
        if (!Utils.isOnline()) {
            showRetryDialog(STEP_DOWNLOAD_CONTENT);
            return;
        }

        if (bundleData.titleDetail != null) {
            Utils.getContentList(bundleData.titleDetail.getId(),
                    bundleData.chapterIds[currentArticleCount],
                    new EventListener.BaseListener<ContentListVO>() {
                        @Override
                        public void onComplete(final ContentListVO contentListVO) {
                            downloadArticleDetail(contentListVO);
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            showRetryDialog(STEP_DOWNLOAD_CONTENT);
                        }
                    });
        } else {
            // A missing titleDetail ends here every time, so a retry hits the same branch and the
            // second failure escalates to the error dialog.
            showRetryDialog(STEP_DOWNLOAD_CONTENT);
        }
    }

    /**
     * Step two. contentListVO is stored before the online check, so a retry from the offline
     * branch still has the list to pass back in.
     */
    private void downloadArticleDetail(final ContentListVO contentListVO) {
        this.contentListVO = contentListVO;

        if (!Utils.isOnline()) {
            showRetryDialog(STEP_DOWNLOAD_CHAPTER_DETAIL);
            return;
        }

        Utils.getArticleDetailInfo(bundleData.titleDetail.getId(),
                bundleData.chapterIds[currentArticleCount],
                new EventListener.BaseListener<JSONObject>() {
                    @Override
                    public void onComplete(JSONObject obj) {
                        downloadChapterImages(obj, contentListVO);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        showRetryDialog(STEP_DOWNLOAD_CHAPTER_DETAIL);
                    }
                });
    }

    /**
     * Step three. The detail JSON and the content list are stored first so that a retry of
     * STEP_DOWNLOAD_CHAPTER_IMAGES re-enters here with them. A detail response without a "data"
     * object is treated as a failed detail step.
     */
    private void downloadChapterImages(JSONObject obj, ContentListVO contentListVO) {
        this.contentListVO = contentListVO;
        this.contentObj = obj;

        JSONObject article;
        try {
            article = obj.getJSONObject("data");
            // The text update is posted with runOnUiThread, so it runs on the UI thread whichever
            // thread calls this method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressTxt.setText(getResources().getString(R.string.download_progress_text, currentArticleCount, lenghtArticleCount));
                }
            });

            // Must be set before the task starts, because both the image loop and the ring
            // arithmetic read it.
            lenghtContentCount = contentListVO.getContentVOAll().length;
            // Moves the base of the ring to the share of the chapters already finished.
            progressView.downloadArticle();

            task = new DownloadFileAsync(article, bundleData.titleDetail, contentListVO);

            // Runs on the shared thread pool rather than the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

            // Publishes the title and chapter being downloaded through static fields of Constant.
            Constant.indexTitle = bundleData.titleDetail.getId();
            Constant.indexArticle = bundleData.chapterIds[currentArticleCount];
        } catch (JSONException e1) {
            e1.printStackTrace();
            showRetryDialog(STEP_DOWNLOAD_CHAPTER_DETAIL);
        }
    }

    /**
     * A failure at a new step clears wasShowRetryDialog, so it gets the "DOWNLOAD_RETRY" dialog.
     * For example, if the detail step fails and is retried, and fails again before anything resets
     * currentStepDownload, the "download_error" dialog appears, and both of its buttons cancel
     * with RESULT_FIRST_USER.
     */
    private void showRetryDialog(int step) {
        if (currentStepDownload != step) {
            currentStepDownload = step;
            wasShowRetryDialog = false;
        }

        // Copied into a local because the field is set to true right after the dialog is shown,
        // and the lambda needs the value as it was when the dialog opened.
        boolean wasShowRetry = wasShowRetryDialog;
        String textStyle = !wasShowRetry ? "DOWNLOAD_RETRY" : "download_error";

        PopupUtil.showDialog(ArticleListDownloadingActivity.this,
                textStyle,
                bundleData.chapterIds.length,
                mChapterNameShowDialog,
                view -> {// YES
                    if (wasShowRetry) {
                        cancelDownloadProcess(false);
                    } else {
                        // retry the failed step after a delay
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reads currentStepDownload when the runnable runs, two seconds
                                // later, not when the dialog was shown; a value of -1 matches no
                                // case and nothing is retried.
                                switch (currentStepDownload) {
                                    case STEP_DOWNLOAD_CHAPTER_IMAGES:
                                        downloadChapterImages(contentObj, contentListVO);
                                        break;
                                    case STEP_DOWNLOAD_CHAPTER_DETAIL:
                                        downloadArticleDetail(contentListVO);
                                        break;
                                    case STEP_DOWNLOAD_CONTENT:
                                        downloadContentList();
                                        break;
                                }
                            }
                        }, TIME_DELAY_REFRESH);
                    }
                },
                view -> {// NO
                    cancelDownloadProcess(false);
                });
        // Set after showing, so the next failure of this same step escalates.
        wasShowRetryDialog = true;
    }

    @Override
    public void onBackPressed() {
        // Only the wait after the last image checks this flag; images still being fetched keep
        // downloading while the dialog is open.
        mIsPaused = true;

        PopupUtil.showDialog(ArticleListDownloadingActivity.this,
                "download_canceling", view -> {// YES
                    cancelDownloadProcess(true);
                },
                view -> {// NO
                    // Choosing NO lets a task waiting after its last image go on to save the
                    // chapter.
                    mIsPaused = false;
                });
    }

    /**
     * The result carries CHAPTER_COUNT, the number of chapters already finished, and the first
     * chapter's name. A cancel chosen by the user logs an analytics event and returns
     * RESULT_CANCELED; a cancel that follows a failure returns RESULT_FIRST_USER. Both then delete
     * the current chapter's data and finish, and onDestroy stops the task.
     */
    private void cancelDownloadProcess(boolean isCanceled) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("CHAPTER_COUNT", currentArticleCount);
        returnIntent.putExtra("CHAPTER_NAME", mChapterNameShowDialog);

        if (isCanceled) {
            Utils.ToastAnalyticTrace("AOS_CLK_DL", "STOPDOWNLOAD");
            setResult(Activity.RESULT_CANCELED, returnIntent);
        } else {
            setResult(Activity.RESULT_FIRST_USER, returnIntent);
        }

        deleteDataWhenCancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending retry runnable, so no step starts again after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (task != null) {
            // cancel(true) interrupts the worker thread, and mIsCanceled also stops the image loop
            // at its next check.
            task.cancel(true);
            mIsCanceled = true;
        }

        super.onDestroy();
    }

    /**
     * Describes only the chapter at currentArticleCount, the one still in progress; for example,
     * cancelling during the second of three chapters selects chapterIds[1]. It returns null once
     * every chapter is finished or when there is no title, so finished chapters are never deleted.
     */
    private DeleteListObject getCheckArticleList() {
        // Create object that contain delete chapter data
        if (currentArticleCount < bundleData.chapterIds.length && bundleData.titleDetail != null) {
            DeleteListObject deleteListObject = new DeleteListObject(1);

            deleteListObject.getCheckedArticle()[0] = bundleData.chapterIds[currentArticleCount];
            deleteListObject.getCheckedTitle()[0] = bundleData.titleDetail.getId();
            deleteListObject.getContentType()[0] = DetailTypeUtil.getContentType(bundleData.titleDetail.getLevel(), bundleData.titleDetail.get_type());

            return deleteListObject;
        } else {
            return null;
        }
    }

    /**
     * Removes the Realm record for the selected chapter, then clears its cached files on the
     * thread pool.
     */
    private void deleteDataWhenCancel() {
        DeleteListObject data = getCheckArticleList();

        if (data != null) {
            for (int i = 0, size = data.getCheckedTitle().length; i < size; i++) {
                RealmController.getInstance().deleteDownloadItem(Utils.getUserNo(), data.getCheckedTitle()[i], data.getCheckedArticle()[i], data.getContentType()[i]);
            }

            // Delete all chapter cache
            new CacheDeleteChapterAsync(getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
        }
    }

    /**
     * Returns the chapter id on success, 99997 for a network or any other failure, or 99998 when
     * cancelled; onPostExecute branches on that value.
     */
    private class DownloadFileAsync extends AsyncTask<Void, Integer, Integer> {
        JSONObject data;
        TitleDetail titleDetailModel;
        ContentListVO contentListVO;

        DownloadFileAsync(JSONObject data, TitleDetail titleDetailModel, ContentListVO contentListVO) {
            this.data = data;
            this.titleDetailModel = titleDetailModel;
            this.contentListVO = contentListVO;
        }

        @Override
        protected void onCancelled() {
            mIsCanceled = true;
            super.onCancelled();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {
                int chapterId = data.getInt("id");

                // The thumbnail is saved under the name "-1", before the images, which are saved
                // as "0" to "n-1" by their index.
                URL thumbnailUrl = new URL(data.optString("thumbnailImageUrl"));
                int contentType = DetailTypeUtil.getContentType(titleDetailModel.getLevel(), titleDetailModel.get_type());

                ContentDownloadManager.instance.contentDownLoad(thumbnailUrl, String.valueOf(-1), titleDetailModel.getId(), chapterId, contentType);

                // Checks the network and the cancel flag before each image, so a drop or a cancel
                // stops between files rather than partway through one.
                for (int i = 0; i < lenghtContentCount; i++) {
                    if (!NetworkStater.getInstance(getApplication()).isNetworkConnected()) {
                        return 99997; /* ERROR_NETWORK */
                    }
                    if (mIsCanceled) {
                        return 99998; /* ERROR_CANCELED */
                    }

                    // Clearing the step on each image means that, once images are flowing, a later
                    // failure is treated as new and gets a fresh retry.
                    currentStepDownload = -1;

                    URL contentUrl = new URL(contentListVO.getContentVOAll()[i].pathImage);

                    ContentDownloadManager.instance.contentDownLoad(contentUrl, String.valueOf(i), titleDetailModel.getId(), chapterId, contentType);
                    currentContentCount = i;
                    // Reports the index of the image just saved; onProgressUpdate uses it on the
                    // UI thread.
                    publishProgress(i);
                }
                while (mIsPaused && !mIsCanceled) {
                    try {
                        Thread.sleep(1000);//wait while paused
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                return chapterId;
            } catch (Exception e) {
                return 99997; /* ERROR_NETWORK */
            }
        }

        @Override
        protected void onPostExecute(Integer result) {

            // Skips all result handling, including saving, when the activity is already finishing.
            if (!isFinishing()) {
                switch (result) {
                    case 99998: /* ERROR_CANCELED */
                        cancel(true);
                        break;
                    case 99997: /* ERROR_NETWORK */
                        try {
                            // The dialog can fail with BadTokenException if the window has been
                            // removed; the failure is ignored.
                            showRetryDialog(STEP_DOWNLOAD_CHAPTER_IMAGES);
                        } catch (WindowManager.BadTokenException ex) {
                            // the activity window is no longer valid
                        }
                        break;
                    default: // IMAGES download complete
                        try {
                            String thumbnailUrl = data.optString("thumbnailImageUrl");
                            int contentType = DetailTypeUtil.getContentType(titleDetailModel.getLevel(), titleDetailModel.get_type());
                            // The record is written only after every image has been fetched and
                            // any pause has ended.
                            saveChapterToRealm(
                                    titleDetailModel.getId(),
                                    titleDetailModel.getName(),
                                    data.getInt("id"),
                                    data.getString("name"),
                                    thumbnailUrl,
                                    data.getString("viewType"),
                                    contentType,
                                    data.getInt("downloadDuration"));

                            // The first content item's chapter id chooses the cache directory; an
                            // empty content list throws here and falls through to the retry
                            // dialog.
                            ContentVO firstData = contentListVO.getContentVOAll()[0];

                            //ダウンロードされたチャプターをdiskLruCacheに保存
                            File parentDir = DiskLruCache.getDiskCacheDir(titleDetailModel.getId(), firstData.getChapterId(), contentType);
                            // The article JSON is stored as ".article" inside the chapter's cache
                            // directory.
                            File dirData = new File(parentDir, ".article");

                            ArticleVO articleVO = ArticleVO.newInstance(data.toString(), contentType);

                            CacheManager.write(dirData, articleVO.toDataString());

                            //ダウンロードされたチャプターに関するtitleDetailをdiskLruCacheに保存
                            if (titleDetailModel != null) {
                                File titleDetailDir = DiskLruCache.getDiskCacheDir(titleDetailModel.getId(), firstData.getChapterId(), contentType);
                                // ".title" is written one level above the chapter directory, with
                                // the favourite flag from the bundle applied before the
                                // TitleDetail is serialised by Gson.
                                File dirTitleDetail = new File(titleDetailDir.getParentFile(), ".title");

                                titleDetailModel.setFavorite(bundleData.isFavorite);

                                CacheManager.write(dirTitleDetail, new GsonBuilder().create().toJson(titleDetailModel, TitleDetail.class));
                            }

                            // The download log is sent with a listener that overrides nothing.
                            Utils.sendLogDownloadChapter(titleDetailModel.getId(), firstData.getChapterId(), new EventListener.BaseListener<JSONObject>() {
                            });

                            // Incremented only after the saves succeed, so cancelling after this
                            // point selects the next chapter for deletion, not the one just
                            // stored.
                            currentArticleCount++;

                            // Only the first finished chapter's name is kept for the dialogs and
                            // the result.
                            if (currentArticleCount == 1) {
                                try {
                                    mChapterNameShowDialog = data.getString("name");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The break skips downloadNextArticle, so the chain stops here until
                            // the retry dialog restarts the images step.
                            showRetryDialog(STEP_DOWNLOAD_CHAPTER_IMAGES);
                            break;
                        }
                        // Outside the try; reached only when saving this chapter succeeded.
                        downloadNextArticle();
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            if (!isFinishing()) {
                String thumbnail;

                if (DetailTypeUtil.getLevelType(titleDetailModel.getLevel()) == EnumLevelType.VOLUME) {
                    thumbnail = data.optString("thumbnailImageVerticalUrl");
                } else {
                    thumbnail = data.optString("thumbnailImageUrl");
                }

                if (values[0] == 0) {
                    ImageLoader.getInstance().load(thumbnail, mThumnail);
                    mArticleNameTxt.setText(data.optString("name"));
                }

                mNowLoadingTxt.setVisibility(mNowLoadingTxt.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);

                progressView.downloadContent(values[0]);
            }
        }
    }

    @Override
    public void onListener(String type, EventManager.EventObject obj) {
    }

    /**
     * Holds the data passed from createActivityIntent through ShareModelIPC: the title, the
     * chapter ids to download and the favourite flag written into the cached title.
     */
    static class BundleData {
        private final TitleDetail titleDetail;
        private final int[] chapterIds;
        private final boolean isFavorite;

        BundleData(
                TitleDetail titleDetail,
                int[] chapterIds,
                boolean isFavorite) {
            this.titleDetail = titleDetail;
            this.chapterIds = chapterIds;
            this.isFavorite = isFavorite;
        }
    }

    /**
     * Draws a gray circle and, over it, a coloured arc that starts at the top (-90 degrees) and
     * sweeps clockwise by drawContentValueProgress degrees, from 0 to 360.
     */
    class ProgressView extends View {

        private int completeContentValue = 0;
        private int drawContentValue = 0;
        private int drawContentValueProgress = 0;

        private boolean enableDraw = false;

        private Paint paintPathBackground;
        private Paint paintPathArticle;
        private Paint paintPathContent;

        private int startValue = -90;
        private int maxValue = 360;
        private int drawPadding = 20;
        private int drawSize = 0;

        private int drawX = 0;
        private int drawY = 0;

        private RectF drawArcRect = new RectF();

        public ProgressView(Context context) {
            super(context);

            this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            paintPathBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintPathBackground.setStyle(Paint.Style.STROKE);
            paintPathBackground.setStrokeWidth(12.0f);
            paintPathBackground.setColor(Color.GRAY);

            paintPathArticle = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintPathArticle.setStyle(Paint.Style.STROKE);
            paintPathArticle.setStrokeWidth(24.0f);
            paintPathArticle.setColor(ContextCompat.getColor(getContext(), R.color.comico_alpha));
            paintPathArticle.setStrokeCap(Paint.Cap.ROUND);
            paintPathArticle.setStrokeJoin(Paint.Join.ROUND);

            paintPathContent = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintPathContent.setStyle(Paint.Style.STROKE);
            paintPathContent.setStrokeWidth(24.0f);
            paintPathContent.setColor(ContextCompat.getColor(getContext(), R.color.primary));
            paintPathContent.setStrokeCap(Paint.Cap.ROUND);
            paintPathContent.setStrokeJoin(Paint.Join.ROUND);

            // Each chapter's share of the ring, using integer division; with 7 chapters each gets
            // 51 degrees, so the ring reaches 357 until downloadComplete sets it to 360. It needs
            // lenghtArticleCount set and non-zero before construction.
            completeContentValue = maxValue / lenghtArticleCount;
        }

        public void downloadArticle() {
            // Sets the base angle to the finished chapters; with 4 chapters and one done, that is
            // 90 degrees.
            drawContentValue = completeContentValue * currentArticleCount;
        }

        public void downloadContent(final int currentContent) {
            // With a 90-degree base and a share of 90, image 4 of 10 gives 90 + 4*90/10 = 126
            // degrees; the last image (index 9) reaches 171, and the next chapter's base jumps to
            // 180.
            drawContentValueProgress = drawContentValue + (currentContent * completeContentValue) / lenghtContentCount;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            });
        }

        public void downloadComplete() {
            drawContentValueProgress = maxValue;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The geometry is computed only once, on the first draw that has a non-zero measured
            // size; until then nothing is drawn.
            if (enableDraw) {

                canvas.drawCircle(drawX, drawY, drawSize / 2, paintPathBackground);

                canvas.drawArc(drawArcRect, startValue, drawContentValueProgress, false, paintPathContent);
            } else {
                if (getMeasuredWidth() * getMeasuredHeight() > 0) {

                    // Only the width is used. For a width of 400 the centre is (200, 200), the arc
                    // rectangle is (20, 20, 380, 380) and the circle's diameter is 360, so circle
                    // and arc are concentric.
                    drawSize = getMeasuredWidth();
                    drawX = drawY = drawSize / 2;

                    drawSize -= drawPadding;

                    drawArcRect.set(drawPadding, drawPadding, drawSize, drawSize);

                    drawSize -= drawPadding;

                    enableDraw = true;

                    // Redraws at once with the new geometry, so the ring appears without waiting
                    // for another progress update.
                    invalidate();
                }
            }
        }
    }

}
