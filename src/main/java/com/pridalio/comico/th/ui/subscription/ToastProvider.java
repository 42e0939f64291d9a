/*
 * Declares two RxJava queries to the IAP library: one emits the activated purchases and the other
 * the product details, each as a list, and neither may return a null Observable.
 */
package com.pridalio.comico.th.ui.subscription;

import androidx.annotation.NonNull;

import com.nhncloud.android.iap.IapProductDetails;
import com.nhncloud.android.iap.IapPurchase;

import io.reactivex.Observable;

import java.util.List;

public interface ToastProvider {
    @NonNull
    Observable<List<IapPurchase>> queryActivatedPurchases();

    @NonNull
    Observable<List<IapProductDetails>> queryProductDetails();
}
