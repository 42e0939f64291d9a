/*
 * Checks a uid for a faded-out PayCo account and reports the outcome to the view as one boolean on
 * the main thread. The request itself runs on the io scheduler. The boolean is
 * LinkAccountUtil.isFadeOutPayCo applied to the returned account list. Any error is logged and
 * reported as false. The subscription is kept in a DisposableManager, and destroy() releases it.
 */
package com.pridalio.comico.th.presenter;

import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.model.LinkAccountResult;
import com.pridalio.comico.th.utils.DisposableManager;
import com.pridalio.comico.th.utils.LinkAccountUtil;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TutorialActivityPresenterImpl implements TutorialActivityContractor.TutorialActivityPresenter {

    private TutorialActivityContractor.TutorialActivityView mView;
    private final DisposableManager disposableManager = new DisposableManager();

    public TutorialActivityPresenterImpl(TutorialActivityContractor.TutorialActivityView view) {
        mView = view;
    }

    @Override
    public void destroy() {
        disposableManager.destroy();
    }

    @Override
    public void checkFadedOutPayCo(String uid) {
        Disposable disposable = ApiService.instance.getClientService().checkFadedOutPayCo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            List<LinkAccountResult.SNSAccount> accountList = result.getData().getList();
                            boolean hasFadeOutComico = LinkAccountUtil.isFadeOutPayCo(accountList);
                            // Both branches simply forward hasFadeOutComico, so the view gets true
                            // exactly when the utility returns true.
                            if (hasFadeOutComico){
                                mView.showFadedOutPayCo(true);
                            }else{
                                mView.showFadedOutPayCo(false);
                            }
                        }, error -> {
                            // The error is logged before the view is told false, so a failed check
                            // looks the same to the view as an account with no faded-out PayCo.
                            DebugLog.e("checkFadedOutPayCo", error.toString());
                            mView.showFadedOutPayCo(false);
                        }
                );
        disposableManager.addDisposable(disposable);
    }
}
