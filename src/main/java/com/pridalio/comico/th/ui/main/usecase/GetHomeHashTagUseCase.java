/*
 * Fetches the home hashtag list as a HashTagResponse, first trying a raw JSON string kept by
 * ExpiredCacheManager when the request allows it. On a miss, Utils.getHomeHashTag supplies the
 * string. It is parsed with Gson and checked by reading getData().getList(), then cached for one
 * hour and emitted. Only a response that passes that check is written to the cache, so later cache
 * hits start from text that once parsed with a data object. Network failures arrive as an
 * ApiException, and parse failures arrive as the thrown RuntimeException.
 */
package com.pridalio.comico.th.ui.main.usecase;

import com.google.gson.Gson;
import com.pridalio.comico.th.common.cache.ExpiredCacheManager;
import com.pridalio.comico.th.common.usecase.RxUseCase;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.hashtag.model.HashTagResponse;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.TimeUnit;

public class GetHomeHashTagUseCase implements RxUseCase<GetHomeHashTagUseCase.Request, GetHomeHashTagUseCase.Result> {
    private static final String TAG = "GetHomeTopBannerUseCase";
    private static final String CACHE_KEY = "HOME_HASH_TAG_KEY";
    private final ExpiredCacheManager expiredCacheManager;

    public GetHomeHashTagUseCase(ExpiredCacheManager expiredCacheManager) {
        this.expiredCacheManager = expiredCacheManager;
    }

    public static class Request implements RxUseCase.Request {
        /**
         * When false, any cached entry is ignored and the API is always called.
         */
        final boolean isUseCached;
        public Request(boolean isUseCached) {
            this.isUseCached = isUseCached;
        }
    }

    public static class Result extends RxUseCase.Result {
        private final HashTagResponse hashTagResponse;

        public Result(boolean success, HashTagResponse hashTagResponse) {
            super(success);
            this.hashTagResponse = hashTagResponse;
        }

        public HashTagResponse getHashTagResponse() {
            return hashTagResponse;
        }
    }


    @Override
    public Single<Result> execute(Request requestValue) {
        // RxJava's Single.create routes an exception thrown inside this lambda to the subscriber's
        // onError, which covers a parse failure on the cached path.
        return Single.create(emitter -> {
            Result result = null;
            if (requestValue.isUseCached) {
                DebugLog.d(TAG + " isUseCached " + CACHE_KEY);
                String cachedJsonData = expiredCacheManager.get(CACHE_KEY, String.class);
                if (cachedJsonData != null) {
                    DebugLog.d(TAG  + " isUseCached + cached");
                    HashTagResponse eventPageListVO = new Gson().fromJson(cachedJsonData, HashTagResponse.class);
                    // Reading the list here makes a cached entry with null data fail now, through
                    // onError, rather than later in the caller.
                    eventPageListVO.getData().getList();
                    result = new Result(true, eventPageListVO);
                }
            }
            if (result != null) {
                DebugLog.d(TAG + " found cached");
                emitter.onSuccess(result);
            } else {
                DebugLog.d(TAG + " request api");
                // A miss, an uncached request, and an expired entry all lead here. The new entry
                // lasts one hour.
                this.requestApi(emitter, new ExpiredCacheManager.ExpiryTime(1L, TimeUnit.HOURS));
            }
        });
    }

    private void requestApi(SingleEmitter<Result> emitter, ExpiredCacheManager.ExpiryTime cacheExpiryTime) {
        Utils.getHomeHashTag(new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(String object) {
                // Parsing happens before caching, so malformed text or text without a data object
                // never reaches the cache.
                HashTagResponse eventPageListVO;
                try {
                    eventPageListVO = new Gson().fromJson(object, HashTagResponse.class);
                    // A null data throws here and is passed on through onError.
                    eventPageListVO.getData().getList();
                } catch (RuntimeException e) {
                    // Malformed JSON from Gson raises a JsonSyntaxException, a RuntimeException,
                    // so it is caught here along with the null check.
                    emitter.onError(e);
                    return;
                }
                DebugLog.d(TAG + " put to cache " + CACHE_KEY);
                // The raw string is stored only after it has parsed.
                expiredCacheManager.put(CACHE_KEY, object, cacheExpiryTime);
                Result result = new Result(true, eventPageListVO);
                emitter.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ApiException exception = new ApiException(code, msg);
                // HTTP-level failures keep their listener code and message inside the
                // ApiException.
                emitter.onError(exception);
            }
        });

    }
}
