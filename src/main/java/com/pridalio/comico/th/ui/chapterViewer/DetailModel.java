/*
 * Fetches the title, chapter and page data of the chapter viewer, either from the server or from
 * downloaded files, and passes each result to the presenter. The public load and set methods
 * choose a novel or webtoon endpoint from an integer content type code. Each request runs on the
 * IO scheduler and reports back on the main thread, and its subscription is added to the
 * CompositeDisposable passed in by the caller. Title detail, chapter list, chapter detail, novel
 * text and comment count are stored in ContentRepository before the presenter is told. Server
 * failures and thrown errors both become a ComicoRequestError. The recover methods rebuild the
 * same data from the Realm download record and the files on disk; if reading fails they delete the
 * record and fall back to network requests.
 */
package com.pridalio.comico.th.ui.chapterViewer;

import android.util.Log;

import com.melralin.common.log.AnalyticsLog;
import com.melralin.common.log.AnalyticsLogBody;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.local.entities.DownloadDBO;
import com.google.gson.Gson;
import com.singular.sdk.Singular;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.ButtonChapter;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseAllInfo;
import com.pridalio.comico.th.chapterData.serverModel.ChapterPurchaseInfo;
import com.pridalio.comico.th.chapterData.serverModel.ChapterSalePolicy;
import com.pridalio.comico.th.chapterData.serverModel.CommentList;
import com.pridalio.comico.th.chapterData.serverModel.ContentHtmlItem;
import com.pridalio.comico.th.chapterData.serverModel.ContentImageItem;
import com.pridalio.comico.th.chapterData.serverModel.ContentImageItemList;
import com.pridalio.comico.th.chapterData.serverModel.ThumbnailUrl;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleStatus;
import com.pridalio.comico.th.chapterData.viewModel.ComicoRequestError;
import com.pridalio.comico.th.data.ArticleVO;
import com.pridalio.comico.th.data.ContentListVO;
import com.pridalio.comico.th.data.ContentVO;
import com.pridalio.comico.th.data.PurchaseAllInfoVO;
import com.pridalio.comico.th.data.Status;
import com.pridalio.comico.th.data.model.ButtonChapterObj;
import com.pridalio.comico.th.data.model.PurchaseInfo;
import com.pridalio.comico.th.data.model.SalePolicy;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumViewType;
import com.pridalio.comico.th.enums.ReadingBottomRecommendationType;
import com.pridalio.comico.th.manager.CacheManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.object.BaseResponse;
import com.pridalio.comico.th.object.recommend.BottomRecommendationResponse;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerData;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerResponse;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.ui.chapterViewer.type.RequestType;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.ui.download.realm.RealmDownloadVO;
import com.pridalio.comico.th.utils.DetailTypeUtil;
import com.pridalio.comico.th.utils.ScreenUtils;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Implements the model side of DetailMVP. Its only state is the presenter and the disposable
 * container handed in, plus the API client fetched at construction.
 */
public class DetailModel implements DetailMVP.IDetailModel {

    private static final String TAG = "DetailModel";
    /**
     * Prefix that turns a local absolute path into a file URL for downloaded page images.
     * convertContentList later cuts off everything up to the last '/', so the prefix never affects
     * the parsed image id.
     */
    private static final String LOAD_FROM_SD_CARD = "file:///";
    /**
     * Receives every success and error result. Network results reach it on the main thread;
     * results from the disk recover methods arrive on whatever thread called them.
     */
    private DetailMVP.IDetailPresenter presenter;
    private ComicoService request;
    /**
     * Owned by the caller: this class only adds subscriptions to it. Disposing it from outside
     * cancels requests still in flight, and their lambdas then never reach the presenter.
     */
    private CompositeDisposable composite;
    /**
     * Resolved through Koin only on the first getValue() call, which happens in setFavorityAdd.
     */
    private final Lazy<AnalyticsLog> analyticsLog = KoinJavaComponent.inject(AnalyticsLog.class);

    public DetailModel(DetailMVP.IDetailPresenter presenter, CompositeDisposable composite) {
        this.presenter = presenter;
        this.composite = composite;
        // Fetched once, so every request made by this instance goes through the same
        // ComicoService.
        this.request = ApiService.instance.getClientService();
    }

    @Override
    public void loadTitleDetail(int titleId, int articleId, int fragmentType) {
        // Codes 101 and 105 use the novel endpoint. Every other code, including 100 and 103, uses
        // the webtoon endpoint. Most dispatchers below use the same split.
        if (fragmentType == 101 || fragmentType == 105) {
            requestTitleDetailNovel(titleId, articleId);
        } else {
            requestTitleDetailWebtoon(titleId, articleId);
        }
    }

    @Override
    public void loadChapterList(int titleId, int articleId, int fragmentType) {
        if (fragmentType == 101 || fragmentType == 105) {
            requestChapterListNovel(titleId, articleId, fragmentType);
        } else {
            requestChapterListWebtoon(titleId, articleId, fragmentType);
        }
    }

    @Override
    public void loadChapterDetail(int titleId, int articleId, int fragmentType) {
        if (fragmentType == 101 || fragmentType == 105) {
            requestChapterDetailNovel(titleId, articleId);
        } else {
            requestChapterDetailWebtoon(titleId, articleId);
        }
    }

    @Override
    public void loadChapterItemList(int titleId, int articleId, int fragmentType) {
        // Unlike the other dispatchers, this one separates 105 from 101. With 105 the request
        // returns an image list, as for webtoons. With 101 it returns a single HTML text body.
        if (fragmentType == 105) {
            requestChapterItemListENovel(titleId, articleId);
        } else if (fragmentType == 101) {
            requestChapterItemNovel(titleId, articleId);
        } else {
            requestChapterItemListWebtoon(titleId, articleId);
        }
    }

    @Override
    public void loadCommentList(int titleId, int articleId, int fragmentType) {
        // Only the total comment count is used from either branch; see onResponseCommentList.
        if (fragmentType == 101 || fragmentType == 105) {
            requestCommentListNovel(titleId, articleId);
        } else {
            requestCommentListWebToon(titleId, articleId);
        }

    }

    @Override
    public void setFavorityAdd(int titleId, int articleId, int fragmentType) {
        String type;
        // The request is sent first, then the type label is worked out for the two tracking events
        // below.
        if (fragmentType == 101 || fragmentType == 105) {
            requestFavorityNovel(titleId, articleId);
            // Example: 101 gives "wn" and 105 gives "en".
            type = (fragmentType == 101) ? "wn" : "en";
        } else {
            requestFavorityWebToon(titleId, articleId);
            // Only 103 gives "ec"; 100 or any other code gives "wc".
            type = (fragmentType == 103) ? "ec" : "wc";
        }

        // Both tracking events fire as soon as the request is queued, before the server answers. A
        // favourite add that later fails is still logged.
        Singular.event("Favorite_add", "titleNo", String.valueOf(titleId), "titleType", type);

        AnalyticsLogBody analyticsLogBody = new AnalyticsLogBody("Favorite_add");
        analyticsLogBody.addParameter("titleNo", String.valueOf(titleId));
        analyticsLogBody.addParameter("titleType", type);
        analyticsLog.getValue().logEvent(analyticsLogBody);
    }

    @Override
    public void setFavorityRemove(int titleId, int articleId, int fragmentType) {
        // Removing a favourite sends no tracking events, unlike setFavorityAdd.
        if (fragmentType == 101 || fragmentType == 105) {
            requestFavorityRemoveNovel(titleId, articleId);
        } else {
            requestFavorityRemoveWebToon(titleId, articleId);
        }
    }

    @Override
    public void setVote(int idTitle, int idChapter, int typeContent) {
        // Votes are sent per chapter: both the title id and the chapter id go to the server.
        if (typeContent == 101 || typeContent == 105) {
            requestVoteNovel(idTitle, idChapter);
        } else {
            requestVoteWebtoon(idTitle, idChapter);
        }
    }

    @Override
    public void setVoteRemove(int idTitle, int idChapter, int typeContent) {
        if (typeContent == 101 || typeContent == 105) {
            requestRemoveVoteNovel(idTitle, idChapter);
        } else {
            requestRemoveVoteWebtoon(idTitle, idChapter);
        }
    }

    @Override
    public void loadRecommendation(int idTitle, int idChapter, ReadingBottomRecommendationType type) {
        // The title id and the type string are saved before the request is sent, so they stay
        // stored even if the request fails.
        PreferenceManager.PreferenceObject preferenceObject = PreferenceManager.instance.pref("PREFERENCE_KEY_FOR_YOU");
        preferenceObject.setLong("PREFERENCE_KEY_FOR_YOU_TITLE_ID", (long) idTitle).save();
        preferenceObject.setString("PREFERENCE_KEY_FOR_YOU_TYPE", type.getType()).save();

        requestRecommendation(idTitle, idChapter, type.getType());
    }

    @Override
    public void loadRecommendationBanner(int idTitle, int idChapter, String displayCode) {
        // displayCode is sent to the server as the scene code of the banner request.
        requestRecommendationBanner(idTitle, idChapter, displayCode);
    }

    private void requestTitleDetailWebtoon(final int idTitle, final int idChapter) {
        // subscribeOn puts the network call on the IO pool wherever it appears in the chain, and
        // observeOn runs both lambdas on the main thread. Every request method below follows the
        // same pattern.
        Disposable disposable = request.getTitleWebtoon(idTitle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseTitleDetail(idTitle, idChapter, response),
                        e -> onInternalErrorHandling(RequestType.TITLE_DETAIL.ordinal(),
                                idTitle, idChapter, e));
        // Without this, disposing the shared composite would not stop this callback from reaching
        // the presenter.
        composite.add(disposable);
    }

    private void requestTitleDetailNovel(final int idTitle, final int idChapter) {
        Disposable disposable = request.getTitleNovel(idTitle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseTitleDetail(idTitle, idChapter, response),
                        e -> onInternalErrorHandling(RequestType.TITLE_DETAIL.ordinal(),
                                idTitle, idChapter, e));
        composite.add(disposable);
    }

    /**
     * A response counts as a success only when the header reports success and the data is
     * non-null. A success header with null data goes to onServerErrorHandling, carrying the
     * header's own code and message.
     */
    private void onResponseTitleDetail(final int titleId, final int articleId, BaseResponse<TitleDetail> response) {
        int resultCode = response.getHeader().getResultCode();
        String resultMsg = response.getHeader().getResultMessage();
        if (response.getHeader().isSuccessful() && response.getData() != null) {
            TitleDetail detail = response.getData();
            if (detail == null)
                return;
            onResponseTitleDetailSuccess(detail);
        } else {
            onServerErrorHandling(RequestType.TITLE_DETAIL.ordinal(), resultCode, resultMsg, titleId, articleId);
        }
    }

    private void onResponseTitleDetailSuccess(TitleDetail detail) {
        // The repository is updated before the presenter call, so the cached detail is already in
        // place when the presenter is notified.
        ContentRepository.instance.setTitleDetail(detail);
        presenter.updateTitleDetail(detail);
    }

    private void requestChapterListWebtoon(final int titleId, final int articleId, final int fragmentType) {
        // Only page 1 is requested, with up to 1000 chapters in ascending order; the novel request
        // uses the same values.
        int size = 1000;
        Disposable disposable = request.getChapterListWebtoon(titleId, 1, size, "asc")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseChapterList(titleId, articleId, response, fragmentType),
                        e -> onInternalErrorHandling(RequestType.CHAPTER_LIST.ordinal(),
                                titleId, articleId, e));
        composite.add(disposable);
    }

    private void requestChapterListNovel(final int titleId, final int articleId, final int fragmentType) {
        Disposable disposable = request.getChapterListNovel(titleId, 1, 1000, "asc")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseChapterList(titleId, articleId, response, fragmentType),
                        e -> onInternalErrorHandling(RequestType.CHAPTER_LIST.ordinal(),
                                titleId, articleId, e));
        composite.add(disposable);
    }

    /**
     * contentType is passed through unchanged and used as part of the repository entry for the
     * list.
     */
    private void onResponseChapterList(final int titleId, final int articleId, BaseResponse<ChapterList> response, final int contentType) {
        int resultCode = response.getHeader().getResultCode();
        String resultMsg = response.getHeader().getResultMessage();

        if (response.getHeader().isSuccessful() && response.getData() != null) {
            ChapterList list = response.getData();
            if (list == null)
                return;
            onResponseChapterListSuccess(titleId, list, contentType);
        } else {
            onServerErrorHandling(RequestType.CHAPTER_LIST.ordinal(), resultCode, resultMsg,
                    titleId, articleId);
        }
    }

    private void onResponseChapterListSuccess(int titleId, ChapterList list, int contentType) {
        // The list id is set to the requested title id before caching, so the repository key and
        // the list's own id agree.
        list.setId(titleId);

        // 1 selects ascending displayOrder in collectionSort. The server is also asked for "asc",
        // and this sort applies the order again on the device.
        final int sortValue = 1;
        collectionSort(sortValue, list.getList());
        ContentRepository.instance.setChapterList(titleId, list, contentType);
        presenter.updateChapterList(list, false);
    }

    private void requestChapterDetailWebtoon(final int titleId, final int articleId) {
        Disposable disposable = request.getChapterDetailWebtoon(titleId, articleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseChapterDetail(titleId, articleId, response),
                        e -> onInternalErrorHandling(RequestType.CHAPTER_DETAIL.ordinal(),
                                titleId, articleId, e));
        composite.add(disposable);
    }

    private void requestChapterDetailNovel(final int titleId, final int articleId) {
        Disposable disposable = request.getChapterDetailNovel(titleId, articleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseChapterDetail(titleId, articleId, response),
                        e -> onInternalErrorHandling(RequestType.CHAPTER_DETAIL.ordinal(),
                                titleId, articleId, e));
        composite.add(disposable);
    }

    private void onResponseChapterDetail(final int titleId, final int articleId, BaseResponse<ChapterDetail> response) {
        int resultCode = response.getHeader().getResultCode();
        String resultMsg = response.getHeader().getResultMessage();

        if (response.getHeader().isSuccessful() && response.getData() != null) {
            ChapterDetail detail = response.getData();
            if (detail == null)
                return;
            // The detail is cached under the requested articleId, not under the id inside the
            // response.
            onResponseChapterDetailSucccess(articleId, detail);
        } else {
            onServerErrorHandling(RequestType.CHAPTER_DETAIL.ordinal(), resultCode, resultMsg,
                    titleId, articleId);
        }
    }

    private void onResponseChapterDetailSucccess(int articleId, ChapterDetail detail) {
        ContentRepository.instance.setChapterDetail(articleId, detail);
        presenter.updateChapterDetail(detail);
    }

    private void requestChapterItemListWebtoon(final int titleId, final int articleId) {
        // The current image quality from Utils is sent with webtoon and 105 image list requests;
        // the 101 HTML request sends none.
        Disposable disposable = request.getContentItemListWebtoon(titleId, articleId, Utils.getImageQuality())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseImageList(titleId, articleId, response),
                        e -> onInternalErrorHandling(RequestType.CONTENT_LIST.ordinal(),
                                titleId, articleId, e));
        composite.add(disposable);
    }

    private void requestChapterItemListENovel(final int titleId, final int articleId) {
        Disposable disposable = request.getContentItemListENovel(titleId, articleId, Utils.getImageQuality())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseImageList(titleId, articleId, response),
                        e -> onInternalErrorHandling(RequestType.CONTENT_LIST.ordinal(),
                                titleId, articleId, e));
        composite.add(disposable);
    }

    private void requestChapterItemNovel(final int titleId, final int articleId) {
        // Returns one HTML body instead of an image list, so it is handled by
        // onResponseHtmlContent.
        Disposable disposable = request.getContentItemListNovel(titleId, articleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseHtmlContent(titleId, articleId, response),
                        e -> onInternalErrorHandling(RequestType.CONTENT_LIST.ordinal(),
                                titleId, articleId, e));
        composite.add(disposable);
    }

    private void onResponseHtmlContent(final int titleId, final int articleId,
                                       BaseResponse<ContentHtmlItem> response) {
        int resultCode = response.getHeader().getResultCode();
        String resultMsg = response.getHeader().getResultMessage();

        // Only getContent() is kept; the rest of ContentHtmlItem is not used.
        if (response.getHeader().isSuccessful() && response.getData() != null) {
            onResponseHtmlContentSuccess(articleId, response.getData().getContent());
        } else {
            onServerErrorHandling(RequestType.CONTENT_LIST.ordinal(), resultCode, resultMsg,
                    titleId, articleId);
        }
    }

    private void onResponseHtmlContentSuccess(int articleId, String content) {
        // The text is cached by articleId, and the presenter then gets the same string.
        ContentRepository.instance.setContentNovel(articleId, content);
        presenter.updateChapterItem(content);
    }

    private void onResponseImageList(final int titleId, final int articleId, BaseResponse<ContentImageItemList> response) {
        int resultCode = response.getHeader().getResultCode();
        String resultMsg = response.getHeader().getResultMessage();

        if (response.getHeader().isSuccessful() && response.getData() != null) {
            ContentImageItemList list = response.getData();
            if (list == null)
                return;
            onResponseImageListSuccess(articleId, list);
        } else {
            onServerErrorHandling(RequestType.CONTENT_LIST.ordinal(), resultCode, resultMsg, titleId, articleId);
        }
    }

    /**
     * Image lists are not stored in ContentRepository, unlike other success results. Both the
     * network load and loadChapterItemListFromDB end here.
     */
    private void onResponseImageListSuccess(int idChapter, ContentImageItemList list) {
        presenter.updateChapterItems(list);
    }

    private void requestCommentListWebToon(final int titleId, final int articleId) {
        // Asks for page 1 of 15 comments sorted by likeCount. Only the total count from the
        // response is used; the comment items are not read.
        Disposable disposable = request.getCommentListWebtoon(titleId, articleId, 1, 15, "likeCount")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseCommentList(titleId, articleId, response),
                        e -> onInternalErrorHandling(RequestType.COMMENT_LIST.ordinal(),
                                titleId, articleId, e));
        composite.add(disposable);
    }

    private void requestCommentListNovel(final int titleId, final int articleId) {
        Disposable disposable = request.getCommentListNovel(titleId, articleId, 1, 15, "likeCount")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseCommentList(titleId, articleId, response),
                        e -> onInternalErrorHandling(RequestType.COMMENT_LIST.ordinal(),
                                titleId, articleId, e));
        composite.add(disposable);
    }

    private void onResponseCommentList(final int titleId, final int articleId, BaseResponse<CommentList> response) {
        int resultCode = response.getHeader().getResultCode();
        String resultMsg = response.getHeader().getResultMessage();

        if (response.getHeader().isSuccessful() && response.getData() != null) {
            CommentList list = response.getData();
            if (list == null)
                return;
            // The cached count is keyed by articleId and is the same value the presenter receives
            // next.
            ContentRepository.instance.setCommentCount(articleId,
                    list.getTotalItemCount());
            presenter.updateCommentCount(list.getTotalItemCount());
        } else {
            onServerErrorHandling(RequestType.COMMENT_LIST.ordinal(), resultCode, resultMsg,
                    titleId, articleId);
        }
    }

    private void requestFavorityWebToon(final int titleId, final int articleId) {
        // Only the title id is sent, since favourites are per title. articleId is used only to
        // fill in error reports.
        Disposable disposable = request.setFavorityWebtoon(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseFavority(titleId, articleId, response, true),
                        e -> onInternalErrorHandling(RequestType.FAVORITY.ordinal(), titleId, articleId, e));
        composite.add(disposable);
    }

    private void requestFavorityNovel(final int titleId, final int articleId) {
        Disposable disposable = request.setFavorityNovel(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseFavority(titleId, articleId, response, true),
                        e -> onInternalErrorHandling(RequestType.FAVORITY.ordinal(), titleId, articleId, e));
        composite.add(disposable);
    }

    private void requestFavorityRemoveWebToon(final int titleId, final int articleId) {
        Disposable disposable = request.removeFavorityWebtoon(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseFavority(titleId, articleId, response, false),
                        e -> onInternalErrorHandling(RequestType.FAVORITY.ordinal(), titleId, articleId, e));
        composite.add(disposable);
    }

    private void requestFavorityRemoveNovel(final int titleId, final int articleId) {
        Disposable disposable = request.removeFavorityNovel(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseFavority(titleId, articleId, response, false),
                        e -> onInternalErrorHandling(RequestType.FAVORITY.ordinal(), titleId, articleId, e));
        composite.add(disposable);
    }

    /**
     * Success depends only on the header; the Integer data is ignored. isFavority gives the
     * presenter the new state: true from the add requests and false from the remove requests.
     */
    private void onResponseFavority(final int titleId, final int articleId, BaseResponse<Integer> response, final boolean isFavority) {
        if (response.getHeader().isSuccessful()) {
            presenter.updateFavority(isFavority);
        } else {
            int resultCode = response.getHeader().getResultCode();
            String resultMsg = response.getHeader().getResultMessage();
            onServerErrorHandling(RequestType.FAVORITY.ordinal(), resultCode, resultMsg,
                    titleId, articleId);
        }
    }


    private void requestVoteWebtoon(final int idTitle, final int idChapter) {
        Disposable disposable = request.setVoteWebtoon(idTitle, idChapter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseVote(idTitle, idChapter, response, true),
                        e -> onInternalErrorHandling(RequestType.VOTE.ordinal(), idTitle, idChapter, e));
        composite.add(disposable);
    }

    private void requestVoteNovel(final int idTitle, final int idChapter) {
        Disposable disposable = request.setVoteNovel(idTitle, idChapter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseVote(idTitle, idChapter, response, true),
                        e -> onInternalErrorHandling(RequestType.VOTE.ordinal(), idTitle, idChapter, e));
        composite.add(disposable);
    }

    private void requestRemoveVoteWebtoon(final int idTitle, final int idChapter) {
        Disposable disposable = request.removeVoteWebtoon(idTitle, idChapter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseVote(idTitle, idChapter, response, false),
                        e -> onInternalErrorHandling(RequestType.VOTE.ordinal(), idTitle, idChapter, e));
        composite.add(disposable);
    }

    private void requestRemoveVoteNovel(final int idTitle, final int idChapter) {
        Disposable disposable = request.removeVoteNovel(idTitle, idChapter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseVote(idTitle, idChapter, response, false),
                        e -> onInternalErrorHandling(RequestType.VOTE.ordinal(), idTitle, idChapter, e));
        composite.add(disposable);
    }

    /**
     * Same shape as onResponseFavority: the header alone decides success. isVote is true after a
     * vote and false after a vote removal.
     */
    private void onResponseVote(final int idTitle, final int idChapter, BaseResponse<Integer> response, final boolean isVote) {
        if (response.getHeader().isSuccessful()) {
            presenter.updateVote(isVote);
        } else {
            int resultCode = response.getHeader().getResultCode();
            String resultMsg = response.getHeader().getResultMessage();
            onServerErrorHandling(RequestType.VOTE.ordinal(), resultCode, resultMsg, idTitle, idChapter);
        }
    }

    private void requestRecommendation(final int idTitle, final int idChapter, final String type) {
        // The type string comes from ReadingBottomRecommendationType.getType(), the same value
        // loadRecommendation saved to preferences.
        Disposable disposable = request.getBottomRecommendation(idTitle, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseRecommendation(idTitle, idChapter, response),
                        e -> onInternalErrorHandling(RequestType.RECOMMEND_LIST.ordinal(), idTitle, idChapter, e));
        composite.add(disposable);
    }


    private void requestRecommendationBanner(final int idTitle, final int idChapter, final String sceneCode) {
        Disposable disposable = request.getRecommendationSolutionBanner(idTitle,sceneCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onReponseRecommendationBanner(idTitle, idChapter, response),
                        e -> onInternalErrorHandling(RequestType.RECOMMEND_BANNER.ordinal(), idTitle, idChapter, e));
        composite.add(disposable);
    }

    private void onResponseRecommendation(final int idTitle, final int idChapter, BottomRecommendationResponse response) {
        int resultCode = response.getHeader().getResultCode();
        String resultMsg = response.getHeader().getResultMessage();

        // Unlike the other handlers, this response type is not wrapped in BaseResponse, but it
        // uses the same header test.
        if (response.getHeader().isSuccessful() && response.getData() != null) {
            BottomRecommendationResponse.Data data = response.getData();
            if (data == null)
                return;
            // The two lists are converted separately. A null list in the data becomes an empty
            // ArrayList, so the presenter never receives null for either argument.
            ArrayList<BottomRecommendationTitleViewObject> relatedList = convertToRecommendViewItem(data.getRelatedTitleList());
            ArrayList<BottomRecommendationTitleViewObject> recommendList = convertToRecommendViewItem(data.getRecommendTitleList());
            presenter.updateRecommendList(relatedList, recommendList);
        } else {
            onServerErrorHandling(RequestType.RECOMMEND_LIST.ordinal(), resultCode, resultMsg, idTitle, idChapter);
        }
    }

    private void onReponseRecommendationBanner(final int idTitle, final int idChapter, final RecommendationSolutionBannerResponse response) {
        int resultCode = response.getHeaderData().getResultCode();
        String resultMsg = response.getHeaderData().getResultMessage();

        // This response exposes its header through getHeaderData() rather than getHeader().
        if (response.getHeaderData().isSuccessful() && response.getRecommendationSolutionBannerData() != null) {
            RecommendationSolutionBannerData data = response.getRecommendationSolutionBannerData();

            // An empty banner list leads to no presenter call and no error, so nothing reaches the
            // presenter in that case.
            if(data.getBannerDetailDataList().size() > 0){
                // The raw List is copied into a new ArrayList before it is handed over.
                List bannerDetailDataList = data.getBannerDetailDataList();
                presenter.updateRecommendBanner(new ArrayList<>(bannerDetailDataList));
            }
        } else {
            onServerErrorHandling(RequestType.RECOMMEND_BANNER.ordinal(), resultCode, resultMsg, idTitle, idChapter);
        }
    }

    /**
     * Used when the server answered but reported failure. The error carries the server's own
     * result code and message, with the request type ordinal so the presenter can tell which call
     * failed.
     */
    private void onServerErrorHandling(int requestType, int resultCode, String resultMessage, int titleNo, int chapterNo) {
        ComicoRequestError error = new ComicoRequestError();
        error.setRequestType(requestType);
        error.setResultCode(resultCode);
        error.setResultMessage(resultMessage);
        error.setTitleId(titleNo);
        error.setChapterId(chapterNo);
        presenter.updateError(error);
    }

    /**
     * Used when the Rx chain throws, for example on a network or parsing failure. Every such error
     * gets result code 9999 and a message from throwable.toString() (the exception class name,
     * then its message), and the Throwable itself is attached.
     */
    private void onInternalErrorHandling(int requestType, int titleNo, int chapterNo, Throwable throwable) {
        ComicoRequestError error = new ComicoRequestError();
        error.setRequestType(requestType);
        error.setResultCode(9999);
        error.setResultMessage(throwable.toString());
        error.setThrowable(throwable);
        error.setTitleId(titleNo);
        error.setChapterId(chapterNo);
        presenter.updateError(error);
    }

    @Override
    public void recoverTitleDetailFromDB(int titleId, int articleId, int contentType) {
        // Starts a chain: loadTitleDetailFromDB always continues into loadChapterDetailFromDB.
        loadTitleDetailFromDB(titleId, articleId, contentType);
    }

    @Override
    public void recoverChapterDetailFromDB(int titleId, int articleId, int contentType) {
        loadChapterDetailFromDB(titleId, articleId, contentType);
    }

    @Override
    public void recoverChapterItemListFromDB(int titleId, int articleId, int contentType) {
        // Image pages are rebuilt from the numbered files inside the chapter directory.
        loadChapterItemListFromDB(titleId, articleId, contentType);
    }

    private void loadTitleDetailFromDB(final int titleId, final int articleId, int contentType) {
        // The query filters by the current user number, unlike removeArticleDownload, which
        // deletes without a user.
        List<DownloadDBO> list = RealmController.getInstance()
                .queryDownloadItem(Utils.getUserNo(), titleId, articleId, DetailTypeUtil.getContentType(contentType));

        // Only the first matching record is used. With no record the presenter gets no title
        // detail, and chapter loading continues with the caller's contentType.
        if (list != null && list.size() > 0) {

            RealmDownloadVO vo = RealmController.getInstance().convertDownloadDboToVo(list.get(0));
            TitleDetail detail = convertTitleDetail(vo);
            // The stored level decides which directory tree the chapters are read from. "TLEV04"
            // maps to 103 and every other level maps to 100, replacing the value passed in.
            if (detail.getLevel().equals("TLEV04")) {
                contentType = 103;
            } else {
                contentType = 100;
            }

            ContentRepository.instance.setTitleDetail(detail);
            presenter.updateTitleDetail(detail);
        }

        // Runs whether or not a download record was found.
        loadChapterDetailFromDB(titleId, articleId, contentType);
    }

    private void loadChapterDetailFromDB(final int titleId, final int articleId, final int contentType) {
        try {
            // The path comes from Utils for this title and content type; the code expects it to
            // hold one subdirectory per chapter.
            String path = Utils.getPathTitleId(titleId, contentType);
            File titleDir = new File(path);
            File[] chapterFileArray = titleDir.listFiles();
            List<File> chapterList = new ArrayList<>();

            // listFiles() returns null when the path is missing or is not a directory. The list
            // then stays empty, the loop does nothing and no detail reaches the presenter.
            if (chapterFileArray != null) {
                chapterList = Arrays.asList(titleDir.listFiles());
                // Names are compared as strings in descending order, not as numbers. For example,
                // names "9", "10" and "2" come out as "9", "2", "10".
                Collections.sort(chapterList, (file, current) -> current.getName().compareTo(file.getName()));
            }

            for (int i = 0; i < chapterList.size(); i++) {
                File file = chapterList.get(i);
                // Plain files directly under the title directory are skipped; only chapter
                // subdirectories are searched.
                if (file.isDirectory()) {
                    for (int j = 0; j < file.listFiles().length; j++) {
                        File arcicleFile = file.listFiles()[j];

                        // Only files whose names contain ".article" are parsed. The page image
                        // files beside them are left for loadChapterItemListFromDB.
                        if (arcicleFile.getName().contains(".article")) {
                            // CacheManager.read loads the saved text, and ArticleVO.newInstance
                            // builds the article from it using the level id for contentType. Any
                            // exception here, including one from convertChapterDetail, jumps to
                            // the catch below.
                            ChapterDetail detail = convertChapterDetail(
                                    ArticleVO.newInstance(CacheManager.read(arcicleFile),
                                            DetailTypeUtil.getLevelType(contentType).getId()));
                            // Every chapter found is cached under its own id, so the repository
                            // ends up holding all downloaded chapters of the title. The presenter
                            // gets only the one whose id matches articleId.
                            ContentRepository.instance.setChapterDetail(detail.getId(), detail);
                            if (articleId == detail.getId()) {
                                presenter.updateChapterDetail(detail);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.e(TAG + " getArticleListFromDB() titleId:" + titleId + " Exception: " + e.getMessage());
            ToastLog.e(TAG, " getArticleListFromDB() titleId:" + titleId + " Exception: " + e.getMessage());

            // The download record is deleted using the content type that DetailTypeUtil maps from
            // the viewer code.
            removeArticleDownload(titleId, articleId, DetailTypeUtil.getContentType(contentType));

            // Falls back to the network chapter list; the chapter detail itself is not requested
            // again here.
            loadChapterList(titleId, articleId, contentType);
        }
    }

    private void loadChapterItemListFromDB(final int titleId, final int articleId, int contentType) {
        // Read once from the application context; every page gets this width.
        final int width = ScreenUtils.getDisplayWidth(ComicoApplication.getInstance().getApplicationContext());

        try {
            List<ContentVO> tempChapterList = new ArrayList<>();
            String path = Utils.getPathChapterId(titleId, articleId, contentType);
            File directory = new File(path);
            File[] files = directory.listFiles();

            // A missing directory leaves the list empty, and the presenter still receives an empty
            // ContentImageItemList.
            if (files != null) {
                for (File file : files) {
                    // Subdirectories and the ".article" file are skipped. Every other file name
                    // must parse as an int, or Integer.parseInt throws and the whole load falls
                    // back to the network.
                    if (file.isFile() && !file.getName().contains(".article")) {
                        // Negative names are dropped. For example, files "0", "1" and "-1" give
                        // two pages.
                        if (Integer.parseInt(file.getName()) >= 0) {
                            ContentVO cvo = new ContentVO();
                            cvo.setTitleId(titleId);
                            cvo.setChapterId(articleId);
                            cvo.setPathImage(LOAD_FROM_SD_CARD + file.getAbsolutePath());
                            cvo.width = width;
                            // Height is set equal to the width (factor 1), so each page starts out
                            // square; a 1080 px wide screen gives 1080 x 1080.
                            cvo.height = (int) (width * 1f);
                            tempChapterList.add(cvo);
                        }
                    }
                }
            }

            ContentListVO contentListVO = new ContentListVO();
            // The array is sized exactly to the list, so toArray fills it with no trailing nulls.
            contentListVO.setContentVOAll(tempChapterList.toArray(new ContentVO[tempChapterList.size()]));

            // Uses the same success path as the network image list, so the presenter gets the same
            // type from both sources.
            onResponseImageListSuccess(articleId, convertContentList(contentListVO));

        } catch (Exception e) {
            DebugLog.e(TAG + " getChapterItemListFromDB() titleId:" + titleId + " Exception: " + e.getMessage());
            ToastLog.e(TAG, " getChapterItemListFromDB() titleId:" + titleId + " Exception: " + e.getMessage());

            // Any failure deletes the download record, so the next recovery of this chapter no
            // longer finds it in Realm.
            removeArticleDownload(titleId, articleId, DetailTypeUtil.getContentType(contentType));

            // Both the page list and the comment count are then requested from the network.
            loadChapterItemList(titleId, articleId, contentType);
            loadCommentList(titleId, articleId, contentType);
        }
    }


    /**
     * Public, and deletes the record for any user. A failure is only logged and swallowed, so
     * callers go on with their network fallback.
     */
    public void removeArticleDownload(int titleId, int articleId, int contentType) {
        try {
            RealmController.getInstance().deleteDownloadItemWithoutUser(titleId, articleId, contentType);
        } catch (Exception e) {
            Log.d(TAG, "article remove fail from database:" + e.getMessage());
        }
    }

    /**
     * description : Sorting data with @displayOrder.
     * where) 1 : ASC order, -1 : DESC order
     **/
    private void collectionSort(final int where, List<ChapterDetail> list) {
        // Example with where = 1: display orders 3, 1, 2 become 1, 2, 3. With where = -1 they
        // become 3, 2, 1. Pairs with a null side, and equal orders, return 0.
        Collections.sort(list, (lhs, rhs) -> {
            if (lhs != null && rhs != null) {
                if (lhs.getDisplayOrder() < rhs.getDisplayOrder()) {
                    return -where;
                } else if (lhs.getDisplayOrder() > rhs.getDisplayOrder()) {
                    return where;
                }
            }
            return 0;
        });
    }

    /**
     * A null input gives an empty list instead of null.
     */
    private ArrayList<BottomRecommendationTitleViewObject> convertToRecommendViewItem(List<BottomRecommendationResponse.TitleResponse> list) {
        ArrayList<BottomRecommendationTitleViewObject> result = new ArrayList<>();
        if (list != null) {
            for (final BottomRecommendationResponse.TitleResponse item : list) {
                // Every item must have a non-null thumbnail, since its vertical URL is read
                // directly.
                result.add(new BottomRecommendationTitleViewObject(item.getType(), item.getTitleId(), item.getThumbnail().getVerticalUrl(), item.getTitleName(), item.getAuthorName(), item.getLevel()));
            }
        }
        return result;
    }

    /**
     * Returns null for a null record. Otherwise it builds a minimal TitleDetail from the
     * downloaded fields only.
     */
    public TitleDetail convertTitleDetail(RealmDownloadVO vo) {
        if (vo != null) {
            TitleDetail detail = new TitleDetail();
            detail.set_type(vo.getViewType());
            detail.setId(vo.getTitleNo());
            detail.setName(vo.getTitleName());

            ThumbnailUrl mThumbnailUrl = new ThumbnailUrl();

            // The record supplies a single chapter thumbnail, which fills all three title
            // thumbnail URLs.
            mThumbnailUrl.setTitleLargeUrl(vo.getChapterThumb());
            mThumbnailUrl.setTitleSquareUrl(vo.getChapterThumb());
            mThumbnailUrl.setTitleVerticalUrl(vo.getChapterThumb());
            detail.setThumbnailUrl(mThumbnailUrl);

            TitleStatus status = new TitleStatus();
            // Every status flag is set to false, so a title rebuilt from a download is never
            // marked finished, new, short, out of contract, rested or updated.
            status.setFinished(false);
            status.setNew(false);
            status.setShortStory(false);
            status.setOutOfContract(false);
            status.setRested(false);
            status.setUpdated(false);
            detail.setStatus(status);
            // The level tag comes from the stored content type through EnumLevelType.
            // loadTitleDetailFromDB later compares this tag with "TLEV04".
            detail.setLevel(EnumLevelType.getEnumByType(vo.getContentType()).getTag());
            return detail;
        }

        return null;
    }

    private ChapterDetail convertChapterDetail(ArticleVO vo) {
        ChapterDetail chapterDetail = new ChapterDetail();

        // Any exception from the getters below is rethrown unchanged. loadChapterDetailFromDB's
        // catch then runs its cleanup and network fallback.
        try {
            chapterDetail.setTitleId(vo.getTitleNo());
            chapterDetail.setId(vo.getNo());
            chapterDetail.setName(vo.getTitle());
            chapterDetail.setThumbnailImageUrl(vo.getPathThumbnail());
            chapterDetail.setThumbnailImageVerticalUrl(vo.getPathVerticalThumbnail());
            chapterDetail.setPassType(vo.getPassType().getTarget());
            chapterDetail.setDisplayOrder(vo.getDisplayOrder());
            // The stored like count is cast to int.
            chapterDetail.setLikeCount((int) vo.goodcount);
            chapterDetail.setTitleName(vo.getTitleTitle());
            // getArticleViewType() is used as an index into EnumViewType.values(). It must lie
            // between 0 and the enum size minus one, or ArrayIndexOutOfBoundsException reaches the
            // caller's catch.
            chapterDetail.setViewType(EnumViewType.values()[vo.getArticleViewType()].getShortName());
            chapterDetail.setAuthor(vo.getAuthor());
            chapterDetail.setAuthorComment(vo.authorComment);
            chapterDetail.setAuthorThumbnailImageUrl(vo.authorThumbnailImageUrl);
            chapterDetail.setLike(vo.isLike);
            chapterDetail.setPurchaseType(vo.getPurchaseType());
            // Nested objects are copied into their server model types through the Gson round trips
            // below.
            chapterDetail.setButtonChapter(convertButtonChapter(vo.getButtonChapterObj()));
            chapterDetail.setSalePolicy(convertSalePolicy(vo.getSalePolicy()));
            chapterDetail.setPurchaseInfo(convertPurchaseInfo(vo.getPurchaseInfo()));
            chapterDetail.setAdultContent(vo.getAdultContent());
        } catch (Exception e) {
            throw e;
        }

        return chapterDetail;
    }

    private ContentImageItemList convertContentList(ContentListVO vo) {
        ContentImageItemList result = new ContentImageItemList();

        List<ContentImageItem> list = new ArrayList<>();


        for (ContentVO contentVO : vo.getContentVOAll()) {
            ContentImageItem item = new ContentImageItem();

            // Takes the text after the last '/', which is the numeric file name checked in
            // loadChapterItemListFromDB. For example, a URL ending in "/12" gives image id 12.
            String fileName = contentVO.pathImage.substring(contentVO.pathImage.lastIndexOf("/") + 1);
            item.setImageId(Integer.parseInt(fileName));

            item.setUrl(contentVO.pathImage);
            item.setWidth(contentVO.width);
            item.setHeight(contentVO.height);
            list.add(item);
        }

        // Sorts numerically by image id. The subtraction cannot overflow, because only ids of 0 or
        // more reach here. Example: ids 10, 0, 2 become 0, 2, 10.
        Collections.sort(list, (lhs, rhs) -> lhs.getImageId() - rhs.getImageId());

        result.setList(list);
        return result;
    }
    /**
     * Copies by serialising the local object to JSON with Gson and reading it back as the server
     * model. Fields carry over only where their JSON names match, and a null input gives null.
     */
    private ChapterPurchaseAllInfo convertPurchasAllInfo(PurchaseAllInfoVO vo) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(vo), ChapterPurchaseAllInfo.class);
    }

    /**
     * Same JSON round trip as convertPurchasAllInfo, into ButtonChapter.
     */
    private ButtonChapter convertButtonChapter(ButtonChapterObj vo) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(vo), ButtonChapter.class);
    }
    /**
     * Same JSON round trip, into ChapterSalePolicy.
     */
    private ChapterSalePolicy convertSalePolicy(SalePolicy vo) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(vo), ChapterSalePolicy.class);
    }

    /**
     * Same JSON round trip, into ChapterPurchaseInfo.
     */
    private ChapterPurchaseInfo convertPurchaseInfo(PurchaseInfo vo) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(vo), ChapterPurchaseInfo.class);
    }
    /**
     * Same JSON round trip, into TitleStatus.
     */
    private TitleStatus convertStatus(Status vo) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(vo), TitleStatus.class);
    }
}
