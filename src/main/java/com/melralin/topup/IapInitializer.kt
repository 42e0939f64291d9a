/*
 * Keeps at most one purchases-updated listener registered with NhnCloudIap: adding is ignored
 * while one is held, and removing unregisters it and empties the slot so another can be added.
 */
package com.melralin.topup

import android.app.Application
import com.nhncloud.android.iap.IapService
import com.nhncloud.android.iap.NhnCloudIap

class IapInitializer(
    application: Application, var userNo: Long) {
    var updateListener: IapService.PurchasesUpdatedListener? = null
    var app: Application? = application

    fun addPurchaseListener(listener: IapService.PurchasesUpdatedListener) {
        // A second listener is dropped, not swapped in; call removePurchaseListener first to
        // replace it.
        if (updateListener == null) {
            updateListener = listener
            NhnCloudIap.registerPurchasesUpdatedListener(listener)
        }
    }

    fun removePurchaseListener() {
        updateListener?.let {
            NhnCloudIap.unregisterPurchasesUpdatedListener(it)
            updateListener = null
        }
    }
}
