/*
 * Performs the network side of automatic chapter buying and renting for the presenter and reports
 * each result through AutoPurchaseListener. Buying goes through callback helpers in Utils, while
 * renting goes through RxJava calls on the client service whose subscriptions are collected so
 * destroy can cancel them. On success both paths broadcast the chapter id as purchased, request a
 * fresh user state, then call the matching success callback. Types 101 and 105 select the novel
 * endpoints on both paths.
 */
package com.pridalio.comico.th.ui.chapterViewer.autoPurchase;

import com.melralin.common.utils.DeviceUtil;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.purchase.data.RentEventCoinResponse;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class AutoPurchaseModel implements IAutoPurchaseModel {

    private ComicoService apiRequest;
    private AutoPurchaseListener listener;
    /**
     * Holds the rent subscriptions; destroy disposes them so late responses no longer reach the
     * listener.
     */
    private final DisposableManager disposableManager = new DisposableManager();

    public AutoPurchaseModel(AutoPurchaseListener listener) {
        this.listener = listener;
        apiRequest = ApiService.instance.getClientService();
    }

    @Override
    public void doBuyChapter(final ChapterDetail chapter, int fragmentType) {
        // Without a listener there is nowhere to report, so no request is made.
        if (listener == null) {
            return;
        }
        final int titleId = chapter.getTitleId();
        final int chapterId = chapter.getId();

        // onError reports the numeric code through the int overload of onAutoPurchaseFail, while
        // the rent path uses the String overload.
        final EventListener.BaseListener<JSONObject> purchaseListener = new EventListener.BaseListener<JSONObject>() {
            @Override
            public void onComplete(JSONObject result) {
                updatePurchaseList(chapterId);
                updateUserCoin();
                listener.onAutoPurchaseSuccess(chapter);
            }

            @Override
            public void onError(final int code, String msg) {
                DebugLog.v("NetworkUtil.rentArticle Error!!! ", msg);
                listener.onAutoPurchaseFail(code);
            }
        };

        // 101 and 105 are the novel viewer types
        if (fragmentType == 101 || fragmentType == 105) {
            Utils.purchaseArticleNovel(titleId, chapterId, purchaseListener);
        } else {
            Utils.purchaseArticle(titleId, chapterId, purchaseListener);
        }
    }

    @Override
    public void doRentChapter(final ChapterDetail chapter, int fragmentType) {
        if (listener == null) {
            return;
        }
        // A null chapter makes the rent a no-op with no callback, so a caller that has shown a
        // loading state gets no reply.
        if (chapter != null) {
            int titleId = chapter.getTitleId();
            final int chapterId = chapter.getId();
            // The request runs on the io scheduler and both consumers run on the main thread, so
            // the listener may update views directly.
            Disposable requestRentCoinDisposable = (fragmentType == 101 || fragmentType == 105
                    ? apiRequest.rentNovelWithEventCoin(titleId, chapterId, DeviceUtil.Companion.getGa4Info())
                    : apiRequest.rentComicWithEventCoin(titleId, chapterId, DeviceUtil.Companion.getGa4Info()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<RentEventCoinResponse>() {
                                   @Override
                                   public void accept(RentEventCoinResponse rentEventCoinResponse) throws Exception {
                                       // Success needs both a successful header and result code 0;
                                       // anything else reports the server's result message.
                                       if (rentEventCoinResponse.getHeader().isSuccessful() && rentEventCoinResponse.getHeader().getResultCode() == 0) {
                                           updatePurchaseList(chapterId);
                                           updateUserCoin();
                                           listener.onAutoRentSuccess(chapter);
                                       } else {
                                           listener.onAutoPurchaseFail(rentEventCoinResponse.getHeader().getResultMessage());
                                       }
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       // Transport or parsing errors report the throwable's
                                       // message, which can be null.
                                       listener.onAutoPurchaseFail(throwable.getMessage());
                                   }
                               }
                    );
            disposableManager.addDisposable(requestRentCoinDisposable);
        }
    }

    private void updatePurchaseList(final int id) {
        // Broadcasts "responsepurchased" with the id as a string to whatever is registered on
        // EventManager.
        EventManager.instance.dispatcher("responsepurchased", String.valueOf(id));
    }

    private void updateUserCoin() {
        // The returned user state is not used in this callback.
        Utils.getUserState(new EventListener.BaseListener<UserStateVO>() {
            @Override
            public void onComplete(final UserStateVO result) {
            }
        });
    }

    @Override
    public void destroy() {
        // Cancels any rent request still in flight; buy requests started through Utils are not
        // tracked here.
        disposableManager.destroy();
    }

    public interface AutoPurchaseListener {
        void onAutoPurchaseSuccess(ChapterDetail chapter);
        void onAutoRentSuccess(ChapterDetail chapter);
        void onAutoPurchaseFail(String msg);
        void onAutoPurchaseFail(int msgRes);
    }
}
