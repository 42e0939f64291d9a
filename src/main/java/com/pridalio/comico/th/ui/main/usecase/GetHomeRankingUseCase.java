/*
 * Supplies the home ranking list as a single RxJava value, serving it from the expiring cache
 * under a fixed key when the request permits and a string is found, and otherwise calling
 * Utils.getHomeRankingList. Because the choice is made inside Single.create, the work happens on
 * subscription. A fresh response is cached as raw JSON for one hour before Gson turns it into a
 * RankingResponse. The subscriber gets a successful Result on either path, or an ApiException
 * built from the listener's error code and message.
 */
package com.pridalio.comico.th.ui.main.usecase;

import com.google.gson.Gson;
import com.pridalio.comico.th.common.cache.ExpiredCacheManager;
import com.pridalio.comico.th.common.usecase.RxUseCase;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.object.RankingResponse;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.TimeUnit;

public class GetHomeRankingUseCase implements RxUseCase<GetHomeRankingUseCase.Request, GetHomeRankingUseCase.Result> {
    private static final String TAG = "GetHomeRankingUseCase";
    /**
     * The same key is used for reading in execute and for writing in requestApi, so the two must
     * stay equal.
     */
    private static final String CACHE_KEY = "HOME_RANKING_KEY";
    private final ExpiredCacheManager expiredCacheManager;

    public GetHomeRankingUseCase(ExpiredCacheManager expiredCacheManager) {
        this.expiredCacheManager = expiredCacheManager;
    }

    @Override
    public Single<Result> execute(Request request) {
        // Each subscription runs this block again, looking up the cache and possibly calling the
        // API anew.
        return Single.create(emitter -> {
            // A non-null value after the cache check means a cache hit, and null means the API is
            // called.
            Result result = null;
            if (request.isUseCached) {
                DebugLog.d(TAG + " isUseCached " + CACHE_KEY);
                String data = expiredCacheManager.get(CACHE_KEY, String.class);
                if (data != null) {
                    DebugLog.d(TAG + " isUseCached + cached");
                    // The cached text is the exact JSON that onComplete stored, so it parses to
                    // the same RankingResponse shape as a fresh response.
                    RankingResponse rankingResponse = new Gson().fromJson(data, RankingResponse.class);
                    result = new Result(true, rankingResponse);
                }
            }
            if (result != null) {
                DebugLog.d(TAG + " found cached");
                emitter.onSuccess(result);
            } else {
                DebugLog.d(TAG + " request api");
                // This expiry is attached only to the write in onComplete, one hour after that
                // write.
                ExpiredCacheManager.ExpiryTime cacheExpiryTime = new ExpiredCacheManager.ExpiryTime(1L, TimeUnit.HOURS);
                requestApi(emitter, cacheExpiryTime);
            }
        });
    }

    /**
     * Completion depends entirely on the listener: the emitter is signalled from onComplete or
     * onError, not from this method.
     */
    private void requestApi(SingleEmitter<Result> emitter, ExpiredCacheManager.ExpiryTime cacheExpiryTime) {
        Utils.getHomeRankingList(new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(String strJson) {
                DebugLog.d(TAG + " put to cache " + CACHE_KEY);
                // The raw string is cached before it is parsed, so the entry holds the API text
                // itself.
                expiredCacheManager.put(CACHE_KEY, strJson, cacheExpiryTime);
                RankingResponse rankingResponse = new Gson().fromJson(strJson, RankingResponse.class);
                Result result = new Result(true, rankingResponse);
                emitter.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The base class's handling runs before the error goes to the subscriber.
                super.onError(errorCode, errorMsg);
                emitter.onError(new ApiException(errorCode, errorMsg));
            }
        });
    }


    public static class Request implements RxUseCase.Request {
        /**
         * When this is false, the cache is never read but is still refreshed by a successful API
         * call.
         */
        final boolean isUseCached;

        public Request(boolean isUseCached) {
            this.isUseCached = isUseCached;
        }
    }

    public static class Result extends RxUseCase.Result {
        /**
         * Parsed ranking from either the cache or the API.
         */
        private final RankingResponse rankingResponse;

        public Result(boolean isSuccess, RankingResponse rankingResponse) {
                super(isSuccess);
                this.rankingResponse = rankingResponse;
        }

        public RankingResponse getRankingResponse() {
            return rankingResponse;
        }
    }

}
