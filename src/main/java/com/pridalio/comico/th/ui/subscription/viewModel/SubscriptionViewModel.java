/*
 * Builds a lazily created LiveData list of subscription items by combining the server's
 * subscription list with the purchases the store reports as active. getSubscriptions stores the
 * toast provider and starts the first load only when the LiveData does not exist yet, while
 * loadSubscriptions can be called again to refresh. The two sources are zipped, matching purchases
 * mark items as subscribed with their expiry, the first item with a zero expiry is pre-checked,
 * and the result is posted on the main thread. On error an empty list is posted instead.
 * loadSubscriptions relies on getSubscriptions having run first, because it reads both the toast
 * provider and the LiveData.
 */
package com.pridalio.comico.th.ui.subscription.viewModel;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.melralin.common.BaseViewModel;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.nhncloud.android.iap.IapPurchase;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.retrofit.model.SubscriptionsResult;
import com.pridalio.comico.th.ui.subscription.SubscriptionItem;
import com.pridalio.comico.th.ui.subscription.SubscriptionItemMapper;
import com.pridalio.comico.th.ui.subscription.ToastProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionViewModel extends BaseViewModel {
    private MutableLiveData<List<SubscriptionItem>> subscriptions;
    private ToastProvider toastProvider;

    /**
     * The toast provider is replaced on every call, but loading starts only on the first call;
     * later calls return the same LiveData without reloading.
     */
    public MutableLiveData<List<SubscriptionItem>> getSubscriptions(ToastProvider toastProvider) {
        this.toastProvider = toastProvider;
        if (subscriptions == null) {
            subscriptions = new MutableLiveData<>();
            loadSubscriptions();
        }
        return subscriptions;
    }

    /**
     * Exceptions thrown while the stream is being assembled are caught and logged here, so callers
     * never see them. Errors emitted once the stream runs go to the error consumer below instead.
     */
    public void loadSubscriptions() {
        try {
            loadSubscriptionInternal();
        } catch (Throwable tr) {
            ToastLog.d("loadSubscriptions", "" + tr.getMessage());
        }
    }

    @SuppressLint("CheckResult")
    private void loadSubscriptionInternal() {
        ComicoService comicoService = ApiService.instance.getClientService();
        SubscriptionItemMapper mSubscriptionItemMapper = new SubscriptionItemMapper();
        // Observable.create wraps the service call so that a header that is not successful becomes
        // a stream error. zip waits for one item from each source and pairs them, so the combining
        // function runs only after both the server list and the active purchases have arrived.
        Observable.zip(Observable.create(emitter -> {
            comicoService.getSubscriptions()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        SubscriptionsResult.Header header = response.getHeader();
                        SubscriptionsResult.Data data = response.getData();
                        // Only a successful header has its data mapped. Any other header raises an
                        // error, which fails the whole zip and leads to an empty list being
                        // posted.
                        if (header.isSuccessful()) {
                            List<SubscriptionItem> subscriptions = mSubscriptionItemMapper.mapList(data.getSubscriptionItems());
                            emitter.onNext(subscriptions);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("Error"));
                        }
                    }, emitter::onError);
        }), toastProvider.queryActivatedPurchases(), new BiFunction<List<SubscriptionItem>, List<IapPurchase>, List<SubscriptionItem>>() {
            @Override
            public List<SubscriptionItem> apply(List<SubscriptionItem> subscriptionItems, List<IapPurchase> iapPurchases) throws Exception {
                Log.d("Subscription ourAPI = ", subscriptionItems.toString());
                Log.d("Subscription actived = ", iapPurchases.toString());
                // For each active purchase, the first item whose market product ID equals the
                // purchase's product seq is marked as subscribed and given the purchase's expiry.
                // The break means one purchase marks at most one item. Items with no matching
                // purchase keep the values the mapper gave them.
                for (int i = 0; i < iapPurchases.size(); i++) {
                    IapPurchase purchase = iapPurchases.get(i);
                    for (int j = 0; j < subscriptionItems.size(); j++) {
                        SubscriptionItem item = subscriptionItems.get(j);
                        if (item.getMarketProductID().equals(purchase.getProductSeq())) {
                            item.setSubscribed(true);
                            item.setExpiryTimeMillis(purchase.getExpiryTime());
                            break;
                        }
                    }
                }

                // Pre-checks only the first item whose expiry is 0. For expiries [1700000000000,
                // 0, 0], index 1 is checked. If every item has a non-zero expiry, nothing is
                // checked.
                for (int i = 0; i < subscriptionItems.size(); i++) {
                    SubscriptionItem item = subscriptionItems.get(i);
                    if (item.getExpiryTimeMillis() == 0) {
                        item.setChecked(true);
                        break;
                    }
                }
                return subscriptionItems;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SubscriptionItem>>() {
                    @Override
                    public void accept(List<SubscriptionItem> subscriptionItems) {
                        Log.d("Subscriptions : ", subscriptionItems.toString());
                        subscriptions.setValue(subscriptionItems);
                    }
                }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Posting an empty list on failure means observers still receive a value instead
                // of waiting forever.
                subscriptions.setValue(new ArrayList<>());
                Log.d("Subscription", throwable.toString());
            }
        });
    }

}
