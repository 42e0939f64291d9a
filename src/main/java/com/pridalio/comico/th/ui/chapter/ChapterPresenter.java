/*
 * Drives the chapter screen's data. Most public methods pick an endpoint from fragmentType: 101
 * and 105 go to the Novel requests, and every other value goes to the Webtoon ones. Each request
 * runs on an IO thread, and its reply is handled on the Android main thread. Each response handler
 * checks the header and then either pushes the payload into the ChapterLiveData view model or
 * builds a ComicoRequestError, so results and failures both reach the screen through the same view
 * model. All subscriptions are pooled in one CompositeDisposable that stop() clears, and
 * ContentRepository.instance acts as a shared cache for title details and chapter lists.
 */
package com.pridalio.comico.th.ui.chapter;

import com.melralin.common.log.AnalyticsLog;
import com.melralin.common.log.AnalyticsLogBody;
import com.singular.sdk.Singular;
import com.pridalio.comico.th.chapterData.repository.ContentRepository;
import com.pridalio.comico.th.chapterData.serverModel.ChapterList;
import com.pridalio.comico.th.chapterData.serverModel.GiftTitleInfo;
import com.pridalio.comico.th.chapterData.serverModel.RecommendGroup;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetail;
import com.pridalio.comico.th.chapterData.serverModel.TitleDetailRelatedMapper;
import com.pridalio.comico.th.chapterData.serverModel.TitleHashTagItem;
import com.pridalio.comico.th.chapterData.serverModel.recommendation.RecommendationResult;
import com.pridalio.comico.th.chapterData.viewModel.ComicoRequestError;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.GiftListVO;
import com.pridalio.comico.th.enums.EnumPopupBannerDisplayType;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.object.BaseResponse;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.ui.chapterViewer.type.RequestType;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ChapterPresenter implements ChapterVP.IChapterPresenter {

    /**
     * Activity passed to Utils.showPopupBanner; checkUpdatePopup is the only method here that
     * reads it.
     */
    private ChapterActivity viewer;

    /**
     * Receives every successful payload and every ComicoRequestError produced in this class.
     */
    private ChapterLiveData viewModel;
    private ComicoService request;
    private CompositeDisposable composite;
    /**
     * Koin resolves this only on the first getValue(), which happens in setFavorityAdd.
     */
    private final Lazy<AnalyticsLog> analyticsLog = KoinJavaComponent.inject(AnalyticsLog.class);

    /**
     * Takes the shared client service from ApiService.instance and starts an empty disposable
     * pool; no request is issued until a load or set method is called.
     */
    ChapterPresenter(ChapterActivity viewer, ChapterLiveData viewModel) {
        this.viewer = viewer;
        this.viewModel = viewModel;
        this.request = ApiService.instance.getClientService();
        this.composite = new CompositeDisposable();
    }

    /**
     * Disposes every in-flight subscription so no handler updates the view model after the screen
     * stops; clear(), unlike dispose(), leaves the pool usable for later requests.
     */
    public void stop() {
        this.composite.clear();
    }

    /**
     * 작품 상세정보 및 키워드 조회
     */
    @Override
    public void loadTitleDetail(int fragmentType, int titleId) {
        // A cache hit requires both titleId and fragmentType to match; the detail itself is then
        // read with the argument-less getter.
        if (ContentRepository.instance.hasTitleDetail(titleId, fragmentType)) {
            TitleDetail titleDetail = ContentRepository.instance.getTitleDetail();
            viewModel.setTitleDetail(titleDetail);
        } else {
            if (fragmentType == 105 || fragmentType == 101) {
                requestTitleDetailNovel(titleId);
            } else {
                requestTitleDetailWebtoon(titleId);
            }
        }
        // Keywords are fetched only for types 100 and 103, whether or not the detail came from the
        // cache.
        if (fragmentType == 100 || fragmentType == 103) {
            requestKeywords(titleId);
        }
    }

    /**
     * 회차 리스트 조회
     */
    @Override
    public void loadChapterList(int fragmentType, int titleId) {
        // Served from the cache that onResponseChapterList fills, so a second call for the same
        // titleId and fragmentType makes no request.
        if (ContentRepository.instance.hasChapterList(titleId, fragmentType)) {
            ChapterList chapterList = ContentRepository.instance.getChapterList();
            viewModel.setChapterList(chapterList);
        } else {
            if (fragmentType == 105 || fragmentType == 101) {
                requestChapterListNovel(titleId, fragmentType);
            } else {
                requestChapterListWebtoon(titleId, fragmentType);
            }
        }

    }

    /**
     * 회차 리스트 조회
     */
    @Override
    public void forceLoadChapterList(int fragmentType, int titleId) {
        // Skips the repository check and always hits the network; the fresh reply still overwrites
        // the cached list in onResponseChapterList.
        if (fragmentType == 105 || fragmentType == 101) {
            requestChapterListNovel(titleId, fragmentType);
        } else {
            requestChapterListWebtoon(titleId, fragmentType);
        }
    }

    /**
     * 회차 리스트 유저 갱신
     */
    @Override
    public void refreshChapterList(int fragmentType, int titleId) {
        // Takes the same uncached request path as forceLoadChapterList.
        if (fragmentType == 105 || fragmentType == 101) {
            requestChapterListNovel(titleId, fragmentType);
        } else {
            requestChapterListWebtoon(titleId, fragmentType);
        }
    }

    /**
     * 추천 작품 조회
     */
    @Override
    public void loadRecommendGroup(int fragmentType, int titleId) {
        // Maps the fragment type to a recommendation type string, for example 103 sends "E" and
        // 105 sends "EN"; any other type issues no request and leaves the view model untouched.
        if (fragmentType == 100) {
            requestRecommendation(titleId, "C");
        } else if (fragmentType == 103) {
            requestRecommendation(titleId, "E");
        } else if (fragmentType == 101) {
            requestRecommendation(titleId, "N");
        } else if (fragmentType == 105) {
            requestRecommendation(titleId, "EN");
        }
    }

    /**
     * 대여 정보 조회
     */
    @Override
    public void loadGiftInfo(int fragmentType, int titleId) {
        // Only the endpoint differs by type; both replies go through onResponseGiftTitleInfo.
        if (fragmentType == 105 || fragmentType == 101) {
            requestGiftInfoNovel(titleId);
        } else {
            requestGiftInfoWebtoon(titleId);
        }
    }

    /**
     * 대여 받기
     */
    @Override
    public void loadReceiveGift(int fragmentType, int titleId) {
        // A successful receive triggers the chain in onResponseReceiveGift, including a gift box
        // refresh.
        if (fragmentType == 105 || fragmentType == 101) {
            requestReceiveGiftNovel(titleId);
        } else {
            requestReceiveGiftWebtoon(titleId);
        }
    }

    /**
     * 찜 설정
     */
    @Override
    public void setFavorityAdd(int fragmentType, int titleId) {

        // Analytics title type: 101 gives "wn", 105 gives "en", 103 gives "ec", and any other
        // value gives "wc".
        String titleType;
        if (fragmentType == 105 || fragmentType == 101) {
            requestFavorityNovel(titleId);
            if (fragmentType == 101) {
                titleType = "wn";
            } else {
                titleType = "en";
            }
        } else {
            requestFavorityWebToon(titleId);
            if(fragmentType == 103){
                titleType = "ec";
            }else{
                titleType = "wc";
            }
        }

        // Both analytics events fire as soon as the request is issued, before the server answers,
        // so they are logged even if the add later fails.
        Singular.event("Favorite_add",
                "titleNo",String.valueOf(titleId),
                "titleType",titleType);
        AnalyticsLogBody analiyticsBody = new AnalyticsLogBody("Favorite_add");
        analiyticsBody.addParameter("titleNo",String.valueOf(titleId));
        analiyticsBody.addParameter("titleType",titleType);
        analyticsLog.getValue().logEvent(analiyticsBody);
    }

    /**
     * 찜 해제
     */
    @Override
    public void setFavorityRemove(int fragmentType, int titleId) {
        // Unlike setFavorityAdd, removal sends no analytics event.
        if (fragmentType == 105 || fragmentType == 101) {
            requestFavorityRemoveNovel(titleId);
        } else {
            requestFavorityRemoveWebToon(titleId);
        }
    }

    /**
     * 업데이트 알림 팝업 체크
     */
    @Override
    public void checkUpdatePopup(int fragmentType){
        // 101 and 105 share the same banner display; values outside the four cases show nothing.
        switch (fragmentType){
            case 100:
                Utils.showPopupBanner(viewer, EnumPopupBannerDisplayType.TITLE.getDisplay());
                break;
            case 101:
            case 105:
                Utils.showPopupBanner(viewer, EnumPopupBannerDisplayType.WEBNOVEL_TITLE.getDisplay());
                break;
            case 103:
                Utils.showPopupBanner(viewer, EnumPopupBannerDisplayType.ECOMIC_TITLE.getDisplay());
                break;
        }
    }

    /**
     * 작품 상세 조회
     */
    private void requestTitleDetailWebtoon(final int titleId) {
        // subscribeOn puts the network call on the IO scheduler wherever it sits in the chain,
        // while observeOn moves both callbacks to the main thread so the view model is updated
        // there. The disposable has to go into composite, or stop() could not cancel it.
        Disposable disposable = request.getTitleWebtoon(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseTitleDetail(titleId, response),
                        e -> onInternalErrorHandling(RequestType.TITLE_DETAIL.ordinal(), titleId, e));

        composite.add(disposable);
    }

    /**
     * 키워드 조회
     */
    private void requestKeywords(final int titleId) {
        // Errors here are only logged, so a failed keyword fetch never reaches the view model as a
        // ComicoRequestError.
        Disposable disposable = request.getKeyWordsByTitle(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseKeywords(titleId, response),
                        e -> DebugLog.e("ChapterPresenter", "requestKeywords", e.toString()));

        composite.add(disposable);
    }

    /**
     * 작품 상세 조회
     */
    private void requestTitleDetailNovel(final int titleId) {
        Disposable disposable = request.getTitleNovel(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseTitleDetail(titleId, response),
                        e -> onInternalErrorHandling(RequestType.TITLE_DETAIL.ordinal(), titleId, e));

        composite.add(disposable);
    }

    /**
     * 작품 상세 조회 응답
     */
    private void onResponseTitleDetail(int titleId, BaseResponse<TitleDetail> response) {
        final int responseCode = response.getHeader().getResultCode();
        final String responseMessage = response.getHeader().getResultMessage();
        // Success needs both a successful header and non-null data; a successful header with null
        // data falls into the error branch with the server's own code and message.
        if (response.getHeader().isSuccessful() && response.getData() != null) {
            TitleDetail titleDetail = response.getData();
            if (titleDetail != null) {
                viewModel.setTitleDetail(titleDetail);
            }
        } else {
            onServerErrorHandling(RequestType.TITLE_DETAIL.ordinal(), responseCode, responseMessage, titleId);
        }
    }

    /**
     * 키워드 조회 응답
     */
    private void onResponseKeywords(int titleId, BaseResponse<ArrayList<TitleHashTagItem>> response) {
        final int responseCode = response.getHeader().getResultCode();
        final String responseMessage = response.getHeader().getResultMessage();
        if (response.getHeader().isSuccessful() && response.getData() != null) {
            ArrayList<TitleHashTagItem> keyWords = response.getData();
            if (keyWords != null) {
                viewModel.setKeywords(keyWords);
            }
        } else {
            // Reported under TITLE_DETAIL, the same request type the detail handlers use.
            onServerErrorHandling(RequestType.TITLE_DETAIL.ordinal(), responseCode, responseMessage, titleId);
        }
    }

    // 회차 리스트 조회

    /**
     * 회차 리스트 조회
     */
    private void requestChapterListNovel(final int titleId, final int fragmentType) {
        // Fetches the list in one call with the fixed arguments 1, 1000 and "asc"; fragmentType is
        // carried through only so the repository can key the cached result.
        Disposable disposable = request.getChapterListNovel(titleId, 1, 1000,
                "asc")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseChapterList(titleId, response, fragmentType),
                        e -> onInternalErrorHandling(RequestType.CHAPTER_LIST.ordinal(), titleId, e));
        composite.add(disposable);
    }

    private void requestChapterListWebtoon(final int titleId, final int fragmentType) {
        Disposable disposable = request.getChapterListWebtoon(titleId, 1,
                1000, "asc")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseChapterList(titleId, response, fragmentType),
                        e -> onInternalErrorHandling(RequestType.CHAPTER_LIST.ordinal(), titleId, e));

        composite.add(disposable);
    }

    /**
     * 회차 리스트 조회 응답
     */
    private void onResponseChapterList(int titleId, BaseResponse<ChapterList> response, int fragmentType) {
        final int responseCode = response.getHeader().getResultCode();
        final String responseMessage = response.getHeader().getResultMessage();
        if (response.getHeader().isSuccessful() && response.getData() != null) {
            ChapterList chapterList = response.getData();
            if (chapterList != null) {
                // Caching before publishing means a later loadChapterList for the same titleId and
                // fragmentType is answered from ContentRepository without a request.
                ContentRepository.instance.setChapterList(titleId, chapterList,fragmentType);
                viewModel.setChapterList(chapterList);
            }
        } else {
            onServerErrorHandling(RequestType.CHAPTER_LIST.ordinal(), responseCode,
                    responseMessage, titleId);
        }
    }

    // 추천정보 조회

    /**
     * 추천 작품 리스트 조회
     */
    private void requestRecommendation(int titleId, String type) {
        Disposable disposable = request.getRecommendation(titleId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((result) -> onResponseRecommendation(titleId, result),
                        (e) -> onInternalErrorHandling(RequestType.RECOMMEND_LIST.ordinal(), titleId, e));

        composite.add(disposable);
    }

    /**
     * 추천 작품 리스트 응답
     */
    private void onResponseRecommendation(int titleId, RecommendationResult response) {
        // Only the payload's related titles are kept: the mapper converts them into the list of a
        // new RecommendGroup, which replaces whatever the view model held.
        TitleDetailRelatedMapper mapper = new TitleDetailRelatedMapper();
        final int responseCode = response.getHeader().getResultCode();
        final String responseMessage = response.getHeader().getResultMessage();
        if (response.getHeader().isSuccessful() && response.getData() != null) {
            RecommendGroup recommendGroup = new RecommendGroup();
            recommendGroup.setList(mapper.mapList(response.getData().getRelatedTitles()));
            viewModel.setRecommendList(recommendGroup);
        } else {
            onServerErrorHandling(RequestType.RECOMMEND_LIST.ordinal(), responseCode,
                    responseMessage, titleId);
        }
    }

    // 대여 정보 요청
    private void requestGiftInfoWebtoon(final int titleId) {
        Disposable disposable = request.getGiftInfoWebtoon(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseGiftTitleInfo(titleId, response),
                        e -> onInternalErrorHandling(RequestType.GIFT_INFO.ordinal(), titleId, e));
        composite.add(disposable);
    }

    // 대여 정보 요청
    private void requestGiftInfoNovel(final int titleId) {
        Disposable disposable = request.getGiftInfoNovel(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseGiftTitleInfo(titleId, response),
                        e -> onInternalErrorHandling(RequestType.GIFT_INFO.ordinal(), titleId, e));
        composite.add(disposable);
    }

    // 대여 정보 요청 응답
    private void onResponseGiftTitleInfo(int titleId, BaseResponse<GiftTitleInfo> response) {
        final int responseCode = response.getHeader().getResultCode();
        final String responseMessage = response.getHeader().getResultMessage();
        if (response.getHeader().isSuccessful() && response.getData() != null) {
            GiftTitleInfo giftTitleInfo = response.getData();
            if (giftTitleInfo != null) {
                viewModel.setGiftTitleInfo(giftTitleInfo);
            }
        } else {
            onServerErrorHandling(RequestType.GIFT_INFO.ordinal(), responseCode, responseMessage
                    , titleId);
        }
    }

    // 대여 받기.
    private void requestReceiveGiftWebtoon(final int titleId) {
        Disposable disposable = request.receiveGiftWebtoon(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseReceiveGift(titleId, response),
                        e -> onInternalErrorHandling(RequestType.RECEIVE_GIFT.ordinal(), titleId, e));
        composite.add(disposable);
    }

    // 대여 받기.
    private void requestReceiveGiftNovel(final int titleId) {
        Disposable disposable = request.receiveGiftNovel(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponseReceiveGift(titleId, response),
                        e -> onInternalErrorHandling(RequestType.RECEIVE_GIFT.ordinal(), titleId, e));
        composite.add(disposable);
    }

    // 대여 받기 응답
    private void onResponseReceiveGift(int titleId, BaseResponse<String> response) {
        final int responseCode = response.getHeader().getResultCode();
        final String responseMessage = response.getHeader().getResultMessage();
        // On success four steps run in order: the view model is told the gift was received, the
        // gift box list is refetched in the background, a "responsepurchased" event is dispatched
        // through EventManager, and a tracking call is logged.
        if (response.getHeader().isSuccessful() && response.getData() != null) {
            viewModel.setReceiveGift(true);
            requestGiftList();
            EventManager.instance.dispatcher("responsepurchased");
            Utils.ToastAnalyticTrace("AOS_CLK_TITLE", "CLIST_LIST", "BM", "RECEIVEGIFT");
        } else {
            onServerErrorHandling(RequestType.RECEIVE_GIFT.ordinal(), responseCode, responseMessage
                    , titleId);
        }
    }

    // 찜 설정하기
    private void requestFavorityWebToon(final int titleId) {
        Disposable disposable = request.setFavorityWebtoon(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((response) -> onResponseFavority(titleId, response, true),
                        e -> onInternalErrorHandling(RequestType.FAVORITY.ordinal(), titleId, e));
        composite.add(disposable);
    }

    // 찜 설정하기.
    private void requestFavorityNovel(final int titleId) {
        Disposable disposable = request.setFavorityNovel(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((response) -> onResponseFavority(titleId, response, true),
                        e -> onInternalErrorHandling(RequestType.FAVORITY.ordinal(), titleId, e));
        composite.add(disposable);
    }

    // 찜 해제
    private void requestFavorityRemoveWebToon(final int titleId) {
        Disposable disposable = request.removeFavorityWebtoon(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((response) -> onResponseFavority(titleId, response, false),
                        e -> onInternalErrorHandling(RequestType.FAVORITY.ordinal(), titleId, e));
        composite.add(disposable);

    }

    // 찜 해제
    private void requestFavorityRemoveNovel(final int titleId) {
        Disposable disposable = request.removeFavorityNovel(titleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((response) -> onResponseFavority(titleId, response, false),
                        e -> onInternalErrorHandling(RequestType.FAVORITY.ordinal(), titleId, e));
        composite.add(disposable);
    }

    // 찜 설정/해제 응답
    private void onResponseFavority(int titleId, BaseResponse<Integer> response, boolean value) {
        // Unlike the other handlers, success depends only on the header, because the Integer
        // payload is never read.
        if (response.getHeader().isSuccessful()) {
            // Updates the favorite flag in place on the repository's current TitleDetail, true for
            // add and false for remove; this requires getTitleDetail() to return a non-null
            // detail.
            TitleDetail titleDetail = ContentRepository.instance.getTitleDetail();
            titleDetail.setFavorite(value);
            viewModel.setFavority(true);
        } else {
            int responseCode = response.getHeader().getResultCode();
            String responseMessage = response.getHeader().getResultMessage();
            onServerErrorHandling(RequestType.FAVORITY.ordinal(), responseCode, responseMessage,
                    titleId);
        }
    }


    // 선물함 요청
    private void requestGiftList() {
        // Runs outside composite, so stop() does not cancel it; on completion the list is stored
        // in the static BaseVO.mGiftBoxList, and errors go only to the base listener.
        Utils.getListGift(new EventListener.BaseListener<GiftListVO>() {
            @Override public void onComplete(GiftListVO obj) {
                super.onComplete(obj);
                BaseVO.mGiftBoxList = obj;
            }

            @Override public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }


    // error handling
    private void onServerErrorHandling(int requestType, int responseCode,
                                       String responseMessage, int titleId) {
        // Used when the server answered but its header reported failure or the data was null; the
        // server's code and message pass through unchanged, together with the titleId.
        ComicoRequestError error = new ComicoRequestError();
        error.setRequestType(requestType);
        error.setResultCode(responseCode);
        error.setResultMessage(responseMessage);
        error.setTitleId(titleId);
        viewModel.setRequestError(error);
    }

    /**
     * Used when the request itself failed with a Throwable; since there is no server code, the
     * fixed code 9999 is set, and both the throwable's message and the throwable itself are
     * attached.
     */
    private void onInternalErrorHandling(int requestType, int titleId, Throwable throwable) {
        ComicoRequestError error = new ComicoRequestError();
        error.setRequestType(requestType);
        error.setResultCode(9999);
        error.setResultMessage(throwable.getMessage());
        error.setThrowable(throwable);
        error.setTitleId(titleId);
        viewModel.setRequestError(error);
    }

}
