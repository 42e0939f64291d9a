/*
 * Fetches recommendation banners for a title and zone through the shared ApiService client, and
 * passes the detail list to the view on the main thread. Each subscription is registered with a
 * DisposableManager, and destroy releases them. Failures are only logged, so the view is never
 * told that a request failed.
 */
package com.pridalio.comico.th.recommendation_solution;

import android.util.Log;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerData;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerResponse;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.utils.DisposableManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RecommendationSolutionPresenter implements IRecommendationSolutionPresenter{
    private IRecommendationSolutionView mView;
    /**
     * Holds every subscription this presenter starts, so that a single destroy call can dispose
     * all of them.
     */
    private final DisposableManager disposableManager = new DisposableManager();

    public RecommendationSolutionPresenter(IRecommendationSolutionView view) {
        this.mView = view;
    }

    @Override
    public void getRecommendationBanner(int titleId, String solutionZone) {
        try{
            // The network call runs on the io scheduler, and results are delivered on the Android
            // main thread, where the view can be updated.
            Disposable dispose = ApiService.instance.getClientService().getRecommendationSolutionBanner(titleId, solutionZone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<RecommendationSolutionBannerResponse>() {
                                   @Override
                                   public void accept(RecommendationSolutionBannerResponse recommendationSolutionBannerResponse)
                                           throws Exception {
                                       // The view is called only when the response, its header and
                                       // its data are present and the header reports success; any
                                       // other case ends silently.
                                       if (recommendationSolutionBannerResponse != null
                                               && recommendationSolutionBannerResponse.getHeaderData() != null) {
                                           if (recommendationSolutionBannerResponse.getHeaderData().isSuccessful()) {
                                               RecommendationSolutionBannerData recommendationSolutionBannerData =
                                                       recommendationSolutionBannerResponse.getRecommendationSolutionBannerData();
                                               if (recommendationSolutionBannerData != null) {
                                                   mView.displayRecommendationBanner(recommendationSolutionBannerData.getBannerDetailDataList());
                                               }
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // The error is written to the debug log only, and the view is
                                    // not notified.
                                    Log.d("getRecommendationBanner", "error " + throwable.getMessage());
                                }            });
            // Registering the subscription lets destroy dispose it if the view goes away before
            // the response arrives.
            disposableManager.addDisposable(dispose);
        }catch(Exception e){
            ToastLog.e("getRecommendationBanner", "" + e.getMessage());
        }
    }

    @Override
    public void destroy() {
        disposableManager.destroy();
    }
}
