/*
 * Loads the sale tab data through ApiInteractor and sends the outcome to the view as loading, data
 * or empty states. A non-null response is shown and also stored in the Storo cache under a fixed
 * key for one day. Errors and null responses show the empty state.
 */
package com.pridalio.comico.th.sale_tab.presenter;

import android.content.Context;

import com.pridalio.comico.th.hashtag.presenter.ApiInteractor;
import com.pridalio.comico.th.hashtag.presenter.IDataListener;
import com.pridalio.comico.th.sale_tab.model.SaleTabResponse;
import com.pridalio.comico.th.sale_tab.view.ISaleTabView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import st.lowlevel.storo.Storo;

public class SaleTabPresenter {

    private final ApiInteractor mApiInteractor;
    private ISaleTabView mSaleTabView;
    private WeakReference<Context> mWeakReference;
    private Context mContext;

    public SaleTabPresenter(Context pContext, ISaleTabView pSaleTabView) {
        this.mWeakReference = new WeakReference<>(pContext);
        // mContext is a strong copy taken from the weak reference at construction. isAlive
        // therefore stays true as long as a non-null context was passed in.
        this.mContext = mWeakReference.get();
        this.mSaleTabView = pSaleTabView;
        this.mApiInteractor = new ApiInteractor();
    }

    private boolean isAlive() {
        return mWeakReference != null && mContext != null;
    }


    public void getData(boolean isRefresh) {
        if (isAlive()) {
            // A refresh skips the loading indicator, but hideLoading is still called when the
            // response arrives.
            if (!isRefresh) {
                mSaleTabView.showLoading();
            }
            mApiInteractor.callSaleTabData(saleTabListener);
        } else {
            mSaleTabView.showEmpty();
        }
    }

    public void destroy() {
       mApiInteractor.destroy();
    }

    private IDataListener<SaleTabResponse> saleTabListener = new IDataListener<SaleTabResponse>() {
        @Override
        public void onComplete(SaleTabResponse saleTabResponse) {
            if (isAlive()) {
                mSaleTabView.hideLoading();
                if (saleTabResponse != null) {
                    mSaleTabView.showData(saleTabResponse);
                    // The cache write happens only after showData, and only for a non-null
                    // response.
                    Storo.put("STORO_CACHE_SALE_TAB", saleTabResponse).setExpiry(1, TimeUnit.DAYS).execute();
                } else {
                    mSaleTabView.showEmpty();
                }

            }
        }

        @Override
        public void onError() {
            if (isAlive()) {
                mSaleTabView.showEmpty();
            }
        }
    };


}
