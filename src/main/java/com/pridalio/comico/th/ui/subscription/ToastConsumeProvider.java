/*
 * Declares one RxJava query to the IAP library that emits the consumable purchases as a list of
 * IapPurchase.
 */
package com.pridalio.comico.th.ui.subscription;

import androidx.annotation.NonNull;

import com.nhncloud.android.iap.IapPurchase;

import io.reactivex.Observable;

import java.util.List;

public interface ToastConsumeProvider {
    @NonNull
    Observable<List<IapPurchase>> queryConsumePurchases();
}
