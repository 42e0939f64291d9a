/*
 * Sends the hash tag, favorite, sale tab, search and favorite-title network requests through the
 * shared client service and reports each outcome to an IDataListener. Every call runs its request
 * on the io scheduler, delivers the result on the Android main thread, and registers the resulting
 * Disposable with a single DisposableManager. A caller such as a presenter creates one interactor,
 * makes any number of calls, and calls destroy when its screen goes away so the manager can
 * release pending subscriptions.
 */
package com.pridalio.comico.th.hashtag.presenter;

import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;
import com.pridalio.comico.th.search_feature.RecommendSearchModel;
import com.pridalio.comico.th.utils.DisposableManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApiInteractor implements IApiInteractor {

    /**
     * Collects every subscription this instance makes, and destroy passes them all to it at once.
     */
    private final DisposableManager disposableManager;

    public ApiInteractor() {
        disposableManager = new DisposableManager();
    }

    @Override
    public void callHashTagDetail(final IDataListener listener, int hashTagID) {
        // Results are observed on the main thread, so listener callbacks may update views
        // directly.
        Disposable disposable = ApiService.instance.getClientService()
                .getDetailHashTag(hashTagID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // getDetailHashTagVO never returns null, so the second check always passes and
                    // a response without data still reaches onComplete with an empty
                    // DetailHashTagVO.
                    if (response != null && response.getDetailHashTagVO() != null) {
                        listener.onComplete(response.getDetailHashTagVO());
                    } else {
                        listener.onError();
                    }
                }, throwable -> {
                    // Network and parsing failures end in the same argument-free onError as a
                    // rejected response.
                    listener.onError();
                });
        disposableManager.addDisposable(disposable);
    }

    @Override
    public void callFavorite(final IDataListener listener, int hashTagID) {
        Disposable disposable = ApiService.instance.getClientService()
                .favoriteHashTagItem(hashTagID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success needs both the header flag and result code 0. getHeader never
                    // returns null, so a response without a header fails at the isSuccessful
                    // check.
                    if (response != null
                            && response.getHeader() != null
                            && response.getHeader().isSuccessful()
                            && response.getHeader().getResultCode() == 0) {
                        // Marks the response as a favorite, so the shared favorite listener, which
                        // serves both directions, can tell it apart from an unfavorite result.
                        response.getHeader().setReturnValue(true);
                        listener.onComplete(response);
                    } else {
                        listener.onError();
                    }
                }, throwable -> {
                    listener.onError();
                });
        disposableManager.addDisposable(disposable);
    }

    @Override
    public void callUnFavorite(final IDataListener listener, int hashTagID) {
        Disposable disposable = ApiService.instance.getClientService()
                .unFavoriteHashTagItem(hashTagID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null
                            && response.getHeader() != null
                            && response.getHeader().isSuccessful()
                            && response.getHeader().getResultCode() == 0) {
                        // false marks an unfavorite; the detail presenter then updates the status
                        // without hiding its tooltip.
                        response.getHeader().setReturnValue(false);
                        listener.onComplete(response);
                    } else {
                        listener.onError();
                    }
                }, throwable -> {
                    listener.onError();
                });
        disposableManager.addDisposable(disposable);
    }

    @Override
    public void callHashTagList(final IDataListener listener, String gender, String age) {
        Disposable disposable = ApiService.instance.getClientService()
                .getTagLists(gender, age)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Unlike the favorite calls, no header check is made here: any non-null
                    // response goes to onComplete.
                    if (response != null) {
                        listener.onComplete(response);
                    } else {
                        listener.onError();
                    }
                }, throwable -> {
                    listener.onError();
                });
        disposableManager.addDisposable(disposable);
    }

    @Override
    public void callFavoriteHashTagList(final IDataListener listener) {
        Disposable disposable = ApiService.instance.getClientService()
                .getTagFavoriteLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null) {
                        listener.onComplete(response);
                    } else {
                        listener.onError();
                    }
                }, throwable -> {
                    listener.onError();
                });
        disposableManager.addDisposable(disposable);
    }

    /**
     * Request Sale tab titles API
     *
     * @param listener receives the sale tab response or an error
     */
    @Override
    public void callSaleTabData(final IDataListener listener) {
        Disposable disposable = ApiService.instance.getClientService()
                .getSaleTabData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null) {
                        listener.onComplete(response);
                    } else {
                        listener.onError();
                    }
                }, throwable -> listener.onError());

        disposableManager.addDisposable(disposable);
    }

    @Override
    public void callSearchData(IDataListener listener) {
        // Each of the five requests gets its own io subscription, so they run at the same time,
        // and each switches to the main thread before zip combines them.
        ComicoService mClientService = ApiService.instance.getClientService();
        // zip emits only after all five requests have answered. If any one of them fails, the
        // whole call goes to onError once. Parameter mapping: webComicResponse is web comic,
        // eComicResponse is e-comic, webNovelResponse is web novel, eNovelResponse is e-novel, and
        // tagResponse is tags. The
        // constructor takes them in the order e-comic, e-novel, web comic, web novel, tags, so do
        // not reorder them.
        Disposable disposable = Observable.zip(
                mClientService.getAllWebComicTitle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                mClientService.getAllEComicTitle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                mClientService.getAllWebNovelTitle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                mClientService.getAllENovelTitle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                mClientService.getTagLists("all", "all").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                (webComicResponse, eComicResponse, webNovelResponse, eNovelResponse, tagResponse) -> new RecommendSearchModel(
                        eComicResponse.getData().getList(), eNovelResponse.getData().getList(),
                        webComicResponse.getData().getList(), webNovelResponse.getData().getList(), tagResponse.getData().getList())
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> listener.onComplete(model), throwable -> listener.onError());

        disposableManager.addDisposable(disposable);
    }

    @Override
    public void elasticSearch(IDataListener listener, String keySearch) {

        // keySearch is sent to the service as given; this method does no trimming or empty check.
        Disposable disposable = ApiService.instance.getClientService()
                .elasticSearch(keySearch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(search -> {
                    if (search != null) {
                        listener.onComplete(search);
                    } else {
                        listener.onError();
                    }
                }, throwable -> {
                    listener.onError();
                });
        disposableManager.addDisposable(disposable);
    }

    @Override
    public void checkHasFavTitle(IDataListener listener) {
        ComicoService mClientService = ApiService.instance.getClientService();
        // Both favorite checks run at the same time, and the combined boolean is computed only
        // after both have answered; a failure in either one goes to onError.
        Disposable disposable = Observable.zip(
                mClientService.checkHasComicFavTitle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                mClientService.checkHasNovelFavTitle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                (comicResult, novelResult) -> {
                    // The counts start at zero, so a null result, null data or null list counts as
                    // no favorites. For example, a comic list of 0 and a novel list of 3 gives
                    // true, and two empty lists give false.
                    int comicCount = 0;
                    int novelCount = 0;
                    if (comicResult != null && comicResult.getData() != null && comicResult.getData().getList() != null) {
                        comicCount = comicResult.getData().getList().size();
                    }
                    if (novelResult != null && novelResult.getData() != null && novelResult.getData().getList() != null) {
                        novelCount = novelResult.getData().getList().size();
                    }
                    return comicCount > 0 || novelCount > 0;
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasFav -> listener.onComplete(hasFav), throwable -> listener.onError());

        disposableManager.addDisposable(disposable);
    }


    @Override
    public void destroy() {
        // Delegates to the manager, which holds every subscription created by this instance.
        this.disposableManager.destroy();
    }
}
