/*
 * Runs an in-app purchase for one activity and reports the outcome to an
 * IAPPurchaseManager.IAPResultEvent. purchase() first creates a bill on the server through
 * Utils.sendIAPBillOrder. processToastIAPFlow then finds the product through NhnCloudIap and
 * launches the store flow, carrying the bill id as developer payload. Store results come back
 * later through mPurchaseUpdatedListener, which onCreateActivity registers and onDestroyActivity
 * removes. A success goes to iapSuccess, which records a local incomplete purchase and reports it
 * to the server; wrapperCompleteIAPListener then marks that record complete. Events reach the
 * receiver only while isActive is set, and the bill and product ids are fields shared between a
 * purchase() call and the later callbacks.
 */
package com.pridalio.comico.th.utils;

import android.app.Activity;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.nhncloud.android.iap.IapProductDetails;
import com.nhncloud.android.iap.IapPurchase;
import com.nhncloud.android.iap.IapPurchaseFlowParams;
import com.nhncloud.android.iap.IapPurchaseResult;
import com.nhncloud.android.iap.IapService;
import com.nhncloud.android.iap.NhnCloudIap;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.common.iap.iapdatabase.domain.model.InCompleteInAppPurchase;
import com.pridalio.comico.th.common.iap.iapdatabase.domain.usecase.CompleteInAppPurchaseItemByBillIdUseCase;
import com.pridalio.comico.th.common.iap.iapdatabase.domain.usecase.CreateInCompleteInAppPurchaseItemUseCase;
import com.pridalio.comico.th.common.iap.iapflow.IAPHolder;
import com.pridalio.comico.th.common.iap.iapflow.IAPPurchaseManager;
import com.pridalio.comico.th.common.iap.iapflow.IAPType;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.PurchaseVO;
import com.pridalio.comico.th.ui.main.ConsumableListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class HwIAPPurchaseManagerAdapter {
    /**
     * Failure code sent when neither the server nor the store supplied one, as for bill creation
     * errors and failed product lookups.
     */
    public static final int COMMON_ERROR_CODE = -1;

    /**
     * Product id from the latest purchase() call, copied into each PurchaseVO built in iapSuccess.
     */
    private String internalProductId;
    /**
     * Set when the server returns a bill for the latest order and kept until the next one;
     * iapSuccess and saveInCompletePurchase read it.
     */
    private String internalBillId;

    public String getInternalBillId() {
        return internalBillId;
    }

    /**
     * True between onCreateActivity and onDestroyActivity; purchase, iapSuccess and both event
     * senders do nothing while it is false.
     */
    private boolean isActive;
    /**
     * Receiver of success and failure events, replaced by each purchase() call or by
     * setToastResultEvent.
     */
    private IAPPurchaseManager.IAPResultEvent iapResultEvent;
    /**
     * Holds the subscriptions of local database writes so onDestroyActivity can destroy them
     * together.
     */
    private DisposableManager disposableManager = new DisposableManager();

    /**
     * Drops the event when inactive or no receiver is set, so the caller never hears about it.
     */
    private void sendEventIAPFail(IAPPurchaseManager.IAPError iapError, int code) {
        if (isActive && iapResultEvent != null)
            iapResultEvent.onFail(iapError, code);
    }

    /**
     * Returns USER_CANCEL for every responseCode; callers pass the raw code alongside it.
     */
    public static IAPPurchaseManager.IAPError mapErrorCode(int responseCode) {
        IAPPurchaseManager.IAPError iapError = IAPPurchaseManager.IAPError.USER_CANCEL;
        return iapError;
    }

    /**
     * Ignored entirely before onCreateActivity or after onDestroyActivity. Otherwise it stores
     * productId and the receiver, then takes the device-specific branch or the server-bill branch.
     */
    public void purchase(Activity activity, int ivProductId, String productId, int topUpEventId, IAPPurchaseManager.IAPResultEvent iapResultEvent) {
        if (isActive) {
            this.internalProductId = productId;
            this.iapResultEvent = iapResultEvent;
            if (ComicoApplication.getInstance().isHuaweiDevice()) {
                processHuaweiIAPFlow(activity, internalProductId);
            }
            else {
                ToastLog.d("IAPAOSFlow", "CreateBillOrder productId = " + ivProductId + " topupEventId = " + topUpEventId);
                Utils.sendIAPBillOrder(ivProductId, topUpEventId, new EventListener.BaseListener<JSONObject>() {
                    @Override
                    public void onComplete(JSONObject _returnJson) {
                        // Stored in the field, not only passed on, because iapSuccess needs this
                        // bill id when the store result arrives through the listener.
                        internalBillId = _returnJson.optString("billId");
                        ToastLog.d("IAPAOSFlow", "CreateBillOrder onComplete billID = " + internalBillId);
                        if (internalBillId != null) {
                            // The store flow is started only after the bill exists, so every
                            // launched purchase carries a bill id.
                            processToastIAPFlow(activity, productId, internalBillId);
                        } else {
                            sendEventIAPFail(IAPPurchaseManager.IAPError.CREATE_BILL_FAIL, COMMON_ERROR_CODE);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String _errorPaymentMsg) {
                        ToastLog.d("IAPAOSFlow", "CreateBillOrder onError code = " + errorCode + " msg = " + _errorPaymentMsg);
                        sendEventIAPFail(IAPPurchaseManager.IAPError.CREATE_BILL_FAIL, COMMON_ERROR_CODE);
                    }
                });
            }
        }
    }

    private void processHuaweiIAPFlow(Activity activity, String productId) {
    }

    /**
     * Kept as a field so the same instance can be unregistered. Each result in a batch is handled
     * on its own, so one batch can raise several success and failure events.
     */
    private IapService.PurchasesUpdatedListener mPurchaseUpdatedListener = (List<IapPurchaseResult> retList) -> {
        for (IapPurchaseResult result : retList) {
            if (result.isSuccess()) {
                iapSuccess(result.getPurchase());
            } else {
                int errorCode = result.getCode();
                sendEventIAPFail(mapErrorCode(errorCode), errorCode);
            }
        }
    };

    public void processCompletedHuaweiIAP(Activity activity, String paymentData, String signature,
                       String hmsSignature) {
    }

    public boolean isValidPurchase(String content, String paySign){
        return false;
    }

    /**
     * Does nothing when inactive, when purchase is null or when no bill id has been stored. A
     * product type of CONSUMABLE_AUTO_RENEWABLE marks a subscription.
     */
    private void iapSuccess(IapPurchase purchase) {
        if (isActive && purchase != null) {
            PurchaseVO purchaseVO = new PurchaseVO(purchase, internalProductId);
            boolean isSubscription = purchase.getProductType().equals("CONSUMABLE_AUTO_RENEWABLE");

            if (internalBillId != null) {
                if (!isSubscription) {
                    // The local record is written before the server call and stays incomplete
                    // until the wrapper's onComplete marks it complete, so a failed completion
                    // leaves it in place.
                    saveInCompletePurchase(purchaseVO);
                }
                ToastLog.d("IAPAOSFlow", "CallToCompleted billID = " + internalBillId + " CoinActivity<-IAPPurchaseManager.mPurchaseUpdatedListener");
                // The wrapper runs first on success, marking the local record complete for
                // non-subscriptions, and then forwards to the listener below.
                Utils.sendIAPCompleted(internalBillId, purchaseVO, wrapperCompleteIAPListener(isSubscription, internalBillId, new EventListener.BaseListener<JSONObject>() {
                    @Override
                    public void onComplete(JSONObject _returnJson) {
                        super.onComplete(_returnJson);
                        ToastLog.d("IAPAOSFlow", "CallToCompleted billID = " + internalBillId + " onComplete" + _returnJson);
                        sendEventIAPSuccess();
                    }

                    @Override
                    public void onError(int errorCode, String _errorPaymentMsg) {
                        super.onError(errorCode, _errorPaymentMsg);
                        ToastLog.d("IAPAOSFlow", "CallToCompleted billID = " + internalBillId + " onError" + _errorPaymentMsg);
                        sendEventIAPFail(IAPPurchaseManager.IAPError.COMPLETE_BILL_FAIL, errorCode);
                    }
                }), isSubscription);
            }
        }
    }

    private void sendEventIAPSuccess() {
        if (isActive && iapResultEvent != null)
            iapResultEvent.onSuccess();
    }

    /**
     * Completes a purchase under the bill id given, not the stored field, through IAPHolder.
     * listener.onDone receives the product sequence on success or an empty string on error. A null
     * purchase does nothing, and onDone is not called.
     */
    public void consumableItem(IapPurchase purchase, String billId, ConsumableListener listener) {
        if (purchase != null) {
            ToastLog.d("IAPAOSFlow", "CallToCompleted billID = " + billId + " MainActivity<-consumableItem");

            String productType = purchase.getProductType();
            // A null product type counts as a non-subscription instead of throwing.
            boolean isSubscription = productType != null && productType.equals("CONSUMABLE_AUTO_RENEWABLE");

            IAPType iapType = (isSubscription)?IAPType.SUBSCRIPTION:IAPType.PURCHASE;
            IAPHolder.getInstance().callIAPCompleted(billId,
                    purchase.getPaymentSequence(),
                    purchase.getProductSeq(),
                    purchase.getAccessToken(),
                    wrapperCompleteIAPListener(isSubscription, billId, new EventListener.BaseListener<JSONObject>() {
                        @Override
                        public void onComplete(JSONObject _returnJson) {
                            super.onComplete(_returnJson);
                            ToastLog.d("IAPAOSFlow", "CallToCompleted billID = " + billId + " onComplete" + _returnJson);
                            sendEventIAPSuccess();
                            listener.onDone(purchase.getProductSeq());
                        }

                        @Override
                        public void onError(int errorCode, String _errorPaymentMsg) {
                            super.onError(errorCode, _errorPaymentMsg);
                            ToastLog.d("IAPAOSFlow", "CallToCompleted billID = " + billId + " onError" + _errorPaymentMsg);
                            sendEventIAPFail(IAPPurchaseManager.IAPError.COMPLETE_BILL_FAIL, errorCode);
                            listener.onDone("");
                        }
                    }), iapType);
        }
    }

    /**
     * The flag is set before registering, so a result delivered right after registration is not
     * dropped.
     */
    public void onCreateActivity() {
        isActive = true;

        registerResultIAP();
    }

    /**
     * Unregisters the listener first and then clears the flag, so callbacks still in flight send
     * no events.
     */
    public void onDestroyActivity() {
        unregisterResultIAP();
        isActive = false;

        disposableManager.destroy();

    }

    private void registerResultIAP() {
        // A failed registration is only printed; no listener is attached and the caller is not
        // told.
        try {
            NhnCloudIap.registerPurchasesUpdatedListener(mPurchaseUpdatedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterResultIAP() {
        try {
            NhnCloudIap.unregisterPurchasesUpdatedListener(mPurchaseUpdatedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The outcome arrives later through mPurchaseUpdatedListener, not here. A failed query or a
     * missing product sends a COMMON failure. An exception thrown by queryProductDetails itself is
     * only printed and sends no event.
     */
    public void processToastIAPFlow(Activity activity, String productCode, String internalBillId) {
        try {
            NhnCloudIap.queryProductDetails(activity, (result, retList, failedList) -> {
                if (result.isSuccess()) {
                    IapProductDetails currentProduct = null;
                    if (retList != null) {
                        for (IapProductDetails product : retList) {
                            // Matches productCode against each product's sequence, not its id. For
                            // example, productCode "1001" against sequences "1000" and "1001"
                            // selects the second, and that product's getProductId() is then
                            // launched.
                            if (productCode.equals(product.getProductSequence())) {
                                currentProduct = product;
                                break;
                            }
                        }
                    }

                    if (currentProduct != null) {
                        IapPurchaseFlowParams purchaseFlowParams = IapPurchaseFlowParams.newBuilder()
                                .setProductId(currentProduct.getProductId())
                                .setDeveloperPayload(internalBillId)
                                .build();
                        NhnCloudIap.launchPurchaseFlow(activity, purchaseFlowParams);
                    } else {
                        sendEventIAPFail(IAPPurchaseManager.IAPError.COMMON, COMMON_ERROR_CODE);
                    }
                }
                else {
                    sendEventIAPFail(IAPPurchaseManager.IAPError.COMMON, COMMON_ERROR_CODE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards every callback to listener. On onComplete(JSONObject) it first marks the local
     * record for billId complete, unless isSubscription; onError and the no-argument onComplete
     * mark nothing. setType is copied to both wrapper and inner listener so they share a callback
     * id.
     */
    private EventListener.BaseListener<JSONObject> wrapperCompleteIAPListener(final boolean isSubscription, final String billId, final EventListener.BaseListener<JSONObject> listener) {
        return new EventListener.BaseListener<JSONObject>() {
            @Override
            public EventListener.BaseListener setType(int _callbackId) {
                listener.setType(_callbackId);
                return super.setType(_callbackId);
            }

            @Override
            public void onComplete(JSONObject _returnJson) {
                if (!isSubscription) {
                    completeInAppPurchase(billId);
                }
                listener.onComplete(_returnJson);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(int errorCode, String _errorPaymentMsg) {
                listener.onError(errorCode, _errorPaymentMsg);
            }
        };
    }

    public void saveInCompletePurchase(PurchaseVO purchaseVO) {
        // Uses the stored bill id, not one taken from purchaseVO, and writes nothing when no bill
        // has been created.
        if (this.internalBillId == null) return;

        Disposable disposable = saveInCompleteInAppPurchase(this.internalBillId, purchaseVO);
        disposableManager.addDisposable(disposable);
    }

    public void completeInAppPurchase(String billId) {
        Disposable disposable = saveCompleteInAppPurchase(billId);
        disposableManager.addDisposable(disposable);
    }

    /**
     * Runs the update on the io scheduler and delivers on the main thread. A database error is
     * only logged and does not reach any purchase event.
     */
    public Disposable saveCompleteInAppPurchase(String billId) {
        CompleteInAppPurchaseItemByBillIdUseCase useCase = new CompleteInAppPurchaseItemByBillIdUseCase(ComicoApplication.getInstance().getInCompleteInAppPurchaseDatabase().itemDAO());
        return useCase.execute(new CompleteInAppPurchaseItemByBillIdUseCase.Request(billId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, error) -> {
                    DebugLog.d("completeInAppPurchaseItemByBillIdUseCase " + billId + " " + error);
                });
    }

    private Disposable saveInCompleteInAppPurchase(String billId, PurchaseVO purchaseVO) {
        CreateInCompleteInAppPurchaseItemUseCase useCase = new CreateInCompleteInAppPurchaseItemUseCase(ComicoApplication.getInstance().getInCompleteInAppPurchaseDatabase().itemDAO());
        // The local record keeps the bill id with the payment sequence, purchase token and item
        // sequence from the purchase.
        InCompleteInAppPurchase inCompleteInAppPurchase = new InCompleteInAppPurchase(billId,
                purchaseVO.getPaymentSeq(),
                purchaseVO.getPurchaseToken(),
                purchaseVO.getItemSeq());
        return useCase.execute(new CreateInCompleteInAppPurchaseItemUseCase.Request(inCompleteInAppPurchase))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, error) -> {
                    DebugLog.d("createInCompleteInAppPurchaseItemUseCase " + billId + " " + error);
                });
    }

    /**
     * Sets the receiver without starting a purchase, so events from results handled later reach
     * it.
     */
    public void setToastResultEvent(IAPPurchaseManager.IAPResultEvent eventlistener) {
        this.iapResultEvent = eventlistener;
    }
}
