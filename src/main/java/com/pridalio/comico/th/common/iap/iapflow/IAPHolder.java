/*
 * Process-wide gate in front of Utils.sendIAPCompleted. callIAPCompleted records each PURCHASE
 * bill id in runningBillIds and drops repeat calls for an id still listed. The wrapped listener
 * removes the id only on error, so a failed bill can be tried again. A successful bill stays
 * listed, and later PURCHASE calls for it are ignored.
 */
package com.pridalio.comico.th.common.iap.iapflow;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IAPHolder {

    private static final IAPHolder ourInstance = new IAPHolder();

    public static IAPHolder getInstance() {
        return ourInstance;
    }

    private IAPHolder() {
    }

    /**
     * Shared by every caller through the singleton. Entries are added only for PURCHASE and
     * removed only in the wrapper's onError.
     */
    private List<String> runningBillIds = new ArrayList<>();

    private void removeRunningBillId(String billID) {
        runningBillIds.remove(billID);
    }

    public void callIAPCompleted(
            String billID,
            String paymentSeq,
            String itemSeq,
            String purchaseToken,
            EventListener.BaseListener listener,
            IAPType iapType
    ) {
        // SUBSCRIPTION calls skip this check and are never recorded, so they are always sent.
        if (iapType == IAPType.PURCHASE) {
            if (runningBillIds.contains(billID)) {
                ToastLog.d("IAPAOSFlow", "CallToCompleted duplicated billId = " + billID + "->ignored");
                return;
            }
            runningBillIds.add(billID);
        }

        Utils.sendIAPCompleted(billID, paymentSeq, itemSeq, purchaseToken, wrapperCompleteIAPListener(billID, listener));
    }


    /**
     * Every callback is forwarded to the caller's listener. setType also updates the wrapper
     * itself, and onError first releases the bill id.
     */
    private EventListener.BaseListener<JSONObject> wrapperCompleteIAPListener(String billID, EventListener.BaseListener<JSONObject> listener) {

        return new EventListener.BaseListener<JSONObject>() {

            @Override
            public EventListener.BaseListener setType(int flag) {
                listener.setType(flag);
                return super.setType(flag);
            }

            @Override
            public void onComplete(JSONObject msg) {
                listener.onComplete(msg);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onError(int code, String msg) {

                // Clearing the id here lets a later call send this bill again.
                if (IAPHolder.this.runningBillIds.contains(billID)) {
                    IAPHolder.this.removeRunningBillId(billID);
                }

                listener.onError(code, msg);
            }

        };
    }

}
