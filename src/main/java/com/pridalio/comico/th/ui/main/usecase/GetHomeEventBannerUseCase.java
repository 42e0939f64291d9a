/*
 * Loads the home event banner list into an EventPageListVO, reading the raw response string from
 * ExpiredCacheManager when asked to and when an entry exists. Otherwise it calls
 * Utils.getEventPageList, stores the raw string for one hour, and builds the value object from it.
 * Both paths build EventPageListVO from the same string form, so a cached and a fresh result are
 * built the same way. Failures reach the subscriber as an ApiException carrying the listener's
 * code and message.
 */
package com.pridalio.comico.th.ui.main.usecase;

import com.pridalio.comico.th.common.cache.ExpiredCacheManager;
import com.pridalio.comico.th.common.usecase.RxUseCase;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.EventPageListVO;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.concurrent.TimeUnit;

public class GetHomeEventBannerUseCase implements RxUseCase<GetHomeEventBannerUseCase.Request, GetHomeEventBannerUseCase.Result> {
    private static final String TAG = "GetHomeTopBannerUseCase";
    private static final String CACHE_KEY = "HOME_EVENT_BANNER_KEY";
    private final ExpiredCacheManager expiredCacheManager;

    public GetHomeEventBannerUseCase(ExpiredCacheManager expiredCacheManager) {
        this.expiredCacheManager = expiredCacheManager;
    }

    public static class Request implements RxUseCase.Request {
        /**
         * Chooses whether a stored string may be returned. A fresh response is cached either way.
         */
        final boolean isUseCached;
        public Request(boolean isUseCached) {
            this.isUseCached = isUseCached;
        }
    }

    public static class Result extends RxUseCase.Result {
        private final EventPageListVO eventPageListVO;

        public Result(boolean success, EventPageListVO eventPageListVO) {
            super(success);
            this.eventPageListVO = eventPageListVO;
        }

        public EventPageListVO getEventPageListVO() {
            return eventPageListVO;
        }
    }


    @Override
    public Single<Result> execute(Request requestValue) {
        // Single.create defers the cache lookup and the network call until the Single is
        // subscribed.
        return Single.create(emitter -> {
            Result result = null;
            if (requestValue.isUseCached) {
                DebugLog.d(TAG + " isUseCached " + CACHE_KEY);
                String cachedJsonData = expiredCacheManager.get(CACHE_KEY, String.class);
                if (cachedJsonData != null) {
                    DebugLog.d(TAG  + " isUseCached + cached");
                    // The cached text is parsed again on every hit, because only the string is
                    // stored.
                    EventPageListVO eventPageListVO = new EventPageListVO(cachedJsonData);
                    result = new Result(true, eventPageListVO);
                }
            }
            if (result != null) {
                DebugLog.d(TAG + " found cached");
                emitter.onSuccess(result);
            } else {
                DebugLog.d(TAG + " request api");
                // The one-hour expiry passed here is the lifetime used for the string cached in
                // requestApi.
                this.requestApi(emitter, new ExpiredCacheManager.ExpiryTime(1L, TimeUnit.HOURS));
            }
        });
    }

    private void requestApi(SingleEmitter<Result> emitter, ExpiredCacheManager.ExpiryTime cacheExpiryTime) {
        Utils.getEventPageList(new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(String object) {
                DebugLog.d(TAG + " put to cache " + CACHE_KEY);
                // The string is cached before EventPageListVO is built from it.
                expiredCacheManager.put(CACHE_KEY, object, cacheExpiryTime);
                EventPageListVO eventPageListVO = new EventPageListVO(object);
                Result result = new Result(true, eventPageListVO);
                emitter.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // The code and message from the listener are passed on unchanged to the
                // subscriber.
                ApiException exception = new ApiException(code, msg);
                emitter.onError(exception);
            }
        });

    }
}
