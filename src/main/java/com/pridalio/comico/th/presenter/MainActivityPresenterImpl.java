/*
 * Runs the main screen's two network requests through the shared client service. Each request runs
 * on the io scheduler and is delivered on the Android main thread to the view given in the
 * constructor. Every subscription is registered with one DisposableManager, and destroy() passes
 * teardown on to that manager. getUserGroup forwards only non-null data. checkFadedOutPayCo maps
 * the returned account list through LinkAccountUtil.isFadeOutPayCo and reports false on any error.
 */
package com.pridalio.comico.th.presenter;

import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.LinkAccountUtil;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainActivityPresenterImpl implements MainActivityContractor.MainActivityPresenter {
    private MainActivityContractor.MainActivityView mView;
    private final DisposableManager disposableManager = new DisposableManager();

    public MainActivityPresenterImpl(MainActivityContractor.MainActivityView view){
        mView = view;
    }

    @Override
    public void getUserGroup() {
        Disposable disposable = ApiService.instance.getClientService().getUserGroup().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            // A null payload leaves the view untouched. The error handler is
                            // empty, so a failed request also produces no view call.
                            if (data != null){
                                mView.updateUserGroup(data);
                            }
                        }, error -> {

                        }

                );
        // The subscription is registered so that a later destroy() reaches it.
        disposableManager.addDisposable(disposable);
    }

    @Override
    public void destroy() {
        disposableManager.destroy();
    }

    @Override
    public void checkFadedOutPayCo(final String token) {
        Disposable disposable = ApiService.instance.getClientService().checkFadedOutPayCo(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // The view's single boolean is exactly what isFadeOutPayCo returns for
                            // the response's account list.
                            boolean needToLinkYourAccount = LinkAccountUtil.isFadeOutPayCo(result.getData().getList());
                            mView.showFadedOutPayCo(needToLinkYourAccount);
                        }, error -> {
                            // The error path still calls the view, with false, so the view
                            // receives an answer whether or not the request succeeds.
                            mView.showFadedOutPayCo(false);
                            DebugLog.e("checkFadedOutPayCo", error.toString());
                        }
                );
        disposableManager.addDisposable(disposable);
    }

}
