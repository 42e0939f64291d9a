/*
 * Retrofit interface with one GET of maintenance.json, resolved against the base URL, returning
 * the server status as an RxJava Maybe.
 */
package com.pridalio.comico.th.retrofit;

import com.pridalio.comico.th.chapterData.serverModel.ServerStatus;
import com.pridalio.comico.th.object.BaseResponse;

import io.reactivex.Maybe;

import retrofit2.http.GET;

public interface MaintainanceService {
    @GET("maintenance.json")
    Maybe<BaseResponse<ServerStatus>> getServerStatus();
}
