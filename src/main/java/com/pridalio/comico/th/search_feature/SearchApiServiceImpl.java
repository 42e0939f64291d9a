/*
 * Serves search data to the repository layer by calling the app's network helpers and converting
 * their replies into domain entities. Genres arrive as JSON text parsed with Gson, and tag lists
 * arrive as parsed responses. The full search runs through a reactive use case. Success paths map
 * the reply and pass the entities to onSuccess, and error paths call onFail.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.domain.entities.AllSearchEntity;
import com.melralin.domain.entities.GenreEntity;
import com.melralin.domain.entities.HashTagEntity;
import com.melralin.repository.serviceProvider.SearchAPIService;
import com.google.gson.Gson;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.enums.EnumHashTagAge;
import com.pridalio.comico.th.enums.EnumHashTagGender;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.hashtag.presenter.ApiInteractor;
import com.pridalio.comico.th.hashtag.presenter.IDataListener;
import com.pridalio.comico.th.object.GenreResponse;
import com.pridalio.comico.th.ui.main.usecase.GetRecommendSearchUseCase;
import com.pridalio.comico.th.ui.main.usecase.GetResultSearchUseCase;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchApiServiceImpl implements SearchAPIService {

    private final GetRecommendSearchUseCase getRecommendSearchUseCase;
    private final GetResultSearchUseCase getResultSearchUseCase;

    public SearchApiServiceImpl() {
        super();
        this.getRecommendSearchUseCase = new GetRecommendSearchUseCase();
        this.getResultSearchUseCase = new GetResultSearchUseCase();
    }

    @Override
    public void getGenres(SearchAPIService.Result<List<GenreEntity>> result) {
        Utils.getGenreList(new EventListener.BaseListener() {
            @Override
            public void onComplete(Object msg) {
                Gson gson = new Gson();
                // The reply object is turned back into text and parsed as JSON into a
                // GenreResponse. Its data list is then mapped entry by entry into genre entities.
                GenreResponse dataMsg = gson.fromJson(msg.toString(), GenreResponse.class);
                GenreEntityResponseMapper mapper = new GenreEntityResponseMapper();
                List<GenreEntity> genreEntities = mapper.mapList(dataMsg.getData().getList());
                result.onSuccess(genreEntities);
            }

            @Override
            public void onError(int code, String msg) {
                // The base handler runs first, then the caller is told the request failed. The
                // error code and message are not passed on.
                super.onError(code, msg);
                result.onFail();
            }
        });
    }

    @Override
    public void getTags(int genderIndex, int ageIndex, SearchAPIService.Result<List<HashTagEntity>> result) {
        ApiInteractor interactor = new ApiInteractor();
        // genderIndex and ageIndex are used as positions in the enum value arrays, so they must
        // lie inside those arrays. The lookups run before callHashTagList is entered, so an
        // out-of-range index throws in the caller's thread and no request is made.
        interactor.callHashTagList(new IDataListener<HashTagResponse>() {
            @Override
            public void onComplete(HashTagResponse hashTagResponse) {
                HashTagEntityResponseMapper mapper = new HashTagEntityResponseMapper();
                List<HashTagEntity> data = mapper.mapList(hashTagResponse.getData().getList());
                result.onSuccess(data);
            }

            @Override
            public void onError() {
                result.onFail();
            }
        }, EnumHashTagGender.values()[genderIndex].getName(), EnumHashTagAge.values()[ageIndex].getName());
    }

    @Override
    public void getTagFavorites(SearchAPIService.Result<List<HashTagEntity>> result) {
        ApiInteractor interactor = new ApiInteractor();
        // Same mapping as getTags, but for favorite tags, which take no gender or age filter.
        interactor.callFavoriteHashTagList(new IDataListener<HashTagResponse>() {
            @Override
            public void onComplete(HashTagResponse hashTagResponse) {
                HashTagEntityResponseMapper mapper = new HashTagEntityResponseMapper();
                List<HashTagEntity> data = mapper.mapList(hashTagResponse.getData().getList());
                result.onSuccess(data);
            }

            @Override
            public void onError() {
                result.onFail();
            }
        });
    }

    @Override
    public void getAllSearchs(String keySearch,boolean isUseCached, SearchAPIService.Result<AllSearchEntity> resultListener) {
        // The use case runs on the IO scheduler and results are delivered on the Android main
        // thread, so resultListener callbacks may touch the UI.
        getResultSearchUseCase.execute(new GetResultSearchUseCase.Request(keySearch,isUseCached))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A success flag alone is not enough: a null model also counts as failure, so
                    // the mapper never receives a null input.
                    if (result.isSuccess() && result.getRecommendSearchModel() != null) {
                        AllSearchEntityResponseModelMapper mapper = new AllSearchEntityResponseModelMapper();
                        resultListener.onSuccess(mapper.map(result.getRecommendSearchModel()));
                    } else {
                        resultListener.onFail();
                    }
                }, e -> {
                    // Any error in the stream is reported the same way as an unsuccessful result,
                    // with no detail passed to the listener.
                    resultListener.onFail();
                });
    }
}
