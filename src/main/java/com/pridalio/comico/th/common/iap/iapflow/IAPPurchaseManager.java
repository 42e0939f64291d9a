/*
 * Thin facade over HwIAPPurchaseManagerAdapter. Every public method passes its arguments unchanged
 * to the one adapter owned by this instance. The lifecycle callbacks pass ON_CREATE and ON_DESTROY
 * of the observed owner on to that adapter, which sees those events only if this manager is
 * registered as a lifecycle observer.
 */
package com.pridalio.comico.th.common.iap.iapflow;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.nhncloud.android.iap.IapPurchase;
import com.pridalio.comico.th.data.PurchaseVO;
import com.pridalio.comico.th.ui.main.ConsumableListener;
import com.pridalio.comico.th.utils.HwIAPPurchaseManagerAdapter;

import io.reactivex.disposables.Disposable;

public class IAPPurchaseManager implements LifecycleObserver {

    /**
     * Failure categories passed to IAPResultEvent.onFail. mapErrorCode turns a raw error code into
     * one of these categories through the adapter.
     */
    public enum IAPError {
        CREATE_BILL_FAIL,
        COMMON,
        USER_CANCEL,
        COMPLETE_BILL_FAIL,
    }

    /**
     * Created together with the manager. All calls and lifecycle events go to this one instance.
     */
    private HwIAPPurchaseManagerAdapter adapter = new HwIAPPurchaseManagerAdapter();

    /**
     * Callback for the outcome of a purchase. onFail carries both the mapped category and the raw
     * code.
     */
    public interface IAPResultEvent {
        void onSuccess();

        void onFail(IAPError error, int errorCode);
    }

    public boolean isValidPurchase(String content, String sign) {
        return adapter.isValidPurchase(content, sign);
    }

    public String getInternalBillId() {
        return adapter.getInternalBillId();
    }

    /**
     * Static, so callers can classify a code without a manager instance.
     */
    public static IAPError mapErrorCode(int errorCode) {
        return HwIAPPurchaseManagerAdapter.mapErrorCode(errorCode);
    }

    public void consumableItem(IapPurchase purchase, String billId, ConsumableListener consumableListener) {
        adapter.consumableItem(purchase, billId, consumableListener);
    }

    public void saveInCompletePurchase(PurchaseVO purchaseVO) {
        adapter.saveInCompletePurchase(purchaseVO);
    }

    public void completeInAppPurchase(String requestId) {
        adapter.completeInAppPurchase(requestId);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreateActivity() {
        adapter.onCreateActivity();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroyActivity() {
        adapter.onDestroyActivity();
    }

    public void setToastResultEvent(IAPResultEvent iapResultEvent) {
        adapter.setToastResultEvent(iapResultEvent);
    }

    /**
     * productId is an int here but a String in processToastIAPFlow. Both are passed to the adapter
     * as given.
     */
    public void purchase(Activity activity, int productId, String internalProductId, int topupEventId, IAPResultEvent iapResultEvent) {
        adapter.purchase(activity, productId, internalProductId, topupEventId, iapResultEvent);
    }

    public void processToastIAPFlow(Activity activity, String productId, String internalBillId) {
        adapter.processToastIAPFlow(activity, productId, internalBillId);
    }

    public Disposable saveCompleteInAppPurchase(String billId) {
        return adapter.saveCompleteInAppPurchase(billId);
    }

    public void processCompletedHuaweiIAP(Activity activity, String jsonInAppPurchaseData, String purchaseDataSignature, String purchaseToken) {
        adapter.processCompletedHuaweiIAP(activity, jsonInAppPurchaseData, purchaseDataSignature, purchaseToken);
    }

}
