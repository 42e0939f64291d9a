/*
 * Fetches, favourites and hides recommended titles through the Retrofit client service and reports
 * each outcome to a view. Every request runs on the RxJava io scheduler and delivers its result on
 * the Android main thread. Each request's subscription is added to one CompositeDisposable, so
 * clearAllRequest can cancel all pending work at once. List results pass through toViewList, which
 * wraps at most the first 30 responses as ForYouTitleVO objects. Favourite and hide need the
 * richer IForYouActivityView; with a plain IForYouView those calls return without sending
 * anything.
 */
package com.pridalio.comico.th.ui.main;

import android.util.Log;

import com.pridalio.comico.th.object.BaseObject;
import com.pridalio.comico.th.object.foryou.ForYouListResponse;
import com.pridalio.comico.th.object.foryou.ForYouResponse;
import com.pridalio.comico.th.object.foryou.ForYouTitleResponse;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.retrofit.ComicoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ForYouPresenter implements IForYouPresenter {
    /**
     * Holds every live subscription; clear() disposes them so no callback reaches the view
     * afterwards, and the container stays usable for new requests.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ComicoService apiRequest;
    private IForYouView view;

    public ForYouPresenter(IForYouView view) {
        this.view = view;
        this.apiRequest = ApiService.instance.getClientService();
    }

    @Override
    public void getForYouList(final long titleNo, final String type) {
        // With no view there is nobody to report to, so no request is sent.
        if (view == null) return;
        Disposable disposable = apiRequest.getForYouList(titleNo, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ForYouResponse>() {
                    @Override
                    public void accept(ForYouResponse forYouResponse) throws Exception {
                        Log.d("ForYou", "[getForYouList] response: " + forYouResponse);

                        BaseObject.Header header = forYouResponse.getHeader();
                        ForYouListResponse data = forYouResponse.getData();

                        // A response counts as success only when the header exists and says
                        // successful and the data body is present; every other case goes to the
                        // failure callback.
                        if (header == null || !header.isSuccessful() || data == null) {
                            view.onGetForYouListFail();
                            return;
                        }

                        Log.d("ForYou", "[getForYouList] size: " + data.getForYouList().size());
                        // The list is trimmed and converted before the view sees it, so the view
                        // receives at most 30 items.
                        view.onGetForYouListSuccess(toViewList(data.getForYouList()));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors arrive here instead of in the success
                        // consumer, and the view gets the same failure callback as for an
                        // unsuccessful header.
                        Log.d("ForYou", "[getForYouList] fail: " + throwable);
                        view.onGetForYouListFail();
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void favouriteTitle(final long titleId, final int titleType) {
        // Only an IForYouActivityView has the favourite callbacks, so this instanceof check guards
        // the casts in the consumers below.
        if (view == null || !(view instanceof IForYouActivityView)) return;

        // Type codes 101 and 105 pick favoriteNovelTitle; any other value, for example 1, goes to
        // favoriteTitle.
        final boolean isTitleTypeNovel = titleType == 101
                || titleType == 105
        ;

        Disposable disposable = (isTitleTypeNovel ? apiRequest.favoriteNovelTitle(titleId) : apiRequest.favoriteTitle(titleId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseObject>() {
                    @Override
                    public void accept(BaseObject baseObject) throws Exception {
                        // The response body is only logged; any reply that arrives without an
                        // error counts as success and echoes back the id and type that were sent.
                        Log.d("ForYou", "[favouriteTitle] response: " + baseObject);
                        ((IForYouActivityView) view).onFavouriteTitleSuccess(titleId, titleType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("ForYou", "[favouriteTitle] fail: " + throwable);
                        view.onGetForYouListFail();
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void hideTitles(long titleNo, String genre, final List<Long> hideTitleNos) {
        // Nothing is sent for a missing view, a view that is not an IForYouActivityView, a null or
        // empty id list, or a null or empty genre.
        if (view == null || !(view instanceof IForYouActivityView) || hideTitleNos == null || hideTitleNos.size() == 0 || genre == null || genre.length() == 0) return;

        // The genre becomes the body's type field and the fixed value EXCLUDED its forYouType; the
        // same list object is later handed to onHideTitleSuccess so the view can drop exactly
        // those titles.
        Disposable disposable = apiRequest.ignoreTitles(new HideForYouBody(titleNo, genre, "EXCLUDED", hideTitleNos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseObject>() {
                    @Override
                    public void accept(BaseObject baseObject) throws Exception {
                        Log.d("ForYou", "[hideTitles] response: " + baseObject);
                        ((IForYouActivityView) view).onHideTitleSuccess(hideTitleNos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("ForYou", "[hideTitles] fail: " + throwable);
                        ((IForYouActivityView) view).onHideTitleFail();
                    }
                });
        compositeDisposable.add(disposable);
    }


    /**
     * Copies at most the first 30 entries in order: a list of 45 gives 30 VOs, a list of 12 gives
     * 12, and an empty list gives an empty result.
     */
    private List<ForYouTitleVO> toViewList(List<ForYouTitleResponse> titles) {
        Log.d("wtf", titles.size()+"|");
        List<ForYouTitleVO> result = new ArrayList<>();
        int maxSize = 30;
        if (titles.size() < 30) {
            maxSize = titles.size();
        }
        for (int i = 0; i < maxSize; i++) {
            ForYouTitleVO vo = new ForYouTitleVO(titles.get(i));
            result.add(vo);
        }
        return result;
    }

    /**
     * Request body for ignoreTitles; it stores the caller's list reference, not a copy.
     */
    public class HideForYouBody {
        private long titleId;
        private String type;
        private String forYouType;
        private List<Long> forYouTitleIds;

        public HideForYouBody(long titleNo, String type, String forYouType, List<Long> forYouTitleIds) {
            this.titleId = titleNo;
            this.type = type;
            this.forYouType = forYouType;
            this.forYouTitleIds = forYouTitleIds;
        }
    }

    @Override
    public void clearAllRequest() {
        // Disposes every pending request so no success or failure callback runs after this point.
        if (compositeDisposable != null) compositeDisposable.clear();
    }
}
