/*
 * Loads one episode for the detail screen and turns it into views inside a layout. A load call
 * records the toon id and sequence, then one of four request chains fetches the content list, the
 * article detail JSON and the first comment page through Utils, merges them into one content
 * object, appends it through detailContentProvider and adds its views. Start, completion and
 * failure go to the ToonDownloadListener, so setDownloadListener must be called before any load.
 * The optimised chain sends its three requests at once and parks whichever answer comes early in
 * the pending fields until the others arrive. Animation episodes report completion only once
 * enough effect views say they are ready.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.AnimationContentListVO;
import com.pridalio.comico.th.data.AnimationContentVO;
import com.pridalio.comico.th.data.CommentListVO;
import com.pridalio.comico.th.data.ContentListVO;
import com.pridalio.comico.th.ui.detailview.listener.ToonContentDownloadListener;
import com.pridalio.comico.th.ui.detailview.listener.ToonDownloadListener;
import com.pridalio.comico.th.ui.detailview.listener.ToonScrollListener;
import com.pridalio.comico.th.ui.detailview.ui.BaseDetailEffectItemLayout;
import com.pridalio.comico.th.ui.detailview.ui.DetailMainActivity;
import com.pridalio.comico.th.utils.ProfilingUtils;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailToonProvider {
    private DetailContentProvider detailContentProvider;			// 이미지 영역의 프로바이더 전용 계층
    public static final int PAGE_DOWNLOAD_CURRENT = 0, PAGE_DOWNLOAD_PRIVIOUS = 1, PAGE_DOWNLOAD_NEXT = 2;

    private int currentToonId = -1;             // 현재 출력되어 있는 컨텐츠의 TOON ID
    private int currentSequence = -1;           // 현재 출력되어 있는 컨텐츠의 SEQ 번호
    /**
     * Set to -1 by clearLayout and to 0 by a load, then replaced by the index that
     * detailContentProvider returns when content is added; onDownloadComplete receives this value.
     */
    private int currentContent = -1;           // 출력된 컨텐츠의 인덱스
    /**
     * 0 for image content (loadCurrent), 1 for animation content (loadCurrentAnimation);
     * requestAgain picks its retry path from it.
     */
    private int currentContentType;              // 현재 컨텐츠 타입
    private int currentScrollY = 0;
    private String currentTitleName = null;
    private int currentTitleContentType = -1;

    /**
     * Only processArticleDetailData sets this true; the optimised comment callback reads it to
     * decide between processing comments now and parking them.
     */
    private boolean mIsProcessArticleDetailCompleted;

    /**
     * These three hold the arguments of the latest request so that requestAgain can repeat it;
     * before any request they are 0.
     */
    private int mLastToonId;
    private int mLastSequence;
    private int mLastDirection;
    /**
     * Like count from the last article-detail parse; it is copied into goodcount just before
     * content is added, so a failed parse leaves the previous load's value.
     */
    private long mArticleGoodCount = 0;
    private long mTotalSize = 0;

    /**
     * Null until the first content is added, so getContentView returns null and getHeight cannot
     * be used before then; every add points it at detailViewLayout.
     */
    private DetailContentsViewLayout viewLayout;
    private DetailContentsViewLayout detailViewLayout;            // 이미지 출력을 관리하는 레이어의 뷰
    private DetailContentsWebViewLayout detailWebViewLayout;            // 이미지 출력을 관리하는 레이어의 뷰

    private Context mContext;
    private boolean currentContentAnimation;
    /**
     * The three lists are rebuilt on each animation add; before that the getters return null.
     */
    private ArrayList<DetailMovieView> mDetailMovieViewList;
    private ArrayList<IDetailImageView> mDetailImageViewList;
    private ArrayList<BaseDetailEffectItemLayout> mDetailEffectViewList;

    private ToonDownloadListener mListener;
    /**
     * Pending state of the optimised chain: the article JSON that came before the content list,
     * the content being built, and comments that came before the article was processed.
     */
    private JSONObject mPendingArticleDetailJson;
    private ContentListVO mTempContentListVO;
    private CommentListVO mPendingCommentList;

    /**
     * The context is cast to DetailMainActivity when article detail is parsed and to Activity when
     * a chain closes the screen, so it must be a DetailMainActivity.
     */
    public DetailToonProvider(Context context) {
        detailContentProvider = new DetailContentProvider();

        this.detailViewLayout = new DetailContentsViewLayout(context);
        this.detailWebViewLayout = new DetailContentsWebViewLayout(context);

        mContext = context;
    }

    public void setDownloadListener(ToonDownloadListener listner) {
        this.mListener = listner;
    }

    public void setContentDownloadListener(ToonContentDownloadListener contentListener) {
        // Only the image layout receives the content listener.
        detailViewLayout.setContentListener(contentListener);
    }

    public void setImageDownloadListener(ToonScrollListener imageListener) {
        detailViewLayout.setListener(imageListener);
        detailWebViewLayout.setListener(imageListener);
    }

    /**
     * 저장되어 있는 모든 컨텐츠의 이미지를 삭제하고 초기화한다. (Provider)
     */
    public void clearData() {
        // Layouts keep their views; clearLayout must also be called for a full reset.
        detailContentProvider.clearAll();
    }

    /**
     * 현재 사용되고 있는 레이아웃의 컨텐츠를 삭제하고 초기화한다. (! Provider)
     */
    public void clearLayout() {
        detailViewLayout.clearImageViewAll();
        detailWebViewLayout.clearImageViewAll();

        currentToonId = -1;
        currentSequence = -1;
        currentContent = -1;
        currentScrollY = 0;
    }

    public void setScrollChange(final int scrollY) {
        this.currentScrollY = scrollY;
        // Only the image layout loads images on scroll; the web layout does not.
        detailViewLayout.loadImageOnScroll(currentScrollY);
    }

    /**
     * 현재까지 저장된 컨텐츠를 뷰레이어에 추가한다.
     *
     * @param content
     */
    private void addNextContents(ContentListVO content) {
        viewLayout = detailViewLayout;

        // The returned index selects the image provider whose images are added next.
        currentContent = detailContentProvider.addContentToTail(content);

        viewLayout.addImageView(detailContentProvider.getImageProvider(currentContent));
        viewLayout.setCurrentContentType(currentContentType);
    }

    /**
     * 현재까지 저장된 animation 컨텐츠를 뷰레이어에 추가한다.
     *
     * @param content
     */
    private void addNextAnimationContents(AnimationContentListVO content) {
        viewLayout = detailViewLayout;

        viewLayout.setBackgroundColor(ContextCompat.getColor(viewLayout.getContext(), R.color.black));
        currentContent = detailContentProvider.addAnimationContentToTail(content);
        viewLayout.setCurrentContentType(currentContentType);

        // New lists replace the old ones, so lists that callers got earlier from the getters are
        // not updated.
        mDetailMovieViewList = new ArrayList<>();
        mDetailImageViewList = new ArrayList<>();
        mDetailEffectViewList = new ArrayList<>();

        AnimationContentVO[] list = content.getContentVOAll();
        IDetailImageView itemView;
        for (int i = 0; i < list.length; i++) {
            AnimationContentVO contentVO = list[i];
            if (contentVO == null)
                continue;

            itemView = null;
            // 0: image, 1: animation, 2: movie, 3: media
            switch (contentVO.getContentType()) {
                case 0:
                    itemView = new DetailImageView(mContext, contentVO);
                    break;
                case 1:
                    itemView = new DetailAnimationImageView(mContext, contentVO);
                    // Types 1 to 3 join the effect list that setAnimationDetailImage checks; plain
                    // images (type 0) never hold up completion.
                    mDetailEffectViewList.add((DetailAnimationImageView) itemView);
                    break;
                case 2:
                    // Movie views also go to the movie list and receive this provider.
                    itemView = new DetailMovieView(mContext, contentVO);
                    mDetailEffectViewList.add((DetailMovieView) itemView);
                    mDetailMovieViewList.add((DetailMovieView) itemView);
                    ((DetailMovieView) itemView).setToonProvider(this);
                    break;
                case 3:
                    itemView = new DetailMediaView(mContext, contentVO);
                    mDetailEffectViewList.add((DetailMediaView) itemView);
                    break;
                default:
                    break;
            }

            // An unknown content type produces no view.
            if (itemView != null) {
                viewLayout.addView((View) itemView);
            }

            // A null view for an unknown type is still added, but null array entries were skipped
            // earlier, so indexes match the source array only when it has no null entries.
            mDetailImageViewList.add(itemView);
        }

        // The first pass starts preparing views and may report completion right away.
        setAnimationDetailImage();
    }

    /**
     * Counts ready effect views and starts ready() on waiting ones, then reports completion when
     * at least min(list size, 6) views are ready and no waiting view needs a download. For
     * example, with 8 effect views, 6 ready and 2 waiting that need no download, 6 >= 6 holds and
     * completion is sent. With no effect views the check is 0 >= 0, so completion is sent at once.
     * Each call that meets the condition reports again.
     */
    synchronized public void setAnimationDetailImage() {

        int readyCheckCount = 0;
        int syncCheckCount = 0;

        boolean isRequiredDownload = true;

        for (BaseDetailEffectItemLayout eachView : mDetailEffectViewList) {
            if (eachView.isReady) {
                readyCheckCount++;
            } else {
                syncCheckCount++;
                // The local flag reads inverted: it stays true only while no waiting view has
                // isRequiredDownload set.
                if (eachView.isRequiredDownload) {
                    isRequiredDownload = false;
                }

                // Only the first three waiting views in list order are considered. Those already
                // reading are skipped but still counted, so with 5 waiting views, ready() is
                // called on at most views 1 to 3.
                if (syncCheckCount <= 3 && !eachView.isReading) {
                    eachView.ready(DetailToonProvider.this);
                }
            }
        }

        // 최대 6개까지만 준비 완료를 확인한다
        int checkCount = mDetailEffectViewList.size();
        if (checkCount > 6) {
            checkCount = 6;
        }

        DebugLog.v("!!!! isRequiredDownload", isRequiredDownload, readyCheckCount);


        if (readyCheckCount >= checkCount &&
                isRequiredDownload) {
            // currentContent here is the index set by addNextAnimationContents.
            mListener.onDownloadComplete(currentContent);
        }
    }

    public void reloadFailedImages() {
        detailViewLayout.reloadFailedImages();
    }

    public boolean hasNext() {
        return detailContentProvider.hasNext();

    }

    public String getCurrentTitleName() {
        return currentTitleName;
    }

    public void setCurrentTitleName(String currentTitleName) {
        this.currentTitleName = currentTitleName;
    }

    public void setCurrentTitleContentType(int currentTitleContentType) {
        this.currentTitleContentType = currentTitleContentType;
    }

    public int getCurrentTitleContentType() {
        return currentTitleContentType;
    }


    /*****************************************************************************************
     * Contents Getter
     */

    public DetailImageProvider getContent(int position) {
        return detailContentProvider.getImageProvider(position);
    }

    public DetailContentsViewLayout getContentView() {
        return viewLayout;
    }

    public int getHeight() {
        return viewLayout.getHeight();
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public ArrayList<DetailMovieView> getMovieViewList() {
        return mDetailMovieViewList;
    }

    public ArrayList<BaseDetailEffectItemLayout> getEffectLayoutList() {
        return mDetailEffectViewList;
    }

    public boolean hasCurrentToonEffect() {
        return currentContentAnimation;
    }

    /*****************************************************************************************
     * Rest API Channel
     */

    /**
     * 새로운 컨텐츠를 로딩한다.
     *
     * @param toon_id
     * @param sequence
     */
    public void loadCurrent(int toon_id, int sequence, boolean isDownloaded, ContentListVO contentListVO, boolean isFav) {
        currentToonId = toon_id;
        currentSequence = sequence;
        currentContent = 0;
        currentContentType = 0;
        // A global counter that goes up once per load call.
        Constant.detailSNSDialogShowCount++;
        // Already downloaded content skips the content-list request. Otherwise the parallel chain
        // is used only when the top activity is a DetailMainActivity, and the sequential chain is
        // used in all other cases. currentContent, 0 here, is passed as the direction argument.
        if (isDownloaded) {
            requestContentListOptimisedDownloaded(currentToonId, currentSequence, currentContent, contentListVO, isFav);
        } else {
            if(Constant.topActivity instanceof DetailMainActivity) {
                requestContentListOptimised(currentToonId, currentSequence, currentContent);
            }else {
                requestContentList(currentToonId, currentSequence, currentContent);
            }
        }
    }

    public void loadCurrentAnimation(int toon_id, int sequence) {
        currentToonId = toon_id;
        currentSequence = sequence;
        currentContent = 0;
        currentContentType = 1;
        Constant.detailSNSDialogShowCount++;
        requestContentAnimationList(currentToonId, currentSequence, currentContent);
    }

    /**
     * 컨텐츠를 다시 로드한다.
     */
    public void requestAgain() {
        // Type 0 always retries through requestContentList, even when the first load used the
        // optimised or downloaded chain.
        switch (currentContentType) {
            case 0:
                requestContentList(mLastToonId, mLastSequence, mLastDirection);
                break;
            case 1:
                requestContentAnimationList(mLastToonId, mLastSequence, mLastDirection);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the requests one after another: content list, then article detail, then comments, then
     * add. Failures of the article detail request and bad article JSON still go on to the comment
     * request.
     */
    private void requestContentList(final int toonId, final int sequence, final int direction) {

        ProfilingUtils.log("DetailToolProvider requestContentList begins");

        // 컨텐츠 로드가 시작되었다고 알리기
        mListener.onDownloadStart();

        mLastToonId = toonId;
        mLastSequence = sequence;
        mLastDirection = direction;

        Utils.getContentList(toonId, sequence, new EventListener.EventGetContentListener() {
            // Shared by the nested callbacks below; it is set before either of them runs.
            ContentListVO mContentListVO;

            @Override
            public void onComplete(ContentListVO contentListVO) {
                mContentListVO = contentListVO;
                mContentListVO.articleNo = sequence;
                mTotalSize = contentListVO.getTotalContentSize();

                Utils.getArticleDetailInfo(toonId, sequence, new EventListener.EventGetJSONListener() {

                    @Override
                    public void onComplete(JSONObject obj) {
                        try {
                            JSONObject articleObj = obj.getJSONObject("data");
                            // getJSONObject, getBoolean and getLong throw when their key is
                            // missing, and the fields after the failing call then keep their old
                            // values.
                            mContentListVO.enableSetGood = !articleObj.getBoolean("isLike");
                            mContentListVO.goodcount = articleObj.getLong("likeCount");
                            mContentListVO.title = articleObj.optString("titleName", "");
                            mContentListVO.titleNo = articleObj.optInt("titleId", 0);
                            mContentListVO.authorName = articleObj.optString("author", "");
                            mContentListVO.authorComment = articleObj.optString("authorComment");
                            mContentListVO.authorImageURL = articleObj.optString("authorThumbnailImageUrl");
                            mContentListVO.article = articleObj.optString("name", "");
                            mArticleGoodCount = mContentListVO.goodcount;

                            ((DetailMainActivity) mContext).updateFavoriteStatus(articleObj.optBoolean("isFavorite", false));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Comments are fetched whether or not the parse succeeded.
                        handleComment();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        handleComment();
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // Error codes other than -1 and 0 close the activity; -1 or 0 reports a failure,
                // which allows requestAgain.
                if (code != -1 && code != 0) {
                    ((Activity) mContext).finish();
                } else {
                    mListener.onDownloadFail();
                }
            }

            private void handleComment(){
                // Requests the first comment page.
                Utils.getCommentGoodCntSortList(toonId, sequence, 1, new EventListener.EventGetCommentListener() {

                    public void onComplete(final CommentListVO commentVO) {

                        // A server-error comment list leaves the comments unchanged, but the
                        // content is still added.
                        if (!commentVO.isServerError()) {
                            mContentListVO.updateComments(commentVO);
                        }


                        // When the content list itself reports a server error, neither completion
                        // nor failure is sent here.
                        if (mContentListVO != null && !mContentListVO.isServerError()) {
                            mContentListVO.goodcount = mArticleGoodCount;
                            addNextContents(mContentListVO);

                            mListener.onDownloadComplete(currentContent);
                        }
                    }

                    public void onError(int code, String msg) {
                        mListener.onDownloadFail();
                    }
                });
            }

        });
    }

    /**
     * Sends the content list, article detail and comment requests together. The article JSON waits
     * for the content list, and the comments wait until the article has been processed.
     * processCommentListData finishes the load whichever order the answers come in.
     */
    private synchronized void requestContentListOptimised(final int toonId, final int sequence, final int direction) {

        // Clearing state first keeps leftovers from an earlier load out of this one.
        mIsProcessArticleDetailCompleted = false;
        mPendingArticleDetailJson = null;
        mTempContentListVO = null;
        mPendingCommentList = null;

        mListener.onDownloadStart();

        mLastToonId = toonId;
        mLastSequence = sequence;
        mLastDirection = direction;


        Utils.getContentList(toonId, sequence, new EventListener.EventGetContentListener() {

            @Override
            public void onComplete(ContentListVO contentListVO) {
                mTempContentListVO = contentListVO;
                mTempContentListVO.articleNo = sequence;
                mTotalSize = contentListVO.getTotalContentSize();

                // Article detail came first and was parked; process it now that there is content
                // to fill.
                if (mPendingArticleDetailJson != null) {
                    processArticleDetailData(mPendingArticleDetailJson);
                }
            }

            @Override
            public void onError(int code, String msg) {
                mListener.onDownloadFail();
            }
        });

        Utils.getArticleDetailInfo(toonId, sequence, new EventListener.EventGetJSONListener() {
            @Override
            public void onError(int code, String msg) {
                mListener.onDownloadFail();
                mTempContentListVO = null;

            }

            @Override
            public void onComplete(JSONObject obj) {
                // No content yet: park the JSON for the content callback.
                if (mTempContentListVO == null) {
                    mPendingArticleDetailJson = obj;
                } else {
                    processArticleDetailData(obj);
                }

            }
        });

        Utils.getCommentGoodCntSortList(toonId, sequence, 1, new EventListener.EventGetCommentListener() {
            @Override
            public void onComplete(CommentListVO commentVO) {
                // Comments are used only after the article is processed; otherwise
                // processArticleDetailData picks them up from the parked field.
                if (mIsProcessArticleDetailCompleted && mTempContentListVO != null) {
                    processCommentListData(commentVO);
                } else {
                    mPendingCommentList = commentVO;
                }
            }

            @Override
            public void onError(int code, String msg) {
                mListener.onDownloadFail();
                mPendingArticleDetailJson = null;
                mTempContentListVO = null;

            }
        });
    }

    /**
     * Content is already supplied, so it is added right away with an empty comment list, and
     * comments are fetched afterwards only when online. goodcount is taken from mArticleGoodCount,
     * which holds whatever the last article-detail parse stored.
     */
    public synchronized void requestContentListOptimisedDownloaded(final int toonId, final int sequence, final int direction, ContentListVO contentListVO, boolean isFav) {

        mIsProcessArticleDetailCompleted = false;
        mListener.onDownloadStart();
        mLastToonId = toonId;
        mLastSequence = sequence;
        mLastDirection = direction;
        mTempContentListVO = contentListVO;
        mTempContentListVO.articleNo = sequence;
        mTotalSize = contentListVO.getTotalContentSize();

        processCommentListData(new CommentListVO());

        if(Utils.isOnline()) {
            Utils.getCommentGoodCntSortList(toonId, sequence, 1, new EventListener.EventGetCommentListener() {
                @Override
                public void onComplete(CommentListVO commentVO) {
                    // Updates the passed object directly, because the posted step sets
                    // mTempContentListVO to null.
                    updateCommentInfo(contentListVO, commentVO);
                }
            });
        }
    }

    /**
     * Merges comments now, then posts the final step that adds the content, reports the result and
     * clears all pending state. An ArrayIndexOutOfBoundsException while merging is swallowed, and
     * the step is then never posted.
     */
    private void processCommentListData(CommentListVO commentVO) {
        try {
            updateCommentInfo(commentVO);

            Utils.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the posted step because the fields can change before it
                    // runs.
                    if (mTempContentListVO != null && !mTempContentListVO.isServerError()) {
                        mTempContentListVO.goodcount = mArticleGoodCount;
                        addNextContents(mTempContentListVO);
                        mListener.onDownloadComplete(currentContent);
                    } else {
                        mListener.onDownloadFail();
                    }

                    // After this, late callbacks of the same load find mTempContentListVO null.
                    mPendingCommentList = null;
                    mPendingArticleDetailJson = null;
                    mTempContentListVO = null;
                }
            });
        } catch (ArrayIndexOutOfBoundsException e) {
        }

    }

    private void updateCommentInfo(CommentListVO commentVO) {
        updateCommentInfo(mTempContentListVO, commentVO);
    }

    /**
     * The target is passed in explicitly so the downloaded chain can update an object other than
     * the field it shadows.
     */
    private void updateCommentInfo(ContentListVO mTempContentListVO, CommentListVO commentVO) {
        if (!commentVO.isServerError()) {
            mTempContentListVO.updateComments(commentVO);
        }
    }

    /**
     * Callers call this only when mTempContentListVO is set. The flag is raised before the parked
     * comments are processed, so the final step runs once. If getBoolean or getLong throws, the
     * flag stays false, parked comments stay parked and the load is reported as failed.
     */
    private void processArticleDetailData(JSONObject obj) {
        try {
            JSONObject articleObj = obj.getJSONObject("data");
            mTempContentListVO.enableSetGood = !articleObj.getBoolean("isLike");
            mTempContentListVO.goodcount = articleObj.getLong("likeCount");
            mTempContentListVO.title = articleObj.optString("titleName", "");
            mTempContentListVO.titleNo = articleObj.optInt("titleId", 0);
            mTempContentListVO.authorName = articleObj.optString("author", "");
            mTempContentListVO.authorComment = articleObj.optString("authorComment");
            mTempContentListVO.authorImageURL = articleObj.optString("authorThumbnailImageUrl");
            mTempContentListVO.article = articleObj.optString("name", "");

            mArticleGoodCount = mTempContentListVO.goodcount;

            ((DetailMainActivity) mContext).updateFavoriteStatus(articleObj.optBoolean("isFavorite", false));

            mPendingArticleDetailJson = null;
            mIsProcessArticleDetailCompleted = true;

            if (mPendingCommentList != null) {
                processCommentListData(mPendingCommentList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the sequential chains, a bad article JSON here reports a failure.
            mListener.onDownloadFail();
        }
    }

    /**
     * Runs metadata, then the animation list, then article detail, then comments, then add.
     * Completion comes from setAnimationDetailImage, not from this chain, and most failures close
     * the activity.
     */
    private void requestContentAnimationList(final int toonId, final int sequence, final int direction) {
        mListener.onDownloadStart();

        mLastToonId = toonId;
        mLastSequence = sequence;
        mLastDirection = direction;

        Utils.getContentAnimationMetaData(toonId, sequence, new EventListener.EventGetJSONListener() {

            @Override
            public void onComplete(JSONObject object) {
                String imageType = object.optString("imageType");
                String url = object.optString("url");
                String cdnKey = object.optString("cdnKey");
                String cdnValue = object.optString("cdnValue");

                // optString returns an empty string, not null, for a missing key, so this test
                // turns on imageType being "D".
                if (url != null && cdnKey != null && cdnValue != null && imageType.equals("D")) {
                    Utils.getContentAnimationList(url, cdnKey, cdnValue, new EventListener.EventGetAnimationContentListener() {
                        AnimationContentListVO mContentListVO;

                        @Override
                        public void onComplete(AnimationContentListVO contentListVO) {
                            mContentListVO = contentListVO;
                            mContentListVO.articleNo = sequence;
                            mTotalSize = contentListVO.getTotalContentSize();
                            // Set as soon as the list arrives, before article detail and comments.
                            currentContentAnimation = contentListVO.hasEffect();

                            Utils.getArticleDetailInfo(toonId, sequence, new EventListener.EventGetJSONListener() {

                                @Override
                                public void onComplete(JSONObject obj) {
                                    try {
                                        JSONObject articleObj = obj.getJSONObject("data");
                                        mContentListVO.enableSetGood = !articleObj.getBoolean("isLike");
                                        mContentListVO.goodcount = articleObj.getLong("likeCount");
                                        mContentListVO.title = articleObj.optString("titleName", "");
                                        mContentListVO.titleNo = articleObj.optInt("titleId", 0);
                                        mContentListVO.authorName = articleObj.optString("author", "");
                                        mContentListVO.authorComment = articleObj.optString("authorComment");
                                        mContentListVO.authorImageURL = articleObj.optString("authorThumbnailImageUrl");
                                        mContentListVO.article = articleObj.optString("name", "");
                                        mArticleGoodCount = mContentListVO.goodcount;

                                        ((DetailMainActivity) mContext).updateFavoriteStatus(articleObj.optBoolean("isFavorite", false));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    handleComment();
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    handleComment();
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (code != -1 && code != 0) {
                                ((Activity) mContext).finish();
                            } else {
                                mListener.onDownloadFail();
                            }
                        }

                        private void handleComment(){
                            Utils.getCommentGoodCntSortList(toonId, sequence, 1, new EventListener.EventGetCommentListener() {

                                public void onComplete(final CommentListVO commentVO) {

                                    if (!commentVO.isServerError()) {
                                        mContentListVO.updateComments(commentVO);
                                    }


                                    if (mContentListVO != null && !mContentListVO.isServerError()) {
                                        mContentListVO.goodcount = mArticleGoodCount;
                                        // No completion is reported here; addNextAnimationContents
                                        // reports it once enough effect views are ready.
                                        addNextAnimationContents(mContentListVO);
                                    }
                                }

                                // A comment failure closes the activity, whereas the image chain
                                // reports a failure.
                                public void onError(int code, String msg) {
                                    ((Activity) mContext).finish();
                                }
                            });
                        }
                    });
                } else {
                    ((Activity) mContext).finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ((Activity) mContext).finish();
            }
        });
    }
}
