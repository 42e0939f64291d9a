/*
 * Loads data for a purchase screen and hands it to an IPurchaseView. Gift info comes from one of
 * two client-service endpoints chosen by content type. That request runs on the io scheduler and
 * reaches the view on the main thread only when the response and its gift title info are both
 * non-null. The promotion banner is read from the user state that Utils.getUserState returns and
 * is forwarded when present. Only the gift request is added to the DisposableManager, so destroy()
 * covers that request but not the user-state callback.
 */
package com.pridalio.comico.th.purchase.presenter;

import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.object.GiftInfoResponse;
import com.pridalio.comico.th.purchase.interfaces.IPurchaseInfoPresenter;
import com.pridalio.comico.th.purchase.interfaces.IPurchaseView;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PurchaseInfoPresenter implements IPurchaseInfoPresenter{

    private IPurchaseView mPurchaseView;
    private final DisposableManager disposableManager = new DisposableManager();

    public PurchaseInfoPresenter(IPurchaseView purchaseView){
        mPurchaseView = purchaseView;
    }
    @Override
    public void getGiftInfo(int titleNo, int contentType) {
        ComicoService service = ApiService.instance.getClientService();
        Disposable disposable;
        // Content types 100 and 103 use the title endpoint. Every other value, including 0 and
        // unknown codes, falls through to the novel endpoint; for example, contentType 101 goes to
        // getGiftInfoNovelByTitleId.
        if(contentType == 100 || contentType == 103){
            disposable = service.getGiftInfoByTitleId(titleNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GiftInfoResponse>() {
                @Override
                public void accept(GiftInfoResponse detail) throws Exception {
                    // Both the response and its gift title info must be non-null, otherwise the
                    // view is not called.
                    if(detail != null && detail.getGiftTitleInfoVO() != null){
                        mPurchaseView.updateGiftInfo(detail.getGiftTitleInfoVO());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failures are only logged, and the view gets no call, so it keeps whatever
                    // gift info it already had.
                    DebugLog.e("Purchase view - get gift info");
                }
            });
        }else{
            //novel
            disposable = service.getGiftInfoNovelByTitleId(titleNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GiftInfoResponse>() {
                @Override
                public void accept(GiftInfoResponse detail) throws Exception {
                    if(detail != null && detail.getGiftTitleInfoVO() != null){
                        mPurchaseView.updateGiftInfo(detail.getGiftTitleInfoVO());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // This error handler is the same as the title branch's, with the same log
                    // text, so the log does not show which endpoint failed.
                    DebugLog.e("Purchase view - get gift info");
                }
            });
        }

        // Exactly one of the two branches assigns disposable, so it is always set before it is
        // registered.
        disposableManager.addDisposable(disposable);
    }

    @Override
    public void getPromotionBanner() {
        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
            @Override
            public void onComplete(final UserStateVO vo) {
                // vo is read without a null check, so this relies on getUserState passing a
                // non-null value. A null banner simply skips the view call.
                final RecommendationSolutionBannerDetailData detail = vo.getPromotionBanner();
                if (detail != null) {
                    mPurchaseView.getPromotionBannerSuccess(detail);
                }
            }
        });
    }

    @Override
    public void destroy() {
        disposableManager.destroy();
    }
}
