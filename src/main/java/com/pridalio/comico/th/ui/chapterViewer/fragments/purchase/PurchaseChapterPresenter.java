/*
 * Presenter for the chapter purchase screen. Each public get method picks a webtoon or novel
 * endpoint from the fragment type, runs the ComicoService call on an io thread and handles the
 * result on the main thread. Gift info and the promotion banner flow into the shared
 * PurchaseViewLiveData. Purchase and rental outcomes go straight to the view callbacks, and their
 * failures all reach onPurchaseError. A successful purchase or rental also triggers a user state
 * fetch. Every subscription is kept in one CompositeDisposable, so calling stop() cancels requests
 * still in flight.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.purchase;

import com.melralin.common.utils.DeviceUtil;
import com.pridalio.comico.th.chapterData.viewModel.PurchaseModel;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.object.BaseResponse;
import com.pridalio.comico.th.object.GiftInfoResponse;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PurchaseChapterPresenter implements PurchaseChapterVP.IPurchasePresenter {

    /**
     * View that receives purchase and rental outcomes; every callback path checks it for null
     * before use.
     */
    private PurchaseChapterVP.IPurchaseView viewer;
    /**
     * Shared holder for the model, gift info and banner; this presenter only writes to it.
     */
    private PurchaseViewLiveData liveData;
    /**
     * API client taken once from ApiService.instance in the constructor and reused for every
     * request.
     */
    private ComicoService request;
    /**
     * Collects every subscription made here so stop() can cancel them together.
     */
    private CompositeDisposable composite;

    PurchaseChapterPresenter(PurchaseChapterVP.IPurchaseView viewer,
                             PurchaseViewLiveData liveData) {
        this.viewer = viewer;
        this.liveData = liveData;
        this.request = ApiService.instance.getClientService();
        this.composite = new CompositeDisposable();
    }

    /**
     * clear() disposes every held subscription but leaves the container usable, so requests made
     * after stop() are still tracked.
     */
    public void stop() {
        composite.clear();
    }

    @Override
    public void setPurchaseViewModel(PurchaseModel purchaseModel) {
        // Passes straight to the live data, which ignores null and posts the value to the main
        // thread.
        liveData.setPurchaseViewModel(purchaseModel);
    }

    /**
     * Gift info for webtoons and novels comes from separate endpoints but lands in the same
     * success handler.
     */
    @Override
    public void getGiftInfo(int titleId, int fragmentType) {
        // For example, fragmentType 103 calls the webtoon endpoint, while 101 falls through to the
        // novel one.
        if (isComic(fragmentType)) {
            requestGiftInfoWebtoon(titleId);
        } else {
            requestGiftInfoNovel(titleId);
        }
    }

    @Override
    public void getPurchaseChapter(int titleId, int chapterId, int fragmentType) {
        if (isComic(fragmentType)) {
            requestPurchaseChapterWebToon(titleId, chapterId);
        } else {
            requestPurchaseChapterNovel(titleId, chapterId);
        }
    }

    @Override
    public void getRentChapter(int titleId, int chapterId, int fragmentType) {
        if (isComic(fragmentType)) {
            requestRentChapterWebToon(titleId, chapterId);
        } else {
            requestRentChapterNovel(titleId, chapterId);
        }
    }

    @Override
    public void getRentChapterByReward(int titleId, int chapterId, int fragmentType) {
        if (isComic(fragmentType)) {
            requestRentChapterWebToonByReward(titleId, chapterId);
        } else {
            requestRentChapterNovelByReward(titleId, chapterId);
        }
    }

    /**
     * Ticket rentals go to endpoints that take only the title and chapter ids, without the device
     * info the other purchase calls send.
     */
    @Override
    public void getRentChapterByTicket(int titleId, int chapterId, int fragmentType) {
        if (isComic(fragmentType)) {
            requestRentChapterWebToonByTicket(titleId, chapterId);
        } else {
            requestRentChapterNovelByTicket(titleId, chapterId);
        }
    }

    @Override
    public void getPromotionBanner() {
        requestPromotionBanner();
    }

    @Override
    public void sendPromotionBannerEvent(PurchaseModel purchaseModel,
                                         RecommendationSolutionBannerDetailData promotionBanner) {
        // Tracking is skipped silently when either argument is null, so a click before the model
        // or banner is loaded sends nothing.
        if (purchaseModel == null || promotionBanner == null) {
            return;
        }
        // The banner id and the title id are both converted to strings before being passed to the
        // trace call.
        Utils.ToastAnalyticTrace("AOS_CLK_BANNER", "LINEBANNER",
                String.valueOf(promotionBanner.getId()), purchaseModel.getTitleId() + "");
    }

    private void requestGiftInfoWebtoon(int titleId) {
        // Network work runs on the io scheduler and the result is observed on the Android main
        // thread, so the handlers may call the view directly.
        Disposable disposable = request.getGiftInfoByTitleId(titleId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccessGiftInfo, this::onFailRequest);
        composite.add(disposable);
    }

    private void requestGiftInfoNovel(int titleId) {
        Disposable disposable = request.getGiftInfoNovelByTitleId(titleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccessGiftInfo, this::onFailRequest);
        composite.add(disposable);
    }


    private void onSuccessGiftInfo(GiftInfoResponse giftTitleInfoVO) {
        // A null response, or one without nested gift info, is dropped, and the previously
        // published value stays in place.
        if (giftTitleInfoVO != null && giftTitleInfoVO.getGiftTitleInfoVO() != null) {
            liveData.setUserPurchaseInfo(giftTitleInfoVO.getGiftTitleInfoVO());
        }
    }

    private void requestPurchaseChapterWebToon(int titleId, final int chapterId) {
        // The lambda captures the chapter id so the success handler can report which chapter was
        // bought; the response itself is only inspected for its header.
        io.reactivex.disposables.Disposable disposable = request
                .purchaseChapterWebtoon(titleId, chapterId, DeviceUtil.Companion.getGa4Info())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onSuccessPurchase(chapterId, resp), this::onFailRequest);
        composite.add(disposable);
    }

    private void requestPurchaseChapterNovel(int titleId, final int chapterId) {

        io.reactivex.disposables.Disposable disposable = request
                .purchaseChapterNovel(titleId, chapterId, DeviceUtil.Companion.getGa4Info())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onSuccessPurchase(chapterId, resp), this::onFailRequest);
        composite.add(disposable);
    }

    private void onSuccessPurchase(int chapterId, BaseResponse<Integer> resp) {
        // Success is judged by the response header; the Integer body is never read here. On
        // success the user state is fetched again before the view is told. On failure the header's
        // result code and message go to the shared error callback.
        if (resp.getHeader().isSuccessful()) {
            updateUserInfo();
            if (viewer != null) {
                viewer.onPurchaseCompleted(chapterId);
            }
        } else {
            int errorCode = resp.getHeader().getResultCode();
            String message = resp.getHeader().getResultMessage();
            if (viewer != null) {
                viewer.onPurchaseError(errorCode, message);
            }
        }
    }

    private void requestRentChapterWebToon(int titleId, final int chapterId) {
        // observeOn appears before subscribeOn here, but subscribeOn applies to the upstream
        // subscription wherever it sits in the chain, so the request still runs on io and the
        // result still arrives on the main thread.
        io.reactivex.disposables.Disposable disposable = request
                .rentChapterWebtoon(titleId, chapterId, DeviceUtil.Companion.getGa4Info())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> onSuccessRentChapter(chapterId, resp), this::onFailRequest);

        composite.add(disposable);
    }

    private void requestRentChapterNovel(int titleId, final int chapterId) {
        io.reactivex.disposables.Disposable disposable = request
                .rentChapterNovel(titleId, chapterId, DeviceUtil.Companion.getGa4Info())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> onSuccessRentChapter(chapterId, resp), this::onFailRequest);

        composite.add(disposable);
    }

    private void onSuccessRentChapter(final int chapterId,
                                      BaseResponse<Integer> resp) {
        // Mirrors onSuccessPurchase but reports success through onRentCompleted. Failures use the
        // same onPurchaseError callback as purchases, so the callback alone does not say which
        // action failed.
        if (resp.getHeader().isSuccessful()) {
            updateUserInfo();
            if (viewer != null) {
                viewer.onRentCompleted(chapterId);
            }
        } else {
            if (viewer != null) {
                int errorCode = resp.getHeader().getResultCode();
                String message = resp.getHeader().getResultMessage();
                viewer.onPurchaseError(errorCode, message);
            }
        }
    }

    private void requestRentChapterWebToonByReward(int titleId, final int chapterId) {
        io.reactivex.disposables.Disposable disposable = request
                .rentChapterByRewardWebtoon(titleId, chapterId, DeviceUtil.Companion.getGa4Info())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> onSuccessRentChapterByReward(chapterId, resp),
                        this::onFailRequest);
        composite.add(disposable);
    }

    private void requestRentChapterNovelByReward(int titleId, final int chapterId) {
        io.reactivex.disposables.Disposable disposable = request
                .rentChapterByRewardNovel(titleId, chapterId, DeviceUtil.Companion.getGa4Info())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> onSuccessRentChapterByReward(chapterId, resp),
                        this::onFailRequest);
        composite.add(disposable);
    }

    private void onSuccessRentChapterByReward(int chapterId, BaseResponse<Integer> resp) {
        // Same pattern for reward rentals, with success reported through onRentByRewardComplete.
        if (resp.getHeader().isSuccessful()) {
            updateUserInfo();
            if (viewer != null) {
                viewer.onRentByRewardComplete(chapterId);
            }
        } else {
            int errorCode = resp.getHeader().getResultCode();
            String message = resp.getHeader().getResultMessage();
            if (viewer != null) {
                viewer.onPurchaseError(errorCode, message);
            }
        }
    }

    private void requestRentChapterWebToonByTicket(int titleId, final int chapterId) {
        io.reactivex.disposables.Disposable disposable = request
                .rentChapterByTicketWebtoon(titleId, chapterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> onSuccessRentChapterByTicket(chapterId, resp),
                        this::onFailRequest);

        composite.add(disposable);
    }

    private void requestRentChapterNovelByTicket(int titleId, final int chapterId) {
        io.reactivex.disposables.Disposable disposable = request
                .rentChapterByTicketNovel(titleId, chapterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> onSuccessRentChapterByTicket(chapterId, resp),
                        this::onFailRequest);

        composite.add(disposable);
    }

    private void onSuccessRentChapterByTicket(int chapterId,
                                              BaseResponse<Integer> resp) {
        // Same pattern for ticket rentals, with success reported through onRentByTicketComplete.
        if (resp.getHeader().isSuccessful()) {
            updateUserInfo();
            if (viewer != null) {
                viewer.onRentByTicketComplete(chapterId);
            }
        } else {
            int errorCode = resp.getHeader().getResultCode();
            String message = resp.getHeader().getResultMessage();
            if (viewer != null) {
                viewer.onPurchaseError(errorCode, message);
            }
        }
    }

    private void requestPromotionBanner() {
        // The user state is fetched through Utils rather than the ComicoService client, and only
        // its promotion banner is used. A null banner is ignored, so the live data keeps any
        // earlier banner.
        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
            @Override
            public void onComplete(final UserStateVO vo) {
                RecommendationSolutionBannerDetailData promotionBanner
                        = vo.getPromotionBanner();
                if (promotionBanner != null) {
                    liveData.setPromotionBanner(promotionBanner);
                }
            }
        });
    }

    // Refreshes the cached user state after a purchase or rental
    private void updateUserInfo() {
        // The listener discards the state it receives; whatever this refresh achieves comes from
        // Utils.getUserState itself.
        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
            @Override
            public void onComplete(final UserStateVO vo) {
            }
        });
    }

    /**
     * Any transport or parsing error reaches the view as error code 9999 with the throwable's
     * message, which can be null. It arrives through the same callback as server-side failures.
     */
    private void onFailRequest(Throwable throwable) {
        if (viewer != null) {
            viewer.onPurchaseError(9999, throwable.getMessage());
        }
    }

    /**
     * Only the types 100 and 103 count as comics; every other value, including unknown ones,
     * selects the novel endpoints.
     */
    private boolean isComic(int fragmentType) {
        return fragmentType == 100 ||
                fragmentType == 103;

    }
}
