/*
 * Requests the faded-out PayCo account list for a uid on the io scheduler and reports to the view
 * on the main thread. The first flag passed to the view is true on both the success and error
 * paths. The second flag is true when the list is not faded out or the faded-out account is
 * already linked, and it is also true on error. The subscription is held in a DisposableManager
 * that destroy() releases.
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

/**
 * 전체연동해제가 되어있는지 여부와 그 연동해제된 계정이 연동되어있는지 여부를 알려줍니다.
 */
public class SNSBaseActivityPresenterImpl implements SNSBaseActivityContractor.SNSBaseActivityPresenter {
    private SNSBaseActivityContractor.SNSBaseActivityView mView;
    private final DisposableManager disposableManager = new DisposableManager();

    public SNSBaseActivityPresenterImpl(SNSBaseActivityContractor.SNSBaseActivityView view) {
        mView = view;
    }

    @Override
    public void destroy() {
        disposableManager.destroy();
    }

    @Override
    public void checkPayCoAlreadyLinked(final String uid) {
        Disposable disposable = ApiService.instance.getClientService().checkFadedOutPayCo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            List<LinkAccountResult.SNSAccount> list = result.getData().getList();
                            // Both checks read the same list, so a single response drives both
                            // flags.
                            boolean isFadeOutComicoAlreadyLinked = LinkAccountUtil.isFadeOutPayCoAlreadyLinked(list);

                            boolean isFadeOutPayComico = LinkAccountUtil.isFadeOutPayCo(list);
                            // The second flag is false only when the account is faded out and not
                            // yet linked. For example, isFadeOutPayComico true with
                            // isFadeOutComicoAlreadyLinked false gives !true || false = false, and
                            // every other combination gives true.
                            mView.showFadedOutPayCo(true, (!isFadeOutPayComico || isFadeOutComicoAlreadyLinked));
                        }, error -> {
                            // Errors report (true, true), the same pair that success gives
                            // whenever the second flag is true.
                            mView.showFadedOutPayCo(true, true);
                            DebugLog.e("checkFadedOutPayCo", error.toString());
                        }
                );
        disposableManager.addDisposable(disposable);
    }
}
