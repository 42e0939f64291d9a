/*
 * Retrofit fetches debugcheck.json, parses it into DebugInfo and emits it once as a Maybe.
 */
package com.pridalio.comico.th.retrofit;

import com.pridalio.comico.th.chapterData.serverModel.DebugInfo;

import io.reactivex.Maybe;

import retrofit2.http.GET;

public interface DebugService {
    @GET("debugcheck.json")
    Maybe<DebugInfo> checkDebug();
}
