/*
 * Turns the callback-based Utils.getHotHit call into a Single. Subscribing runs requestApi, which
 * parses the returned JSON into a HotHitResponse. The response header then decides between a
 * successful Result and a failed Result carrying a message. Transport failures reported through
 * onError become an ApiException on the Single.
 */
package com.pridalio.comico.th.ui.main.usecase;

import com.google.gson.Gson;
import com.pridalio.comico.th.common.usecase.RxUseCase;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.object.recommend.HotHitResponse;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class HotHitUseCase implements RxUseCase<HotHitUseCase.Request, HotHitUseCase.Result> {

    @Override
    public Single<Result> execute(Request request) {

        return Single.create(this::requestApi);
    }

    /**
     * Success requires a header whose isSuccessful is non-null and true; the null check avoids
     * unboxing a null Boolean. A header that is present but not successful yields its result
     * message. A missing header yields "server error". All three outcomes use onSuccess, so only
     * onError ends the Single with an error.
     */
    private void requestApi(SingleEmitter<Result> e) {
        Utils.getHotHit(new EventListener.BaseListener<String>() {
            @Override
            public void onComplete(String result) {

                HotHitResponse homeRecGroupVO = new Gson().fromJson(result, HotHitResponse.class);

                Result r;

                if (homeRecGroupVO.getHeader() != null && homeRecGroupVO.getHeader().isSuccessful() != null
                        && homeRecGroupVO.getHeader().isSuccessful()) {
                    r = new Result(true, homeRecGroupVO, null);
                } else if (homeRecGroupVO.getHeader() != null) {
                    r = new Result(false, null, homeRecGroupVO.getHeader().getResultMessage());
                } else
                    r = new Result(false, null, "server error");
                e.onSuccess(r);
            }

            // The base listener's handling runs first; then the error code and message are wrapped
            // in an ApiException for the subscriber.
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                e.onError(new ApiException(errorCode, errorMsg));
            }
        });
    }

    public static class Request implements RxUseCase.Request {

        final boolean isUseCached;

        public Request(boolean isUseCached) {
            this.isUseCached = isUseCached;
        }
    }

    /**
     * On success error is null; on failure the response is null, so callers should check isSuccess
     * before reading either.
     */
    public static class Result extends RxUseCase.Result {

        private final HotHitResponse homeRecGroupVO;

        private String error;

        public String getError() {
            return error;
        }

        public Result(boolean isSuccess, HotHitResponse homeRecGroupVO, String error) {
            super(isSuccess);
            this.homeRecGroupVO = homeRecGroupVO;
            this.error = error;
        }

        public HotHitResponse getHomeRecGroupVO() {
            return homeRecGroupVO;
        }
    }
}
