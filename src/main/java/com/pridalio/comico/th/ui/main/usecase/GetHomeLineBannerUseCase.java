/*
 * Gets the home line banner as a LineBannerRespone, reusing a cached raw JSON string when the
 * request allows it and one is stored. A miss goes to Utils.getLineBanner. The reply is parsed
 * with Gson and must expose getData().getList() without throwing. Only then is it stored for one
 * hour and emitted. Both paths turn the same raw text into the response object, and errors from
 * either parsing or the request end the Single through onError.
 */
package com.pridalio.comico.th.ui.main.usecase;

import com.google.gson.Gson;
import com.pridalio.comico.th.common.cache.ExpiredCacheManager;
import com.pridalio.comico.th.common.usecase.RxUseCase;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.object.LineBannerRespone;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.TimeUnit;

public class GetHomeLineBannerUseCase implements RxUseCase<GetHomeLineBannerUseCase.Request, GetHomeLineBannerUseCase.Result> {
    private static final String TAG = "GetHomeLineBannerUseCase";
    private static final String CACHE_KEY = "HOME_LINE_BANNER_KEY";
    private final ExpiredCacheManager expiredCacheManager;

    public GetHomeLineBannerUseCase(ExpiredCacheManager expiredCacheManager) {
        this.expiredCacheManager = expiredCacheManager;
    }

    public static class Request implements RxUseCase.Request {
        /**
         * When false, the stored entry is skipped. A successful fetch still refreshes it.
         */
        final boolean isUseCached;
        public Request(boolean isUseCached) {
            this.isUseCached = isUseCached;
        }
    }

    public static class Result extends RxUseCase.Result {
        private final LineBannerRespone lineBannerRespone;

        public Result(boolean success, LineBannerRespone lineBannerRespone) {
            super(success);
            this.lineBannerRespone = lineBannerRespone;
        }

        public LineBannerRespone getLineBannerRespone() {
            return lineBannerRespone;
        }
    }


    @Override
    public Single<Result> execute(Request requestValue) {
        // All work is deferred to subscription. An exception thrown in this lambda, such as a
        // parse error on cached text, is turned into onError by Single.create.
        return Single.create(emitter -> {
            Result result = null;
            if (requestValue.isUseCached) {
                DebugLog.d(TAG +  " isUseCached " + CACHE_KEY);
                String cachedJsonData = expiredCacheManager.get(CACHE_KEY, String.class);
                if (cachedJsonData != null) {
                    DebugLog.d(TAG  + " isUseCached + cached");
                    LineBannerRespone respone = new Gson().fromJson(cachedJsonData, LineBannerRespone.class);
                    // Touching the list makes a cached response whose data is null fail at once
                    // rather than in the caller.
                    respone.getData().getList();
                    result = new Result(true, respone);
                }
            }
            if (result != null) {
                DebugLog.d(TAG + " found cached");
                emitter.onSuccess(result);
            } else {
                DebugLog.d(TAG + " request api");
                // Cache misses and uncached requests both end here, with one hour as the lifetime
                // for the entry written on success.
                this.requestApi(emitter, new ExpiredCacheManager.ExpiryTime(1L, TimeUnit.HOURS));
            }
        });
    }

    private void requestApi(SingleEmitter<Result> emitter, ExpiredCacheManager.ExpiryTime cacheExpiryTime) {
        Utils.getLineBanner(new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(String object) {
                // The response is parsed and checked before anything is cached, so a bad reply
                // leaves the previous cache state as it was.
                LineBannerRespone respone;
                try {
                    respone = new Gson().fromJson(object, LineBannerRespone.class);
                    // A null data throws here and is delivered through onError.
                    respone.getData().getList();
                } catch (RuntimeException e) {
                    // Both a JsonSyntaxException from Gson and a NullPointerException from the
                    // data check land here as RuntimeExceptions.
                    emitter.onError(e);
                    return;
                }
                DebugLog.d(TAG + " put to cache " + CACHE_KEY);
                // The raw string is stored only after it parses with a data object.
                expiredCacheManager.put(CACHE_KEY, object, cacheExpiryTime);
                Result result = new Result(true, respone);
                emitter.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ApiException exception = new ApiException(code, msg);
                // Request failures are wrapped in an ApiException with the listener's code and
                // message.
                emitter.onError(exception);
            }
        });

    }
}
