/*
 * Supplies the home search data as a JSON string, either from ExpiredCacheManager or from a fresh
 * API call. Nothing runs until the returned Single is subscribed. On a cache miss, or when the
 * cache is not requested, ApiInteractor fetches a RecommendSearchModel. That model is serialized
 * with Gson, stored for four hours under CACHE_KEY, and emitted. Callers receive the JSON text,
 * not the model, on both paths.
 */
package com.pridalio.comico.th.ui.main.usecase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridalio.comico.th.common.cache.ExpiredCacheManager;
import com.pridalio.comico.th.common.usecase.RxUseCase;
import com.pridalio.comico.th.hashtag.presenter.ApiInteractor;
import com.pridalio.comico.th.hashtag.presenter.IDataListener;
import com.pridalio.comico.th.search_feature.RecommendSearchModel;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

public class GetAllDataSearchUseCase implements RxUseCase<GetAllDataSearchUseCase.Request, GetAllDataSearchUseCase.Result> {
    private static final String TAG = "GetAllDataSearchUseCase";
    private static final String CACHE_KEY = "HOME_SEARCH_ALL_DATA";
    private final ExpiredCacheManager expiredCacheManager;

    public GetAllDataSearchUseCase(ExpiredCacheManager expiredCacheManager) {
        this.expiredCacheManager = expiredCacheManager;
    }

    public static class Request implements RxUseCase.Request {
        /**
         * When false, the cache is not read at all, though a fresh result is still written to it.
         */
        final boolean isUseCached;
        public Request(boolean isUseCached) {
            this.isUseCached = isUseCached;
        }
    }

    public static class Result extends RxUseCase.Result {
        private final String jsonData;

        public Result(boolean success, String jsonData) {
            super(success);
            this.jsonData = jsonData;
        }

        public String getJsonData() {
            return jsonData;
        }
    }


    @Override
    public Single<Result> execute(Request requestValue) {
        // A cache hit is emitted as a Result without any parsing, so it holds exactly the string
        // stored earlier.
        return Single.create(emitter -> {
            Result result = null;
            if (requestValue.isUseCached) {
                DebugLog.d(TAG  + " isUseCached");
                String cachedJsonData = expiredCacheManager.get(CACHE_KEY, String.class);
                if (cachedJsonData != null) {
                    DebugLog.d("GetAllDataSearchUseCase isUseCached + cached");
                    result = new Result(true, cachedJsonData);
                }
            }
            if (result != null) {
                DebugLog.d(TAG + " found cached");
                emitter.onSuccess(result);
            } else {
                DebugLog.d(TAG + " request api");
                // Only this path writes the cache. Each fetched result is kept for four hours.
                this.requestApi(emitter, new ExpiredCacheManager.ExpiryTime(4L, TimeUnit.HOURS));
            }
        });
    }

    private void requestApi(SingleEmitter<Result> emitter, ExpiredCacheManager.ExpiryTime cacheExpiryTime) {
         new ApiInteractor().callSearchData(new IDataListener<RecommendSearchModel>() {
             @Override
             public void onComplete(RecommendSearchModel data) {
                 DebugLog.d(TAG + " put to cache " + CACHE_KEY);
                 // The TypeToken gives Gson the model type for toJson. The same JSON string is
                 // cached and returned, so the fresh path and a later cache hit deliver identical
                 // text.
                 Type type = new TypeToken<RecommendSearchModel>() { }.getType();
                 String jsonString = new Gson().toJson(data, type);
                 expiredCacheManager.put(CACHE_KEY, jsonString, cacheExpiryTime);
                 Result result = new Result(true, jsonString);
                 emitter.onSuccess(result);
             }

             @Override
             public void onError() {
                 // The listener reports no details, so every API failure becomes an ApiException
                 // with fixed code 404 and message "error".
                 emitter.onError(new ApiException(404, "error"));
             }
         });
    }
}
