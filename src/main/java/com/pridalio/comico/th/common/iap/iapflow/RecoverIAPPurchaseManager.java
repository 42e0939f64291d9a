/*
 * Recovery starts only when processesIncompletePurchases finds the owner between ON_CREATE and
 * ON_DESTROY, a positive user number, a network connection and no recovery already started. It
 * loads the pending rows on the io scheduler, then on the main thread hands each row to
 * IAPHolder.callIAPCompleted as a PURCHASE. When the server reports completion,
 * completeInAppPurchaseById marks that row as sent in a separate update on the io scheduler.
 */
package com.pridalio.comico.th.common.iap.iapflow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.common.iap.iapdatabase.domain.model.InCompleteInAppPurchase;
import com.pridalio.comico.th.common.iap.iapdatabase.domain.usecase.CompleteInAppPurchaseItemByIdUseCase;
import com.pridalio.comico.th.common.iap.iapdatabase.domain.usecase.GetInCompleteInAppPurchaseItemsUseCase;
import com.pridalio.comico.th.common.usecase.RxUseCase;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Re-sends completion for purchases that were stored locally but not yet
 * confirmed, while the observed lifecycle owner is active.
 */
public class RecoverIAPPurchaseManager implements LifecycleObserver {

    private static final String IAPLOGTAG = "IAPFlow";

    /**
     * Set when a run starts and cleared only when the loaded list is empty. While it is set,
     * processesIncompletePurchases does nothing.
     */
    private boolean isRecovering = false;

    /**
     * Follows ON_CREATE and ON_DESTROY, so calls made outside that window do nothing.
     */
    private boolean isActive = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreateActivity() {
        isActive = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroyActivity() {
        isActive = false;
    }


    /*
     * Mark purchase data as sent
     */
    private Disposable completeInAppPurchaseById(long id) {
        // Builds a new use case on each call from the application database's DAO.
        CompleteInAppPurchaseItemByIdUseCase completeInAppPurchaseItemByIdUseCase = new CompleteInAppPurchaseItemByIdUseCase(ComicoApplication.getInstance().getInCompleteInAppPurchaseDatabase().itemDAO());

        return completeInAppPurchaseItemByIdUseCase.execute(new CompleteInAppPurchaseItemByIdUseCase.Request(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    DebugLog.d("completeInAppPurchaseItemByIdUseCase " + result + " " + throwable);
                });
    }


    /*
     * get purchase item List
     */
    private void recoverInCompleteInAppPurchases() {
        // Fetches the pending rows and, for each one, asks the server to complete the purchase.
        GetInCompleteInAppPurchaseItemsUseCase getInCompleteInAppPurchaseItemsUseCase = new GetInCompleteInAppPurchaseItemsUseCase(ComicoApplication.getInstance().getInCompleteInAppPurchaseDatabase().itemDAO());

        Disposable disposable = getInCompleteInAppPurchaseItemsUseCase.execute(RxUseCase.EmptyRequest.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    final List<InCompleteInAppPurchase> inCompleteInAppPurchases = result.getInCompleteInAppPurchases();
                    for (InCompleteInAppPurchase inCompleteInAppPurchase : inCompleteInAppPurchases) {

                        final long itemId = inCompleteInAppPurchase.getId();
                        final String billID = inCompleteInAppPurchase.getBillId();
                        final String paymentSeq = inCompleteInAppPurchase.getPaymentSeq();
                        final String purchaseToken = inCompleteInAppPurchase.getPurchaseToken();
                        final String itemSeq = inCompleteInAppPurchase.getItemSeq();

                        ToastLog.d(IAPLOGTAG, "CallToCompleted billID = " + billID+" "+RecoverIAPPurchaseManager.class.getSimpleName()+"<-recoverInCompleteInAppPurchases");
                        // With PURCHASE, IAPHolder skips a bill id that is already in flight, so
                        // the same bill is not sent twice at once.
                        IAPHolder.getInstance().callIAPCompleted(billID, paymentSeq, itemSeq, purchaseToken, new EventListener.BaseListener() {
                            @Override
                            public void onComplete(Object msg) {

                                // The row is marked sent only after the server confirms. On error
                                // the row is left as it is and IAPHolder frees its bill id for
                                // another attempt.
                                DebugLog.d("create completeInAppPurchaseById " + completeInAppPurchaseById(itemId));

                                ToastLog.d(IAPLOGTAG, "CallToCompleted billID = " + billID+" onComplete"+msg);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastLog.d(IAPLOGTAG, "CallToCompleted billID = " + billID+" onError"+msg);
                                super.onError(code, msg);
                            }
                        }, IAPType.PURCHASE);
                    }

                    // When rows were found the flag stays true, so further calls on this instance
                    // do not start another run. The error handler below also leaves the flag set.
                    if (inCompleteInAppPurchases.isEmpty()) {
                        isRecovering = false;
                    }

                }, throwable -> {
                    DebugLog.d("getInCompleteInAppPurchaseItemsUseCase " + throwable);
                });
        DebugLog.d("create GetInCompleteInAppPurchaseItemsUseCase " + disposable);
    }

    public void processesIncompletePurchases() {
        // Example: a user number of 0 or no connection skips the run and leaves isRecovering
        // false, so a later call can still start it.
        if (isActive && Utils.getUserNo() > 0 && NetworkManager.hasInternetConnection() && !isRecovering) {
            isRecovering = true;
            recoverInCompleteInAppPurchases();
        }
    }

}
